/*
 * Binds the two_textviews_row_with_icon layout: a RelativeLayout root holding a description
 * TextView, an icon ImageView and a title TextView, each found by id. recycleViewItemRow is the
 * root itself, so getRoot and that field return the same object. inflate builds the tree and
 * passes it to bind, which throws naming the first missing id.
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

public final class TwoTextviewsRowWithIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the cast root, not a child found by id.
   */
  @NonNull
  public final RelativeLayout recycleViewItemRow;

  @NonNull
  public final TextView rowDescription;

  @NonNull
  public final ImageView rowIcon;

  @NonNull
  public final TextView rowTitle;

  private TwoTextviewsRowWithIconBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout recycleViewItemRow, @NonNull TextView rowDescription,
      @NonNull ImageView rowIcon, @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.recycleViewItemRow = recycleViewItemRow;
    this.rowDescription = rowDescription;
    this.rowIcon = rowIcon;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextviewsRowWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextviewsRowWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.two_textviews_row_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextviewsRowWithIconBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      // The cast is the first step, so a root that is not a RelativeLayout fails with
      // ClassCastException before any id is checked. id is still unassigned here, which compiles
      // because no break can happen before the first lookup sets it.
      RelativeLayout recycleViewItemRow = (RelativeLayout) rootView;

      // Lookups run description, icon, title. If rowIcon and rowTitle are both missing, the
      // message names rowIcon.
      id = R.id.rowDescription;
      TextView rowDescription = ViewBindings.findChildViewById(rootView, id);
      if (rowDescription == null) {
        break missingId;
      }

      id = R.id.rowIcon;
      ImageView rowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowIcon == null) {
        break missingId;
      }

      id = R.id.rowTitle;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      return new TwoTextviewsRowWithIconBinding((RelativeLayout) rootView, recycleViewItemRow,
          rowDescription, rowIcon, rowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
