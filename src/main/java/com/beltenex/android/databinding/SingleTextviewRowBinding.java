/*
 * Holds typed references to a row's title TextView and to the row container. inflate creates the
 * row from its layout and passes the root to bind. bind looks up the title and reuses the
 * RelativeLayout root as singleTextRow. A missing title produces a NullPointerException naming
 * rowTitle.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class SingleTextviewRowBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; it is the same object as singleTextRow.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowTitle;

  /**
   * A second name for the root view, not a separate child.
   */
  @NonNull
  public final RelativeLayout singleTextRow;

  private SingleTextviewRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowTitle,
      @NonNull RelativeLayout singleTextRow) {
    this.rootView = rootView;
    this.rowTitle = rowTitle;
    this.singleTextRow = singleTextRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attach is false so the row root is returned.
    View root = inflater.inflate(R.layout.single_textview_row, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextviewRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rowTitle;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than looked up, and this step
      // cannot trigger the missing-id path.
      RelativeLayout singleTextRow = (RelativeLayout) rootView;

      // The root goes in twice, as rootView and as singleTextRow.
      return new SingleTextviewRowBinding((RelativeLayout) rootView, rowTitle, singleTextRow);
    }
    // The title is the only lookup, so the message names rowTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
