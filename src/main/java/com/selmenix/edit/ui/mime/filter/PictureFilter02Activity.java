/*
 * Shows an image whose path arrives in the intent, lets the user pick a filter from a horizontal
 * strip of previews, and saves the result. A full-size copy loads into srcBitmap and ivImg, while
 * a separate 70dp load feeds setFilterPreviewBitmap. That method builds one filtered thumbnail per
 * entry of the filters string array on an io thread, using the array index as the filter type.
 * Tapping a thumbnail runs the same index through filter() on a copy of srcBitmap and swaps the
 * shown bitmap. Saving goes through permission, core check and confirm dialog before the view is
 * captured and its path returned.
 */
package com.selmenix.edit.ui.mime.filter;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.PermissionHelper;
import com.viterbi.common.utils.StorageUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.selmenix.edit.R;
import com.selmenix.edit.databinding.VbpActivityPictureFilter02Binding;
import com.selmenix.edit.ui.adapter.FilterAdapter;
import com.selmenix.edit.util.ViewBitmapCapture;
import com.selvodex.cool.utils.VTBStringUtils;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PictureFilter02Activity extends WrapperBaseActivity<VbpActivityPictureFilter02Binding, BasePresenter> {

    /**
     * The string extra under this key is the image path; both Glide loads read it once in
     * initView.
     */
    public static final String INTENT_KEY_IMG_PATH = "INTENT_KEY_IMG_PATH";

    private String imagePath;
    /**
     * Set only when the full-size Glide load succeeds; it stays null before then. Filters copy it,
     * so it always holds the unfiltered image.
     */
    private Bitmap srcBitmap;
    /**
     * The filtered bitmap currently in ivImg; it is recycled once a newer result replaces it.
     */
    private Bitmap filterBitmap;

    /**
     * Kept so a new filter request can cancel the running one, and so onDestroy can cancel either
     * job.
     */
    private Disposable filterDisposable;
    private Disposable previewDisposable;
    private FilterAdapter filterAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbp_activity_picture_filter_02);
    }

    @Override
    public void initView() {
        initToolBar("滤镜");
        getImageViewLeft().setImageResource(R.mipmap.ic_back_02);
        setToolBarBg(null);
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.ic_save_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));

        // Both Glide loads below use this path, so they decode the same image at two sizes.
        imagePath = getIntent().getStringExtra(INTENT_KEY_IMG_PATH);

        // A CustomTarget built without a size requests the original dimensions, so this is the
        // full-resolution image that filters work on.
        Glide.with(this)
                .asBitmap()
                .load(imagePath)
                .into(new CustomTarget<Bitmap>() {
                    @Override public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        srcBitmap = bitmap;
                        binding.ivImg.setImageBitmap(bitmap);
                    }

                    @Override public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });


        binding.rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the right edge gets the 12dp gap, so the last item also has trailing space
                // and the first has none on its left.
                outRect.right = SizeUtils.dp2px(12);
            }
        });
        // Created with no items; the thumbnails arrive later from setFilterPreviewBitmap once the
        // small load finishes.
        filterAdapter = new FilterAdapter(mContext, null, R.layout.vbp_item_image_filter);
        filterAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override public void onItemClick(View itemView, int position, Object data) {
                // The whole list is redrawn after the index changes, not just the tapped item.
                filterAdapter.setSelectedIndex(position);
                filterAdapter.notifyDataSetChanged();
                // The position doubles as the filter type, matching the index i used for thumbnail
                // i, so the full image gets the same filter as the tapped preview.
                onFilter(position, filterAdapter.getFilters(position));
            }
        });
        binding.rv.setAdapter(filterAdapter);

        // The 70dp override keeps the preview filtering cheap, since every filter runs on this
        // small bitmap.
        Glide.with(mContext)
                .asBitmap()
                .load(imagePath)
                .override(SizeUtils.dp2px(70), SizeUtils.dp2px(70))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        setFilterPreviewBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        CoreManager.getInstance().register(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        setRightImageOnClickListener();
    }

    @Override
    public void onClickCallback(View view) {
        // Only the toolbar's right image, the save button, is handled here.
        if (view.getId() == R.id.iv_title_right) {
            // save() is reached only when every requested storage permission is granted and the
            // CoreManager check then passes; a denial does nothing.
            PermissionHelper.requestFromActivity(mContext, true, true, "",
                    "当前功能需要使用存储权限,点击确定获取", true,
                    VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
                @Override
                public void onResult(boolean isAllGranted) {
                    if (isAllGranted) {
                        CoreManager.getInstance().runWithCheck(PictureFilter02Activity.this, new CoreManager.OnCheckListener() {
                            @Override
                            public void onPass() {
                                save();
                            }
                        });
                    }
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * 保存
     */
    private void save() {
        DialogUtil.showConfirmDialog(mContext, "", "点击确定开始保存", new ConfirmDialog.OnDialogClickListener() {
            @Override public void confirm() {
                // Captures the view itself rather than filterBitmap, so the file holds what ivImg
                // renders, including the unfiltered image if no filter was picked.
                Bitmap bitmap = ViewBitmapCapture.capture(binding.ivImg);
                if (bitmap != null) {
                    // The file name is the current time in milliseconds plus ".jpg", so saves made
                    // in different milliseconds do not share a name.
                    String path = StorageUtil.saveBitmap(mContext, bitmap, "dearxy", TimeUtils.getNowMills() + ".jpg", true);
                    // An empty path means the save failed: no toast, no result, and the activity
                    // stays open.
                    if (!StringUtils.isEmpty(path)) {
                        ToastUtils.showShort("保存成功");
                        Intent intent = new Intent();
                        intent.putExtra("image", path);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }

            @Override public void cancel() {

            }
        });
    }

    private void setFilterPreviewBitmap(@NonNull Bitmap bitmap) {
        // The array length decides how many previews are built; with an empty array setFilters
        // still runs but no work starts.
        String[] filters = getResources().getStringArray(R.array.filters);
        filterAdapter.setFilters(filters);
        if (filters != null && filters.length > 0) {
            Observable<List<Bitmap>> filterObservable = Observable.create(new ObservableOnSubscribe<List<Bitmap>>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<List<Bitmap>> emitter) throws Throwable {
                    List<Bitmap> srcBitmapList = new ArrayList<>();
                    for (int i = 0; i < filters.length; i++) {
                        // Each filter gets a fresh mutable ARGB_8888 copy, so every preview starts
                        // from the unfiltered thumbnail instead of from the previous filter's
                        // output.
                        Bitmap thumbnailCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                        srcBitmapList.add(PhotoProcessing.filterPhoto(Bitmap.createBitmap(thumbnailCopy), i));
                    }

                    // All previews are emitted together as one list after the loop, so none appear
                    // until every filter has run. onComplete is never signalled.
                    emitter.onNext(srcBitmapList);
                }
            });

            // Filtering runs on the io scheduler and the list is delivered on the main thread,
            // where the adapter can be touched.
            filterObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<Bitmap>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    previewDisposable = d;
                }

                @Override
                public void onNext(@NonNull List<Bitmap> bitmaps) {
                    filterAdapter.addAllAndClear(bitmaps);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // A failure is only printed; the strip then keeps its filter names but gets no
                    // preview bitmaps.
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (filterDisposable != null) filterDisposable.dispose();
        if (previewDisposable != null) previewDisposable.dispose();
    }

    public void onFilter(int type, String name) {
        filter(type, name);
    }

    private void filter(int type, String name) {
        // Cancelling the earlier job stops a slow, older result from overwriting the image after a
        // quicker second tap.
        if (filterDisposable != null && !filterDisposable.isDisposed()) {
            filterDisposable.dispose();
        }
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override public void subscribe(@NonNull ObservableEmitter<Bitmap> emitter) throws Throwable {
                // Assumes the full-size load has finished; if an item is tapped before srcBitmap
                // is set this throws on the io thread, and onError says that filtering failed.
                Bitmap sourceBitmap = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
                // One bitmap is emitted per request, filtered by the tapped index.
                emitter.onNext(PhotoProcessing.filterPhoto(Bitmap.createBitmap(sourceBitmap), type));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Stored here because the check above and onDestroy both use the latest
                // subscription.
                filterDisposable = d;
            }

            @Override
            public void onNext(@NonNull Bitmap bitmap) {
                // The bitmap shown before is recycled on the main thread once ivImg no longer
                // holds it.
                Bitmap shown = filterBitmap;
                filterBitmap = bitmap;
                binding.ivImg.setImageBitmap(filterBitmap);
                if (shown != null && !shown.isRecycled()) {
                    shown.recycle();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On failure the toast is the only effect; ivImg and filterBitmap keep their
                // previous bitmap.
                ToastUtils.showShort("滤镜处理失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
