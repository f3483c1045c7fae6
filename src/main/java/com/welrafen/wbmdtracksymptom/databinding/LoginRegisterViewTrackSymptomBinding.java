/*
 * Gives typed access to the login text, register button and sign-in view of one inflated
 * login/register layout. The inflate overloads inflate the layout and hand its root to bind. bind
 * finds the three children by id and passes them to the private constructor. If any id is absent
 * bind throws, so no instance holds a null view.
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

public final class LoginRegisterViewTrackSymptomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final Button registerButton;

  /**
   * Typed as TextView, not Button, so the layout may use any TextView subclass for this id.
   */
  @NonNull
  public final TextView signinButton;

  private LoginRegisterViewTrackSymptomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loginText, @NonNull Button registerButton,
      @NonNull TextView signinButton) {
    this.rootView = rootView;
    this.loginText = loginText;
    this.registerButton = registerButton;
    this.signinButton = signinButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRegisterViewTrackSymptomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegisterViewTrackSymptomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_register_view_track_symptom, parent, false);
    // Attaching by hand after inflating with false gives the same tree as attaching during
    // inflate, but parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRegisterViewTrackSymptomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // Reached only after login_text is found; a missing register_button leaves id at this value
      // for the message below.
      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.signin_button;
      TextView signinButton = ViewBindings.findChildViewById(rootView, id);
      if (signinButton == null) {
        break missingId;
      }

      return new LoginRegisterViewTrackSymptomBinding((ConstraintLayout) rootView, loginText,
          registerButton, signinButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
