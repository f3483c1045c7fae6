/*
 * Gives typed access to the views of the search result screen, including a frame for ad content, a
 * title text, a results list and the toolbar. Both inflate overloads end in bind, which checks six
 * required children by ID one after another. Only when all are found does it wrap them with the
 * LinearLayout root. The first absent child stops the search and becomes the ID in the thrown
 * exception.
 */
package com.beltenex.wbmdpillidentifier2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.beltenex.wbmdpillidentifier2.R;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContentFrame;

  @NonNull
  public final AppBarLayout pillidAppbar;

  @NonNull
  public final TextView pillidSearchResultTitle;

  @NonNull
  public final RecyclerView searchResultRecyclerview;

  @NonNull
  public final View shadowView;

  @NonNull
  public final MaterialToolbar toolbarSearchResult;

  private ActivitySearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContentFrame, @NonNull AppBarLayout pillidAppbar,
      @NonNull TextView pillidSearchResultTitle, @NonNull RecyclerView searchResultRecyclerview,
      @NonNull View shadowView, @NonNull MaterialToolbar toolbarSearchResult) {
    this.rootView = rootView;
    this.adContentFrame = adContentFrame;
    this.pillidAppbar = pillidAppbar;
    this.pillidSearchResultTitle = pillidSearchResultTitle;
    this.searchResultRecyclerview = searchResultRecyclerview;
    this.shadowView = shadowView;
    this.toolbarSearchResult = toolbarSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view manually below keeps attachment under this method's
    // control. A non-null parent still informs the root's layout params.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    missingId: {
      // Each lookup writes its ID to id first, so a break leaves id pointing at the view that
      // failed. The order here decides which ID is reported when several are missing.
      id = R.id.ad_content_frame;
      FrameLayout adContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (adContentFrame == null) {
        break missingId;
      }

      id = R.id.pillid_appbar;
      AppBarLayout pillidAppbar = ViewBindings.findChildViewById(rootView, id);
      if (pillidAppbar == null) {
        break missingId;
      }

      id = R.id.pillid_search_result_title;
      TextView pillidSearchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (pillidSearchResultTitle == null) {
        break missingId;
      }

      id = R.id.search_result_recyclerview;
      RecyclerView searchResultRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecyclerview == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.toolbar_search_result;
      MaterialToolbar toolbarSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchResult == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new ActivitySearchResultBinding((LinearLayout) rootView, adContentFrame, pillidAppbar,
          pillidSearchResultTitle, searchResultRecyclerview, shadowView, toolbarSearchResult);
    }
    // The numeric ID is converted to its resource name so the exception message reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
