/*
 * Wraps a layout whose root is a single CheckedTextView, exposed both through getRoot and as
 * dosageItemText. The inflater never attaches the view; when asked, it is added to the parent
 * afterwards, and bind then casts it.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltenex.wbmdrxreminders.R;

public final class ItemReminderDosageBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView dosageItemText;

  private ItemReminderDosageBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView dosageItemText) {
    this.rootView = rootView;
    this.dosageItemText = dosageItemText;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReminderDosageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminderDosageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new CheckedTextView itself, which bind requires;
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.item_reminder_dosage, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminderDosageBinding bind(@NonNull View rootView) {
    // Without this check a null would pass both casts unnoticed and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type fails here with a ClassCastException.
    CheckedTextView dosageItemText = (CheckedTextView) rootView;

    return new ItemReminderDosageBinding((CheckedTextView) rootView, dosageItemText);
  }
}
