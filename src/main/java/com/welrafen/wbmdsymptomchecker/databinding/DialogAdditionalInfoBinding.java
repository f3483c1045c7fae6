/*
 * Binds the dialog_additional_info layout, whose NestedScrollView root holds a logo image, an OK
 * button and a text view. inflate builds the tree and passes the root to bind. bind resolves the
 * three children by id in a fixed order and throws, naming the first one that is missing.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdsymptomchecker.R;

public final class DialogAdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button okButton;

  @NonNull
  public final CustomFontTextView text;

  private DialogAdditionalInfoBinding(@NonNull NestedScrollView rootView, @NonNull ImageView logo,
      @NonNull Button okButton, @NonNull CustomFontTextView text) {
    this.rootView = rootView;
    this.logo = logo;
    this.okButton = okButton;
    this.text = text;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent; attaching
    // is done explicitly below when requested.
    View root = inflater.inflate(R.layout.dialog_additional_info, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdditionalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported
    int id;
    // Breaking out of this block skips the return and falls through to the error path with id set
    // to the failed lookup; lookups after a missing view are never tried.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.text;
      CustomFontTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a NestedScrollView.
      return new DialogAdditionalInfoBinding((NestedScrollView) rootView, logo, okButton, text);
    }
    // Example: if ok_button is absent, the break leaves id at R.id.ok_button, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
