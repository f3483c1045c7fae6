/*
 * Binds the saved-response row layout: a LinearLayout root holding an icon and a text view. The
 * inflate overloads create the view tree and hand it to bind, which checks for both children and
 * returns a binding, or throws when one is absent.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class ViewholderSavedResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view; bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final ImageView saveTypeIcon;

  @NonNull
  public final TextView textViewItem;

  private ViewholderSavedResponseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentWrapper, @NonNull ImageView saveTypeIcon,
      @NonNull TextView textViewItem) {
    this.rootView = rootView;
    this.contentWrapper = contentWrapper;
    this.saveTypeIcon = saveTypeIcon;
    this.textViewItem = textViewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSavedResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSavedResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if any, only provides layout parameters here; attaching is done below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_saved_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSavedResponseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is itself the content wrapper, so this cast fails with ClassCastException if the
      // root is not a LinearLayout, before any child lookup.
      LinearLayout contentWrapper = (LinearLayout) rootView;

      id = R.id.save_type_icon;
      ImageView saveTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveTypeIcon == null) {
        break missingId;
      }

      id = R.id.text_view_item;
      TextView textViewItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      return new ViewholderSavedResponseBinding((LinearLayout) rootView, contentWrapper,
          saveTypeIcon, textViewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
