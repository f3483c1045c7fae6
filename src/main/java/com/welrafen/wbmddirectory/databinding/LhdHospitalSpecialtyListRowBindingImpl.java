/*
 * Keeps a specialty row's name text in step with the bound Specialty. Setters record what changed
 * as bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object's lock, and it writes the name only when a bit it depends on was set. Of the
 * two variables, only specialtyModel ever reaches the view.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrafen.wbmddirectory.BR;
import com.welrafen.wbmddirectory.R;

/**
 * Binding of lhd_hospital_specialty_list_row, as the data binding compiler writes it: the row shows
 * specialtyModel's name.
 */
public class LhdHospitalSpecialtyListRowBindingImpl extends LhdHospitalSpecialtyListRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expression are found by id and placed at fixed slots 2 and 3 of
        // the bindings array. Slot 0 is the root and slot 1 the name view, which is found by its
        // tag.
        sViewsWithIds.put(R.id.hospital_segment_row_specialty_name_row, 2);
        sViewsWithIds.put(R.id.hospital_segment_arrow_image, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LhdHospitalSpecialtyListRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: root, name text, row layout and arrow image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LhdHospitalSpecialtyListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange returns false.
        // The casts must match the view types in slots 3, 1 and 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tag mapBindings used to locate this view.
        this.hospitalSegmentRowSpecialtyName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass of executeBindings, so the name view is set even if no variable
        // is ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit. executeBindings tests 0x6, so this bit alone forces
                // the name to be written again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a change or invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id this layout does not declare, so callers can tell the variable
        // was ignored. A value of the wrong type throws ClassCastException.
        if (BR.hospitalSpecialtyViewModel == variableId) {
            setHospitalSpecialtyViewModel((com.welrafen.wbmddirectory.view_model.HospitalSpecialtyViewModel) variable);
        }
        else if (BR.specialtyModel == variableId) {
            setSpecialtyModel((com.welrafen.wbmddirectory.http.responses.hospital.Specialty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHospitalSpecialtyViewModel(@Nullable com.welrafen.wbmddirectory.view_model.HospitalSpecialtyViewModel HospitalSpecialtyViewModel) {
        // Only stores the view model: no dirty bit, notification or rebind follows, and
        // executeBindings never reads it.
        this.mHospitalSpecialtyViewModel = HospitalSpecialtyViewModel;
    }

    @Override
    public void setSpecialtyModel(@Nullable com.welrafen.wbmddirectory.http.responses.hospital.Specialty SpecialtyModel) {
        this.mSpecialtyModel = SpecialtyModel;
        synchronized(this) {
            // Bit 0x2 marks the specialty as changed. The lock keeps this from racing with
            // executeBindings reading and clearing the flags.
            mDirtyFlags |= 0x2L;
        }
        // Lets callbacks registered on this binding learn that the variable changed.
        notifyPropertyChanged(BR.specialtyModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a change arriving during a bind is kept for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrafen.wbmddirectory.http.responses.hospital.Specialty specialtyModel = mSpecialtyModel;
        java.lang.String specialtyModelName = null;

        // 0x6 is 0x2 (specialty) or 0x4 (invalidate all). For example, after invalidateAll the
        // flags are 0x4, and 0x4 & 0x6 = 0x4, so the name is read and set. Flags holding only 0x1
        // would skip both blocks.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null specialty leaves the name null, so the view is cleared rather than left
                // showing an earlier row's name.
                if (specialtyModel != null) {
                    // read specialtyModel.name
                    specialtyModelName = specialtyModel.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hospitalSegmentRowSpecialtyName, specialtyModelName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hospitalSpecialtyViewModel
        flag 1 (0x2L): specialtyModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
