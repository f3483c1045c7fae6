/*
 * Binds the layout_edit_password_field layout: a ConstraintLayout root with a text input field,
 * its enclosing input layout and an image view, all required. Callers get an instance from either
 * inflate overload or from bind on a view that is already inflated. Every path ends in bind, which
 * looks up the three children in a fixed order and throws on the first one that is absent. The
 * fields are final and set once, so a binding keeps the views it found when it was created.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beltenex.android.R;

public final class LayoutEditPasswordFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout passInputLayout;

  @NonNull
  public final ImageView tooglePasswordIcon;

  private LayoutEditPasswordFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText inputField, @NonNull TextInputLayout passInputLayout,
      @NonNull ImageView tooglePasswordIcon) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.passInputLayout = passInputLayout;
    this.tooglePasswordIcon = tooglePasswordIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditPasswordFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditPasswordFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the view is added only by the explicit addView call below, and never
    // twice. A null parent is fine only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_edit_password_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditPasswordFieldBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. For example, if passInputLayout is absent, the break
    // leaves id equal to R.id.passInputLayout, the message names that view, and tooglePasswordIcon
    // is never looked up.
    missingId: {
      id = R.id.inputField;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.passInputLayout;
      TextInputLayout passInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passInputLayout == null) {
        break missingId;
      }

      id = R.id.tooglePasswordIcon;
      ImageView tooglePasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (tooglePasswordIcon == null) {
        break missingId;
      }

      return new LayoutEditPasswordFieldBinding((ConstraintLayout) rootView, inputField,
          passInputLayout, tooglePasswordIcon);
    }
    // getResourceName turns the integer ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
