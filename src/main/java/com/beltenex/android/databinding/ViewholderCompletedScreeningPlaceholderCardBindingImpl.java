/*
 * Binds the completed-screening placeholder card layout, which holds two spacers, a divider, a
 * text view and an arrow image. The constructor uses mapBindings to find each view by id and place
 * it in an array slot, hands those views to the superclass, and then marks the binding dirty. The
 * binding declares no variables, so executeBindings only clears the dirty flag and has no data to
 * write to the views.
 */
package com.beltenex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.android.R;

public class ViewholderCompletedScreeningPlaceholderCardBindingImpl extends ViewholderCompletedScreeningPlaceholderCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        // Each id is mapped to the slot in the bindings array where mapBindings stores that view.
        // Slot 0 is not listed here, and the constructor reads the root view from it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_below_active_screenings, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.completed_text, 3);
        sViewsWithIds.put(R.id.expand_arrow, 4);
        sViewsWithIds.put(R.id.space_below_completed, 5);
    }

    /**
     * With -1 every bit is set, so the binding counts as dirty from the moment it is created.
     */
    private long mDirtyFlags = -1L;
    public ViewholderCompletedScreeningPlaceholderCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root in slot 0 plus the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderCompletedScreeningPlaceholderCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is tracked, which is why onFieldChange returns
        // false. The casts follow the superclass parameter order, not slot order, so the text view
        // from slot 3 comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[5]
            );
        // The tag is cleared once mapBindings has read it.
        this.homeCardScreening.setTag(null);
        // Stores this binding on the root view so that a later lookup of that view returns this
        // same instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags is all that makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

}
