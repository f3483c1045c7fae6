/*
 * Concrete binding for the dotted-border empty state, whose only bound view is the root itself.
 * mapBindings fills a single slot and needs no id table. That root is handed to the parent
 * constructor as mainCreateReminderLayout. As in the other empty-state bindings, the dirty flag
 * goes from all ones to one bit to zero, and executeBindings only clears it.
 */
package com.welrafen.wbmdcommons.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyStateDottedBorderWithTextBindingImpl extends EmptyStateDottedBorderWithTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed because the single bound view is the root, which mapBindings
        // places in slot 0 without an id lookup.
        sViewsWithIds = null;
    }

    public EmptyStateDottedBorderWithTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private EmptyStateDottedBorderWithTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        // The root and mainCreateReminderLayout are the same view here, so this clears the root's
        // mapping tag before setRootTag stores the binding on it.
        mainCreateReminderLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, which only clears the flag again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables. The lock keeps flag
                // updates consistent with hasPendingBindings and executeBindings.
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
