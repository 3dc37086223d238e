/*
 * Paints each row's swatch view with its Integer colour and the whole row with the accent colour
 * when it is the selected row. Every other row gets background 0, which is transparent.
 */
package com.selmenix.edit.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.selmenix.edit.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/** Colour swatches; the selected one is ringed. */
public class ColorAdapter extends BaseRecylerAdapter<Integer> {
    /**
     * -1 matches no position, so no row is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex = -1;

    public ColorAdapter(Context context, List<Integer> colors, int layoutId) {
        super(context, colors, layoutId);
    }

    public void setSelectedIndex(int selectedIndex) {
        // Only stores the index, so rows change when they are next bound.
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.getView(R.id.v_color).setBackgroundColor(getItem(position));
        holder.itemView.setBackgroundColor(position == selectedIndex ? ContextCompat.getColor(mContext, R.color.colorAccent) : 0);
    }
}
