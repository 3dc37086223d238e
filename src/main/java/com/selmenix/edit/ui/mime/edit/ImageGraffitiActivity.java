/*
 * Lets the user draw over a local image and save the result as a PNG. initView reads the image
 * path, wires the brush controls, and waits for the first layout of flBoardLayer to insert an
 * image view showing the picture. The radio group switches boardView between paint and eraser, and
 * the one seek bar edits whichever width is active. PaintConfig.paintWidth is a static field that
 * this class both reads and writes. Saving captures the whole flBoardLayer, not just the board,
 * and returns the file path to the caller under the "image" extra.
 */
package com.selmenix.edit.ui.mime.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.board.utils.BitmapUtils;
import com.viterbi.board.widget.BoardImageView;
import com.viterbi.board.widget.DrawingBoardView;
import com.viterbi.board.widget.paint.PaintConfig;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.StorageUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.selmenix.edit.R;
import com.selmenix.edit.util.ViewBitmapCapture;
import com.selmenix.edit.databinding.VbpActivityImageGraffitiBinding;
import com.selmenix.edit.ui.adapter.ColorAdapter;
import com.selmenix.edit.widget.view.NumTipSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 图片涂鸦
 */
public class ImageGraffitiActivity extends WrapperBaseActivity<VbpActivityImageGraffitiBinding, BasePresenter> {

