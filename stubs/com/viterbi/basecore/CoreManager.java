/* Stand-in for the maker's ad SDK (see AdManager): the gate before an action always lets it proceed. */
package com.viterbi.basecore;

import android.app.Activity;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public interface OnCheckListener {
        void onPass();
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
    }

    public void runWithCheck(Activity activity, OnCheckListener listener) {
        listener.onPass();
    }
}
