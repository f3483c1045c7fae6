/*
 * Connects the reminder viewer layout to its binding. At construction, mapBindings walks the
 * inflated tree once and fills a ten-slot array, and the constructor passes those slots to the
 * parent's fields. The layout holds no variables or expressions, so the only binding work is
 * forwarding rebinds to the included tooltip binding. A long of dirty bits, guarded by
 * synchronized(this), records what needs rebinding: invalidateAll sets it, the tooltip change
 * callback adds to it, and executeBindings clears it before running the child.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.wbmdrxreminders.BR;
import com.beltenex.wbmdrxreminders.R;

public class ActivityReminderViewerBindingImpl extends ActivityReminderViewerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses ten slots. Slot 0 is the root LinearLayout, slot 1 is the included tooltip binding,
        // and slots 2 to 9 hold the views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits under view index 0, the root. Its tag tooltip_layout maps to slot 1,
        // and its layout id comes from the commons module's R.
        sIncludes.setIncludes(0,
            new String[] {"tooltip_layout"},
            new int[] {1},
            new int[] {com.welrafen.wbmdcommons.R.layout.tooltip_layout});
        // Maps each view id to its slot, so mapBindings can place views that carry an id but no
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_layout, 2);
        sViewsWithIds.put(R.id.reminder_details_frag_container, 3);
        sViewsWithIds.put(R.id.skip_button, 4);
        sViewsWithIds.put(R.id.snooze_button, 5);
        sViewsWithIds.put(R.id.take_button, 6);
        sViewsWithIds.put(R.id.snooze_body, 7);
        sViewsWithIds.put(R.id.snooze_info_layout, 8);
        sViewsWithIds.put(R.id.snooze_title, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReminderViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 must match the slot count given to sIncludes, or slots 1 to 9 would not fit the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityReminderViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, with the tooltip binding as field 0.
        // Arguments follow the parent's parameter order rather than slot order. For example,
        // snoozeBody is slot 7 but is passed fourth.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.welrafen.wbmdcommons.databinding.TooltipLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root, so it is not read again
        // later.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the tooltip binding, so a rebind the tooltip
        // requests goes through this binding.
        setContainedBinding(this.tooltipLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks the whole layout, and bit 0 is kept for tooltip changes.
                // Assigning the value rather than OR-ing it drops a pending tooltip bit, which is
                // covered because everything rebinds anyway.
                mDirtyFlags = 0x2L;
        }
        tooltipLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when its own flags are clear, this binding reports pending work while the tooltip
        // still has some.
        if (tooltipLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Refuses every id whatever the value and always returns false, because there is no
        // variable to store.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the tooltip's observers follow this screen's lifecycle.
        tooltipLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTooltipLayout((com.welrafen.wbmdcommons.databinding.TooltipLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTooltipLayout(com.welrafen.wbmdcommons.databinding.TooltipLayoutBinding TooltipLayout, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0 and asks for a rebind. A change to a
        // single property returns false and is dropped.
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
            // Clears the flags before the child runs, so a change flagged while the tooltip binds
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(tooltipLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
