/*
 * Robolectric tests of the main screen. The tab radio buttons and the ViewPager2 must follow each
 * other in both directions. The first tool button must reach CameraActivity only when camera
 * permission is held. The personalised-ads switch must show and store the choice kept by
 * AdManager, and feedback must reject empty text and pass trimmed text on as an ACTION_SENDTO mail
 * intent. start() builds the activity and drains the main looper, and idle() is called again after
 * each action whose effect is posted rather than immediate.
 */
package com.selvodex.cool.ui.mime.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.hxxj.cbcb.R;
import com.selvodex.cool.ui.mime.camera.CameraActivity;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.baseUi.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    @Test
    public void tabsKeepPagerAndRadioButtonsInStep() {
        MainActivity main = start();
        ViewPager2 pager = main.findViewById(R.id.main_page);
        RadioButton three = main.findViewById(R.id.rb_three), my = main.findViewById(R.id.rb_my);
        // Swiping is off, so the pager moves only through the radio buttons or through code.
        assertFalse(pager.isUserInputEnabled());
        my.performClick();
        idle();
        // Clicking rb_my must select page index 2.
        assertEquals(2, pager.getCurrentItem());
        // This is the reverse direction: moving the pager by code to index 1 must check rb_three
        // and uncheck rb_my.
        pager.setCurrentItem(1);
        idle();
        assertTrue(three.isChecked());
        assertFalse(my.isChecked());
    }

    @Test
    public void cameraOpensWhenPermissionGranted() {
        // With the permission granted before start, the click needs no prompt and starts
        // CameraActivity directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = start();
        main.findViewById(R.id.tv_01).performClick();
        assertEquals(CameraActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cameraRefusedOpensNothing() {
        MainActivity main = start();
        main.findViewById(R.id.tv_01).performClick();
        // Without the permission, an explanation dialog comes first, and only its positive button
        // leads on to the system request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // Robolectric does not answer permission requests itself, so the denial is delivered by
        // hand with the recorded request code and permissions.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        // The first started intent is the permission request itself, and the null that follows
        // shows that the denial started no CameraActivity.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void adsSwitchShowsStoredChoiceAndStoresChanges() {
        // False is stored before start, so the switch must reflect the stored value rather than a
        // default of on.
        AdManager.getInstance().setPersonalizedEnabled(app, false);
        MainActivity main = start();
        CompoundButton ads = main.findViewById(R.id.st_gxh);
        assertFalse(ads.isChecked());
        ads.performClick();
        // One click must write the flipped choice at once, since no looper idle comes between the
        // click and this read.
        assertTrue(AdManager.getInstance().isPersonalizedEnabled(app));
        assertEquals(View.GONE, main.findViewById(R.id.ll_yinsi_setting).getVisibility());
    }

    @Test
    public void feedbackRefusesEmptyTextAndMailsTheRest() {
        MainActivity main = start();
        main.findViewById(R.id.ll_mine_message).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        // Submitting with the field empty must only show the feedback_empty toast and start
        // nothing.
        feedback.findViewById(R.id.tv_feedback_submit).performClick();
        idle();
        // The toast's text is read from the android.R.id.message view inside the toast's view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.feedback_empty), toast.getText().toString());
        assertNull(shadowOf(feedback).getNextStartedActivity());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText(" nice app ");
        feedback.findViewById(R.id.tv_feedback_submit).performClick();
        // The started intent carries the mail intent in EXTRA_INTENT, and it is that inner intent
        // whose action and text are checked.
        Intent mail = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("nice app", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
