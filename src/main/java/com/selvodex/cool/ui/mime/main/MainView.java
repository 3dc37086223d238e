/*
 * Callbacks the main screen implements for wallpaper results, the loading state and network state
 * changes.
 */
package com.selvodex.cool.ui.mime.main;

import com.selvodex.cool.entitys.WallpaperEntity;

import java.util.List;

public interface MainView {
    void getWallpaperSuccess(List<WallpaperEntity> data);

    void hideLoading();

    void networkstateChange(boolean state);
}
