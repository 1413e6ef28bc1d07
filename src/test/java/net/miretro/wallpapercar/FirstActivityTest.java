/*
 * Robolectric tests that click the start screen's buttons and check the intents it starts and
 * whether it is finishing. clickAndGetStarted idles the main looper after a click so any posted
 * work has run before the started intent is read. The leave-dialog test reopens the dialog for
 * each button it presses.
 */
package net.miretro.wallpapercar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own activity.
     * setup() takes it through create, start and resume, so the layout and listeners exist.
     */
    private final FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();

    private Intent clickAndGetStarted(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the oldest started intent not yet read; it is null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startOpensHomeAndFinishes() {
        assertEquals(HomeActivity.class.getName(), clickAndGetStarted(R.id.start).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appLinkOpensItsStorePage() {
        Intent intent = clickAndGetStarted(R.id.wallpapers_hd);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=net.example.wallpapershd", intent.getDataString());
    }

    private void clickLeaveDialogButton(int which) {
        activity.findViewById(R.id.leave).performClick();
        // The latest dialog is the one the leave click just showed, so its buttons already exist.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void leaveDialogRatesStaysOrLeaves() {
        // Rating opens AppUtils.dialogUrl and closes the dialog while the activity keeps running,
        // so the same activity can be reused for the next cases.
        clickLeaveDialogButton(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(AppUtils.dialogUrl, shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        clickLeaveDialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(activity.isFinishing());

        // Leaving is checked last because it finishes the activity that the earlier steps reuse.
        clickLeaveDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
