/*
 * Home tab that offers seven image edits. Each image tile maps to a string key; tapping one asks
 * for storage permissions, then opens a single-image gallery picker. The picked image path is sent
 * as INTENT_KEY_IMG_PATH to the editor activity for that key. All editors are started through one
 * shared result launcher, which logs the path returned in the image extra on success. A banner is
 * placed in container5 when the view is set up, and the HOME page ad is shown on every resume.
 */
package com.selvodex.cool.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.StringUtils;
import com.selvodex.cool.databinding.FraMain01Binding;
import com.selvodex.cool.utils.VTBStringUtils;
import com.hxxj.cbcb.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPage;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionHelper;
import com.selmenix.edit.engine.PictureEngine;
import com.selmenix.edit.ui.mime.edit.ImageAddTextActivity;
import com.selmenix.edit.ui.mime.edit.ImageCroppingActivity;
import com.selmenix.edit.ui.mime.edit.ImageGraffitiActivity;
import com.selmenix.edit.ui.mime.edit.ImageStickerActivity;
import com.selmenix.edit.ui.mime.filter.ImageBeautyActivity;
import com.selmenix.edit.ui.mime.filter.Mosaic2Activity;
import com.selmenix.edit.ui.mime.filter.PictureFilter02Activity;

import java.util.ArrayList;

/**
 * 一键美化
 * A simple {@link Fragment} subclass.
 */
public class OneMainFragment extends BaseFragment<FraMain01Binding, BasePresenter> {

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created; registering later, for example inside a click
     * handler, throws an exception.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Logs only when the editor returned RESULT_OK with data and a non-empty image
                    // path; cancelled or empty results are dropped without any message.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            String path = result.getData().getStringExtra("image");
                            if (!StringUtils.isEmpty(path)) {
                                Log.d("----------------------", "存储路径" + path);
                            }
                        }
                    }
                }
            });

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }

    @Override
    public void initView() {
        //声明管理类
        AdManager.getInstance().showBanner(getLifecycleActivity(),binding.container5);
    }

    @Override
    public void bindEvent() {

        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // Each tile becomes a key that start(String) later matches; for example, iv_06 gives
        // mosaic_02, which opens Mosaic2Activity, and iv_03 gives Crop_02, which opens the
        // cropping editor.
        switch (view.getId()) {
            case R.id.iv_01:
                start("Filter_02");
                break;
            case R.id.iv_02:
                start("Sticker_02");
                break;
            case R.id.iv_06:
                start("mosaic_02");
                break;
            case R.id.iv_04:
                start("addtext");
                break;
            case R.id.iv_05:
                start("Graffiti");
                break;
            case R.id.iv_03:
                start("Crop_02");
                break;
            case R.id.iv_07:
                start("Beauty");
                break;
        }
    }

    /**
     * The key is captured by the picker listener and read only after the user has picked an image,
     * so the choice of editor waits until then.
     */
    private void start(String key){
        // Single choice, so result.get(0) is the only picture used.
        start(SelectModeConfig.SINGLE, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Turns the picked LocalMedia into a path through VTBStringUtils; every editor
                // receives it under the same INTENT_KEY_IMG_PATH extra.
                String path = VTBStringUtils.getPictureSelectorPath(mContext, result.get(0));
                Intent intent;
                // Keys must match the strings passed in onClickCallback exactly; a key with no
                // matching case launches nothing.
                switch (key) {
                    case "Filter_02":
                        intent = new Intent(mContext, PictureFilter02Activity.class);
                        intent.putExtra("INTENT_KEY_IMG_PATH", path);
                        // Launching through the shared launcher sends the editor's result to the
                        // callback registered in the launcher field.
                        launcher.launch(intent);
                        break;
                    case "Sticker_02":
                        intent = new Intent(mContext, ImageStickerActivity.class);
                        intent.putExtra("INTENT_KEY_IMG_PATH", path);
                        launcher.launch(intent);
                        break;
                    case "mosaic_02":
                        intent = new Intent(mContext, Mosaic2Activity.class);
                        intent.putExtra("INTENT_KEY_IMG_PATH", path);
                        launcher.launch(intent);
                        break;
                    case "addtext":
                        intent = new Intent(mContext, ImageAddTextActivity.class);
                        intent.putExtra("INTENT_KEY_IMG_PATH", path);
                        launcher.launch(intent);
                        break;
                    case "Graffiti":
                        intent = new Intent(mContext, ImageGraffitiActivity.class);
                        intent.putExtra("INTENT_KEY_IMG_PATH", path);
                        launcher.launch(intent);
                        break;
                    case "Crop_02":
                        intent = new Intent(mContext, ImageCroppingActivity.class);
                        intent.putExtra("INTENT_KEY_IMG_PATH", path);
                        launcher.launch(intent);
                        break;
                    case "Beauty":
                        intent = new Intent(mContext, ImageBeautyActivity.class);
                        intent.putExtra("INTENT_KEY_IMG_PATH", path);
                        launcher.launch(intent);
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Asks for read and write external storage first. Only when both are granted does the
     * image-only gallery open, with the given selection mode, the camera entry hidden and
     * PictureEngine as its image engine, passing picks to listener. If the permissions are
     * refused, the flow ends and listener is never called.
     */
    private void start(int selectionMode, OnResultCallbackListener<LocalMedia> listener) {
        PermissionHelper.requestFromFragment(this, true, true, "",
                "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean isAllGranted) {
                        if (isAllGranted) {
                            PictureSelector.create(mContext)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setSelectionMode(selectionMode)
                                    .isDisplayCamera(false)
                                    .setImageEngine(PictureEngine.create())
                                    .forResult(listener);
                        }
                    }
                }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from an editor shows the HOME page ad again.
        AdManager.getInstance().showPageAd(getLifecycleActivity(), AdPage.HOME);
    }

}
