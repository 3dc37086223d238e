package com.selvodex.cool.ui.mime.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Iu4e28iL;
import com.bumptech.glide.LlLI1.iIu4e28LLL1;
import com.bumptech.glide.load.LlLI1.ILL;
import com.bumptech.glide.load.lIu4e28lii.Iu4e28L.u4e28u4e28u4e281u4e28;
import com.selvodex.cool.databinding.ActivityBitmapShowBinding;
import com.hxxj.cbcb.R;
import com.viterbi.common.base.ILil_2;
import com.viterbi.common.base.WrapperBaseActivity;

public class BitmapShowActivity extends WrapperBaseActivity<ActivityBitmapShowBinding, ILil_2> {
    private String path;


    /**
     * The "path" extra key must match the key read in initView, or the path arrives as null.
     */
    public static void start (Context context,String path){
        Intent intent = new Intent(context, BitmapShowActivity.class);
        intent.putExtra("path",path);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound here, after super.onCreate, so that binding is set before initView
        // and bindEvent use it.
        setDataBindingLayout(R.layout.activity_bitmap_show);
    }

    @Override
    public void bindEvent() {
        // Clicks on ivButton go to this activity, which passes them on to onClickCallback.
        binding.ivButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        initToolBar("拍摄完成");
        getImageViewLeft().setImageResource(R.mipmap.ic_back_02);
        setToolBarBg(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext,R.color.colorWhiteFFF));
        // This is null when the activity is started without the "path" extra. The null value is
        // still handed to the image load below.
        path = getIntent().getStringExtra("path");

        u4e28u4e28u4e281u4e28 transformation = new u4e28u4e28u4e281u4e28(20);
        iIu4e28LLL1 options = new iIu4e28LLL1()
                .I1I()
                .LLL(R.drawable.ic_base_error)
                .I丨iL(R.drawable.ic_base_error)
                .iI1i丨I(Iu4e28iL.HIGH);
        // Only options1, which carries the transformation built with 20, is applied to the load
        // into ivDetails.
        iIu4e28LLL1 options1 = iIu4e28LLL1.丨i1丨1i(transformation)
                .l丨Li1LL(ILL.IL1Iii);
        com.bumptech.glide.ILil_2.iIlLiL(mContext).ll丨L1ii(path).IL1Iii(options1)
                .Liil1L1l(binding.ivDetails);

    }

    /**
     * 控件， 点击事件
     */
    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_button){
            ToastUtils.showShort("保存成功");

        }

    }
}
