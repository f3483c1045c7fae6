/*
 * Holds typed references into the fragment_drug_search_results layout: a LinearLayout root, a
 * RecyclerView for results and a TextView for the no-results case. inflate creates the tree and
 * delegates to bind. bind looks up the RecyclerView and then the TextView, stopping at the first
 * one that is absent. Switching between the list and the empty message is left to callers, since
 * this class only stores the references.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class FragmentDrugSearchResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView searchResultRecyclerView;

  @NonNull
  public final TextView textSearchNoResults;

  private FragmentDrugSearchResultsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView searchResultRecyclerView, @NonNull TextView textSearchNoResults) {
    this.rootView = rootView;
    this.searchResultRecyclerView = searchResultRecyclerView;
    this.textSearchNoResults = textSearchNoResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrugSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrugSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params suited to
    // that parent.
    View root = inflater.inflate(R.layout.fragment_drug_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrugSearchResultsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.search_result_recycler_view;
      // The generic lookup casts to the variable's type, so a view with this id that is not a
      // RecyclerView fails with ClassCastException rather than returning null.
      RecyclerView searchResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecyclerView == null) {
        break missingId;
      }

      // Checked only after the recycler view was found, so a layout missing both views reports
      // just the recycler view's id.
      id = R.id.text_search_no_results;
      TextView textSearchNoResults = ViewBindings.findChildViewById(rootView, id);
      if (textSearchNoResults == null) {
        break missingId;
      }

      // Both children are non-null at this point; only the cast of the root can still fail.
      return new FragmentDrugSearchResultsBinding((LinearLayout) rootView, searchResultRecyclerView,
          textSearchNoResults);
    }
    // id is always assigned before any break, so this lookup names a real resource from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
