/*
 * Supplies the concrete binding for the current-symptoms layout. A static table gives each child
 * view id a slot number, and mapBindings fills a twelve-slot array from the root view. The
 * constructor then passes those slots to the parent class's fields in the parent's own parameter
 * order. The class declares no variables or expressions, so its dirty-flag methods only record
 * whether a rebind was requested: invalidateAll sets a flag and calls requestRebind, and
 * executeBindings clears the flag without touching any view.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmdsymptomchecker.R;

public class FragmentCurrentSymptomsWithFlexBoxLayoutBindingImpl extends FragmentCurrentSymptomsWithFlexBoxLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other binding layouts.
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns, and slot 0 is left for the root
        // RelativeLayout, which needs no entry. For example, R.id.symptoms_ll maps to 4, so
        // bindings[4] becomes symptomsLl.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.text_view_my_symptoms, 2);
        sViewsWithIds.put(R.id.clear_all_button, 3);
        sViewsWithIds.put(R.id.symptoms_ll, 4);
        sViewsWithIds.put(R.id.findings_strength_prefix, 5);
        sViewsWithIds.put(R.id.findings_strength_value, 6);
        sViewsWithIds.put(R.id.symptoms_update_progress_bar, 7);
        sViewsWithIds.put(R.id.stregn_bar_0, 8);
        sViewsWithIds.put(R.id.stregn_bar_1, 9);
        sViewsWithIds.put(R.id.stregn_bar_2, 10);
        sViewsWithIds.put(R.id.stregn_bar_3, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCurrentSymptomsWithFlexBoxLayoutBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root in slot 0 plus the eleven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCurrentSymptomsWithFlexBoxLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed. The casts read slots by number, so
        // changing a slot in the table above means changing the matching index here.
        super(bindingComponent, root, 0
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[3]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[5]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[6]
            , (com.welrafen.wbmdcommons.customviews.OffSetScrollView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on the root view so a
        // later lookup from that view returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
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
            // A nonzero value means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and any id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a binding pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
