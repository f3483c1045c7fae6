/*
 * Binds one physician search result row to a PhysicianSearchListRowViewModel. The row shows name,
 * initials or photo, specialty, address, experience line, rating, ratings count, sponsorship
 * label, accepting-patients badge, and phone and appointment buttons. Each observable on the view
 * model is listened to at its own slot (0 to 12), and each slot owns one bit in a dirty mask.
 * Setting the view model marks 0x2000 and a full invalidate marks 0x4000. executeBindings takes
 * and clears that mask under the lock, recomputes only the values whose masks hit, and then pushes
 * text, visibility, rating and listeners onto the views.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welrafen.wbmddirectory.BR;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.view_model.PhysicianSearchListRowViewModel;

/**
 * Binds the row and also receives the phone button's clicks through _internalCallbackOnClick.
 * Every observable read in executeBindings is registered, so a change to it requests another pass.
 */
public class LhdPhysicianSearchListRowBindingImpl extends LhdPhysicianSearchListRowBinding implements com.welrafen.wbmddirectory.generated.callback.OnClickListener.Listener {

    /**
     * Always null: the row layout binds no included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Extra views to capture during mapping that have no binding expression of their own. The only
     * entry is the initials container, which mapBindings puts at index 13 of the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.doc_icon_initial_container, 13);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Initials text view. It is shown in place of the photo when the image URL is null or empty.
     */
    private final android.widget.TextView mboundView2;
    /**
     * Fixed click listener for the phone button. It calls _internalCallbackOnClick with source id
     * 1 and reads the current view model only when clicked, so it never needs rebinding.
     */
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private OnClickListenerImpl mVmPhysicianSearchRowOnRequestAppointmentAndroidViewViewOnClickListener;

