/*
 * Stand-in for the maker's ad SDK, which can't be had here: no ad is ever shown; init and the splash
 * complete at once, and the personalised-ads choice is kept in preferences.
 */
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public interface InitListener {
        void onComplete();
    }

    public interface SplashListener {
        void onFinish();
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String channel, InitListener listener) {
        listener.onComplete();
    }

    public void showSplash(Activity activity, ViewGroup container, SplashListener listener) {
        listener.onFinish();
    }

    public boolean isSplashShowing() {
        return false;
    }

    public void loadAds(Activity activity) {
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }

    public void showPageAd(Activity activity, AdPage page) {
    }

    public boolean isPersonalizedEnabled(Context context) {
        return context.getSharedPreferences("ads", Context.MODE_PRIVATE).getBoolean("personalized", true);
    }

    public void setPersonalizedEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("ads", Context.MODE_PRIVATE).edit().putBoolean("personalized", enabled).apply();
    }
}
