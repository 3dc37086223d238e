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
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        dir.mkdirs();
        return dir.getPath();
    }

    /** Saves bitmap as dir/name (PNG when name ends in .png, else JPEG); returns its path, or "" on failure. */
    public static String saveBitmap(Context context, Bitmap bitmap, String dir, String name, boolean addToGallery) {
        if (bitmap == null) {
            return "";
        }
        File file = new File(getDirPath(context, dir), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            boolean png = name.toLowerCase().endsWith(".png");
            if (!bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out)) {
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        if (addToGallery) {
            scanMediaFile(context, file.getPath());
        }
        return file.getPath();
    }

    public static void scanMediaFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
