/*
 * Runs the first launch from the launcher to the main screen. The launcher shows a permissions
 * dialog and starts nothing until agree is clicked; it then records the agreement, finishes and
 * starts MainActivity, which is built from that intent. Each screen's visible text is printed by
 * walking its view tree.
 */
package com.selvodex.cool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hxxj.cbcb.R;
import com.selvodex.cool.ui.mime.launcher.LauncherActivity;
import com.selvodex.cool.ui.mime.main.MainActivity;
import com.viterbi.common.utils.AgreementUtils;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The README's start command: the launcher, through the first-run dialog, to the main screen, printing each screen. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void startsThroughFirstRunDialogToMainScreen() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionsDialog && dialog.isShowing());
        // Nothing is started while the dialog is open.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        print("LauncherActivity, first-run dialog", dialog.getWindow().getDecorView());
        dialog.findViewById(R.id.tv_dialog_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Agreeing records the agreement and finishes the launcher.
        assertTrue(AgreementUtils.isAgreed(launcher) && launcher.isFinishing());
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building from the launcher's own intent gives MainActivity whatever extras it was
        // started with.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print("MainActivity", main.getWindow().getDecorView());
    }

    private static void print(String screen, View root) {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        // The output looks like "== MainActivity: [first] [second]", with the texts in tree order.
        System.out.println("== " + screen + ":" + text);
    }

    private static void collect(View view, StringBuilder text) {
        // A view that is not visible is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
