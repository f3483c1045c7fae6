/*
 * Concrete binding for ad_item_layout_vertical_space. It maps five slots, wires the included
 * native_ad_layout binding, and passes the lifecycle owner, invalidation and pending checks
 * through to it. It declares no variables, so executeBindings only clears its own flags and then
 * runs the nested binding.
 */
package com.welrafen.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrafen.ads.BR;
import com.welrafen.ads.R;

public class AdItemLayoutVerticalSpaceBindingImpl extends AdItemLayoutVerticalSpaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root frame, slot 1 is the included layout, and slots 2 to 4 are the id'd
        // views. The count must equal the 5 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The native_ad_layout include hangs under the root, slot 0, and its binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"native_ad_layout"},
            new int[] {1},
            new int[] {R.layout.native_ad_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_layout, 2);
        sViewsWithIds.put(R.id.ad_label, 3);
        sViewsWithIds.put(R.id.ad_root_view, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AdItemLayoutVerticalSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the slot array in one pass over the view tree, and the private
        // constructor casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdItemLayoutVerticalSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, id 0, which is the nested binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (com.welrafen.ads.databinding.NativeAdLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the full-invalidation flag, because this binding has no variable
                // bits.
                mDirtyFlags = 0x2L;
        }
        nativeAdLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind still pending in the nested layout is reported as pending here as well.
        if (nativeAdLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same lifecycle owner as this one.
        nativeAdLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNativeAdLayout((com.welrafen.ads.databinding.NativeAdLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNativeAdLayout(com.welrafen.ads.databinding.NativeAdLayoutBinding NativeAdLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0 records that the nested binding changed. It only matters in that it
                    // makes hasPendingBindings report true.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because this binding has nothing of its
            // own to bind. Any set flag only leads to the nested binding being run.
            mDirtyFlags = 0;
        }
        // All visible work happens in the nested native ad binding.
        executeBindingsOn(nativeAdLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): NativeAdLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
