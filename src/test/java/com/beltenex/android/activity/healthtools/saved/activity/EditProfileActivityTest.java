/*
 * Robolectric tests of EditProfileActivity for a signed-in account that change email, password,
 * birthday and sex. Each change is checked in the profile row, in what SavedDataHandler stores
 * and, for the password, by signing in again. openSignedIn signs in, builds the screen and waits
 * for the server's email to appear in its row. The helpers treat the last fragment in the
 * activity's manager as the editor a row click opened; when only one fragment is left, the editor
 * has closed. open() idles the main looper after each click so the editor's fragment is added
 * before editor() looks for it.
 */
package com.beltenex.android.activity.healthtools.saved.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.saved.fragments.ProfileEditBirthdayFragment;
import com.beltenex.testing.StandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import beltenex.com.consumerauthentication.AccountTestSupport;
import beltenex.com.consumerauthentication.LogInManager;
import beltenex.com.consumerauthentication.utils.SavedDataHandler;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditProfileActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * The application context is used for SavedDataHandler reads and writes and for building the
     * activity's intents.
     */
    private final Context context = ApplicationProvider.getApplicationContext();
    private ActivityController<EditProfileActivity> controller;
    private EditProfileActivity activity;

    @Before
    public void openSignedIn() throws Exception {
        AccountTestSupport.signIn(AccountTestSupport.EMAIL, AccountTestSupport.PASSWORD);
        // The screen shows the saved profile at once and the server's when it lands, which closes an
        // open editor: without a saved email, the email row waited for below is the server's.
        SavedDataHandler.eraseUsername(context);
        controller = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(context, EditProfileActivity.class)).setup();
        activity = controller.get();
        StandIn.waitUntil(() -> AccountTestSupport.EMAIL.equals(row(R.id.profileEditEmailLayout)));
    }

    private String row(int rowId) {
        // Every row layout holds its own segmentEditProfileValue child, so the row is found first
        // and the value is looked up inside it.
        return ((TextView) activity.findViewById(rowId).findViewById(R.id.segmentEditProfileValue)).getText().toString();
    }

    private void open(int rowId) {
        activity.findViewById(rowId).performClick();
        // Idling commits the fragment transaction the click started, so editor() sees the new
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View editor(int id) {
        // The last fragment in the list is taken as the open editor; with no editor open, it is
        // the screen's own page, which the rotation test relies on.
        Fragment top = activity.getSupportFragmentManager().getFragments()
                .get(activity.getSupportFragmentManager().getFragments().size() - 1);
        return top.requireView().findViewById(id);
    }

    /**
     * The field id names a wrapper, and the text goes into that wrapper's inputField EditText.
     */
    private void type(int fieldId, String text) {
        ((EditText) editor(fieldId).findViewById(R.id.inputField)).setText(text);
    }

    private boolean editorClosed() {
        // A single fragment means only the screen's own page remains.
        return activity.getSupportFragmentManager().getFragments().size() == 1;
    }

    @Test
    public void emailAndPasswordChangesAreSavedAndUsedAtTheNextSignIn() throws Exception {
        open(R.id.profileEditEmailLayout);
        EditText email = (EditText) editor(R.id.fragmentEditEmailAddressValue);
        // An address with no dot after the @ shows the warning and leaves save disabled.
        email.setText("pat.reader@mail");
        assertEquals(View.VISIBLE, editor(R.id.fragmentEditEmailAddWarning).getVisibility());
        assertFalse(editor(R.id.fragmentEditEmailSaveButton).isEnabled());
        // A well-formed address enables save, and the row and stored username then change to it.
        email.setText("pat.new@mail.example");
        editor(R.id.fragmentEditEmailSaveButton).performClick();
        StandIn.waitUntil(() -> "pat.new@mail.example".equals(row(R.id.profileEditEmailLayout)));
        assertEquals("pat.new@mail.example", SavedDataHandler.getSavedUsername(context));
        // The email editor is closed by popping the back stack; idling makes sure it is gone
        // before the password editor opens.
        activity.getSupportFragmentManager().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();

        open(R.id.profileEditPasswordLayout);
        // The first attempt uses a wrong old password, which must show the wrong-password view.
        type(R.id.fragmentEditPasswordOldPassword, "Reader2023");
        type(R.id.fragmentEditPasswordNewPassword, "Reader2025");
        type(R.id.fragmentEditPasswordConfirmPassword, "Reader2025");
        editor(R.id.fragmentEditPasswordSaveButton).performClick();
        // The view is looked up once, since the same editor stays open for the retry.
        View wrongPassword = editor(R.id.fragmentEditPassWrongPassword);
        StandIn.waitUntil(() -> wrongPassword.getVisibility() == View.VISIBLE);
        type(R.id.fragmentEditPasswordOldPassword, AccountTestSupport.PASSWORD);
        editor(R.id.fragmentEditPasswordSaveButton).performClick();
        // The new password is read from the screen's view model, not from any view.
        StandIn.waitUntil(() -> "Reader2025".equals(password()));

        LogInManager.logout(activity);
        AccountTestSupport.signIn("pat.new@mail.example", "Reader2025");
        // Signing out and back in with the new email and password succeeds only if the server
        // accepted both changes.
        assertTrue(LogInManager.isUserLoggedIn(context));
    }

    private String password() {
        // ViewModelProvider(activity) returns the activity-scoped instance the screen itself uses;
        // a null model yields null, so the wait keeps going.
        com.beltenex.android.activity.healthtools.saved.model.EditProfileModel model =
                new androidx.lifecycle.ViewModelProvider(activity).get(
                        com.beltenex.android.activity.healthtools.saved.model.EditProfileViewModel.class).getEditProfileModel();
        return model == null ? null : model.getPassword();
    }

    @Test
    public void birthdayAndSexChangesAreSavedAndShown() throws Exception {
        // These are the signed-in account's stored profile values when the test starts.
        assertEquals("04/12/1985", row(R.id.profileEditDateBirthLayout));
        assertEquals("Female", row(R.id.profileEditGenderLayout));

        open(R.id.profileEditDateBirthLayout);
        // The editor's cell opens the date picker, a child DialogFragment of the birthday editor;
        // pickDate finds it by tag.
        editor(R.id.fragmentEditProfileCelllLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment birthday = activity.getSupportFragmentManager().getFragments()
                .get(activity.getSupportFragmentManager().getFragments().size() - 1);
        // The current year minus 10 makes the user about ten, which shows the age warning and
        // disables save.
        pickDate((ProfileEditBirthdayFragment) birthday, Calendar.getInstance().get(Calendar.YEAR) - 10, Calendar.JUNE, 20);
        assertEquals(View.VISIBLE, editor(R.id.fragmentEditBirthdayAgeWarning).getVisibility());
        assertFalse(editor(R.id.fragmentEditBirthdaySaveButton).isEnabled());
        // The picker is reopened from the same birthday editor, which is still the top fragment.
        editor(R.id.fragmentEditProfileCelllLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickDate((ProfileEditBirthdayFragment) birthday, 1990, Calendar.JUNE, 20);
        editor(R.id.fragmentEditBirthdaySaveButton).performClick();
        // The row shows the date as MM/dd/yyyy, and saving also closes the editor.
        StandIn.waitUntil(() -> "06/20/1990".equals(row(R.id.profileEditDateBirthLayout)) && editorClosed());
        assertEquals("06/20/1990", SavedDataHandler.getSavedUserBirthday(context));

        open(R.id.profileEditGenderLayout);
        editor(R.id.fragmentEditGenderMaleTitle).performClick();
        editor(R.id.fragmentEditGenderSaveButton).performClick();
        StandIn.waitUntil(() -> "Male".equals(row(R.id.profileEditGenderLayout)) && editorClosed());
        // Male is stored as 1.
        assertEquals(1, SavedDataHandler.getSavedUserGender(context));

        SavedDataHandler.saveUserGender(context, 0);
        // Overwriting the local values means the fresh screen can only show Male and the new date
        // if it loads them from the server.
        SavedDataHandler.saveUserBirthday(context, "");
        activity = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(context, EditProfileActivity.class)).setup().get();
        StandIn.waitUntil(() -> "Male".equals(row(R.id.profileEditGenderLayout))
                && "06/20/1990".equals(row(R.id.profileEditDateBirthLayout)));
    }

    @Test
    public void aRotationWithTheBirthdayPickerOpenRecreatesTheScreen() throws Exception {
        open(R.id.profileEditDateBirthLayout);
        editor(R.id.fragmentEditProfileCelllLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        // controller.get() returns the recreated instance; the old field would still point at the
        // destroyed one.
        activity = controller.get();
        // The screen closes the editor when the profile comes, and its top page shows the birthday.
        StandIn.waitUntil(() -> "04/12/1985".equals(((TextView) editor(R.id.profileEditDateBirthLayout)
                .findViewById(R.id.segmentEditProfileValue)).getText().toString()));
    }

    private static void pickDate(ProfileEditBirthdayFragment fragment, int year, int month, int day) {
        // The picker is looked up by tag in the birthday editor's child manager, not the
        // activity's.
        DialogFragment picker = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("DialogPickerFragment");
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        dialog.updateDate(year, month, day);
        // Clicking the positive button applies the updated date, and idling runs its callback
        // before the caller checks the editor.
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
