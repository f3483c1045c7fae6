/*
 * Binds the pricing screen layout. The constructor maps the inflated tree into 22 slots, hands the
 * typed views to the parent binding, and wraps three slots in shimmer placeholder bindings. The
 * screen has no variables of its own, so at rebind time its only work is to drive three included
 * bindings: the coupon card, the yellow banner and the no-result layout. Each child reports
 * changes through onFieldChange, which sets one bit in mDirtyFlags. hasPendingBindings and
 * executeBindings read and clear those bits, while invalidateAll and setLifecycleOwner pass
 * straight through to all three children.
 */
package com.beltenex.webmdrx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltenex.webmdrx.BR;
import com.beltenex.webmdrx.R;

public class ActivityPricingBindingImpl extends ActivityPricingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 is the total slot count, the same number the public constructor passes to
        // mapBindings; slots 0 to 21 are the indices the private constructor casts.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The includes live inside the view in slot 1, which becomes listContainer, and land in
        // slots 6, 7 and 8 in the order of the names and layout ids, so the three arrays must stay
        // aligned.
        sIncludes.setIncludes(1, 
            new String[] {"pricing_manufacturer_coupon_card", "yello_text_banner", "fragment_rx_no_result"},
            new int[] {6, 7, 8},
            new int[] {R.layout.pricing_manufacturer_coupon_card, com.welrafen.wbmdcommons.R.layout.yello_text_banner,
                R.layout.fragment_rx_no_result});
        // Maps view ids to slots 9 to 21; for example, R.id.brand_button goes to slot 14, which
        // the constructor casts to a MaterialButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a_pricing_toolbar, 9);
        sViewsWithIds.put(R.id.a_pricing_layout_header, 10);
        sViewsWithIds.put(R.id.tv_controlled_substance, 11);
        sViewsWithIds.put(R.id.a_pricing_text_view_drug_name, 12);
        sViewsWithIds.put(R.id.a_pricing_text_view_drug_details, 13);
        sViewsWithIds.put(R.id.brand_button, 14);
        sViewsWithIds.put(R.id.form_button, 15);
        sViewsWithIds.put(R.id.dosage_button, 16);
        sViewsWithIds.put(R.id.quantity_button, 17);
        sViewsWithIds.put(R.id.scroll_container, 18);
        sViewsWithIds.put(R.id.shimmer_view_container, 19);
        sViewsWithIds.put(R.id.list_layout, 20);
        sViewsWithIds.put(R.id.pricing_recycler_view, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Null when slot 3 is empty after mapping; the next two fields follow the same rule with slots
     * 4 and 5.
     */
    @Nullable
    private final com.beltenex.webmdrx.databinding.ShimmerPricingPlaceholderLayoutBinding mboundView21;
    @Nullable
    private final com.beltenex.webmdrx.databinding.ShimmerPricingPlaceholderLayoutBinding mboundView22;
    @Nullable
    private final com.beltenex.webmdrx.databinding.ShimmerPricingPlaceholderLayoutBinding mboundView23;

    public ActivityPricingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled slot array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPricingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed child bindings and matches local field ids 0 to 2 in
        // onFieldChange; the casts must follow the parent constructor's parameter order.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[10]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[13]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.beltenex.webmdrx.databinding.PricingManufacturerCouponCardBinding) bindings[6]
            , (com.welrafen.wbmdcommons.databinding.YelloTextBannerBinding) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (com.beltenex.webmdrx.databinding.FragmentRxNoResultBinding) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[19]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[11]
            );
        // Registering each child lets its changes reach onFieldChange and ties its bindings to
        // this one.
        setContainedBinding(this.cardManufacturerCoupon);
        setContainedBinding(this.cardYellowBanner);
        // Tags are cleared once the views are held in fields.
        this.listContainer.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // bind runs only when slot 3 holds a view, so a layout without that placeholder leaves the
        // field null instead of failing.
        this.mboundView21 = bindings[3] != null ? com.beltenex.webmdrx.databinding.ShimmerPricingPlaceholderLayoutBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView22 = bindings[4] != null ? com.beltenex.webmdrx.databinding.ShimmerPricingPlaceholderLayoutBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView23 = bindings[5] != null ? com.beltenex.webmdrx.databinding.ShimmerPricingPlaceholderLayoutBinding.bind((android.view.View) bindings[5]) : null;
        this.rootView.setTag(null);
        setContainedBinding(this.rxNoResultLayout);
        // invalidateAll comes last so the first rebind sees every field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a full invalidate replaces any single child
                // bits with the one whole-screen bit 0x8.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, because this binding's own bit only leads to
        // executeBindings, which just forwards to them.
        cardManufacturerCoupon.invalidateAll();
        cardYellowBanner.invalidateAll();
        rxNoResultLayout.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock; the children are asked only when no bit
            // is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardManufacturerCoupon.hasPendingBindings()) {
            return true;
        }
        if (cardYellowBanner.hasPendingBindings()) {
            return true;
        }
        if (rxNoResultLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding keeps the three children tied to the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.cardManufacturerCoupon.setLifecycleOwner(lifecycleOwner);
        this.cardYellowBanner.setLifecycleOwner(lifecycleOwner);
        this.rxNoResultLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 follow the child order used for the constructor's count of 3; any other
        // id returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCardManufacturerCoupon((com.beltenex.webmdrx.databinding.PricingManufacturerCouponCardBinding) object, fieldId);
            case 1 :
                return onChangeCardYellowBanner((com.welrafen.wbmdcommons.databinding.YelloTextBannerBinding) object, fieldId);
            case 2 :
                return onChangeRxNoResultLayout((com.beltenex.webmdrx.databinding.FragmentRxNoResultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardManufacturerCoupon(com.beltenex.webmdrx.databinding.PricingManufacturerCouponCardBinding CardManufacturerCoupon, int fieldId) {
        // Only a whole-binding change sets the bit; for example, when the coupon card reports
        // BR._all, the flags go from 0 to 0x1 and hasPendingBindings returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardYellowBanner(com.welrafen.wbmdcommons.databinding.YelloTextBannerBinding CardYellowBanner, int fieldId) {
        // Same rule with bit 0x2; a change to one named field returns false and leaves the flags
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRxNoResultLayout(com.beltenex.webmdrx.databinding.FragmentRxNoResultBinding RxNoResultLayout, int fieldId) {
        // Same rule with bit 0x4 for the no-result layout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change raised while they execute
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(cardManufacturerCoupon);
        executeBindingsOn(cardYellowBanner);
        executeBindingsOn(rxNoResultLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardManufacturerCoupon
        flag 1 (0x2L): cardYellowBanner
        flag 2 (0x4L): rxNoResultLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
