/*
 * Concrete binding for the old hospital details layout: finds its views through an id-to-slot
 * table, passes them to the parent constructor, and keeps the hospital name TextView equal to
 * hospitalViewModel.hospitalName. Three dirty bits record what changed: 0x1 the observable name,
 * 0x2 the view model, 0x4 a full invalidation. Setters and field callbacks set bits and call
 * requestRebind. executeBindings takes and clears the bits under the object lock, registers a
 * listener on the current name field and writes its value into the TextView. All access to
 * mDirtyFlags goes through synchronized(this).
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrafen.wbmddirectory.BR;
import com.welrafen.wbmddirectory.R;

public class FragmentLhdirectoryHospitalDetailsOldBindingImpl extends FragmentLhdirectoryHospitalDetailsOldBinding {

    /**
     * Null because the layout has no <include> tags, so mapBindings has no nested bindings to
     * build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array. Slots 0 and 1 are absent: they hold the
        // root layout and the hospital name view, which mapBindings locates without this id table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hospital_details_no_results_view, 2);
        sViewsWithIds.put(R.id.no_results, 3);
        sViewsWithIds.put(R.id.no_results_underline, 4);
        sViewsWithIds.put(R.id.hospital_details_scroll_view, 5);
        sViewsWithIds.put(R.id.hospital_details_main_layout, 6);
        sViewsWithIds.put(R.id.hospital_details_info_segment, 7);
        sViewsWithIds.put(R.id.hospital_details_hospital_address, 8);
        sViewsWithIds.put(R.id.hospital_details_phone_number, 9);
        sViewsWithIds.put(R.id.hospital_details_hospital_overview_row, 10);
        sViewsWithIds.put(R.id.hospital_details_hospital_overview_text, 11);
        sViewsWithIds.put(R.id.hospital_details_hospital_website_row, 12);
        sViewsWithIds.put(R.id.hospital_details_hospital_website_text, 13);
        sViewsWithIds.put(R.id.hospital_details_hospital_description_text, 14);
        sViewsWithIds.put(R.id.hospital_details_segment_layout, 15);
        sViewsWithIds.put(R.id.hospital_details_alphabet_segments, 16);
        sViewsWithIds.put(R.id.hospital_details_ah_segment, 17);
        sViewsWithIds.put(R.id.hospital_details_ip_segment, 18);
        sViewsWithIds.put(R.id.hospital_details_qz_segment, 19);
        sViewsWithIds.put(R.id.hospital_details_sections_list, 20);
        sViewsWithIds.put(R.id.ad_content_frame, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLhdirectoryHospitalDetailsOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, covering slots 0 to 21 from the table plus the
        // root and name slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentLhdirectoryHospitalDetailsOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observable the class watches, registered as local field 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RadioButton) bindings[19]
            , (com.welrafen.wbmddirectory.views.OffSetNestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Clears the tag that mapBindings used to find this view, so the tag is free again once
        // lookup is done.
        this.hospitalDetailsHospitalName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so that a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Forces a first pass, so the name text reflects the model even if the setter is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4, which lies inside the 0x7 mask that executeBindings tests, so the
                // next pass recomputes the name text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so pending work is only this object's own dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown variable ids so generic callers can tell the value was not
        // taken; a model of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.hospitalViewModel == variableId) {
            setHospitalViewModel((com.welrafen.wbmddirectory.view_model.HospitalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHospitalViewModel(@Nullable com.welrafen.wbmddirectory.view_model.HospitalViewModel HospitalViewModel) {
        // The field is written before the dirty bit is set, so a pass scheduled by this call reads
        // the new model.
        this.mHospitalViewModel = HospitalViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Informs callbacks registered on this binding that the bindable view-model property
        // changed.
        notifyPropertyChanged(BR.hospitalViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ObservableField registered by updateRegistration(0, ...) in
        // executeBindings; other slots do not exist here.
        switch (localFieldId) {
            case 0 :
                return onChangeHospitalViewModelHospitalName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHospitalViewModelHospitalName(androidx.databinding.ObservableField<java.lang.String> HospitalViewModelHospitalName, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) marks the name
        // dirty; returning true asks the base class to schedule a rebind.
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
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hospitalViewModelHospitalNameGet = null;
        com.welrafen.wbmddirectory.view_model.HospitalViewModel hospitalViewModel = mHospitalViewModel;
        androidx.databinding.ObservableField<java.lang.String> hospitalViewModelHospitalName = null;

        // Example: a new model sets 0x2; the mask passes, the name field is read and watched, and
        // its text is shown; a later hospitalName.set on that field then sets 0x1 and the text is
        // refreshed the same way.
        if ((dirtyFlags & 0x7L) != 0) {



                if (hospitalViewModel != null) {
                    // read hospitalViewModel.hospitalName
                    hospitalViewModelHospitalName = hospitalViewModel.hospitalName;
                }
                // Called even with null, so the listener on a previous model's field is dropped
                // when the model or its field changes.
                updateRegistration(0, hospitalViewModelHospitalName);


                // With no model or no field the value stays null and the TextView gets null text.
                if (hospitalViewModelHospitalName != null) {
                    // read hospitalViewModel.hospitalName.get()
                    hospitalViewModelHospitalNameGet = hospitalViewModelHospitalName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hospitalDetailsHospitalName, hospitalViewModelHospitalNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hospitalViewModel.hospitalName
        flag 1 (0x2L): hospitalViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
