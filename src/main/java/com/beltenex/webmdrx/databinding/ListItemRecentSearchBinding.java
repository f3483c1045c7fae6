/*
 * Binds list_item_recent_search, a LinearLayout row with a single text view, resolving that view
 * once in bind so callers reuse the reference instead of searching the tree each time.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.webmdrx.R;

public final class ListItemRecentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liRecentTextView;

  /**
   * This is private; bind is the only caller and passes a non-null text view.
   */
  private ListItemRecentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liRecentTextView) {
    this.rootView = rootView;
    this.liRecentTextView = liRecentTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params, and attaching is deferred so that the row, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.list_item_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRecentSearchBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its id below.
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports li_recent_text_view.
      id = R.id.li_recent_text_view;
      TextView liRecentTextView = ViewBindings.findChildViewById(rootView, id);
      if (liRecentTextView == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout.
      return new ListItemRecentSearchBinding((LinearLayout) rootView, liRecentTextView);
    }
    // The resource name of the missing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
