/*
 * Concrete binding for the simple filter layout that only locates views. It has no variables and
 * observes no fields, so binding never writes to a view. The constructor maps the root tree into a
 * 24-slot array using sViewsWithIds and hands the views to the superclass. The dirty-flag
 * bookkeeping still runs, so hasPendingBindings reports true until executeBindings clears the
 * single flag.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrafen.wbmddirectory.R;

@SuppressWarnings({"onflicting-annotations","unused","vis"})
public class FragmentLhdirectorySimpleFilterBindingImpl extends FragmentLhdirectorySimpleFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    // Assigns each id its own slot from 1 to 23. Slot 0 holds the root LinearLayout, so the array
    // size of 24 passed to mapBindings must stay above the highest index.
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.physician_filter_title, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.change_location_row, 3);
        sViewsWithIds.put(R.id.location_text, 4);
        sViewsWithIds.put(R.id.radius_radio_group, 5);
        sViewsWithIds.put(R.id.one_mile_radioButton, 6);
        sViewsWithIds.put(R.id.five_mile_radioButton, 7);
        sViewsWithIds.put(R.id.ten_mile_radioButton, 8);
        sViewsWithIds.put(R.id.twety_five_mile_radioButton, 9);
        sViewsWithIds.put(R.id.fifty_mile_radioButton, 10);
        sViewsWithIds.put(R.id.seventy_five_mile_radioButton, 11);
        sViewsWithIds.put(R.id.textView2, 12);
        sViewsWithIds.put(R.id.open24h_row, 13);
        sViewsWithIds.put(R.id.open24h_row_check_box, 14);
        sViewsWithIds.put(R.id.health_clinic_on_site_row, 15);
        sViewsWithIds.put(R.id.clinic_on_site_checkbox, 16);
        sViewsWithIds.put(R.id.hospital_type_row, 17);
        sViewsWithIds.put(R.id.hospital_type_text, 18);
        sViewsWithIds.put(R.id.specialty_row, 19);
        sViewsWithIds.put(R.id.specialty_text, 20);
        sViewsWithIds.put(R.id.physician_filter_buttons, 21);
        sViewsWithIds.put(R.id.clear_all_button, 22);
        sViewsWithIds.put(R.id.done_button, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLhdirectorySimpleFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentLhdirectorySimpleFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, which matches the empty switch in onFieldChange. Each cast index must
        // correspond to the superclass parameter at that position; for example, bindings[3] is the
        // change location row that comes first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RadioButton) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines.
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
        // There is no variable to store, so every id and value is accepted with true and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change reports false and marks nothing dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag, because no view depends on any variable or field.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
