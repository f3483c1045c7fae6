/*
 * Builds the shimmer reminder card's placeholder references from the inflated tree and runs an
 * empty rebind cycle, because the layout has no variables or expressions. sViewsWithIds gives each
 * placeholder id a slot in the array that mapBindings fills, with slot 0 left for the root
 * CardView. The dirty-flag long starts with all bits set. invalidateAll resets it to one and
 * requests a rebind, and executeBindings just clears it, so hasPendingBindings is true only until
 * that first pass.
 */
package com.beltenex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.android.R;

public class HomeShimmerMedReminderCardBindingImpl extends HomeShimmerMedReminderCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers match those in HomeMedReminderCardBindingImpl, for example both map
        // their dosage view to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reminder_card_content, 1);
        sViewsWithIds.put(R.id.image_view_shimmer, 2);
        sViewsWithIds.put(R.id.medication_name_text_shimmer, 3);
        sViewsWithIds.put(R.id.dosage_text_shimmer, 4);
        sViewsWithIds.put(R.id.time_text_shimmer, 5);
        sViewsWithIds.put(R.id.skip_button_shimmer, 6);
        sViewsWithIds.put(R.id.take_button_shimmer, 7);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public HomeShimmerMedReminderCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 covers slots 0 to 7, one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeShimmerMedReminderCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, which matches
        // onFieldChange returning false. Each argument is read from its mapped slot, for example
        // timeTextShimmer from slot 5.
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's own tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough with no bound variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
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
            // Clearing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
