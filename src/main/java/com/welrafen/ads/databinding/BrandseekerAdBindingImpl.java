/*
 * Implements the brandseeker_ad binding by keeping dirty state in a bit mask and forwarding the ad
 * model to the included native ad layout's binding. Setting the model, invalidating everything, or
 * a whole-object change reported by the child each sets a bit, and the first two also request a
 * rebind. executeBindings later snapshots and clears the mask. It passes the model to the child
 * only when the model bit or the invalidate-all bit is set, and it then always runs the child's
 * pending bindings. The child is watched as local field 0 and gets the same lifecycle owner as
 * this binding.
 */
package com.welrafen.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrafen.ads.BR;
import com.welrafen.ads.R;
import com.welrafen.ads.viewmodel.BaseNativeADViewModel;

public class BrandseekerAdBindingImpl extends BrandseekerAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 5 slots: 0 is the root, 1 is the included native_ad_layout_base, and 2 to 4 are the
        // views with ids. These indexes must match the casts in the constructor below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Root slot 0 contains the include, whose binding lands in slot 1 and is inflated from
        // native_ad_layout_base.
        sIncludes.setIncludes(0, 
            new String[] {"native_ad_layout_base"},
            new int[] {1},
            new int[] {R.layout.native_ad_layout_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adLabel, 2);
        sViewsWithIds.put(R.id.image_close_brandseeker, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // state
    private long mDirtyFlags = -1L;
    public BrandseekerAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BrandseekerAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the included binding, which onFieldChange receives as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.welrafen.ads.databinding.NativeAdLayoutBaseBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Stores this binding in the root view's tag, so binding the same view again can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x4, which lies inside executeBindings' 0x6 mask, so the
                // first pass and any forced pass hand the model to the child.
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
        if (nativeAdLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id changes nothing and returns false, telling the caller the variable
        // does not belong to this layout.
        if (BR.admodel == variableId) {
            setAdmodel((BaseNativeADViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdmodel(@Nullable BaseNativeADViewModel Admodel) {
        this.mAdmodel = Admodel;
        synchronized(this) {
            // Bit 0x2 records that the model changed since the last pass.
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
        // Only a whole-object change of the child sets bit 0x1; a change to a single property
        // returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // The flags are read and cleared in one locked step, so a model set while this pass
            // runs raises a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrafen.ads.viewmodel.BaseNativeADViewModel admodel = mAdmodel;
        // Example: right after construction the mask is 0x4, and 0x4 & 0x6 is nonzero, so the
        // model is passed even if it is still null; if only the child changed, 0x1 & 0x6 is 0 and
        // the setter is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            nativeAdLayout.setNativeViewModel(admodel);
        }
        executeBindingsOn(nativeAdLayout);
    }
}
