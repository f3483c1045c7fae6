/*
 * Gives typed access to the bottom_sheet_review_sort_options layout, a ConstraintLayout root
 * holding one RecyclerView. Both inflate overloads hand the inflated view to bind. bind resolves
 * the list by id and constructs the binding, or throws a NullPointerException naming the id if it
 * is absent.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmddrugviewer.R;

public final class BottomSheetReviewSortOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvSortOptions;

  private BottomSheetReviewSortOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvSortOptions) {
    this.rootView = rootView;
    this.rcvSortOptions = rcvSortOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReviewSortOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReviewSortOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, which the cast in
    // bind expects to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_review_sort_options, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReviewSortOptionsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.rcv_sort_options;
      RecyclerView rcvSortOptions = ViewBindings.findChildViewById(rootView, id);
      if (rcvSortOptions == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even though the list
      // was found.
      return new BottomSheetReviewSortOptionsBinding((ConstraintLayout) rootView, rcvSortOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
