package com.viterbi.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** An empty view as tall as the status bar, so content below it is not covered. */
public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(this);
        // Height is zero while insets are unknown, such as before the view is attached.
        int height = insets == null ? 0 : insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        // The height ignores the parent's height spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
