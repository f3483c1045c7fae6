/*
 * Concrete binding for the active screening card, with no variables or observed fields. The
 * constructor maps the layout's views into slots, hands them to the base class, links the root to
 * this binding and marks itself dirty. executeBindings only clears the dirty flag, so a rebind
 * writes nothing into the views, and the flag is read only by hasPendingBindings.
 */
package com.beltenex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltenex.android.R;

public class ViewholderActiveScreeningCardBindingImpl extends ViewholderActiveScreeningCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indices 1 to 4 in the array that mapBindings fills. Slot 0 holds
        // the root, which is cast to CardView below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.screening_title, 1);
        sViewsWithIds.put(R.id.screening_subtitle, 2);
        sViewsWithIds.put(R.id.find_doctors_textview, 3);
        sViewsWithIds.put(R.id.mark_as_done_button, 4);
    }

    public ViewholderActiveScreeningCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderActiveScreeningCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (CardView) bindings[0]
            , (Button) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the plain tag the root carried from the layout, after mapBindings has read it;
        // setRootTag then links the root to this binding.
        this.homeCardScreening.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts as all ones, and this sets it to the single bit 0x1 before
                // requesting a rebind. hasPendingBindings then reports true until executeBindings
                // resets the flag to 0.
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
        // Returns true whatever the id, and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, since no observable fields are registered (the local field
        // count passed up is 0).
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
