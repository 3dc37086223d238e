/* Stand-in for the flying-sticker library's DrawableSticker: a drawable placed at a rectangle of its StickerView. */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class DrawableSticker {
    final Drawable drawable;
    final RectF bounds = new RectF();

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Unlike the library, never rotated or flipped.
     */
    void draw(Canvas canvas) {
        drawable.setBounds(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom));
        drawable.draw(canvas);
    }
}
