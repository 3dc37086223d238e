/*
 * Binds each Bitmap item into a preview image and labels it by position from a separate filters
 * array, shading the label of the selected row. Names and bitmaps are set independently, so their
 * lengths need not match.
 */
package com.selmenix.edit.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selmenix.edit.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/** Filter previews (the items) with their names; the selected one is highlighted. */
public class FilterAdapter extends BaseRecylerAdapter<Bitmap> {
    private String[] filters = new String[0];
    /**
     * Defaults to 0, so the first row is highlighted until another index is set.
     */
    private int selectedIndex;

    public FilterAdapter(Context context, List<Bitmap> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void setFilters(String[] filters) {
        this.filters = filters;
    }

    public String getFilters(int i) {
        // Throws ArrayIndexOutOfBoundsException when i is outside the names array.
        return filters[i];
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ((ImageView) holder.getView(R.id.iv_filter)).setImageBitmap(getItem(position));
        TextView name = holder.getView(R.id.tv_filter);
        // Positions past the names array get an empty label rather than an exception; for example,
        // position 5 with 3 names shows "".
        name.setText(position < filters.length ? filters[position] : "");
        name.setBackgroundColor(position == selectedIndex ? ContextCompat.getColor(mContext, R.color.vbp_item_selected) : Color.TRANSPARENT);
    }
}
