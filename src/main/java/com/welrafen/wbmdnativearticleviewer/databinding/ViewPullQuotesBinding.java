/*
 * Exposes the title and description text views of the view_pull_quotes layout. inflate creates the
 * tree and delegates to bind, which checks the description first and the title second, then builds
 * a holder over the LinearLayout root; callers reach the views through the public final fields
 * after either entry point.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewPullQuotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView pullQuotesModuleDescription;

  @NonNull
  public final CustomFontTextView pullQuotesModuleTitle;

  private ViewPullQuotesBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView pullQuotesModuleDescription,
      @NonNull CustomFontTextView pullQuotesModuleTitle) {
    this.rootView = rootView;
    this.pullQuotesModuleDescription = pullQuotesModuleDescription;
    this.pullQuotesModuleTitle = pullQuotesModuleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPullQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPullQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pull_quotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPullQuotesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Order matters only for reporting: if both children are absent the error names
    // pull_quotes_module_description, since that lookup runs first and breaks out before the title
    // is tried.
    missingId: {
      id = R.id.pull_quotes_module_description;
      CustomFontTextView pullQuotesModuleDescription = ViewBindings.findChildViewById(rootView, id);
      if (pullQuotesModuleDescription == null) {
        break missingId;
      }

      id = R.id.pull_quotes_module_title;
      CustomFontTextView pullQuotesModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (pullQuotesModuleTitle == null) {
        break missingId;
      }

      // Argument order is description then title, matching the private constructor's parameters;
      // swapping them would still compile, as both are CustomFontTextView, but would bind each
      // field to the other view.
      return new ViewPullQuotesBinding((LinearLayout) rootView, pullQuotesModuleDescription,
          pullQuotesModuleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so callers never receive a partly bound
    // holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
