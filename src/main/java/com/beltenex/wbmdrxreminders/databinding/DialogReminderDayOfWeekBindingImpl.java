/*
 * Binds the day-of-week reminder dialog layout to its views. The public constructor collects the
 * views into a three-slot array, passes the recycler and time picker to the parent binding, and
 * tags the root. A view model can be set through setVariable or setVm, but no binding expression
 * reads it. As a result, executeBindings only clears the dirty flags that invalidateAll sets.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenex.wbmdrxreminders.BR;
import com.beltenex.wbmdrxreminders.R;

public class DialogReminderDayOfWeekBindingImpl extends DialogReminderDayOfWeekBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root LinearLayout, and the time picker and day recycler are looked up
        // by id into slots 1 and 2. The private constructor casts the views back out of those
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time_picker_reminder, 1);
        sViewsWithIds.put(R.id.day_recycler, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogReminderDayOfWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views before delegating. sIncludes is null because this
        // layout pulls in no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogReminderDayOfWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TimePicker) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding sets. Any nonzero value makes
                // hasPendingBindings return true until executeBindings resets it to 0.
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
        // Only BR.vm is accepted. Any other id leaves the binding untouched and returns false, so
        // the caller can tell the variable belongs elsewhere.
        if (BR.vm == variableId) {
            setVm((com.beltenex.wbmdrxreminders.viewmodel.DayOfWeekDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.beltenex.wbmdrxreminders.viewmodel.DayOfWeekDialogViewModel Vm) {
        // The view model is stored without marking anything dirty, so setting it requests no
        // rebind.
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
