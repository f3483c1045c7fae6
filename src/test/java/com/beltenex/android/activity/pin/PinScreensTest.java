/*
 * Drives the PIN screens through their four digit fields. The enter helper fills each digit in
 * order, then idles the main looper so the screen can act on the fourth digit. The first test goes
 * through create, a mismatched confirm, create again and a matching confirm, building each screen
 * from the intent the last one started. The second stores an encrypted PIN and checks that
 * RequiredPinActivity finishes with success only for that PIN.
 */
package com.beltenex.android.activity.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.beltenex.android.R;
import com.beltenex.android.model.AuthenticationModel;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.SimpleCrypto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The PIN screens: a user signing in for the first time creates a PIN and confirms it (a second
 * entry that differs sends them back to create it again); the PIN is then asked for before the
 * saved items open again.
 */
@RunWith(AndroidJUnit4.class)
public class PinScreensTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    private static void enter(Activity activity, String pin) {
        // The pin must have at least four characters, or substring throws; each field gets focus
        // before its digit, as a user typing would.
        int[] ids = {R.id.pinDigit1, R.id.pinDigit2, R.id.pinDigit3, R.id.pinDigit4};
        for (int i = 0; i < 4; i++) {
            EditText digit = activity.findViewById(ids[i]);
            digit.requestFocus();
            digit.setText(pin.substring(i, i + 1));
        }
        // Idling lets the screen's reaction to the last digit run before the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the given one started, built from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Fails unless the screen started is of the expected type, then builds that screen from
        // the intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void createAndConfirmAPinOnFirstSignIn() {
        // as the sign-in screen opens it after a first sign-in
        Intent intent = new Intent(context, CreatePinActivity.class)
                .putExtra("isSigningInForFirstTime", true).putExtra("RequestCode", 600);
        // RequestCode 600 and isSigningInForFirstTime match how the sign-in screen opens this
        // screen.
        CreatePinActivity create = Robolectric.buildActivity(CreatePinActivity.class, intent).setup().get();
        enter(create, "2580");
        // Four digits are enough; the create screen finishes without any button press.
        assertTrue(create.isFinishing());

        ConfirmPinActivity confirm = next(create, ConfirmPinActivity.class);
        // 2589 differs from 2580 in its last digit, so the confirm does not match.
        enter(confirm, "2589");
        assertTrue(confirm.isFinishing());
        assertEquals("", Settings.singleton(context).getPin());

        // The mismatch sends the user back to a new create screen, which shows the mismatch
        // message.
        CreatePinActivity again = next(confirm, CreatePinActivity.class);
        assertEquals("PIN numbers must match. Please try again.",
                ((TextView) again.findViewById(R.id.signInPinTextView)).getText().toString());
        enter(again, "2580");

        confirm = next(again, ConfirmPinActivity.class);
        enter(confirm, "2580");
        assertEquals("Your PIN has been Created!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Only the matching confirm stores the PIN and the PinCreated setting.
        assertEquals("2580", AuthenticationModel.getPlaintextPin(context));
        assertEquals("true", Settings.singleton(context).getSetting("PinCreated", ""));
    }

    @Test
    public void theRequiredPinLetsTheUserBackInOnlyWithTheirPin() throws Exception {
        // The PIN is stored in the same form savePin keeps, through SimpleCrypto.encrypt.
        Settings.singleton(context).savePin(SimpleCrypto.encrypt("4096"));
        RequiredPinActivity required = Robolectric.buildActivity(RequiredPinActivity.class,
                new Intent(context, RequiredPinActivity.class)).setup().get();

        // 4069 is 4096 with two digits swapped; the screen rejects it, clears the digit fields and
        // stays open.
        enter(required, "4069");
        assertEquals("PIN numbers must match. Please try again.",
                ((TextView) required.findViewById(R.id.signInPinTextView)).getText().toString());
        assertEquals("", ((EditText) required.findViewById(R.id.pinDigit4)).getText().toString());
        assertTrue(!required.isFinishing());

        enter(required, "4096");
        assertTrue(required.isFinishing());
        // The right PIN ends the screen with RESULT_CODE_SUCCESS as its result.
        assertEquals(AuthenticationModel.RESULT_CODE_SUCCESS, shadowOf(required).getResultCode());
    }
}
