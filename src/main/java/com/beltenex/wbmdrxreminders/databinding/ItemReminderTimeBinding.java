/*
 * Binds a time-entry row whose ConstraintLayout root also serves as builderTimePickerView. bind
 * looks up the day text, the time text and the icon, in that order, inside a labeled block. If one
 * is missing, the block is left with id naming it, and the code after the block throws a
 * NullPointerException carrying that id's resource name. inflate hands its new root to the same
 * bind.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmdrxreminders.R;

public final class ItemReminderTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView builderDayText;

  /**
   * This is the same object as rootView; no lookup backs it.
   */
  @NonNull
  public final ConstraintLayout builderTimePickerView;

  @NonNull
  public final TextView builderTimeText;

  @NonNull
  public final ImageView timeIcon;

  private ItemReminderTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView builderDayText, @NonNull ConstraintLayout builderTimePickerView,
      @NonNull TextView builderTimeText, @NonNull ImageView timeIcon) {
    this.rootView = rootView;
    this.builderDayText = builderDayText;
    this.builderTimePickerView = builderTimePickerView;
    this.builderTimeText = builderTimeText;
    this.timeIcon = timeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReminderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the return value is the layout root that bind
    // casts; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_reminder_time, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminderTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception
    int id;
    // Example: if builder_day_text is present and builder_time_text is absent, the root cast still
    // runs, id is set to R.id.builder_time_text, the block is left, and the message names
    // builder_time_text.
    missingId: {
      id = R.id.builder_day_text;
      TextView builderDayText = ViewBindings.findChildViewById(rootView, id);
      if (builderDayText == null) {
        break missingId;
      }

      // The root is checked by a cast instead of a lookup; a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout builderTimePickerView = (ConstraintLayout) rootView;

      id = R.id.builder_time_text;
      TextView builderTimeText = ViewBindings.findChildViewById(rootView, id);
      if (builderTimeText == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      return new ItemReminderTimeBinding((ConstraintLayout) rootView, builderDayText,
          builderTimePickerView, builderTimeText, timeIcon);
    }
    // Only a break reaches this line, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
