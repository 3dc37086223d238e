/*
 * Binds each wallpaper entity's URL into the iv_img view of a recycler row, loading it with Glide
 * using options built for that row.
 */
package com.selvodex.cool.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selvodex.cool.entitys.WallpaperEntity;
import com.hxxj.cbcb.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class WallpaperAdapter extends BaseRecylerAdapter<WallpaperEntity> {

    private Context context;

    public WallpaperAdapter(Context context, List<WallpaperEntity> mDatas, int layoutResId) {
        super(context, mDatas, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Rebuilt on every bind: the image is centre-cropped, the error drawable doubles as
        // placeholder, loads run at high priority, and both source and transformed images are
        // disk-cached.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The URL comes from the base adapter's data list at this position.
        holder.setImageByUrlHasTag(context, R.id.iv_img,mDatas.get(position).getUrl(),options);
    }
}
