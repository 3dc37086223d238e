/*
 * Callbacks the launcher screen implements: go to the main screen and hide loading.
 */
package com.selvodex.cool.ui.mime.launcher;

public interface LauncherView {
    void toMain();

    void hideLoading();
}
