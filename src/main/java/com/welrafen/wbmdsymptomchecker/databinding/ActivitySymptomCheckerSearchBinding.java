/*
 * View binding for the symptom checker search layout, with no observers or dirty flags. bind looks
 * up each required child by id once and stores it in a final field. inflate creates the tree
 * without attaching it, adds it to the parent only if asked, then calls bind. If a required child
 * is absent, bind reports the first missing id, in lookup order, through a NullPointerException
 * carrying its resource name.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdsymptomchecker.R;

public final class ActivitySymptomCheckerSearchBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  private final android.widget.RelativeLayout rootView_;
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;
  @NonNull
  public final com.welrafen.wbmdcommons.customviews.CustomFontTextView noResultTextView;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @Nullable
  public final android.widget.RelativeLayout rootView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchRecyclerView;
  @NonNull
  public final android.widget.EditText searchTextView;
  @NonNull
  public final android.widget.RelativeLayout searchTextViewWrapper;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final com.welrafen.wbmdcommons.customviews.CustomFontTextView toolbarTitle;

  private ActivitySymptomCheckerSearchBinding(@NonNull android.widget.RelativeLayout rootView_,
      @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout,
      @NonNull com.welrafen.wbmdcommons.customviews.CustomFontTextView noResultTextView,
      @NonNull android.widget.ProgressBar progressBar,
      @Nullable android.widget.RelativeLayout rootView,
      @NonNull androidx.recyclerview.widget.RecyclerView searchRecyclerView,
      @NonNull android.widget.EditText searchTextView,
      @NonNull android.widget.RelativeLayout searchTextViewWrapper,
      @NonNull androidx.appcompat.widget.Toolbar toolbar,
      @NonNull com.welrafen.wbmdcommons.customviews.CustomFontTextView toolbarTitle) {
    this.rootView_ = rootView_;
    this.appBarLayout = appBarLayout;
    this.noResultTextView = noResultTextView;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.searchRecyclerView = searchRecyclerView;
    this.searchTextView = searchTextView;
    this.searchTextViewWrapper = searchTextViewWrapper;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySymptomCheckerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the new root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySymptomCheckerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means bind receives the new
    // layout root, not the parent. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_symptom_checker_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySymptomCheckerSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, and the first null leaves the block with id still naming that
    // view. For example, a missing progress_bar is reported even if later views are missing too.
    missingId: {
      id = R.id.appBarLayout;
      com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.no_result_text_view;
      com.welrafen.wbmdcommons.customviews.CustomFontTextView noResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      id = R.id.search_recycler_view;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_text_view;
      EditText searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.search_text_view_wrapper;
      RelativeLayout searchTextViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchTextViewWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      com.welrafen.wbmdcommons.customviews.CustomFontTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, as rootView_ and as
      // rootView.
      return new ActivitySymptomCheckerSearchBinding((RelativeLayout) rootView, appBarLayout,
          noResultTextView, progressBar, rootRelativeLayout, searchRecyclerView, searchTextView,
          searchTextViewWrapper, toolbar, toolbarTitle);
    }
    // getResourceName turns the integer id into its full resource name for the message, so no
    // binding with null fields is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
