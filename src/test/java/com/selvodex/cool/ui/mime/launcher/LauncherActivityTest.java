/*
 * Robolectric tests of the launch screen's agreement dialog. On a first launch the dialog appears,
 * and its disagree and privacy links are clicked through ShadowDialog. Once AgreementUtils has
 * stored agreement, a launch must skip the dialog and forward straight to MainActivity. Every test
 * builds the launcher through launch(), which also drains the main looper so that work posted
 * during setup, such as showing the dialog or starting the next screen, has run before the
 * asserts.
 */
package com.selvodex.cool.ui.mime.launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.hxxj.cbcb.R;
import com.selvodex.cool.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.AgreementUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private LauncherActivity launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Without idling, tasks the activity posted while starting would still be queued, and the
        // dialog or the next-started intent might not exist yet when asserted.
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    private void assertOpenedMain(LauncherActivity launcher) {
        // getNextStartedActivity removes the intent it returns, so a later call in the same test
        // would see the following start or null.
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void firstLaunchDisagreeClosesEveryActivity() {
        // AboutActivity is already open so the test can check that disagreeing finishes other live
        // activities too, not only the launcher.
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        LauncherActivity launcher = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_disagree).performClick();
        assertTrue(launcher.isFinishing() && about.isFinishing());
        // Null means disagreeing started nothing at all, neither MainActivity nor any other page.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(AgreementUtils.isAgreed(app));
    }

    @Test
    public void privacyLinkShowsThePolicyNamingCompanyAndApp() {
        LauncherActivity launcher = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_privacy).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("privacy", intent.getStringExtra("type"));
        // The captured intent is replayed into a real UserPrivacyOrAgreementActivity, so the
        // rendered policy text is checked and not only the extra.
        Activity page = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, intent).setup().get();
        String text = ((TextView) page.findViewById(R.id.tv_base_text)).getText().toString();
        // Passing the text as the assertion message prints the actual policy text if the check
        // fails.
        assertTrue(text, text.startsWith("隐私政策") && text.contains("Example Company") && text.contains("花秀相机"));
        // The dialog must still be showing, because the privacy page opens on top of it and does
        // not answer it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        // Storing agreement before the launch is what makes this count as a later launch.
        AgreementUtils.setAgreed(app, true);
        LauncherActivity launcher = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertOpenedMain(launcher);
    }
}
