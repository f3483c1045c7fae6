/*
 * Holds typed references to the signed-out header layout's background image and create-account
 * button. inflate builds the view tree from the layout resource and hands its root to bind. bind
 * looks up the image first, then the button, and throws a NullPointerException naming whichever id
 * is missing first.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.beltenex.android.R;

public final class SignedOutUserHeaderLayoutBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout of the layout, handed out through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundLhl;

  @NonNull
  public final MaterialButton btnCreateAccount;

  private SignedOutUserHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backgroundLhl, @NonNull MaterialButton btnCreateAccount) {
    this.rootView = rootView;
    this.backgroundLhl = backgroundLhl;
    this.btnCreateAccount = btnCreateAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignedOutUserHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignedOutUserHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; attach is false
    // so the root itself comes back, and attaching is done below.
    View root = inflater.inflate(R.layout.signed_out_user_header_layout, parent, false);
    // Calling with attachToParent true and a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignedOutUserHeaderLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.background_lhl;
      AppCompatImageView backgroundLhl = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLhl == null) {
        break missingId;
      }

      id = R.id.btn_create_account;
      MaterialButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      // Both views were found; the cast requires the layout root to be a RelativeLayout.
      return new SignedOutUserHeaderLayoutBinding((RelativeLayout) rootView, backgroundLhl,
          btnCreateAccount);
    }
    // id keeps the last id assigned, so when the image is found but the button is not, the message
    // names btn_create_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
