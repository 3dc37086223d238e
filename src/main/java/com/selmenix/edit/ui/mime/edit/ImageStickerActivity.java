/*
 * Lets the user place face stickers over a local image and save the composition as a JPG. initView
 * decodes the image from the intent path into an image view and fills a horizontal list with
 * twelve sticker drawables. Tapping an item adds that drawable to stickersLayout. The save icon
 * first passes through CoreManager.runWithCheck, and only then asks for confirmation. The capture
 * is either the plain image view or the whole canvas, and the saved path goes back to the caller
 * under the "image" extra.
 */
package com.selmenix.edit.ui.mime.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.StorageUtil;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.selmenix.edit.util.ViewBitmapCapture;
import com.selmenix.edit.R;
import com.selmenix.edit.databinding.VbpActivityImageStickerBinding;
import com.selmenix.edit.ui.adapter.ImageStickerAdapter;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.util.Arrays;
import java.util.List;

public class ImageStickerActivity extends WrapperBaseActivity<VbpActivityImageStickerBinding, BasePresenter> {


    public static final String INTENT_KEY_IMG_PATH = "INTENT_KEY_IMG_PATH";
    private String imagePath;
    /**
     * These ids are the adapter's data, so a list position in the click handler indexes straight
     * into this list.
     */
    private List<Integer> imagePaths = Arrays.asList(R.mipmap.vbp_icon_face_1,
            R.mipmap.vbp_icon_face_2, R.mipmap.vbp_icon_face_3, R.mipmap.vbp_icon_face_4, R.mipmap.vbp_icon_face_5, R.mipmap.vbp_icon_face_6,
            R.mipmap.vbp_icon_face_7, R.mipmap.vbp_icon_face_8, R.mipmap.vbp_icon_face_9, R.mipmap.vbp_icon_face_10, R.mipmap.vbp_icon_face_11, R.mipmap.vbp_icon_face_12
    );
    ImageStickerAdapter adapter;
    Bitmap srcBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbp_activity_image_sticker);
    }

    @Override
    public void initView() {
        initToolBar("贴纸");
        getImageViewLeft().setImageResource(R.mipmap.ic_back_02);
        setToolBarBg(null);
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.ic_save_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        imagePath = getIntent().getStringExtra(INTENT_KEY_IMG_PATH);
        // The bitmap is decoded once at full size from the given path; the image view only
        // displays it.
        srcBitmap = ImageUtils.getBitmap(imagePath);
        binding.ivImg.setImageBitmap(srcBitmap);
        initRe();
    }

    /**
     * 保存图片
     */
    private void save() {

        DialogUtil.showConfirmDialog(mContext, "", "点击确定开始保存", new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                // The move and delete handles are hidden before the capture, so they do not appear
                // in the saved image.
                binding.stickersLayout.setShowIcons(false);
                Bitmap bitmap = null;
                // With no stickers and no background on the canvas, only the image view is
                // captured; otherwise the whole canvas is captured so the stickers are included.
                if (binding.stickersLayout.getStickerCount() <= 0 && binding.flCanvas.getBackground() == null) {
                    bitmap = ViewBitmapCapture.capture(binding.ivImg);
                } else {
                    bitmap = ViewBitmapCapture.capture(binding.flCanvas);
                }

                if (bitmap != null) {
                    // The file is named by the current time in milliseconds, so each save gets a
                    // new name.
                    String filePath = StorageUtil.saveBitmap(mContext, bitmap, "dearxy", TimeUtils.getNowMills() + ".jpg", true);
                    // Only a non-empty returned path counts as success; the toast, result and
                    // finish happen only in that case.
                    if (!StringUtils.isEmpty(filePath)) {
                        ToastUtils.showShort("保存成功");
                        Intent intent = new Intent();
                        intent.putExtra("image", filePath);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    public void initRe() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerSt.setLayoutManager(linearLayoutManager);
        binding.recyclerSt.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The cast works because RecyclerView item params extend MarginLayoutParams. The
                // gap is set as a 10dp right margin on each item rather than through outRect.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                layoutParams.rightMargin = SizeUtils.dp2px(10);
                view.setLayoutParams(layoutParams);
            }
        });
        adapter = new ImageStickerAdapter(mContext, imagePaths, R.layout.vbp_item_image_sticker);
        binding.recyclerSt.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        // Both the binding's click listener and the toolbar's right icon route to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
        setRightImageOnClickListener();
        // adapter is created in initRe, which initView calls, so this line relies on initView
        // having run first; otherwise adapter is null here.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View view, int position, Integer data) {
                // The drawable is looked up by position in imagePaths, the same list the adapter
                // shows; a null result adds nothing.
                Drawable drawable = ContextCompat.getDrawable(mContext, imagePaths.get(position));
                if (drawable != null) {
                    binding.stickersLayout.addSticker(new DrawableSticker(drawable));
                    // The handles are turned back on so the new sticker can be moved, scaled or
                    // removed at once.
                    binding.stickersLayout.setShowIcons(true);
                }
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_title_right) {
            // Unlike the graffiti screen, the check runs before the confirm dialog, because save()
            // is what shows the dialog.
            CoreManager.getInstance().runWithCheck(ImageStickerActivity.this, new CoreManager.OnCheckListener() {
                @Override
                public void onPass() {
                    save();
                }
            });
        }
    }


}
