/*
 * Checks the add-text editor on a 200 x 100 blue image. Text that is typed and added appears as a
 * second child of the canvas, can be dragged, and is drawn at its dragged place into a saved image
 * of the source size, while blank text is refused with a toast. Image setup, dragging and saving
 * reuse the package-private helpers of ImageCroppingActivityTest.
 */
package com.selmenix.edit.ui.mime.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selmenix.edit.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageAddTextActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Activity start() throws Exception {
        Bitmap src = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.BLUE);
        Activity a = Robolectric.buildActivity(ImageAddTextActivity.class,
                ImageCroppingActivityTest.intentFor(ImageAddTextActivity.class, src, tmp.newFile("b.png"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static void addText(Activity a, String text) {
        ((EditText) a.findViewById(R.id.et_text)).setText(text);
        a.findViewById(R.id.tv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Columns of the image where the white text shows. */
    private static int[] whiteColumns(Bitmap b) {
        // min starts past the last column and max at -1, so when no text pixel is found the result
        // is {200, -1} and the check min <= max fails.
        int min = b.getWidth(), max = -1;
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                // A red channel above 128 marks text pixels, since the pure blue background has
                // red 0.
                if (Color.red(b.getPixel(x, y)) > 128) {
                    min = Math.min(min, x);
                    max = Math.max(max, x);
                }
            }
        }
        return new int[]{min, max};
    }

    @Test
    public void textAddedAndMovedIsInTheSavedImage() throws Exception {
        Activity a = start();
        addText(a, "WW");
        ViewGroup canvas = a.findViewById(R.id.fl_canvas);
        // Adding one text raises the canvas from its single starting child to two, and the test
        // drags that second child.
        assertEquals(2, canvas.getChildCount());
        // The text starts at the centre of the image; dragged 60 px right it sits right of x = 100.
        ImageCroppingActivityTest.drag(canvas.getChildAt(1), 100, 50, 160, 60);

        Bitmap out = BitmapFactory.decodeFile(ImageCroppingActivityTest.saveAndGetResult(a));
        assertEquals(200, out.getWidth());
        assertEquals(100, out.getHeight());
        int[] cols = whiteColumns(out);
        // The leftmost text column must lie past 120, and at least one text column must exist.
        assertTrue(cols[0] + ".." + cols[1], cols[0] > 120 && cols[0] <= cols[1]);
        // A corner far from the text keeps exactly the source blue.
        assertEquals(Color.BLUE, out.getPixel(20, 20));
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        Activity a = start();
        // Two spaces count as empty text.
        addText(a, "  ");
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(a.getString(R.string.vbp_addtext_empty), toast.getText().toString());
        // Nothing is added to the canvas when the text is refused.
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.fl_canvas)).getChildCount());
    }
}
