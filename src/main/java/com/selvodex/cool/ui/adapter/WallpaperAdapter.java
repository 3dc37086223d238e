package com.selvodex.cool.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Iu4e28iL;
import com.bumptech.glide.LlLI1.iIu4e28LLL1;
import com.bumptech.glide.load.LlLI1.ILL;
import com.selvodex.cool.entitys.WallpaperEntity;
import com.hxxj.cbcb.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class WallpaperAdapter extends BaseRecylerAdapter<WallpaperEntity> {

    /**
     * Kept so that each bind can pass a Context to the holder's image loader.
     */
    private Context context;

    public WallpaperAdapter(Context context, List<WallpaperEntity> mDatas, int layoutResId) {
        super(context, mDatas, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // A new options object is built on every bind; every row shares the same error drawable
        // and the same HIGH priority.
        iIu4e28LLL1 options = new iIu4e28LLL1()
                .I1I()
                .LLL(R.drawable.ic_base_error)
                .I丨iL(R.drawable.ic_base_error)
                .iI1i丨I(Iu4e28iL.HIGH)
                .l丨Li1LL(ILL.IL1Iii);
        // The position from the recycler indexes mDatas directly, so it must stay within the list
        // that was passed to the constructor.
        holder.setImageByUrlHasTag(context, R.id.iv_img,mDatas.get(position).getUrl(),options);
    }
}
