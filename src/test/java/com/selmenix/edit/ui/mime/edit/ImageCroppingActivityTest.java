/*
 * Tests that the crop editor saves exactly the framed part of the source pixels at full
 * resolution. It also provides the static helpers that the add-text test shares: a three-event
 * drag, a save through the toolbar and confirm dialog that returns the saved path, and an intent
 * carrying a bitmap written as PNG.
 */
package com.selmenix.edit.ui.mime.edit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.selmenix.edit.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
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
public class ImageCroppingActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Sends DOWN, one MOVE straight to the end point and UP there, at 0, 10 and 20 ms, so the view
     * sees a single jump with no points in between.
     */
    static void drag(View v, float x0, float y0, float x1, float y1) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /**
     * Clicks the toolbar action, confirms the dialog, requires RESULT_OK and returns the path
     * under the image extra.
     */
    static String saveAndGetResult(Activity a) {
        a.findViewById(R.id.iv_title_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent().getStringExtra("image");
    }

    /**
     * The PNG is written and closed before the intent is built, so the file is complete when the
     * activity reads it.
     */
    static Intent intentFor(Class<?> cls, Bitmap src, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            src.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("INTENT_KEY_IMG_PATH", file.getPath());
    }

    @Test
    public void savesExactlyTheFramedPartOfTheSourcePixels() throws Exception {
        Bitmap src = Bitmap.createBitmap(576, 288, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(src);
        Paint p = new Paint();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        for (int i = 0; i < 4; i++) {
            p.setColor(colors[i]);
            // Quadrant i sits at column i % 2 and row i / 2, so i = 3 fills 288..576 by 144..288
            // with yellow.
            c.drawRect(i % 2 * 288, i / 2 * 144, i % 2 * 288 + 288, i / 2 * 144 + 144, p);
        }
        Activity a = Robolectric.buildActivity(ImageCroppingActivity.class, intentFor(ImageCroppingActivity.class, src, tmp.newFile("q.png"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View frame = a.findViewById(R.id.crop_view);
        // The image shows at half size: 288 x 144 view pixels over 576 x 288 bitmap pixels.
        assertEquals(288, frame.getWidth());
        assertEquals(144, frame.getHeight());
        // Starts 2 px inside the frame view's bottom-right corner and ends at its centre.
        drag(frame, 286, 142, 144, 72);
        // Starts inside the view and ends far outside the 288 x 144 view.
        drag(frame, 72, 36, 900, 900);
        // Shifts by -72, -36.
        drag(frame, 200, 100, 128, 64);

        Bitmap out = BitmapFactory.decodeFile(saveAndGetResult(a));
        assertEquals(288, out.getWidth());
        assertEquals(144, out.getHeight());
        int[] got = new int[288 * 144], want = new int[288 * 144];
        out.getPixels(got, 0, 288, 0, 0, 288, 144);
        // The expected block at (144, 72) of size 288 x 144 takes 144 x 72 pixels from each
        // quadrant. At half scale it is the view rectangle 72..216 by 36..108, which the drags
        // must leave framed, and assertArrayEquals allows no scaling or blending.
        src.getPixels(want, 0, 288, 144, 72, 288, 144);
        assertArrayEquals(want, got);
    }
}
