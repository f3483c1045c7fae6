/*
 * Wraps one inflated refill-reminder bottom-sheet row: a title TextView, a Spinner picker and a
 * divider inside a ConstraintLayout, reached through typed fields instead of repeated lookups.
 * Both inflate overloads end in bind. bind resolves each child by resource id and builds the
 * object only when all four are found; otherwise it throws, naming the first missing id. The
 * full-sheet binding reuses bind on each of its included rows.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.beltenex.wbmdrxreminders.R;

public final class RefillReminderBottomsheetItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider dividerline2;

  /**
   * A second ConstraintLayout, looked up by id beneath the root and held alongside rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout refillReminderBottomsheetLayout;

  @NonNull
  public final Spinner refillReminderBottomsheetPicker;

  @NonNull
  public final TextView refillReminderBottomsheetTitle;

  private RefillReminderBottomsheetItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider dividerline2,
      @NonNull ConstraintLayout refillReminderBottomsheetLayout,
      @NonNull Spinner refillReminderBottomsheetPicker,
      @NonNull TextView refillReminderBottomsheetTitle) {
    this.rootView = rootView;
    this.dividerline2 = dividerline2;
    this.refillReminderBottomsheetLayout = refillReminderBottomsheetLayout;
    this.refillReminderBottomsheetPicker = refillReminderBottomsheetPicker;
    this.refillReminderBottomsheetTitle = refillReminderBottomsheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefillReminderBottomsheetItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // has to place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefillReminderBottomsheetItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because inflating with true would return the parent instead of
    // the new layout. Attaching is then done by hand, so bind always receives the row's own root.
    View root = inflater.inflate(R.layout.refill_reminder_bottomsheet_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefillReminderBottomsheetItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is assigned
    // before every search, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.dividerline2;
      MaterialDivider dividerline2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerline2 == null) {
        break missingId;
      }

      id = R.id.refill_reminder_bottomsheet_layout;
      ConstraintLayout refillReminderBottomsheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (refillReminderBottomsheetLayout == null) {
        break missingId;
      }

      id = R.id.refill_reminder_bottomsheet_picker;
      Spinner refillReminderBottomsheetPicker = ViewBindings.findChildViewById(rootView, id);
      if (refillReminderBottomsheetPicker == null) {
        break missingId;
      }

      id = R.id.refill_reminder_bottomsheet_title;
      TextView refillReminderBottomsheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (refillReminderBottomsheetTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new RefillReminderBottomsheetItemLayoutBinding((ConstraintLayout) rootView,
          dividerline2, refillReminderBottomsheetLayout, refillReminderBottomsheetPicker,
          refillReminderBottomsheetTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
