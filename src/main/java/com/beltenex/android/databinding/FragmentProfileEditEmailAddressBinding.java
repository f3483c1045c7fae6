/*
 * Binds the fragment_profile_edit_email_address layout, rooted in a ConstraintLayout, to typed
 * fields for an editable address input, five text views and a nested ConstraintLayout. Both
 * inflate overloads end in bind, which can also take a root inflated elsewhere. bind finds each of
 * the seven children by ID in a fixed order and creates the object only when none is missing;
 * otherwise it throws with the first missing view's resource name.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class FragmentProfileEditEmailAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentEditEmailAddWarning;

  /**
   * The only EditText among the fields; the lookup's result is assigned to an EditText variable,
   * so the view found under this ID must be an EditText or the assignment fails with a
   * ClassCastException.
   */
  @NonNull
  public final EditText fragmentEditEmailAddressValue;

  @NonNull
  public final TextView fragmentEditEmailCancelButton;

  @NonNull
  public final TextView fragmentEditEmailSaveButton;

  @NonNull
  public final TextView fragmentEditEmailTitle;

  /**
   * Found by its own ID as a child, so it is a separate view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout fragmentEditProfileCelllLayout;

  @NonNull
  public final TextView resendConfirmationEmail;

  private FragmentProfileEditEmailAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentEditEmailAddWarning,
      @NonNull EditText fragmentEditEmailAddressValue, @NonNull TextView fragmentEditEmailCancelButton,
      @NonNull TextView fragmentEditEmailSaveButton, @NonNull TextView fragmentEditEmailTitle,
      @NonNull ConstraintLayout fragmentEditProfileCelllLayout,
      @NonNull TextView resendConfirmationEmail) {
    this.rootView = rootView;
    this.fragmentEditEmailAddWarning = fragmentEditEmailAddWarning;
    this.fragmentEditEmailAddressValue = fragmentEditEmailAddressValue;
    this.fragmentEditEmailCancelButton = fragmentEditEmailCancelButton;
    this.fragmentEditEmailSaveButton = fragmentEditEmailSaveButton;
    this.fragmentEditEmailTitle = fragmentEditEmailTitle;
    this.fragmentEditProfileCelllLayout = fragmentEditProfileCelllLayout;
    this.resendConfirmationEmail = resendConfirmationEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditEmailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root suitable layout parameters while
    // keeping it detached, so inflate returns the new root. attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_edit_email_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditEmailAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID being searched at each step, so a break leaves the first missing ID in it.
    // For example, if every view except resendConfirmationEmail is present, all six earlier checks
    // pass and the block exits on the last one with id set to R.id.resendConfirmationEmail.
    missingId: {
      id = R.id.fragmentEditEmailAddWarning;
      TextView fragmentEditEmailAddWarning = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditEmailAddWarning == null) {
        break missingId;
      }

      id = R.id.fragmentEditEmailAddressValue;
      EditText fragmentEditEmailAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditEmailAddressValue == null) {
        break missingId;
      }

      id = R.id.fragmentEditEmailCancelButton;
      TextView fragmentEditEmailCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditEmailCancelButton == null) {
        break missingId;
      }

      id = R.id.fragmentEditEmailSaveButton;
      TextView fragmentEditEmailSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditEmailSaveButton == null) {
        break missingId;
      }

      id = R.id.fragmentEditEmailTitle;
      TextView fragmentEditEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditEmailTitle == null) {
        break missingId;
      }

      id = R.id.fragmentEditProfileCelllLayout;
      ConstraintLayout fragmentEditProfileCelllLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditProfileCelllLayout == null) {
        break missingId;
      }

      id = R.id.resendConfirmationEmail;
      TextView resendConfirmationEmail = ViewBindings.findChildViewById(rootView, id);
      if (resendConfirmationEmail == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; only then is the root cast, so a missing
      // child is reported before a wrong root type would be.
      return new FragmentProfileEditEmailAddressBinding((ConstraintLayout) rootView,
          fragmentEditEmailAddWarning, fragmentEditEmailAddressValue,
          fragmentEditEmailCancelButton, fragmentEditEmailSaveButton, fragmentEditEmailTitle,
          fragmentEditProfileCelllLayout, resendConfirmationEmail);
    }
    // Only a break leads here; getResourceName turns the stored numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
