/*
 * Binds the fragment_profile_edit_change_password layout, whose root is a ScrollView, to typed
 * fields. Three plain text views are stored directly. Seven further children are found as plain
 * views and each is wrapped by another binding class's own bind: three password fields use
 * LayoutEditPasswordFieldBinding, and four validation rows use
 * LayoutEditProfilePasswordValidationViewBinding. bind does every lookup and nested bind in a
 * fixed order and builds the object only after all of them succeed; the first missing ID aborts
 * with an exception naming it. Callers reach bind either directly or through an inflate overload.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class FragmentProfileEditChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Four fields share the LayoutEditProfilePasswordValidationViewBinding type, so each is a
   * binding object for an included row rather than a view; its views are reached through that
   * object.
   */
  @NonNull
  public final LayoutEditProfilePasswordValidationViewBinding fragmentEditPassDontMatch;

  @NonNull
  public final LayoutEditProfilePasswordValidationViewBinding fragmentEditPassWrongPassword;

  @NonNull
  public final TextView fragmentEditPasswordCancelButton;

  /**
   * The three password entry fields are likewise bindings of LayoutEditPasswordFieldBinding, one
   * each for the old, new and confirmation entries.
   */
  @NonNull
  public final LayoutEditPasswordFieldBinding fragmentEditPasswordConfirmPassword;

  @NonNull
  public final TextView fragmentEditPasswordForgotPassword;

  @NonNull
  public final LayoutEditPasswordFieldBinding fragmentEditPasswordNewPassword;

  @NonNull
  public final LayoutEditPasswordFieldBinding fragmentEditPasswordOldPassword;

  @NonNull
  public final TextView fragmentEditPasswordSaveButton;

  @NonNull
  public final LayoutEditProfilePasswordValidationViewBinding fragmentEditPasswordValidationAlfanumeric;

  @NonNull
  public final LayoutEditProfilePasswordValidationViewBinding fragmentPasswordNewPasswordInfoSize;

  private FragmentProfileEditChangePasswordBinding(@NonNull ScrollView rootView,
      @NonNull LayoutEditProfilePasswordValidationViewBinding fragmentEditPassDontMatch,
      @NonNull LayoutEditProfilePasswordValidationViewBinding fragmentEditPassWrongPassword,
      @NonNull TextView fragmentEditPasswordCancelButton,
      @NonNull LayoutEditPasswordFieldBinding fragmentEditPasswordConfirmPassword,
      @NonNull TextView fragmentEditPasswordForgotPassword,
      @NonNull LayoutEditPasswordFieldBinding fragmentEditPasswordNewPassword,
      @NonNull LayoutEditPasswordFieldBinding fragmentEditPasswordOldPassword,
      @NonNull TextView fragmentEditPasswordSaveButton,
      @NonNull LayoutEditProfilePasswordValidationViewBinding fragmentEditPasswordValidationAlfanumeric,
      @NonNull LayoutEditProfilePasswordValidationViewBinding fragmentPasswordNewPasswordInfoSize) {
    this.rootView = rootView;
    this.fragmentEditPassDontMatch = fragmentEditPassDontMatch;
    this.fragmentEditPassWrongPassword = fragmentEditPassWrongPassword;
    this.fragmentEditPasswordCancelButton = fragmentEditPasswordCancelButton;
    this.fragmentEditPasswordConfirmPassword = fragmentEditPasswordConfirmPassword;
    this.fragmentEditPasswordForgotPassword = fragmentEditPasswordForgotPassword;
    this.fragmentEditPasswordNewPassword = fragmentEditPasswordNewPassword;
    this.fragmentEditPasswordOldPassword = fragmentEditPasswordOldPassword;
    this.fragmentEditPasswordSaveButton = fragmentEditPasswordSaveButton;
    this.fragmentEditPasswordValidationAlfanumeric = fragmentEditPasswordValidationAlfanumeric;
    this.fragmentPasswordNewPasswordInfoSize = fragmentPasswordNewPasswordInfoSize;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot() wherever it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters because attachToRoot is false, so inflate
    // returns the new ScrollView. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_profile_edit_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search so that, on any break, it holds the ID of the first
    // child not found. Lookups run top to bottom: if fragmentEditPassDontMatch and
    // fragmentEditPassWrongPassword exist but fragmentEditPasswordCancelButton does not, the block
    // exits with id set to the cancel button's ID.
    missingId: {
      id = R.id.fragmentEditPassDontMatch;
      // Included layouts are fetched as plain View because they are handed to another class's bind
      // instead of being stored directly.
      View fragmentEditPassDontMatch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditPassDontMatch == null) {
        break missingId;
      }
      // The nested bind runs right after its own null check and before the next lookup, so it
      // works only with a view already known to be non-null.
      LayoutEditProfilePasswordValidationViewBinding binding_fragmentEditPassDontMatch = LayoutEditProfilePasswordValidationViewBinding.bind(fragmentEditPassDontMatch);

      id = R.id.fragmentEditPassWrongPassword;
      View fragmentEditPassWrongPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditPassWrongPassword == null) {
        break missingId;
      }
      LayoutEditProfilePasswordValidationViewBinding binding_fragmentEditPassWrongPassword = LayoutEditProfilePasswordValidationViewBinding.bind(fragmentEditPassWrongPassword);

      id = R.id.fragmentEditPasswordCancelButton;
      // Stored as a TextView directly: no nested binding is built for the buttons and the
      // forgot-password link.
      TextView fragmentEditPasswordCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditPasswordCancelButton == null) {
        break missingId;
      }

      id = R.id.fragmentEditPasswordConfirmPassword;
      // First of three password-field lookups; confirm, new and old are each found and then
      // wrapped by LayoutEditPasswordFieldBinding.bind.
      View fragmentEditPasswordConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditPasswordConfirmPassword == null) {
        break missingId;
      }
      LayoutEditPasswordFieldBinding binding_fragmentEditPasswordConfirmPassword = LayoutEditPasswordFieldBinding.bind(fragmentEditPasswordConfirmPassword);

      id = R.id.fragmentEditPasswordForgotPassword;
      TextView fragmentEditPasswordForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditPasswordForgotPassword == null) {
        break missingId;
      }

      id = R.id.fragmentEditPasswordNewPassword;
      View fragmentEditPasswordNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditPasswordNewPassword == null) {
        break missingId;
      }
      LayoutEditPasswordFieldBinding binding_fragmentEditPasswordNewPassword = LayoutEditPasswordFieldBinding.bind(fragmentEditPasswordNewPassword);

      id = R.id.fragmentEditPasswordOldPassword;
      View fragmentEditPasswordOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditPasswordOldPassword == null) {
        break missingId;
      }
      LayoutEditPasswordFieldBinding binding_fragmentEditPasswordOldPassword = LayoutEditPasswordFieldBinding.bind(fragmentEditPasswordOldPassword);

      id = R.id.fragmentEditPasswordSaveButton;
      TextView fragmentEditPasswordSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditPasswordSaveButton == null) {
        break missingId;
      }

      id = R.id.fragmentEditPasswordValidationAlfanumeric;
      // Last two lookups are validation rows; both are wrapped the same way as the two message
      // rows found first.
      View fragmentEditPasswordValidationAlfanumeric = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditPasswordValidationAlfanumeric == null) {
        break missingId;
      }
      LayoutEditProfilePasswordValidationViewBinding binding_fragmentEditPasswordValidationAlfanumeric = LayoutEditProfilePasswordValidationViewBinding.bind(fragmentEditPasswordValidationAlfanumeric);

      id = R.id.fragmentPasswordNewPasswordInfoSize;
      View fragmentPasswordNewPasswordInfoSize = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPasswordNewPasswordInfoSize == null) {
        break missingId;
      }
      LayoutEditProfilePasswordValidationViewBinding binding_fragmentPasswordNewPasswordInfoSize = LayoutEditProfilePasswordValidationViewBinding.bind(fragmentPasswordNewPasswordInfoSize);

      // Built only after all ten lookups and seven nested binds have finished; the stored fields
      // are the wrapper bindings, not the raw views found above.
      return new FragmentProfileEditChangePasswordBinding((ScrollView) rootView,
          binding_fragmentEditPassDontMatch, binding_fragmentEditPassWrongPassword,
          fragmentEditPasswordCancelButton, binding_fragmentEditPasswordConfirmPassword,
          fragmentEditPasswordForgotPassword, binding_fragmentEditPasswordNewPassword,
          binding_fragmentEditPasswordOldPassword, fragmentEditPasswordSaveButton,
          binding_fragmentEditPasswordValidationAlfanumeric,
          binding_fragmentPasswordNewPasswordInfoSize);
    }
    // Only a break reaches this line; the numeric ID is resolved to its package:type/entry
    // resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
