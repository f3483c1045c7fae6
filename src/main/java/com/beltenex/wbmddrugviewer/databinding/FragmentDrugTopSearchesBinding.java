/*
 * Binds the top-searches layout, whose root is itself a RecyclerView. bind does no id lookup; it
 * casts the root and stores it twice, as the root and as topSearchesRecyclerView, so both refer to
 * one view.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beltenex.wbmddrugviewer.R;

public final class FragmentDrugTopSearchesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView topSearchesRecyclerView;

  private FragmentDrugTopSearchesBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView topSearchesRecyclerView) {
    this.rootView = rootView;
    this.topSearchesRecyclerView = topSearchesRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrugTopSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrugTopSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drug_top_searches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Same inflate-then-bind path as in the other bindings; attaching needs a non-null parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDrugTopSearchesBinding bind(@NonNull View rootView) {
    // Explicit null check, since @NonNull is only an annotation; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException; no child search is made, so the
    // root's own id plays no part.
    RecyclerView topSearchesRecyclerView = (RecyclerView) rootView;

    return new FragmentDrugTopSearchesBinding((RecyclerView) rootView, topSearchesRecyclerView);
  }
}
