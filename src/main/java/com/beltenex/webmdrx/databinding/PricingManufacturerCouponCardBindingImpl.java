/*
 * Supplies the concrete binding for the manufacturer coupon card. A static table assigns the
 * fourteen child ids to slots 1 through 14, and mapBindings fills a fifteen-slot array whose slot
 * 0 is the root CardView. The private constructor reads the slots back, casts each view and passes
 * them to the superclass in its parameter order. No variables are declared, so binding only resets
 * a dirty flag that invalidateAll sets.
 */
package com.beltenex.webmdrx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.webmdrx.R;

public class PricingManufacturerCouponCardBindingImpl extends PricingManufacturerCouponCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number here is a position in the bindings array that the constructor reads back.
        // Changing a slot here means changing the matching cast below, or views end up in the
        // wrong fields. For example, btn_yes goes to slot 13, which is passed as btnYes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_center, 1);
        sViewsWithIds.put(R.id.guideline_start, 2);
        sViewsWithIds.put(R.id.guideline_end, 3);
        sViewsWithIds.put(R.id.title_best_offer, 4);
        sViewsWithIds.put(R.id.coupon_header_text, 5);
        sViewsWithIds.put(R.id.label_retail_price, 6);
        sViewsWithIds.put(R.id.value_retail_price, 7);
        sViewsWithIds.put(R.id.label_lowest_price, 8);
        sViewsWithIds.put(R.id.value_lowest_price, 9);
        sViewsWithIds.put(R.id.coupon_description, 10);
        sViewsWithIds.put(R.id.coupon_desc_drug, 11);
        sViewsWithIds.put(R.id.label_coupon_insurance, 12);
        sViewsWithIds.put(R.id.btn_yes, 13);
        sViewsWithIds.put(R.id.btn_no, 14);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public PricingManufacturerCouponCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 15 because there are fourteen mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PricingManufacturerCouponCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order (btnNo, btnYes, couponDescDrug, and
        // so on), not slot order. That is why slot 14 comes first and slot 13 second.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // The root CardView has no field in the superclass, so it is kept here, and its tag is
        // cleared after mapping.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single 0x1 flag meaning "rebind everything", and requestRebind
                // schedules executeBindings to clear it.
                mDirtyFlags = 0x1L;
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
        // The layout has no variables, so any id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing only clears the flags, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
