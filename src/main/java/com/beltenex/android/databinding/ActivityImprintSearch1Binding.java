/*
 * Binds the imprint-search screen's layout to typed fields. inflate builds the tree from
 * activity_imprint_search1 and passes its root to bind, which fetches eight required descendants
 * by ID and hands them to the private constructor. The lookups stop at the first ID that finds no
 * view, and bind then throws a NullPointerException carrying that ID's resource name. The
 * resulting object keeps only final references to the views it was bound to.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.android.R;

/**
 * Built only through bind, via the private constructor, and its fields are final and never
 * reassigned.
 */
public final class ActivityImprintSearch1Binding implements ViewBinding {
  /**
   * The cast in bind's return needs the root to be a LinearLayout; any other root type throws
   * ClassCastException, and only after all eight lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelSearch;

  @NonNull
  public final RecyclerView imprintSearchRecycler;

  @NonNull
  public final Toolbar imprintSearchToolbar;

  @NonNull
  public final EditText imprintSearchToolbarEditText;

  @NonNull
  public final LinearLayout imprintSearchToolbarLayout;

  /**
   * The view with ID imprint_search_toolbar_text must be a CustomFontTextView or a subclass;
   * otherwise the assignment from the lookup throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final CustomFontTextView imprintSearchToolbarText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textSearchNoResults;

  private ActivityImprintSearch1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelSearch, @NonNull RecyclerView imprintSearchRecycler,
      @NonNull Toolbar imprintSearchToolbar, @NonNull EditText imprintSearchToolbarEditText,
      @NonNull LinearLayout imprintSearchToolbarLayout,
      @NonNull CustomFontTextView imprintSearchToolbarText, @NonNull ProgressBar progressBar,
      @NonNull TextView textSearchNoResults) {
    this.rootView = rootView;
    this.cancelSearch = cancelSearch;
    this.imprintSearchRecycler = imprintSearchRecycler;
    this.imprintSearchToolbar = imprintSearchToolbar;
    this.imprintSearchToolbarEditText = imprintSearchToolbarEditText;
    this.imprintSearchToolbarLayout = imprintSearchToolbarLayout;
    this.imprintSearchToolbarText = imprintSearchToolbarText;
    this.progressBar = progressBar;
    this.textSearchNoResults = textSearchNoResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImprintSearch1Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the layout root's layout attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImprintSearch1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view it returns is the layout's own root; attaching is
    // done by hand. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_imprint_search1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImprintSearch1Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Checks run from top to bottom, so when both cancel_search and text_search_no_results are
    // absent, cancel_search is the one reported.
    missingId: {
      id = R.id.cancel_search;
      ImageView cancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearch == null) {
        break missingId;
      }

      id = R.id.imprint_search_recycler;
      RecyclerView imprintSearchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imprintSearchRecycler == null) {
        break missingId;
      }

      id = R.id.imprint_search_toolbar;
      Toolbar imprintSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imprintSearchToolbar == null) {
        break missingId;
      }

      id = R.id.imprint_search_toolbar_edit_text;
      EditText imprintSearchToolbarEditText = ViewBindings.findChildViewById(rootView, id);
      if (imprintSearchToolbarEditText == null) {
        break missingId;
      }

      id = R.id.imprint_search_toolbar_layout;
      LinearLayout imprintSearchToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (imprintSearchToolbarLayout == null) {
        break missingId;
      }

      id = R.id.imprint_search_toolbar_text;
      CustomFontTextView imprintSearchToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (imprintSearchToolbarText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_search_no_results;
      TextView textSearchNoResults = ViewBindings.findChildViewById(rootView, id);
      if (textSearchNoResults == null) {
        break missingId;
      }

      // Reached only once all eight lookups have returned a view.
      return new ActivityImprintSearch1Binding((LinearLayout) rootView, cancelSearch,
          imprintSearchRecycler, imprintSearchToolbar, imprintSearchToolbarEditText,
          imprintSearchToolbarLayout, imprintSearchToolbarText, progressBar, textSearchNoResults);
    }
    // The message carries the full resource name, such as "com.beltenex.android:id/cancel_search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
