/*
 * Keeps a source bitmap, three settings and one matrix per effect. Each handleImage call rebuilds
 * only the matrix named by type, chains all three stored matrices, and draws the untouched source
 * through them into a new bitmap, so results never compound. A value changed through a setter
 * takes effect only when handleImage is next called with that type. An unknown type just redraws
 * with the stored matrices.
 */
package com.selmenix.edit.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/** Brightness, contrast and saturation of a bitmap, each 0..255 with 127 leaving the image as it is. */
public class PhotoEnhance {
    public static final int ENHANCE_BRIGHTNESS = 0;
    public static final int ENHANCE_CONTRAST = 1;
    public static final int ENHANCE_SATURATION = 2;

    private final Bitmap bitmap;
    private float brightness = 127, contrast = 127, saturation = 127;
    /**
     * Each matrix starts as identity, so an effect never rebuilt leaves colours unchanged.
     */
    private final ColorMatrix brightnessMatrix = new ColorMatrix();
    private final ColorMatrix contrastMatrix = new ColorMatrix();
    private final ColorMatrix saturationMatrix = new ColorMatrix();

    public PhotoEnhance(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public float getBrightness() { return brightness; }
    public void setBrightness(float brightness) { this.brightness = brightness; }
    public float getContrast() { return contrast; }
    public void setContrast(float contrast) { this.contrast = contrast; }
    public float getSaturation() { return saturation; }
    public void setSaturation(float saturation) { this.saturation = saturation; }

    /** Rebuilds the matrix of the given type from its setting and returns the source with all three applied. */
    public Bitmap handleImage(int type) {
        switch (type) {
            case ENHANCE_BRIGHTNESS:
                // The offset is added to R, G and B in 0..255 units: brightness 200 adds 73, and 0
                // subtracts 127.
                float b = brightness - 127;
                brightnessMatrix.set(new float[]{1, 0, 0, 0, b, 0, 1, 0, 0, b, 0, 0, 1, 0, b, 0, 0, 0, 1, 0});
                break;
            case ENHANCE_CONTRAST:
                // Scales about mid-grey: contrast 254 gives c = 2 and t = -128, so a channel of
                // 100 becomes 72 while 128 stays 128.
                float c = contrast / 127f, t = 128 * (1 - c);
                contrastMatrix.set(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0});
                break;
            case ENHANCE_SATURATION:
                // 0 gives grey, 127 keeps colours, and 254 doubles saturation.
                saturationMatrix.setSaturation(saturation / 127f);
                break;
        }
        ColorMatrix all = new ColorMatrix(brightnessMatrix);
        // postConcat applies the given matrix after the current one, so the order is brightness,
        // then contrast, then saturation.
        all.postConcat(contrastMatrix);
        all.postConcat(saturationMatrix);
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(all));
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        return out;
    }
}
