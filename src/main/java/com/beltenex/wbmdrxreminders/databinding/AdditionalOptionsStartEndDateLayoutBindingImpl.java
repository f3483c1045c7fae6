/*
 * Concrete binding for the start/end date options layout: the constructor walks the view tree once
 * with mapBindings into a 10-slot array, casts the entries into the parent's fields and registers
 * itself on the root. The layout has no variables or expressions, so binding state is one
 * dirty-flag word. invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it, each under the instance lock.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.wbmdrxreminders.R;

public class AdditionalOptionsStartEndDateLayoutBindingImpl extends AdditionalOptionsStartEndDateLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine ids take slots 1 to 9 and slot 0 is the root card, so the array below has 10
        // entries. For example R.id.end_date_time maps to 9, which the constructor passes as
        // endDateTime.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_date_layout, 1);
        sViewsWithIds.put(R.id.start_date_icon, 2);
        sViewsWithIds.put(R.id.start_date_text, 3);
        sViewsWithIds.put(R.id.start_date_time, 4);
        sViewsWithIds.put(R.id.time_dividerline1, 5);
        sViewsWithIds.put(R.id.end_date_layout, 6);
        sViewsWithIds.put(R.id.end_date_icon, 7);
        sViewsWithIds.put(R.id.end_date_text, 8);
        sViewsWithIds.put(R.id.end_date_time, 9);
    }

    public AdditionalOptionsStartEndDateLayoutBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 here must stay above the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdditionalOptionsStartEndDateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order; slot 7 comes
        // second, as endDateIcon.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.divider.MaterialDivider) bindings[5]
            );
        // Clears the mapping tag on the root card, then stores this binding on the root view.
        this.additionalOptionsLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero from construction or invalidateAll until executeBindings runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; any id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
