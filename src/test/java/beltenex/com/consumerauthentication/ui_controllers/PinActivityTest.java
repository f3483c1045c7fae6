/*
 * Covers PinActivity in its two roles: creating a PIN, which needs the same four digits entered
 * twice, and unlocking after BackgroundTimeoutActivity has lost focus long enough. Window focus
 * changes and the main looper are driven by hand, so the test controls how long the app is away
 * before the PIN screen is requested.
 */
package beltenex.com.consumerauthentication.ui_controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import beltenex.com.consumerauthentication.R;
import beltenex.com.consumerauthentication.utils.PinHandler;
import beltenex.com.consumerauthentication.utils.SavedDataHandler;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinActivityTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Puts one digit in each of the four boxes, so pin must have at least four characters.
     */
    private static void enter(PinActivity activity, String pin) {
        int[] boxes = {R.id.pin_activity_first_number, R.id.pin_activity_second_number,
                R.id.pin_activity_third_number, R.id.pin_activity_forth_number};
        for (int i = 0; i < 4; i++) {
            ((EditText) activity.findViewById(boxes[i])).setText(pin.substring(i, i + 1));
        }
        // Runs the work the text changes posted on the main looper, so the screen has reacted to
        // the digits before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(PinActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void creatingAPinAsksForItTwiceAndKeepsItOnlyWhenBothMatch() {
        PinActivity activity = Robolectric.buildActivity(PinActivity.class,
                new Intent(context, PinActivity.class)).setup().get();
        // The first entry only moves the prompt to the confirm message.
        enter(activity, "1234");
        assertEquals(context.getString(R.string.confirm_pin), text(activity, R.id.pin_activity_prompt_message));
        // A mismatched confirmation shows the error, returns the prompt to the first-entry message
        // and saves nothing.
        enter(activity, "1243");
        assertEquals("Pin number must match. Please try again", text(activity, R.id.pin_activity_error));
        assertEquals(context.getString(R.string.enter_pin), text(activity, R.id.pin_activity_prompt_message));
        assertFalse(PinHandler.isPinSetUp(context));

        enter(activity, "1234");
        // Two matching entries save "1234" and show the success dialog. The activity finishes only
        // after the dialog's positive button is pressed.
        enter(activity, "1234");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.pin_successfully_created),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("1234", SavedDataHandler.getSavedPin(context));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void returningAfterTheTimeoutAsksForThePinWhichUnlocksOnlyWhenRight() {
        // A saved PIN is what makes the timeout screen ask for it.
        SavedDataHandler.savePin(context, "2580");
        BackgroundTimeoutActivity screen = Robolectric.buildActivity(BackgroundTimeoutActivity.class,
                new Intent(context, BackgroundTimeoutActivity.class)).setup().get();
        // The first focus gain may start activities of its own, so they are cleared before
        // measuring.
        screen.onWindowFocusChanged(true);
        shadowOf(screen).clearNextStartedActivities();

        screen.onWindowFocusChanged(false);
        // Five seconds away is not enough to ask for the PIN, but sixteen seconds is, so the
        // timeout lies between those two values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        screen.onWindowFocusChanged(true);
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.onWindowFocusChanged(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        screen.onWindowFocusChanged(true);
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(PinActivity.class.getName(), asked.getComponent().getClassName());

        PinActivity lock = Robolectric.buildActivity(PinActivity.class, asked).setup().get();
        // In unlock mode the forgot-PIN link is visible.
        assertEquals(View.VISIBLE, lock.findViewById(R.id.pin_activity_forgot_pin).getVisibility());
        // A wrong PIN shows the error and keeps the lock open. The saved PIN finishes the
        // activity.
        enter(lock, "2581");
        assertEquals(context.getString(R.string.not_correct_pin), text(lock, R.id.pin_activity_error));
        assertFalse(lock.isFinishing());
        enter(lock, "2580");
        assertTrue(lock.isFinishing());
    }
}
