/*
 * Wraps the inflated load-more row so callers reach its single text view as a typed field instead
 * of looking it up by id. Both inflate overloads build the view tree and hand it to bind, which
 * resolves the child once and throws if it is absent. The constructor is private, so instances
 * come only from these static paths.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdsymptomchecker.R;

/**
 * A view binding class for the view_holder_load_more_conditions.xml layout
 */
public final class ViewHolderLoadMoreConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView loadMoreTextView;

  private ViewHolderLoadMoreConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView loadMoreTextView) {
    this.rootView = rootView;
    this.loadMoreTextView = loadMoreTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderLoadMoreConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderLoadMoreConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the row itself and not the
    // parent, while the parent still supplies layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.view_holder_load_more_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderLoadMoreConditionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.load_more_text_view;
      CustomFontTextView loadMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreTextView == null) {
        break missingId;
      }

      return new ViewHolderLoadMoreConditionsBinding((LinearLayout) rootView, loadMoreTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
