/*
 * Binds the filter-facet screen layout to typed view references. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind finds eight required descendant views by id
 * and passes them, with the root, to the private constructor. Callers get a holder whose public
 * final fields point at the live views, and getRoot returns the top RelativeLayout. Every instance
 * is created through bind, so every field is set; a layout lacking one of the ids fails at bind
 * time with an exception that names the absent id.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmddirectory.R;

public final class ActivityFilterFacetBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind casts the root to RelativeLayout
   * only after all lookups succeed, so a layout whose top element is another type fails there with
   * a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView clearSearchText;

  @NonNull
  public final RelativeLayout enterSymptomsWrapper;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final CustomFontTextView noResultTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFilterFacetBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView clearSearchText,
      @NonNull RelativeLayout enterSymptomsWrapper, @NonNull RecyclerView filterRecyclerView,
      @NonNull CustomFontTextView noResultTextView, @NonNull ProgressBar progressBar,
      @NonNull EditText searchEditText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clearSearchText = clearSearchText;
    this.enterSymptomsWrapper = enterSymptomsWrapper;
    this.filterRecyclerView = filterRecyclerView;
    this.noResultTextView = noResultTextView;
    this.progressBar = progressBar;
    this.searchEditText = searchEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterFacetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterFacetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflating with true returns the
    // parent instead of the layout's own root, and bind would then search the wrong view. The
    // parent still supplies layout params. When attachToParent is true, parent must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_filter_facet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterFacetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; only a full run
    // reaches the return. The checks run in a fixed order, so when several views are absent only
    // the first one checked is reported.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches only the descendants of rootView and returns null when none has
      // the id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clear_search_text;
      ImageView clearSearchText = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchText == null) {
        break missingId;
      }

      id = R.id.enter_symptoms_wrapper;
      RelativeLayout enterSymptomsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (enterSymptomsWrapper == null) {
        break missingId;
      }

      id = R.id.filter_recycler_view;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_result_text_view;
      CustomFontTextView noResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFilterFacetBinding((RelativeLayout) rootView, appBarLayout,
          clearSearchText, enterSymptomsWrapper, filterRecyclerView, noResultTextView, progressBar,
          searchEditText, toolbar);
    }
    // Converts the numeric id to its package:type/name form for the message. For example, a
    // missing toolbar gives a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
