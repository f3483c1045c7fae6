/*
 * Binds a layout whose root is itself a single TextView, so bind needs no child lookups. It casts
 * the given view and uses it both as the root and as the itemReminderDosageType field.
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

public final class TextviewReminderDosageTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemReminderDosageType;

  private TextviewReminderDosageTypeBinding(@NonNull TextView rootView,
      @NonNull TextView itemReminderDosageType) {
    this.rootView = rootView;
    this.itemReminderDosageType = itemReminderDosageType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewReminderDosageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewReminderDosageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.textview_reminder_dosage_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewReminderDosageTypeBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, so a null view throws a NullPointerException labelled rootView
    // instead of yielding a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails here with a ClassCastException; on success both fields
    // refer to the same object.
    TextView itemReminderDosageType = (TextView) rootView;

    return new TextviewReminderDosageTypeBinding((TextView) rootView, itemReminderDosageType);
  }
}
