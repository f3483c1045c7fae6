/*
 * Binds the saved_gate_fragment layout: a RelativeLayout root holding a LinearLayout and two
 * ImageView buttons. bind takes imageBackground from the root itself and resolves the other three
 * children by id in order, throwing a NullPointerException naming the first absent one. The result
 * exposes them as final fields beside getRoot.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class SavedGateFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout imageBackground;

  @NonNull
  public final LinearLayout registerLayout;

  @NonNull
  public final ImageView savedGateFragmentSigninButton;

  @NonNull
  public final ImageView savedGateFragmentSignupButton;

  private SavedGateFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageBackground, @NonNull LinearLayout registerLayout,
      @NonNull ImageView savedGateFragmentSigninButton,
      @NonNull ImageView savedGateFragmentSignupButton) {
    this.rootView = rootView;
    this.imageBackground = imageBackground;
    this.registerLayout = registerLayout;
    this.savedGateFragmentSigninButton = savedGateFragmentSigninButton;
    this.savedGateFragmentSignupButton = savedGateFragmentSignupButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedGateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedGateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view this layout's root. attachToParent adds it
    // afterwards, and then parent must not be null.
    View root = inflater.inflate(R.layout.saved_gate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedGateFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imageBackground is the root, so it is cast rather than searched for and is the same object
      // as rootView. The cast comes before any id is set, so a root that is not a RelativeLayout
      // fails with ClassCastException.
      RelativeLayout imageBackground = (RelativeLayout) rootView;

      id = R.id.register_layout;
      LinearLayout registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      // Each step overwrites id before searching, so a missing sign-in button breaks out with id
      // equal to its id and the message names it, even if the sign-up button is missing too.
      id = R.id.saved_gate_fragment_signin_button;
      ImageView savedGateFragmentSigninButton = ViewBindings.findChildViewById(rootView, id);
      if (savedGateFragmentSigninButton == null) {
        break missingId;
      }

      id = R.id.saved_gate_fragment_signup_button;
      ImageView savedGateFragmentSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (savedGateFragmentSignupButton == null) {
        break missingId;
      }

      return new SavedGateFragmentBinding((RelativeLayout) rootView, imageBackground,
          registerLayout, savedGateFragmentSigninButton, savedGateFragmentSignupButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
