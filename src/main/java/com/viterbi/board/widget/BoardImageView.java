/*
 * Declares an image view that adds nothing to AppCompatImageView; its two constructors let it be
 * created from code or inflated from a layout.
 */
package com.viterbi.board.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The picture under a drawing board. */
public class BoardImageView extends AppCompatImageView {
    public BoardImageView(Context context) {
        super(context);
    }

    public BoardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
