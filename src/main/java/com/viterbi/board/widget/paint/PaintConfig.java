/*
 * Static stroke width, shared by every board, read on each refreshPaint.
 */
package com.viterbi.board.widget.paint;

public class PaintConfig {
    public static float paintWidth = 10f;
}
