/*
 * Wraps the layout_fair layout, a LinearLayout root with no child views exposed. Inflation hands
 * the root to bind, which rejects null and casts it into the binding's only field, the one
 * returned by getRoot().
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

public final class LayoutFairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFairBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned instead of the parent. attachToParent true
    // then adds the root to a parent that must be non-null.
    View root = inflater.inflate(R.layout.layout_fair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFairBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutFairBinding((LinearLayout) rootView);
  }
}
