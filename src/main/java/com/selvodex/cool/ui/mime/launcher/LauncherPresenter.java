/*
 * Declares the single step that starts the launch sequence.
 */
package com.selvodex.cool.ui.mime.launcher;

public interface LauncherPresenter {
    void initLaunch();
}
