/*
 * Binds the home screening card layout. The constructor uses mapBindings to find the root card and
 * five child views by id, passes them to ViewholderHomeScreeningCardBinding in its parameter
 * order, and then schedules a first rebind. The binding has no variables or observables, so its
 * dirty flag is its only state: invalidateAll sets it and executeBindings clears it.
 */
package com.beltenex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.android.R;

public class ViewholderHomeScreeningCardBindingImpl extends ViewholderHomeScreeningCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is a slot in the bindings array, and the constructor reads slot n back with
        // the matching cast. For example, the close image comes from slot 1 and the find-doctor
        // button from slot 5.
        sViewsWithIds.put(R.id.home_card_screening_close_img, 1);
        sViewsWithIds.put(R.id.home_card_screening_title, 2);
        sViewsWithIds.put(R.id.home_card_screening_subtitle, 3);
        sViewsWithIds.put(R.id.home_card_screening_learn_more_btn, 4);
        sViewsWithIds.put(R.id.home_card_screening_find_doctor, 5);
    }

    private long mDirtyFlags = -1L;
    public ViewholderHomeScreeningCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root card in slot 0 plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderHomeScreeningCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the base constructor: find-doctor (slot 5) comes before
        // learn-more (slot 4), and the title (slot 2) comes after the subtitle (slot 3).
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root card's tag is cleared once mapBindings has finished reading it.
        this.homeCardScreening.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag this class uses, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means the scheduled rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Since no view takes data, resetting the flag is the whole rebind.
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
