/*
 * Shows a list of drawable resource ids as image tiles: for each row the base adapter passes a
 * holder to convert, which sets the id at that position on the row's iv_item image view.
 */
package com.selmenix.edit.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selmenix.edit.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class ImageStickerAdapter extends BaseRecylerAdapter<Integer> {

    public ImageStickerAdapter(Context context, List<Integer> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ((ImageView) holder.getView(R.id.iv_item)).setImageResource(getItem(position));
    }
}
