/*
 * Concrete binding for ad_item_layout_base. It maps the inflated view tree into five slots, wires
 * the included native_ad_layout_base binding, and forwards admodel to that binding as its
 * nativeViewModel. Changes are tracked in a bitmask of dirty flags: setters and invalidation set
 * bits and request a rebind. executeBindings later reads and clears those bits under the lock,
 * pushes the model if needed, and then runs the nested binding.
 */
package com.welrafen.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrafen.ads.BR;

public class AdItemLayoutBaseBindingImpl extends AdItemLayoutBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots. Slot 0 is the root frame, slot 1 is the included layout, and slots
        // 2 to 4 are the id'd views listed below. This size must match the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under slot 0, the root, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"native_ad_layout_base"},
            new int[] {1},
            new int[] {com.welrafen.ads.R.layout.native_ad_layout_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welrafen.ads.R.id.ad_layout, 2);
        sViewsWithIds.put(com.welrafen.ads.R.id.ad_label, 3);
        sViewsWithIds.put(com.welrafen.ads.R.id.ad_root_view, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AdItemLayoutBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array indexed by the slot numbers
        // above. The private constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdItemLayoutBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Local field id 0 is the nested binding,
        // which matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (com.welrafen.ads.databinding.NativeAdLayoutBaseBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation flag. executeBindings checks mask 0x6, and 0x4 &
                // 0x6 = 0x4, which is not zero, so the model is pushed again.
                mDirtyFlags = 0x4L;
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
        // Work still pending in the nested binding counts as pending here too.
        if (nativeAdLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only admodel is accepted. Any other id returns false, which tells the caller that this
        // layout has no such variable.
        if (BR.admodel == variableId) {
            setAdmodel((com.welrafen.ads.viewmodel.BaseNativeADViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdmodel(@Nullable com.welrafen.ads.viewmodel.BaseNativeADViewModel Admodel) {
        this.mAdmodel = Admodel;
        synchronized(this) {
            // Sets flag 1 (0x2), the admodel bit tested by executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.admodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nativeAdLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNativeAdLayout((com.welrafen.ads.databinding.NativeAdLayoutBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNativeAdLayout(com.welrafen.ads.databinding.NativeAdLayoutBaseBinding NativeAdLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0 marks the nested binding as changed. Because it lies outside mask
                    // 0x6, it does not cause the model to be pushed again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running at the same
            // time sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrafen.ads.viewmodel.BaseNativeADViewModel admodel = mAdmodel;

        // The mask 0x6 combines admodel (0x2) and full invalidation (0x4). For example, dirtyFlags
        // of 0x1 alone skips the push, while 0x2 performs it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.nativeAdLayout.setNativeViewModel(admodel);
        }
        // The nested binding runs after its model has been set, so it binds the new value in this
        // same pass.
        executeBindingsOn(nativeAdLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): NativeAdLayout
        flag 1 (0x2L): admodel
        flag 2 (0x4L): null
    flag mapping end*/
}
