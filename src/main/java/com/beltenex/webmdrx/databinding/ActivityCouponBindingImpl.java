/*
 * Concrete coupon binding. A static table describes the layout as six slots: the root at 0, the
 * included content_coupon binding at 1, and four id-tagged views at 2 to 5. mapBindings fills an
 * Object[6] in one pass over the view tree, and the private constructor casts each slot into the
 * parent's fields. The layout declares no variables. The only state kept is mDirtyFlags, where bit
 * 0x1 marks a change in the included binding and bit 0x2 marks a full invalidation. Invalidation,
 * pending checks, lifecycle owners and binding runs are all forwarded to the included binding.
 */
package com.beltenex.webmdrx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.webmdrx.BR;
import com.beltenex.webmdrx.R;

public class ActivityCouponBindingImpl extends ActivityCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 6 must match the count passed to mapBindings. setIncludes(0, ...) says the root
        // at slot 0 holds the include tagged content_coupon, whose binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"content_coupon"},
            new int[] {1},
            new int[] {R.layout.content_coupon});
        // Each id maps to the slot the constructor reads; for example, R.id.toolbar goes to
        // bindings[3], which is cast to Toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.lhd_main_activity_toolbar_text, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }
    /**
     * The root RelativeLayout, taken from slot 0.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, which onFieldChange sees as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.beltenex.webmdrx.databinding.ContentCouponBinding) bindings[1]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Registers the included binding so that its change notifications reach onFieldChange.
        setContainedBinding(this.layoutContentCoupon);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that was read while mapping, so the root carries no layout tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any earlier 0x1 bit is replaced, because a
                // full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        layoutContentCoupon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is locked because onChangeLayoutContentCoupon may set flags under the same
            // monitor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout alone is enough to report pending work.
        if (layoutContentCoupon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled and the value is discarded; executeBindings reads no
        // variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included layout.
        layoutContentCoupon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the included binding registered in the constructor; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutContentCoupon((com.beltenex.webmdrx.databinding.ContentCouponBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutContentCoupon(com.beltenex.webmdrx.databinding.ContentCouponBinding LayoutContentCoupon, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole included binding changed, so bit 0x1 is set and true is
            // returned to ask for a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work is done, so a change raised during it sets fresh
            // bits and is not lost.
            mDirtyFlags = 0;
        }
        // The included binding's pending bindings are the only work this layout has.
        executeBindingsOn(layoutContentCoupon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutContentCoupon
        flag 1 (0x2L): null
    flag mapping end*/
}
