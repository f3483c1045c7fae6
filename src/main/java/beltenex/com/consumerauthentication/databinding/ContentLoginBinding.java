/*
 * Gives typed access to the eleven views of the content_login layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree from the layout resource and pass
 * it to bind, and bind can also wrap a tree the caller already inflated. bind looks up each view
 * by ID under the root. It either returns a binding holding all of them or throws, naming the
 * first ID it could not find, so every public field is non-null once an instance exists.
 */
package beltenex.com.consumerauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import beltenex.com.consumerauthentication.R;

public final class ContentLoginBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed through getRoot; bind casts the passed view
   * to ConstraintLayout, so a root of any other type fails with a ClassCastException after all
   * lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references at once.
   */
  @NonNull
  public final Group groupSignUp;

  @NonNull
  public final TextView labelNeedAccount;

  @NonNull
  public final TextInputLayout passLayout;

  /**
   * A ConstraintLayout Guideline: an invisible positioning line that other views in the layout can
   * be constrained against.
   */
  @NonNull
  public final Guideline quarter;

  @NonNull
  public final AppCompatEditText signInEmailEditText;

  @NonNull
  public final AppCompatTextView signInErrorText;

  @NonNull
  public final TextView signInForgotPasswordTextView;

  @NonNull
  public final AppCompatImageView signInLogo;

  @NonNull
  public final TextInputEditText signInPasswordEditText;

  @NonNull
  public final MaterialButton signInSignInButton;

  @NonNull
  public final TextView signInSignUpTextView;

  /**
   * Private, so every instance comes from bind, and only after all eleven lookups succeeded.
   */
  private ContentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupSignUp,
                              @NonNull TextView labelNeedAccount, @NonNull TextInputLayout passLayout,
                              @NonNull Guideline quarter, @NonNull AppCompatEditText signInEmailEditText,
                              @NonNull AppCompatTextView signInErrorText,
                              @NonNull TextView signInForgotPasswordTextView,
                              @NonNull AppCompatImageView signInLogo,
                              @NonNull TextInputEditText signInPasswordEditText,
                              @NonNull MaterialButton signInSignInButton,
                              @NonNull TextView signInSignUpTextView) {
    this.rootView = rootView;
    this.groupSignUp = groupSignUp;
    this.labelNeedAccount = labelNeedAccount;
    this.passLayout = passLayout;
    this.quarter = quarter;
    this.signInEmailEditText = signInEmailEditText;
    this.signInErrorText = signInErrorText;
    this.signInForgotPasswordTextView = signInForgotPasswordTextView;
    this.signInLogo = signInLogo;
    this.signInPasswordEditText = signInPasswordEditText;
    this.signInSignInButton = signInSignInButton;
    this.signInSignUpTextView = signInSignUpTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can generate matching layout params for the
    // root; attaching is left to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step assigns id before searching, so after a break id holds the first absent ID in this
    // order; for example, if pass_layout is absent, group_sign_up and label_need_account are
    // found, the third lookup returns null and id stays R.id.pass_layout.
    missingId: {
      id = R.id.group_sign_up;
      // findChildViewById is generic, so the assignment casts the found view to Group; a view with
      // this ID but another type throws ClassCastException here instead of yielding null.
      Group groupSignUp = ViewBindings.findChildViewById(rootView, id);
      if (groupSignUp == null) {
        break missingId;
      }

      id = R.id.label_need_account;
      TextView labelNeedAccount = ViewBindings.findChildViewById(rootView, id);
      if (labelNeedAccount == null) {
        break missingId;
      }

      id = R.id.pass_layout;
      TextInputLayout passLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.quarter;
      Guideline quarter = ViewBindings.findChildViewById(rootView, id);
      if (quarter == null) {
        break missingId;
      }

      id = R.id.sign_in_email_edit_text;
      AppCompatEditText signInEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (signInEmailEditText == null) {
        break missingId;
      }

      id = R.id.sign_in_error_text;
      AppCompatTextView signInErrorText = ViewBindings.findChildViewById(rootView, id);
      if (signInErrorText == null) {
        break missingId;
      }

      id = R.id.sign_in_forgot_password_text_view;
      TextView signInForgotPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (signInForgotPasswordTextView == null) {
        break missingId;
      }

      id = R.id.sign_in_logo;
      AppCompatImageView signInLogo = ViewBindings.findChildViewById(rootView, id);
      if (signInLogo == null) {
        break missingId;
      }

      id = R.id.sign_in_password_edit_text;
      TextInputEditText signInPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (signInPasswordEditText == null) {
        break missingId;
      }

      id = R.id.sign_in_sign_in_button;
      MaterialButton signInSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInSignInButton == null) {
        break missingId;
      }

      id = R.id.sign_in_sign_up_text_view;
      TextView signInSignUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (signInSignUpTextView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the block never completes normally,
      // so the lines after it run only after a break.
      return new ContentLoginBinding((ConstraintLayout) rootView, groupSignUp, labelNeedAccount,
          passLayout, quarter, signInEmailEditText, signInErrorText, signInForgotPasswordTextView,
          signInLogo, signInPasswordEditText, signInSignInButton, signInSignUpTextView);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name, so the message
    // shows a name ending in id/pass_layout rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the exception propagates out of bind and out of any
    // inflate that called it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
