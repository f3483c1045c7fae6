/*
 * Abstract data-binding base for one hospital search result row. It exposes the row LinearLayout,
 * the name and address TextViews, and a bindable Hospital that the subclass's setHospital stores
 * and pushes into the views. The static inflate and bind methods pass this layout's id to
 * ViewDataBinding. When no component is given, they use DataBindingUtil's default component.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital;

public abstract class LhdHospitalSearchListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hospitalSearchResultRow;

  @NonNull
  public final TextView lhdHospitalSearchListAddress;

  @NonNull
  public final TextView lhdHospitalSearchListName;

  @Bindable
  protected Hospital mHospital;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks. The subclass passes
   * 1, for the hospital's Profile.
   */
  protected LhdHospitalSearchListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout hospitalSearchResultRow,
      TextView lhdHospitalSearchListAddress, TextView lhdHospitalSearchListName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hospitalSearchResultRow = hospitalSearchResultRow;
    this.lhdHospitalSearchListAddress = lhdHospitalSearchListAddress;
    this.lhdHospitalSearchListName = lhdHospitalSearchListName;
  }

  public abstract void setHospital(@Nullable Hospital hospital);

  @Nullable
  public Hospital getHospital() {
    return mHospital;
  }

  @NonNull
  public static LhdHospitalSearchListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LhdHospitalSearchListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout by id and returns the binding attached to its root.
    return ViewDataBinding.<LhdHospitalSearchListItemLayoutBinding>inflateInternal(inflater, R.layout.lhd_hospital_search_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LhdHospitalSearchListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LhdHospitalSearchListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attach.
    return ViewDataBinding.<LhdHospitalSearchListItemLayoutBinding>inflateInternal(inflater, R.layout.lhd_hospital_search_list_item_layout, null, false, component);
  }

  public static LhdHospitalSearchListItemLayoutBinding bind(@NonNull View view) {
    // view must be the root of this layout; the cast below throws if the binding found is of
    // another type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LhdHospitalSearchListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LhdHospitalSearchListItemLayoutBinding)bind(component, view, R.layout.lhd_hospital_search_list_item_layout);
  }
}
