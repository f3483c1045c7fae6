/*
 * Gives typed access to the sixteen views of the content_register layout, whose root is a
 * CoordinatorLayout. Both inflate overloads inflate that resource and hand the tree to bind, which
 * can also be called directly on a tree the caller already inflated. bind finds each view by ID in
 * a fixed order. It returns a binding only when all are present and otherwise throws, naming the
 * first absent ID.
 */
package beltenex.com.consumerauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import beltenex.com.consumerauthentication.R;

public final class ContentRegisterBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the passed view to CoordinatorLayout only after
   * every lookup has succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView dobErrorText;

  @NonNull
  public final AppCompatTextView emailErrorText;

  @NonNull
  public final LinearLayout genderRow;

  @NonNull
  public final AppCompatTextView genderText;

  /**
   * Uses the same ID constant, pass_layout, as the login binding; each binding searches only
   * beneath its own root, so the shared ID does not mix up the two layouts.
   */
  @NonNull
  public final TextInputLayout passLayout;

  @NonNull
  public final AppCompatTextView passwordErrorText;

  @NonNull
  public final CheckBox privacyTermsCheckbox;

  @NonNull
  public final LinearLayout registerBottomSection;

  @NonNull
  public final LinearLayout registerTopSection;

  @NonNull
  public final LinearLayout signUpBirthDayRow;

  @NonNull
  public final AppCompatTextView signUpBirthDayText;

  @NonNull
  public final MaterialButton signUpButton;

  @NonNull
  public final AppCompatEditText signUpEmailEditText;

  @NonNull
  public final TextInputEditText signUpPasswordEditText;

  @NonNull
  public final AppCompatTextView signUpTermsText;

  @NonNull
  public final AppCompatTextView singUpPasswordRequirements;

  /**
   * Private, so instances exist only through bind, and each one holds non-null references to all
   * sixteen views.
   */
  private ContentRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView dobErrorText, @NonNull AppCompatTextView emailErrorText,
      @NonNull LinearLayout genderRow, @NonNull AppCompatTextView genderText,
      @NonNull TextInputLayout passLayout, @NonNull AppCompatTextView passwordErrorText,
      @NonNull CheckBox privacyTermsCheckbox, @NonNull LinearLayout registerBottomSection,
      @NonNull LinearLayout registerTopSection, @NonNull LinearLayout signUpBirthDayRow,
      @NonNull AppCompatTextView signUpBirthDayText, @NonNull MaterialButton signUpButton,
      @NonNull AppCompatEditText signUpEmailEditText,
      @NonNull TextInputEditText signUpPasswordEditText,
      @NonNull AppCompatTextView signUpTermsText,
      @NonNull AppCompatTextView singUpPasswordRequirements) {
    this.rootView = rootView;
    this.dobErrorText = dobErrorText;
    this.emailErrorText = emailErrorText;
    this.genderRow = genderRow;
    this.genderText = genderText;
    this.passLayout = passLayout;
    this.passwordErrorText = passwordErrorText;
    this.privacyTermsCheckbox = privacyTermsCheckbox;
    this.registerBottomSection = registerBottomSection;
    this.registerTopSection = registerTopSection;
    this.signUpBirthDayRow = signUpBirthDayRow;
    this.signUpBirthDayText = signUpBirthDayText;
    this.signUpButton = signUpButton;
    this.signUpEmailEditText = signUpEmailEditText;
    this.signUpPasswordEditText = signUpPasswordEditText;
    this.signUpTermsText = signUpTermsText;
    this.singUpPasswordRequirements = singUpPasswordRequirements;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater size the root's layout params for that
    // parent without adding it; the manual addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRegisterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is set before every search, so a break leaves it holding the first absent ID in this
    // sequence; if only sign_up_button were absent, eleven lookups succeed and the twelfth breaks
    // with id equal to R.id.sign_up_button.
    missingId: {
      id = R.id.dob_error_text;
      // The generic lookup casts the found view to AppCompatTextView at this assignment; a view
      // with this ID but an unrelated type throws ClassCastException here rather than counting as
      // missing.
      AppCompatTextView dobErrorText = ViewBindings.findChildViewById(rootView, id);
      if (dobErrorText == null) {
        break missingId;
      }

      id = R.id.email_error_text;
      AppCompatTextView emailErrorText = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorText == null) {
        break missingId;
      }

      id = R.id.gender_row;
      LinearLayout genderRow = ViewBindings.findChildViewById(rootView, id);
      if (genderRow == null) {
        break missingId;
      }

      id = R.id.gender_text;
      AppCompatTextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.pass_layout;
      TextInputLayout passLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.password_error_text;
      AppCompatTextView passwordErrorText = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorText == null) {
        break missingId;
      }

      id = R.id.privacy_terms_checkbox;
      // A view with this ID that is not a CheckBox fails the cast here rather than being reported
      // through the missing-ID path.
      CheckBox privacyTermsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (privacyTermsCheckbox == null) {
        break missingId;
      }

      id = R.id.register_bottom_section;
      LinearLayout registerBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (registerBottomSection == null) {
        break missingId;
      }

      id = R.id.register_top_section;
      LinearLayout registerTopSection = ViewBindings.findChildViewById(rootView, id);
      if (registerTopSection == null) {
        break missingId;
      }

      id = R.id.sign_up_birth_day_row;
      LinearLayout signUpBirthDayRow = ViewBindings.findChildViewById(rootView, id);
      if (signUpBirthDayRow == null) {
        break missingId;
      }

      id = R.id.sign_up_birth_day_text;
      AppCompatTextView signUpBirthDayText = ViewBindings.findChildViewById(rootView, id);
      if (signUpBirthDayText == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.sign_up_email_edit_text;
      AppCompatEditText signUpEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (signUpEmailEditText == null) {
        break missingId;
      }

      id = R.id.sign_up_password_edit_text;
      TextInputEditText signUpPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (signUpPasswordEditText == null) {
        break missingId;
      }

      id = R.id.sign_up_terms_text;
      AppCompatTextView signUpTermsText = ViewBindings.findChildViewById(rootView, id);
      if (signUpTermsText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all sixteen IDs were found beneath rootView.
      id = R.id.sing_up_password_requirements;
      AppCompatTextView singUpPasswordRequirements = ViewBindings.findChildViewById(rootView, id);
      if (singUpPasswordRequirements == null) {
        break missingId;
      }

      // The block never falls through, so code after it runs only after a break; the
      // CoordinatorLayout cast throws ClassCastException if the root is of another type.
      return new ContentRegisterBinding((CoordinatorLayout) rootView, dobErrorText, emailErrorText,
          genderRow, genderText, passLayout, passwordErrorText, privacyTermsCheckbox,
          registerBottomSection, registerTopSection, signUpBirthDayRow, signUpBirthDayText,
          signUpButton, signUpEmailEditText, signUpPasswordEditText, signUpTermsText,
          singUpPasswordRequirements);
    }
    // getResourceName turns the numeric ID into a package:type/entry string so the message names
    // the absent view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and any inflate that called it; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
