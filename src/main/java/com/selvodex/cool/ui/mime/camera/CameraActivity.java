/*
 * Runs a camera screen on the CameraView held in the data binding. Taps on the layout's buttons go
 * through onClickCallback to the flash, facing, aspect-ratio, filter-panel and watermark handlers,
 * and the take button captures through take(). Watermarks are BubbleTextView overlays added to the
 * camera view and tracked in mViews; while that list is non-empty, picture mode captures a preview
 * snapshot so the overlays are drawn into the photo. CameraEventListener receives the results: a
 * photo is saved and the preview screen is opened, and a finished video is registered with the
 * media store. The camera is opened in onResume only when camera permission is held, closed in
 * onPause and destroyed in onDestroy.
 */
package com.selvodex.cool.ui.mime.camera;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvodex.cool.common.FilterHelper;
import com.selvodex.cool.databinding.VbvActivityCameraABinding;
import com.selvodex.cool.entitys.FilterEntity;
import com.selvodex.cool.utils.DimenUtil;
import com.selvodex.cool.utils.GPSUtils;
import com.selvodex.cool.utils.VTBStringUtils;
import com.selvodex.cool.utils.VTBTimeUtils;
import com.selvodex.cool.widget.view.stickerview.BubbleInputDialog;
import com.selvodex.cool.widget.view.stickerview.BubbleTextView;
import com.hxxj.cbcb.R;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.internal.CropHelper;
import com.otaliastudios.cameraview.overlay.OverlayLayout;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionHelper;
import com.viterbi.common.utils.StorageUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity whose layout binding exposes the camera view as binding.camera, plus the control
 * buttons and the filter and watermark panels that this class shows and hides.
 */
