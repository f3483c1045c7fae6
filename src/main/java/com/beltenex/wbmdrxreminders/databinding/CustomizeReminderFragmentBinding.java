/*
 * Typed binding for the customize_reminder_fragment layout. It exposes one final view reference
 * per identified view, plus a bindable CustomizeReminderViewModel slot. The static inflate and
 * bind factories all resolve to that layout through ViewDataBinding, using the default
 * DataBindingUtil component unless a component is given. The concrete subclass fills the view
 * references through the constructor and implements setVm to store the model and schedule a
 * rebind; getVm only reads the stored value.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltenex.wbmdrxreminders.R;
import com.beltenex.wbmdrxreminders.viewmodel.CustomizeReminderViewModel;

public abstract class CustomizeReminderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addATimeBodyText;

  @NonNull
  public final RelativeLayout addATimeLayout;

  @NonNull
  public final TextView addATimeTitle;

  @NonNull
  public final TextView addATimeTitleUnselectable;

  @NonNull
  public final RelativeLayout builderDosagePickerView;

  @NonNull
  public final TextView builderDoseText;

  @NonNull
  public final TextView builderDoseUnitText;

  @NonNull
  public final ConstraintLayout builderDrugImageButton;

  @NonNull
  public final ImageView builderDrugImageView;

  @NonNull
  public final RelativeLayout builderEndDatePickerView;

  @NonNull
  public final TextView builderEndDateText;

  @NonNull
  public final RelativeLayout builderSetRefillView;

  @NonNull
  public final RelativeLayout builderStartDatePickerView;

  @NonNull
  public final TextView builderStartDateText;

  @NonNull
  public final TextView chooseDateTitle;

  @NonNull
  public final TextView chooseEndDateTitle;

  @NonNull
  public final TextView customDosageTitle;

  @NonNull
  public final ScrollView customizeReminderFragment;

  @NonNull
  public final EditText dosageCustomEditText;

  @NonNull
  public final ImageView dosageDialogIcon;

  @NonNull
  public final TextInputLayout dosageEditInputLayout;

  @NonNull
  public final ConstraintLayout dosageEditTextLayout;

  @NonNull
  public final Spinner dosageSpinnerUnitPicker;

  @NonNull
  public final TextView dosageTitle;

  @NonNull
  public final TextView drugImageHintText;

  @NonNull
  public final TextView drugNameText;

  @NonNull
  public final TextView medicationInformationHeader;

  @NonNull
  public final ImageView refillVectorImageview;

  @NonNull
  public final TextView remindersHeader;

  @NonNull
  public final TextView setRefillTitle;

  @NonNull
  public final Switch switchReminderEnabled;

  @NonNull
  public final RecyclerView timeList;

  /**
   * Holds the view model last passed to setVm. getVm returns null until one is set.
   */
  @Bindable
  protected CustomizeReminderViewModel mVm;

  /**
   * Receives views already located by the subclass and stores each in its final field. After
   * construction the references never change.
   */
  protected CustomizeReminderFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addATimeBodyText, RelativeLayout addATimeLayout,
      TextView addATimeTitle, TextView addATimeTitleUnselectable,
      RelativeLayout builderDosagePickerView, TextView builderDoseText,
      TextView builderDoseUnitText, ConstraintLayout builderDrugImageButton,
      ImageView builderDrugImageView, RelativeLayout builderEndDatePickerView,
      TextView builderEndDateText, RelativeLayout builderSetRefillView,
      RelativeLayout builderStartDatePickerView, TextView builderStartDateText,
      TextView chooseDateTitle, TextView chooseEndDateTitle, TextView customDosageTitle,
      ScrollView customizeReminderFragment, EditText dosageCustomEditText,
      ImageView dosageDialogIcon, TextInputLayout dosageEditInputLayout,
      ConstraintLayout dosageEditTextLayout, Spinner dosageSpinnerUnitPicker,
      TextView dosageTitle, TextView drugImageHintText, TextView drugNameText,
      TextView medicationInformationHeader, ImageView refillVectorImageview,
      TextView remindersHeader, TextView setRefillTitle, Switch switchReminderEnabled,
      RecyclerView timeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addATimeBodyText = addATimeBodyText;
    this.addATimeLayout = addATimeLayout;
    this.addATimeTitle = addATimeTitle;
    this.addATimeTitleUnselectable = addATimeTitleUnselectable;
    this.builderDosagePickerView = builderDosagePickerView;
    this.builderDoseText = builderDoseText;
    this.builderDoseUnitText = builderDoseUnitText;
    this.builderDrugImageButton = builderDrugImageButton;
    this.builderDrugImageView = builderDrugImageView;
    this.builderEndDatePickerView = builderEndDatePickerView;
    this.builderEndDateText = builderEndDateText;
    this.builderSetRefillView = builderSetRefillView;
    this.builderStartDatePickerView = builderStartDatePickerView;
    this.builderStartDateText = builderStartDateText;
    this.chooseDateTitle = chooseDateTitle;
    this.chooseEndDateTitle = chooseEndDateTitle;
    this.customDosageTitle = customDosageTitle;
    this.customizeReminderFragment = customizeReminderFragment;
    this.dosageCustomEditText = dosageCustomEditText;
    this.dosageDialogIcon = dosageDialogIcon;
    this.dosageEditInputLayout = dosageEditInputLayout;
    this.dosageEditTextLayout = dosageEditTextLayout;
    this.dosageSpinnerUnitPicker = dosageSpinnerUnitPicker;
    this.dosageTitle = dosageTitle;
    this.drugImageHintText = drugImageHintText;
    this.drugNameText = drugNameText;
    this.medicationInformationHeader = medicationInformationHeader;
    this.refillVectorImageview = refillVectorImageview;
    this.remindersHeader = remindersHeader;
    this.setRefillTitle = setRefillTitle;
    this.switchReminderEnabled = switchReminderEnabled;
    this.timeList = timeList;
  }

  /**
   * Implementations store the model in mVm and schedule the layout's expressions to be
   * re-evaluated.
   */
  public abstract void setVm(@Nullable CustomizeReminderViewModel vm);

  @Nullable
  public CustomizeReminderViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates using the default binding component; attachToRoot decides whether the inflated view
   * is added to root.
   */
  @NonNull
  public static CustomizeReminderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but the binding component is supplied explicitly.
   */
  @Deprecated
  @NonNull
  public static CustomizeReminderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomizeReminderFragmentBinding>inflateInternal(inflater, R.layout.customize_reminder_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view is not attached and has no parent layout params.
   */
  @NonNull
  public static CustomizeReminderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant of the parentless inflate; it passes null as parent and false for
   * attachToRoot.
   */
  @Deprecated
  @NonNull
  public static CustomizeReminderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomizeReminderFragmentBinding>inflateInternal(inflater, R.layout.customize_reminder_fragment, null, false, component);
  }

  /**
   * Binds to a view tree that is already inflated from customize_reminder_fragment, using the
   * default component.
   */
  public static CustomizeReminderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomizeReminderFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (CustomizeReminderFragmentBinding)bind(component, view, R.layout.customize_reminder_fragment);
  }
}
