/*
 * Drives LoginActivity against the StandIn server. It checks the local empty-password error, a
 * successful sign-in with everything it saves and logout clearing it, a wrong password showing the
 * service's text, and the forgot-password link opening WebViewActivity. A successful sign-in
 * finishes the activity, so each test waits on isFinishing or on the error's visibility, because
 * the requests complete asynchronously.
 */
package beltenex.com.consumerauthentication.ui_controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.testing.StandIn;
import com.welrafen.wbmdnativearticleviewer.cache.ArticleCacheManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import beltenex.com.consumerauthentication.AccountTestSupport;
import beltenex.com.consumerauthentication.LogInManager;
import beltenex.com.consumerauthentication.R;
import beltenex.com.consumerauthentication.utils.SavedDataHandler;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void signInKeepsTokenAndProfileAndSignOutClearsThem() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(context, LoginActivity.class)).setup().get();
        TextView error = activity.findViewById(R.id.sign_in_error_text);
        ((EditText) activity.findViewById(R.id.sign_in_email_edit_text)).setText(AccountTestSupport.EMAIL);
        activity.findViewById(R.id.sign_in_sign_in_button).performClick();
        // With only the email filled in, the error appears right after the click, without waiting
        // on the server.
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(context.getString(R.string.error_enter_email_password), error.getText().toString());

        ((EditText) activity.findViewById(R.id.sign_in_password_edit_text)).setText(AccountTestSupport.PASSWORD);
        activity.findViewById(R.id.sign_in_sign_in_button).performClick();
        // A successful sign-in finishes the activity, so waiting for that marks the end of the
        // sign-in request.
        StandIn.waitUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(LogInManager.isUserLoggedIn(context));
        assertEquals(AccountTestSupport.EMAIL, SavedDataHandler.getSavedUsername(context));
        // The gender code 2 and the birthday "4/12/1985" are read from the profile the server
        // returns for AccountTestSupport's account.
        assertEquals(2, SavedDataHandler.getSavedUserGender(context));
        assertEquals("4/12/1985", SavedDataHandler.getSavedUserBirthday(context));
        assertFalse(SavedDataHandler.getSavedUserId(context).isEmpty());
        // The person id is saved later than the rest of the profile, so the test polls for it.
        StandIn.waitUntil(() -> !SavedDataHandler.getPersonID(context).isEmpty());
        // The newsletters the article screens read as already subscribed
        StandIn.waitUntil(() -> ArticleCacheManager.Companion.fetchCachedNewsLetterIds(context).equals(List.of("101")));

        // logout returns true. Afterwards the saved token is still present but its access token is
        // empty, and the user id is an empty string.
        assertTrue(LogInManager.logout(activity));
        assertFalse(LogInManager.isUserLoggedIn(context));
        assertTrue(SavedDataHandler.getSavedToken(context).getAccessToken().isEmpty());
        assertEquals("", SavedDataHandler.getSavedUserId(context));
    }

    @Test
    public void wrongPasswordShowsTheServiceMessageAndStaysSignedOut() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(context, LoginActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.sign_in_email_edit_text)).setText(AccountTestSupport.EMAIL);
        ((EditText) activity.findViewById(R.id.sign_in_password_edit_text)).setText("Reader2025");
        activity.findViewById(R.id.sign_in_sign_in_button).performClick();
        TextView error = activity.findViewById(R.id.sign_in_error_text);
        StandIn.waitUntil(() -> error.getVisibility() == View.VISIBLE);

        // The message shown is the service's own text, not a string resource.
        assertEquals("The email or password you entered is incorrect.", error.getText().toString());
        // A failed sign-in leaves the activity open and signed out.
        assertFalse(activity.isFinishing());
        assertFalse(LogInManager.isUserLoggedIn(context));
    }

    @Test
    public void forgotPasswordOpensTheResetPage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(context, LoginActivity.class)).setup().get();
        activity.findViewById(R.id.sign_in_forgot_password_text_view).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        android.webkit.WebView webView = page.findViewById(R.id.forgot_password_web_view);
        // The reset page is loaded from the server's base URL plus "/account/password-reset".
        assertEquals(standIn.server().baseUrl() + "/account/password-reset",
                shadowOf(webView).getLastLoadedUrl());
        // The page title reuses the sign-in screen's forgot-password string.
        assertEquals(context.getString(R.string.sign_in_forgot_password),
                ((TextView) page.findViewById(R.id.title)).getText().toString());
    }
}
