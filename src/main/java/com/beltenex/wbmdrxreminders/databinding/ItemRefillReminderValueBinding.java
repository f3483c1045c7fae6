/*
 * Wraps a layout whose root is itself a TextView, so rootView and itemValue name the same view.
 * inflate never lets the inflater attach the view; it adds the view to the parent by hand when
 * asked, and bind then casts the root.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltenex.wbmdrxreminders.R;

public final class ItemRefillReminderValueBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemValue;

  private ItemRefillReminderValueBinding(@NonNull TextView rootView, @NonNull TextView itemValue) {
    this.rootView = rootView;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefillReminderValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefillReminderValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new TextView rather than the parent, which is
    // what bind needs; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_refill_reminder_value, parent, false);
    // If this flag is true and parent is null, a NullPointerException is thrown here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefillReminderValueBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    TextView itemValue = (TextView) rootView;

    return new ItemRefillReminderValueBinding((TextView) rootView, itemValue);
  }
}
