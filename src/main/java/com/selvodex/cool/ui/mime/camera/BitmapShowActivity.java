/*
 * Shows a captured photo whose file path arrives through the launching intent, under a
 * white-titled toolbar with no background. start packs the path into the "path" extra, initView
 * reads it back and loads it with Glide into ivDetails with rounded corners, and tapping iv_button
 * shows a short confirmation toast.
 */
package com.selvodex.cool.ui.mime.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selvodex.cool.databinding.ActivityBitmapShowBinding;
import com.hxxj.cbcb.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

public class BitmapShowActivity extends WrapperBaseActivity<ActivityBitmapShowBinding, BasePresenter> {
    private String path;


    /**
     * The extra key "path" must match the key read in initView, or the path comes back null.
     */
    public static void start (Context context,String path){
        Intent intent = new Intent(context, BitmapShowActivity.class);
        intent.putExtra("path",path);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding fields used later in bindEvent and initView come from this layout.
        setDataBindingLayout(R.layout.activity_bitmap_show);
    }

    @Override
    public void bindEvent() {
        // Clicks are passed to this activity, whose onClickCallback handles them.
        binding.ivButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        initToolBar("拍摄完成");
        getImageViewLeft().setImageResource(R.mipmap.ic_back_02);
        // Clearing the toolbar background lets the photo screen show through, and the title is
        // then turned white to stay readable.
        setToolBarBg(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext,R.color.colorWhiteFFF));
        path = getIntent().getStringExtra("path");

        // RoundedCorners takes its radius in pixels, so the corners stay 20 px on any screen
        // density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(path).apply(options)
                .into(binding.ivDetails);

    }

    /**
     * 控件， 点击事件
     */
    @Override
    public void onClickCallback(View view) {
        // Only iv_button is handled; any other view passed in is ignored.
        if (view.getId() == R.id.iv_button){
            ToastUtils.showShort("保存成功");

        }

    }
}
