/*
 * Wraps the saved_list_row layout, a RelativeLayout root with an icon and a title text view.
 * inflate builds the tree and defers to bind, which resolves both children by id and is the only
 * path to the private constructor.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmddrugviewer.R;

public final class SavedListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView savedIcon;

  @NonNull
  public final TextView savedRowTitle;

  private SavedListRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView savedIcon,
      @NonNull TextView savedRowTitle) {
    this.rootView = rootView;
    this.savedIcon = savedIcon;
    this.savedRowTitle = savedRowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row the parent's layout params, and
    // the flag below decides whether it is attached.
    View root = inflater.inflate(R.layout.saved_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedListRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // savedIcon is checked before savedRowTitle, and the exception names only the first id not
    // found.
    missingId: {
      id = R.id.savedIcon;
      ImageView savedIcon = ViewBindings.findChildViewById(rootView, id);
      if (savedIcon == null) {
        break missingId;
      }

      id = R.id.savedRowTitle;
      TextView savedRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (savedRowTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root has another type throws
      // ClassCastException here.
      return new SavedListRowBinding((RelativeLayout) rootView, savedIcon, savedRowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
