/*
 * Fills the fields of EnvSwitcherFragmentBinding from an inflated view tree and tracks whether a
 * rebind is due. A static table maps each view ID to a slot in the array that mapBindings fills.
 * The private constructor then casts those slots into the superclass fields. The dirty-flag
 * methods keep requestRebind and executeBindings in step, and since the layout declares no
 * variables, binding only clears the flag.
 */
package com.beltenex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.android.R;

public class EnvSwitcherFragmentBindingImpl extends EnvSwitcherFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is left for the root ScrollView and slots 1 to 8 follow here. The constructor
        // must read each field from the slot its ID is given; for example, ads_spinner at 5 feeds
        // adsSpinner from bindings[5].
        sViewsWithIds.put(R.id.env_layout, 1);
        sViewsWithIds.put(R.id.data_spinner, 2);
        sViewsWithIds.put(R.id.search_spinner, 3);
        sViewsWithIds.put(R.id.reg_spinner, 4);
        sViewsWithIds.put(R.id.ads_spinner, 5);
        sViewsWithIds.put(R.id.rx_environment, 6);
        sViewsWithIds.put(R.id.care_environment, 7);
        sViewsWithIds.put(R.id.okay, 8);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public EnvSwitcherFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array size: one slot for the root plus the eight mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EnvSwitcherFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so nothing observable is tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found from the view later. invalidateAll
        // then marks the binding dirty and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 replaces the all-ones starting value. Any nonzero value makes
                // hasPendingBindings report true until executeBindings clears it.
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
        boolean variableSet = true;
            // Every call reports the variable as accepted whatever the ID, and stores nothing.
            return variableSet;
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
    /**
     * Starts with every bit set. The field initializer runs right after the super call and before
     * the rest of the constructor body, so invalidateAll overwrites it with 1 during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
