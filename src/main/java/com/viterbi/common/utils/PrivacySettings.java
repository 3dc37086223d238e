package com.viterbi.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens the system settings screen of this app, where its permissions can be changed. */
public class PrivacySettings {
    private final Activity activity;

    public PrivacySettings(Activity activity) {
        this.activity = activity;
    }

    public void open() {
        // The package uri selects this app's page in the system settings.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
