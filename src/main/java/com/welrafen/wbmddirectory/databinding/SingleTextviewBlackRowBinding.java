/*
 * Binds the single_textview_black_row layout: a RelativeLayout root with an ImageView, logo, and a
 * TextView, rowTitle, both found by id. The physicianDetailsSubMenuRow field is the root itself
 * rather than a looked-up child, so it and getRoot return the same object. inflate builds the tree
 * and passes it to bind, which throws naming the first missing id.
 */
package com.welrafen.wbmddirectory.databinding;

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

import com.welrafen.wbmddirectory.R;

public final class SingleTextviewBlackRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logo;

  /**
   * Same object as rootView; bind assigns it by casting the root, not through an id lookup.
   */
  @NonNull
  public final RelativeLayout physicianDetailsSubMenuRow;

  @NonNull
  public final TextView rowTitle;

  private SingleTextviewBlackRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logo,
      @NonNull RelativeLayout physicianDetailsSubMenuRow, @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.logo = logo;
    this.physicianDetailsSubMenuRow = physicianDetailsSubMenuRow;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextviewBlackRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextviewBlackRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.single_textview_black_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextviewBlackRowBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A missing logo is reported before a wrong root
      // type, and a wrong root type is reported, as a ClassCastException, before a missing
      // rowTitle.
      RelativeLayout physicianDetailsSubMenuRow = (RelativeLayout) rootView;

      // If this lookup fails, id names rowTitle because it is reassigned just here; the cast above
      // does not touch id.
      id = R.id.rowTitle;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      return new SingleTextviewBlackRowBinding((RelativeLayout) rootView, logo,
          physicianDetailsSubMenuRow, rowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
