/*
 * Binds the register-or-sign-in banner layout, rooted at a ConstraintLayout, to typed fields for
 * its register button, its sign-in text and its title text. Both inflate methods inflate the
 * banner and pass the result to bind, which looks up the three children in order and throws a
 * NullPointerException naming the first one it fails to find.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdtracksymptom.R;

public final class LayoutBannerRegisterUserListEntriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button registerUserGuestAccount;

  @NonNull
  public final TextView signInUserGuestAccount;

  @NonNull
  public final TextView titleRegisterUserGuestAccount;

  /**
   * Called only from bind after all three lookups returned non-null views, so none of the public
   * fields can be null.
   */
  private LayoutBannerRegisterUserListEntriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button registerUserGuestAccount, @NonNull TextView signInUserGuestAccount,
      @NonNull TextView titleRegisterUserGuestAccount) {
    this.rootView = rootView;
    this.registerUserGuestAccount = registerUserGuestAccount;
    this.signInUserGuestAccount = signInUserGuestAccount;
    this.titleRegisterUserGuestAccount = titleRegisterUserGuestAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerRegisterUserListEntriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent; the banner is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerRegisterUserListEntriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; attaching is done by addView below,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_banner_register_user_list_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerRegisterUserListEntriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which id gets reported: if both signInUserGuestAccount and
    // titleRegisterUserGuestAccount are missing, the break after the second lookup leaves id at
    // signInUserGuestAccount.
    missingId: {
      id = R.id.registerUserGuestAccount;
      Button registerUserGuestAccount = ViewBindings.findChildViewById(rootView, id);
      if (registerUserGuestAccount == null) {
        break missingId;
      }

      id = R.id.signInUserGuestAccount;
      TextView signInUserGuestAccount = ViewBindings.findChildViewById(rootView, id);
      if (signInUserGuestAccount == null) {
        break missingId;
      }

      id = R.id.titleRegisterUserGuestAccount;
      TextView titleRegisterUserGuestAccount = ViewBindings.findChildViewById(rootView, id);
      if (titleRegisterUserGuestAccount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutBannerRegisterUserListEntriesBinding((ConstraintLayout) rootView,
          registerUserGuestAccount, signInUserGuestAccount, titleRegisterUserGuestAccount);
    }
    // Reached only through a break, when id names the missing child; the resource name makes the
    // failure readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
