/*
 * Keeps the practice screen's views in step with a PracticeViewModel, using a bitmask of pending
 * changes. setViewModel, invalidateAll and the per-field change handlers only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later snapshots and clears the mask, re-reads
 * only the observables whose group bit is set, re-registers listeners on them, and pushes text and
 * visibility into the views. The eight observable slots (ids 0–7) map one to one onto flag bits
 * 0x1–0x80; 0x100 marks a new view model and 0x200 a full refresh. Taps on the phone and website
 * views come back through _internalCallbackOnClick, which forwards them to the view model.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmddirectory.BR;
import com.welrafen.wbmddirectory.R;

public class FragmentPhysicianPracticeBindingImpl extends FragmentPhysicianPracticeBinding implements com.welrafen.wbmddirectory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View ids with no binding expression are mapped to bindings slots 9–15. Slots 0–8 hold
        // the root and the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.a_pharmacy_detail_scroll_view_content, 9);
        sViewsWithIds.put(R.id.text_fax, 10);
        sViewsWithIds.put(R.id.practice_website_label, 11);
        sViewsWithIds.put(R.id.horizontal_divider_overview, 12);
        sViewsWithIds.put(R.id.practice_content_recycle_view, 13);
        sViewsWithIds.put(R.id.ad_content_frame, 14);
        sViewsWithIds.put(R.id.ol_save_overlay, 15);
    }
    /**
     * Root RelativeLayout taken from bindings slot 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Forwards clicks with source id 2, which _internalCallbackOnClick routes to webIntent;
     * mCallback5 below uses id 1, routed to callPhone.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x200. All
     * reads and writes happen under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentPhysicianPracticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one entry per slot 0–15 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPhysicianPracticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the observable slot count, matching cases 0–7 in onFieldChange and the
        // updateRegistration ids in executeBindings. Each bindings index is cast to the view type
        // the base constructor expects in that position.
        super(bindingComponent, root, 8
            , (com.welrafen.wbmdcommons.customviews.OffSetScrollView) bindings[9]
            , (android.widget.FrameLayout) bindings[14]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.welrafen.wbmdcommons.customviews.TextOverlayLayout) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag on each view taken from slots 0–8, so those tags no longer hold values
        // once the views are mapped.
        this.layoutPracticeFax.setTag(null);
        this.layoutPracticeWebsite.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.practiceAddress.setTag(null);
        this.practiceFax.setTag(null);
        this.practiceName.setTag(null);
        this.practiceOverview.setTag(null);
        this.practicePhone.setTag(null);
        this.practiceWebsite.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.welrafen.wbmddirectory.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.welrafen.wbmddirectory.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed. The 0x200 bit on its own is enough,
                // because every group mask in executeBindings (0x301 through 0x380) and the
                // listener check all include it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is pending, whether it came from a field change, a new
            // view model or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised; any other id returns false so the caller can tell it
        // was not handled. Passing a non-PracticeViewModel for this id throws ClassCastException
        // at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.welrafen.wbmddirectory.view_model.PracticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x100 lies in every field group mask but not in the 0x200 listener check. A new or null
     * model therefore re-reads and re-registers all eight observables but does not re-attach the
     * click listeners.
     */
    public void setViewModel(@Nullable com.welrafen.wbmddirectory.view_model.PracticeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, so the
        // case order here must stay aligned with those ids. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPracticeAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPracticeAddressName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasPracticeWebsite((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPracticeFax((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPracticeOverview((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPracticePhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPracticeWebsite((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelHasPracticeFax((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Like the seven handlers after it, this reacts only to BR._all, which ObservableField and
     * ObservableBoolean report when set is called. Any other fieldId sets no bit and returns
     * false. For example, a new fax value arrives as slot 3, sets 0x8, and the next pass refreshes
     * only the 0x308 group and practiceFax.
     */
    private boolean onChangeViewModelPracticeAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelPracticeAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPracticeAddressName(androidx.databinding.ObservableField<java.lang.String> ViewModelPracticeAddressName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasPracticeWebsite(androidx.databinding.ObservableBoolean ViewModelHasPracticeWebsite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPracticeFax(androidx.databinding.ObservableField<java.lang.String> ViewModelPracticeFax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPracticeOverview(androidx.databinding.ObservableField<java.lang.String> ViewModelPracticeOverview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPracticePhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPracticePhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPracticeWebsite(androidx.databinding.ObservableField<java.lang.String> ViewModelPracticeWebsite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasPracticeFax(androidx.databinding.ObservableBoolean ViewModelHasPracticeFax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask under the lock. A change that arrives while the views
            // are being written sets fresh bits and schedules a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPracticeAddressGet = null;
        java.lang.String viewModelPracticeAddressNameGet = null;
        int viewModelHasPracticeWebsiteViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPracticeFaxGet = null;
        java.lang.String viewModelPracticeOverviewGet = null;
        java.lang.String viewModelPracticePhoneGet = null;
        java.lang.String viewModelPracticeWebsiteGet = null;
        int viewModelHasPracticeFaxViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> _viewModelPracticeAddress = null;
        // Reads mViewModel once, so one pass sees a single model even if setViewModel runs
        // meanwhile.
        com.welrafen.wbmddirectory.view_model.PracticeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean _viewModelHasPracticeWebsite = null;
        androidx.databinding.ObservableField<java.lang.String> _viewModelPracticeFax = null;
        androidx.databinding.ObservableField<java.lang.String> _viewModelPracticeOverview = null;
        androidx.databinding.ObservableField<java.lang.String> _viewModelPracticePhone = null;
        androidx.databinding.ObservableField<java.lang.String> _viewModelPracticeAddressName = null;
        androidx.databinding.ObservableField<java.lang.String> _viewModelPracticeWebsite = null;
        androidx.databinding.ObservableBoolean _viewModelHasPracticeFax = null;

        // 0x3ff covers bits 0–9, which are the eight field bits plus 0x100 and 0x200.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 combines the address bit 0x1 with the new-model bit 0x100 and the full-refresh
            // bit 0x200. Each group below follows the same pattern with its own field bit.
            if ((dirtyFlags & 0x301L) != 0) {

                    // With no view model the observable stays null, so the slot's registration is
                    // dropped and the text is set to null.
                    if (viewModel != null) {
                        // read viewModel.practiceAddress
                        _viewModelPracticeAddress = viewModel.practiceAddress;
                    }
                    // Points slot 0 at the current observable, so later changes to it reach
                    // onFieldChange case 0.
                    updateRegistration(0, _viewModelPracticeAddress);


                    if (_viewModelPracticeAddress != null) {
                        // read viewModel.practiceAddress.get()
                        viewModelPracticeAddressGet = _viewModelPracticeAddress.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.practiceAddressName
                        _viewModelPracticeAddressName = viewModel.practiceAddressName;
                    }
                    // Slot 1 feeds practiceName, even though the observable is
                    // practiceAddressName.
                    updateRegistration(1, _viewModelPracticeAddressName);


                    if (_viewModelPracticeAddressName != null) {
                        // read viewModel.practiceAddressName.get()
                        viewModelPracticeAddressNameGet = _viewModelPracticeAddressName.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    // Defaults to false, so a missing view model or observable hides the website
                    // row.
                    boolean viewModelHasPracticeWebsiteGet = false;

                    if (viewModel != null) {
                        // read viewModel.hasPracticeWebsite
                        _viewModelHasPracticeWebsite = viewModel.hasPracticeWebsite;
                    }
                    updateRegistration(2, _viewModelHasPracticeWebsite);


                    if (_viewModelHasPracticeWebsite != null) {
                        // read viewModel.hasPracticeWebsite.get()
                        viewModelHasPracticeWebsiteGet = _viewModelHasPracticeWebsite.get();
                    }

                    if((dirtyFlags & 0x304L) != 0) {
                        if(viewModelHasPracticeWebsiteGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read viewModel.hasPracticeWebsite.get() ? View.VISIBLE : View.GONE
                    viewModelHasPracticeWebsiteViewVISIBLEViewGONE = ((viewModelHasPracticeWebsiteGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.practiceFax
                        _viewModelPracticeFax = viewModel.practiceFax;
                    }
                    updateRegistration(3, _viewModelPracticeFax);


                    if (_viewModelPracticeFax != null) {
                        // read viewModel.practiceFax.get()
                        viewModelPracticeFaxGet = _viewModelPracticeFax.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.practiceOverview
                        _viewModelPracticeOverview = viewModel.practiceOverview;
                    }
                    updateRegistration(4, _viewModelPracticeOverview);


                    if (_viewModelPracticeOverview != null) {
                        // read viewModel.practiceOverview.get()
                        viewModelPracticeOverviewGet = _viewModelPracticeOverview.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.practicePhone
                        _viewModelPracticePhone = viewModel.practicePhone;
                    }
                    updateRegistration(5, _viewModelPracticePhone);


                    if (_viewModelPracticePhone != null) {
                        // read viewModel.practicePhone.get()
                        viewModelPracticePhoneGet = _viewModelPracticePhone.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.practiceWebsite
                        _viewModelPracticeWebsite = viewModel.practiceWebsite;
                    }
                    updateRegistration(6, _viewModelPracticeWebsite);


                    if (_viewModelPracticeWebsite != null) {
                        // read viewModel.practiceWebsite.get()
                        viewModelPracticeWebsiteGet = _viewModelPracticeWebsite.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    boolean viewModelHasPracticeFaxGet = false;

                    if (viewModel != null) {
                        // read viewModel.hasPracticeFax
                        _viewModelHasPracticeFax = viewModel.hasPracticeFax;
                    }
                    // Slot 7 follows hasPracticeFax; as with the website flag, false or a missing
                    // observable yields View.GONE.
                    updateRegistration(7, _viewModelHasPracticeFax);


                    if (_viewModelHasPracticeFax != null) {
                        // read viewModel.hasPracticeFax.get()
                        viewModelHasPracticeFaxGet = _viewModelHasPracticeFax.get();
                    }

                    if((dirtyFlags & 0x380L) != 0) {
                        if(viewModelHasPracticeFaxGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read viewModel.hasPracticeFax.get() ? View.VISIBLE : View.GONE
                    viewModelHasPracticeFaxViewVISIBLEViewGONE = ((viewModelHasPracticeFaxGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // All values have been read before any view is touched. Each view is written only when its
        // own group bit or bit 0x100 or 0x200 is set.
        if ((dirtyFlags & 0x380L) != 0) {

            // GONE removes the fax row from layout rather than leaving a blank gap.
            this.layoutPracticeFax.setVisibility(viewModelHasPracticeFaxViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.layoutPracticeWebsite.setVisibility(viewModelHasPracticeWebsiteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.practiceAddress, viewModelPracticeAddressGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.practiceFax, viewModelPracticeFaxGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.practiceName, viewModelPracticeAddressNameGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.practiceOverview, viewModelPracticeOverviewGet);
        }
        // Listeners are attached only on a full refresh. They stay in place when the model becomes
        // null, because the click path checks for null itself.
        if ((dirtyFlags & 0x200L) != 0) {

            this.practicePhone.setOnClickListener(mCallback5);
            this.practiceWebsite.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // practicePhone gets its text here and its click listener above, so a change to the
            // phone value alone does not re-attach the listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.practicePhone, viewModelPracticePhoneGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.practiceWebsite, viewModelPracticeWebsiteGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.welrafen.wbmddirectory.view_model.PracticeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // A null view model makes both click cases do nothing instead of failing.
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // Any sourceId other than 1 or 2 falls through and is ignored.
        switch(sourceId) {
            // Id 1 comes from mCallback5, which is attached to practicePhone.
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.callPhone(view)
                    viewModel.callPhone(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mCallback6, which is attached to practiceWebsite.
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.webIntent(view)
                    viewModel.webIntent(callbackArg_0);
                }
                break;
            }
        }
    }
}
