/*
 * Keeps a full-size transparent bitmap as a drawing layer, paints touch strokes onto it with one
 * shared Paint, and draws only that layer in onDraw, so whatever lies behind the view shows
 * through unpainted and erased areas. The layer is made in onSizeChanged, touches draw into it
 * through layerCanvas, and invalidate makes onDraw copy it to the screen. Setters store values,
 * and refreshPaint turns them into the Paint's color, width and transfer mode.
 */
package com.viterbi.board.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.viterbi.board.widget.paint.PaintConfig;

/** A transparent board: touch draws strokes on its own layer over what lies below; the eraser clears that layer. */
public class DrawingBoardView extends View {
    public static final int TYPE_PAINT = 123;
    public static final int TYPE_ERASER = 127;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Bitmap layer;
    private Canvas layerCanvas;
    private float lastX, lastY;
    private int drawType = TYPE_PAINT;
    private int eraserWidth = 30;
    private int paintModel;
    private int paintColor = Color.RED;

    public DrawingBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        refreshPaint();
    }

    /**
     * Only stores the type; the Paint keeps drawing the old way until refreshPaint is called.
     */
    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }

    public void refreshPaint() {
        boolean erase = drawType == TYPE_ERASER;
        // CLEAR makes drawn pixels fully transparent in the layer, so the eraser uncovers what
        // lies behind the view; null restores normal drawing.
        paint.setXfermode(erase ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
        paint.setColor(paintColor);
        paint.setStrokeWidth(erase ? eraserWidth : paintWidth());
    }

    protected float paintWidth() {
        return PaintConfig.paintWidth;
    }

    public int getEraserWidth() {
        return eraserWidth;
    }

    public void setEraserWidth(int eraserWidth) {
        this.eraserWidth = eraserWidth;
    }

    public int getPaintModel() {
        return paintModel;
    }

    public void setPaintModel(int paintModel) {
        this.paintModel = paintModel;
        refreshPaint();
    }

    public void setPaintColor(int color) {
        paintColor = color;
        refreshPaint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // A new blank layer replaces any earlier one, so strokes drawn before a size change
            // are not kept.
            layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layer);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layer != null) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layerCanvas == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            // Handling ACTION_DOWN and returning true is what keeps the later MOVE events coming;
            // a tap alone leaves a single dot.
            case MotionEvent.ACTION_DOWN:
                layerCanvas.drawPoint(x, y, paint);
                break;
            case MotionEvent.ACTION_MOVE:
                layerCanvas.drawLine(lastX, lastY, x, y, paint);
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
