/*
 * Concrete binding for the completed screening card, with no variables or observed fields. The
 * constructor fills seven slots from the view tree, passes them to the base class in its parameter
 * order, links the root and marks itself dirty. executeBindings only clears the flag, so pending
 * bindings never change any view.
 */
package com.beltenex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltenex.android.R;

public class ViewholderCompletedScreeningCardBindingImpl extends ViewholderCompletedScreeningCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers six ids at slots 1 to 6. Slot 0 is left for the root, which becomes
        // homeCardScreening as a CardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checked_img, 1);
        sViewsWithIds.put(R.id.screening_title, 2);
        sViewsWithIds.put(R.id.date_completed_placeholder, 3);
        sViewsWithIds.put(R.id.date_completed_value, 4);
        sViewsWithIds.put(R.id.screening_subtitle, 5);
        sViewsWithIds.put(R.id.edit_button, 6);
    }

    public ViewholderCompletedScreeningCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewholderCompletedScreeningCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters. For example, edit_button at slot
        // 6 becomes the fourth view argument, and the root at slot 0 becomes the fifth.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (CardView) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        // Removes the root's plain layout tag now that mapping is done; setRootTag then attaches
        // this binding to the root.
        this.homeCardScreening.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Collapses the all-ones starting value to the single bit 0x1 and schedules a
                // rebind, which resets it to 0.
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
        // Accepts any variable id without storing anything.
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