    // state
    private long mDirtyFlags = -1L;
    /**
     * Inflation entry point. mapBindings collects 14 views (indices 0 to 13) from the root, and
     * the private constructor hands them to the parent in its field order. mDirtyFlags starts at
     * -1, so hasPendingBindings reports true until the constructor's invalidateAll replaces it.
     */
    public LhdPhysicianSearchListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LhdPhysicianSearchListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots the parent keeps, matching cases 0 to 12 in
        // onFieldChange. The casts must match the view types in the layout at each index.
        super(bindingComponent, root, 13
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.welrafen.wbmddirectory.CircularImageView) bindings[3]
            , (android.widget.RatingBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            );
        // Clears the tag each bound view carried for locating it during mapping.
        this.acceptingNewPatients.setTag(null);
        this.lhdPhysicianSearchListAddress.setTag(null);
        this.lhdPhysicianSearchListName.setTag(null);
        this.lhdPhysicianSearchListPhoto.setTag(null);
        this.lhdPhysicianSearchListRatingBar.setTag(null);
        this.lhdPhysicianSearchListRatingsNumber.setTag(null);
        this.lhdPhysicianSearchListSpecialty.setTag(null);
        this.lhdPhysicianSearchListYearsExperience.setTag(null);
        this.lhdPhysicianSearchSponsoredResult.setTag(null);
        // Root card and initials view are kept only here, because the parent binding exposes no
        // fields for them.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.phoneButton.setTag(null);
        this.requestAppointmentButton.setTag(null);
        // Lets the binding be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.welrafen.wbmddirectory.generated.callback.OnClickListener(this, 1);
        // mCallback1 must be created before this call, because the first pass attaches it to the
        // phone button under bit 0x4000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is the full-rebind bit, and every mask tested in executeBindings includes
                // it. This call replaces anything pending rather than OR-ing into it, which is
                // enough because every branch runs anyway.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4000 bit from invalidateAll, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is known here. Any other id returns false, so the caller
        // can tell the variable was not set.
        if (BR.vmPhysicianSearchRow == variableId) {
            setVmPhysicianSearchRow((com.welrafen.wbmddirectory.view_model.PhysicianSearchListRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmPhysicianSearchRow(com.welrafen.wbmddirectory.view_model.PhysicianSearchListRowViewModel VmPhysicianSearchRow) {
        // Stored in the inherited field. It is read on the next executeBindings pass and by both
        // click paths.
        this.mVmPhysicianSearchRow = VmPhysicianSearchRow;
        synchronized(this) {
            // 0x2000 belongs to every field mask (0x6xxx, 0x7000), so a new view model recomputes
            // every view.
            mDirtyFlags |= 0x2000L;
        }
        // Observers of the binding's own vmPhysicianSearchRow property are notified before the
        // rebind is queued.
        notifyPropertyChanged(BR.vmPhysicianSearchRow);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one passed to updateRegistration in executeBindings. For example,
        // slot 6 is the rating and sets bit 0x40, which only the 0x6040 block reads.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhysicianSearchRowIsSponsoredProfile((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmPhysicianSearchRowDoctorInitials((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPhysicianSearchRowIsEnhancedProfile((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmPhysicianSearchRowSponsorshipValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmPhysicianSearchRowIsAcceptingNewPatients((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmPhysicianSearchRowExperienceAndDistanceLine((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmPhysicianSearchRowRating((androidx.databinding.ObservableFloat) object, fieldId);
            case 7 :
                return onChangeVmPhysicianSearchRowNumberOfRatings((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmPhysicianSearchRowDoctorTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmPhysicianSearchRowPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmPhysicianSearchRowAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmPhysicianSearchRowSpecialty((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeVmPhysicianSearchRowImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown slots report that nothing changed, so no rebind is requested.
        return false;
    }
    /**
     * Slot 0 change handler; the same pattern repeats for slots 1 to 12 below.
     */
    private boolean onChangeVmPhysicianSearchRowIsSponsoredProfile(androidx.databinding.ObservableBoolean VmPhysicianSearchRowIsSponsoredProfile, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit. Any other field id returns false and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 feeds three masks: sponsorship label visibility (0x6005), phone button
                    // visibility and the enhanced check (0x6205).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhysicianSearchRowDoctorInitials(androidx.databinding.ObservableField<java.lang.String> VmPhysicianSearchRowDoctorInitials, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 drives only the initials text (0x6002).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhysicianSearchRowIsEnhancedProfile(androidx.databinding.ObservableBoolean VmPhysicianSearchRowIsEnhancedProfile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 is the enhanced flag. It shares masks 0x6005 and 0x6205 with the
                    // sponsored flag.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhysicianSearchRowSponsorshipValue(androidx.databinding.ObservableField<java.lang.String> VmPhysicianSearchRowSponsorshipValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x8 drives only the sponsorship label text (0x6008).
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhysicianSearchRowIsAcceptingNewPatients(androidx.databinding.ObservableBoolean VmPhysicianSearchRowIsAcceptingNewPatients, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x10 drives only the accepting-new-patients visibility (0x6010).
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhysicianSearchRowExperienceAndDistanceLine(androidx.databinding.ObservableField<java.lang.String> VmPhysicianSearchRowExperienceAndDistanceLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x20 drives the experience line text and visibility (0x6020).
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhysicianSearchRowRating(androidx.databinding.ObservableFloat VmPhysicianSearchRowRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x40 drives only the rating bar (0x6040).
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhysicianSearchRowNumberOfRatings(androidx.databinding.ObservableField<java.lang.String> VmPhysicianSearchRowNumberOfRatings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x80 drives the ratings count text and visibility (0x6080).
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhysicianSearchRowDoctorTitle(androidx.databinding.ObservableField<java.lang.String> VmPhysicianSearchRowDoctorTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x100 drives only the name text (0x6100).
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhysicianSearchRowPhoneNumber(androidx.databinding.ObservableField<java.lang.String> VmPhysicianSearchRowPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x200 drives the phone button text (0x6200) and, through 0x6205, its
                    // visibility.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhysicianSearchRowAddress(androidx.databinding.ObservableField<java.lang.String> VmPhysicianSearchRowAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x400 drives the address text and visibility (0x6400).
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhysicianSearchRowSpecialty(androidx.databinding.ObservableField<java.lang.String> VmPhysicianSearchRowSpecialty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x800 drives the specialty text and visibility (0x6800).
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhysicianSearchRowImageUrl(androidx.databinding.ObservableField<java.lang.String> VmPhysicianSearchRowImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1000 drives photo loading and the photo versus initials visibility
                    // (0x7000).
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // dirtyFlags is a local copy. Bits from 0x8000 upward are set on it during this pass to
        // record which branch each value took, and they never reach mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a change arriving mid-pass sets
            // fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every value in this pass comes from the same instance.
        // When it is null, every value keeps its default: null text, false flags and a 0 rating.
        PhysicianSearchListRowViewModel vmPhysicianSearchRow = mVmPhysicianSearchRow;
        boolean vmPhysicianSearchRowIsSponsoredProfileGet = false;
        String vmPhysicianSearchRowDoctorInitialsGet = null;
        OnClickListenerImpl vmPhysicianSearchRowOnRequestAppointmentListener = null;
        int vmPhysicianSearchRowShowAppointmentButtonVISIBLEGONE = 0;
        String vmPhysicianSearchRowSponsorshipValueGet = null;
        int vmPhysicianSearchRowIsAcceptingNewPatientsVISIBLEGONE = 0;
        String vmPhysicianSearchRowExperienceAndDistanceLineGet = null;
        boolean vmPhysicianSearchRowExperienceAndDistanceLineIsNotNull = false;
        float vmPhysicianSearchRowRatingGet = 0f;
        String vmPhysicianSearchRowNumberOfRatingsGet = null;
        boolean vmPhysicianSearchRowNumberOfRatingsIsNotNull = false;
        String vmPhysicianSearchRowDoctorTitleGet = null;
        ObservableField<String> vmPhysicianSearchRowPhoneNumber = null;
        String vmPhysicianSearchRowPhoneNumberGet = null;
        String vmPhysicianSearchRowAddressGet = null;
        boolean vmPhysicianSearchRowAddressIsNotNull = false;
        String vmPhysicianSearchRowSpecialtyGet = null;
        boolean vmPhysicianSearchRowSpecialtyIsNotNull = false;
        String vmPhysicianSearchRowImageUrlGet = null;
        boolean vmPhysicianSearchRowImageUrlIsNull = false;
        boolean vmPhysicianSearchRowImageUrlIsNotNull = false;

        // 0x7fff covers slot bits 0x1 to 0x1000 plus 0x2000 and 0x4000. With none of them set,
        // only the later blocks keyed on them are skipped.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // Runs when the sponsored flag, enhanced flag, phone number, view model or full rebind
            // is dirty, because the phone button's visibility depends on all of them.
            if ((dirtyFlags & 0x6205L) != 0) {
                ObservableBoolean vmPhysicianSearchRowIsSponsoredProfile = null;
                if (vmPhysicianSearchRow != null) {
                    // read vmPhysicianSearchRow.isSponsoredProfile
                    vmPhysicianSearchRowIsSponsoredProfile = vmPhysicianSearchRow.isSponsoredProfile;
                }
                // Registering with a null observable drops the old listener in that slot. This is
                // how a replaced view model stops driving this row.
                updateRegistration(0, vmPhysicianSearchRowIsSponsoredProfile);

                if (vmPhysicianSearchRowIsSponsoredProfile != null) {
                    // read vmPhysicianSearchRow.isSponsoredProfile.get()
                    vmPhysicianSearchRowIsSponsoredProfileGet = vmPhysicianSearchRowIsSponsoredProfile.get();
                }
                if ((dirtyFlags & 0x6205L) != 0) {
                    // 0x8000000 (not sponsored) later decides whether the enhanced flag must be
                    // read at all.
                    if (vmPhysicianSearchRowIsSponsoredProfileGet) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            }
            // Initials text only; it has no visibility rule of its own here.
            if ((dirtyFlags & 0x6002L) != 0) {
                ObservableField<String> vmPhysicianSearchRowDoctorInitials = null;
                if (vmPhysicianSearchRow != null) {
                    // read vmPhysicianSearchRow.doctorInitials
                    vmPhysicianSearchRowDoctorInitials = vmPhysicianSearchRow.doctorInitials;
                }
                updateRegistration(1, vmPhysicianSearchRowDoctorInitials);

                if (vmPhysicianSearchRowDoctorInitials != null) {
                    // read vmPhysicianSearchRow.doctorInitials.get()
                    vmPhysicianSearchRowDoctorInitialsGet = vmPhysicianSearchRowDoctorInitials.get();
                }
            }
            // showAppointmentButton() is a plain method, not an observable. It is re-evaluated
            // only when the view model is set or everything is invalidated.
            if ((dirtyFlags & 0x6000L) != 0) {
                boolean vmPhysicianSearchRowShowAppointmentButton = false;
                // One OnClickListenerImpl is created lazily and re-pointed at each new view model.
                // setValue returns null for a null model, which leaves the listener null.
                if (vmPhysicianSearchRow != null) {
                    // read vmPhysicianSearchRow::onRequestAppointment
                    vmPhysicianSearchRowOnRequestAppointmentListener = (((mVmPhysicianSearchRowOnRequestAppointmentAndroidViewViewOnClickListener == null) ? (mVmPhysicianSearchRowOnRequestAppointmentAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmPhysicianSearchRowOnRequestAppointmentAndroidViewViewOnClickListener).setValue(vmPhysicianSearchRow));
                    // read vmPhysicianSearchRow.showAppointmentButton()
                    vmPhysicianSearchRowShowAppointmentButton = vmPhysicianSearchRow.showAppointmentButton();
                }
                // This branch bit is not read again in this pass; the visibility value below is
                // used directly.
                if ((dirtyFlags & 0x6000L) != 0) {
                    if (vmPhysicianSearchRowShowAppointmentButton) {
                        dirtyFlags |= 0x100000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000000L;
                    }
                }

                // read vmPhysicianSearchRow.showAppointmentButton() ? View.VISIBLE : View.GONE
                vmPhysicianSearchRowShowAppointmentButtonVISIBLEGONE = ((vmPhysicianSearchRowShowAppointmentButton) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableField<String> vmPhysicianSearchRowSponsorshipValue = null;
                if (vmPhysicianSearchRow != null) {
                    // read vmPhysicianSearchRow.sponsorshipValue
                    vmPhysicianSearchRowSponsorshipValue = vmPhysicianSearchRow.sponsorshipValue;
                }
                updateRegistration(3, vmPhysicianSearchRowSponsorshipValue);

                if (vmPhysicianSearchRowSponsorshipValue != null) {
                    // read vmPhysicianSearchRow.sponsorshipValue.get()
                    vmPhysicianSearchRowSponsorshipValueGet = vmPhysicianSearchRowSponsorshipValue.get();
                }
            }
            // A true flag makes the badge VISIBLE, and a false or missing flag makes it GONE.
            if ((dirtyFlags & 0x6010L) != 0) {
                ObservableBoolean vmPhysicianSearchRowIsAcceptingNewPatients = null;
                boolean vmPhysicianSearchRowIsAcceptingNewPatientsGet = false;
                if (vmPhysicianSearchRow != null) {
                    // read vmPhysicianSearchRow.isAcceptingNewPatients
                    vmPhysicianSearchRowIsAcceptingNewPatients = vmPhysicianSearchRow.isAcceptingNewPatients;
                }
                updateRegistration(4, vmPhysicianSearchRowIsAcceptingNewPatients);

                if (vmPhysicianSearchRowIsAcceptingNewPatients != null) {
                    // read vmPhysicianSearchRow.isAcceptingNewPatients.get()
                    vmPhysicianSearchRowIsAcceptingNewPatientsGet = vmPhysicianSearchRowIsAcceptingNewPatients.get();
                }
                // The value is already a primitive boolean, so this returns it unchanged.
                boolean androidxDatabindingViewDataBindingSafeUnboxVmPhysicianSearchRowIsAcceptingNewPatients = ViewDataBinding.safeUnbox(vmPhysicianSearchRowIsAcceptingNewPatientsGet);
                if ((dirtyFlags & 0x6010L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxVmPhysicianSearchRowIsAcceptingNewPatients) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                // read vmPhysicianSearchRow.isAcceptingNewPatients.get() ? View.VISIBLE : View.GONE
                vmPhysicianSearchRowIsAcceptingNewPatientsVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmPhysicianSearchRowIsAcceptingNewPatients) ? (View.VISIBLE) : (View.GONE));
            }
            // The experience line is shown only when its string is non-null and non-empty. The
            // not-null bit 0x400000000 gates the emptiness check further down.
            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableField<String> vmPhysicianSearchRowExperienceAndDistanceLine = null;
                if (vmPhysicianSearchRow != null) {
                    // read vmPhysicianSearchRow.experienceAndDistanceLine
                    vmPhysicianSearchRowExperienceAndDistanceLine = vmPhysicianSearchRow.experienceAndDistanceLine;
                }
                updateRegistration(5, vmPhysicianSearchRowExperienceAndDistanceLine);

                if (vmPhysicianSearchRowExperienceAndDistanceLine != null) {
                    // read vmPhysicianSearchRow.experienceAndDistanceLine.get()
                    vmPhysicianSearchRowExperienceAndDistanceLineGet = vmPhysicianSearchRowExperienceAndDistanceLine.get();
                }

                // read vmPhysicianSearchRow.experienceAndDistanceLine.get() != null
                vmPhysicianSearchRowExperienceAndDistanceLineIsNotNull = (vmPhysicianSearchRowExperienceAndDistanceLineGet) != (null);
                if ((dirtyFlags & 0x6020L) != 0) {
                    if (vmPhysicianSearchRowExperienceAndDistanceLineIsNotNull) {
                        dirtyFlags |= 0x400000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
            }
            // The rating falls back to 0f when the view model or its observable is null.
            if ((dirtyFlags & 0x6040L) != 0) {
                ObservableFloat vmPhysicianSearchRowRating = null;
                if (vmPhysicianSearchRow != null) {
                    // read vmPhysicianSearchRow.rating
                    vmPhysicianSearchRowRating = vmPhysicianSearchRow.rating;
                }
                updateRegistration(6, vmPhysicianSearchRowRating);

                if (vmPhysicianSearchRowRating != null) {
                    // read vmPhysicianSearchRow.rating.get()
                    vmPhysicianSearchRowRatingGet = vmPhysicianSearchRowRating.get();
                }
            }
            // Ratings count visibility follows the same non-null and non-empty rule, gated by bit
            // 0x10000.
            if ((dirtyFlags & 0x6080L) != 0) {
                ObservableField<String> vmPhysicianSearchRowNumberOfRatings = null;
                if (vmPhysicianSearchRow != null) {
                    // read vmPhysicianSearchRow.numberOfRatings
                    vmPhysicianSearchRowNumberOfRatings = vmPhysicianSearchRow.numberOfRatings;
                }
                updateRegistration(7, vmPhysicianSearchRowNumberOfRatings);

                if (vmPhysicianSearchRowNumberOfRatings != null) {
                    // read vmPhysicianSearchRow.numberOfRatings.get()
                    vmPhysicianSearchRowNumberOfRatingsGet = vmPhysicianSearchRowNumberOfRatings.get();
                }

                // read vmPhysicianSearchRow.numberOfRatings.get() != null
                vmPhysicianSearchRowNumberOfRatingsIsNotNull = (vmPhysicianSearchRowNumberOfRatingsGet) != (null);
                if ((dirtyFlags & 0x6080L) != 0) {
                    if (vmPhysicianSearchRowNumberOfRatingsIsNotNull) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            // The doctor title becomes the name text, with no visibility rule.
            if ((dirtyFlags & 0x6100L) != 0) {
                ObservableField<String> vmPhysicianSearchRowDoctorTitle = null;
                if (vmPhysicianSearchRow != null) {
                    // read vmPhysicianSearchRow.doctorTitle
                    vmPhysicianSearchRowDoctorTitle = vmPhysicianSearchRow.doctorTitle;
                }
                updateRegistration(8, vmPhysicianSearchRowDoctorTitle);

                if (vmPhysicianSearchRowDoctorTitle != null) {
                    // read vmPhysicianSearchRow.doctorTitle.get()
                    vmPhysicianSearchRowDoctorTitleGet = vmPhysicianSearchRowDoctorTitle.get();
                }
            }
            // The observable is kept in an outer variable because the phone number may need
            // re-reading at the 0x400000000000 step below.
            if ((dirtyFlags & 0x6200L) != 0) {
                if (vmPhysicianSearchRow != null) {
                    // read vmPhysicianSearchRow.phoneNumber
                    vmPhysicianSearchRowPhoneNumber = vmPhysicianSearchRow.phoneNumber;
                }
                updateRegistration(9, vmPhysicianSearchRowPhoneNumber);

                if (vmPhysicianSearchRowPhoneNumber != null) {
                    // read vmPhysicianSearchRow.phoneNumber.get()
                    vmPhysicianSearchRowPhoneNumberGet = vmPhysicianSearchRowPhoneNumber.get();
                }
            }
            // Address visibility needs a non-null and non-empty string, gated by bit 0x1000000.
            if ((dirtyFlags & 0x6400L) != 0) {
                ObservableField<String> vmPhysicianSearchRowAddress = null;
                if (vmPhysicianSearchRow != null) {
                    // read vmPhysicianSearchRow.address
                    vmPhysicianSearchRowAddress = vmPhysicianSearchRow.address;
                }
                updateRegistration(10, vmPhysicianSearchRowAddress);

                if (vmPhysicianSearchRowAddress != null) {
                    // read vmPhysicianSearchRow.address.get()
                    vmPhysicianSearchRowAddressGet = vmPhysicianSearchRowAddress.get();
                }

                // read vmPhysicianSearchRow.address.get() != null
                vmPhysicianSearchRowAddressIsNotNull = (vmPhysicianSearchRowAddressGet) != (null);
                if ((dirtyFlags & 0x6400L) != 0) {
                    if (vmPhysicianSearchRowAddressIsNotNull) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            }
            // Specialty visibility needs a non-null and non-empty string, gated by bit
            // 0x4000000000.
            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableField<String> vmPhysicianSearchRowSpecialty = null;
                if (vmPhysicianSearchRow != null) {
                    // read vmPhysicianSearchRow.specialty
                    vmPhysicianSearchRowSpecialty = vmPhysicianSearchRow.specialty;
                }
                updateRegistration(11, vmPhysicianSearchRowSpecialty);

                if (vmPhysicianSearchRowSpecialty != null) {
                    // read vmPhysicianSearchRow.specialty.get()
                    vmPhysicianSearchRowSpecialtyGet = vmPhysicianSearchRowSpecialty.get();
                }

                // read vmPhysicianSearchRow.specialty.get() != null
                vmPhysicianSearchRowSpecialtyIsNotNull = (vmPhysicianSearchRowSpecialtyGet) != (null);
                if ((dirtyFlags & 0x6800L) != 0) {
                    if (vmPhysicianSearchRowSpecialtyIsNotNull) {
                        dirtyFlags |= 0x4000000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
            }
            // Both the null and not-null results are recorded. Initials use the first and the
            // photo uses the second.
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableField<String> vmPhysicianSearchRowImageUrl = null;
                if (vmPhysicianSearchRow != null) {
                    // read vmPhysicianSearchRow.imageUrl
                    vmPhysicianSearchRowImageUrl = vmPhysicianSearchRow.imageUrl;
                }
                updateRegistration(12, vmPhysicianSearchRowImageUrl);

                if (vmPhysicianSearchRowImageUrl != null) {
                    // read vmPhysicianSearchRow.imageUrl.get()
                    vmPhysicianSearchRowImageUrlGet = vmPhysicianSearchRowImageUrl.get();
                }

                // read vmPhysicianSearchRow.imageUrl.get() == null
                vmPhysicianSearchRowImageUrlIsNull = (vmPhysicianSearchRowImageUrlGet) == (null);
                // read vmPhysicianSearchRow.imageUrl.get() != null
                vmPhysicianSearchRowImageUrlIsNotNull = (vmPhysicianSearchRowImageUrlGet) != (null);
                if ((dirtyFlags & 0x7000L) != 0) {
                    // 0x800000000 (not null) lets the emptiness check below run.
                    if (vmPhysicianSearchRowImageUrlIsNull) {
                        dirtyFlags |= 0x1000000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000000L;
                    }
                }

                // 0x10000000000 (not null) allows the photo-visible flag to be computed.
                if ((dirtyFlags & 0x7000L) != 0) {
                    if (vmPhysicianSearchRowImageUrlIsNotNull) {
                        dirtyFlags |= 0x10000000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
            }
        }

        boolean vmPhysicianSearchRowNumberOfRatingsIsEmpty1 = false;
        // Evaluated only when the count is non-null. Example: "12" gives true, "" gives false.
        if ((dirtyFlags & 0x10000L) != 0) {
            // read !vmPhysicianSearchRow.numberOfRatings.get().isEmpty()
            vmPhysicianSearchRowNumberOfRatingsIsEmpty1 = !(vmPhysicianSearchRowNumberOfRatingsGet != null ? vmPhysicianSearchRowNumberOfRatingsGet.isEmpty() : false);
        }
        boolean vmPhysicianSearchRowAddressIsEmpty1 = false;
        // Evaluated only for a non-null address, so isEmpty is never called on null.
        if ((dirtyFlags & 0x1000000L) != 0) {
            // read !vmPhysicianSearchRow.address.get().isEmpty()
            vmPhysicianSearchRowAddressIsEmpty1 = !(vmPhysicianSearchRowAddressGet != null ? vmPhysicianSearchRowAddressGet.isEmpty() : false);
        }
        boolean vmPhysicianSearchRowIsEnhancedProfileGet = false;
        // The enhanced flag is read and registered only for a non-sponsored row, since a sponsored
        // row counts as enhanced anyway.
        if ((dirtyFlags & 0x8000000L) != 0) {
            ObservableBoolean vmPhysicianSearchRowIsEnhancedProfile = null;
            if (vmPhysicianSearchRow != null) {
                // read vmPhysicianSearchRow.isEnhancedProfile
                vmPhysicianSearchRowIsEnhancedProfile = vmPhysicianSearchRow.isEnhancedProfile;
            }
            updateRegistration(2, vmPhysicianSearchRowIsEnhancedProfile);

            if (vmPhysicianSearchRowIsEnhancedProfile != null) {
                // read vmPhysicianSearchRow.isEnhancedProfile.get()
                vmPhysicianSearchRowIsEnhancedProfileGet = vmPhysicianSearchRowIsEnhancedProfile.get();
            }
        }
        boolean vmPhysicianSearchRowExperienceAndDistanceLineIsEmpty1 = false;
        // Evaluated only for a non-null experience line.
        if ((dirtyFlags & 0x400000000L) != 0) {
            // read !vmPhysicianSearchRow.experienceAndDistanceLine.get().isEmpty()
            vmPhysicianSearchRowExperienceAndDistanceLineIsEmpty1 = !(vmPhysicianSearchRowExperienceAndDistanceLineGet != null ? vmPhysicianSearchRowExperienceAndDistanceLineGet.isEmpty() : false);
        }
        boolean vmPhysicianSearchRowImageUrlIsEmpty = false;
        boolean vmPhysicianSearchRowImageUrlIsEmpty1 = false;
        // Either not-null bit lets the URL's emptiness be read.
        if ((dirtyFlags & 0x10800000000L) != 0) {
            if (vmPhysicianSearchRowImageUrlGet != null) {
                // read vmPhysicianSearchRow.imageUrl.get().isEmpty()
                vmPhysicianSearchRowImageUrlIsEmpty = vmPhysicianSearchRowImageUrlGet.isEmpty();
            }
            // Only the not-null branch turns emptiness into the photo-visible flag. Example: ""
            // gives false, and a non-empty URL gives true.
            if ((dirtyFlags & 0x10000000000L) != 0) {
                // read !vmPhysicianSearchRow.imageUrl.get().isEmpty()
                vmPhysicianSearchRowImageUrlIsEmpty1 = !vmPhysicianSearchRowImageUrlIsEmpty;
            }
        }
        boolean vmPhysicianSearchRowSpecialtyIsEmpty1 = false;
        // Evaluated only for a non-null specialty.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            // read !vmPhysicianSearchRow.specialty.get().isEmpty()
            vmPhysicianSearchRowSpecialtyIsEmpty1 = !(vmPhysicianSearchRowSpecialtyGet != null ? vmPhysicianSearchRowSpecialtyGet.isEmpty() : false);
        }
        int vmPhysicianSearchRowRatingsNumberVISIBLEVISIBLEGONE = 0;
        // A null count forces false, so GONE. Example: null gives GONE, "" gives GONE, "3" gives
        // VISIBLE.
        if ((dirtyFlags & 0x6080L) != 0) {
            if (!vmPhysicianSearchRowNumberOfRatingsIsNotNull) {
                vmPhysicianSearchRowNumberOfRatingsIsEmpty1 = false;
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                dirtyFlags |= vmPhysicianSearchRowNumberOfRatingsIsEmpty1 ? 0x100000L : 0x80000L;
            }

            // read (numberOfRatings != null && !numberOfRatings.isEmpty()) ? View.VISIBLE : View.GONE
            vmPhysicianSearchRowRatingsNumberVISIBLEVISIBLEGONE = ((vmPhysicianSearchRowNumberOfRatingsIsEmpty1) ? (View.VISIBLE) : (View.GONE));
        }
        // A null address forces false, so the address view is GONE.
        int vmPhysicianSearchRowAddressVISIBLEVISIBLEGONE = 0;
        if ((dirtyFlags & 0x6400L) != 0) {
            if (!vmPhysicianSearchRowAddressIsNotNull) {
                vmPhysicianSearchRowAddressIsEmpty1 = false;
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                dirtyFlags |= vmPhysicianSearchRowAddressIsEmpty1 ? 0x40000000L : 0x20000000L;
            }

            // read (address != null && !address.isEmpty()) ? View.VISIBLE : View.GONE
            vmPhysicianSearchRowAddressVISIBLEVISIBLEGONE = ((vmPhysicianSearchRowAddressIsEmpty1) ? (View.VISIBLE) : (View.GONE));
        }
        int vmPhysicianSearchRowSponsorshipValueVISIBLEVISIBLEGONE = 0;
        // Combines sponsored and enhanced into one flag, which drives both the sponsorship label
        // and the phone button.
        if ((dirtyFlags & 0x6205L) != 0) {
            // sponsored profiles count as enhanced
            if (vmPhysicianSearchRowIsSponsoredProfileGet) {
                vmPhysicianSearchRowIsEnhancedProfileGet = true;
            }
            if ((dirtyFlags & 0x6205L) != 0) {
                // The bit set here (0x400000000000) is what makes the phone number be read again
                // below.
                dirtyFlags |= vmPhysicianSearchRowIsEnhancedProfileGet ? 0x400000000000L : 0x200000000000L;
            }
            // The label's visibility leaves out phone number changes; 0x6005 has no 0x200 bit.
            if ((dirtyFlags & 0x6005L) != 0) {
                boolean androidxDatabindingViewDataBindingSafeUnboxVmPhysicianSearchRowIsEnhancedProfile = ViewDataBinding.safeUnbox(vmPhysicianSearchRowIsEnhancedProfileGet);
                if ((dirtyFlags & 0x6005L) != 0) {
                    dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxVmPhysicianSearchRowIsEnhancedProfile ? 0x100000000000L : 0x80000000000L;
                }

                // read (isSponsored || isEnhanced) ? View.VISIBLE : View.GONE
                vmPhysicianSearchRowSponsorshipValueVISIBLEVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmPhysicianSearchRowIsEnhancedProfile) ? (View.VISIBLE) : (View.GONE));
            }
        }
        else {
            // When the combined flag's inputs are not dirty, it stays false so the phone re-read
            // below is skipped.
            vmPhysicianSearchRowIsEnhancedProfileGet = false;
        }
        int vmPhysicianSearchRowExperienceAndDistanceVISIBLEVISIBLEGONE = 0;
        // A null experience line forces false, so the text view is GONE.
        if ((dirtyFlags & 0x6020L) != 0) {
            if (!vmPhysicianSearchRowExperienceAndDistanceLineIsNotNull) {
                vmPhysicianSearchRowExperienceAndDistanceLineIsEmpty1 = false;
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                dirtyFlags |= vmPhysicianSearchRowExperienceAndDistanceLineIsEmpty1 ? 0x4000000000000L : 0x2000000000000L;
            }

            // read (experienceAndDistanceLine != null && !experienceAndDistanceLine.isEmpty()) ? View.VISIBLE : View.GONE
            vmPhysicianSearchRowExperienceAndDistanceVISIBLEVISIBLEGONE = ((vmPhysicianSearchRowExperienceAndDistanceLineIsEmpty1) ? (View.VISIBLE) : (View.GONE));
        }
        int vmPhysicianSearchRowDoctorinitialsVISIBLEVISIBLEGONE = 0;
        int vmPhysicianSearchRowImageVISIBLEVISIBLEGONE = 0;
        // Photo and initials are exclusive. Example: a null URL shows the initials, "" shows the
        // initials, and a non-empty URL shows the photo with the initials GONE.
        if ((dirtyFlags & 0x7000L) != 0) {
            // initials are shown when there is no image
            if (vmPhysicianSearchRowImageUrlIsNull) {
                // A null URL counts as empty, so the initials show.
                vmPhysicianSearchRowImageUrlIsEmpty = true;
            }
            // A null URL never makes the photo visible.
            if (!vmPhysicianSearchRowImageUrlIsNotNull) {
                vmPhysicianSearchRowImageUrlIsEmpty1 = false;
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                dirtyFlags |= vmPhysicianSearchRowImageUrlIsEmpty ? 0x1000000000000L : 0x800000000000L;
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                dirtyFlags |= vmPhysicianSearchRowImageUrlIsEmpty1 ? 0x4000000L : 0x2000000L;
            }

            vmPhysicianSearchRowDoctorinitialsVISIBLEVISIBLEGONE = ((vmPhysicianSearchRowImageUrlIsEmpty) ? (View.VISIBLE) : (View.GONE));
            vmPhysicianSearchRowImageVISIBLEVISIBLEGONE = ((vmPhysicianSearchRowImageUrlIsEmpty1) ? (View.VISIBLE) : (View.GONE));
        }
        int vmPhysicianSearchRowSpecialtyVISIBLEVISIBLEGONE = 0;
        // A null specialty forces false, so the specialty view is GONE.
        if ((dirtyFlags & 0x6800L) != 0) {
            if (!vmPhysicianSearchRowSpecialtyIsNotNull) {
                vmPhysicianSearchRowSpecialtyIsEmpty1 = false;
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                dirtyFlags |= vmPhysicianSearchRowSpecialtyIsEmpty1 ? 0x400000L : 0x200000L;
            }

            // read (specialty != null && !specialty.isEmpty()) ? View.VISIBLE : View.GONE
            vmPhysicianSearchRowSpecialtyVISIBLEVISIBLEGONE = ((vmPhysicianSearchRowSpecialtyIsEmpty1) ? (View.VISIBLE) : (View.GONE));
        }
        boolean vmPhysicianSearchRowPhoneNumberIsEmpty1 = false;
        // The phone block above runs only when 0x200, the view model or a full rebind is dirty. A
        // change to only the sponsored or enhanced flag still needs the number, so it is read and
        // registered again here.
        if ((dirtyFlags & 0x400000000000L) != 0) {
            if (vmPhysicianSearchRow != null) {
                // read vmPhysicianSearchRow.phoneNumber
                vmPhysicianSearchRowPhoneNumber = vmPhysicianSearchRow.phoneNumber;
            }
            updateRegistration(9, vmPhysicianSearchRowPhoneNumber);

            if (vmPhysicianSearchRowPhoneNumber != null) {
                // read vmPhysicianSearchRow.phoneNumber.get()
                vmPhysicianSearchRowPhoneNumberGet = vmPhysicianSearchRowPhoneNumber.get();
            }
            // read !vmPhysicianSearchRow.phoneNumber.get().isEmpty()
            vmPhysicianSearchRowPhoneNumberIsEmpty1 = !(vmPhysicianSearchRowPhoneNumberGet != null ? vmPhysicianSearchRowPhoneNumberGet.isEmpty() : false);
        }
        int vmPhysicianSearchRowPhoneButtonVISIBLEVISIBLEGONE = 0;
        // The phone button is visible only when the row is sponsored or enhanced and the number is
        // not an empty string.
        if ((dirtyFlags & 0x6205L) != 0) {
            // A row that is neither sponsored nor enhanced hides the button, whatever the number
            // is.
            if (!vmPhysicianSearchRowIsEnhancedProfileGet) {
                vmPhysicianSearchRowPhoneNumberIsEmpty1 = false;
            }
            if ((dirtyFlags & 0x6205L) != 0) {
                dirtyFlags |= vmPhysicianSearchRowPhoneNumberIsEmpty1 ? 0x40000000000L : 0x20000000000L;
            }

            // read ((isSponsored || isEnhanced) && !phoneNumber.isEmpty()) ? View.VISIBLE : View.GONE
            vmPhysicianSearchRowPhoneButtonVISIBLEVISIBLEGONE = ((vmPhysicianSearchRowPhoneNumberIsEmpty1) ? (View.VISIBLE) : (View.GONE));
        }

            // View updates: each one is applied only when its mask hit, so unchanged views are
            // left alone.
            if ((dirtyFlags & 0x6010L) != 0) {
                this.acceptingNewPatients.setVisibility(vmPhysicianSearchRowIsAcceptingNewPatientsVISIBLEGONE);
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                // The text goes through the binding adapter rather than a direct setText.
                TextViewBindingAdapter.setText(this.lhdPhysicianSearchListAddress, vmPhysicianSearchRowAddressGet);
                this.lhdPhysicianSearchListAddress.setVisibility(vmPhysicianSearchRowAddressVISIBLEVISIBLEGONE);
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                TextViewBindingAdapter.setText(this.lhdPhysicianSearchListName, vmPhysicianSearchRowDoctorTitleGet);
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                // The URL is handed to the view model's static loader even when it is null or
                // empty. In those cases the photo view is set to GONE on the next line.
                com.welrafen.wbmddirectory.view_model.PhysicianSearchListRowViewModel.loadImage(this.lhdPhysicianSearchListPhoto, vmPhysicianSearchRowImageUrlGet);
                this.lhdPhysicianSearchListPhoto.setVisibility(vmPhysicianSearchRowImageVISIBLEVISIBLEGONE);
                this.mboundView2.setVisibility(vmPhysicianSearchRowDoctorinitialsVISIBLEVISIBLEGONE);
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                // Rating values are applied through the library's RatingBar adapter.
                RatingBarBindingAdapter.setRating(this.lhdPhysicianSearchListRatingBar, vmPhysicianSearchRowRatingGet);
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                TextViewBindingAdapter.setText(this.lhdPhysicianSearchListRatingsNumber, vmPhysicianSearchRowNumberOfRatingsGet);
                this.lhdPhysicianSearchListRatingsNumber.setVisibility(vmPhysicianSearchRowRatingsNumberVISIBLEVISIBLEGONE);
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                TextViewBindingAdapter.setText(this.lhdPhysicianSearchListSpecialty, vmPhysicianSearchRowSpecialtyGet);
                this.lhdPhysicianSearchListSpecialty.setVisibility(vmPhysicianSearchRowSpecialtyVISIBLEVISIBLEGONE);
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                this.lhdPhysicianSearchListYearsExperience.setVisibility(vmPhysicianSearchRowExperienceAndDistanceVISIBLEVISIBLEGONE);
                TextViewBindingAdapter.setText(this.lhdPhysicianSearchListYearsExperience, vmPhysicianSearchRowExperienceAndDistanceLineGet);
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                TextViewBindingAdapter.setText(this.lhdPhysicianSearchSponsoredResult, vmPhysicianSearchRowSponsorshipValueGet);
            }
            if ((dirtyFlags & 0x6005L) != 0) {
                this.lhdPhysicianSearchSponsoredResult.setVisibility(vmPhysicianSearchRowSponsorshipValueVISIBLEVISIBLEGONE);
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView2, vmPhysicianSearchRowDoctorInitialsGet);
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                // Attached only on a full rebind, because mCallback1 never changes and resolves
                // the view model at click time.
                this.phoneButton.setOnClickListener(mCallback1);
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                // The number is also the button label.
                TextViewBindingAdapter.setText(this.phoneButton, vmPhysicianSearchRowPhoneNumberGet);
            }
            if ((dirtyFlags & 0x6205L) != 0) {
                // Applied under 0x6205, so a change to the phone number, sponsored flag or
                // enhanced flag updates the button's visibility.
                this.phoneButton.setVisibility(vmPhysicianSearchRowPhoneButtonVISIBLEVISIBLEGONE);
            }
            if ((dirtyFlags & 0x6000L) != 0) {
                // A null listener from setValue leaves the appointment button with no click
                // handler when there is no view model.
                this.requestAppointmentButton.setOnClickListener(vmPhysicianSearchRowOnRequestAppointmentListener);
                this.requestAppointmentButton.setVisibility(vmPhysicianSearchRowShowAppointmentButtonVISIBLEGONE);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vmPhysicianSearchRow
        com.welrafen.wbmddirectory.view_model.PhysicianSearchListRowViewModel vmPhysicianSearchRow = mVmPhysicianSearchRow;
        // vmPhysicianSearchRow != null
        boolean vmPhysicianSearchRowJavaLangObjectNull = false;
        // vmPhysicianSearchRow != null
        vmPhysicianSearchRowJavaLangObjectNull = (vmPhysicianSearchRow) != (null);
        // vmPhysicianSearchRow.phoneNumber
        androidx.databinding.ObservableField<java.lang.String> vmPhysicianSearchRowPhoneNumber = null;
        // vmPhysicianSearchRow.phoneNumber != null
        boolean vmPhysicianSearchRowPhoneNumberJavaLangObjectNull = false;
        // vmPhysicianSearchRow.phoneNumber.get()
        java.lang.String vmPhysicianSearchRowPhoneNumberGet1 = null;



        // The source id is not checked, because mCallback1 (id 1) is the only callback this
        // binding creates. A null view model makes the click do nothing.
        if (vmPhysicianSearchRowJavaLangObjectNull) {



            // The phone observable is read fresh at click time, not taken from the last bind.
            vmPhysicianSearchRowPhoneNumber = vmPhysicianSearchRow.phoneNumber;

            vmPhysicianSearchRowPhoneNumberJavaLangObjectNull = (vmPhysicianSearchRowPhoneNumber) != (null);
            // Only a missing observable stops the call. The string from get() is passed on as is.
            if (vmPhysicianSearchRowPhoneNumberJavaLangObjectNull) {


                vmPhysicianSearchRowPhoneNumberGet1 = vmPhysicianSearchRowPhoneNumber.get();

                // Passes the clicked view along with the number to the view model's dialer method.
                vmPhysicianSearchRow.callDialerIntent(callbackArg_0, vmPhysicianSearchRowPhoneNumberGet1);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model that clicks are forwarded to. It is re-pointed on each bind rather than
         * creating a new listener.
         */
        private com.welrafen.wbmddirectory.view_model.PhysicianSearchListRowViewModel value;
        /**
         * Returns itself only for a non-null model. The null return is what leaves the appointment
         * button without a listener.
         */
        public OnClickListenerImpl setValue(com.welrafen.wbmddirectory.view_model.PhysicianSearchListRowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Assumes setValue got a non-null model, which holds because only non-null results are
            // attached as listeners.
            this.value.onRequestAppointment(arg0); 
        }
    }

}
