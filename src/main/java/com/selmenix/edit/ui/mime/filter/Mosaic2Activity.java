/*
 * Lets the user paint a mosaic over an image and save what the screen shows. initView decodes the
 * file from the path extra into baseImage and sets up paintView with the default shader and sizes.
 * It also fills a one-row picker of six shader tiles. The radio group switches paintView between
 * pencil and eraser, and the seek bar sizes whichever tool is checked, with each tool keeping its
 * own size. Saving, after a confirm dialog, takes a snapshot of the container view, writes it as a
 * jpg, returns its path under "image", frees the source bitmap and finishes.
 */
package com.selmenix.edit.ui.mime.filter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.StorageUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.selmenix.edit.R;
import com.selmenix.edit.utils.FileNameGenerator;
import com.selmenix.edit.databinding.VbpActivityMosaic2Binding;
import com.selmenix.edit.ui.adapter.ImageStickerAdapter;
import com.selmenix.edit.widget.view.NumTipSeekBar;

import java.util.ArrayList;
import java.util.List;

public class Mosaic2Activity extends WrapperBaseActivity<VbpActivityMosaic2Binding, BasePresenter> implements RadioGroup.OnCheckedChangeListener, NumTipSeekBar.OnProgressChangeListener {

    public static final String INTENT_KEY_IMG_PATH = "INTENT_KEY_IMG_PATH";
    /**
     * Applied only once, in initView; later tile picks go straight to paintView without updating
     * this field.
     */
    private int pencilShader = R.mipmap.vbp_ic_mosaic_1;
    private int pencilSize = 20;

    /**
     * Never reassigned in this class, so it stays false; onCheckedChanged uses it to turn the
     * eraser off when the pencil is chosen.
     */
    private boolean eraserEnable = false;
    private int eraserSize = 20;


    private String imagePath;

    private Bitmap srcBitmap;
    private int recordCount = 0;
    // 记录撤销次数
    private int undoCount = 0;

    /**
     * 是否保存过
     */
    private boolean hasSaved = false;
    /**
     * 获取容器截图
     *
     * @return 容器截图
     */
    private Bitmap captureContainer() {
        // The snapshot is what the container draws at its on-screen size, so the saved image has
        // that size rather than the source file's.
        binding.container.setDrawingCacheEnabled(true);
        binding.container.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(binding.container.getDrawingCache());
        // Turning the cache off releases it, so the bitmap is copied out first.
        binding.container.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Called from saveBitmap just before finish; the null check makes a second call do nothing.
     */
    private void recycle() {
        if (srcBitmap != null) {
            srcBitmap.recycle();
            srcBitmap = null;
        }
    }
    /**
     * 保存大图
     */
    private void saveBitmap() {
        Bitmap bitmap = captureContainer();
        String imgPath = StorageUtil.saveBitmap(mContext, bitmap, "sampleuser", FileNameGenerator.generate()+".jpg", true);
        ToastUtils.showShort("保存成功");
        Intent intent = new Intent();
        intent.putExtra("image",imgPath);
        setResult(RESULT_OK,intent);
        // The snapshot has already been taken, so the source bitmap can be freed now.
        recycle();
        finish();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        setRightImageOnClickListener();
        binding.rgPaintNew.setOnCheckedChangeListener(this::onCheckedChanged);
        binding.seekbar.setOnProgressChangeListener(this::onChange);
    }

    /**
     * Builds the shader picker from six mosaic tile resources in a six-column grid, so all six sit
     * on one row. A tap passes the tapped resource id to paintView.
     */
    public void initRe() {
        final List<Integer> colors = new ArrayList<>();
        colors.add(R.mipmap.vbp_ic_mosaic_1);
        colors.add(R.mipmap.vbp_ic_mosaic_2);
        colors.add(R.mipmap.vbp_ic_mosaic_3);
        colors.add(R.mipmap.vbp_ic_mosaic_4);
        colors.add(R.mipmap.vbp_ic_mosaic_5);
        colors.add(R.mipmap.vbp_ic_mosaic_6);
        binding.rvPaintColor.setLayoutManager(new GridLayoutManager(this, 6));

        binding.rvPaintColor.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // Sets a 10dp right margin through each item's layout params on every offset pass,
                // rather than through outRect.
                layoutParams.rightMargin = SizeUtils.dp2px(10);

                view.setLayoutParams(layoutParams);
            }

        });
        final ImageStickerAdapter adapter = new ImageStickerAdapter(mContext, colors, R.layout.vbp_item_mosaic_bg);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, Object item) {
                binding.paintView.setPencilShader(colors.get(pos));
                // Redraws every tile after a pick.
                adapter.notifyDataSetChanged();
            }
        });
        binding.rvPaintColor.setAdapter(adapter);
    }

    @Override
    public void initView() {


        initToolBar("马赛克");
        getImageViewLeft().setImageResource(R.mipmap.ic_back_02);
        setToolBarBg(null);
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.ic_save_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));

        imagePath = getIntent().getStringExtra(INTENT_KEY_IMG_PATH);
        // BitmapFactory returns null when the path cannot be decoded, and that null is what
        // baseImage then receives.
        srcBitmap = BitmapFactory.decodeFile(imagePath);

        binding.baseImage.setImageBitmap(srcBitmap);
        binding.paintView.setPencilShader(pencilShader);
        binding.paintView.setPencilSize(pencilSize);

        binding.paintView.setEraserEnable(eraserEnable);
        binding.paintView.setEraserSize(eraserSize);


        initRe();

        CoreManager.getInstance().register(this);
    }

    /**
     * Applies the bar value to whichever tool is checked and remembers it for that tool. For
     * example, a pencil set to 35 and an eraser set to 20 each come back when their button is
     * checked again.
     */
    @Override
    public void onChange(int num) {

        if (binding.rbPaint.isChecked()) {
            pencilSize = num;
            binding.paintView.setPencilSize(num);
        } else if (binding.rbEraser.isChecked()) {
            eraserSize = num;
            binding.paintView.setEraserSize(num);
        }
    }

    /**
     * Restores the checked tool's saved size to both the bar and paintView. The eraser branch
     * enables the eraser, while the pencil branch sets it to eraserEnable, which stays false.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_paint) {
            binding.seekbar.setProgress(pencilSize);
            binding.paintView.setEraserEnable(eraserEnable);
            binding.paintView.setPencilSize(pencilSize);
        } else if (checkedId == R.id.rb_eraser) {
            binding.seekbar.setProgress(eraserSize);
            binding.paintView.setEraserEnable(true);
            binding.paintView.setEraserSize(eraserSize);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_title_right) {
            // Saving happens only on confirm; cancel leaves the edit in place.
            DialogUtil.showConfirmDialog(mContext, "", "确定要保存吗？", new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    saveBitmap();
                }

                @Override
                public void cancel() {

                }
            });

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbp_activity_mosaic_2);
    }
}
