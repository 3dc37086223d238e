/*
 * Crops the picture whose path comes in the intent. initView decodes the file once into srcBitmap
 * and shows it, with the crop view lying over it. On a confirmed save, crop maps the crop frame
 * from screen space into bitmap pixels and cuts that region from srcBitmap. The result goes to the
 * text screen's saveAndFinish, which stores it and returns its path.
 */
package com.selmenix.edit.ui.mime.edit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selmenix.edit.R;
import com.selmenix.edit.databinding.VbpActivityImageCroppingBinding;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

/** Crops the image to the frame the user sets over it; the part is cut from the source pixels. */
public class ImageCroppingActivity extends WrapperBaseActivity<VbpActivityImageCroppingBinding, BasePresenter> {

    public static final String INTENT_KEY_IMG_PATH = "INTENT_KEY_IMG_PATH";
    /**
     * The full-size decoded source; because crop cuts from it, the result keeps the file's
     * resolution, not the screen's.
     */
    private Bitmap srcBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbp_activity_image_cropping);
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.vbp_crop_title));
        getImageViewLeft().setImageResource(R.mipmap.ic_back_02);
        setToolBarBg(null);
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.ic_save_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        srcBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra(INTENT_KEY_IMG_PATH));
        binding.ivImg.setImageBitmap(srcBitmap);
    }

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_title_right) {
            DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vbp_tc_confirm), new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    ImageAddTextActivity.saveAndFinish(ImageCroppingActivity.this, crop());
                }

                @Override
                public void cancel() {
                }
            });
        }
    }

    /** The source pixels under the frame: the frame is mapped from the shown image to the bitmap. */
    private Bitmap crop() {
        Drawable d = binding.ivImg.getDrawable();
        if (srcBitmap == null || d == null) {
            return null;
        }
        // Starts from the drawable's intrinsic bounds; the image matrix maps them to where and how
        // large the picture is drawn in the view, e.g. a 1000×500 drawable fitted to a 500-wide
        // view and centred vertically becomes (0,100)-(500,350).
        RectF shown = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        binding.ivImg.getImageMatrix().mapRect(shown);
        // The frame is used as if it were in the image view's coordinates, so the crop view is
        // taken to share the image view's origin.
        RectF f = binding.cropView.getCropRect();
        // The scale divides the bitmap's own size by the shown size, so it holds whatever
        // intrinsic size the drawable reports: with a 1000×500 bitmap and the shown rect above, sx
        // = sy = 2.
        float sx = srcBitmap.getWidth() / shown.width(), sy = srcBitmap.getHeight() / shown.height();
        // Shift by the shown rect's origin, then scale and round: frame (50,150)-(250,250) becomes
        // bitmap rect (100,100)-(500,300).
        Rect r = new Rect(Math.round((f.left - shown.left) * sx), Math.round((f.top - shown.top) * sy),
                Math.round((f.right - shown.left) * sx), Math.round((f.bottom - shown.top) * sy));
        // intersect clips the rect to the bitmap, so a frame reaching past the picture is cut
        // back; no overlap gives null.
        if (!r.intersect(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight())) {
            return null;
        }
        // After a true intersect, the width and height are both positive, as createBitmap
        // requires.
        return Bitmap.createBitmap(srcBitmap, r.left, r.top, r.width(), r.height());
    }
}