public class CameraActivity extends BaseActivity<VbvActivityCameraABinding, BasePresenter> {
    public static final int ACTION_REQUEST_EDITIMAGE = 9;
    private BubbleTextView mCurrentEditTextView;
    private BubbleInputDialog mBubbleInputDialog;   //    修改气泡内容
    /**
     * Created in initView and registered in bindEvent, so it must exist before bindEvent runs or a
     * null listener would be added.
     */
    private CameraEventListener listener;
    /**
     * Scratch copies of the camera's current flash and facing, re-read from the camera on every
     * toggle rather than kept in sync.
     */
    private Flash flash;
    private Facing facing;
    private long firstTime = 0;
    /**
     * Written on every initView, so they describe the display of the most recently created
     * instance.
     */
    public static double screenInches;//屏幕对角线英寸数
    public static int screenWidth;//屏幕宽px
    public static int screenHeight;//屏幕高px
    /**
     * Cycle state for setSize, one of "full", SIZE4_3, SIZE9_16 or SIZE1_1; it starts at "full",
     * so the first tap selects 4:3.
     */
    private String nowSize = "full";//当前全屏 正方形...的状态
    public static final String SIZE1_1 = "1:1";
    public static final String SIZE4_3 = "4:3";
    public static final String SIZE9_16 = "9:16";
    /**
     * Every watermark bubble currently on the camera view; its size decides whether take() uses a
     * snapshot.
     */
    private ArrayList<View> mViews = new ArrayList<>();
    /**
     * One params object is reused for every aspect change; it is mutated in place and set on the
     * camera view again each time.
     */
    private RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Used to open the system location settings from getPositionGps when no location provider is
     * enabled.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
            }
        }
    });
    /**
     * 编辑图片返回的存储路径
     */
    private ActivityResultLauncher editImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                // The edited image's path is read from the "extra_output" extra; an empty or
                // missing path is ignored.
                String outPath = result.getData().getStringExtra("extra_output");
                if (!StringUtils.isEmpty(outPath)) {
                    Log.d("----------------------", "存储路径" + outPath);
                }
            }
        }
    });
    /**
     * Holds only the most recently started label animation; earlier ones keep running through
     * their own listeners.
     */
    private ValueAnimator mEffectAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_camera_a);
    }

    @Override
    public void initView() {
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Diagonal in pixels divided by dots per inch: a 1080×1920 screen at 480 dpi gives
        // sqrt(1080² + 1920²) ≈ 2202.9 px, / 480 ≈ 4.59 inches.
        screenInches = Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2)) / dm.densityDpi;
        listener = new CameraEventListener();
        // The camera is configured before the filter list is built, since each filter item's click
        // applies its filter to this camera.
        setCamera();
        addEffectView();
    }

    private void setCamera() {
        // Three executors and a pool of three frames let frame processing run on several threads
        // without waiting on one buffer.
        binding.camera.setFrameProcessingExecutors(3);
        binding.camera.setFrameProcessingPoolSize(3);
        binding.camera.mapGesture(Gesture.PINCH, GestureAction.ZOOM);
        binding.camera.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
        // A long tap captures through the camera's own gesture handling, not through take(), so it
        // skips take()'s permission check and snapshot choice.
        binding.camera.mapGesture(Gesture.LONG_TAP, GestureAction.TAKE_PICTURE);
        binding.camera.mapGesture(Gesture.SCROLL_VERTICAL, GestureAction.EXPOSURE_CORRECTION);
        // Only picture mode is set here; take() branches on the mode the camera reports at capture
        // time.
        binding.camera.setMode(Mode.PICTURE);
        binding.camera.setFilter(Filters.NONE.newInstance());
        binding.camera.setPreview(Preview.GL_SURFACE);
        binding.camera.setEngine(Engine.CAMERA2);
        binding.camera.setPreviewFrameRate(60f);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.camera.addCameraListener(listener);
    }

    @Override
    public void onClickCallback(View view) {
        // Each branch matches one clickable view id; ids not listed are ignored.
        int viewId = view.getId();
        if (viewId == R.id.light) {//闪光灯
            setFlash();
        } else if (viewId == R.id.reversal) {//切换摄像头
            setFacing();
        } else if (viewId == R.id.proportion) {//宽高比
            setSize();
        } else if (viewId == R.id.take) {//拍摄按钮
            // Both read and write storage permissions must already be held for take() to run on
            // this tap.
            if (PermissionHelper.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                take();
            } else {//确认文件写入读取权限情况
                PermissionHelper.requestFromActivity(this, true, true, "",
                        String.format(getString(R.string.vbv_hint_57), getString(R.string.vbv_hint_58)), true,
                        VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onResult(boolean isAllGranted) {
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else if (viewId == R.id.filter) {//滤镜面板
            // The filter panel and the watermark panel are shown one at a time: opening either
            // hides the other.
            binding.layout.setVisibility(View.VISIBLE);
            binding.watermark.setVisibility(View.GONE);
        } else if (viewId == R.id.point) {
            binding.watermark.setVisibility(View.VISIBLE);
            binding.layout.setVisibility(View.GONE);
        } else if (viewId == R.id.w_date) {
            // Date and text watermarks add a bubble straight away and close the watermark panel.
            addBubble(VTBTimeUtils.getCurrentDate());
            binding.watermark.setVisibility(View.GONE);
        } else if (viewId == R.id.repair) {
            startEditImage();
        } else if (viewId == R.id.w_position) {
            //当前位置
            PermissionHelper.requestFromActivity(this, true, true, "", String.format(getString(R.string.vbv_hint_57), getString(R.string.vbv_hint_59)), true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
                @Override
                public void onResult(boolean isAllGranted) {
                    if (isAllGranted) {
                        getPositionGps();
                        binding.watermark.setVisibility(View.GONE);
                    } else {
                        ToastUtils.showShort(getString(R.string.vbv_toast_06));
                    }
                }
            }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        } else if (viewId == R.id.w_div) {
            addBubble(getString(R.string.vbv_hint_54));
            binding.watermark.setVisibility(View.GONE);
        } else if (viewId == R.id.iv_back) {
            finish();
        }
    }

    //获取当前位置
    private void getPositionGps() {
        // With location turned off, this only opens the system settings screen and adds no bubble.
        if (!GPSUtils.isLocationProviderEnabled(mContext)) {
            //定位未开启时跳转系统设置
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            launcher.launch(intent);
        } else {
            Location lastLocation = GPSUtils.getLastLocation(mContext);
            // With no cached fix, nothing is added; otherwise the address for the fix's latitude
            // and longitude becomes the bubble text, prefixed with "► ".
            if (lastLocation != null) {
                addBubble("► " + GPSUtils.getAddress(mContext, lastLocation.getLatitude(), lastLocation.getLongitude()));
            }
        }
    }

    //设置滤镜效果界面
    private void addEffectView() {
        List<FilterEntity> list = FilterHelper.buildFilterList(mContext);
        // Clearing first keeps the container's children in the same order as the list, which the
        // click handler relies on when it pairs child j with list entry j.
        binding.llEffectContainer.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.ve_item_video_effect, binding.llEffectContainer, false);
            TextView tv = view.findViewById(R.id.tv);
            ImageView iv = view.findViewById(R.id.iv);
            FilterEntity filterEntity = list.get(i);
            iv.setImageResource(filterEntity.getImg());
            tv.setText(filterEntity.getName());
            // Copied into an effectively final local so the lambda can compare it with each index
            // in the loop.
            int finalI = i;
            view.setOnClickListener(v -> {
                // Walks every item on each click: the tapped one is raised and its filter applied,
                // and any other item still marked checked is lowered, so at most one label stays
                // raised.
                for (int j = 0; j < binding.llEffectContainer.getChildCount(); j++) {
                    TextView tv1 = binding.llEffectContainer.getChildAt(j).findViewById(R.id.tv);
                    FilterEntity filterEntity1 = list.get(j);
                    if (j == finalI) {
                        // Tapping an item that is already checked applies its filter again without
                        // restarting the animation.
                        if (!filterEntity1.isChecked()) {
                            //新增
                            openEffectAnimation(tv1, filterEntity1, true);
                        }
                        Filter filter = FilterHelper.createFilter(filterEntity1.getKey());
                        // Only the first filter entry shows the flash button; choosing any other
                        // hides it.
                        if (j != 0) {
                            binding.light.setVisibility(View.INVISIBLE);
                        }else {
                            binding.light.setVisibility(View.VISIBLE);
                        }
                        binding.camera.setFilter(filter);
                        binding.layout.setVisibility(View.INVISIBLE);
                    } else {
                        if (filterEntity1.isChecked()) {
                            openEffectAnimation(tv1, filterEntity1, false);
                        }
                    }
                }
            });
            binding.llEffectContainer.addView(view);
        }
    }

    private void openEffectAnimation(TextView textView, FilterEntity filterEntity, boolean isPull) {
        // The checked flag is set before the animation starts, so a click that arrives
        // mid-animation already sees the new state.
        filterEntity.setChecked(isPull);
        // Raising runs the label height from 30 dp to 100 dp; lowering swaps the two ends. Each
        // run takes 300 ms.
        int top = DimenUtil.dp2px(mContext, 30f);
        int bottom = DimenUtil.dp2px(mContext, 100f);
        if (!isPull) {
            top = DimenUtil.dp2px(mContext, 100f);
            bottom = DimenUtil.dp2px(mContext, 30f);
        }
        mEffectAnimator = ValueAnimator.ofInt(top, bottom);
        mEffectAnimator.setDuration(300);
        mEffectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                // New bottom-gravity FrameLayout params are built on every frame, so the label
                // grows upward from the item's bottom edge.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM);
                textView.setLayoutParams(lp);
                textView.requestLayout();
            }
        });
        mEffectAnimator.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without camera permission the preview is not opened here; onPause still calls close()
        // either way.
        if (PermissionHelper.hasPermissions(mContext, Manifest.permission.CAMERA))
            binding.camera.open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.camera.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.camera.destroy();
        // Location updates are stopped together with the camera, so no GPS listener outlives the
        // activity.
        GPSUtils.stopLocationUpdates(mContext);
    }

    private void take() {
        if (binding.camera.getMode().equals(Mode.PICTURE)) {
            //闪光灯关闭或有水印时拍摄快照，水印可绘制到照片上
            if (binding.camera.getFlash().equals(Flash.OFF) || mViews.size() > 0) {
                binding.light.setImageResource(R.mipmap.vbv_ic_camera_light_off);
                binding.camera.setFlash(Flash.OFF); //设置关闭
                binding.camera.takePictureSnapshot();
            } else {  //闪光灯模式（有闪光） 无法添加水印
                // The full-resolution capture is used only with flash AUTO or ON and no
                // watermarks, so no overlay appears in that photo.
                binding.camera.takePicture();
            }
        } else if (binding.camera.getMode().equals(Mode.VIDEO)) {
            // The same button toggles recording: a tap while recording stops it and resets the
            // timer text, otherwise a new recording starts.
            if (binding.camera.isTakingVideo()) {
                binding.camera.stopVideo();
                binding.time.stopTimer();
                binding.time.setText("00:00");
                show();
            } else {
                binding.time.startTimer();
                // The video is named from the current time with a .mp4 extension in the same app
                // directory used for photos.
                File video = new File(StorageUtil.getDirPath(mContext, getString(R.string.file_name)), VTBTimeUtils.getNowDate() + ".mp4");
                binding.camera.takeVideoSnapshot(video);
                // Controls are hidden once recording starts, so flash, facing, ratio and filters
                // cannot be changed mid-recording.
                hide();
            }
        }
    }

    //隐藏视图
    private void hide() {
        binding.reversal.setVisibility(View.INVISIBLE);
        binding.proportion.setVisibility(View.INVISIBLE);
        binding.light.setVisibility(View.INVISIBLE);
        binding.repair.setVisibility(View.INVISIBLE);
        binding.filter.setVisibility(View.INVISIBLE);
        binding.point.setVisibility(View.INVISIBLE);
        binding.layout.setVisibility(View.INVISIBLE);
        binding.watermark.setVisibility(View.INVISIBLE);
    }

    //显示视图
    private void show() {
        binding.reversal.setVisibility(View.VISIBLE);
        binding.proportion.setVisibility(View.VISIBLE);
        binding.light.setVisibility(View.VISIBLE);
        // The repair button stays hidden after recording, and the filter and watermark panels stay
        // closed until their buttons are tapped again.
        binding.repair.setVisibility(View.INVISIBLE);
        binding.filter.setVisibility(View.VISIBLE);
        binding.point.setVisibility(View.VISIBLE);
    }

    private void setFacing() {
        facing = binding.camera.getFacing();
        // Any facing other than BACK switches to BACK, so taps alternate between the two cameras.
        if (facing.equals(Facing.BACK)) {
            binding.camera.setFacing(Facing.FRONT);
        } else {
            binding.camera.setFacing(Facing.BACK);
        }
    }

    private void setSize() {
        AspectRatio ratio = null;
        // From 1:1 the view goes back to full screen and returns early, skipping the crop step;
        // the full cycle is full → 4:3 → 9:16 → 1:1 → full.
        if (nowSize.equals(SIZE1_1)) {
            params.width = screenWidth;
            params.height = screenHeight;
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.proportion.setText("Full");
            nowSize = "full";
            binding.camera.setLayoutParams(params);
            return;
        }
        if (nowSize.equals("full")) {
            ratio = AspectRatio.parse(SIZE4_3);
            binding.proportion.setText(SIZE4_3);
            nowSize = SIZE4_3;
        } else if (nowSize.equals(SIZE4_3)) {
            ratio = AspectRatio.parse(SIZE9_16);
            binding.proportion.setText(SIZE9_16);
            nowSize = SIZE9_16;
        } else if (nowSize.equals(SIZE9_16)) {
            ratio = AspectRatio.parse(SIZE1_1);
            binding.proportion.setText(SIZE1_1);
            nowSize = SIZE1_1;
        }
        // The crop is the largest rectangle of the screen size that has the chosen ratio. On a
        // 1080×1920 screen, 1:1 gives 1080×1080, and 9:16 matches the screen, so the view stays
        // full size.
        Rect size = CropHelper.computeCrop(new Size(screenWidth, screenHeight), ratio);
        params.width = size.width();
        params.height = size.height();
        // Centring in the parent leaves equal bands above and below the resized camera view.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.camera.setLayoutParams(params);
    }

    /**
     * Clicks cycle OFF → AUTO → ON → OFF, each with its icon, and nothing happens while the camera
     * is closed.
     */
    private void setFlash() {
        if (binding.camera.isOpened()) {
            flash = binding.camera.getFlash();
            if (flash.equals(Flash.OFF)) {
                binding.camera.setFlash(Flash.AUTO);
                binding.light.setImageResource(R.mipmap.vbv_ic_camera_light_auto);
            } else if (flash.equals(Flash.ON)) {
                binding.camera.setFlash(Flash.OFF);
                binding.light.setImageResource(R.mipmap.vbv_ic_camera_light_off);
                // A toast is shown on the AUTO → ON and ON → OFF steps, but not on OFF → AUTO.
                ToastUtils.showShort(getString(R.string.vbv_toast_07));
            } else if (flash.equals(Flash.AUTO)) {
                binding.camera.setFlash(Flash.ON);
                binding.light.setImageResource(R.mipmap.vbv_ic_camera_light_on);
                ToastUtils.showShort(getString(R.string.vbv_toast_07));
            }
        }
    }

    class CameraEventListener extends CameraListener {
        @Override
        public void onCameraClosed() {
            super.onCameraClosed();
        }

        @Override
        public void onCameraError(@NonNull CameraException exception) {
            super.onCameraError(exception);
        }

        /**
         * The image is named from the current time and saved into the app directory, then shown in
         * the gallery. Once the file is written, the activity hands off to the preview screen and
         * finishes; when it can't be written, a toast says so and the camera stays.
         */
        @Override
        public void onPictureTaken(@NonNull PictureResult result) {
            super.onPictureTaken(result);
            String dir = StorageUtil.getDirPath(mContext, getString(R.string.file_name));
            // The file name comes from the current time with a .jpg extension, in the app's
            // directory named by the file_name string.
            File imageFile = new File(dir, VTBTimeUtils.getNowDate() + ".jpg");
            result.toFile(imageFile, new FileCallback() {
                @Override
                public void onFileReady(@Nullable File file) {
                    if (file == null) {
                        ToastUtils.showShort(getString(R.string.vbv_toast_08));
                        return;
                    }
                    try {//显示到相册
                        // A failure to add the image to the gallery is only logged; the flow still
                        // goes on to the preview screen.
                        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    insert("photo", file.getPath());
                    VTBStringUtils.playerScanWav(mContext);
                    //跳转显示
                    BitmapShowActivity.start(mContext, file.getPath());
                    finish();
                }
            });
        }

        @Override
        public void onVideoTaken(@NonNull VideoResult result) {
            super.onVideoTaken(result);
            // The result's file is the one passed to takeVideoSnapshot in take(), named from the
            // time recording started.
            String videoPath = result.getFile().getAbsolutePath();
            Log.d("--------------",videoPath);
            //显示到相册
            StorageUtil.scanMediaFile(mContext, videoPath);
            insert("video", videoPath);
        }
    }

    //添加水印气泡
    private void addBubble(String text) {
        // A new dialog is created for each bubble and replaces the field. Every bubble's edit
        // request reads the field, so all bubbles are edited through the most recent dialog, with
        // setEditTarget pointing it at the tapped bubble.
        mBubbleInputDialog = new BubbleInputDialog(this);
        BubbleTextView bubbleTextView = new BubbleTextView(this, Color.WHITE, 0);
        bubbleTextView.setText(text);
        bubbleTextView.setImageResource(R.drawable.vbv_shape_watermark_bg);
        bubbleTextView.setOperationListener(new BubbleTextView.OperationListener() {
            @Override
            public void onDelete() {
                // Removing the bubble from both the list and the camera view keeps them in step;
                // once the list is empty, take() can use the flash capture again.
                mViews.remove(bubbleTextView);
                binding.camera.removeView(bubbleTextView);
            }

            @Override
            public void onBringToFront(BubbleTextView stickerView) {
                // Moves the bubble to the end of mViews; a bubble already last is left alone. For
                // example [a, b, c] with a brought to the front becomes [b, c, a].
                int i = mViews.indexOf(stickerView);
                if (i == mViews.size() - 1) {
                    return;
                }
                View remove = mViews.remove(i);
                mViews.add(mViews.size(), remove);
            }

            @Override
            public void onEditToggle(BubbleTextView stickerView) {
                mCurrentEditTextView = stickerView;
                // Each toggle flips the bubble between edit and non-edit state, and the bubble is
                // remembered as the current one.
                if (mCurrentEditTextView.getInEdit()) {
                    mCurrentEditTextView.setInEdit(false);
                } else {
                    mCurrentEditTextView.setInEdit(true);
                }
            }

            @Override
            public void onEditRequested(BubbleTextView stickerView) {
                //dialog 初始化加载
                mBubbleInputDialog.setEditTarget(stickerView);
                mBubbleInputDialog.show();
            }
        });
        mBubbleInputDialog.setOnInputConfirmListener(new BubbleInputDialog.OnInputConfirmListener() {
            @Override
            public void onTextConfirmed(View view, String text) {
                ((BubbleTextView) view).setText(text);
            }
        });
        //叠加在预览、拍照快照和视频快照上
        OverlayLayout.LayoutParams params = new OverlayLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Because the bubble is also drawn on picture and video snapshots, take() must use
        // snapshot capture for watermarks to appear in the saved output.
        params.drawOnPreview=true;
        params.drawOnPictureSnapshot = true;
        params.drawOnVideoSnapshot =true;
        params.gravity=Gravity.CENTER;
        binding.camera.addView(bubbleTextView,params);
        // The bubble is added to mViews only after it is attached to the camera, so the list
        // counts only bubbles that are on screen.
        mViews.add(bubbleTextView);
    }

    private void startEditImage(){
    }

    private void insert(String type,String videoPath){

    }
}
