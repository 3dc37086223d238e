/*
 * Keeps the bubble's rectangle, box, in this view's coordinates. relayout sizes box from the
 * text's StaticLayout plus padding. onDraw paints the drawable, text and edit decorations inside
 * it, and onTouchEvent hit-tests it to move it or report through OperationListener. The listener
 * is called without null checks.
 */
package com.selvodex.cool.widget.view.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

/**
 * A text on a bubble background, drawn at its own position inside this (usually full-size) view.
 * Drag moves it; a tap toggles edit mode, a tap in edit mode asks for editing; in edit mode the
 * red dot at the top right deletes it and a touch elsewhere leaves edit mode. Touches outside the
 * bubble pass on to the views below.
 */
public class BubbleTextView extends View {

    public interface OperationListener {
        void onDelete();

        void onBringToFront(BubbleTextView view);

        void onEditToggle(BubbleTextView view);

        void onEditRequested(BubbleTextView view);
    }

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    /**
     * pad is the gap between the text and the box edge, and dot is the delete dot's radius; both
     * are 10 dp. slop is how far a finger must travel before a touch counts as a drag.
     */
    private final int pad, dot, slop;
    private String text = "";
    private StaticLayout textLayout;
    private Drawable bubble;
    private OperationListener listener;
    /**
     * placed turns true once box has been positioned with a known width. moved records whether the
     * current gesture has passed slop.
     */
    private boolean inEdit, placed, moved;
    private float downX, downY, lastX, lastY;

    public BubbleTextView(Context context, int textColor, int bubbleId) {
        super(context);
        setId(bubbleId);
        float d = getResources().getDisplayMetrics().density;
        pad = (int) (10 * d);
        dot = (int) (10 * d);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setColor(textColor);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * d);
        framePaint.setColor(Color.WHITE);
        dotPaint.setColor(Color.RED);
        // With no size yet, this first layout uses the screen width and centres the box on (0, 0).
        // onSizeChanged later recentres it.
        relayout();
    }

    public void setText(String text) {
        this.text = text;
        relayout();
    }

    public String getText() {
        return text;
    }

    public void setImageResource(int resId) {
        bubble = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    public boolean getInEdit() {
        return inEdit;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /** Lays the text out at most 4/5 of the view wide, keeping the bubble's centre (the view's centre at first). */
    private void relayout() {
        // Example: a view 1080 px wide at density 3 gives pad 30 and max 1080 * 4 / 5 - 60 = 804.
        // A line wanting 500 px stays 500, and longer text wraps at 804.
        int max = (getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels) * 4 / 5 - 2 * pad;
        int w = (int) Math.min(max, Math.ceil(Layout.getDesiredWidth(text, textPaint)));
        // Kept at least 1, so empty text, or a view too narrow for max to be positive, still gets
        // a layout.
        textLayout = new StaticLayout(text, textPaint, Math.max(w, 1), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        float cx = placed ? box.centerX() : getWidth() / 2f, cy = placed ? box.centerY() : getHeight() / 2f;
        float hw = textLayout.getWidth() / 2f + pad, hh = textLayout.getHeight() / 2f + pad;
        box.set(cx - hw, cy - hh, cx + hw, cy + hh);
        // Only the first relayout with a real width centres the box in the view. Later ones, such
        // as after setText, keep its current centre.
        placed = getWidth() > 0;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        relayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bubble != null) {
            bubble.setBounds((int) box.left, (int) box.top, (int) box.right, (int) box.bottom);
            bubble.draw(canvas);
        }
        canvas.save();
        canvas.translate(box.left + pad, box.top + pad);
        textLayout.draw(canvas);
        canvas.restore();
        if (inEdit) {
            canvas.drawRect(box, framePaint);
            // The dot sits on the box's top-right corner, and the white cross spans half its
            // radius each way.
            canvas.drawCircle(box.right, box.top, dot, dotPaint);
            float k = dot / 2f;
            canvas.drawLine(box.right - k, box.top - k, box.right + k, box.top + k, framePaint);
            canvas.drawLine(box.right - k, box.top + k, box.right + k, box.top - k, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Checked first because the dot reaches outside the box. The hit radius is twice
                // the drawn one, 20 dp.
                if (inEdit && Math.hypot(x - box.right, y - box.top) <= dot * 2) {
                    listener.onDelete();
                    return true;
                }
                if (!box.contains(x, y)) {
                    if (inEdit) {
                        listener.onEditToggle(this);
                    }
                    // Returning false lets the touch reach the views below, and this view receives
                    // no more events of the gesture.
                    return false;
                }
                bringToFront();
                listener.onBringToFront(this);
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The box follows every move, even below slop. Slop only decides whether the
                // release counts as a tap.
                box.offset(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                // The or keeps moved true once it is set, even if the finger comes back near the
                // start.
                moved |= Math.hypot(x - downX, y - downY) > slop;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    if (inEdit) {
                        listener.onEditRequested(this);
                    } else {
                        listener.onEditToggle(this);
                    }
                }
                return true;
            // Other actions, including a cancel, are consumed without reporting a tap.
            default:
                return true;
        }
    }
}
