/*
 * Gives typed access to every view of the fragment_lhdirectory_hospital_details_old layout, plus a
 * bindable HospitalViewModel slot, so a fragment can reach its views without findViewById lookups.
 * The static inflate and bind factories create the instance: the overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to their deprecated twins, which hand the
 * layout id to ViewDataBinding. The constructor stores each view once in a final field. Pushing
 * view-model values into the views is left to the subclass that implements setHospitalViewModel.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.view_model.HospitalViewModel;
import com.welrafen.wbmddirectory.views.OffSetNestedScrollView;

/**
 * Abstract because the update logic and setHospitalViewModel live in the concrete subclass, while
 * this type fixes the public field names callers compile against.
 */
public abstract class FragmentLhdirectoryHospitalDetailsOldBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so a reference stays valid for the
   * life of this binding object.
   */
  @NonNull
  public final FrameLayout adContentFrame;

  @NonNull
  public final RadioButton hospitalDetailsAhSegment;

  /**
   * Groups the three alphabet radio buttons, so a listener registered here sees the selection of
   * all three.
   */
  @NonNull
  public final RadioGroup hospitalDetailsAlphabetSegments;

  @NonNull
  public final TextView hospitalDetailsHospitalAddress;

  @NonNull
  public final TextView hospitalDetailsHospitalDescriptionText;

  @NonNull
  public final TextView hospitalDetailsHospitalName;

  @NonNull
  public final LinearLayout hospitalDetailsHospitalOverviewRow;

  @NonNull
  public final TextView hospitalDetailsHospitalOverviewText;

  @NonNull
  public final LinearLayout hospitalDetailsHospitalWebsiteRow;

  @NonNull
  public final TextView hospitalDetailsHospitalWebsiteText;

  @NonNull
  public final LinearLayout hospitalDetailsInfoSegment;

  @NonNull
  public final RadioButton hospitalDetailsIpSegment;

  @NonNull
  public final LinearLayout hospitalDetailsMainLayout;

  @NonNull
  public final LinearLayout hospitalDetailsNoResultsView;

  @NonNull
  public final TextView hospitalDetailsPhoneNumber;

  @NonNull
  public final RadioButton hospitalDetailsQzSegment;

  /**
   * Typed as OffSetNestedScrollView rather than a platform scroll view, so callers can use that
   * class's own methods without a cast.
   */
  @NonNull
  public final OffSetNestedScrollView hospitalDetailsScrollView;

  @NonNull
  public final RecyclerView hospitalDetailsSectionsList;

  @NonNull
  public final LinearLayout hospitalDetailsSegmentLayout;

  @NonNull
  public final TextView noResults;

  @NonNull
  public final View noResultsUnderline;

  @Bindable
  protected HospitalViewModel mHospitalViewModel;

  /**
   * The _localFieldCount argument sizes the table of observables the subclass can watch; the
   * subclass passes 1, for the hospital name field.
   */
  protected FragmentLhdirectoryHospitalDetailsOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContentFrame, RadioButton hospitalDetailsAhSegment,
      RadioGroup hospitalDetailsAlphabetSegments, TextView hospitalDetailsHospitalAddress,
      TextView hospitalDetailsHospitalDescriptionText, TextView hospitalDetailsHospitalName,
      LinearLayout hospitalDetailsHospitalOverviewRow, TextView hospitalDetailsHospitalOverviewText,
      LinearLayout hospitalDetailsHospitalWebsiteRow, TextView hospitalDetailsHospitalWebsiteText,
      LinearLayout hospitalDetailsInfoSegment, RadioButton hospitalDetailsIpSegment,
      LinearLayout hospitalDetailsMainLayout, LinearLayout hospitalDetailsNoResultsView,
      TextView hospitalDetailsPhoneNumber, RadioButton hospitalDetailsQzSegment,
      OffSetNestedScrollView hospitalDetailsScrollView, RecyclerView hospitalDetailsSectionsList,
      LinearLayout hospitalDetailsSegmentLayout, TextView noResults, View noResultsUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContentFrame = adContentFrame;
    this.hospitalDetailsAhSegment = hospitalDetailsAhSegment;
    this.hospitalDetailsAlphabetSegments = hospitalDetailsAlphabetSegments;
    this.hospitalDetailsHospitalAddress = hospitalDetailsHospitalAddress;
    this.hospitalDetailsHospitalDescriptionText = hospitalDetailsHospitalDescriptionText;
    this.hospitalDetailsHospitalName = hospitalDetailsHospitalName;
    this.hospitalDetailsHospitalOverviewRow = hospitalDetailsHospitalOverviewRow;
    this.hospitalDetailsHospitalOverviewText = hospitalDetailsHospitalOverviewText;
    this.hospitalDetailsHospitalWebsiteRow = hospitalDetailsHospitalWebsiteRow;
    this.hospitalDetailsHospitalWebsiteText = hospitalDetailsHospitalWebsiteText;
    this.hospitalDetailsInfoSegment = hospitalDetailsInfoSegment;
    this.hospitalDetailsIpSegment = hospitalDetailsIpSegment;
    this.hospitalDetailsMainLayout = hospitalDetailsMainLayout;
    this.hospitalDetailsNoResultsView = hospitalDetailsNoResultsView;
    this.hospitalDetailsPhoneNumber = hospitalDetailsPhoneNumber;
    this.hospitalDetailsQzSegment = hospitalDetailsQzSegment;
    this.hospitalDetailsScrollView = hospitalDetailsScrollView;
    this.hospitalDetailsSectionsList = hospitalDetailsSectionsList;
    this.hospitalDetailsSegmentLayout = hospitalDetailsSegmentLayout;
    this.noResults = noResults;
    this.noResultsUnderline = noResultsUnderline;
  }

  /**
   * Implementations must store the model and schedule a rebind; passing null is allowed and clears
   * the bound values on the next pass.
   */
  public abstract void setHospitalViewModel(@Nullable HospitalViewModel hospitalViewModel);

  @Nullable
  public HospitalViewModel getHospitalViewModel() {
    // Returns whatever was last set, or null before any setter call.
    return mHospitalViewModel;
  }

  @NonNull
  public static FragmentLhdirectoryHospitalDetailsOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app registered one with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLhdirectoryHospitalDetailsOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Same contract as LayoutInflater: with attachToRoot true the new view is added to root; with
    // false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentLhdirectoryHospitalDetailsOldBinding>inflateInternal(inflater, R.layout.fragment_lhdirectory_hospital_details_old, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLhdirectoryHospitalDetailsOldBinding inflate(
      @NonNull LayoutInflater inflater) {
    // For callers with no parent yet, such as a fragment building its view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLhdirectoryHospitalDetailsOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the inflated root gets no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<FragmentLhdirectoryHospitalDetailsOldBinding>inflateInternal(inflater, R.layout.fragment_lhdirectory_hospital_details_old, null, false, component);
  }

  /**
   * Use on a view tree already inflated from this layout, when this binding class was not used to
   * inflate it.
   */
  public static FragmentLhdirectoryHospitalDetailsOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLhdirectoryHospitalDetailsOldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; it holds when the view
    // came from this layout id.
    return (FragmentLhdirectoryHospitalDetailsOldBinding)bind(component, view, R.layout.fragment_lhdirectory_hospital_details_old);
  }
}
