/*
 * Turns an inflated layout's root view into that layout's binding object. getDataBinder checks the
 * root's tag against the layout's resource name, then switches on the layout id to construct the
 * matching binding class. Only the single-root lookup is served: the multi-view overload and
 * convertBrIdToString return null, and getLayoutId returns 0.
 */
package com.selvodex.cool;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hxxj.cbcb.R;
import com.selmenix.edit.databinding.*;
import com.selvodex.cool.databinding.*;

/** Layout id to binding, as the data-binding compiler would generate it. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // The expected tag is "layout/" plus the entry name plus "_0", e.g.
        // "layout/activity_main_0" for activity_main. A missing or different tag throws before the
        // switch, so even an unlisted layout with a bad tag throws rather than getting null.
        if (!("layout/" + view.getResources().getResourceEntryName(layoutId) + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        switch (layoutId) {
            case R.layout.activity_launcher: return new ActivityLauncherBindingImpl(component, view);
            case R.layout.activity_main: return new ActivityMainBindingImpl(component, view);
            case R.layout.fra_main_01: return new FraMain01BindingImpl(component, view);
            case R.layout.fra_main_02: return new FraMain02BindingImpl(component, view);
            case R.layout.fra_main_03: return new FraMain03BindingImpl(component, view);
            case R.layout.fra_main_my: return new FraMainMyBindingImpl(component, view);
            case R.layout.activity_bitmap_show: return new ActivityBitmapShowBindingImpl(component, view);
            case R.layout.activity_wallpaper_details: return new ActivityWallpaperDetailsBindingImpl(component, view);
            case R.layout.vbv_activity_camera_a: return new VbvActivityCameraABindingImpl(component, view);
            case R.layout.vbp_activity_image_sticker: return new VbpActivityImageStickerBindingImpl(component, view);
            case R.layout.vbp_activity_image_graffiti: return new VbpActivityImageGraffitiBindingImpl(component, view);
            case R.layout.vbp_activity_image_beauty: return new VbpActivityImageBeautyBindingImpl(component, view);
            case R.layout.vbp_activity_mosaic_2: return new VbpActivityMosaic2BindingImpl(component, view);
            case R.layout.vbp_activity_picture_filter_02: return new VbpActivityPictureFilter02BindingImpl(component, view);
            case R.layout.vbp_activity_image_add_text: return new VbpActivityImageAddTextBindingImpl(component, view);
            case R.layout.vbp_activity_image_cropping: return new VbpActivityImageCroppingBindingImpl(component, view);
            // An id that isn't listed gets null, leaving the caller without a binding.
            default: return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are never bound here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
