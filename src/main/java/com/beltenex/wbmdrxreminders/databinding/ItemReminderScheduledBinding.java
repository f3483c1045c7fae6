/*
 * Looks up the scheduled reminder row's views under a RelativeLayout root and holds them as final
 * fields. bind checks eleven child ids in a fixed order inside a labeled block. The first lookup
 * that returns null leaves the block with id still set to that view's id, and the code after the
 * block turns it into a resource name for a NullPointerException. The binding is built only when
 * all eleven lookups succeed, with the root itself reused as scheduledItemBackground. Both inflate
 * overloads feed the freshly inflated root into the same bind path.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmdrxreminders.R;

public final class ItemReminderScheduledBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adherencePercentage;

  @NonNull
  public final TextView adherenceTitle;

  @NonNull
  public final ImageView confirmIcon;

  @NonNull
  public final LinearLayout dosageLayout;

  @NonNull
  public final TextView scheduledDrugDosage;

  @NonNull
  public final TextView scheduledDrugDosageUnit;

  @NonNull
  public final ImageView scheduledDrugPhoto;

  @NonNull
  public final TextView scheduledDrugTitle;

  /**
   * This is the same object as rootView; bind fills it with the cast root, not with a lookup.
   */
  @NonNull
  public final RelativeLayout scheduledItemBackground;

  @NonNull
  public final LinearLayout scheduledPhotoLayout;

  @NonNull
  public final ProgressBar scheduledProgressBar;

  @NonNull
  public final TextView scheduledTimeText;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument.
   */
  private ItemReminderScheduledBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adherencePercentage, @NonNull TextView adherenceTitle,
      @NonNull ImageView confirmIcon, @NonNull LinearLayout dosageLayout,
      @NonNull TextView scheduledDrugDosage, @NonNull TextView scheduledDrugDosageUnit,
      @NonNull ImageView scheduledDrugPhoto, @NonNull TextView scheduledDrugTitle,
      @NonNull RelativeLayout scheduledItemBackground, @NonNull LinearLayout scheduledPhotoLayout,
      @NonNull ProgressBar scheduledProgressBar, @NonNull TextView scheduledTimeText) {
    this.rootView = rootView;
    this.adherencePercentage = adherencePercentage;
    this.adherenceTitle = adherenceTitle;
    this.confirmIcon = confirmIcon;
    this.dosageLayout = dosageLayout;
    this.scheduledDrugDosage = scheduledDrugDosage;
    this.scheduledDrugDosageUnit = scheduledDrugDosageUnit;
    this.scheduledDrugPhoto = scheduledDrugPhoto;
    this.scheduledDrugTitle = scheduledDrugTitle;
    this.scheduledItemBackground = scheduledItemBackground;
    this.scheduledPhotoLayout = scheduledPhotoLayout;
    this.scheduledProgressBar = scheduledProgressBar;
    this.scheduledTimeText = scheduledTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReminderScheduledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminderScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the returned view is the layout root that bind
    // expects; parent only provides layout parameters.
    View root = inflater.inflate(R.layout.item_reminder_scheduled, parent, false);
    // If attachToParent is true and parent is null, a NullPointerException is thrown here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminderScheduledBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception
    int id;
    // A break from this block skips the return inside it, so reaching the lines after the block
    // always means a lookup failed. Example: if confirm_icon is absent, the two adherence lookups
    // pass, id becomes R.id.confirm_icon, the null check breaks, and the message names
    // confirm_icon.
    missingId: {
      id = R.id.adherence_percentage;
      TextView adherencePercentage = ViewBindings.findChildViewById(rootView, id);
      if (adherencePercentage == null) {
        break missingId;
      }

      id = R.id.adherence_title;
      TextView adherenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (adherenceTitle == null) {
        break missingId;
      }

      id = R.id.confirm_icon;
      ImageView confirmIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmIcon == null) {
        break missingId;
      }

      id = R.id.dosage_layout;
      LinearLayout dosageLayout = ViewBindings.findChildViewById(rootView, id);
      if (dosageLayout == null) {
        break missingId;
      }

      id = R.id.scheduled_drug_dosage;
      TextView scheduledDrugDosage = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDrugDosage == null) {
        break missingId;
      }

      id = R.id.scheduled_drug_dosage_unit;
      TextView scheduledDrugDosageUnit = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDrugDosageUnit == null) {
        break missingId;
      }

      id = R.id.scheduled_drug_photo;
      ImageView scheduledDrugPhoto = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDrugPhoto == null) {
        break missingId;
      }

      id = R.id.scheduled_drug_title;
      TextView scheduledDrugTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDrugTitle == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, but the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout scheduledItemBackground = (RelativeLayout) rootView;

      // Lookups resume after the cast, so a missing photo layout is still reported by its own id.
      id = R.id.scheduled_photo_layout;
      LinearLayout scheduledPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduledPhotoLayout == null) {
        break missingId;
      }

      id = R.id.scheduled_progress_bar;
      ProgressBar scheduledProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (scheduledProgressBar == null) {
        break missingId;
      }

      id = R.id.scheduled_time_text;
      TextView scheduledTimeText = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTimeText == null) {
        break missingId;
      }

      // Every local here has passed its null check, which the constructor's @NonNull parameters
      // rely on.
      return new ItemReminderScheduledBinding((RelativeLayout) rootView, adherencePercentage,
          adherenceTitle, confirmIcon, dosageLayout, scheduledDrugDosage, scheduledDrugDosageUnit,
          scheduledDrugPhoto, scheduledDrugTitle, scheduledItemBackground, scheduledPhotoLayout,
          scheduledProgressBar, scheduledTimeText);
    }
    // getResourceName expands the failing id into its package:type/entry name, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
