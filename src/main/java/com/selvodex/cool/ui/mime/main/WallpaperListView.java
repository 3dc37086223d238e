package com.selvodex.cool.ui.mime.main;

import com.selvodex.cool.entitys.WallpaperEntity;

import java.util.List;

/** The wallpaper list's view. */
public interface WallpaperListView {
    /** The fetched wallpapers, or null when the fetch failed. */
    void getWallpaperSuccess(List<WallpaperEntity> list);

    /**
     * Called on every fetch result, before getWallpaperSuccess.
     */
    void hideLoading();
}
