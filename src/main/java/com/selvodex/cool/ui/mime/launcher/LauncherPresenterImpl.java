/*
 * Starting the launch asks the view to go to the main screen at once, with nothing loaded first.
 */
package com.selvodex.cool.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public class LauncherPresenterImpl extends BasePresenter<LauncherView> implements LauncherPresenter {

    public LauncherPresenterImpl(LauncherView view) {
        super(view);
    }

    @Override
    public void initLaunch() {
        view.toMain();
    }
}
