/*
 * Gives callers typed references to the add-reminder card. Three of its fields are bindings of
 * included layouts rather than views. As with the other bindings, every inflate and bind overload
 * resolves to R.layout.add_reminder_cardview through ViewDataBinding, and the protected
 * constructor fills the final fields once. Callers reach the dosage picker, the custom dosage
 * entry and the add-time row through those child bindings, and reach the image, the texts and the
 * time list directly.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenex.wbmdrxreminders.R;
import com.beltenex.wbmdrxreminders.databinding.ItemAddMrAnotherTimeBinding;
import com.beltenex.wbmdrxreminders.databinding.ItemAddMrCustomDosageBinding;
import com.beltenex.wbmdrxreminders.databinding.ItemAddMrDosageBinding;

/**
 * Binding for add_reminder_cardview: drug name and photo, dosage (picked or typed) and the reminder times.
 */
public abstract class AddReminderCardviewBinding extends ViewDataBinding {
  /**
   * Holds the binding of an included layout rather than a view. Its views are reached through its
   * own fields, and the same applies to builderDosagePickerView and customDosageLayout.
   */
  @NonNull
  public final ItemAddMrAnotherTimeBinding addAnotherTime;

  @NonNull
  public final ItemAddMrDosageBinding builderDosagePickerView;

  @NonNull
  public final ImageView builderDrugImageView;

  @NonNull
  public final ItemAddMrCustomDosageBinding customDosageLayout;

  @NonNull
  public final TextView drugImageHintText;

  @NonNull
  public final TextView drugNameText;

  @NonNull
  public final CardView imageCardLayout;

  /**
   * Holds only the list view. An adapter and a layout manager must be set on it before any time
   * rows appear.
   */
  @NonNull
  public final RecyclerView timeList;

  /**
   * Receives views and child bindings already found by the subclass. _localFieldCount covers the
   * three child bindings it observes.
   */
  protected AddReminderCardviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemAddMrAnotherTimeBinding addAnotherTime, ItemAddMrDosageBinding builderDosagePickerView, ImageView builderDrugImageView, ItemAddMrCustomDosageBinding customDosageLayout, TextView drugImageHintText, TextView drugNameText, CardView imageCardLayout, RecyclerView timeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAnotherTime = addAnotherTime;
    this.builderDosagePickerView = builderDosagePickerView;
    this.builderDrugImageView = builderDrugImageView;
    this.customDosageLayout = customDosageLayout;
    this.drugImageHintText = drugImageHintText;
    this.drugNameText = drugNameText;
    this.imageCardLayout = imageCardLayout;
    this.timeList = timeList;
  }

  @NonNull
  public static AddReminderCardviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which stays null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddReminderCardviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the card to root. Passing false uses root only for layout
    // parameters.
    return ViewDataBinding.<AddReminderCardviewBinding>inflateInternal(inflater, R.layout.add_reminder_cardview, root, attachToRoot, component);
  }

  @NonNull
  public static AddReminderCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddReminderCardviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<AddReminderCardviewBinding>inflateInternal(inflater, R.layout.add_reminder_cardview, null, false, component);
  }

  public static AddReminderCardviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddReminderCardviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from add_reminder_cardview, since the lookup is keyed by that layout id
    // and the cast depends on it.
    return (AddReminderCardviewBinding)bind(component, view, R.layout.add_reminder_cardview);
  }
}
