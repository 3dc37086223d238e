/*
 * View holder that finds child views of its row and loads images into them with Glide.
 */
package com.viterbi.common.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class MyRecylerViewHolder extends RecyclerView.ViewHolder {

    public MyRecylerViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    /** Loads url into the image view, keeping the url as the item's tag. */
    public void setImageByUrlHasTag(Context context, int viewId, String url, RequestOptions options) {
        itemView.setTag(url);
        // getView's result is cast to ImageView, so viewId must name an ImageView in the row;
        // options shape the Glide request.
        Glide.with(context).load(url).apply(options).into((ImageView) getView(viewId));
    }
}
