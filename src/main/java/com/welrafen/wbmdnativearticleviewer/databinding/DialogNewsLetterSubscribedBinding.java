/*
 * Binds dialog_news_letter_subscribed, exposing its got-it button and its header and body text
 * beneath a LinearLayout root. inflate produces the tree and delegates to bind, which resolves the
 * three ids in order. bind either returns a complete binding or throws, naming the first missing
 * id.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welrafen.wbmdnativearticleviewer.R;

public final class DialogNewsLetterSubscribedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other fields, this is non-null once construction succeeds, since bind refuses to
   * build the object when a lookup returns null.
   */
  @NonNull
  public final MaterialButton btnGotIt;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtHeader;

  private DialogNewsLetterSubscribedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGotIt, @NonNull TextView txtBody, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.txtBody = txtBody;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewsLetterSubscribedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewsLetterSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_news_letter_subscribed, parent, false);
    // attachToParent true requires a non-null parent. The inflater call above already applied that
    // container's layout params, and addView keeps them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewsLetterSubscribedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if the layout had btn_got_it and txt_body but no txt_header, the first two checks
      // pass, id ends as R.id.txt_header, and the exception names that entry.
      id = R.id.btn_got_it;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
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

      return new DialogNewsLetterSubscribedBinding((LinearLayout) rootView, btnGotIt, txtBody,
          txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
