/*
 * Concrete binding for fragment_current_symptoms. A static table maps each view id to a slot in
 * the array that mapBindings fills from the inflated tree. The private constructor casts each slot
 * into the matching field of FragmentCurrentSymptomsBinding and keeps slot 0, the root
 * LinearLayout, for itself. The binding has no variables and no observed fields, so rebinding only
 * manages the dirty flags. invalidateAll sets one flag and requests a rebind, executeBindings
 * resets the flags to zero, and hasPendingBindings reports whether any flag is still set.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrafen.wbmdsymptomchecker.R;

public class FragmentCurrentSymptomsBindingImpl extends FragmentCurrentSymptomsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // null because this layout maps no included layouts.
        sIncludes = null;
        // Slots 1 to 9 are the indexes the private constructor reads; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.result_strength_shadow, 1);
        sViewsWithIds.put(R.id.strength, 2);
        sViewsWithIds.put(R.id.findings_strength_prefix, 3);
        sViewsWithIds.put(R.id.findings_strength_value, 4);
        sViewsWithIds.put(R.id.symptoms_update_progress_bar, 5);
        sViewsWithIds.put(R.id.strength_bar_0, 6);
        sViewsWithIds.put(R.id.strength_bar_1, 7);
        sViewsWithIds.put(R.id.strength_bar_2, 8);
        sViewsWithIds.put(R.id.strength_bar_3, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCurrentSymptomsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root at index 0 plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCurrentSymptomsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[3]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.ProgressBar) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock on this guards mDirtyFlags, which starts with all bits set and is
                // narrowed here to the single flag 0x1.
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
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered that could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so running the bindings only clears the
            // pending state that hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
