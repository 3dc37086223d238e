/*
 * Lets the user tune the contrast, brightness or saturation of one image with a seek bar, then
 * save the result. initView loads the bitmap from the path extra and wraps it in a PhotoEnhance
 * set to 127 on all three settings. It then selects the contrast tab. Each bar change stores the
 * value for the checked tab on the main thread and queues a rebuild on RxJava's single worker
 * thread. The result comes back on the main thread, replaces the bitmap field and is shown. The
 * save icon saves that field after a CoreManager check, a storage permission request and a confirm
 * dialog, then returns the file path under "image" and finishes.
 */
package com.selmenix.edit.ui.mime.filter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.PermissionHelper;
import com.viterbi.common.utils.StorageUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.selmenix.edit.R;
import com.selmenix.edit.utils.FileNameGenerator;
import com.selmenix.edit.utils.PhotoEnhance;
import com.selmenix.edit.databinding.VbpActivityImageBeautyBinding;
import com.selvodex.cool.utils.VTBStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ImageBeautyActivity extends WrapperBaseActivity<VbpActivityImageBeautyBinding,BasePresenter> implements CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Puts the image path under INTENT_KEY_IMG_PATH, the key that initView reads back.
     */
    public static void goImageBeautyActivity(Context mContext,String imgPath){
        Intent intent = new Intent(mContext, ImageBeautyActivity.class);
        intent.putExtra(INTENT_KEY_IMG_PATH, imgPath);
        mContext.startActivity(intent);
    }

    public static final String INTENT_KEY_IMG_PATH = "INTENT_KEY_IMG_PATH";


    private PhotoEnhance mPhotoEnhance;
    private String mImgPath;


    /**
     * Start value for all three settings and for the bar, so the contrast tab opens at 127 and
     * each other tab shows 127 until its setting changes.
     */
    public final int DEFAULT_PROGRESS = 127;
    private Bitmap bitmap;
    /**
     * Holds every enhance job's subscription so onDestroy can cancel any that are still queued or
     * running.
     */
    private final CompositeDisposable jobs = new CompositeDisposable();


    /**
     * Has two gates before writing: storage permissions, then a confirm dialog. A denial or a
     * cancel leaves the screen open with nothing saved.
     */
    private void saveBitmap() {
        PermissionHelper.requestFromActivity(this, true, true, "", String.format(getString(R.string.vbp_hint_14), getString(R.string.vbp_hint_15)), true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean isAllGranted) {
                if (isAllGranted) {

                    DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vbp_hint_01), new ConfirmDialog.OnDialogClickListener() {
                        @Override
                        public void confirm() {
                            // Writes the bitmap field as a jpg with a generated name. That field
                            // holds the latest enhanced result delivered to onNext, or the
                            // original image if no job has finished yet.
                            String path = StorageUtil.saveBitmap(mContext, bitmap, "sampleuser", FileNameGenerator.generate()+".jpg", true);
                            ToastUtils.showShort(getString(R.string.vbp_toast_03));
                            Intent intent = new Intent();
                            // The caller gets the saved path under the "image" extra together with
                            // RESULT_OK.
                            intent.putExtra("image",path);
                            setResult(RESULT_OK,intent);
                            finish();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
    }

    @Override
    public void initView() {

        initToolBar(getString(R.string.vbp_title_04));
        getImageViewLeft().setImageResource(R.mipmap.ic_back_02);
        setToolBarBg(null);
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.ic_save_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));

        mImgPath = getIntent().getStringExtra(INTENT_KEY_IMG_PATH);
        bitmap = ImageUtils.getBitmap(mImgPath);
        binding.setOnClickListener(this::onClickCallback);
        binding.setOnCheckedChangeListener(this::onCheckedChanged);
        binding.seekbar.setOnSeekBarChangeListener(this);
        // Built only after the bitmap is loaded; every later job gets its output from this
        // enhancer, not from the bitmap field.
        mPhotoEnhance = new PhotoEnhance(bitmap);

        // 初始化
        mPhotoEnhance.setContrast(DEFAULT_PROGRESS);
        mPhotoEnhance.setBrightness(DEFAULT_PROGRESS);
        mPhotoEnhance.setSaturation(DEFAULT_PROGRESS);
        // Index 1 is contrast, matching the branches in onCheckedChanged and onProgressChanged.
        binding.setCheckedIndex(1);
        binding.radiobuttonTwo.setChecked(true);
        // The bar listener is already attached, so if the bar was not at 127 this queues a first
        // contrast job.
        binding.seekbar.setProgress(DEFAULT_PROGRESS);
        binding.ivImgEdit.setImageBitmap(bitmap);



        CoreManager.getInstance().register(this);
    }

    /**
     * Reacts only to the button that became checked. For tabs 1 to 3 it moves the bar to that
     * setting's stored value, and when the position differs this fires onProgressChanged, which
     * writes the same value back and queues one more job. Tab 0 leaves the bar where it is.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (buttonView.getId() == R.id.radiobutton_one) {
                binding.setCheckedIndex(0);
            } else if (buttonView.getId() == R.id.radiobutton_two) {
                binding.setCheckedIndex(1);
                binding.seekbar.setProgress((int) mPhotoEnhance.getContrast());
            } else if (buttonView.getId() == R.id.radiobutton_three) {
                binding.setCheckedIndex(2);
                binding.seekbar.setProgress((int) mPhotoEnhance.getBrightness());
            } else if (buttonView.getId() == R.id.radiobutton_four) {
                binding.setCheckedIndex(3);
                binding.seekbar.setProgress((int) mPhotoEnhance.getSaturation());
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Only the toolbar save icon is handled, and saving starts only when CoreManager's check
        // passes.
        if (v.getId() == R.id.iv_title_right) {
            CoreManager.getInstance().runWithCheck(this, new CoreManager.OnCheckListener() {
                @Override
                public void onPass() {
                    saveBitmap();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbp_activity_image_beauty);
    }

    /**
     * Runs for user drags and for setProgress calls alike, because fromUser is ignored. Example:
     * on the contrast tab, moving the bar to 200 calls setContrast(200), then
     * handleImage(ENHANCE_CONTRAST) runs on the worker.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // The setting changes here on the main thread; every progress change then starts its own
        // background job. The jobs run one at a time, in order, so the last change is shown last.
        int selectType = PhotoEnhance.ENHANCE_BRIGHTNESS;

        // With index 0 no branch matches, so no setting changes, yet a job of type
        // ENHANCE_BRIGHTNESS is still queued.
        if(binding.getCheckedIndex() == 1){
            mPhotoEnhance.setContrast(progress);
            selectType = PhotoEnhance.ENHANCE_CONTRAST;
        }else if(binding.getCheckedIndex() == 2){
            mPhotoEnhance.setBrightness(progress);
            selectType = PhotoEnhance.ENHANCE_BRIGHTNESS;

        }else if(binding.getCheckedIndex() == 3){
            mPhotoEnhance.setSaturation(progress);
            selectType = PhotoEnhance.ENHANCE_SATURATION;
        }
        // Copied into an effectively final local so the anonymous subscribe method can capture it.
        int type = selectType;

        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Bitmap> emitter) throws Throwable {
                // Runs on the single worker thread; anything thrown here is routed to onError
                // instead of crashing the app.
                emitter.onNext(mPhotoEnhance.handleImage(type));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Tracked so onDestroy can dispose it; finished jobs stay in the composite until
                // then.
                jobs.add(d);
            }

            @Override
            public void onNext(@NonNull Bitmap bitmap) {
                // The field that saveBitmap writes is set here, with the image shown.
                ImageBeautyActivity.this.bitmap = bitmap;
                binding.ivImgEdit.setImageBitmap(bitmap);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed job leaves the last shown image and the bitmap field unchanged.
                ToastUtils.showShort(getString(R.string.vbp_toast_04));
            }

            @Override
            public void onComplete() {

            }
        });



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels queued and running jobs so no result is delivered to a destroyed view.
        jobs.dispose();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
