/*
 * Supplies the concrete binding for home_icons_all. A static table gives each of 21 view ids a
 * slot from 1 to 21 in layout order, and slot 0 is the root RelativeLayout. mapBindings fills a
 * 22-entry array, and the private constructor passes the entries to the superclass in its
 * alphabetical parameter order. No variables are stored. The dirty bits only record that a rebind
 * was requested: invalidateAll sets them, hasPendingBindings reads them and executeBindings clears
 * them.
 */
package com.beltenex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.android.R;

public class HomeIconsAllBindingImpl extends HomeIconsAllBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each row takes one slot, followed by its two entries. Each entry takes three slots for
        // the container, icon and text, so layout_1 is 1, sc_ll is 2 to 4, rxreminder_ll is 5 to
        // 7, and layout_2 starts again at 8.
        sViewsWithIds.put(R.id.layout_1, 1);
        sViewsWithIds.put(R.id.sc_ll, 2);
        sViewsWithIds.put(R.id.sc_icon, 3);
        sViewsWithIds.put(R.id.sc_text, 4);
        sViewsWithIds.put(R.id.rxreminder_ll, 5);
        sViewsWithIds.put(R.id.med_rem_icon, 6);
        sViewsWithIds.put(R.id.med_rem_text, 7);
        sViewsWithIds.put(R.id.layout_2, 8);
        sViewsWithIds.put(R.id.drug_savings_ll, 9);
        sViewsWithIds.put(R.id.drug_icon, 10);
        sViewsWithIds.put(R.id.drug_text, 11);
        sViewsWithIds.put(R.id.interaction_checker_ll, 12);
        sViewsWithIds.put(R.id.interaction_icon, 13);
        sViewsWithIds.put(R.id.interaction_text, 14);
        sViewsWithIds.put(R.id.layout_3, 15);
        sViewsWithIds.put(R.id.pill_id_ll, 16);
        sViewsWithIds.put(R.id.pill_icon, 17);
        sViewsWithIds.put(R.id.pill_id_text, 18);
        sViewsWithIds.put(R.id.track_symptom_ll, 19);
        sViewsWithIds.put(R.id.ts_icon, 20);
        sViewsWithIds.put(R.id.track_symptoms_text, 21);
    }

    public HomeIconsAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 is the 21 ids above plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private HomeIconsAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched to superclass parameters by position: the first, drugIcon, is
        // bindings[10], and the fourth, fullLayout, is the root in bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            );
        // fullLayout is the root, so it is cleared here through the superclass field rather than a
        // local root field.
        this.fullLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value leaves the binding pending until executeBindings runs.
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
        // No variable ids are checked before returning.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables, clearing the bits completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
