/*
 * Concrete binding for new_pricing_list_item with no variables or observable fields, so it only
 * captures views and runs an empty binding pass. A static table maps each view id to a slot in the
 * array filled by mapBindings. The constructor hands those slots to the superclass as typed fields
 * and keeps slot 0, the CardView root. Dirty flags drive the rebind cycle: invalidateAll marks
 * work pending and requests a rebind, and executeBindings clears the flags without touching any
 * view.
 */
package com.beltenex.webmdrx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.webmdrx.R;

public class NewPricingListItemBindingImpl extends NewPricingListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the Object[] from mapBindings; e.g. R.id.view_coupon lands in slot 9,
        // which the private constructor casts to the viewCoupon MaterialButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.li_pricing_layout_root, 1);
        sViewsWithIds.put(R.id.li_pricing_web_pharmacy_logo, 2);
        sViewsWithIds.put(R.id.li_pricing_text_view_pharmacy_logo, 3);
        sViewsWithIds.put(R.id.li_pricing_text_view_pharmacy_name, 4);
        sViewsWithIds.put(R.id.li_pricing_text_view_pharmacy_distance, 5);
        sViewsWithIds.put(R.id.li_pricing_text_view_discount_price, 6);
        sViewsWithIds.put(R.id.li_pricing_text_view_est_price, 7);
        sViewsWithIds.put(R.id.est_price_placeholder, 8);
        sViewsWithIds.put(R.id.view_coupon, 9);
        sViewsWithIds.put(R.id.text_free_coupon, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public NewPricingListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slot 0 for the root and slots 1 through 10 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NewPricingListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observables are tracked, and each cast must match
        // the view type at its slot in the layout.
        super(bindingComponent, root, 0
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[6]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[7]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // This clears the tag on the root before setRootTag records this binding on the view, so
        // the view can later be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away so that the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set, because with no variables a single flag covers everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock its writers use, so a rebind requested on
            // another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views; resetting the flags just ends the pending
            // state reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
