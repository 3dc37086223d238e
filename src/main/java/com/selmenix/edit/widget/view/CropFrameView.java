/*
 * Draws a movable, resizable frame over its own area and exposes it through getCropRect.
 * onSizeChanged resets the frame to the full view. On touch-down, onTouchEvent picks a mode from
 * where the finger lands; each move then either shifts the frame or drags the held corner, clamped
 * so the frame stays inside the view and no side drops below minSize. onDraw dims the area outside
 * the frame and outlines it.
 */
package com.selmenix.edit.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A crop frame over the whole view: a drag near a corner resizes it, a drag inside moves it. */
public class CropFrameView extends View {
    private final RectF frame = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel distance (24 dp) within which a touch counts as on an edge.
     */
    private final float slop;
    /**
     * Shortest side allowed while resizing, 48 dp.
     */
    private final float minSize;
    /**
     * Held corner per axis: -1 for left or top, 1 for right or bottom, 0 for none.
     */
    private int edgeX;
    private int edgeY;
    private boolean moving;
    /**
     * Last touch point; each move's shift is measured from it.
     */
    private float lastX;
    private float lastY;

    public CropFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        slop = 24 * density;
        minSize = 48 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.WHITE);
    }

    /** The frame in this view's coordinates. */
    public RectF getCropRect() {
        return new RectF(frame);
    }

    /** Takes no room of its own: in a wrap_content parent it gets the size the image gives. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Any size change, the first layout included, resets the frame to the whole view and drops
        // the user's frame.
        frame.set(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Clipping with DIFFERENCE lets the dim fill cover only the area outside the frame.
        canvas.clipRect(frame, Region.Op.DIFFERENCE);
        canvas.drawColor(0x99000000);
        canvas.restore();
        canvas.drawRect(frame, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            edgeX = edge(x, frame.left, frame.right);
            edgeY = edge(y, frame.top, frame.bottom);
            boolean corner = edgeX != 0 && edgeY != 0;
            // A touch near only one edge but inside the frame moves it rather than resizing.
            moving = !corner && frame.contains(x, y);
            if (!corner && !moving) {
                // Returning false on down declines the gesture, so this view gets none of its
                // later events.
                return false;
            }
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (moving) {
                // Each offset is clamped to the room left: with frame.left at 10, a drag of -30
                // shifts it only -10.
                frame.offset(clamp(x - lastX, -frame.left, getWidth() - frame.right), clamp(y - lastY, -frame.top, getHeight() - frame.bottom));
            } else {
                if (edgeX < 0) {
                    // A dragged left edge stops minSize short of the right edge; the other three
                    // sides follow the same rule.
                    frame.left = clamp(x, 0, frame.right - minSize);
                } else {
                    frame.right = clamp(x, frame.left + minSize, getWidth());
                }
                if (edgeY < 0) {
                    frame.top = clamp(y, 0, frame.bottom - minSize);
                } else {
                    frame.bottom = clamp(y, frame.top + minSize, getHeight());
                }
            }
            invalidate();
        }
        // The point is stored on down too, so the first move is measured from where the finger
        // landed.
        lastX = x;
        lastY = y;
        return true;
    }

    /** -1 near a, 1 near b (the nearer one), 0 near neither. */
    private int edge(float p, float a, float b) {
        float da = Math.abs(p - a), db = Math.abs(p - b);
        // With slop 24 and edges at 0 and 300, p = 10 gives -1, p = 290 gives 1 and p = 150 gives
        // 0; a tie goes to a.
        return Math.min(da, db) > slop ? 0 : da <= db ? -1 : 1;
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }
}
