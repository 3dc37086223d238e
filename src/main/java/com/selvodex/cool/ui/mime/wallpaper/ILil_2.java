package com.selvodex.cool.ui.mime.wallpaper;

/** The wallpaper details' presenter. */
public interface ILil_2 {
    /** Fetches the image at url; the view gets it as a stream. */
    void I丨L(String url);
}
