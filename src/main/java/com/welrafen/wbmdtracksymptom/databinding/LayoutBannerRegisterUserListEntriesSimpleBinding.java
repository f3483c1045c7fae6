/*
 * Binds the simple register-or-sign-in banner layout to the same three views, with the same ids
 * and types, as LayoutBannerRegisterUserListEntriesBinding; only the inflated layout resource
 * differs. inflate creates the view tree, and bind resolves the button and two text views in
 * order, stopping with a NullPointerException that names the first missing id.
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

public final class LayoutBannerRegisterUserListEntriesSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button registerUserGuestAccount;

  @NonNull
  public final TextView signInUserGuestAccount;

  @NonNull
  public final TextView titleRegisterUserGuestAccount;

  /**
   * Private, and reached only after bind has found all three children, so the fields are never
   * null.
   */
  private LayoutBannerRegisterUserListEntriesSimpleBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutBannerRegisterUserListEntriesSimpleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerRegisterUserListEntriesSimpleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives correct layout parameters without adding the
    // view; attaching happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_banner_register_user_list_entries_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerRegisterUserListEntriesSimpleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it holds exactly the
    // id that was not found, for example R.id.titleRegisterUserGuestAccount if only the title is
    // missing.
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

      // Casting to ConstraintLayout fails with ClassCastException if the layout's root is of
      // another type.
      return new LayoutBannerRegisterUserListEntriesSimpleBinding((ConstraintLayout) rootView,
          registerUserGuestAccount, signInUserGuestAccount, titleRegisterUserGuestAccount);
    }
    // Converts the failed id into its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
