/*
 * Drives the older sign-in screen by filling the email and password fields and firing the password
 * field's Done action, which submits the form. The outcome is read from the Settings singleton
 * (logged-in flag, login cookie, user email) and from the next started activity. setUp selects the
 * production registration type before each test, because the login address depends on it. A public
 * static helper repeats the sign-in for other screens' tests.
 */
package com.beltenex.android.activity.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.beltenex.android.R;
import com.beltenex.android.activity.pin.CreatePinActivity;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.BelteNexConstants;
import com.beltenex.testing.StandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The older sign-in screen, opened as the older dashboard opens it, posts the form to the login
 * address the start screen stores (the registration service on the stand-in server).
 */
@RunWith(AndroidJUnit4.class)
public class SignInActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // Must run before any SignInActivity is built, since the type chooses where the form is
        // posted.
        BelteNexConstants.setRegistrationType(BelteNexConstants.PRODUCTION, context);
    }

    /**
     * Supplies the extras the older dashboard puts on the intent, including request code 600, so
     * the screen starts as it does from there.
     */
    private SignInActivity open() {
        Intent intent = new Intent(context, SignInActivity.class);
        intent.putExtra("prop20", "beltenex.com/app-wbmd/main_reg-strt-new_si");
        intent.putExtra("prop32", "sign in");
        intent.putExtra("RequestCode", 600);
        return Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
    }

    /** A user signed in on the older sign-in screen, as the older start sets it up (for other screens' tests). */
    public static void signInOnTheOlderSignIn(Context context) {
        // Set again here because callers from other test classes do not run this class's setUp.
        BelteNexConstants.setRegistrationType(BelteNexConstants.PRODUCTION, context);
        signIn(Robolectric.buildActivity(SignInActivity.class, new Intent(context, SignInActivity.class)).setup().get(),
                "ann.lee@example.com", "Garden42");
        // Blocks until the logged-in flag is stored, so the caller's next screen already sees a
        // signed-in user.
        StandIn.waitUntil(() -> Settings.singleton(context).getIsLoggedIn());
    }

    private static void signIn(SignInActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.signin_email_editText)).setText(email);
        EditText passwordText = activity.findViewById(R.id.signin_password_editText);
        passwordText.setText(password);
        // The Done action on the password field, not a button click, is what submits the form.
        passwordText.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void firstSignInSignsTheUserInAndAsksForAPin() throws Exception {
        SignInActivity activity = open();
        signIn(activity, "raj.patel@example.com", "River7Stone");

        // peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity below
        // still returns it.
        StandIn.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(Settings.singleton(activity).getIsLoggedIn());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreatePinActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isSigningInForFirstTime", false));
        // the session cookies the service set are kept for the later requests
        assertTrue(Settings.singleton(activity).getLoginCookie().contains("WBMD_AUTH="));
        // and the profile read with them names the user
        StandIn.waitUntil(() -> "raj.patel@example.com".equals(Settings.singleton(activity).getUserEmail()));
    }

    @Test
    public void aPasswordWithAnAmpersandAndAPlusSignsIn() throws Exception {
        // The ampersand and plus sign have special meaning in form encoding. Signing in shows the
        // password reaches the service intact.
        signIn(open(), "mia.chen@example.com", "Tea&Toast+9");
        StandIn.waitUntil(() -> Settings.singleton(context).getIsLoggedIn());
    }

    @Test
    public void aWrongPasswordShowsTheServiceMessage() throws Exception {
        SignInActivity activity = open();
        // This differs from the helper's working password only in the case of its first letter, so
        // the failure comes from the service's check and not from a malformed request.
        signIn(activity, "ann.lee@example.com", "garden42");

        TextView error = activity.findViewById(R.id.signin_password__error_textView2);
        StandIn.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("The email address or password you entered is incorrect.", error.getText().toString());
        // A failed sign-in shows the message and starts no other screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
