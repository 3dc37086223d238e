package com.selvodex.cool.ui.mime.wallpaper;

import java.io.InputStream;

/** The wallpaper details' view. */
public interface WallpaperDetailsView {
    /** The image's bytes, or null when they could not be fetched. */
    void getBitmapSuccess(InputStream input);

    /**
     * Called before getBitmapSuccess every time, whether or not the fetch worked.
     */
    void hideLoading();
}
