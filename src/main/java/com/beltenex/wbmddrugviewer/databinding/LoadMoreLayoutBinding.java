/*
 * Gives typed access to the load_more_layout layout, a LinearLayout whose one required child is
 * the load_more_indicator progress bar. Both inflate overloads end in bind, which returns a
 * binding when that bar is found and otherwise throws naming its id.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmddrugviewer.R;

public final class LoadMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadMoreIndicator;

  private LoadMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadMoreIndicator) {
    this.rootView = rootView;
    this.loadMoreIndicator = loadMoreIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is returned; attaching happens next only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.load_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is not found.
    int id;
    missingId: {
      // The only lookup, so a failed bind here always reports load_more_indicator.
      id = R.id.load_more_indicator;
      ProgressBar loadMoreIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails on this cast with ClassCastException
      // rather than with the missing-view message.
      return new LoadMoreLayoutBinding((LinearLayout) rootView, loadMoreIndicator);
    }
    // Reached only when the indicator is absent, so id is R.id.load_more_indicator here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
