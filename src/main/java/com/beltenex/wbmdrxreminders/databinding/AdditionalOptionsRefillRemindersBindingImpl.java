/*
 * Concrete binding for the refill-reminders options layout: it walks the inflated view tree once,
 * collects the views into an array by their mapped slot, casts each one and passes them to the
 * abstract parent's constructor. The layout declares no variables or expressions, so the rebind
 * cycle comes down to bookkeeping on one dirty-flag word. invalidateAll sets the flag and requests
 * a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings clears it
 * without touching any view. Every access to the flag holds the instance's monitor, so threads see
 * a consistent value.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.wbmdrxreminders.R;

public class AdditionalOptionsRefillRemindersBindingImpl extends AdditionalOptionsRefillRemindersBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 23 are used and slot 0
        // is left for the root, which is why 24 slots are requested below. For example
        // R.id.refill_switch maps to 4, and bindings[4] is the entry the constructor casts to
        // Switch and passes as refillSwitch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refill_reminder_switch_layout, 1);
        sViewsWithIds.put(R.id.refill_reminder_icon, 2);
        sViewsWithIds.put(R.id.refill_reminder_enabled_text, 3);
        sViewsWithIds.put(R.id.refill_switch, 4);
        sViewsWithIds.put(R.id.dividerline1, 5);
        sViewsWithIds.put(R.id.pills_per_bottle_layout, 6);
        sViewsWithIds.put(R.id.pills_per_bottle_title, 7);
        sViewsWithIds.put(R.id.pills_per_bottle_text, 8);
        sViewsWithIds.put(R.id.dividerline2, 9);
        sViewsWithIds.put(R.id.pills_remaining_layout, 10);
        sViewsWithIds.put(R.id.pills_remaining_title, 11);
        sViewsWithIds.put(R.id.pills_remaining_text, 12);
        sViewsWithIds.put(R.id.dividerline3, 13);
        sViewsWithIds.put(R.id.pills_per_dose_layout, 14);
        sViewsWithIds.put(R.id.pills_per_dose_title, 15);
        sViewsWithIds.put(R.id.pills_per_dose_text, 16);
        sViewsWithIds.put(R.id.dividerline4, 17);
        sViewsWithIds.put(R.id.send_reminder_at_layout, 18);
        sViewsWithIds.put(R.id.send_reminder_at_title, 19);
        sViewsWithIds.put(R.id.send_reminder_at_text, 20);
        sViewsWithIds.put(R.id.dividerline5, 21);
        sViewsWithIds.put(R.id.reset_to_defaults_layout, 22);
        sViewsWithIds.put(R.id.reset_to_defaults_text, 23);
    }

    public AdditionalOptionsRefillRemindersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and fills a 24-element array; the count must
        // stay at least one above the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private AdditionalOptionsRefillRemindersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is tracked; each cast must match the
        // view's real class in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.google.android.material.divider.MaterialDivider) bindings[5]
            , (com.google.android.material.divider.MaterialDivider) bindings[9]
            , (com.google.android.material.divider.MaterialDivider) bindings[13]
            , (com.google.android.material.divider.MaterialDivider) bindings[17]
            , (com.google.android.material.divider.MaterialDivider) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Switch) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tag on the root card, which mapping used to find it, then records this
        // binding on the root so it can be found from the view later.
        this.additionalOptionsLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, which has nothing to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, so any id is accepted and true is returned without
        // effect.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; with no expressions there is nothing to write into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
