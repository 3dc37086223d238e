package com.selvodex.cool.ui.mime.wallpaper;

import java.io.InputStream;

/** The wallpaper details' view. */
public interface I1I {
    /** The image's bytes, or null when they could not be fetched. */
    void getBitmapSuccess(InputStream input);

    void hideLoading();
}
