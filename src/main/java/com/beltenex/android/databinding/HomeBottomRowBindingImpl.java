/*
 * Supplies the concrete binding for home_bottom_row. A static id table assigns slot numbers, and
 * mapBindings fills an array with the root ConstraintLayout in slot 0 and the two guidelines and
 * two lists in slots 1 to 4. The private constructor feeds these to the superclass in its
 * parameter order. setVariable routes id 4 to setViewmodel, which only stores the model. The dirty
 * bits are set by invalidateAll and cleared by executeBindings.
 */
package com.beltenex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.android.R;

public class HomeBottomRowBindingImpl extends HomeBottomRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 are read back by index in the private constructor, so renumbering here
        // means changing those reads too.
        sViewsWithIds.put(R.id.oneThird, 1);
        sViewsWithIds.put(R.id.twoThirds, 2);
        sViewsWithIds.put(R.id.conditions_ll, 3);
        sViewsWithIds.put(R.id.drugs_ll, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public HomeBottomRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers slot 0 for the root plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeBottomRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: conditionsLl is
        // bindings[3] and oneThird is bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. Any nonzero value keeps hasPendingBindings
                // true.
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
        // 4 is the generated variable id of "viewmodel"
        if (4 == variableId) {
            // A value of another type throws ClassCastException here. A null value is stored
            // as-is.
            setViewmodel((com.beltenex.android.activity.home.viewmodels.BottomRowViewModel) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.beltenex.android.activity.home.viewmodels.BottomRowViewModel Viewmodel) {
        // Only the reference is stored: no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from the model.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits ends the pending state that invalidateAll started.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
