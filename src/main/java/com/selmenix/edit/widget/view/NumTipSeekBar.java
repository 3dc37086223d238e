/*
 * The constructor installs the one platform seek listener, which forwards each progress change to
 * the listener given to setOnProgressChangeListener unless notify is off. setProgress(int,
 * boolean) turns that flag off only for its own super call. onDraw paints the current number
 * centred over the thumb, in room the constructor adds to the top padding.
 */
package com.selmenix.edit.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/** A seekbar that shows its number above the thumb and reports each change to one listener. */
public class NumTipSeekBar extends AppCompatSeekBar {
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnProgressChangeListener listener;
    /**
     * True except while setProgress(progress, false) runs, so drags and plain setProgress calls
     * reach the listener when one is set.
     */
    private boolean notify = true;

    public interface OnProgressChangeListener {
        void onChange(int progress);
    }

    public NumTipSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipPaint.setColor(Color.WHITE);
        tipPaint.setTextAlign(Paint.Align.CENTER);
        tipPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        // Top padding grows by 1.5 times the text size: 12 sp at scaled density 2 is 24 px of
        // text, so 36 px are added.
        setPadding(getPaddingLeft(), getPaddingTop() + (int) (tipPaint.getTextSize() * 1.5f), getPaddingRight(), getPaddingBottom());
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (notify && listener != null) {
                    listener.onChange(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    /** Moves to progress, telling the listener only when notify is true. */
    @Override
    public void setProgress(int progress, boolean notify) {
        // The flag holds only while super.setProgress runs, so it mutes just the callback fired
        // inside that call and is true again afterwards.
        this.notify = notify;
        super.setProgress(progress);
        this.notify = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect thumb = getThumb().getBounds();
        // The base draws the thumb shifted by paddingLeft minus thumbOffset and by paddingTop, so
        // the text gets the same shift; subtracting descent puts the text's bottom at the thumb's
        // top.
        canvas.drawText(String.valueOf(getProgress()), getPaddingLeft() - getThumbOffset() + thumb.centerX(),
                getPaddingTop() + thumb.top - tipPaint.descent(), tipPaint);
    }
}
