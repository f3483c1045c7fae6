/*
 * Gives typed access to the views of the fragment_lhdirectory_pharmacy_details layout and holds a
 * bindable PharmacyDetailsViewModel. The static factories inflate or bind that layout: overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to deprecated twins that call
 * ViewDataBinding with the layout id. The constructor assigns each view to a final field, and
 * subclasses implement setPharmacyViewModel to push model values into the views.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmdcommons.customviews.TextOverlayLayout;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.view_model.PharmacyDetailsViewModel;

/**
 * Abstract so callers compile against fixed field names while a subclass supplies the setter and
 * update logic.
 */
public abstract class FragmentLhdirectoryPharmacyDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContentFrame;

  @NonNull
  public final TextOverlayLayout olSaveOverlay;

  @NonNull
  public final LinearLayout pharmacyDetailsClinicOnsiteLayout;

  @NonNull
  public final LinearLayout pharmacyDetailsOpen24HoursLayout;

  @NonNull
  public final TextView pharmacyDetailsPharmacyAddress;

  @NonNull
  public final TextView pharmacyDetailsPharmacyName;

  @NonNull
  public final TextView pharmacyDetailsPhoneNumber;

  /**
   * Written by the subclass setter and read by getPharmacyViewModel; null until a model is set.
   */
  @Bindable
  protected PharmacyDetailsViewModel mPharmacyViewModel;

  /**
   * _localFieldCount sizes the table of observables a subclass may watch; each view argument is
   * stored once in its matching final field.
   */
  protected FragmentLhdirectoryPharmacyDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContentFrame, TextOverlayLayout olSaveOverlay,
      LinearLayout pharmacyDetailsClinicOnsiteLayout, LinearLayout pharmacyDetailsOpen24HoursLayout,
      TextView pharmacyDetailsPharmacyAddress, TextView pharmacyDetailsPharmacyName,
      TextView pharmacyDetailsPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContentFrame = adContentFrame;
    this.olSaveOverlay = olSaveOverlay;
    this.pharmacyDetailsClinicOnsiteLayout = pharmacyDetailsClinicOnsiteLayout;
    this.pharmacyDetailsOpen24HoursLayout = pharmacyDetailsOpen24HoursLayout;
    this.pharmacyDetailsPharmacyAddress = pharmacyDetailsPharmacyAddress;
    this.pharmacyDetailsPharmacyName = pharmacyDetailsPharmacyName;
    this.pharmacyDetailsPhoneNumber = pharmacyDetailsPhoneNumber;
  }

  /**
   * Implementations should store the model and schedule a rebind; null is a legal value.
   */
  public abstract void setPharmacyViewModel(@Nullable PharmacyDetailsViewModel pharmacyViewModel);

  @Nullable
  public PharmacyDetailsViewModel getPharmacyViewModel() {
    return mPharmacyViewModel;
  }

  @NonNull
  public static FragmentLhdirectoryPharmacyDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app registered one with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLhdirectoryPharmacyDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated view joins root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentLhdirectoryPharmacyDetailsBinding>inflateInternal(inflater, R.layout.fragment_lhdirectory_pharmacy_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLhdirectoryPharmacyDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // For callers that have no parent view yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLhdirectoryPharmacyDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters until it is
    // attached somewhere.
    return ViewDataBinding.<FragmentLhdirectoryPharmacyDetailsBinding>inflateInternal(inflater, R.layout.fragment_lhdirectory_pharmacy_details, null, false, component);
  }

  /**
   * Use on a view tree already inflated from this layout, to get its binding without inflating
   * again.
   */
  public static FragmentLhdirectoryPharmacyDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLhdirectoryPharmacyDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the pharmacy details layout.
    return (FragmentLhdirectoryPharmacyDetailsBinding)bind(component, view, R.layout.fragment_lhdirectory_pharmacy_details);
  }
}