    public static final String INTENT_KEY_IMG_PATH = "INTENT_KEY_IMG_PATH";
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbp_activity_image_graffiti);
    }

    @Override
    public void initView() {
        // May be null if the caller omitted the extra; it is handed to Glide unchecked.
        imagePath = getIntent().getStringExtra(INTENT_KEY_IMG_PATH);
        initToolBar("涂鸦");
        getImageViewLeft().setImageResource(R.mipmap.ic_back_02);
        setToolBarBg(null);
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.ic_save_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        // The seek bar is set up before the color grid, and neither depends on the image being
        // loaded.
        initPaintSeekbar();
        initColorAdapter();
        //动态设置，默认全屏
        binding.flBoardLayer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // MATCH_PARENT on both axes makes the image fill the layer, so it lines up with
                // the drawing on top of it.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                BoardImageView boardImage = new BoardImageView(mContext);
                //设置本地图片
                Glide.with(mContext)
                        .load(imagePath)
                        .into(boardImage);
                //将BoardImageView添加到图层中
                binding.flBoardLayer.addView(boardImage, 0, params);
                // Removing the listener makes the insert run once; global layout fires on every
                // layout pass, and without this each pass would stack another BoardImageView.
                binding.flBoardLayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    private void initColorAdapter() {
        List<Integer> colorList = new ArrayList<>();
        // Twelve colors in a six-column grid give two rows, and list order is the order shown.
        colorList.add(0xffffffff);
        colorList.add(0xff555555);
        colorList.add(0xffed3646);
        colorList.add(0xff0e67a7);
        colorList.add(0xff0eaa75);
        colorList.add(0xffffca46);
        colorList.add(0xfff6aa4d);
        colorList.add(0xff9d82d8);
        colorList.add(0xff6ad8cd);
        colorList.add(0xfff28787);
        colorList.add(0xfff2ec9b);
        colorList.add(0xfff26d90);
        binding.rvPaintColor.setLayoutManager(new GridLayoutManager(mContext, 6));
        binding.rvPaintColor.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Integer division by the column count gives the row, so only rows after the first
                // get top spacing. Example: position 5 gives 5/6 = 0 and no gap, while position 7
                // gives 7/6 = 1 and a 10dp gap.
                if (parent.getChildAdapterPosition(view) / 6 > 0) {
                    outRect.top = SizeUtils.dp2px(10);
                }
            }
        });
        ColorAdapter colorAdapter = new ColorAdapter(mContext, colorList, R.layout.vbp_layout_color_item_imgh);
        colorAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View view, int position, Integer data) {
                // The selection is stored before the full refresh, so the redraw moves the
                // highlight to the tapped cell.
                colorAdapter.setSelectedIndex(position);
                colorAdapter.notifyDataSetChanged();
                // The color is read back from the adapter by position, so it always matches the
                // highlighted item.
                changeColor(colorAdapter.getItem(position));
            }
        });
        binding.rvPaintColor.setAdapter(colorAdapter);
    }


    /**
     * 画笔大小的调节
     *
     */
    private void initPaintSeekbar() {
        // The float width is truncated to int for the slider, so 12.7 shows as 12.
        binding.seekbar.setProgress((int) PaintConfig.paintWidth, false);
        binding.rgPaintNew.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_paint) {
                    binding.boardView.setDrawType(DrawingBoardView.TYPE_PAINT);
                    binding.boardView.refreshPaint();
                    // Each branch reloads the slider with that tool's own width, so one slider
                    // serves both tools and neither width overwrites the other.
                    binding.seekbar.setProgress((int) PaintConfig.paintWidth, false);
                } else if (checkedId == R.id.rb_eraser) {
                    binding.boardView.setDrawType(DrawingBoardView.TYPE_ERASER);
                    binding.boardView.refreshPaint();
                    binding.seekbar.setProgress(binding.boardView.getEraserWidth(), false);
                }
            }
        });
        binding.seekbar.setOnProgressChangeListener(new NumTipSeekBar.OnProgressChangeListener() {
            @Override
            public void onChange(int progress) {
                // The checked radio button decides which width the slider edits; if neither is
                // checked, the change is ignored.
                if (binding.rbPaint.isChecked()) {
                    // The static config is updated first, and then the board's current paint model
                    // is set again so the board uses the new width.
                    PaintConfig.paintWidth = progress;
                    binding.boardView.setPaintModel(binding.boardView.getPaintModel());
                } else if (binding.rbEraser.isChecked()) {
                    binding.boardView.setEraserWidth(progress);
                    binding.boardView.refreshPaint();
                }
            }
        });
    }


    /**
     * 保存图片
     */
    private void saveImage() {
        // This local variable shadows the imagePath field, so the source path is left as it is. A
        // millisecond timestamp keeps each save under a new file name.
        String imagePath = StorageUtil.getDirPath(mContext, "dearxy") + File.separator + "image_" + System.currentTimeMillis() + ".png";
        // The capture covers the whole layer, image plus drawing. A false return keeps the
        // activity open and shows the failure toast.
        if (BitmapUtils.saveBitmap(ViewBitmapCapture.capture(binding.flBoardLayer), imagePath)) {
            ToastUtils.showShort(getString(R.string.dbl_01_toast_04));
            // The media scan runs only after a successful write, so the gallery is never pointed
            // at a missing file.
            StorageUtil.scanMediaFile(mContext, imagePath);//加入相册
            Intent intent = new Intent();
            intent.putExtra("image", imagePath);
            // The caller gets the saved path, not the source path, in the "image" extra.
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showShort(getString(R.string.dbl_01_toast_05));
        }
    }


    /**
     * 改变画笔颜色
     */
    public void changeColor(int color) {
        binding.boardView.setPaintColor(color);
    }


    @Override
    public void onClickCallback(View v) {
        // Only the title's right (save) icon is handled; any other click routed here does nothing.
        if (v.getId() == R.id.iv_title_right) {
            // The save asks for confirmation first, then goes through the shared action
            // interceptor, and only saves once onPass is called.
            DialogUtil.showConfirmDialog(mContext, "", getString(com.viterbi.board.R.string.dbl_01_hint_02), new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    CoreManager.getInstance().runWithCheck(ImageGraffitiActivity.this, new CoreManager.OnCheckListener() {
                        @Override
                        public void onPass() {
                            saveImage();
                        }
                    });
                }

                @Override
                public void cancel() {

                }
            });
        }
    }


    @Override
    public void bindEvent() {
        // Clicks from the layout binding and from the toolbar's right icon both land in
        // onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
        setRightImageOnClickListener();
    }
}
