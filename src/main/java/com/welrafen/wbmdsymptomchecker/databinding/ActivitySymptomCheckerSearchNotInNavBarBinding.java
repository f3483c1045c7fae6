/*
 * Holds typed references to the views of the activity_symptom_checker_search_not_in_nav_bar
 * layout, so callers do not repeat findViewById lookups. The inflate methods build the view tree
 * from the layout and hand its root to bind. bind looks up each required child by id and either
 * returns a binding holding all of them or throws, naming the first id it could not find. getRoot
 * returns the top RelativeLayout, which is also exposed as the public rootView field, so both
 * refer to the same view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdsymptomchecker.R;

public final class ActivitySymptomCheckerSearchNotInNavBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomFontTextView noResultTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as root, because bind passes the one root view for both constructor arguments.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final EditText searchTextView;

  @NonNull
  public final RelativeLayout searchTextViewWrapper;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  private ActivitySymptomCheckerSearchNotInNavBarBinding(@NonNull RelativeLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomFontTextView noResultTextView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rootView,
      @NonNull RecyclerView searchRecyclerView, @NonNull EditText searchTextView,
      @NonNull RelativeLayout searchTextViewWrapper, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView toolbarTitle) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static ActivitySymptomCheckerSearchNotInNavBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySymptomCheckerSearchNotInNavBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root itself
    // rather than the parent; the root is then added by hand below.
    View root = inflater.inflate(R.layout.activity_symptom_checker_search_not_in_nav_bar, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySymptomCheckerSearchNotInNavBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported
    int id;
    // A failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the id that failed; only the path where every view is found returns from inside it.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      // The root needs no lookup; the cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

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
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      CustomFontTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after all eight child lookups succeed, so every field of the binding is
      // non-null.
      return new ActivitySymptomCheckerSearchNotInNavBarBinding((RelativeLayout) rootView,
          appBarLayout, noResultTextView, progressBar, rootView_, searchRecyclerView, searchTextView,
          searchTextViewWrapper, toolbar, toolbarTitle);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so the message
    // names the view the layout lacks instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
