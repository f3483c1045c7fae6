/*
 * Binds the refill-reminder screen, which is made of three included layouts: a date block at the
 * top, the refill options and a date block at the bottom. Each child change reaches onFieldChange
 * by its local index and sets one bit in mDirtyFlags. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all visit the children in the order top, options, bottom.
 * executeBindings clears the bits first and then runs each child's own bindings.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.wbmdrxreminders.BR;

public class FragmentRefillReminderBindingImpl extends FragmentRefillReminderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the ScrollView root, 1 is the LinearLayout that holds the
        // includes, and 2 to 4 are the three included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both date blocks reuse the same layout; slots 2 and 4 keep them apart, because each
        // include gets its own slot.
        sIncludes.setIncludes(1, 
            new String[] {"additional_options_start_end_date_layout", "additional_options_refill_reminders", "additional_options_start_end_date_layout"},
            new int[] {2, 3, 4},
            new int[] {com.beltenex.wbmdrxreminders.R.layout.additional_options_start_end_date_layout,
                com.beltenex.wbmdrxreminders.R.layout.additional_options_refill_reminders,
                com.beltenex.wbmdrxreminders.R.layout.additional_options_start_end_date_layout});
        // No view here is reached by id alone, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentRefillReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRefillReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes options, bottom, top, which is not slot order: bindings[3] is the
        // options, bindings[4] is the bottom date block and bindings[2] is the top one. The count
        // of 3 matches cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.beltenex.wbmdrxreminders.databinding.AdditionalOptionsRefillRemindersBinding) bindings[3]
            , (com.beltenex.wbmdrxreminders.databinding.AdditionalOptionsStartEndDateLayoutBinding) bindings[4]
            , (com.beltenex.wbmdrxreminders.databinding.AdditionalOptionsStartEndDateLayoutBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // These calls link each child so that its rebind requests go through this binding.
        setContainedBinding(this.dateTop);
        setContainedBinding(this.additionalOptionsLayout);
        setContainedBinding(this.dateBottom);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is not tied to any child, so the mask stays nonzero until
                // executeBindings runs, even when no child has changed.
                mDirtyFlags = 0x8L;
        }
        dateTop.invalidateAll();
        additionalOptionsLayout.invalidateAll();
        dateBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first child that has pending work, so later children are not
        // asked.
        if (dateTop.hasPendingBindings()) {
            return true;
        }
        if (additionalOptionsLayout.hasPendingBindings()) {
            return true;
        }
        if (dateBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to every child so that observers in each include follow the same
        // lifecycle.
        dateTop.setLifecycleOwner(lifecycleOwner);
        additionalOptionsLayout.setLifecycleOwner(lifecycleOwner);
        dateBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the flag mapping: 0 is dateBottom (0x1), 1 is additionalOptionsLayout
        // (0x2) and 2 is dateTop (0x4).
        switch (localFieldId) {
            case 0 :
                return onChangeDateBottom((com.beltenex.wbmdrxreminders.databinding.AdditionalOptionsStartEndDateLayoutBinding) object, fieldId);
            case 1 :
                return onChangeAdditionalOptionsLayout((com.beltenex.wbmdrxreminders.databinding.AdditionalOptionsRefillRemindersBinding) object, fieldId);
            case 2 :
                return onChangeDateTop((com.beltenex.wbmdrxreminders.databinding.AdditionalOptionsStartEndDateLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDateBottom(com.beltenex.wbmdrxreminders.databinding.AdditionalOptionsStartEndDateLayoutBinding DateBottom, int fieldId) {
        // Only a whole-binding change marks the bit; a single field change returns false, and this
        // binding needs no rebind for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdditionalOptionsLayout(com.beltenex.wbmdrxreminders.databinding.AdditionalOptionsRefillRemindersBinding AdditionalOptionsLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateTop(com.beltenex.wbmdrxreminders.databinding.AdditionalOptionsStartEndDateLayoutBinding DateTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change raised during their pass
            // sets a new bit rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(dateTop);
        executeBindingsOn(additionalOptionsLayout);
        executeBindingsOn(dateBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateBottom
        flag 1 (0x2L): additionalOptionsLayout
        flag 2 (0x4L): dateTop
        flag 3 (0x8L): null
    flag mapping end*/
}
