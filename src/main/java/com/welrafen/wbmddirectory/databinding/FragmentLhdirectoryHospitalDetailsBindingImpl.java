/*
 * Binds a hospital details screen's views to a HospitalViewModel variable, so that their text and
 * visibility follow the model's observable fields. Setting the model, or a change in one of its
 * fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the instance lock. It re-reads only the fields whose own bit, the model bit
 * 0x100 or the full-invalidate bit 0x400 is set, re-registers listeners on them, and writes text
 * and visibility into the views. Clicks on the phone number and website views go through two
 * generated listeners to _internalCallbackOnClick, which reads the current phone or URL from the
 * model and passes it to the model's dialer or web view method.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.View;

import com.welrafen.wbmddirectory.BR;
import com.welrafen.wbmddirectory.R;

/**
 * Implements the generated click-listener interface so that both click callbacks arrive in
 * _internalCallbackOnClick; the source id given to each listener tells them apart.
 */
public class FragmentLhdirectoryHospitalDetailsBindingImpl extends FragmentLhdirectoryHospitalDetailsBinding implements com.welrafen.wbmddirectory.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so this stays null and mapBindings receives no include information.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 12 to 25 are found by id; slots 0 to 11
     * are found through binding tags in the layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index cast in the private constructor; for example,
        // slot 24 becomes the first view handed to the superclass.
        sViewsWithIds.put(R.id.no_results, 12);
        sViewsWithIds.put(R.id.no_results_underline, 13);
        sViewsWithIds.put(R.id.hospital_details_scroll_view, 14);
        sViewsWithIds.put(R.id.hospital_details_main_layout, 15);
        sViewsWithIds.put(R.id.hospital_details_info_segment, 16);
        sViewsWithIds.put(R.id.hospital_details_hospital_overview_row, 17);
        sViewsWithIds.put(R.id.hospital_details_hospital_website_row, 18);
        sViewsWithIds.put(R.id.alphabet_segments, 19);
        sViewsWithIds.put(R.id.ah_segment, 20);
        sViewsWithIds.put(R.id.ip_segment, 21);
        sViewsWithIds.put(R.id.qz_segment, 22);
        sViewsWithIds.put(R.id.hospital_details_sections_list, 23);
        sViewsWithIds.put(R.id.ad_content_frame, 24);
        sViewsWithIds.put(R.id.ol_save_overlay, 25);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Its visibility follows hasHospitalProfile: VISIBLE when true and GONE when false, always the
     * opposite of the no-results view.
     */
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Shown only while the overview string is non-empty; it is hidden when the string is null or
     * empty.
     */
    private final android.widget.TextView mboundView6;
    /**
     * Shown only while the URL string is non-empty, so a missing URL hides it even though the
     * website text is still set.
     */
    private final android.widget.TextView mboundView8;
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * Listener with source id 2, attached to the website text view; mCallback2 has id 1 and is
     * attached to the phone number view.
     */
    private final View.OnClickListener mCallback3;

    public FragmentLhdirectoryHospitalDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Locates 26 views (slots 0 to 25) under root and hands the resulting array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentLhdirectoryHospitalDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable fields this binding tracks, matching local field ids 0
        // to 7 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 8
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.welrafen.wbmddirectory.views.OffSetNestedScrollView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (com.welrafen.wbmdcommons.customviews.TextOverlayLayout) bindings[25]
            , (android.widget.RadioButton) bindings[22]
            );
        // Clears the layout binding tags from the views that were located by tag, now that
        // mapBindings has found them.
        this.hospitalDetailsHospitalAddress.setTag(null);
        this.hospitalDetailsHospitalDescriptionText.setTag(null);
        this.hospitalDetailsHospitalName.setTag(null);
        this.hospitalDetailsHospitalOverviewText.setTag(null);
        this.hospitalDetailsHospitalWebsiteText.setTag(null);
        this.hospitalDetailsNoResultsView.setTag(null);
        this.hospitalDetailsPhoneNumber.setTag(null);
        this.hospitalDetailsSegmentLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.welrafen.wbmddirectory.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 select the case that runs in _internalCallbackOnClick.
        mCallback3 = new com.welrafen.wbmddirectory.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so that the first executeBindings sets all texts and visibilities
        // and attaches the click listeners. Only bit 0x400 attaches them, and only invalidateAll
        // sets that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because every branch mask in executeBindings includes
                // 0x400, so this single bit already forces all eight fields to be re-read and
                // covers any other pending bits.
                mDirtyFlags = 0x400L;
        }
        // Asks the base class for a rebind; the base class decides when executeBindings actually
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including per-field bits from onFieldChange and
            // the model bit from setHospitalViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than the two declared variables, so the caller can tell
        // that the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.hospitalViewModel == variableId) {
            setHospitalViewModel((com.welrafen.wbmddirectory.view_model.HospitalViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.welrafen.wbmddirectory.fragments.LHDirectoryHospitalDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHospitalViewModel(com.welrafen.wbmddirectory.view_model.HospitalViewModel HospitalViewModel) {
        // The field is stored before the dirty bit is set. Bit 0x100 appears in every field mask
        // (0x501 to 0x580), so all eight fields are re-read from the new model, and
        // updateRegistration moves each listener off the old model's fields.
        this.mHospitalViewModel = HospitalViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that its hospitalViewModel property changed, before
        // the rebind is requested.
        notifyPropertyChanged(BR.hospitalViewModel);
        super.requestRebind();
    }
    @Override
    public void setHandler(com.welrafen.wbmddirectory.fragments.LHDirectoryHospitalDetails Handler) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mHandler.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0 address, 1
        // url, 2 overview, 3 description, 4 hasHospitalProfile, 5 name, 6 phone, 7 specialtyCount.
        // Any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHospitalViewModelHospitalAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHospitalViewModelHospitalUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHospitalViewModelHospitalOverview((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHospitalViewModelHospitalDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeHospitalViewModelHasHospitalProfile((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeHospitalViewModelHospitalName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeHospitalViewModelHospitalPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeHospitalViewModelHospitalSpecialtyCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHospitalViewModelHospitalAddress(androidx.databinding.ObservableField<java.lang.String> HospitalViewModelHospitalAddress, int fieldId) {
        // Only a whole-object notification (BR._all), which an ObservableField sends when its
        // value is set, marks the bit. Returning true tells the base class that a rebind is
        // needed; other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Address bit; executeBindings re-reads the address under mask 0x501, which is
                    // this bit plus 0x100 and 0x400.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHospitalViewModelHospitalUrl(androidx.databinding.ObservableField<java.lang.String> HospitalViewModelHospitalUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // URL bit; mask 0x502 re-reads the URL text and the visibility of its
                    // companion view.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHospitalViewModelHospitalOverview(androidx.databinding.ObservableField<java.lang.String> HospitalViewModelHospitalOverview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Overview bit; mask 0x504 re-reads the overview text and the visibility of
                    // its companion view.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHospitalViewModelHospitalDescription(androidx.databinding.ObservableField<java.lang.String> HospitalViewModelHospitalDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Description bit; mask 0x508 re-reads only the description text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHospitalViewModelHasHospitalProfile(androidx.databinding.ObservableBoolean HospitalViewModelHasHospitalProfile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Profile bit; mask 0x510 re-reads the flag that swaps the no-results view
                    // with the detail view.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHospitalViewModelHospitalName(androidx.databinding.ObservableField<java.lang.String> HospitalViewModelHospitalName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Name bit; mask 0x520 re-reads only the hospital name text.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHospitalViewModelHospitalPhone(androidx.databinding.ObservableField<java.lang.String> HospitalViewModelHospitalPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Phone bit; mask 0x540 re-reads the phone text and the phone view's own
                    // visibility.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHospitalViewModelHospitalSpecialtyCount(androidx.databinding.ObservableInt HospitalViewModelHospitalSpecialtyCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Specialty count bit; mask 0x580 re-reads the count that shows or hides the
                    // segment layout.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hospitalViewModelHospitalOverviewGet = null;
        java.lang.String hospitalViewModelHospitalAddressGet = null;
        java.lang.String hospitalViewModelHospitalUrlGet = null;
        boolean hospitalViewModelHospitalUrlGetLengthInt0 = false;
        int hospitalViewModelHospitalUrlGetLengthInt0LengthInt0VISIBLEParentViewGONE = 0;
        boolean hospitalViewModelHospitalOverviewGetLengthInt0 = false;
        int hospitalViewModelHospitalOverviewGetLengthInt0LengthInt0VISIBLEParentViewGONE = 0;
        boolean hospitalViewModelHasHospitalProfileGet = false;
        java.lang.String hospitalViewModelHospitalPhoneGet = null;
        boolean hospitalViewModelHospitalPhoneGetLengthInt0 = false;
        int hospitalViewModelHospitalPhoneGetLengthInt0LengthInt0VISIBLEParentViewGONE = 0;
        java.lang.String hospitalViewModelHospitalDescriptionGet = null;
        // The model is read once. A null model leaves every value at its default (null text,
        // false, 0), so texts are cleared and the detail views are hidden.
        com.welrafen.wbmddirectory.view_model.HospitalViewModel hospitalViewModel = mHospitalViewModel;
        java.lang.String hospitalViewModelHospitalNameGet = null;
        int hospitalViewModelHasHospitalProfileViewGONEParentViewVISIBLE = 0;
        int hospitalViewModelHospitalSpecialtyCountGet = 0;
        boolean hospitalViewModelHospitalSpecialtyCount0 = false;
        int hospitalViewModelHospitalSpecialtyCountInt0ParentViewVISIBLEParentViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> hospitalViewModelHospitalAddress = null;
        androidx.databinding.ObservableField<java.lang.String> hospitalViewModelHospitalUrl = null;
        androidx.databinding.ObservableBoolean hospitalViewModelHasHospitalProfile = null;
        androidx.databinding.ObservableField<java.lang.String> hospitalViewModelHospitalOverview = null;
        androidx.databinding.ObservableField<java.lang.String> hospitalViewModelHospitalPhone = null;
        int hospitalViewModelHasHospitalProfileViewVISIBLEParentViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> hospitalViewModelHospitalDescription = null;
        androidx.databinding.ObservableField<java.lang.String> hospitalViewModelHospitalName = null;
        androidx.databinding.ObservableInt hospitalViewModelHospitalSpecialtyCount = null;

        // 0x5ff combines 0x400 (full invalidate), 0x100 (model) and the eight field bits 0x1 to
        // 0x80; each block below tests 0x400, 0x100 and its own field bit.
        if ((dirtyFlags & 0x5ffL) != 0) {


            if ((dirtyFlags & 0x501L) != 0) {

                    if (hospitalViewModel != null) {
                        // read hospitalViewModel.hospitalAddress
                        hospitalViewModelHospitalAddress = hospitalViewModel.hospitalAddress;
                    }
                    // Re-registers listener id 0 on the current address field, replacing any
                    // registration on a previous model's field; a null field leaves nothing
                    // registered.
                    updateRegistration(0, hospitalViewModelHospitalAddress);


                    if (hospitalViewModelHospitalAddress != null) {
                        // read hospitalViewModel.hospitalAddress.get()
                        hospitalViewModelHospitalAddressGet = hospitalViewModelHospitalAddress.get();
                    }
            }
            if ((dirtyFlags & 0x502L) != 0) {

                    if (hospitalViewModel != null) {
                        // read hospitalViewModel.hospitalUrl
                        hospitalViewModelHospitalUrl = hospitalViewModel.hospitalUrl;
                    }
                    // Listener id 1 follows the URL field, so setting a new URL routes to
                    // onFieldChange case 1.
                    updateRegistration(1, hospitalViewModelHospitalUrl);


                    if (hospitalViewModelHospitalUrl != null) {
                        // read hospitalViewModel.hospitalUrl.get()
                        hospitalViewModelHospitalUrlGet = hospitalViewModelHospitalUrl.get();
                    }


                    // read (((hospitalViewModel.hospitalUrl.get()) != null) ? (hospitalViewModel.hospitalUrl.get().length()) : 0) > 0
                    hospitalViewModelHospitalUrlGetLengthInt0 = androidx.databinding.ViewDataBinding.safeUnbox(((hospitalViewModelHospitalUrlGet != null) ? (hospitalViewModelHospitalUrlGet.length()) : 0)) > 0;
                // Records which branch of the visibility choice was taken in the local copy only:
                // 0x400000 for a non-empty URL, 0x200000 for an empty or null one. Nothing later
                // in this method reads these bits.
                if((dirtyFlags & 0x502L) != 0) {
                    if(hospitalViewModelHospitalUrlGetLengthInt0) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read ((((hospitalViewModel.hospitalUrl.get()) != null) ? (hospitalViewModel.hospitalUrl.get().length()) : 0) > 0) ? View.VISIBLE : View.GONE
                    hospitalViewModelHospitalUrlGetLengthInt0LengthInt0VISIBLEParentViewGONE = ((hospitalViewModelHospitalUrlGetLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x504L) != 0) {

                    if (hospitalViewModel != null) {
                        // read hospitalViewModel.hospitalOverview
                        hospitalViewModelHospitalOverview = hospitalViewModel.hospitalOverview;
                    }
                    // Listener id 2 follows the overview field.
                    updateRegistration(2, hospitalViewModelHospitalOverview);


                    if (hospitalViewModelHospitalOverview != null) {
                        // read hospitalViewModel.hospitalOverview.get()
                        hospitalViewModelHospitalOverviewGet = hospitalViewModelHospitalOverview.get();
                    }


                    // read (((hospitalViewModel.hospitalOverview.get()) != null) ? (hospitalViewModel.hospitalOverview.get().length()) : 0) > 0
                    hospitalViewModelHospitalOverviewGetLengthInt0 = androidx.databinding.ViewDataBinding.safeUnbox(((hospitalViewModelHospitalOverviewGet != null) ? (hospitalViewModelHospitalOverviewGet.length()) : 0)) > 0;
                // 0x4000 records a non-empty overview and 0x2000 an empty one. For example, an
                // overview of "" has length 0, which is not greater than 0, so its companion view
                // becomes GONE.
                if((dirtyFlags & 0x504L) != 0) {
                    if(hospitalViewModelHospitalOverviewGetLengthInt0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read ((((hospitalViewModel.hospitalOverview.get()) != null) ? (hospitalViewModel.hospitalOverview.get().length()) : 0) > 0) ? View.VISIBLE : View.GONE
                    hospitalViewModelHospitalOverviewGetLengthInt0LengthInt0VISIBLEParentViewGONE = ((hospitalViewModelHospitalOverviewGetLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x508L) != 0) {

                    if (hospitalViewModel != null) {
                        // read hospitalViewModel.hospitalDescription
                        hospitalViewModelHospitalDescription = hospitalViewModel.hospitalDescription;
                    }
                    // Listener id 3 follows the description; it drives text only, with no
                    // visibility rule.
                    updateRegistration(3, hospitalViewModelHospitalDescription);


                    if (hospitalViewModelHospitalDescription != null) {
                        // read hospitalViewModel.hospitalDescription.get()
                        hospitalViewModelHospitalDescriptionGet = hospitalViewModelHospitalDescription.get();
                    }
            }
            if ((dirtyFlags & 0x510L) != 0) {

                    if (hospitalViewModel != null) {
                        // read hospitalViewModel.hasHospitalProfile
                        hospitalViewModelHasHospitalProfile = hospitalViewModel.hasHospitalProfile;
                    }
                    // Listener id 4 follows the profile flag.
                    updateRegistration(4, hospitalViewModelHasHospitalProfile);


                    if (hospitalViewModelHasHospitalProfile != null) {
                        // read hospitalViewModel.hasHospitalProfile.get()
                        hospitalViewModelHasHospitalProfileGet = hospitalViewModelHasHospitalProfile.get();
                    }
                // Two ternaries depend on this flag, so two bits record each branch: 0x1000 and
                // 0x10000 when true, 0x800 and 0x8000 when false.
                if((dirtyFlags & 0x510L) != 0) {
                    if(hospitalViewModelHasHospitalProfileGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read (hospitalViewModel.hasHospitalProfile.get()) ? View.GONE : View.VISIBLE
                    hospitalViewModelHasHospitalProfileViewGONEParentViewVISIBLE = ((hospitalViewModelHasHospitalProfileGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read (hospitalViewModel.hasHospitalProfile.get()) ? View.VISIBLE : View.GONE
                    hospitalViewModelHasHospitalProfileViewVISIBLEParentViewGONE = ((hospitalViewModelHasHospitalProfileGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x520L) != 0) {

                    if (hospitalViewModel != null) {
                        // read hospitalViewModel.hospitalName
                        hospitalViewModelHospitalName = hospitalViewModel.hospitalName;
                    }
                    // Listener id 5 follows the hospital name.
                    updateRegistration(5, hospitalViewModelHospitalName);


                    if (hospitalViewModelHospitalName != null) {
                        // read hospitalViewModel.hospitalName.get()
                        hospitalViewModelHospitalNameGet = hospitalViewModelHospitalName.get();
                    }
            }
            if ((dirtyFlags & 0x540L) != 0) {

                    if (hospitalViewModel != null) {
                        // read hospitalViewModel.hospitalPhone
                        hospitalViewModelHospitalPhone = hospitalViewModel.hospitalPhone;
                    }
                    // Listener id 6 follows the phone field.
                    updateRegistration(6, hospitalViewModelHospitalPhone);


                    if (hospitalViewModelHospitalPhone != null) {
                        // read hospitalViewModel.hospitalPhone.get()
                        hospitalViewModelHospitalPhoneGet = hospitalViewModelHospitalPhone.get();
                    }


                    // read (((hospitalViewModel.hospitalPhone.get()) != null) ? (hospitalViewModel.hospitalPhone.get().length()) : 0) > 0
                    hospitalViewModelHospitalPhoneGetLengthInt0 = androidx.databinding.ViewDataBinding.safeUnbox(((hospitalViewModelHospitalPhoneGet != null) ? (hospitalViewModelHospitalPhoneGet.length()) : 0)) > 0;
                // 0x40000 records a non-empty phone and 0x20000 an empty one. A three-character
                // phone string has length 3, so the view is VISIBLE; a null phone counts as length
                // 0, so it is GONE.
                if((dirtyFlags & 0x540L) != 0) {
                    if(hospitalViewModelHospitalPhoneGetLengthInt0) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read ((((hospitalViewModel.hospitalPhone.get()) != null) ? (hospitalViewModel.hospitalPhone.get().length()) : 0) > 0) ? View.VISIBLE : View.GONE
                    hospitalViewModelHospitalPhoneGetLengthInt0LengthInt0VISIBLEParentViewGONE = ((hospitalViewModelHospitalPhoneGetLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x580L) != 0) {

                    if (hospitalViewModel != null) {
                        // read hospitalViewModel.hospitalSpecialtyCount
                        hospitalViewModelHospitalSpecialtyCount = hospitalViewModel.hospitalSpecialtyCount;
                    }
                    // Listener id 7 follows the specialty count.
                    updateRegistration(7, hospitalViewModelHospitalSpecialtyCount);


                    if (hospitalViewModelHospitalSpecialtyCount != null) {
                        // read hospitalViewModel.hospitalSpecialtyCount.get()
                        hospitalViewModelHospitalSpecialtyCountGet = hospitalViewModelHospitalSpecialtyCount.get();
                    }


                    // read (hospitalViewModel.hospitalSpecialtyCount.get()) > 0
                    hospitalViewModelHospitalSpecialtyCount0 = androidx.databinding.ViewDataBinding.safeUnbox(hospitalViewModelHospitalSpecialtyCountGet) > 0;
                // 0x100000 records a count above zero and 0x80000 otherwise. A count of 3 shows
                // the segment layout; a count of 0 or below hides it.
                if((dirtyFlags & 0x580L) != 0) {
                    if(hospitalViewModelHospitalSpecialtyCount0) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read ((hospitalViewModel.hospitalSpecialtyCount.get()) > 0) ? View.VISIBLE : View.GONE
                    hospitalViewModelHospitalSpecialtyCountInt0ParentViewVISIBLEParentViewGONE = ((hospitalViewModelHospitalSpecialtyCount0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written only after all reads, each under the same mask as its read, so a view
        // is touched only when its source could have changed.
        if ((dirtyFlags & 0x501L) != 0) {

            // A null address, including the case of a null model, clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hospitalDetailsHospitalAddress, hospitalViewModelHospitalAddressGet);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hospitalDetailsHospitalDescriptionText, hospitalViewModelHospitalDescriptionGet);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hospitalDetailsHospitalName, hospitalViewModelHospitalNameGet);
        }
        // The overview text and the companion view mboundView6 are updated together; an empty
        // overview hides mboundView6 but leaves the text view's own visibility unchanged.
        if ((dirtyFlags & 0x504L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hospitalDetailsHospitalOverviewText, hospitalViewModelHospitalOverviewGet);
            this.mboundView6.setVisibility(hospitalViewModelHospitalOverviewGetLengthInt0LengthInt0VISIBLEParentViewGONE);
        }
        // The website text is always set; only mboundView8 is hidden when the URL is empty or
        // null.
        if ((dirtyFlags & 0x502L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hospitalDetailsHospitalWebsiteText, hospitalViewModelHospitalUrlGet);
            this.mboundView8.setVisibility(hospitalViewModelHospitalUrlGetLengthInt0LengthInt0VISIBLEParentViewGONE);
        }
        // Only a full invalidation attaches the listeners. They are fixed objects created in the
        // constructor, so attaching them once per invalidateAll is enough.
        if ((dirtyFlags & 0x400L) != 0) {

            this.hospitalDetailsHospitalWebsiteText.setOnClickListener(mCallback3);
            this.hospitalDetailsPhoneNumber.setOnClickListener(mCallback2);
        }
        // The two views toggle in opposite directions: a profile flag of true hides the no-results
        // view and shows mboundView2; false, or a null model, does the reverse.
        if ((dirtyFlags & 0x510L) != 0) {

            this.hospitalDetailsNoResultsView.setVisibility(hospitalViewModelHasHospitalProfileViewGONEParentViewVISIBLE);
            this.mboundView2.setVisibility(hospitalViewModelHasHospitalProfileViewVISIBLEParentViewGONE);
        }
        // Both the text and the visibility of the phone view itself are set here, so an empty or
        // null phone hides the clickable number.
        if ((dirtyFlags & 0x540L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hospitalDetailsPhoneNumber, hospitalViewModelHospitalPhoneGet);
            this.hospitalDetailsPhoneNumber.setVisibility(hospitalViewModelHospitalPhoneGetLengthInt0LengthInt0VISIBLEParentViewGONE);
        }
        // Only the visibility of the segment layout changes here, driven by whether the specialty
        // count is above zero.
        if ((dirtyFlags & 0x580L) != 0) {

            this.hospitalDetailsSegmentLayout.setVisibility(hospitalViewModelHospitalSpecialtyCountInt0ParentViewVISIBLEParentViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 for the phone view, 2
        // for the website view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.welrafen.wbmddirectory.view_model.HospitalViewModel hospitalViewModel = mHospitalViewModel;
                java.lang.String hospitalPhoneGet = null;
                androidx.databinding.ObservableField<java.lang.String> hospitalViewModelHospitalPhone = null;

                boolean hospitalViewModelJavaLangObjectNull = false;
                boolean hospitalViewModelHospitalPhoneJavaLangObjectNull = false;



                // The model and field are read when the click happens, so the action uses the
                // current value rather than the last bound text. If either is null, the click does
                // nothing.
                hospitalViewModelJavaLangObjectNull = (hospitalViewModel) != (null);
                if (hospitalViewModelJavaLangObjectNull) {




                    hospitalViewModelHospitalPhone = hospitalViewModel.hospitalPhone;

                    hospitalViewModelHospitalPhoneJavaLangObjectNull = (hospitalViewModelHospitalPhone) != (null);
                    if (hospitalViewModelHospitalPhoneJavaLangObjectNull) {


                        // Only the field container is null-checked; the string from get() may
                        // itself be null and is passed on as it is.
                        hospitalPhoneGet = hospitalViewModelHospitalPhone.get();

                        // Hands the clicked view and the phone string to the model's dialer
                        // method.
                        hospitalViewModel.callDialerIntent(callbackArg_0, hospitalPhoneGet);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.welrafen.wbmddirectory.view_model.HospitalViewModel hospitalViewModel = mHospitalViewModel;

                java.lang.String hospitalUrlGet = null;
                boolean hospitalViewModelJavaLangObjectNull = false;
                boolean hospitalViewModelHospitalUrlJavaLangObjectNull = false;
                androidx.databinding.ObservableField<java.lang.String> hospitalViewModelHospitalUrl = null;



                // Same guard as the phone case: a null model or null URL field means the click is
                // ignored.
                hospitalViewModelJavaLangObjectNull = (hospitalViewModel) != (null);
                if (hospitalViewModelJavaLangObjectNull) {




                    hospitalViewModelHospitalUrl = hospitalViewModel.hospitalUrl;

                    hospitalViewModelHospitalUrlJavaLangObjectNull = (hospitalViewModelHospitalUrl) != (null);
                    if (hospitalViewModelHospitalUrlJavaLangObjectNull) {


                        // An empty URL string still reaches the model, since only the null model
                        // and the null field are checked.
                        hospitalUrlGet = hospitalViewModelHospitalUrl.get();

                        // Hands the clicked view and the URL string to the model's web view
                        // method.
                        hospitalViewModel.openUrlInWebView(callbackArg_0, hospitalUrlGet);
                    }
                }
                // Source ids other than 1 and 2 match no case and do nothing.
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
