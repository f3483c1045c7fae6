/*
 * Wraps the layout_low layout, whose LinearLayout root is all the binding holds and all getRoot()
 * returns. Inflate creates the view and passes it to bind, which throws on null and casts.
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

public final class LayoutLowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutLowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the inflated root. The root joins parent
    // afterwards only if requested.
    View root = inflater.inflate(R.layout.layout_low, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is anything but a LinearLayout.
    return new LayoutLowBinding((LinearLayout) rootView);
  }
}
