/* Stand-in for the image-edit library's native PhotoProcessing: plain colour-matrix filters, in the order of R.array.filters. */
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class PhotoProcessing {
    /**
     * These colour matrices only imitate the library's filters, which it runs in native code.
     */
    private static final float[][] FILTERS = {
            null,
            {.299f, .587f, .114f, 0, 0, .299f, .587f, .114f, 0, 0, .299f, .587f, .114f, 0, 0, 0, 0, 0, 1, 0},
            {.393f, .769f, .189f, 0, 0, .349f, .686f, .168f, 0, 0, .272f, .534f, .131f, 0, 0, 0, 0, 0, 1, 0},
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0},
            {1.1f, 0, 0, 0, 20, 0, 1, 0, 0, 5, 0, 0, .85f, 0, -10, 0, 0, 0, 1, 0},
            {.85f, 0, 0, 0, -10, 0, 1, 0, 0, 5, 0, 0, 1.1f, 0, 20, 0, 0, 0, 1, 0},
            {1, 0, 0, 0, 50, 0, 1, 0, 0, 50, 0, 0, 1, 0, 50, 0, 0, 0, 1, 0},
            {1.5f, 0, 0, 0, -64, 0, 1.5f, 0, 0, -64, 0, 0, 1.5f, 0, -64, 0, 0, 0, 1, 0},
    };

    /** Filter i of R.array.filters applied to bitmap; 0 (the original) and unknown indices return it unchanged. */
    public static Bitmap filterPhoto(Bitmap bitmap, int i) {
        if (i <= 0 || i >= FILTERS.length) {
            return bitmap;
        }
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(FILTERS[i])));
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        return out;
    }
}
