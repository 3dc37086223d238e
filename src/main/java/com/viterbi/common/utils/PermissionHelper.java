/*
 * Returns at once with true when each permission is already granted; otherwise shows an
 * explanation dialog and, on confirm, registers a one-off result launcher, launches the system
 * request and reports true only if every permission came back granted. Declining or canceling the
 * dialog reports false. requestFromFragment just forwards to the host activity.
 */
package com.viterbi.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Map;

/**
 * Asks for permissions that are not granted yet, first explaining why in a dialog; the callback hears
 * whether all of them were granted.
 */
public class PermissionHelper {
    /**
     * Counter that gives each registered launcher a distinct registry key, e.g. permission_0, then
     * permission_1.
     */
    private static int requestSeq;

    public interface PermissionCallback {
        void onResult(boolean isAllGranted);
    }

    /**
     * With no permissions given the loop is skipped and the result is true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestFromFragment(Fragment fragment, boolean showDialog, boolean cancelable, String title, String message,
                                           boolean showExplain, Map<String, String> explain, PermissionCallback callback, String... permissions) {
        requestFromActivity(fragment.requireActivity(), showDialog, cancelable, title, message, showExplain, explain, callback, permissions);
    }

    public static void requestFromActivity(Context context, boolean showDialog, boolean cancelable, String title, String message,
                                           boolean showExplain, Map<String, String> explain, PermissionCallback callback, String... permissions) {
        if (hasPermissions(context, permissions)) {
            callback.onResult(true);
            return;
        }
        // The cast requires context to be a ComponentActivity; the FragmentActivity from
        // requestFromFragment's requireActivity is one.
        ComponentActivity activity = (ComponentActivity) context;
        Runnable request = () -> {
            // The one-slot array lets the result callback reach the launcher, which is assigned
            // only after register returns; the callback unregisters it after its single use.
            ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> l = activity.getActivityResultRegistry().register("permission_" + requestSeq++,
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher[0].unregister();
                        // An empty result map, as when the request is interrupted, counts as not
                        // granted.
                        callback.onResult(!result.isEmpty() && !result.containsValue(false));
                    });
            launcher[0] = l;
            l.launch(permissions);
        };
        StringBuilder text = new StringBuilder(message);
        // Example: permissions CAMERA and RECORD_AUDIO with only CAMERA in explain give the
        // message, a blank line, then the camera text.
        if (showExplain && explain != null) {
            for (String permission : permissions) {
                if (explain.containsKey(permission)) {
                    text.append("\n\n").append(explain.get(permission));
                }
            }
        }
        new AlertDialog.Builder(context).setTitle(title).setMessage(text).setCancelable(cancelable)
                .setPositiveButton("确定", (d, w) -> request.run())
                .setNegativeButton("取消", (d, w) -> callback.onResult(false))
                .setOnCancelListener(d -> callback.onResult(false))
                .show();
    }
}
