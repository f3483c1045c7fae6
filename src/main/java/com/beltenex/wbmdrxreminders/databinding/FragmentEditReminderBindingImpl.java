/*
 * Binds the edit-reminder screen, which holds one included card binding and a bitmask of pending
 * work. The constructor maps the views, links the card and invalidates everything, so the first
 * pass runs executeBindings. A whole-binding change from the card sets its bit through
 * onFieldChange. hasPendingBindings reports those bits or the card's own pending work.
 * executeBindings clears the bits and then runs the card's bindings.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.wbmdrxreminders.BR;
import com.beltenex.wbmdrxreminders.R;

public class FragmentEditReminderBindingImpl extends FragmentEditReminderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots, one per bound object: 0 and 1 are the two unnamed containers, 2 is
        // the included card, and 3 to 5 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The card layout is included inside the view in slot 1, and its binding lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"add_reminder_cardview"},
            new int[] {2},
            new int[] {com.beltenex.wbmdrxreminders.R.layout.add_reminder_cardview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reminder_enabled_main_layout, 3);
        sViewsWithIds.put(R.id.switch_reminder_enabled, 4);
        sViewsWithIds.put(R.id.refill_reminder_fragment_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentEditReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEditReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is the number of tracked child sources, which matches the single case in
        // onFieldChange; each cast must match the slot layout set up above.
        super(bindingComponent, root, 1
            , (com.beltenex.wbmdrxreminders.databinding.AddReminderCardviewBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.Switch) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // This clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // This links the card's binding to this one, so the card's requests to rebind go through
        // this binding.
        setContainedBinding(this.mainCardViewLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is not tied to the card, so hasPendingBindings stays true until
                // executeBindings runs, even if the card reports nothing.
                mDirtyFlags = 0x4L;
        }
        mainCardViewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card is asked only when this binding's own bits are all clear.
        if (mainCardViewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable belongs to this layout; any other id returns false, so the caller
        // can tell the variable was not taken.
        if (BR.vm == variableId) {
            setVm((com.beltenex.wbmdrxreminders.viewmodel.CustomizeReminderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.beltenex.wbmdrxreminders.viewmodel.CustomizeReminderViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so that observers in the card follow the same lifecycle.
        mainCardViewLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainCardViewLayout((com.beltenex.wbmdrxreminders.databinding.AddReminderCardviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainCardViewLayout(com.beltenex.wbmdrxreminders.databinding.AddReminderCardviewBinding MainCardViewLayout, int fieldId) {
        // Only a whole-binding change (BR._all) marks bit 0x1; returning false for a single field
        // tells the caller that no rebind is needed.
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
            // The mask is cleared before the card runs, so a change that arrives during that pass
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mainCardViewLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainCardViewLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
