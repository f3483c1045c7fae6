/*
 * Binds a PharmacyDetailsViewModel to the pharmacy details layout: the model's name, address and
 * phone number fill three text views, and its open-24-hours and clinic-on-site flags show or hide
 * two row layouts. Setting the model, or a change in any of its five observed fields, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock, re-reads only the values whose bits are set, re-registers observers on the current
 * fields and writes only the affected views. A tap on the phone number goes through mCallback1 to
 * _internalCallbackOnClick, which hands the current number to the model's dialer call.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrafen.wbmddirectory.BR;
import com.welrafen.wbmddirectory.R;

@SuppressWarnings({"onflicting-annotations","unused","vis"})
public class FragmentLhdirectoryPharmacyDetailsBindingImpl extends FragmentLhdirectoryPharmacyDetailsBinding implements com.welrafen.wbmddirectory.generated.callback.OnClickListener.Listener {

    // Null because the layout includes no other layouts.
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    // Tells mapBindings which slot each id-only view fills: the ad frame goes to 6 and the save
    // overlay to 7, which the private constructor then casts and passes to the superclass.
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ad_content_frame, 6);
        sViewsWithIds.put(R.id.ol_save_overlay, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Created once in the constructor with source id 1. It is attached to the phone number view
    // only in a pass where the full-invalidate bit 0x40 is set.
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // mapBindings walks the root view tree into an array of 8 slots (indices 0 to 7) and passes it
    // to the private constructor.
    public FragmentLhdirectoryPharmacyDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLhdirectoryPharmacyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching slots 0 to 4 in onFieldChange and
        // the registration calls in executeBindings. Each cast array index must line up with the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[6]
            , (com.welrafen.wbmdcommons.customviews.TextOverlayLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pharmacyDetailsClinicOnsiteLayout.setTag(null);
        this.pharmacyDetailsOpen24HoursLayout.setTag(null);
        this.pharmacyDetailsPharmacyAddress.setTag(null);
        this.pharmacyDetailsPharmacyName.setTag(null);
        this.pharmacyDetailsPhoneNumber.setTag(null);
        // Stores this binding on the root view, so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.welrafen.wbmddirectory.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings pass fill every view and attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 falls inside every section mask (0x61, 0x62, 0x64, 0x68, 0x70) and
                // alone triggers the listener assignment. Assigning it therefore forces a complete
                // rebind even though the other bits are cleared.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any dirty bit is set, meaning a rebind has been requested but
        // executeBindings has not yet run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.pharmacyViewModel is accepted. Any other id returns false and changes nothing,
        // and a value of the wrong type under that id fails the cast.
        boolean variableSet = true;
        if (BR.pharmacyViewModel == variableId) {
            setPharmacyViewModel((com.welrafen.wbmddirectory.view_model.PharmacyDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPharmacyViewModel(@Nullable com.welrafen.wbmddirectory.view_model.PharmacyDetailsViewModel PharmacyViewModel) {
        // Bit 0x20 is part of all five section masks, so a new model makes every field be re-read
        // and re-registered. It leaves out 0x40, so the click listener is not reassigned.
        this.mPharmacyViewModel = PharmacyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.pharmacyViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registration calls in executeBindings: 0 name, 1 healthClinicOnSite, 2
        // phoneNumber, 3 address, 4 open24Hours. It returns true only when a dirty bit was set;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangePharmacyViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePharmacyViewModelHealthClinicOnSite((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePharmacyViewModelPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePharmacyViewModelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePharmacyViewModelOpen24Hours((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // Only a BR._all notification marks the name bit 0x1; any other field id is ignored and
    // reports false. The three ObservableField and ObservableBoolean handlers below follow the
    // same rule with bits 0x4, 0x8 and 0x10.
    private boolean onChangePharmacyViewModelName(androidx.databinding.ObservableField<java.lang.String> PharmacyViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // The LiveData observed in slot 1 uses the same BR._all rule and sets bit 0x2.
    private boolean onChangePharmacyViewModelHealthClinicOnSite(androidx.lifecycle.LiveData<java.lang.Boolean> PharmacyViewModelHealthClinicOnSite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePharmacyViewModelPhoneNumber(androidx.databinding.ObservableField<java.lang.String> PharmacyViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePharmacyViewModelAddress(androidx.databinding.ObservableField<java.lang.String> PharmacyViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePharmacyViewModelOpen24Hours(androidx.databinding.ObservableBoolean PharmacyViewModelOpen24Hours, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the flags and clears them under the lock. A change that arrives during this
        // pass sets fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pharmacyViewModelHealthClinicOnSiteViewVISIBLEViewGONE = 0;
        java.lang.String pharmacyViewModelNameGet = null;
        com.welrafen.wbmddirectory.view_model.PharmacyDetailsViewModel pharmacyViewModel = mPharmacyViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> pharmacyViewModelHealthClinicOnSite = null;
        androidx.databinding.ObservableField<java.lang.String> pharmacyViewModelName = null;
        androidx.databinding.ObservableBoolean pharmacyViewModelOpen24Hours = null;
        int pharmacyViewModelOpen24HoursViewVISIBLEViewGONE = 0;
        java.lang.String pharmacyViewModelPhoneNumberGet = null;
        java.lang.String pharmacyViewModelAddressGet = null;
        androidx.databinding.ObservableField<java.lang.String> pharmacyViewModelPhoneNumber = null;
        androidx.databinding.ObservableField<java.lang.String> pharmacyViewModelAddress = null;
        boolean pharmacyViewModelHealthClinicOnSiteGetValue = false;
        boolean pharmacyViewModelOpen24HoursGet = false;
        java.lang.Boolean pharmacyViewModelHealthClinicOnSiteValue = null;

        // 0x7f covers bits 0 to 6, that is the five fields, the model and full invalidation. Bits
        // 7 to 10 are only ever set within this pass.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines the name bit, the model bit and the full-invalidate bit. For example,
            // a name change alone sets 0x1, and 0x1 & 0x61 is nonzero, so only this section and
            // the name write below run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (pharmacyViewModel != null) {
                        // read pharmacyViewModel.name
                        pharmacyViewModelName = pharmacyViewModel.name;
                    }
                    // With no model, the field is null, which clears any observer in slot 0, and
                    // the name text is later set to null.
                    updateRegistration(0, pharmacyViewModelName);


                    if (pharmacyViewModelName != null) {
                        // read pharmacyViewModel.name.get()
                        pharmacyViewModelNameGet = pharmacyViewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    // read pharmacyViewModel.healthClinicOnSite
                    pharmacyViewModelHealthClinicOnSite = ((pharmacyViewModel != null) ? pharmacyViewModel.getHealthClinicOnSite() : null);

                    updateLiveDataRegistration(1, pharmacyViewModelHealthClinicOnSite);


                    // read pharmacyViewModel.healthClinicOnSite.getValue()
                    pharmacyViewModelHealthClinicOnSiteValue = (pharmacyViewModelHealthClinicOnSite != null) ? pharmacyViewModelHealthClinicOnSite.getValue() : null;


                    // safeUnbox turns a null Boolean into false, so the clinic row is hidden when
                    // there is no model, no LiveData or no value yet.
                    pharmacyViewModelHealthClinicOnSiteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(pharmacyViewModelHealthClinicOnSiteValue);
                // Records the chosen branch in the local dirtyFlags copy only, as 0x400 for true
                // and 0x200 for false; mDirtyFlags is not touched.
                if((dirtyFlags & 0x62L) != 0) {
                    if(pharmacyViewModelHealthClinicOnSiteGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    // read pharmacyViewModel.healthClinicOnSite.getValue() ? View.VISIBLE : View.GONE
                    pharmacyViewModelHealthClinicOnSiteViewVISIBLEViewGONE = ((pharmacyViewModelHealthClinicOnSiteGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // 0x64 combines the phone number bit with the model and full-invalidate bits. The same
            // slot-registration and null handling as for the name applies.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (pharmacyViewModel != null) {
                        // read pharmacyViewModel.phoneNumber
                        pharmacyViewModelPhoneNumber = pharmacyViewModel.phoneNumber;
                    }
                    updateRegistration(2, pharmacyViewModelPhoneNumber);


                    if (pharmacyViewModelPhoneNumber != null) {
                        // read pharmacyViewModel.phoneNumber.get()
                        pharmacyViewModelPhoneNumberGet = pharmacyViewModelPhoneNumber.get();
                    }
            }
            // 0x68 combines the address bit with the model and full-invalidate bits. The address
            // text becomes null when the model or field is missing.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (pharmacyViewModel != null) {
                        // read pharmacyViewModel.address
                        pharmacyViewModelAddress = pharmacyViewModel.address;
                    }
                    updateRegistration(3, pharmacyViewModelAddress);


                    if (pharmacyViewModelAddress != null) {
                        // read pharmacyViewModel.address.get()
                        pharmacyViewModelAddressGet = pharmacyViewModelAddress.get();
                    }
            }
            // 0x70 combines the open24Hours bit with the model and full-invalidate bits. The
            // boolean stays false without a model, so the row ends up GONE.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (pharmacyViewModel != null) {
                        // read pharmacyViewModel.open24Hours
                        pharmacyViewModelOpen24Hours = pharmacyViewModel.open24Hours;
                    }
                    updateRegistration(4, pharmacyViewModelOpen24Hours);


                    if (pharmacyViewModelOpen24Hours != null) {
                        // read pharmacyViewModel.open24Hours.get()
                        pharmacyViewModelOpen24HoursGet = pharmacyViewModelOpen24Hours.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(pharmacyViewModelOpen24HoursGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x70L) != 0) {
                    // read pharmacyViewModel.open24Hours.get() ? View.VISIBLE : View.GONE
                    pharmacyViewModelOpen24HoursViewVISIBLEViewGONE = ((pharmacyViewModelOpen24HoursGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // The write phase touches a view only if its section ran above. Each view gets the value
        // computed there: text views get null and rows get GONE when data is absent.
        if ((dirtyFlags & 0x62L) != 0) {

            this.pharmacyDetailsClinicOnsiteLayout.setVisibility(pharmacyViewModelHealthClinicOnSiteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.pharmacyDetailsOpen24HoursLayout.setVisibility(pharmacyViewModelOpen24HoursViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pharmacyDetailsPharmacyAddress, pharmacyViewModelAddressGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pharmacyDetailsPharmacyName, pharmacyViewModelNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pharmacyDetailsPhoneNumber, pharmacyViewModelPhoneNumberGet);
        }
        // Attached only on full invalidation. The listener reads mPharmacyViewModel at click time,
        // so it does not need reattaching when the model changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.pharmacyDetailsPhoneNumber.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pharmacyViewModel.phoneNumber
        androidx.databinding.ObservableField<java.lang.String> pharmacyViewModelPhoneNumber = null;
        // pharmacyViewModel != null
        boolean pharmacyViewModelJavaLangObjectNull = false;
        // pharmacyViewModel
        com.welrafen.wbmddirectory.view_model.PharmacyDetailsViewModel pharmacyViewModel = mPharmacyViewModel;



        // The field is read once into a local. The dialer is called only when the model and its
        // phoneNumber field are non-null; the number string itself may be null and is passed as
        // is.
        pharmacyViewModelJavaLangObjectNull = (pharmacyViewModel) != (null);
        if (pharmacyViewModelJavaLangObjectNull) {
            // read pharmacyViewModel.phoneNumber
            pharmacyViewModelPhoneNumber = pharmacyViewModel.phoneNumber;

            if (pharmacyViewModelPhoneNumber != null) {
                pharmacyViewModel.callDialerIntent(callbackArg_0, pharmacyViewModelPhoneNumber.get());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pharmacyViewModel.name
        flag 1 (0x2L): pharmacyViewModel.healthClinicOnSite
        flag 2 (0x4L): pharmacyViewModel.phoneNumber
        flag 3 (0x8L): pharmacyViewModel.address
        flag 4 (0x10L): pharmacyViewModel.open24Hours
        flag 5 (0x20L): pharmacyViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): pharmacyViewModel.open24Hours.get() ? View.VISIBLE : View.GONE (false)
        flag 8 (0x100L): pharmacyViewModel.open24Hours.get() ? View.VISIBLE : View.GONE (true)
        flag 9 (0x200L): pharmacyViewModel.healthClinicOnSite.getValue() ? View.VISIBLE : View.GONE (false)
        flag 10 (0x400L): pharmacyViewModel.healthClinicOnSite.getValue() ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
