/*
 * Holds typed references to the refill picker dialog's root LinearLayout, its number field, its
 * done button and its title. Both inflate overloads inflate the layout without attaching it,
 * attach by hand only when asked, and then hand the root to bind. bind looks up each required
 * child by id in a fixed order. The binding is built only when all three children are found. The
 * first missing child ends the lookup, and its resource name goes into a NullPointerException.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beltenex.wbmdrxreminders.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for dialog_reminder_refill_picker: a pill count typed over the current value.
 */
public final class DialogReminderRefillPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText numberPicker;

  @NonNull
  public final MaterialButton numberPickerDoneButton;

  @NonNull
  public final TextView refillDialogTitle;

  private DialogReminderRefillPickerBinding(@NonNull LinearLayout rootView, @NonNull EditText numberPicker, @NonNull MaterialButton numberPickerDoneButton, @NonNull TextView refillDialogTitle) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
    this.numberPickerDoneButton = numberPickerDoneButton;
    this.refillDialogTitle = refillDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderRefillPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false. The three-argument form calls addView on
    // parent when attachToParent is true, so a null parent is allowed only when attachToParent is
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderRefillPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the root take its layout params from parent without being added to it
    // here; the addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_reminder_refill_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderRefillPickerBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.number_picker;
      EditText numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.number_picker_done_button;
      MaterialButton numberPickerDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerDoneButton == null) {
        break missingId;
      }

      id = R.id.refill_dialog_title;
      TextView refillDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (refillDialogTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new DialogReminderRefillPickerBinding((LinearLayout) rootView, numberPicker, numberPickerDoneButton, refillDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
