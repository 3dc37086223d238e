package com.selvodex.cool.ui.mime.main;

/** The wallpaper list's presenter. */
public interface IL1Iii_2 {
    /** Fetches the wallpapers of the category from the wallpaper server. */
    void IL1Iii();
}
