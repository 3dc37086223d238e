/*
 * Checks the mosaic editor: a stroke painted across a grey 400 x 400 image and then partly erased
 * must leave the mosaic pattern in the saved image only where it was not erased. Pixels of the
 * saved file are compared with a capture of the editor's container taken before painting, so the
 * saved image is expected to share the container's coordinates.
 */
package com.selmenix.edit.ui.mime.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.selmenix.edit.R;
import com.selmenix.edit.util.ViewBitmapCapture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Mosaic2ActivityTest {

    static void drag(View v, float y, float x0, float x1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        // Moves every 10 px from x0 while not past x1, so 20..220 sends 21 moves; all events carry
        // the same time.
        for (float x = x0; x <= x1; x += 10) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y, 0));
    }

    static void assertNear(int expected, int actual) {
        int d = Math.max(Math.abs(Color.red(expected) - Color.red(actual)), Math.max(
                Math.abs(Color.green(expected) - Color.green(actual)), Math.abs(Color.blue(expected) - Color.blue(actual))));
        // Passes when the largest channel difference is under 16; alpha is ignored.
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual), d < 16);
    }

    @Test
    public void paintedMosaicStaysWhereNotErasedInSavedImage() throws Exception {
        File src = new File(RuntimeEnvironment.getApplication().getCacheDir(), "src.png");
        Bitmap gray = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        gray.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(src)) {
            gray.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Mosaic2Activity.class)
                .putExtra(Mosaic2Activity.INTENT_KEY_IMG_PATH, src.getPath());
        Activity a = Robolectric.buildActivity(Mosaic2Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Captured before any stroke, as the reference for places that must stay unchanged.
        Bitmap before = ViewBitmapCapture.capture(a.findViewById(R.id.container));
        View paint = a.findViewById(R.id.paint_view);

        // Paints along y = 50 from x = 20 to 220.
        drag(paint, 50, 20, 220);
        a.findViewById(R.id.rb_eraser).performClick();
        // Erases along the same line from x = 140 to 240, which leaves 20..140 painted.
        drag(paint, 50, 140, 240);
        a.findViewById(R.id.iv_title_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(a).getResultIntent().getStringExtra("image"));
        // The corner pixel of the mosaic resource serves as the expected pattern colour.
        int pattern = BitmapFactory.decodeResource(a.getResources(), R.mipmap.vbp_ic_mosaic_1).getPixel(0, 0);
        // Guards the next check: the pattern must differ from the untouched image at that point.
        assertTrue(before.getPixel(80, 50) != pattern);
        assertNear(pattern, saved.getPixel(80, 50));
        // x = 180 was painted and then erased, so it must match the original; (80, 90) lies 40 px
        // below the stroke and must be untouched.
        assertNear(before.getPixel(180, 50), saved.getPixel(180, 50));
        assertNear(before.getPixel(80, 90), saved.getPixel(80, 90));
    }
}
