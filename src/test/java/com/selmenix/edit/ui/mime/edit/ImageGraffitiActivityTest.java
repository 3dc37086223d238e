/*
 * Checks the drawing editor's seekbar, which the paint and eraser tools share, and its colour
 * strip. Switching tools must show and keep each tool's own width, and a stroke drawn after
 * picking a colour must appear in that colour in the saved image.
 */
package com.selmenix.edit.ui.mime.edit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.edit.R;
import com.selmenix.edit.widget.view.NumTipSeekBar;
import com.viterbi.board.widget.DrawingBoardView;
import com.viterbi.board.widget.paint.PaintConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageGraffitiActivityTest {
    /**
     * PaintConfig.paintWidth is static and the first test changes it, so the value held when this
     * test instance is made is kept and put back in tearDown.
     */
    private final float defaultWidth = PaintConfig.paintWidth;

    @After
    public void tearDown() {
        PaintConfig.paintWidth = defaultWidth;
    }

    private Activity start() {
        // Started without an image path extra.
        Activity a = Robolectric.buildActivity(ImageGraffitiActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void toolSwitchKeepsEachToolsWidth() {
        Activity a = start();
        NumTipSeekBar seekbar = a.findViewById(R.id.seekbar);
        DrawingBoardView board = a.findViewById(R.id.board_view);
        seekbar.setProgress(25);
        a.findViewById(R.id.rb_eraser).performClick();
        // After switching to the eraser, the seekbar must show the board's eraser width.
        int eraser = board.getEraserWidth();
        assertEquals(eraser, seekbar.getProgress());
        seekbar.setProgress(eraser + 20);
        // Back on the paint tool, the seekbar and PaintConfig return to 25 while the eraser keeps
        // its own width plus 20.
        a.findViewById(R.id.rb_paint).performClick();
        assertEquals(25, seekbar.getProgress());
        assertEquals(25f, PaintConfig.paintWidth, 0f);
        assertEquals(eraser + 20, board.getEraserWidth());
    }

    @Test
    public void pickedColourIsTheStrokeColourInSavedImage() {
        Activity a = start();
        RecyclerView colors = a.findViewById(R.id.rv_paint_color);
        colors.findViewHolderForAdapterPosition(3).itemView.performClick();
        View board = a.findViewById(R.id.board_view);
        // Both events share one time; the stroke runs along y = 50 from x = 20 to 200 with no UP
        // event, passing through the checked pixel (100, 50).
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 50, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, 50, 0));
        a.findViewById(R.id.iv_title_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        String path = shadowOf(a).getResultIntent().getStringExtra("image");
        // The saved pixel must exactly equal the colour expected for strip position 3.
        assertEquals(0xff0e67a7, BitmapFactory.decodeFile(path).getPixel(100, 50));
    }
}
