/*
 * Binds dialog_non_registered_subscribe, a ConstraintLayout holding an email field, a subscribe
 * button, a close image, a progress bar, title and terms text, error image and text, and a
 * constraint Group. inflate creates the tree and calls bind, which resolves nine ids in a fixed
 * order and builds the binding only when all are present, so every field is non-null afterwards.
 * Nothing here reads or changes view state; showing errors or progress is left to whatever holds
 * the binding.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welrafen.wbmdnativearticleviewer.R;

public final class DialogNonRegisteredSubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final AppCompatEditText edtEmailAddress;

  /**
   * Group is a ConstraintLayout helper that controls the visibility of the views it references, so
   * toggling it can show or hide several views at once.
   */
  @NonNull
  public final Group errorContainer;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView txtError;

  @NonNull
  public final AppCompatTextView txtTerms;

  @NonNull
  public final AppCompatTextView txtTitle;

  private DialogNonRegisteredSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubscribe, @NonNull AppCompatEditText edtEmailAddress,
      @NonNull Group errorContainer, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgError, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView txtError, @NonNull AppCompatTextView txtTerms,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.edtEmailAddress = edtEmailAddress;
    this.errorContainer = errorContainer;
    this.imgClose = imgClose;
    this.imgError = imgError;
    this.progressBar = progressBar;
    this.txtError = txtError;
    this.txtTerms = txtTerms;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNonRegisteredSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNonRegisteredSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the explicit addView below is the
    // sole attachment step.
    View root = inflater.inflate(R.layout.dialog_non_registered_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNonRegisteredSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // The nine checks run top to bottom and stop at the first null, so a layout missing several
    // ids reports only the earliest. For instance, missing both img_error and txt_title yields
    // img_error in the message.
    missingId: {
      id = R.id.btn_subscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.edt_email_address;
      AppCompatEditText edtEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailAddress == null) {
        break missingId;
      }

      id = R.id.error_container;
      Group errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_error;
      AppCompatImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_error;
      AppCompatTextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      AppCompatTextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all lookups, so a wrong root type with all
      // children present surfaces as ClassCastException rather than the missing-view message.
      return new DialogNonRegisteredSubscribeBinding((ConstraintLayout) rootView, btnSubscribe,
          edtEmailAddress, errorContainer, imgClose, imgError, progressBar, txtError, txtTerms,
          txtTitle);
    }
    // This line is reached only through a break, when id holds the unmatched identifier;
    // getResourceName renders it as its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
