/*
 * Robolectric tests of the first main fragment, hosted in a plain FragmentActivity. One test
 * clicks a tool button and expects PictureSelector to open; choosing the single picture listed
 * there must start PictureFilter02Activity with that picture's path. The other test refuses
 * storage permission and expects nothing to start after the system request. MediaStoreProvider is
 * registered under the media authority so that PictureSelector's queries see one PNG file written
 * by the test. The static picture field carries that file from the test to the provider, so it
 * must be set before any query runs. Native graphics mode lets Bitmap really encode the PNG.
 */
package com.selvodex.cool.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hxxj.cbcb.R;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.selmenix.edit.ui.mime.filter.PictureFilter02Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OneMainFragmentTest {
    /**
     * This field is assigned by the test before the provider is registered; query() would throw a
     * NullPointerException while it is still null.
     */
    static File picture;

    /** The device's media store, holding one picture. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets at most one row, built from the picture file. Each requested column is
         * filled from the row map, in the order of the projection.
         */
        @Override public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            Map<String, Object> row = Map.of("_id", 1L, "_data", picture.getPath(), "mime_type", "image/png", "width", 40, "height", 40,
                    "_size", picture.length(), "bucket_id", 7L, "bucket_display_name", "Camera", "_display_name", picture.getName());
            MatrixCursor cursor = new MatrixCursor(projection);
            // This paging check gives the picture only on a first page. A limit text such as
            // "limit 60 offset 60" matches the pattern and gets an empty cursor, while "limit 60
            // offset 0", a missing limit (String.valueOf gives "null") or null args all get the
            // row. This keeps later pages from repeating the picture.
            if (args == null || !String.valueOf(args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)).matches(".*offset [1-9].*")) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Any requested column the map does not name reads as 1.
                    values[i] = row.getOrDefault(projection[i], 1);
                }
                cursor.addRow(values);
            }
            return cursor;
        }
        /**
         * The selection-based overload ignores selection, arguments and sort order, and answers
         * like an unpaged query.
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) { return query(uri, projection, (Bundle) null, null); }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Writes are accepted but change nothing and report no result.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private FragmentActivity host() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, OneMainFragment.newInstance()).commitNow();
        // Idling for a full second, not only once, also runs tasks that the fragment posts with a
        // delay of up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /**
     * Polls up to 500 times. Each round advances the main looper by 50 ms and sleeps 10 ms of real
     * time so background threads can progress. At worst that is 25 s of looper time and about 5 s
     * of wall time before the final assert fails.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void buttonPicksFromMediaStoreAndOpensItsEditorWithThePath() throws Exception {
        picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            int[] noise = new java.util.Random(1).ints(40 * 40).toArray(); // over 1 KB: PictureSelector hides smaller files
            // PNG is lossless, so the quality argument of 100 has no effect; the random pixels are
            // what keep the file large.
            Bitmap.createBitmap(noise, 40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // READ_MEDIA_IMAGES: what Android 13+ grants an app targeting 29 with READ_EXTERNAL_STORAGE; PictureSelector checks it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES");
        FragmentActivity activity = host();
        activity.findViewById(R.id.iv_01).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), pick.getComponent().getClassName());

        // Robolectric records started activities but does not launch them, so the picker is built
        // by hand from the captured intent.
        Activity selector = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, pick).setup().get();
        RecyclerView grid = selector.findViewById(com.luck.picture.lib.R.id.recycler);
        // Loading happens off the main thread, so the wait needs both the single adapter item and
        // a bound view holder before its check button can be clicked.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1 && grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        selector.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        // The result reaches the host asynchronously. Peeking leaves the intent queued for the
        // getNextStartedActivity call that follows.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureFilter02Activity.class.getName(), editor.getComponent().getClassName());
        assertEquals(picture.getPath(), editor.getStringExtra("INTENT_KEY_IMG_PATH"));
    }

    @Test
    public void refusedStoragePermissionOpensNothing() {
        FragmentActivity activity = host();
        activity.findViewById(R.id.iv_07).performClick();
        // iv_07 first shows an explanation dialog, and only its positive button triggers the
        // system permission request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // Null shows that, after the request intent was taken above, the denial started no picker.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
