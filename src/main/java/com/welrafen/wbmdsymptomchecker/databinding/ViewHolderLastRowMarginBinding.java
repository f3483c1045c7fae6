/*
 * Wraps the view_holder_last_row_margin layout, whose LinearLayout root has no exposed children.
 * bind rejects null and casts the root once for each of two fields, so the private rootLayout
 * returned by getRoot() and the public rootView are one object.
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

public final class ViewHolderLastRowMarginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout rootView;

  private ViewHolderLastRowMarginBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewHolderLastRowMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderLastRowMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent. The root is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_last_row_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderLastRowMarginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root other than a LinearLayout throws ClassCastException here.
    LinearLayout rootView1 = (LinearLayout) rootView;
    return new ViewHolderLastRowMarginBinding((LinearLayout) rootView, rootView1);
  }
}
