/*
 * Concrete ad row binding: each setter stores its value, sets its own dirty bit, notifies by BR id
 * and asks for a rebind, and executeBindings then calls attachAdContainer on adRootView with both
 * current values whenever any bit was set. Several setter calls before a pass collapse into one
 * attach, and executePendingBindings runs the pass at once.
 */
package com.welrafen.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrafen.ads.BR;
import com.welrafen.ads.R;

public class AdItemLayoutBindingImpl extends AdItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 feed the base adLabel and adRootView and slot 0 is the root LinearLayout,
        // hence the array of 3 below.
        sViewsWithIds.put(R.id.ad_label, 1);
        sViewsWithIds.put(R.id.ad_root_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the bit invalidateAll uses, which the 0x7 check still covers, so
                // the first pass attaches even if no setter ran.
                mDirtyFlags = 0x4L;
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
        // For an id other than these two it returns false, telling the caller nothing was set.
        if (BR.adContainer == variableId) {
            setAdContainer((com.welrafen.ads.model.AdContainer) variable);
        }
        else if (BR.enablePlaceHolder == variableId) {
            setEnablePlaceHolder(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdContainer(@Nullable com.welrafen.ads.model.AdContainer AdContainer) {
        this.mAdContainer = AdContainer;
        synchronized(this) {
            // The bit is set even when the same container is set again, so rebinding a row with
            // the same ad still reattaches it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adContainer);
        super.requestRebind();
    }

    public void setEnablePlaceHolder(boolean EnablePlaceHolder) {
        this.mEnablePlaceHolder = EnablePlaceHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enablePlaceHolder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a setter racing this pass leaves its bit for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The 0x7 mask below is all three bits, so a change to either variable reattaches using
        // both; e.g. flags 0x2 alone, after setEnablePlaceHolder, still passes the current
        // container.
        com.welrafen.ads.model.AdContainer adContainer = mAdContainer;
        boolean enablePlaceHolder = mEnablePlaceHolder;
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1
            com.welrafen.ads.utils.AdContainerViewBinderKt.attachAdContainer(this.adRootView, adContainer, enablePlaceHolder);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adContainer
        flag 1 (0x2L): enablePlaceHolder
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
