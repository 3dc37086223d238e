/*
 * Lets the user type texts, drop each one as a movable bubble layer over the picture from the
 * intent's path, and save the result. The base activity runs initView and bindEvent. The add
 * button leads to addText, which sizes the canvas to the shown image and stacks a new
 * BubbleTextView on it. The save icon asks for confirmation, clears every bubble's edit mode,
 * draws the canvas into a bitmap and hands it to saveAndFinish, which the cropping screen also
 * calls.
 */
package com.selmenix.edit.ui.mime.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selmenix.edit.R;
import com.selmenix.edit.databinding.VbpActivityImageAddTextBinding;
import com.selmenix.edit.util.ViewBitmapCapture;
import com.selvodex.cool.widget.view.stickerview.BubbleTextView;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.StorageUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

/** Puts texts on the image where the user drags them; the image with its texts is saved as shown. */
public class ImageAddTextActivity extends WrapperBaseActivity<VbpActivityImageAddTextBinding, BasePresenter> {

    /**
     * Intent extra that carries the file path of the picture to edit; the cropping screen declares
     * a key with the same value.
     */
    public static final String INTENT_KEY_IMG_PATH = "INTENT_KEY_IMG_PATH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbp_activity_image_add_text);
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.vbp_addtext_title));
        getImageViewLeft().setImageResource(R.mipmap.ic_back_02);
        setToolBarBg(null);
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.ic_save_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        // Decodes the file at full resolution; if it can't be decoded, decodeFile returns null and
        // the image view shows nothing.
        binding.ivImg.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra(INTENT_KEY_IMG_PATH)));
    }

    @Override
    public void bindEvent() {
        // The layout's click variable gets onClickCallback, so views wired to it in the layout
        // report their clicks there.
        binding.setOnClickListener(this::onClickCallback);
        setRightImageOnClickListener();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tv_add) {
            addText();
        } else if (v.getId() == R.id.iv_title_right) {
            // Saving waits for the user's confirmation; cancel leaves the edit as it is.
            DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vbp_tc_confirm), new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    // The loop starts at index 1, so the canvas's first child is left alone, and
                    // it casts every later child to BubbleTextView, so only bubble layers may
                    // follow it.
                    for (int i = 1; i < binding.flCanvas.getChildCount(); i++) {
                        ((BubbleTextView) binding.flCanvas.getChildAt(i)).setInEdit(false);
                    }
                    // The capture is the canvas as laid out, so the saved picture has the canvas's
                    // pixel size, which addText set from the image view, not the source file's
                    // size.
                    saveAndFinish(ImageAddTextActivity.this, ViewBitmapCapture.capture(binding.flCanvas));
                }

                @Override
                public void cancel() {
                }
            });
        }
    }

    /** Saves bitmap as a PNG and returns its path to the caller under "image"; says so when it fails. */
    static void saveAndFinish(Activity activity, Bitmap bitmap) {
        // The file name is the current time in milliseconds followed by ".png".
        String path = StorageUtil.saveBitmap(activity, bitmap, "dearxy", TimeUtils.getNowMills() + ".png", true);
        // A null or empty path counts as failure: the activity stays open and no result is set.
        if (StringUtils.isEmpty(path)) {
            ToastUtils.showShort(R.string.vbp_tc_save_failed);
            return;
        }
        ToastUtils.showShort(R.string.vbp_tc_saved);
        // The caller gets RESULT_OK and reads the saved file's path from the "image" extra.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("image", path));
        activity.finish();
    }

    private void addText() {
        // Trimming makes text of only spaces fail the empty check as well.
        String text = binding.etText.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtils.showShort(R.string.vbp_addtext_empty);
            return;
        }
        // The canvas keeps the image's size, so the full-size text layers cover just the image.
        ViewGroup.LayoutParams lp = binding.flCanvas.getLayoutParams();
        // The sizes are the image view's current layout size when the button is tapped; the params
        // object is changed in place.
        lp.width = binding.ivImg.getWidth();
        lp.height = binding.ivImg.getHeight();
        BubbleTextView bubble = new BubbleTextView(mContext, Color.WHITE, 0);
        bubble.setText(text);
        bubble.setImageResource(R.drawable.vbv_shape_watermark_bg);
        bubble.setOperationListener(new BubbleTextView.OperationListener() {
            @Override
            public void onDelete() {
                // The listener captures its own bubble, so a delete removes only that layer.
                binding.flCanvas.removeView(bubble);
            }

            @Override
            public void onBringToFront(BubbleTextView view) {
            }

            @Override
            public void onEditToggle(BubbleTextView view) {
                // A toggle flips edit mode on the bubble that raised it; bring-to-front and edit
                // requests do nothing, so layers stay in the order they were added.
                view.setInEdit(!view.getInEdit());
            }

            @Override
            public void onEditRequested(BubbleTextView view) {
            }
        });
        // MATCH_PARENT makes every bubble span the whole canvas, so each layer covers exactly the
        // image area set above; later bubbles lie on top.
        binding.flCanvas.addView(bubble, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Clearing the field means a second tap with no new text hits the empty check.
        binding.etText.setText("");
    }
}
