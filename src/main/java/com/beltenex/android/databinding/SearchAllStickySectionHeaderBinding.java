/*
 * Binds a search_all_sticky_section_header layout, exposing its LinearLayout root both through
 * getRoot and as contentWrapper, plus the header text view. The inflate overloads create the tree
 * without attaching it, optionally add it to parent, and pass the root to bind, which finds the
 * one required child or throws with its resource name.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class SearchAllStickySectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final AppCompatTextView headerTextView;

  private SearchAllStickySectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentWrapper, @NonNull AppCompatTextView headerTextView) {
    this.rootView = rootView;
    this.contentWrapper = contentWrapper;
    this.headerTextView = headerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAllStickySectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAllStickySectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the header root itself; parent, when given,
    // only supplies layout params until addView, and it must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.search_all_sticky_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAllStickySectionHeaderBinding bind(@NonNull View rootView) {
    // The root layout doubles as the content wrapper.
    LinearLayout contentWrapper = (LinearLayout) rootView;

    int id;
    // Only header_text_view is looked up; if it is absent the break reaches the throw with id
    // still set to it, so the message names that ID.
    missingId: {
      id = R.id.header_text_view;
      AppCompatTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      return new SearchAllStickySectionHeaderBinding((LinearLayout) rootView, contentWrapper,
          headerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
