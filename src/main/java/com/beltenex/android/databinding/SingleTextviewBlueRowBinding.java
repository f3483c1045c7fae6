/*
 * Holds typed references to a blue row's logo image and title text under a RelativeLayout root.
 * inflate creates the row from its layout resource and passes the root to bind, which looks up the
 * logo first and the title second. It returns a holder only if both are found, and otherwise
 * throws a NullPointerException naming the first missing id.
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

public final class SingleTextviewBlueRowBinding implements ViewBinding {
  /**
   * The row's RelativeLayout root, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView rowTitle;

  private SingleTextviewBlueRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logo,
      @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.logo = logo;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextviewBlueRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextviewBlueRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params that suit it; attach is false so the root,
    // not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.single_textview_blue_row, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextviewBlueRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rowTitle;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the layout root to be a RelativeLayout.
      return new SingleTextviewBlueRowBinding((RelativeLayout) rootView, logo, rowTitle);
    }
    // With the logo present and the title missing, id is R.id.rowTitle and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
