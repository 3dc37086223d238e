/*
 * Shows one wallpaper and lets the user either set it as the system wallpaper or save it to
 * storage. start puts the entity into the intent, and initView reads it back, refreshes its sc
 * flag from the database, displays the URL with Glide and asks the presenter to download the
 * image. getBitmapSuccess then decodes that download into the bitmap field. Each action asks for
 * storage permission first, then goes through CoreManager.runWithCheck, and uses the bitmap only
 * if it is non-null. saveFileName keeps the first successful save path.
 */
package com.selvodex.cool.ui.mime.wallpaper;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.selvodex.cool.dao.DatabaseManager;
import com.selvodex.cool.databinding.ActivityWallpaperDetailsBinding;
import com.selvodex.cool.entitys.WallpaperEntity;
import com.selvodex.cool.utils.VTBStringUtils;
import com.hxxj.cbcb.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.PermissionHelper;
import com.viterbi.common.utils.StorageUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * desc   : 壁纸详情
 * </pre>
 */
public class WallpaperDetailsActivity extends BaseActivity<ActivityWallpaperDetailsBinding, WallpaperDetailsPresenter> implements WallpaperDetailsView {

    /**
     * Read from the intent in initView; its sc flag is then replaced by the stored row's value.
     */
    private WallpaperEntity mWallpaper;

    /**
     * The entity travels as a Serializable extra under the key "wallpaper", which initView reads
     * back with getSerializableExtra.
     */
    public static void start(Context context, WallpaperEntity data) {
        Intent starter = new Intent(context, WallpaperDetailsActivity.class);
        starter.putExtra("wallpaper", data);
        context.startActivity(starter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Called back by the presenter. The visible image comes from Glide, so the decoded bitmap is
     * used only by the set and save actions. If decodeStream yields null, bitmap stays null and
     * both actions show the download-failure toast.
     */
    @Override
    public void getBitmapSuccess(InputStream input) {
        if (input != null) {
            bitmap = BitmapFactory.decodeStream(input);
        } else {
            ToastUtils.showShort("图片下载失败,请重新打开");
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        // The activity must be started through start so that the extra is present, and the
        // database must hold a row for this id, because isSc is called directly on the query
        // result.
        mWallpaper = (WallpaperEntity) getIntent().getSerializableExtra("wallpaper");
        mWallpaper.setSc(DatabaseManager.getInstance(mContext).getWallpaperDao().query(mWallpaper.get_id()).isSc());
        binding.ivDetails.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(mWallpaper.getUrl())
                .into(binding.ivDetails);


        // The presenter must be created here before getBitmap is called on the next line.
        createPresenter(new WallpaperDetailsPresenterImpl(WallpaperDetailsActivity.this));
        // This download is separate from the Glide display. Until getBitmapSuccess delivers a
        // decoded bitmap, both actions report the download-failure toast.
        presenter.getBitmap(mWallpaper.getUrl());
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_set:
                // The confirm dialog comes before the permission request. Cancel does nothing, so
                // the flow stops there.
                DialogUtil.showConfirmDialog(mContext, "", "点击确定将图片设置为主屏幕壁纸", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        PermissionHelper.requestFromActivity(mContext, true, true, "",
                                "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
                                    @Override
                                    public void onResult(boolean flag) {
                                        if (flag) {
                                            // The wallpaper is applied only if runWithCheck calls
                                            // onPass. If permission is denied, nothing happens and
                                            // no toast is shown.
                                            CoreManager.getInstance().runWithCheck(WallpaperDetailsActivity.this, new CoreManager.OnCheckListener() {

                                                @Override
                                                public void onPass() {
                                                    if (bitmap != null) {
                                                        boolean isSet = false;
                                                        // isSet starts false, so any IOException from
                                                        // setBitmap leads to the failure toast.
                                                        WallpaperManager manager = (WallpaperManager) mContext.getSystemService(Context.WALLPAPER_SERVICE);
                                                        try {
                                                            // isSet stays false when setBitmap throws, so the toast
                                                            // reports failure.
                                                            manager.setBitmap(bitmap);
                                                            isSet = true;
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                        ToastUtils.showShort(isSet ? "图片设置成功" : "图片设置失败");
                                                    } else {
                                                        ToastUtils.showShort("图片下载失败,请重新打开");
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_down:
                PermissionHelper.requestFromActivity(WallpaperDetailsActivity.this,
                        true, true, "",
                        "当前功能需要使用存储权限,点击确定获取",
                        true, VTBStringUtils.getPersmissionsPrompt(mContext),
                        new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onResult(boolean flag) {
                                if (flag) {
                                    CoreManager.getInstance().runWithCheck(WallpaperDetailsActivity.this, new CoreManager.OnCheckListener() {

                                        @Override
                                        public void onPass() {
                                            if (bitmap != null) {
                                                //保存图片
                                                if (TextUtils.isEmpty(saveFileName)) {
                                                    saveFileName = StorageUtil.saveBitmap(mContext, bitmap, "dearxy",
                                                            System.currentTimeMillis() + ".jpg", true);
                                                }
                                                // Success is judged only by whether StorageUtil
                                                // returned a non-empty path.
                                                ToastUtils.showShort(!StringUtils.isEmpty(saveFileName) ? "图片保存成功" : "图片保存失败");
                                            } else {
                                                ToastUtils.showShort("图片下载失败,请重新打开");
                                            }
                                        }
                                    });
                                }
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data-binding layout is set right after super.onCreate.
        setDataBindingLayout(R.layout.activity_wallpaper_details);
    }

    /**
     * Null until getBitmapSuccess decodes a stream; both click actions check it.
     */
    private Bitmap bitmap;
    /**
     * Empty until the first successful save, and it then stays set for the life of this activity.
     */
    private String saveFileName;
}
