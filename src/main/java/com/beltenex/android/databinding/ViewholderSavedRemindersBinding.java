/*
 * Binds the saved-reminders row layout to typed fields for its drug name, dosage-and-time,
 * days-of-week and image views. Either inflate overload builds the view tree and passes its root
 * to bind, which finds each child by id and returns the binding. bind also accepts a view inflated
 * elsewhere. A missing child makes bind throw instead of returning a partial binding.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

/**
 * Each instance keeps the views that bind found once in final fields, so it stays tied to that one
 * view tree.
 */
public final class ViewholderSavedRemindersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView medReminderDaysOfWeek;

  @NonNull
  public final TextView medReminderDrugDosageAndTime;

  @NonNull
  public final TextView medReminderDrugName;

  @NonNull
  public final AppCompatImageView medReminderImage;

  private ViewholderSavedRemindersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView medReminderDaysOfWeek, @NonNull TextView medReminderDrugDosageAndTime,
      @NonNull TextView medReminderDrugName, @NonNull AppCompatImageView medReminderImage) {
    this.rootView = rootView;
    this.medReminderDaysOfWeek = medReminderDaysOfWeek;
    this.medReminderDrugDosageAndTime = medReminderDrugDosageAndTime;
    this.medReminderDrugName = medReminderDrugName;
    this.medReminderImage = medReminderImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSavedRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSavedRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout parameters here; attaching is done below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_saved_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSavedRemindersBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out and skips the return, so id still holds the missing id. For
    // example, if the days and dosage views exist but med_reminder_drug_name does not, the message
    // names med_reminder_drug_name.
    missingId: {
      id = R.id.med_reminder_days_of_week;
      TextView medReminderDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (medReminderDaysOfWeek == null) {
        break missingId;
      }

      id = R.id.med_reminder_drug_dosage_and_time;
      TextView medReminderDrugDosageAndTime = ViewBindings.findChildViewById(rootView, id);
      if (medReminderDrugDosageAndTime == null) {
        break missingId;
      }

      id = R.id.med_reminder_drug_name;
      TextView medReminderDrugName = ViewBindings.findChildViewById(rootView, id);
      if (medReminderDrugName == null) {
        break missingId;
      }

      id = R.id.med_reminder_image;
      AppCompatImageView medReminderImage = ViewBindings.findChildViewById(rootView, id);
      if (medReminderImage == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new ViewholderSavedRemindersBinding((LinearLayout) rootView, medReminderDaysOfWeek,
          medReminderDrugDosageAndTime, medReminderDrugName, medReminderImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
