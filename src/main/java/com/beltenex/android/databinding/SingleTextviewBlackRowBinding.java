/*
 * Holds typed references to a row with a logo image and a title text, plus the row container
 * itself. inflate creates the row from its layout and passes the root to bind. bind looks up the
 * logo and then the title, and it exposes the root RelativeLayout under two fields, rootView and
 * physicianDetailsSubMenuRow. A missing logo or title leads to a NullPointerException that names
 * the absent id.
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

public final class SingleTextviewBlackRowBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; it is the same object as physicianDetailsSubMenuRow.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logo;

  /**
   * The same view as rootView under a second name; no separate child exists for it.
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
    // The parent is passed only for layout params; the root is returned unattached so bind
    // receives the row itself.
    View root = inflater.inflate(R.layout.single_textview_black_row, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextviewBlackRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The row container is the root view itself, so it is taken by cast rather than by a child
      // lookup; id is left unchanged because this step cannot fail.
      RelativeLayout physicianDetailsSubMenuRow = (RelativeLayout) rootView;

      id = R.id.rowTitle;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once as the row container.
      return new SingleTextviewBlackRowBinding((RelativeLayout) rootView, logo,
          physicianDetailsSubMenuRow, rowTitle);
    }
    // id holds the logo or title id, whichever lookup last failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
