/*
 * Binds the weak-conditions header layout, whose root LinearLayout is exposed both as the root and
 * as descriptionWrapper. No child is looked up, so bind only guards against a null root and casts.
 * The inflate overloads build the tree and hand it to bind.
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
 * A view binding class for the view_holder_weak_conditions_header.xml layout
 */
public final class ViewHolderWeakConditionsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout descriptionWrapper;

  private ViewHolderWeakConditionsHeaderBinding(@NonNull LinearLayout rootView,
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
  public static ViewHolderWeakConditionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderWeakConditionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_weak_conditions_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderWeakConditionsHeaderBinding bind(@NonNull View rootView) {
    // This check is needed because nothing else in bind dereferences rootView. A null root would
    // otherwise pass the casts and leave both NonNull fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ViewHolderWeakConditionsHeaderBinding((LinearLayout) rootView,
         (LinearLayout) rootView);
  }
}
