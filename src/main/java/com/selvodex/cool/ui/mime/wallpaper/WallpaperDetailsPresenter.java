package com.selvodex.cool.ui.mime.wallpaper;

/** The wallpaper details' presenter. */
public interface WallpaperDetailsPresenter {
    /** Fetches the image at url; the view gets it as a stream. */
    void getBitmap(String url);
}
