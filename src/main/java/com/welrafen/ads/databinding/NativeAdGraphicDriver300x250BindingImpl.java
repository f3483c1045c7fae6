/*
 * Implements the 300x250 graphic driver binding. It finds the image view once and stores whatever
 * model is passed to setAdmodel, marking a dirty flag and queueing a rebind each time. Bit 0x1
 * marks a model change and bit 0x2 marks a full invalidation. executeBindings takes both bits
 * under the lock and clears them before reading the model.
 */
package com.welrafen.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrafen.ads.BR;
import com.welrafen.ads.R;

public class NativeAdGraphicDriver300x250BindingImpl extends NativeAdGraphicDriver300x250Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value is the array slot: slot 0 is the root and slot 1 the image, so the array holds
        // 2 entries.
        sViewsWithIds.put(R.id.graphic_driver_image, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NativeAdGraphicDriver300x250BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NativeAdGraphicDriver300x250BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is flag 1 in the mapping below. After construction the flags are 0x2, and a
                // later setAdmodel makes them 0x3.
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
        boolean variableSet = true;
        // Only BR.admodel is accepted, and any other id returns false. The cast throws
        // ClassCastException if the value is not a NativeStyleADViewModel.
        if (BR.admodel == variableId) {
            setAdmodel((com.welrafen.ads.viewmodel.NativeStyleADViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the same model again still marks 0x1 and queues a rebind, and null is stored like
     * any other value.
     */
    public void setAdmodel(@Nullable com.welrafen.ads.viewmodel.NativeStyleADViewModel Admodel) {
        this.mAdmodel = Admodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified after the field is written, so a listener that calls getAdmodel
        // sees the new model.
        notifyPropertyChanged(BR.admodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this method returns false for any change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together, so a setAdmodel that races with the pass
            // leaves 0x1 set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field after the flags are cleared, so the pass sees the latest model that was
        // set.
        com.welrafen.ads.viewmodel.NativeStyleADViewModel admodel = mAdmodel;
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): admodel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
