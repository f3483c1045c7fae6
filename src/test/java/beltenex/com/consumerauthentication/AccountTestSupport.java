/*
 * Drives the real LoginActivity under Robolectric and blocks until the sign-in has finished, so
 * tests can start from a signed-in state.
 */
package beltenex.com.consumerauthentication;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.testing.StandIn;

import org.robolectric.Robolectric;

import beltenex.com.consumerauthentication.ui_controllers.LoginActivity;

/** Signing in through the sign-in screen, with the account the stand-in server starts with. */
public final class AccountTestSupport {

    /**
     * Passed together to signIn by tests that need a signed-in user.
     */
    public static final String EMAIL = "pat.reader@mail.example";
    public static final String PASSWORD = "Reader2024";

    /**
     * Only static members, so it is never instantiated.
     */
    private AccountTestSupport() {
    }

    /**
     * Signs in on LoginActivity as the user would; returns once the screen has closed and the
     * sign-in's work has ended: its read of the saved items ends in a second "logged in" broadcast,
     * which a screen opened meanwhile (home) would take for a new session.
     */
    public static LoginActivity signIn(String email, String password) throws InterruptedException {
        Context context = ApplicationProvider.getApplicationContext();
        // setup() runs create, start and resume, so the views exist before the fields are filled.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(context, LoginActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.sign_in_email_edit_text)).setText(email);
        ((EditText) activity.findViewById(R.id.sign_in_password_edit_text)).setText(password);
        activity.findViewById(R.id.sign_in_sign_in_button).performClick();
        // Polls until the screen has called finish; the quiet wait then covers the work that keeps
        // running past that point.
        StandIn.waitUntil(activity::isFinishing);
        StandIn.waitUntilQuiet();
        // Returned so callers can inspect the finished screen.
        return activity;
    }
}
