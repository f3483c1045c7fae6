/*
 * Wraps the layout_strong layout, keeping only its LinearLayout root for getRoot(). Inflation
 * passes the root to bind, which throws NullPointerException for null and otherwise casts and
 * stores it.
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

public final class LayoutStrongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutStrongBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root comes back instead of the parent. Adding it
    // to parent is a separate step that needs parent non-null.
    View root = inflater.inflate(R.layout.layout_strong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStrongBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutStrongBinding((LinearLayout) rootView);
  }
}
