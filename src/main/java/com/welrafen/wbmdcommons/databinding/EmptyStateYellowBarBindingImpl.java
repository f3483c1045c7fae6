/*
 * Concrete binding for the yellow-bar empty state. mapBindings walks the root into a two-slot
 * array: the root LinearLayout in slot 0 and banner_text in slot 1, as listed in sViewsWithIds.
 * The constructor passes the text first and the banner layout second, matching the parent's
 * parameter order. The dirty flag goes from all ones to a single bit to zero, and executeBindings
 * only clears it because no variables exist.
 */
package com.welrafen.wbmdcommons.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmdcommons.R;

public class EmptyStateYellowBarBindingImpl extends EmptyStateYellowBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The 1 is the slot index for banner_text in the mapBindings array. Slot 0 is reserved for
        // the root, which is why the array size is 2.
        sViewsWithIds.put(R.id.banner_text, 1);
    }

    public EmptyStateYellowBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EmptyStateYellowBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // The banner layout is the root, so this clears the root's mapping tag before setRootTag
        // stores the binding on that view.
        dontLoseYourRemindersBanner.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All access to mDirtyFlags is under this object's lock. Assigning rather than
                // combining bits also drops the all-ones starting value.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
