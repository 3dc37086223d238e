package com.selvodex.cool.common;

import android.content.Context;

import com.hxxj.cbcb.R;
import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;
import com.selvodex.cool.entitys.FilterEntity;

import java.util.ArrayList;
import java.util.List;

/** The camera's filter strip: one row per cameraview filter, NONE first; a row's key is the Filters name. */
public class FilterHelper {

    public static List<FilterEntity> buildFilterList(Context context) {
        String[] names = context.getResources().getStringArray(R.array.vbv_filter_names);
        List<FilterEntity> list = new ArrayList<>();
        for (Filters f : Filters.values()) {
            // Names are indexed by ordinal. The string array needs at least one entry per Filters
            // value, in enum order, or this throws.
            list.add(new FilterEntity(f == Filters.NONE ? R.mipmap.vbv_ic_filter_none : R.mipmap.vbv_ic_filter, names[f.ordinal()], f.name()));
        }
        return list;
    }

    public static Filter createFilter(String key) {
        // valueOf throws for a key that is not a Filters name. Keys from buildFilterList always
        // match.
        return Filters.valueOf(key).newInstance();
    }
}
