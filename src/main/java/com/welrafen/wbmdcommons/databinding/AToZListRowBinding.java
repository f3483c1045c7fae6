/*
 * Wraps a layout whose root is itself a TextView, so the binding's root and its itemName field are
 * the same object. Both inflate overloads end in bind, and bind does no lookup: it only casts the
 * given view. Callers can build a new row with inflate or wrap an existing row view with bind.
 */
package com.welrafen.wbmdcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrafen.wbmdcommons.R;

public final class AToZListRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemName;

  private AToZListRowBinding(@NonNull TextView rootView, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AToZListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AToZListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the returned view is the row itself rather than
    // the parent; parent still supplies layout params when present. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.a_to_z_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AToZListRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the view is not a TextView; no id check is made.
    TextView itemName = (TextView) rootView;

    return new AToZListRowBinding((TextView) rootView, itemName);
  }
}
