/*
 * Holds typed references to a row that pairs a small bar graph view with a title text under a
 * RelativeLayout root. inflate builds the row from its layout resource and passes the root to
 * bind. bind finds the graph first and then the title, and it throws a NullPointerException naming
 * the first id that cannot be found.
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
import com.beltenex.android.activity.views.TinyBarGraphView;

public final class SingleTextviewBlueRowWithWeightIndicatorBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TinyBarGraphView found by id; the lookup's declared type is inferred from this field type.
   */
  @NonNull
  public final TinyBarGraphView rowBarGraph;

  @NonNull
  public final TextView rowTitle;

  private SingleTextviewBlueRowWithWeightIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull TinyBarGraphView rowBarGraph, @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.rowBarGraph = rowBarGraph;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextviewBlueRowWithWeightIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextviewBlueRowWithWeightIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout params, with attach false so the row root is returned and
    // attaching stays under this method's control.
    View root = inflater.inflate(R.layout.single_textview_blue_row_with_weight_indicator, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextviewBlueRowWithWeightIndicatorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rowBarGraph;
      TinyBarGraphView rowBarGraph = ViewBindings.findChildViewById(rootView, id);
      if (rowBarGraph == null) {
        break missingId;
      }

      id = R.id.rowTitle;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // Reached only with both views non-null; the cast requires the root to be a RelativeLayout.
      return new SingleTextviewBlueRowWithWeightIndicatorBinding((RelativeLayout) rootView,
          rowBarGraph, rowTitle);
    }
    // If the graph is present but the title is not, id is R.id.rowTitle and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
