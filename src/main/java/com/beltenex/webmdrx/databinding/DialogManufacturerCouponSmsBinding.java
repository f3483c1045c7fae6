/*
 * Binds the dialog_manufacturer_coupon_sms layout, a ConstraintLayout holding a title,
 * description, phone-number field, send button, progress bar, terms text, close image and an error
 * area made of an image, a text and a Group. inflate produces the view tree and passes it to bind.
 * bind checks ten IDs one after another, and either builds an instance with every field set or
 * throws naming the first absent ID.
 */
package com.beltenex.webmdrx.databinding;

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
import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.webmdrx.R;

public final class DialogManufacturerCouponSmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final AppCompatEditText edtPhoneNumber;

  /**
   * This is a ConstraintLayout Group: it is found like any other child, but its visibility is
   * applied to the views it references.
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
  public final AppCompatTextView shareTerms;

  @NonNull
  public final CustomFontTextView txtDesc;

  @NonNull
  public final AppCompatTextView txtError;

  @NonNull
  public final CustomFontTextView txtTitle;

  private DialogManufacturerCouponSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull AppCompatEditText edtPhoneNumber,
      @NonNull Group errorContainer, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgError, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView shareTerms, @NonNull CustomFontTextView txtDesc,
      @NonNull AppCompatTextView txtError, @NonNull CustomFontTextView txtTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtPhoneNumber = edtPhoneNumber;
    this.errorContainer = errorContainer;
    this.imgClose = imgClose;
    this.imgError = imgError;
    this.progressBar = progressBar;
    this.shareTerms = shareTerms;
    this.txtDesc = txtDesc;
    this.txtError = txtError;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManufacturerCouponSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no layout params from a container; the caller
    // is expected to attach it, for example by giving getRoot() to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManufacturerCouponSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately with addView so
    // that the layout's root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.dialog_manufacturer_coupon_sms, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails in addView with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManufacturerCouponSmsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with id still set.
    // With ten lookups, a missing txt_title is reported only after the nine before it succeed,
    // while a missing btn_send stops at the first check.
    missingId: {
      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_phone_number;
      AppCompatEditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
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

      id = R.id.share_terms;
      AppCompatTextView shareTerms = ViewBindings.findChildViewById(rootView, id);
      if (shareTerms == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      CustomFontTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_error;
      AppCompatTextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_title;
      CustomFontTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root element in the layout throws
      // ClassCastException.
      return new DialogManufacturerCouponSmsBinding((ConstraintLayout) rootView, btnSend,
          edtPhoneNumber, errorContainer, imgClose, imgError, progressBar, shareTerms, txtDesc,
          txtError, txtTitle);
    }
    // getResourceName gives text ending in id/ and the entry name, for example
    // id/edt_phone_number, so the message identifies the missing view by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
