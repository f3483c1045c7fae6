package beltenex.com.consumerauthentication;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import beltenex.com.consumerauthentication.ui_controllers.LoginActivity;

/** Waiting for the app's network work, and signing in through the sign-in screen. */
public final class AccountTestSupport {

    public static final String EMAIL = "pat.reader@mail.example";
    public static final String PASSWORD = "Reader2024";

    private AccountTestSupport() {
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs in on LoginActivity as the user would; returns once the screen has closed. */
    public static LoginActivity signIn(String email, String password) {
        Context context = ApplicationProvider.getApplicationContext();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(context, LoginActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.sign_in_email_edit_text)).setText(email);
        ((EditText) activity.findViewById(R.id.sign_in_password_edit_text)).setText(password);
        activity.findViewById(R.id.sign_in_sign_in_button).performClick();
        waitFor("the sign-in screen to close", activity::isFinishing);
        return activity;
    }
}
