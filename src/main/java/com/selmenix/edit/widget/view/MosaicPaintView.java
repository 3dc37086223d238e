/*
 * Extends the library drawing board. setPencilShader puts on the pencil paint a shader that tiles
 * a drawable in both directions, so strokes paint that pattern. paintWidth returns pencilSize as
 * the pencil's width. Each size or eraser setter changes its value and then calls refreshPaint.
 */
package com.selmenix.edit.widget.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.viterbi.board.widget.DrawingBoardView;

/** A drawing board whose pencil paints a tiled pattern, with its own pencil size. */
public class MosaicPaintView extends DrawingBoardView {
    private int pencilSize = 20;

    public MosaicPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPencilShader(int drawableId) {
        paint.setShader(new BitmapShader(BitmapFactory.decodeResource(getResources(), drawableId), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    public void setPencilSize(int size) {
        pencilSize = size;
        refreshPaint();
    }

    @Override
    protected float paintWidth() {
        return pencilSize;
    }

    public void setEraserEnable(boolean enable) {
        setDrawType(enable ? TYPE_ERASER : TYPE_PAINT);
        refreshPaint();
    }

    public void setEraserSize(int size) {
        setEraserWidth(size);
        refreshPaint();
    }
}
