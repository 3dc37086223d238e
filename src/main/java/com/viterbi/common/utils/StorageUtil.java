package com.viterbi.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The app's picture folders, saving bitmaps into them and adding files to the gallery. */
public class StorageUtil {

    public static String getDirPath(Context context, String name) {
        // This is the app-specific external pictures folder, which needs no storage permission.
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        // The result is ignored. An existing folder is fine, and a failure shows up when writing.
        dir.mkdirs();
        return dir.getPath();
    }

    /** Saves bitmap as dir/name (PNG when name ends in .png, else JPEG); returns its path, or "" on failure. */
    public static String saveBitmap(Context context, Bitmap bitmap, String dir, String name, boolean addToGallery) {
        // The name is used as given, so an existing file with that name is overwritten.
        String path = new File(getDirPath(context, dir), name).getPath();
        if (!writeBitmap(bitmap, path)) {
            return "";
        }
        if (addToGallery) {
            scanMediaFile(context, path);
        }
        return path;
    }

    /** Writes bitmap to path, as PNG when it ends in .png, else JPEG; false when there is no bitmap or it can't be written. */
    public static boolean writeBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality 100 matters only for JPEG, since PNG ignores it. The suffix check ignores
            // case, so .PNG also gives PNG.
            return bitmap.compress(path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void scanMediaFile(Context context, String path) {
        // The scan runs asynchronously with no callback, so the caller doesn't learn when it
        // finishes.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
