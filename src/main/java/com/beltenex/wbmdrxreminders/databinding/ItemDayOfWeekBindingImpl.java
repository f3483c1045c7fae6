/*
 * Connects an inflated view tree to the base binding's two views and to a DayItemViewModel
 * variable. The public constructor maps the root and the ids text_day and background_image into a
 * three-slot array. The private constructor hands those slots to the base class, then marks
 * everything dirty so a binding pass is requested. Dirty state lives in one long guarded by the
 * instance lock, and executeBindings only resets it to zero, which is what makes
 * hasPendingBindings report false afterwards.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltenex.wbmdrxreminders.BR;
import com.beltenex.wbmdrxreminders.R;
import com.beltenex.wbmdrxreminders.viewmodel.DayItemViewModel;

public class ItemDayOfWeekBindingImpl extends ItemDayOfWeekBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the array that mapBindings fills; slot 0 is kept for the
        // root, so the size 3 passed below is the two ids plus the root.
        sViewsWithIds.put(R.id.text_day, 1);
        sViewsWithIds.put(R.id.background_image, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemDayOfWeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDayOfWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields tracked, which is why onFieldChange never has a
        // field to react to.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // Slot 0 holds the root ConstraintLayout; clearing its tag drops the marker used while
        // mapping, and setRootTag then records this binding on the root view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, and narrows them to the single
        // bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable id is accepted; any other id leaves state untouched and returns
        // false, so the caller knows it was not handled.
        if (BR.vm == variableId) {
            setVm((DayItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model reference as given; passing null clears it.
     */
    public void setVm(@Nullable DayItemViewModel Vm) {
        this.mVm = Vm;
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
