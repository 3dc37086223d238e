/*
 * Drives the camera screen under Robolectric with native graphics: the flash, facing and
 * aspect-ratio buttons, the filter panel, text bubbles added from the watermark panel, and the
 * capture path from a picture result to the preview activity. Each action is followed by idling
 * 500 ms of simulated time on the main looper, and work not finished by then is waited for with
 * short real sleeps. Permissions are granted per test, and the capture test feeds a JPEG in
 * through PictureDispatch instead of a real camera.
 */
package com.selvodex.cool.ui.mime.camera;

import static android.Manifest.permission.*;
import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.location.*;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.*;
import android.widget.*;

import com.hxxj.cbcb.R;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureDispatch;
import com.otaliastudios.cameraview.controls.*;
import com.otaliastudios.cameraview.filter.*;
import com.selvodex.cool.widget.view.stickerview.BubbleTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {

    /**
     * Runs every main-looper task due within the next 500 ms of simulated time, including delayed
     * posts, and advances the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Down time and event time are both 0; idling after each event lets delayed handlers run
     * before the next event.
     */
    private static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        idle();
    }

    private static void tap(View v, float x, float y) {
        touch(v, ACTION_DOWN, x, y);
        touch(v, ACTION_UP, x, y);
    }

    /**
     * Returns null when no toast has been shown; otherwise it returns the text of the latest
     * toast's message view, even if that toast came from an earlier step.
     */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Depth-first in child order and including v itself, so index 0 is the first bubble in tree
     * order.
     */
    private static List<BubbleTextView> bubbles(View v, List<BubbleTextView> out) {
        if (v instanceof BubbleTextView) out.add((BubbleTextView) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) bubbles(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Centre of the red delete dot as drawn (the bubble's top right corner), or null. */
    private static int[] deleteDot(View b) {
        // x1 stays -1 when no pixel is strongly red (red over 200, green under 60). Otherwise the
        // box centre uses integer halves, so columns 90..109 give 99, in the bubble's own drawing
        // coordinates.
        int w = b.getWidth(), h = b.getHeight(), x0 = w, x1 = -1, y0 = h, y1 = -1;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.draw(new Canvas(bmp));
        int[] px = new int[w * h];
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            if (Color.red(px[i]) > 200 && Color.green(px[i]) < 60) {
                x0 = Math.min(x0, i % w); x1 = Math.max(x1, i % w); y0 = Math.min(y0, i / w); y1 = Math.max(y1, i / w);
            }
        }
        return x1 < 0 ? null : new int[]{(x0 + x1) / 2, (y0 + y1) / 2};
    }

    private static CameraActivity start(String... granted) {
        // Only the listed permissions are granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle();
        return a;
    }

    @Test
    public void flashCyclesWithItsIconsOnceTheCameraIsOpen() throws Exception {
        // Registers camera 0 and a camcorder profile for it so the camera view has a device to
        // open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamcorderProfile.addProfile(0, 4, ShadowCamcorderProfile.createProfile(30, 4, 2, 2, 1000000, 30, 640, 480, 3, 96000, 44100, 1));
        CameraActivity a = start(CAMERA, RECORD_AUDIO);
        CameraView camera = a.findViewById(R.id.camera);
        // Polls up to 300 times, with 10 ms sleeps, until the camera reports open.
        for (int i = 0; i < 300 && !camera.isOpened(); i++) { Thread.sleep(10); idle(); }
        Flash[] flashes = {Flash.AUTO, Flash.ON, Flash.OFF};
        int[] icons = {R.mipmap.vbv_ic_camera_light_auto, R.mipmap.vbv_ic_camera_light_on, R.mipmap.vbv_ic_camera_light_off};
        // Each click moves flash to AUTO, ON and OFF in turn, with the matching icon; no toast
        // follows the first click, and vbv_toast_07 is the latest toast after the next two.
        for (int i = 0; i < 3; i++) {
            click(a, R.id.light);
            Thread.sleep(100);
            idle();
            assertEquals(flashes[i], camera.getFlash());
            assertEquals(icons[i], shadowOf(((ImageView) a.findViewById(R.id.light)).getDrawable()).getCreatedFromResId());
            assertEquals(i == 0 ? null : a.getString(R.string.vbv_toast_07), toast());
        }
    }

    @Test
    public void facingAndRatioCycleAndFlashStaysWhileClosed() {
        CameraActivity a = start();
        CameraView camera = a.findViewById(R.id.camera);
        // With no permission granted, one click leaves flash at OFF.
        click(a, R.id.light);
        assertEquals(Flash.OFF, camera.getFlash());
        click(a, R.id.reversal);
        assertEquals(Facing.FRONT, camera.getFacing());
        click(a, R.id.reversal);
        assertEquals(Facing.BACK, camera.getFacing());
        int sw = a.getResources().getDisplayMetrics().widthPixels, sh = a.getResources().getDisplayMetrics().heightPixels;
        String[] names = {"4:3", "9:16", "1:1", "Full"};
        float[] ratios = {4 / 3f, 9 / 16f, 1, sw / (float) sh};
        // Each click advances the label through 4:3, 9:16, 1:1 and Full. The view must keep that
        // width-to-height ratio within 0.01 and fill the screen's width or height without passing
        // the other, so a 320 px wide fit at 4:3 is 320 x 240.
        for (int i = 0; i < 4; i++) {
            click(a, R.id.proportion);
            assertEquals(names[i], ((TextView) a.findViewById(R.id.proportion)).getText().toString());
            int w = camera.getWidth(), h = camera.getHeight();
            assertEquals(ratios[i], w / (float) h, 0.01);
            assertTrue(w == sw && h <= sh || h == sh && w <= sw);
        }
    }

    @Test
    public void pickedFilterIsSetAndItsLabelExpands() {
        CameraActivity a = start();
        click(a, R.id.filter);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout).getVisibility());
        LinearLayout rows = a.findViewById(R.id.ll_effect_container);
        // One row per Filters value.
        assertEquals(Filters.values().length, rows.getChildCount());
        CameraView camera = a.findViewById(R.id.camera);
        float d = a.getResources().getDisplayMetrics().density;
        // Label heights in pixels for 30 dp and 100 dp; at density 2 these are 60 and 200.
        int small = Math.round(30 * d), big = Math.round(100 * d);
        rows.getChildAt(2).performClick();
        idle();
        // Classes are compared because newInstance makes a new object. Row 2 must set the
        // black-and-white filter, hide the flash button, close the panel and give its label the
        // tall height.
        assertEquals(Filters.BLACK_AND_WHITE.newInstance().getClass(), camera.getFilter().getClass());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.light).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.layout).getVisibility());
        assertEquals(big, rows.getChildAt(2).findViewById(R.id.tv).getHeight());
        rows.getChildAt(0).performClick();
        idle();
        // Row 0 sets no filter, shows the flash button again and moves the tall label from row 2
        // to row 0.
        assertTrue(camera.getFilter() instanceof NoFilter);
        assertEquals(View.VISIBLE, a.findViewById(R.id.light).getVisibility());
        assertEquals(small, rows.getChildAt(2).findViewById(R.id.tv).getHeight());
        assertEquals(big, rows.getChildAt(0).findViewById(R.id.tv).getHeight());
    }

    @Test
    public void dateBubbleIsMovedEditedAndDeleted() {
        CameraActivity a = start();
        click(a, R.id.point);
        // The point button opens the watermark panel; choosing the date adds a bubble and hides
        // the panel.
        assertEquals(View.VISIBLE, a.findViewById(R.id.watermark).getVisibility());
        click(a, R.id.w_date);
        assertEquals(View.GONE, a.findViewById(R.id.watermark).getVisibility());
        CameraView camera = a.findViewById(R.id.camera);
        BubbleTextView b = bubbles(camera, new ArrayList<>()).get(0);
        // The bubble text is today's date formatted with US digits.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), b.getText());
        float x = b.getWidth() / 2f, y = b.getHeight() / 2f;
        // No dot is drawn until the bubble is tapped.
        assertNull(deleteDot(b));
        tap(b, x, y);
        int[] dot = deleteDot(b);
        touch(b, ACTION_DOWN, x, y);
        // A drag by 30, 40 must move the drawn dot by the same offset, within 1 px, in the
        // bubble's own drawing, so the content moves inside the view.
        touch(b, ACTION_MOVE, x + 30, y + 40);
        touch(b, ACTION_UP, x + 30, y + 40);
        int[] moved = deleteDot(b);
        assertEquals(dot[0] + 30, moved[0], 1);
        assertEquals(dot[1] + 40, moved[1], 1);
        // Tapping the moved content opens the edit dialog, whose counter shows 3 for "abc"; done
        // closes it and sets the text.
        tap(b, x + 30, y + 40);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_bubble_input)).setText("abc");
        assertEquals("3", ((TextView) dialog.findViewById(R.id.tv_show_count)).getText().toString());
        dialog.findViewById(R.id.tv_action_done).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("abc", b.getText());
        dot = deleteDot(b);
        // A down event on the dot alone removes the bubble from the camera view's tree.
        touch(b, ACTION_DOWN, dot[0], dot[1]);
        assertTrue(bubbles(camera, new ArrayList<>()).isEmpty());
    }

    @Test
    public void ownTextAndPositionBubbles() {
        // The controller is kept so the activity can be paused, stopped and destroyed later; no
        // permissions are granted.
        org.robolectric.android.controller.ActivityController<CameraActivity> c = Robolectric.buildActivity(CameraActivity.class).setup();
        CameraActivity a = c.get();
        idle();
        CameraView camera = a.findViewById(R.id.camera);
        click(a, R.id.w_div);
        assertEquals(a.getString(R.string.vbv_hint_54), bubbles(camera, new ArrayList<>()).get(0).getText());
        click(a, R.id.w_position);
        // Without location permission an alert appears, and its negative button leads to the
        // vbv_toast_06 toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(a.getString(R.string.vbv_toast_06), toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager lm = shadowOf(manager);
        lm.setLocationEnabled(false);
        // With permission granted but location off, the click opens the location source settings.
        click(a, R.id.w_position);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        lm.setLocationEnabled(true);
        List<String> providers = manager.getProviders(true);
        lm.setLastKnownLocation(providers.get(0), new Location(providers.get(0)));
        // With location on and a last known location on the first enabled provider, a second
        // bubble appears with "► " before vbv_hint_14, and a location listener is registered.
        click(a, R.id.w_position);
        List<BubbleTextView> all = bubbles(camera, new ArrayList<>());
        assertEquals(2, all.size());
        assertEquals("► " + a.getString(R.string.vbv_hint_14), all.get(1).getText());
        assertFalse(lm.getLocationUpdateListeners().isEmpty());
        // Destroying the activity must remove every location update listener.
        c.pause().stop().destroy();
        assertTrue(lm.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void takenPictureIsSavedScannedAndShown() throws Exception {
        // Every media source reports 60000 ms, and the create listener keeps the shadow of the
        // player the activity makes.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((p, s) -> player[0] = s);
        CameraActivity a = start(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // After the take click, the JPEG of an 80 x 60 green bitmap is delivered as the picture
        // result.
        click(a, R.id.take);
        Bitmap src = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.GREEN);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PictureDispatch.dispatch(a.findViewById(R.id.camera), jpeg.toByteArray(), 80, 60);
        Intent next = null;
        for (int i = 0; i < 300 && (next = shadowOf(a).getNextStartedActivity()) == null; i++) { Thread.sleep(10); idle(); }
        assertEquals(BitmapShowActivity.class.getName(), next.getComponent().getClassName());
        File f = new File(next.getStringExtra("path"));
        // The file holds exactly the dispatched bytes, in a folder named by the file_name string.
        assertArrayEquals(jpeg.toByteArray(), Files.readAllBytes(f.toPath()));
        assertEquals(a.getString(R.string.file_name), f.getParentFile().getName());
        // The first content insert targets external images, and the player must be started.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(a.getContentResolver()).getInsertStatements().get(0).getUri());
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        assertTrue(a.isFinishing());

        BitmapShowActivity show = Robolectric.buildActivity(BitmapShowActivity.class, next).setup().get();
        ImageView iv = show.findViewById(R.id.iv_details);
        // Waits up to 300 polls for the image to load.
        for (int i = 0; i < 300 && iv.getDrawable() == null; i++) { Thread.sleep(10); idle(); }
        Bitmap shown = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        // The shown bitmap's corner is transparent while its centre stays strongly green, which
        // allows for JPEG error.
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        assertTrue(Color.green(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)) > 200);
        click(show, R.id.iv_button);
        // The save button must show this literal toast text rather than a string resource.
        assertEquals("保存成功", toast());
    }
}
