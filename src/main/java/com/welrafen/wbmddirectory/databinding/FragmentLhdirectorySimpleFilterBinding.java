/*
 * Declares public references to the views of the simple filter layout: the location row, the
 * radius radio group with its distance buttons, the toggle rows with their image checkboxes, the
 * hospital type and specialty rows, and the clear and done buttons. The fields are set once by the
 * protected constructor from views a subclass supplies. The static inflate and bind methods create
 * an instance for fragment_lhdirectory_simple_filter. The short overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one
 * explicitly.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmddirectory.R;

/**
 * Abstract because a subclass must locate the views and pass them in; this class declares no bound
 * variables of its own.
 */
public abstract class FragmentLhdirectorySimpleFilterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout changeLocationRow;

  @NonNull
  public final TextView clearAllButton;

  @NonNull
  public final ImageView clinicOnSiteCheckbox;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final RadioButton fiftyMileRadioButton;

  @NonNull
  public final RadioButton fiveMileRadioButton;

  @NonNull
  public final LinearLayout healthClinicOnSiteRow;

  @NonNull
  public final LinearLayout hospitalTypeRow;

  @NonNull
  public final TextView hospitalTypeText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final RadioButton oneMileRadioButton;

  @NonNull
  public final LinearLayout open24hRow;

  @NonNull
  public final ImageView open24hRowCheckBox;

  @NonNull
  public final LinearLayout physicianFilterButtons;

  @NonNull
  public final TextView physicianFilterTitle;

  @NonNull
  public final RadioGroup radiusRadioGroup;

  @NonNull
  public final RadioButton seventyFiveMileRadioButton;

  @NonNull
  public final LinearLayout specialtyRow;

  @NonNull
  public final TextView specialtyText;

  @NonNull
  public final RadioButton tenMileRadioButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RadioButton twetyFiveMileRadioButton;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
   * watches. The view parameters follow alphabetical field order, and callers must pass views in
   * exactly that order because each is stored by position.
   */
  protected FragmentLhdirectorySimpleFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout changeLocationRow, TextView clearAllButton,
      ImageView clinicOnSiteCheckbox, TextView doneButton, RadioButton fiftyMileRadioButton,
      RadioButton fiveMileRadioButton, LinearLayout healthClinicOnSiteRow,
      LinearLayout hospitalTypeRow, TextView hospitalTypeText, TextView locationText,
      RadioButton oneMileRadioButton, LinearLayout open24hRow, ImageView open24hRowCheckBox,
      LinearLayout physicianFilterButtons, TextView physicianFilterTitle,
      RadioGroup radiusRadioGroup, RadioButton seventyFiveMileRadioButton,
      LinearLayout specialtyRow, TextView specialtyText, RadioButton tenMileRadioButton,
      TextView textView, TextView textView2, RadioButton twetyFiveMileRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeLocationRow = changeLocationRow;
    this.clearAllButton = clearAllButton;
    this.clinicOnSiteCheckbox = clinicOnSiteCheckbox;
    this.doneButton = doneButton;
    this.fiftyMileRadioButton = fiftyMileRadioButton;
    this.fiveMileRadioButton = fiveMileRadioButton;
    this.healthClinicOnSiteRow = healthClinicOnSiteRow;
    this.hospitalTypeRow = hospitalTypeRow;
    this.hospitalTypeText = hospitalTypeText;
    this.locationText = locationText;
    this.oneMileRadioButton = oneMileRadioButton;
    this.open24hRow = open24hRow;
    this.open24hRowCheckBox = open24hRowCheckBox;
    this.physicianFilterButtons = physicianFilterButtons;
    this.physicianFilterTitle = physicianFilterTitle;
    this.radiusRadioGroup = radiusRadioGroup;
    this.seventyFiveMileRadioButton = seventyFiveMileRadioButton;
    this.specialtyRow = specialtyRow;
    this.specialtyText = specialtyText;
    this.tenMileRadioButton = tenMileRadioButton;
    this.textView = textView;
    this.textView2 = textView2;
    this.twetyFiveMileRadioButton = twetyFiveMileRadioButton;
  }

  /**
   * The parent is given to the inflater, and attachToRoot decides whether the inflated layout is
   * also added to it. A true flag with a null parent leaves nothing to attach to.
   */
  @NonNull
  public static FragmentLhdirectorySimpleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLhdirectorySimpleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which layout to inflate and which binding class to create
    // for it.
    return ViewDataBinding.<FragmentLhdirectorySimpleFilterBinding>inflateInternal(inflater, R.layout.fragment_lhdirectory_simple_filter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentLhdirectorySimpleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLhdirectorySimpleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLhdirectorySimpleFilterBinding>inflateInternal(inflater, R.layout.fragment_lhdirectory_simple_filter, null, false, component);
  }

  /**
   * Binds a view that has already been inflated from this layout, using the default component.
   */
  public static FragmentLhdirectorySimpleFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLhdirectorySimpleFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the library bind call is cast to this type, so the view must come from
    // fragment_lhdirectory_simple_filter.
    return (FragmentLhdirectorySimpleFilterBinding)bind(component, view, R.layout.fragment_lhdirectory_simple_filter);
  }
}
