/*
 * Binds the saved_list_row layout, a RelativeLayout row with an icon ImageView and a title
 * TextView. The inflate overloads inflate the row and delegate to bind, which finds both children
 * by id and returns a binding, or throws a NullPointerException naming the first one missing.
 */
package com.beltenex.android.databinding;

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

import com.beltenex.android.R;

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
    // The row is returned detached so bind gets its own root. attachToParent adds it to parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.saved_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedListRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If savedIcon is absent, the block exits at once with id still set to it, and savedRowTitle
      // is never searched.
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

      return new SavedListRowBinding((RelativeLayout) rootView, savedIcon, savedRowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
