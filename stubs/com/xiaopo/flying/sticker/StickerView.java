/*
 * Stand-in for the flying-sticker library's StickerView: draws its stickers over its children; a sticker can be
 * dragged, and while icons are shown the current one is framed.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    private final List<DrawableSticker> stickers = new ArrayList<>();
    private final Paint framePaint = new Paint();
    private DrawableSticker current;
    private boolean showIcons;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    /** Adds the sticker centred, at its own size but at most half of the view's, and makes it the current one. */
    public void addSticker(DrawableSticker sticker) {
        float w = Math.max(1, sticker.drawable.getIntrinsicWidth()), h = Math.max(1, sticker.drawable.getIntrinsicHeight());
        float scale = Math.min(1, Math.min(getWidth() / 2f / w, getHeight() / 2f / h));
        if (scale <= 0) {
            scale = 1;
        }
        w *= scale;
        h *= scale;
        sticker.bounds.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (DrawableSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // Only a frame is drawn here, whereas the library draws its icon bitmaps at the current
        // sticker's corners when icons are shown.
        if (showIcons && current != null) {
            canvas.drawRect(current.bounds, framePaint);
        }
    }

    /**
     * Only a one-finger drag is handled here, whereas the library's StickerView also lets stickers
     * be zoomed and rotated by gesture and through its icons.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = null;
                for (int i = stickers.size() - 1; i >= 0 && current == null; i--) {
                    if (stickers.get(i).bounds.contains(x, y)) {
                        current = stickers.remove(i);
                        stickers.add(current);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.bounds.offset(x - lastX, y - lastY);
                    invalidate();
                }
                break;
        }
        lastX = x;
        lastY = y;
        return current != null || super.onTouchEvent(event);
    }
}
