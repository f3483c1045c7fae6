/*
 * Gives typed access to the dialog_news_letter_create_account views: a create-account button, a
 * close image, and header and body text, all beneath a LinearLayout root. Callers either inflate a
 * fresh tree, optionally adding it to a parent, or bind an existing one. Both paths end in bind,
 * which fails fast if any of the four ids is absent.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welrafen.wbmdnativearticleviewer.R;

public final class DialogNewsLetterCreateAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCreateAccount;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtHeader;

  private DialogNewsLetterCreateAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCreateAccount, @NonNull AppCompatImageView imgClose,
      @NonNull TextView txtBody, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.imgClose = imgClose;
    this.txtBody = txtBody;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewsLetterCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: the root receives no layout params from a container and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewsLetterCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_news_letter_create_account, parent, false);
    if (attachToParent) {
      // This is the only place the binding changes the hierarchy; a null parent with
      // attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewsLetterCreateAccountBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, a break jumps straight to the error path with id still holding the id
    // that failed. A full pass returns from inside the block and never reaches the lines after it.
    missingId: {
      id = R.id.btn_create_account;
      MaterialButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txt_body;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new DialogNewsLetterCreateAccountBinding((LinearLayout) rootView, btnCreateAccount,
          imgClose, txtBody, txtHeader);
    }
    // getResourceName yields the package:type/entry form of the id, so the message identifies
    // which child of the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
