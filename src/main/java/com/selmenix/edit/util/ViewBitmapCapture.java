package com.selmenix.edit.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ViewBitmapCapture {

    /** Draws the view as laid out into a new bitmap; null when it has no size yet. */
    public static Bitmap capture(View view) {
        // Before the first layout the size is 0, and createBitmap would throw on a zero size.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
