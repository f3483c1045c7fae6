/*
 * Concrete binding for lhd_recently_viewed_doctors_list. It maps the text view and recycler list
 * to slots 1 and 2, with the root in slot 0, and passes them to the parent constructor. The layout
 * has no variables, so the only state is a dirty flag: invalidateAll sets it, and executeBindings
 * clears it.
 */
package com.welrafen.wbmddirectory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmddirectory.R;

public class LhdRecentlyViewedDoctorsListBindingImpl extends LhdRecentlyViewedDoctorsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids not listed here get no slot, so only these two children and the root become fields.
        sViewsWithIds.put(R.id.text_view, 1);
        sViewsWithIds.put(R.id.lhd_recently_viewed_doctors_recycler_list, 2);
    }

    public LhdRecentlyViewedDoctorsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 3 slots: two mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LhdRecentlyViewedDoctorsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parent's parameter order. Slot 0 becomes the
        // LinearLayout, slot 2 the RecyclerView, and slot 1 the TextView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag after mapping, and setRootTag then attaches this binding to the
        // root view.
        this.lhdRecentlyViewLayout.setTag(null);
        setRootTag(root);
        // Makes the new binding dirty so that a first bind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because invalidation is the only thing that can make this
                // binding dirty.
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
            // Ignores the variable and reports success for any id, since the layout declares none.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound variables; only the dirty state is cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
