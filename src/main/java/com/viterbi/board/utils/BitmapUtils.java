package com.viterbi.board.utils;

import android.graphics.Bitmap;

import com.viterbi.common.utils.StorageUtil;

public class BitmapUtils {

    /** Writes bitmap to path (a .png path gives a PNG); false when there is no bitmap or it can't be written. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        return StorageUtil.writeBitmap(bitmap, path);
    }
}
