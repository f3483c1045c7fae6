/*
 * Implements the custom dosage row binding. It maps the text layout, edit text and unit picker to
 * slots 1 to 3, with the root LinearLayout in slot 0. The only variable is hideViews, which
 * setVariable unboxes and passes to setHideViews. That setter only stores the value; it sets no
 * dirty bit, and executeBindings only clears the flags. invalidateAll sets bit 0x2 and requests a
 * rebind, and the constructor calls it once after tagging the root.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.wbmdrxreminders.BR;
import com.beltenex.wbmdrxreminders.R;

public class ItemAddMrCustomDosageBindingImpl extends ItemAddMrCustomDosageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_dosage_text_layout, 1);
        // Slot numbers here must match the casts in the private constructor. For example, slot 2
        // is cast to TextInputEditText.
        sViewsWithIds.put(R.id.dosage_custom_edit_text, 2);
        sViewsWithIds.put(R.id.dosage_spinner_unit_picker, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAddMrCustomDosageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAddMrCustomDosageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the bit invalidateAll uses. Any nonzero value keeps hasPendingBindings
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
        // Only BR.hideViews is accepted. Any other id returns false.
        if (BR.hideViews == variableId) {
            // Unboxes the argument, so a null or non-Boolean value throws instead of setting the
            // flag.
            setHideViews((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHideViews(@Nullable boolean HideViews) {
        // Stores the value without changing mDirtyFlags or requesting a rebind.
        this.mHideViews = HideViews;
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
