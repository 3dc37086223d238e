/*
 * Drives three image editors under Robolectric with native graphics and checks that the picture
 * each one saves carries the user's last choice. Each test starts an editor on a 40 x 40 PNG of
 * one known colour written in setUp and waits for its strip or controls to be ready. It then makes
 * a choice, saves through the toolbar and confirm dialog, and compares the centre pixel of the
 * saved file with the expected colour. RxJava io and single work is forced onto the calling
 * thread, so results appear after the main looper idles; tearDown undoes this.
 */
package com.selmenix.edit.ui.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.edit.R;
import com.selmenix.edit.ui.mime.edit.ImageStickerActivity;
import com.selmenix.edit.ui.mime.filter.ImageBeautyActivity;
import com.selmenix.edit.ui.mime.filter.PictureFilter02Activity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorsSaveTest {
    /**
     * Input fill colour; the grey and brightened expectations below are computed from its channels
     * 51, 102 and 153.
     */
    private static final int INPUT = Color.rgb(51, 102, 153);
    /**
     * Path of the PNG written in setUp, passed to each editor as its image path extra.
     */
    private String input;

    @Before
    public void setUp() throws Exception {
        // Trampoline runs each scheduled task on the subscribing thread, so io and single work
        // finishes without a background thread; the beauty test replaces the io handler again.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setSingleSchedulerHandler(s -> Schedulers.trampoline());
        // Storage permissions are granted up front so the editors can read the input and write the
        // result without prompting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "in.png");
        // A uniform 40 x 40 fill keeps the expected centre colour the same wherever the editor
        // crops or scales.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(INPUT);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        input = file.getPath();
    }

    @After
    public void tearDown() {
        // Removes the scheduler handlers so the trampoline and the beauty test's queue do not leak
        // into later tests.
        RxJavaPlugins.reset();
    }

    private <A extends Activity> A start(Class<A> cls) {
        // setup() runs create, start and resume; the image path goes in under the extra key that
        // the editors are started with.
        A activity = Robolectric.buildActivity(cls, new Intent().putExtra("INTENT_KEY_IMG_PATH", input)).setup().get();
        // Idling over 100 ms of simulated time also runs work posted with short delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times, idling the main looper and sleeping 10 ms between checks (about
        // five seconds of real time), then fails the test if the condition still does not hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Saves through the toolbar and its confirm dialog; returns the centre pixel of the saved image. */
    private static int saveAndReadCentre(Activity activity) {
        activity.findViewById(R.id.iv_title_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra("image"));
        return saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
    }

    /**
     * Passes when each of red, green and blue differs by less than 8, which absorbs rounding in
     * filters and encoding; alpha is not compared, and the failure message is the actual colour in
     * hex.
     */
    private static void assertColour(int expected, int actual) {
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8 && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    @Test
    public void filterSavesTheTappedFilter() throws Exception {
        PictureFilter02Activity activity = start(PictureFilter02Activity.class);
        RecyclerView strip = activity.findViewById(R.id.rv);
        // Ready means one strip item per entry of the filters array, item 1 already laid out, and
        // the preview already holding a drawable.
        await(() -> strip.getAdapter().getItemCount() == activity.getResources().getStringArray(R.array.filters).length
                && strip.findViewHolderForAdapterPosition(1) != null && ((ImageView) activity.findViewById(R.id.iv_img)).getDrawable() != null);
        // Tapping item 2 before item 1 checks that the save follows the last tap, not the first.
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Switching filters must leave the preview's current bitmap usable, not recycled.
        assertFalse(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_img)).getDrawable()).getBitmap().isRecycled());
        shadowOf(Looper.getMainLooper()).idle();
        // Luma of the input: 0.299 × 51 + 0.587 × 102 + 0.114 × 153 = 92.565, rounded to 93, so
        // item 1 is expected to save a grey of 93 on every channel.
        int grey = Math.round(.299f * 51 + .587f * 102 + .114f * 153);
        assertColour(Color.rgb(grey, grey, grey), saveAndReadCentre(activity));
    }

    @Test
    public void stickerSavesTheImageWithTheTappedSticker() {
        ImageStickerActivity activity = start(ImageStickerActivity.class);
        RecyclerView strip = activity.findViewById(R.id.recycler_st);
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected centre colour is the sticker's own, not the input's, so the sticker tapped
        // at position 0 must cover the middle of the saved image.
        assertColour(0xFFE53935, saveAndReadCentre(activity));
    }

    @Test
    public void beautySavesTheChosenAdjustment() {
        List<Runnable> pool = new ArrayList<>();
        // Schedulers.from with pool::add as its executor only queues each io task, so nothing runs
        // until the test runs the queue itself in an order it picks.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(pool::add));
        ImageBeautyActivity activity = start(ImageBeautyActivity.class);
        // The third radio option is chosen before the seekbar is moved.
        activity.findViewById(R.id.radiobutton_three).performClick();
        ((android.widget.SeekBar) activity.findViewById(R.id.seekbar)).setProgress(127 + 30);
        ((android.widget.SeekBar) activity.findViewById(R.id.seekbar)).setProgress(127 + 60);
        // An io pool keeps no order: the drag's jobs may finish last to first.
        for (int i = pool.size() - 1; i >= 0; i--) pool.get(i).run();
        // Idling runs whatever the jobs posted back to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Progress 127 + 60 lies 60 above 127, and each channel is expected to rise by 60, to 111,
        // 162 and 213; the +60 job ran first and the +30 job last, so the save must follow the
        // last chosen value, not the last finished job.
        assertColour(Color.rgb(51 + 60, 102 + 60, 153 + 60), saveAndReadCentre(activity));
    }
}
