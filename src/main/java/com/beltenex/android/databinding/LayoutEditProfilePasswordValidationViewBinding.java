/*
 * Binds the layout_edit_profile_password_validation_view layout, a ConstraintLayout root holding
 * an ImageView and a TextView. The inflate overloads create the view tree, and bind checks that
 * both children exist before it builds the binding. If either child is missing, bind throws a
 * NullPointerException that names the missing ID, so a layout that no longer matches this class
 * fails at bind time rather than at a later field access.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class LayoutEditProfilePasswordValidationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editPassValidationImage;

  @NonNull
  public final TextView editPassValidationText;

  private LayoutEditProfilePasswordValidationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editPassValidationImage, @NonNull TextView editPassValidationText) {
    this.rootView = rootView;
    this.editPassValidationImage = editPassValidationImage;
    this.editPassValidationText = editPassValidationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfilePasswordValidationViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditProfilePasswordValidationViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the parent only provides layout
    // parameters here. Attachment happens in the addView call below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_edit_profile_password_validation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditProfilePasswordValidationViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then text. When both are missing, the message names only
    // editPassValidationImage, because the first break ends the block.
    missingId: {
      id = R.id.editPassValidationImage;
      ImageView editPassValidationImage = ViewBindings.findChildViewById(rootView, id);
      if (editPassValidationImage == null) {
        break missingId;
      }

      id = R.id.editPassValidationText;
      TextView editPassValidationText = ViewBindings.findChildViewById(rootView, id);
      if (editPassValidationText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      // That is a different failure from the missing-view message.
      return new LayoutEditProfilePasswordValidationViewBinding((ConstraintLayout) rootView,
          editPassValidationImage, editPassValidationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
