package com.selvodex.cool.ui.mime.main;

/** The wallpaper list's presenter. */
public interface WallpaperListPresenter {
    /** Fetches the wallpapers of the category from the wallpaper server. */
    void getWallpaper();
}
