/*
 * Binds the view_holder_recently_viewed_header layout: a LinearLayout root, exposed both through
 * getRoot and as contentWrapper, and a child AppCompatTextView, recentlyViewedClearTextView. bind
 * checks the root type first and then the single child. A wrong root type therefore surfaces as
 * ClassCastException, and a missing child as a NullPointerException carrying the child's resource
 * name.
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

public final class ViewHolderRecentlyViewedHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final AppCompatTextView recentlyViewedClearTextView;

  private ViewHolderRecentlyViewedHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentWrapper,
      @NonNull AppCompatTextView recentlyViewedClearTextView) {
    this.rootView = rootView;
    this.contentWrapper = contentWrapper;
    this.recentlyViewedClearTextView = recentlyViewedClearTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderRecentlyViewedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRecentlyViewedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's root rather than the
    // parent, which bind needs for its casts.
    View root = inflater.inflate(R.layout.view_holder_recently_viewed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRecentlyViewedHeaderBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout contentWrapper = (LinearLayout) rootView;

      id = R.id.recently_viewed_clear_text_view;
      // Only the root's descendants are searched, so a view with this id elsewhere in the window
      // does not satisfy the check.
      AppCompatTextView recentlyViewedClearTextView = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedClearTextView == null) {
        break missingId;
      }

      return new ViewHolderRecentlyViewedHeaderBinding((LinearLayout) rootView, contentWrapper,
          recentlyViewedClearTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
