/*
 * Robolectric tests of the registration screen, run against the server held by the standIn rule.
 * They cover the validation errors, a full registration that saves the account and goes on to
 * newsletters, the card path that skips newsletters and fetches subscriptions, a refused duplicate
 * email, the gender picker across recreation, and signing in from the tracker's register screen.
 * The helpers fill the text fields and drive each picker through its tagged DialogFragment. After
 * each tap they idle the main looper so that posted fragment and dialog work runs before the next
 * step.
 */
package beltenex.com.consumerauthentication.ui_controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.beltenex.testing.StandIn;
import com.welrafen.wbmdcommons.omniture.OmnitureLinkRepo;
import com.welrafen.wbmdtracksymptom.FreshDatabase;
import com.welrafen.wbmdtracksymptom.views.ui.activities.TrackSymptomLandingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;

import beltenex.com.consumerauthentication.AccountTestSupport;
import beltenex.com.consumerauthentication.LogInManager;
import beltenex.com.consumerauthentication.R;
import beltenex.com.consumerauthentication.newsletters.NewsLetterRegisterAccountActivity;
import beltenex.com.consumerauthentication.utils.SavedDataHandler;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisterActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Rule
    public final FreshDatabase database = new FreshDatabase();

    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * setup() runs the activity to resumed, so its views and listeners are ready.
     */
    private RegisterActivity open() {
        return Robolectric.buildActivity(RegisterActivity.class,
                new Intent(context, RegisterActivity.class)).setup().get();
    }

    /**
     * Works for EditText fields too, since EditText extends TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets only the two text fields; the callers set the birthday, the gender and the privacy box.
     */
    private static void fill(RegisterActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.sign_up_email_edit_text)).setText(email);
        ((EditText) activity.findViewById(R.id.sign_up_password_edit_text)).setText(password);
    }

    /** Opens the date picker from the birthday row and confirms the date it opens on. */
    private static void pickBirthday(RegisterActivity activity) {
        // The first idle lets the fragment transaction commit, so the picker tagged "Date" exists.
        // Confirming without a change keeps the date the picker opened on, which the first test
        // shows is nineteen years before the current year. The second idle delivers the choice to
        // the activity.
        activity.findViewById(R.id.sign_up_birth_day_row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Date");
        picker.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the first choice in the dialog tagged "GenderPicker" and confirms it; the first test
     * shows this choice is female, saved as gender 2. performItemClick needs a row view, which
     * getView builds here from the adapter.
     */
    private static void pickFemale(RegisterActivity activity) {
        activity.findViewById(R.id.gender_row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("GenderPicker")).getDialog();
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registeringCreatesTheAccountKeepsTheTokenAndOffersNewsletters() throws Exception {
        RegisterActivity activity = open();
        // The first tap has an invalid address, a five-letter password and no birthday, and it
        // shows all three errors at once.
        fill(activity, "sam.new@mail", "short");
        activity.findViewById(R.id.sign_up_button).performClick();
        assertEquals(context.getString(R.string.error_not_valid_email), text(activity, R.id.email_error_text));
        assertEquals("Password should be at least 8 characters long", text(activity, R.id.password_error_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dob_error_text).getVisibility());

        fill(activity, "sam.new@mail.example", "Newuser2024");
        pickBirthday(activity);
        pickFemale(activity);
        ((android.widget.CheckBox) activity.findViewById(R.id.privacy_terms_checkbox)).setChecked(true);
        Calendar born = Calendar.getInstance();
        String birthday = text(activity, R.id.sign_up_birth_day_text);
        // Only the year is checked: the text after the last slash must be the current year minus
        // 19.
        assertEquals(String.valueOf(born.get(Calendar.YEAR) - 19), birthday.substring(birthday.lastIndexOf('/') + 1));
        assertEquals(context.getString(R.string.female), text(activity, R.id.gender_text));

        activity.findViewById(R.id.sign_up_button).performClick();
        // Registration is asynchronous, and the activity finishes once the account is made.
        StandIn.waitUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Without the skip extra, the screen goes on to the newsletter offer.
        assertEquals(NewsLetterRegisterAccountActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(LogInManager.isUserLoggedIn(context));
        assertEquals("sam.new@mail.example", SavedDataHandler.getSavedUsername(context));
        assertEquals(2, SavedDataHandler.getSavedUserGender(context));
        assertEquals(birthday, SavedDataHandler.getSavedUserBirthday(context));

        // Logging out and then signing in with the new credentials shows that the server stored
        // the account.
        LogInManager.logout(activity);
        AccountTestSupport.signIn("sam.new@mail.example", "Newuser2024");
        assertTrue(LogInManager.isUserLoggedIn(context));
    }

    @Test
    public void registeringFromAnArticlesNewsletterCardSkipsTheNewsletterScreenAndFetchesSubscriptions() throws Exception {
        // The extras are keyed by string resources: show the sign-in action, skip the newsletter
        // screen and prefill the email.
        Intent card = new Intent(context, RegisterActivity.class)
                .putExtra(context.getString(R.string.hasSignInButton), true)
                .putExtra(context.getString(R.string.skip_news_letters), true)
                .putExtra(context.getString(R.string.prepopulate_email_address), "nina.card@mail.example");
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, card).setup().get();
        assertEquals("nina.card@mail.example", text(activity, R.id.sign_up_email_edit_text));
        assertTrue(activity.findViewById(R.id.action).isShown());

        fill(activity, text(activity, R.id.sign_up_email_edit_text), "Newuser2024");
        // No gender is picked, and registration still succeeds.
        pickBirthday(activity);
        ((android.widget.CheckBox) activity.findViewById(R.id.privacy_terms_checkbox)).setChecked(true);
        activity.findViewById(R.id.sign_up_button).performClick();
        // getSavedUserId is read again on each poll, so the wait ends only after the new account's
        // id is saved and sent in a subscriptions request.
        StandIn.waitUntil(() -> standIn.server().received().stream().anyMatch(r -> r.path.endsWith("/GetUserSubscriptions")
                && r.body.contains(SavedDataHandler.getSavedUserId(context))));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // With the skip extra nothing else is started, and OmnitureLinkRepo records the reg link
        // as nlsuccess.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("nina.card@mail.example", SavedDataHandler.getSavedUsername(context));
        assertEquals("nlsuccess", OmnitureLinkRepo.INSTANCE.getRegLink());
    }

    /** A rotation while the gender dialog shows: the screen comes back without it, and it opens again from its row. */
    @Test
    public void theGenderDialogClosesWhenTheScreenIsRecreatedAndOpensAgain() {
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(context, RegisterActivity.class)).setup();
        controller.get().findViewById(R.id.gender_row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys the activity, and the picker must not come back with it. A tap on
        // the row of the new activity opens a fresh picker.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("GenderPicker"));
        pickFemale(controller.get());
        assertEquals(context.getString(R.string.female), text(controller.get(), R.id.gender_text));
    }

    @Test
    public void anEmailAlreadyRegisteredShowsTheServiceMessage() throws Exception {
        RegisterActivity activity = open();
        // This is the address the other tests sign in with, so the server refuses it. Its message
        // shows under the email field, and the screen stays open and signed out.
        fill(activity, AccountTestSupport.EMAIL, "Another2024");
        pickBirthday(activity);
        ((android.widget.CheckBox) activity.findViewById(R.id.privacy_terms_checkbox)).setChecked(true);
        activity.findViewById(R.id.sign_up_button).performClick();
        TextView error = activity.findViewById(R.id.email_error_text);
        StandIn.waitUntil(() -> error.getVisibility() == View.VISIBLE);

        assertEquals("An account already exists for this email address.", error.getText().toString());
        assertFalse(activity.isFinishing());
        assertFalse(LogInManager.isUserLoggedIn(context));
    }

    @Test
    public void signingInFromTheTrackersRegisterScreenClosesIt() throws Exception {
        TrackSymptomLandingActivity tracker = Robolectric.buildActivity(TrackSymptomLandingActivity.class).setup().get();
        // The register activity is built from the intent the yellow bar started, so the extras set
        // by the tracker apply.
        tracker.findViewById(com.welrafen.wbmdtracksymptom.R.id.yellow_bar).performClick();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(tracker).getNextStartedActivity()).setup().get();
        View signIn = activity.findViewById(R.id.action);
        assertTrue(signIn.isShown());
        signIn.performClick();

        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        // The login form is built from the intent the register screen started for a result.
        LoginActivityWithoutSignUp form = Robolectric.buildActivity(LoginActivityWithoutSignUp.class, login.intent).setup().get();
        ((EditText) form.findViewById(R.id.sign_in_email_edit_text)).setText(AccountTestSupport.EMAIL);
        ((EditText) form.findViewById(R.id.sign_in_password_edit_text)).setText(AccountTestSupport.PASSWORD);
        form.findViewById(R.id.sign_in_sign_in_button).performClick();
        StandIn.waitUntil(form::isFinishing);
        // The two activities were built separately, so the form's result is handed to the register
        // screen by hand, and the register screen then finishes with RESULT_OK.
        shadowOf(activity).receiveResult(login.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
