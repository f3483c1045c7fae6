/*
 * Declares the pharmacy row's views and its one variable, and leaves setPharmacy to the concrete
 * binding that writes the name and address. The view fields are final and set once in the
 * constructor. inflate and bind are the entry points that produce an instance for this row layout.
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
import com.welrafen.wbmddirectory.model.pharmacy.PharmacyModel;

/**
 * Binding of lhd_pharmacy_search_list_item_layout (a pharmacy of the search results), as the data
 * binding compiler writes it.
 */
public abstract class LhdPharmacySearchListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView lhdPharmacySearchListAddress;

  @NonNull
  public final TextView lhdPharmacySearchListName;

  @NonNull
  public final LinearLayout pharmacyRow;

  /**
   * Set by the subclass's setPharmacy. getPharmacy returns whatever was last set, including null.
   */
  @Bindable
  protected PharmacyModel mPharmacy;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already located by the subclass, in the order address, name, row.
   */
  protected LhdPharmacySearchListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView lhdPharmacySearchListAddress,
      TextView lhdPharmacySearchListName, LinearLayout pharmacyRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lhdPharmacySearchListAddress = lhdPharmacySearchListAddress;
    this.lhdPharmacySearchListName = lhdPharmacySearchListName;
    this.pharmacyRow = pharmacyRow;
  }

  public abstract void setPharmacy(@Nullable PharmacyModel pharmacy);

  @Nullable
  public PharmacyModel getPharmacy() {
    return mPharmacy;
  }

  @NonNull
  public static LhdPharmacySearchListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the row layout with the default binding component. The row is attached to root only
    // when attachToRoot is true.
    return ViewDataBinding.<LhdPharmacySearchListItemLayoutBinding>inflateInternal(inflater, R.layout.lhd_pharmacy_search_list_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LhdPharmacySearchListItemLayoutBinding bind(@NonNull View view) {
    // Expects a view inflated from this same row layout and uses the default binding component.
    return (LhdPharmacySearchListItemLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lhd_pharmacy_search_list_item_layout);
  }
}
