/*
 * Keeps a hospital search row's name and address text in step with a Hospital. setHospital stores
 * the hospital, sets a dirty bit and schedules a rebind. executeBindings then walks hospital →
 * profile → location, re-registers the profile for change events and writes both TextViews. A
 * whole-object change on the registered profile sets another dirty bit through onFieldChange. All
 * dirty bits live in mDirtyFlags and are read and cleared under the instance lock.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrafen.wbmddirectory.BR;
import com.welrafen.wbmddirectory.R;

public class LhdHospitalSearchListItemLayoutBindingImpl extends LhdHospitalSearchListItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the row is mapped by id, into slot 3. The two TextViews reach slots 1 and 2 through
        // their tags, which the constructor clears once they are mapped.
        sViewsWithIds.put(R.id.hospital_search_result_row, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LhdHospitalSearchListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root 0, name 1, address 2, row 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LhdHospitalSearchListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the hospital's Profile, registered at index 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.lhdHospitalSearchListAddress.setTag(null);
        this.lhdHospitalSearchListName.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. Any nonzero flag passes the 0x7 mask in
                // executeBindings, so both texts are recomputed.
                mDirtyFlags = 0x4L;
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
        // Only BR.hospital is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.hospital == variableId) {
            setHospital((com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHospital(@Nullable com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital Hospital) {
        // The field must be set before requestRebind, because executeBindings reads mHospital when
        // the rebind runs. Bit 0x2 marks the hospital as changed.
        this.mHospital = Hospital;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hospital);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the Profile registered through updateRegistration(0, …). Events for any other
        // index are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHospitalProfile((com.welrafen.wbmddirectory.http.responses.hospital.Profile) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHospitalProfile(com.welrafen.wbmddirectory.http.responses.hospital.Profile HospitalProfile, int fieldId) {
        // Only a whole-object change (BR._all) dirties the row by setting bit 0x1. Any other
        // fieldId returns false and causes no rebind.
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
        // Copies and clears the flags under the lock. A change made while the views are being
        // written then sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital hospital = mHospital;
        java.lang.String hospitalProfileLocationFullAddressIn2Lines = null;
        java.lang.String hospitalProfileName = null;
        com.welrafen.wbmddirectory.http.responses.hospital.Profile hospitalProfile = null;
        com.welrafen.wbmddirectory.http.responses.physician.physician_response.Location hospitalProfileLocation = null;

        // All three bits lead to the same work, because both texts come from one chain. For
        // example, flags 0x2 | 0x1 = 0x3 masked with 0x7 is nonzero, so both views are written.
        if ((dirtyFlags & 0x7L) != 0) {



                if (hospital != null) {
                    // read Hospital.getProfile()
                    hospitalProfile = hospital.getProfile();
                }
                // Runs even when the profile is null. Change events from the previous hospital's
                // profile then stop reaching this row, and the current profile's events start to.
                updateRegistration(0, hospitalProfile);


                // Any null link leaves the values that depend on it null. A profile with no
                // location still yields a name, while the address stays null.
                if (hospitalProfile != null) {
                    // read Hospital.getProfile().getLocation()
                    hospitalProfileLocation = hospitalProfile.getLocation();
                    // read Hospital.getProfile().getName()
                    hospitalProfileName = hospitalProfile.getName();
                }


                if (hospitalProfileLocation != null) {
                    // read Hospital.getProfile().getLocation().getFullAddressIn2Lines()
                    hospitalProfileLocationFullAddressIn2Lines = hospitalProfileLocation.getFullAddressIn2Lines();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both views are written on every pass, using whatever values the chain produced, null
            // included.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lhdHospitalSearchListAddress, hospitalProfileLocationFullAddressIn2Lines);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lhdHospitalSearchListName, hospitalProfileName);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x4 before any bind
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hospital.profile
        flag 1 (0x2L): hospital
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
