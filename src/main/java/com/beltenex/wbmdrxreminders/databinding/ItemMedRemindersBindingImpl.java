/*
 * Fills ItemMedRemindersBinding from an inflated tree by mapping the root and ten ids into an
 * eleven-slot array and passing the slots to the base constructor. No variables or observable
 * fields are declared, so dirty tracking uses one bit: the constructor sets it through
 * invalidateAll, and a binding pass clears it. Reads and writes of the flags take the instance
 * lock, so hasPendingBindings and executeBindings agree across threads.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltenex.wbmdrxreminders.R;

public class ItemMedRemindersBindingImpl extends ItemMedRemindersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Values are slot indexes; slots 1 to 10 here plus slot 0 for the root give the size 11
        // passed to mapBindings.
        sViewsWithIds.put(R.id.image_card_layout, 1);
        sViewsWithIds.put(R.id.scheduled_drug_photo, 2);
        sViewsWithIds.put(R.id.scheduled_drug_title, 3);
        sViewsWithIds.put(R.id.confirm_icon, 4);
        sViewsWithIds.put(R.id.scheduled_time_text, 5);
        sViewsWithIds.put(R.id.scheduled_drug_dosage, 6);
        sViewsWithIds.put(R.id.scheduled_progress_bar, 7);
        sViewsWithIds.put(R.id.adherence_percentage, 8);
        sViewsWithIds.put(R.id.adherence_title, 9);
        sViewsWithIds.put(R.id.mr_arrow, 10);
    }

    public ItemMedRemindersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMedRemindersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: adherencePercentage sits
        // in slot 8 yet goes first, and slot 0, the root card, becomes mrCardLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (AppCompatImageView) bindings[4]
            , (CardView) bindings[1]
            , (AppCompatImageView) bindings[10]
            , (CardView) bindings[0]
            , (TextView) bindings[6]
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[5]
            );
        // Clears the root tag used while mapping, then setRootTag records this binding on the root
        // view.
        this.mrCardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; any nonzero value makes hasPendingBindings return
                // true.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; resetting the flags to zero is the whole binding
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
