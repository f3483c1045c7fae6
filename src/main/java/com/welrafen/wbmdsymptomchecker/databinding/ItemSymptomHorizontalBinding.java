/*
 * Binds the item_symptom_horizontal layout, whose root is a TextView that doubles as textViewItem.
 * Inflation hands the new root to bind, which checks it for null and casts it. bind can also wrap
 * an existing view of that layout.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrafen.wbmdsymptomchecker.R;

public final class ItemSymptomHorizontalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewItem;

  private ItemSymptomHorizontalBinding(@NonNull TextView rootView,
      @NonNull TextView textViewItem) {
    this.rootView = rootView;
    this.textViewItem = textViewItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSymptomHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSymptomHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated TextView. The root is attached
    // afterwards only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_symptom_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSymptomHorizontalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and item are one view; a root that is not a TextView fails with ClassCastException.
    TextView textViewItem = (TextView) rootView;
    return new ItemSymptomHorizontalBinding((TextView) rootView, textViewItem);
  }
}
