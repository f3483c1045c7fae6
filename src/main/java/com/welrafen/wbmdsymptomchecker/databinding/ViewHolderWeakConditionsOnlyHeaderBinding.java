/*
 * Binds the weak-conditions-only header layout in the same shape as the other header bindings: one
 * LinearLayout root, exposed again as descriptionWrapper, with no children looked up. inflate
 * creates the tree and bind wraps it after a null check.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrafen.wbmdsymptomchecker.R;

/**
 * A view binding class for the view_holder_weak_conditions_only_header.xml layout
 */
public final class ViewHolderWeakConditionsOnlyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout descriptionWrapper;

  private ViewHolderWeakConditionsOnlyHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout descriptionWrapper) {
    this.rootView = rootView;
    this.descriptionWrapper = descriptionWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderWeakConditionsOnlyHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderWeakConditionsOnlyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the header view itself. attachToParent
    // true then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_weak_conditions_only_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderWeakConditionsOnlyHeaderBinding bind(@NonNull View rootView) {
    // The null check is explicit because a null root would otherwise cast and construct without
    // error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHolderWeakConditionsOnlyHeaderBinding((LinearLayout) rootView,
         (LinearLayout) rootView);
  }
}
