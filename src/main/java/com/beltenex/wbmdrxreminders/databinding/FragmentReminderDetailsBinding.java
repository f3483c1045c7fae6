/*
 * Holds direct references to the views of the fragment_reminder_details layout: a
 * CoordinatorLayout root, text views, dividers, a button and three nested bindings for adherence
 * circles. inflate creates the view tree and hands it to bind. bind looks up every required child
 * by id in a fixed order and builds the binding only if all of them are found. The first id not
 * found stops the lookup and throws a NullPointerException naming that id. A layout change that
 * drops or renames any of these ids therefore fails at bind time rather than later.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.beltenex.wbmdrxreminders.R;

/**
 * Every field is final and set once by the private constructor, so instances come only from
 * inflate or bind.
 */
public final class FragmentReminderDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final TextView adherenceTitle;

  @NonNull
  public final MaterialDivider consultDividerline;

  @NonNull
  public final TextView consultPharmacistTitle;

  @NonNull
  public final RelativeLayout consultPhysicianLayout;

  @NonNull
  public final TextView drugDosageText;

  @NonNull
  public final ImageView drugPhoto;

  @NonNull
  public final TextView drugStatusText;

  @NonNull
  public final TextView drugTitle;

  @NonNull
  public final MaterialButton enableButton;

  @NonNull
  public final RelativeLayout enableLayout;

  @NonNull
  public final TextView getReminderText;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final MaterialDivider instructionDividerline;

  @NonNull
  public final TextView instructionsTitle;

  @NonNull
  public final TextView learnMoreTitle;

  /**
   * This is not a view but the binding of an included adherence layout, built from the root view
   * of that include.
   */
  @NonNull
  public final AdherenceProgressCircularBinding lifetimeAdherence;

  @NonNull
  public final AdherenceProgressCircularBinding monthAdherence;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialDivider refillReminderDividerline;

  @NonNull
  public final LinearLayout refillReminderMainLayout;

  @NonNull
  public final TextView refillReminderTitle;

  @NonNull
  public final AdherenceProgressCircularBinding weekAdherence;

  /**
   * The constructor is private so that each instance is built by bind after all lookups have
   * succeeded; it only stores what it is given.
   */
  private FragmentReminderDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adLayout, @NonNull TextView adherenceTitle,
      @NonNull MaterialDivider consultDividerline, @NonNull TextView consultPharmacistTitle,
      @NonNull RelativeLayout consultPhysicianLayout, @NonNull TextView drugDosageText,
      @NonNull ImageView drugPhoto, @NonNull TextView drugStatusText, @NonNull TextView drugTitle,
      @NonNull MaterialButton enableButton, @NonNull RelativeLayout enableLayout,
      @NonNull TextView getReminderText, @NonNull CardView imageLayout,
      @NonNull MaterialDivider instructionDividerline, @NonNull TextView instructionsTitle,
      @NonNull TextView learnMoreTitle, @NonNull AdherenceProgressCircularBinding lifetimeAdherence,
      @NonNull AdherenceProgressCircularBinding monthAdherence,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull MaterialDivider refillReminderDividerline,
      @NonNull LinearLayout refillReminderMainLayout, @NonNull TextView refillReminderTitle,
      @NonNull AdherenceProgressCircularBinding weekAdherence) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adherenceTitle = adherenceTitle;
    this.consultDividerline = consultDividerline;
    this.consultPharmacistTitle = consultPharmacistTitle;
    this.consultPhysicianLayout = consultPhysicianLayout;
    this.drugDosageText = drugDosageText;
    this.drugPhoto = drugPhoto;
    this.drugStatusText = drugStatusText;
    this.drugTitle = drugTitle;
    this.enableButton = enableButton;
    this.enableLayout = enableLayout;
    this.getReminderText = getReminderText;
    this.imageLayout = imageLayout;
    this.instructionDividerline = instructionDividerline;
    this.instructionsTitle = instructionsTitle;
    this.learnMoreTitle = learnMoreTitle;
    this.lifetimeAdherence = lifetimeAdherence;
    this.monthAdherence = monthAdherence;
    this.nestedScrollView = nestedScrollView;
    this.refillReminderDividerline = refillReminderDividerline;
    this.refillReminderMainLayout = refillReminderMainLayout;
    this.refillReminderTitle = refillReminderTitle;
    this.weekAdherence = weekAdherence;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added afterwards. The inflater
    // would otherwise return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_reminder_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be a non-null ViewGroup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReminderDetailsBinding bind(@NonNull View rootView) {
    // This holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Inside this labeled block, each failed lookup breaks out past the return and into the error
    // path below.
    missingId: {
      id = R.id.ad_layout;
      // findChildViewById searches the children of rootView for the id and yields null when none
      // matches.
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adherence_title;
      TextView adherenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (adherenceTitle == null) {
        break missingId;
      }

      id = R.id.consult_dividerline;
      MaterialDivider consultDividerline = ViewBindings.findChildViewById(rootView, id);
      if (consultDividerline == null) {
        break missingId;
      }

      id = R.id.consult_pharmacist_title;
      TextView consultPharmacistTitle = ViewBindings.findChildViewById(rootView, id);
      if (consultPharmacistTitle == null) {
        break missingId;
      }

      id = R.id.consult_physician_layout;
      RelativeLayout consultPhysicianLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultPhysicianLayout == null) {
        break missingId;
      }

      id = R.id.drug_dosage_text;
      TextView drugDosageText = ViewBindings.findChildViewById(rootView, id);
      if (drugDosageText == null) {
        break missingId;
      }

      id = R.id.drug_photo;
      ImageView drugPhoto = ViewBindings.findChildViewById(rootView, id);
      if (drugPhoto == null) {
        break missingId;
      }

      id = R.id.drug_status_text;
      TextView drugStatusText = ViewBindings.findChildViewById(rootView, id);
      if (drugStatusText == null) {
        break missingId;
      }

      // The order of these checks decides what is reported: if both drug_title and week_adherence
      // are absent, only drug_title is named, because it is checked first.
      id = R.id.drug_title;
      TextView drugTitle = ViewBindings.findChildViewById(rootView, id);
      if (drugTitle == null) {
        break missingId;
      }

      id = R.id.enable_button;
      MaterialButton enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.enable_layout;
      RelativeLayout enableLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableLayout == null) {
        break missingId;
      }

      id = R.id.get_reminder_text;
      TextView getReminderText = ViewBindings.findChildViewById(rootView, id);
      if (getReminderText == null) {
        break missingId;
      }

      id = R.id.image_layout;
      CardView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.instruction_dividerline;
      MaterialDivider instructionDividerline = ViewBindings.findChildViewById(rootView, id);
      if (instructionDividerline == null) {
        break missingId;
      }

      id = R.id.instructions_title;
      TextView instructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (instructionsTitle == null) {
        break missingId;
      }

      id = R.id.learn_more_title;
      TextView learnMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreTitle == null) {
        break missingId;
      }

      id = R.id.lifetime_adherence;
      // This is found as a plain View because it is the root of an included layout; its own
      // binding is built from it next.
      View lifetimeAdherence = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeAdherence == null) {
        break missingId;
      }
      // This builds the nested binding from the include's root view before the next id is looked
      // up.
      AdherenceProgressCircularBinding binding_lifetimeAdherence = AdherenceProgressCircularBinding.bind(lifetimeAdherence);

      id = R.id.month_adherence;
      View monthAdherence = ViewBindings.findChildViewById(rootView, id);
      if (monthAdherence == null) {
        break missingId;
      }
      AdherenceProgressCircularBinding binding_monthAdherence = AdherenceProgressCircularBinding.bind(monthAdherence);

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.refill_reminder_dividerline;
      MaterialDivider refillReminderDividerline = ViewBindings.findChildViewById(rootView, id);
      if (refillReminderDividerline == null) {
        break missingId;
      }

      id = R.id.refill_reminder_main_layout;
      LinearLayout refillReminderMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (refillReminderMainLayout == null) {
        break missingId;
      }

      id = R.id.refill_reminder_title;
      TextView refillReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (refillReminderTitle == null) {
        break missingId;
      }

      id = R.id.week_adherence;
      // This is the last include and the last lookup; reaching the return below means all the ids
      // were found.
      View weekAdherence = ViewBindings.findChildViewById(rootView, id);
      if (weekAdherence == null) {
        break missingId;
      }
      AdherenceProgressCircularBinding binding_weekAdherence = AdherenceProgressCircularBinding.bind(weekAdherence);

      // The root is cast to CoordinatorLayout, so a root of another type throws ClassCastException
      // here, after all the lookups have passed.
      return new FragmentReminderDetailsBinding((CoordinatorLayout) rootView, adLayout,
          adherenceTitle, consultDividerline, consultPharmacistTitle, consultPhysicianLayout,
          drugDosageText, drugPhoto, drugStatusText, drugTitle, enableButton, enableLayout,
          getReminderText, imageLayout, instructionDividerline, instructionsTitle,
          learnMoreTitle, binding_lifetimeAdherence, binding_monthAdherence, nestedScrollView,
          refillReminderDividerline, refillReminderMainLayout, refillReminderTitle,
          binding_weekAdherence);
    }
    // getResourceName gives the full package:type/entry name; a missing drug_photo, for example,
    // gives a message ending in id/drug_photo.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown here with the view's name instead of leaving a null in a field marked
    // NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
