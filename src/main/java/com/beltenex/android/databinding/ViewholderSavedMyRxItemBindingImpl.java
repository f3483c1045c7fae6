/*
 * Binds the saved prescription row layout. The constructor uses mapBindings to find the root
 * LinearLayout and six child views by id, passes the six children to
 * ViewholderSavedMyRxItemBinding, and keeps the root in its own field. The one variable, the view
 * model, reaches setViewmodel either directly or through setVariable by its id. The dirty flag is
 * set by invalidateAll and cleared by executeBindings, which writes no data to the views.
 */
package com.beltenex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.android.R;

public class ViewholderSavedMyRxItemBindingImpl extends ViewholderSavedMyRxItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot where mapBindings stores that view. Slot 0 is not listed here,
        // and the constructor reads the root from it.
        sViewsWithIds.put(R.id.content_wrapper, 1);
        sViewsWithIds.put(R.id.text_rx_coupon_pharmacyName, 2);
        sViewsWithIds.put(R.id.text_rx_drug_name, 3);
        sViewsWithIds.put(R.id.rx_drug_form_dosage_quantity, 4);
        sViewsWithIds.put(R.id.text_rx_price, 5);
        sViewsWithIds.put(R.id.button_show_coupon, 6);
    }
    /**
     * The root row is kept here because the base class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * With -1 every bit is set, so the binding counts as dirty from the moment it is created.
     */
    private long mDirtyFlags = -1L;
    public ViewholderSavedMyRxItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: the root in slot 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewholderSavedMyRxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the base constructor. For example, the button from slot 6
        // comes first, and the drug-name text from slot 3 comes after the pharmacy name from slot
        // 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The root is cast to LinearLayout, and its tag is cleared once it has been mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. 0x2 is the flag this class sets for a full
                // rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only when the id matches. For any other id the method reports that the
        // variable was not taken.
        boolean variableSet = true;
        // 4 is the generated binding id of the viewmodel variable
        if (4 == variableId) {
            // A value of another type throws ClassCastException here. Null passes through and
            // clears the view model.
            setViewmodel((com.beltenex.android.activity.home.viewmodels.HomeNewsCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.beltenex.android.activity.home.viewmodels.HomeNewsCardViewModel Viewmodel) {
        // Stores the reference for getViewmodel. It neither changes mDirtyFlags nor requests a
        // rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no view reading the model, clearing the flags is all that makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local observable fields (the count is 0), so no change is ever reported.
        return false;
    }

}
