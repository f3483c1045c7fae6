/*
 * Abstract binding for a saved prescription row: a show-coupon button, a content wrapper and four
 * text views covering the pharmacy name, drug name, form, dosage and quantity line, and price. It
 * also holds one bindable variable typed HomeNewsCardViewModel, which subclasses set through
 * setViewmodel and callers read through getViewmodel. The static inflate overloads inflate
 * R.layout.viewholder_saved_my_rx_item through inflateInternal, and the bind overloads wrap a view
 * that is already inflated. The overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.android.R;

public abstract class ViewholderSavedMyRxItemBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton buttonShowCoupon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentWrapper;
    @NonNull
    public final android.widget.TextView rxDrugFormDosageQuantity;
    @NonNull
    public final android.widget.TextView textRxCouponPharmacyName;
    @NonNull
    public final android.widget.TextView textRxDrugName;
    @NonNull
    public final android.widget.TextView textRxPrice;
    /**
     * Holds the variable set through setViewmodel. It stays null until a value is set, and
     * getViewmodel returns it as stored.
     */
    @Bindable
    protected com.beltenex.android.activity.home.viewmodels.HomeNewsCardViewModel mViewmodel;

    /**
     * The subclass passes 0 for _localFieldCount and supplies the views in this order. Four
     * parameters share the TextView type, so if two of them were swapped, the code would still
     * compile but would show the wrong text in each view.
     */
    protected ViewholderSavedMyRxItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton buttonShowCoupon
        , androidx.constraintlayout.widget.ConstraintLayout contentWrapper
        , android.widget.TextView rxDrugFormDosageQuantity
        , android.widget.TextView textRxCouponPharmacyName
        , android.widget.TextView textRxDrugName
        , android.widget.TextView textRxPrice
    ) {
        // The superclass must be set up first, because Java requires the super call to come before
        // any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonShowCoupon = buttonShowCoupon;
        this.contentWrapper = contentWrapper;
        this.rxDrugFormDosageQuantity = rxDrugFormDosageQuantity;
        this.textRxCouponPharmacyName = textRxCouponPharmacyName;
        this.textRxDrugName = textRxDrugName;
        this.textRxPrice = textRxPrice;
    }

    /**
     * Implemented by the subclass, which assigns mViewmodel. setVariable also routes to it.
     */
    public abstract void setViewmodel(@Nullable com.beltenex.android.activity.home.viewmodels.HomeNewsCardViewModel viewmodel);
    @Nullable
    public com.beltenex.android.activity.home.viewmodels.HomeNewsCardViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ViewholderSavedMyRxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the app-wide default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderSavedMyRxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If attachToRoot is true, the inflated row is added to root. The binding is returned
        // either way.
        return androidx.databinding.ViewDataBinding.<ViewholderSavedMyRxItemBinding>inflateInternal(inflater, R.layout.viewholder_saved_my_rx_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderSavedMyRxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderSavedMyRxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated without a parent, so the row has no parent layout params and is not attached.
        return androidx.databinding.ViewDataBinding.<ViewholderSavedMyRxItemBinding>inflateInternal(inflater, R.layout.viewholder_saved_my_rx_item, null, false, bindingComponent);
    }
    @NonNull
    public static ViewholderSavedMyRxItemBinding bind(@NonNull android.view.View view) {
        // Use this overload for a row view that was inflated from this layout without going
        // through these factories.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderSavedMyRxItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The lookup is made against this layout id. The cast relies on the view having come from
        // viewholder_saved_my_rx_item.
        return (ViewholderSavedMyRxItemBinding)bind(bindingComponent, view, R.layout.viewholder_saved_my_rx_item);
    }

}
