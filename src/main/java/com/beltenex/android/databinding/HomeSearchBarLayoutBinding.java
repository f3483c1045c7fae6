/*
 * Binds the home_search_bar_layout, whose root is an AppCompat Toolbar holding one required
 * TextView. The root is exposed both through getRoot and through the public searchTextView field,
 * and the two hold the same Toolbar. The inflate overloads inflate the layout detached, add it to
 * the parent only on request, and then hand the root to bind.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class HomeSearchBarLayoutBinding implements ViewBinding {
  @NonNull
  private final androidx.appcompat.widget.Toolbar rootView;

  @NonNull
  public final TextView searchBoxTextView;

  /**
   * Same Toolbar object as rootView, taken from the root in bind.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar searchTextView;

  private HomeSearchBarLayoutBinding(@NonNull androidx.appcompat.widget.Toolbar rootView,
      @NonNull TextView searchBoxTextView,
      @NonNull androidx.appcompat.widget.Toolbar searchTextView) {
    this.rootView = rootView;
    this.searchBoxTextView = searchBoxTextView;
    this.searchTextView = searchTextView;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the Toolbar comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so that bind always sees the Toolbar root.
    View root = inflater.inflate(R.layout.home_search_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so a missing search_box_text_view is the only way to
      // reach the throw.
      id = R.id.search_box_text_view;
      TextView searchBoxTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxTextView == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a Toolbar fails here with
      // ClassCastException instead of the missing-id error.
      androidx.appcompat.widget.Toolbar searchTextView = (androidx.appcompat.widget.Toolbar) rootView;

      return new HomeSearchBarLayoutBinding((androidx.appcompat.widget.Toolbar) rootView, searchBoxTextView, searchTextView);
    }
    // Builds the message from the full resource name of search_box_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
