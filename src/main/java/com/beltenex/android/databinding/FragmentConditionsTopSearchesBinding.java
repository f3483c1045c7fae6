/*
 * Binds the fragment_conditions_top_searches layout: a RelativeLayout root holding a ProgressBar
 * and a RecyclerView for top searches. bind checks the progress bar first and the recycler view
 * second. It builds the binding only when both are found, and otherwise throws a
 * NullPointerException carrying the missing ID's resource name.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class FragmentConditionsTopSearchesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView topSearchesRecyclerView;

  private FragmentConditionsTopSearchesBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView topSearchesRecyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.topSearchesRecyclerView = topSearchesRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConditionsTopSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConditionsTopSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; addView below does it and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_conditions_top_searches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConditionsTopSearchesBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // For example, a layout with a recycler view but no progress_bar breaks out at the first
    // check, so top_searches_recycler_view is never looked up and id names progress_bar.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_searches_recycler_view;
      RecyclerView topSearchesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topSearchesRecyclerView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new FragmentConditionsTopSearchesBinding((RelativeLayout) rootView, progressBar,
          topSearchesRecyclerView);
    }
    // getResourceName turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
