/*
 * Abstract data-binding base for a hospital specialty row. It has the same three views as the
 * segment row: the arrow, the name text and the inner row. It adds two bindable variables, a
 * HospitalSpecialtyViewModel and a Specialty, whose setters the subclass must supply. The getters
 * only return the stored fields. The static inflate and bind methods pass this layout's id to
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.http.responses.hospital.Specialty;
import com.welrafen.wbmddirectory.view_model.HospitalSpecialtyViewModel;

public abstract class LhdHospitalSpecialtyListRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hospitalSegmentArrowImage;

  @NonNull
  public final TextView hospitalSegmentRowSpecialtyName;

  @NonNull
  public final LinearLayout hospitalSegmentRowSpecialtyNameRow;

  /**
   * Written only by the subclass's setter; getHospitalSpecialtyViewModel returns it as stored,
   * possibly null.
   */
  @Bindable
  protected HospitalSpecialtyViewModel mHospitalSpecialtyViewModel;

  /**
   * Written only by the subclass's setSpecialtyModel; getSpecialtyModel returns it unchanged.
   */
  @Bindable
  protected Specialty mSpecialtyModel;

  /**
   * The view arguments are stored as they are received. _localFieldCount is forwarded so the
   * superclass can size its tracking of observed objects.
   */
  protected LhdHospitalSpecialtyListRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView hospitalSegmentArrowImage,
      TextView hospitalSegmentRowSpecialtyName,
      LinearLayout hospitalSegmentRowSpecialtyNameRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hospitalSegmentArrowImage = hospitalSegmentArrowImage;
    this.hospitalSegmentRowSpecialtyName = hospitalSegmentRowSpecialtyName;
    this.hospitalSegmentRowSpecialtyNameRow = hospitalSegmentRowSpecialtyNameRow;
  }

  /**
   * Each setter is abstract because the subclass decides which dirty bits to set and when to
   * rebind.
   */
  public abstract void setHospitalSpecialtyViewModel(
      @Nullable HospitalSpecialtyViewModel hospitalSpecialtyViewModel);

  @Nullable
  public HospitalSpecialtyViewModel getHospitalSpecialtyViewModel() {
    return mHospitalSpecialtyViewModel;
  }

  /**
   * Accepts null; what a null Specialty shows depends on the subclass's binding code.
   */
  public abstract void setSpecialtyModel(@Nullable Specialty specialtyModel);

  @Nullable
  public Specialty getSpecialtyModel() {
    return mSpecialtyModel;
  }

  @NonNull
  public static LhdHospitalSpecialtyListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LhdHospitalSpecialtyListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout by id, optionally attaching it to root, and returns its
    // binding.
    return ViewDataBinding.<LhdHospitalSpecialtyListRowBinding>inflateInternal(inflater, R.layout.lhd_hospital_specialty_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static LhdHospitalSpecialtyListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LhdHospitalSpecialtyListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a view
    // tree.
    return ViewDataBinding.<LhdHospitalSpecialtyListRowBinding>inflateInternal(inflater, R.layout.lhd_hospital_specialty_list_row, null, false, component);
  }

  /**
   * Uses the default component, like the inflate overloads.
   */
  public static LhdHospitalSpecialtyListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LhdHospitalSpecialtyListRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout; the cast fails if the binding found belongs to another
    // layout.
    return (LhdHospitalSpecialtyListRowBinding)bind(component, view, R.layout.lhd_hospital_specialty_list_row);
  }
}
