/*
 * Connects the custom dosage bottom sheet layout to its binding. mapBindings fills five slots: the
 * root, the included custom dosage entry, and three id views, namely the done button, its holder
 * and the dosage entry's layout. The constructor passes these to the parent's fields. The layout
 * has no variables or expressions, so rebinding only forwards to the included child. Two dirty
 * bits, for the child and for the whole layout, are guarded by synchronized(this) and cleared when
 * executeBindings runs.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.wbmdrxreminders.BR;
import com.beltenex.wbmdrxreminders.R;

public class CustomDosageBottomsheetBindingImpl extends CustomDosageBottomsheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses five slots, matching the 5 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include under the root is item_add_mr_custom_dosage and goes to slot 1.
        sIncludes.setIncludes(0,
            new String[] {"item_add_mr_custom_dosage"},
            new int[] {1},
            new int[] {R.layout.item_add_mr_custom_dosage});
        // Places the done button in slot 2, its holder in slot 3 and the dosage edit text layout
        // in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_dosage_done_button, 2);
        sViewsWithIds.put(R.id.done_button_layout, 3);
        sViewsWithIds.put(R.id.dosage_edit_text_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CustomDosageBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomDosageBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the custom dosage child as field 0. Arguments follow the
        // parent's parameter order, so the slot 2 button comes before the slot 1 child.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.beltenex.wbmdrxreminders.databinding.ItemAddMrCustomDosageBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the child, so a rebind the child requests goes
        // through this binding.
        setContainedBinding(this.customDosageLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks the whole layout, and bit 0 is for child changes.
                mDirtyFlags = 0x2L;
        }
        customDosageLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included child counts as pending for the sheet.
        if (customDosageLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Refuses every id and returns false, because there is nothing to store.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner as the sheet.
        customDosageLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the custom dosage child. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomDosageLayout((com.beltenex.wbmdrxreminders.databinding.ItemAddMrCustomDosageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomDosageLayout(com.beltenex.wbmdrxreminders.databinding.ItemAddMrCustomDosageBinding CustomDosageLayout, int fieldId) {
        // Only BR._all sets bit 0, turning 0x0 into 0x1, and returns true to request a rebind.
        // Narrower changes return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags before the child binds, so a change during that bind keeps its new
            // bit.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, because this layout has none of its own.
        executeBindingsOn(customDosageLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
