/*
 * Concrete binding for the content_coupon layout. A static table maps view ids to array slots,
 * mapBindings fills a 14-slot array from the view tree, and the constructor hands those slots to
 * the parent's typed fields, wrapping the two included coupon layouts in their own view bindings.
 * No variables are bound, so the dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package com.beltenex.webmdrx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenex.webmdrx.R;

public class ContentCouponBindingImpl extends ContentCouponBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the array mapBindings returns. Slots 0,
        // 1 and 4 have no entry here, and the constructor reads them as the root NestedScrollView,
        // an inner LinearLayout and an included FAQ button view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_content_coupon_cvs, 2);
        sViewsWithIds.put(R.id.layout_content_coupon_beltenex, 3);
        sViewsWithIds.put(R.id.text_just_show_this_coupon, 5);
        sViewsWithIds.put(R.id.save_to_profile, 6);
        sViewsWithIds.put(R.id.divider1, 7);
        sViewsWithIds.put(R.id.send_via_text, 8);
        sViewsWithIds.put(R.id.divider2, 9);
        sViewsWithIds.put(R.id.send_via_email, 10);
        sViewsWithIds.put(R.id.divider3, 11);
        sViewsWithIds.put(R.id.save_to_my_photos, 12);
        sViewsWithIds.put(R.id.rx_legal_disclaimer, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.beltenex.webmdrx.databinding.FaqButtonBinding mboundView11;

    public ContentCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, one more than 13, the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ContentCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each included coupon layout is wrapped with its binding only when its slot holds a view;
        // otherwise null reaches the parent's field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (bindings[2] != null) ? com.beltenex.webmdrx.databinding.ContentCouponCvsBinding.bind((android.view.View) bindings[2]) : null
            , (bindings[3] != null) ? com.beltenex.webmdrx.databinding.ContentCouponBeltenexBinding.bind((android.view.View) bindings[3]) : null
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[5]
            );
        // The root and the inner LinearLayout are kept in private fields and their tags are
        // cleared. Nothing else in this class reads them.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // FAQ button binding built from slot 4, or null when that slot is empty.
        this.mboundView11 = (bindings[4] != null) ? com.beltenex.webmdrx.databinding.FaqButtonBinding.bind((android.view.View) bindings[4]) : null;
        // Stores this binding on the root view, so a later bind on the same root can return it.
        setRootTag(root);
        // Leaves the binding with a pending rebind, because the flag is set and a rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flag rather than ORing into it, since bit 0 is the only flag this
                // class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flag. All
            // reads and writes of mDirtyFlags are synchronized on this binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field whose change could call for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step, and no view values are set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
