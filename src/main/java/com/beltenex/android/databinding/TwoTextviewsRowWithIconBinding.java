/*
 * Inflates the two_textviews_row_with_icon layout, or wraps a copy that is already inflated, and
 * exposes its root RelativeLayout, two TextViews and one ImageView as final fields. Both inflate
 * overloads end in bind. bind looks up each child by id and builds the holder only when all three
 * are found; otherwise it throws.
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

public final class TwoTextviewsRowWithIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
    // With a null parent nothing is attached, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextviewsRowWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which bind needs for its cast. Any attaching happens by hand below, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.two_textviews_row_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextviewsRowWithIconBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // The root also serves as recycleViewItemRow, so both fields hold the same RelativeLayout. A
      // root of another type fails this cast with ClassCastException before any child is checked.
      RelativeLayout recycleViewItemRow = (RelativeLayout) rootView;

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
    // getResourceName turns the int id into its full package:type/name form for the message. For
    // example, if rowDescription is found but rowIcon is not, id still holds R.id.rowIcon and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
