/*
 * Keeps a static reference to itself and, through lifecycle callbacks, a list of each activity
 * created and not yet destroyed, which exitApp finishes in one pass. SDK setup runs at startup
 * only when the saved agreement flag is set; otherwise initSdk is left for a later call.
 */
package com.viterbi.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.viterbi.common.utils.AgreementUtils;

import java.util.ArrayList;
import java.util.List;

/** Keeps the open activities so the app can close them all, and starts the SDKs once the user agreed. */
public class VTBApplication extends Application {
    private static VTBApplication instance;
    private final List<Activity> activities = new ArrayList<>();

    public static VTBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line runs.
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) { activities.add(a); }
            @Override
            public void onActivityDestroyed(Activity a) { activities.remove(a); }
            @Override
            public void onActivityStarted(Activity a) { }
            @Override
            public void onActivityResumed(Activity a) { }
            @Override
            public void onActivityPaused(Activity a) { }
            @Override
            public void onActivityStopped(Activity a) { }
            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
        if (AgreementUtils.isAgreed(this)) {
            initSdk();
        }
    }

    public void initSdk() {
        Utils.init(this);
    }

    public void exitApp() {
        // Looping over a copy keeps removals by onActivityDestroyed from changing the list while
        // it is walked.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
