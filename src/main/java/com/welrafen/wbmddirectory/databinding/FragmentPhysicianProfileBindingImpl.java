/*
 * Binds the views of a physician profile screen to a PhysicianProfileViewModel and sends five
 * kinds of click back to it. Construction collects the inflated views into an array, hands most of
 * them to the superclass, creates the click listeners and marks every binding dirty. Each
 * observable the view model exposes is registered under a local slot from 0 to 28. A change
 * reported on a slot sets that slot's bit in mDirtyFlags, and setViewModel and invalidateAll set
 * bits 29 and 30. executeBindings later copies and clears those bits, reads only the observables
 * whose bits are set, derives texts and visibilities from them and writes them to the views.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrafen.wbmddirectory.BR;
import com.welrafen.wbmddirectory.R;

/**
 * Implementing the callback Listener lets the single method _internalCallbackOnClick serve every
 * click listener created in the constructor. The source id that each listener carries tells the
 * clicks apart.
 */
public class FragmentPhysicianProfileBindingImpl extends FragmentPhysicianProfileBinding implements com.welrafen.wbmddirectory.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression go to fixed indices 38 to 51 of the
        // bindings array. Indices 0 to 37 hold the views located by their binding tags. That is
        // why the constructor reads bindings[38] for the progress bar and bindings[41] for the
        // scroll view content. Changing an index here means changing the matching cast in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 38);
        sViewsWithIds.put(R.id.no_results, 39);
        sViewsWithIds.put(R.id.no_results_underline, 40);
        sViewsWithIds.put(R.id.a_pharmacy_detail_scroll_view_content, 41);
        sViewsWithIds.put(R.id.profile_background, 42);
        sViewsWithIds.put(R.id.photo_layout, 43);
        sViewsWithIds.put(R.id.profile_rating_layout, 44);
        sViewsWithIds.put(R.id.basic_photo_layout, 45);
        sViewsWithIds.put(R.id.basic_profile_rating_layout, 46);
        sViewsWithIds.put(R.id.layout_physician_map, 47);
        sViewsWithIds.put(R.id.horizontal_divider_overview, 48);
        sViewsWithIds.put(R.id.physician_detail_recycle_view, 49);
        sViewsWithIds.put(R.id.ad_content_frame, 50);
        sViewsWithIds.put(R.id.ol_save_overlay, 51);
    }
    // views
    @NonNull
    private final com.welrafen.wbmdcommons.customviews.CustomFontTextView overviewHeaderText;
    /**
     * The overview header sits at index 35 and its text at index 36. Neither index is passed to
     * the superclass constructor, so this class keeps them as its own private fields. Both views
     * are shown or hidden together with the overview text.
     */
    @NonNull
    private final android.view.View overviewHeader;
    /**
     * The five click listeners are built once in the constructor and attached in executeBindings
     * only when bit 30 is set. Each listener's source id picks its case in
     * _internalCallbackOnClick; the digit in the field name does not. For example, mCallback6
     * carries id 3, the basicButtonPhone case.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * mapBindings walks the inflated root and fills a 52-slot array, with indices 0 to 51 covering
     * every tagged or id-carrying view. The private constructor then unpacks that array.
     */
    public FragmentPhysicianProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * The value 29 passed to the superclass is the number of local observable slots. It matches
     * ids 0 to 28 used by updateRegistration and onFieldChange, so adding an observable means
     * raising this count and adding a case there. Each cast below must match the view type at that
     * index in the layout, or a ClassCastException is thrown during construction.
     */
    private FragmentPhysicianProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 29
            , (com.welrafen.wbmdcommons.customviews.OffSetScrollView) bindings[41]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.ImageView) bindings[34]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[33]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[45]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[21]
            , (com.welrafen.wbmddirectory.CircularImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[19]
            , (android.widget.RatingBar) bindings[22]
            , (android.widget.LinearLayout) bindings[46]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[23]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[48]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[47]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[40]
            , (android.widget.LinearLayout) bindings[2]
            , (com.welrafen.wbmdcommons.customviews.TextOverlayLayout) bindings[51]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[42]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[10]
            , (com.welrafen.wbmddirectory.CircularImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[8]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[37]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[28]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[27]
            , (android.widget.RatingBar) bindings[11]
            , (android.widget.LinearLayout) bindings[44]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[12]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[9]
            , (android.widget.ProgressBar) bindings[38]
            );
        // Bound views carry binding tags so that mapBindings can find them. Once a view is stored
        // in a field, its tag is set back to null.
        this.affiliatedWithImage.setTag(null);
        this.affiliatedWithText.setTag(null);
        this.basicButtonPhone.setTag(null);
        this.basicButtonsLinearLayout.setTag(null);
        this.basicProfileExperienceYears.setTag(null);
        this.basicProfileImage.setTag(null);
        this.basicProfileImageInitials.setTag(null);
        this.basicProfileLayout.setTag(null);
        this.basicProfileName.setTag(null);
        this.basicProfileRatingBar.setTag(null);
        this.basicProfileRatingsNumber.setTag(null);
        this.basicProfileSpecialty.setTag(null);
        this.bookAppointmentBtn.setTag(null);
        this.buttonPhone.setTag(null);
        this.buttonsLinearLayout.setTag(null);
        this.claimYourProfileLayout.setTag(null);
        this.enhanchedSponsoredProfileLayout.setTag(null);
        this.layoutAcceptingMedicaid.setTag(null);
        this.layoutAcceptingMedicare.setTag(null);
        this.layoutAcceptingNewPatients.setTag(null);
        this.layoutPracticeName.setTag(null);
        // Indices 35 and 36 are assigned here rather than in the superclass. Both fields are set
        // before invalidateAll at the end of the constructor schedules the first executeBindings
        // that uses them.
        this.overviewHeader = (android.view.View) bindings[35];
        this.overviewHeader.setTag(null);
        this.overviewHeaderText = (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[36];
        this.overviewHeaderText.setTag(null);
        this.noResultsView.setTag(null);
        this.otherLocations.setTag(null);
        this.parentLayout.setTag(null);
        this.physicianLayout.setTag(null);
        this.profileExperienceYears.setTag(null);
        this.profileImage.setTag(null);
        this.profileImageInitials.setTag(null);
        this.profileMainLayout.setTag(null);
        this.profileName.setTag(null);
        this.profileOverview.setTag(null);
        this.profilePracticeAddress.setTag(null);
        this.profilePracticeName.setTag(null);
        this.profileRatingBar.setTag(null);
        this.profileRatingsNumber.setTag(null);
        this.profileSpecialty.setTag(null);
        // Tags the root view with this binding, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.welrafen.wbmddirectory.generated.callback.OnClickListener(this, 3);
        // The source ids map to clicks as follows: 1 is the book appointment button, 2 is
        // buttonPhone, 3 is basicButtonPhone, 4 is layoutPracticeName and 5 is otherLocations. The
        // same pairing appears in the setOnClickListener calls in executeBindings and in the cases
        // of _internalCallbackOnClick.
        mCallback4 = new com.welrafen.wbmddirectory.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.welrafen.wbmddirectory.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.welrafen.wbmddirectory.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.welrafen.wbmddirectory.generated.callback.OnClickListener(this, 4);
        // Called last so that every field above, including the listeners, exists before the first
        // rebind binds all expressions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings instead of running it right away. Repeated requests made
        // before the rebind runs are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.welrafen.wbmddirectory.view_model.PhysicianProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welrafen.wbmddirectory.view_model.PhysicianProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 29 is ORed in under the lock, so bits already set by field changes are kept.
            mDirtyFlags |= 0x20000000L;
        }
        // Tells observers of this binding that its viewModel variable changed, then asks for a
        // rebind through the superclass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasYearsOfExperience((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelNoOfOtherLocations((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsAcceptingMedicaid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsPhoneNumberVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelDegree((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHasBioLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsAcceptingMedicare((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelHasRequestAnAppointmentUrl((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelOverview((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelHasPhoto((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelInitials((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelSpecialtiesCsv((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelIsAcceptingNewPatients((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelPhoto((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelIsInlineBookAppointmentVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelRatingsNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelCanRequestAnAppointment((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelHasSponsoredImage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelProfileType((androidx.databinding.ObservableLong) object, fieldId);
            case 19 :
                return onChangeViewModelIsButtonLayoutVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeViewModelPracticeAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelPracticeAddressName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModelSponsoredImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelFullName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeViewModelYearsOfExperience((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeViewModelRating((androidx.databinding.ObservableFloat) object, fieldId);
            case 27 :
                return onChangeViewModelIsError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 28 :
                return onChangeViewModelPhoneNumberPrettyPrint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    /**
     * Reacts only to BR._all, the id that a plain ObservableBoolean or ObservableField sends when
     * set. Any other property id returns false and leaves the flags alone. Setting bit 0 under the
     * lock makes the next executeBindings recompute only the expressions that use
     * hasYearsOfExperience. Every handler below follows the same pattern with its own bit.
     */
    private boolean onChangeViewModelHasYearsOfExperience(androidx.databinding.ObservableBoolean ViewModelHasYearsOfExperience, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 drives both the other-locations text and that view's visibility, since both are
     * derived from the same count.
     */
    private boolean onChangeViewModelNoOfOtherLocations(androidx.databinding.ObservableField<java.lang.Integer> ViewModelNoOfOtherLocations, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAcceptingMedicaid(androidx.databinding.ObservableBoolean ViewModelIsAcceptingMedicaid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPhoneNumberVisible(androidx.databinding.ObservableBoolean ViewModelIsPhoneNumberVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDegree(androidx.databinding.ObservableField<java.lang.String> ViewModelDegree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds LiveData instead of an Observable. Its changes reach this handler through the
     * LiveData registration made in executeBindings.
     */
    private boolean onChangeViewModelHasBioLive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasBioLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAcceptingMedicare(androidx.databinding.ObservableBoolean ViewModelIsAcceptingMedicare, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasRequestAnAppointmentUrl(androidx.databinding.ObservableBoolean ViewModelHasRequestAnAppointmentUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOverview(androidx.databinding.ObservableField<java.lang.String> ViewModelOverview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasPhoto(androidx.databinding.ObservableBoolean ViewModelHasPhoto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInitials(androidx.databinding.ObservableField<java.lang.String> ViewModelInitials, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpecialtiesCsv(androidx.databinding.ObservableField<java.lang.String> ViewModelSpecialtiesCsv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAcceptingNewPatients(androidx.databinding.ObservableBoolean ViewModelIsAcceptingNewPatients, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoto(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 shares the appointment mask 0x60014080 with bit 7 and bit 16. A change to any of the
     * three reruns the whole chain that decides whether the book appointment button shows.
     */
    private boolean onChangeViewModelIsInlineBookAppointmentVisible(androidx.databinding.ObservableBoolean ViewModelIsInlineBookAppointmentVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRatingsNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelRatingsNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanRequestAnAppointment(androidx.databinding.ObservableBoolean ViewModelCanRequestAnAppointment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSponsoredImage(androidx.databinding.ObservableBoolean ViewModelHasSponsoredImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 controls three layouts at once: the basic profile, the claim profile and the
     * sponsored profile.
     */
    private boolean onChangeViewModelProfileType(androidx.databinding.ObservableLong ViewModelProfileType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsButtonLayoutVisible(androidx.databinding.ObservableBoolean ViewModelIsButtonLayoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPracticeAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelPracticeAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPracticeAddressName(androidx.databinding.ObservableField<java.lang.String> ViewModelPracticeAddressName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSponsoredImage(androidx.databinding.ObservableField<java.lang.String> ViewModelSponsoredImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 (fullName) and bit 4 (degree) both feed the single name text, so a change to either
     * one recomputes it.
     */
    private boolean onChangeViewModelFullName(androidx.databinding.ObservableField<java.lang.String> ViewModelFullName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYearsOfExperience(androidx.databinding.ObservableField<java.lang.String> ViewModelYearsOfExperience, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRating(androidx.databinding.ObservableFloat ViewModelRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsError(androidx.databinding.ObservableBoolean ViewModelIsError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 covers only the phone text shown on the buttons. The number used for dialling is read
     * at click time and is never registered.
     */
    private boolean onChangeViewModelPhoneNumberPrettyPrint(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNumberPrettyPrint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when the scheduled rebind fires. It copies and clears the dirty bits, then reads every
     * observable whose bit is in the copy, re-registers it and derives values into the locals. A
     * second pass then writes only to views whose mask overlaps the copy. Views whose bits are
     * clear keep their current state, so the locals' default values never reach them.
     */
    @Override
    protected void executeBindings() {
        // The copy is taken and both words are cleared inside one synchronized block. A change
        // that arrives after this point sets a fresh bit and schedules another pass, so it is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // mViewModel is read once, so every expression in this pass sees the same view model even
        // if setViewModel runs on another thread meanwhile.
        com.welrafen.wbmddirectory.view_model.PhysicianProfileViewModel viewModel = mViewModel;
        int experienceVisibility = 0;
        java.lang.Integer viewModelNoOfOtherLocationsGet = null;
        boolean hasManyOtherLocations = false;
        int otherLocationsVisibility = 0;
        java.lang.String otherLocationsText = null;
        int acceptingMedicaidVisibility = 0;
        int isPhoneNumberVisibleVisibility = 0;
        java.lang.String fullNameWithDegree = null;
        int overviewVisibility = 0;
        int acceptingMedicareVisibility = 0;
        java.lang.String viewModelOverviewGet = null;
        int photoVisibility = 0;
        int initialsVisibility = 0;
        java.lang.String viewModelInitialsGet = null;
        java.lang.String viewModelSpecialtiesCsvGet = null;
        int basicSpecialtyVisibility = 0;
        int acceptingNewPatientsVisibility = 0;
        java.lang.String viewModelPhotoGet = null;
        java.lang.String viewModelRatingsNumberGet = null;
        boolean viewModelCanRequestAnAppointmentGet = false;
        boolean inlineAppointmentVisible = false;
        boolean hasRequestAnAppointmentUrl = false;
        int appointmentVisibility = 0;
        int sponsoredImageVisibility = 0;
        int basicProfileVisibility = 0;
        int claimProfileVisibility = 0;
        int sponsoredProfileVisibility = 0;
        int isButtonLayoutVisibleVisibility = 0;
        int isLoadingVisibility = 0;
        java.lang.String viewModelPracticeAddressGet = null;
        java.lang.String viewModelPracticeAddressNameGet = null;
        java.lang.String sponsoredImageGet = null;
        java.lang.String viewModelYearsOfExperienceGet = null;
        float viewModelRatingGet = 0;
        int isErrorVisibility = 0;
        int profileLayoutVisibility = 0;
        java.lang.String viewModelPhoneNumberPrettyPrintGet = null;

        // True whenever any of bits 0 to 30 is set. This check guards only the reading phase; the
        // writes further down test their own masks.
        if ((dirtyFlags & 0x7fffffffL) != 0) {

            // Each mask is the expression's own bit plus 0x60000000, which is bits 29 and 30. For
            // example, 0x60000001 recomputes the experience visibility when hasYearsOfExperience
            // changes, when a view model is set, or on invalidateAll.
            if ((dirtyFlags & 0x60000001L) != 0) {
                androidx.databinding.ObservableBoolean viewModelHasYearsOfExperience = null;
                if (viewModel != null) {
                    // read viewModel.hasYearsOfExperience
                    viewModelHasYearsOfExperience = viewModel.hasYearsOfExperience;
                }
                // Points slot 0 at the current observable, or clears it when the view model or the
                // field is null. Later changes to that observable then come back through
                // onFieldChange with id 0.
                updateRegistration(0, viewModelHasYearsOfExperience);

                // read viewModel.hasYearsOfExperience.get()
                boolean viewModelHasYearsOfExperienceGet = viewModelHasYearsOfExperience != null && viewModelHasYearsOfExperience.get();
                // A null observable counts as false here, which sets GONE on both experience
                // texts.
                experienceVisibility = ((viewModelHasYearsOfExperienceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x60000002L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelNoOfOtherLocations = null;
                if (viewModel != null) {
                    // read viewModel.noOfOtherLocations
                    viewModelNoOfOtherLocations = viewModel.noOfOtherLocations;
                }
                updateRegistration(1, viewModelNoOfOtherLocations);

                if (viewModelNoOfOtherLocations != null) {
                    // read viewModel.noOfOtherLocations.get()
                    viewModelNoOfOtherLocationsGet = viewModelNoOfOtherLocations.get();
                }

                // safeUnbox turns a null count into 0, so a missing value hides the
                // other-locations link.
                int noOfOtherLocations = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoOfOtherLocationsGet);
                hasManyOtherLocations = noOfOtherLocations > 1;
                // Examples: a count of 1 gives VISIBLE with the singular text, 3 gives VISIBLE
                // with the plural text, and 0 or null gives GONE.
                otherLocationsVisibility = ((noOfOtherLocations >= 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x60000004L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsAcceptingMedicaid = null;
                if (viewModel != null) {
                    // read viewModel.isAcceptingMedicaid
                    viewModelIsAcceptingMedicaid = viewModel.isAcceptingMedicaid;
                }
                updateRegistration(2, viewModelIsAcceptingMedicaid);

                // read viewModel.isAcceptingMedicaid.get()
                boolean viewModelIsAcceptingMedicaidGet = viewModelIsAcceptingMedicaid != null && viewModelIsAcceptingMedicaid.get();
                acceptingMedicaidVisibility = ((viewModelIsAcceptingMedicaidGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x60000008L) != 0) {
                androidx.databinding.ObservableBoolean isPhoneNumberVisible = null;
                if (viewModel != null) {
                    // read viewModel.isPhoneNumberVisible
                    isPhoneNumberVisible = viewModel.isPhoneNumberVisible;
                }
                // The local computed next is true when the phone should be hidden. A null
                // observable or a false value both give GONE for the two phone buttons.
                updateRegistration(3, isPhoneNumberVisible);

                // read !viewModel.isPhoneNumberVisible.get()
                boolean isPhoneNumberVisibleGet = isPhoneNumberVisible == null || !isPhoneNumberVisible.get();

                // read (!viewModel.isPhoneNumberVisible.get()) ? View.GONE : View.VISIBLE
                isPhoneNumberVisibleVisibility = ((isPhoneNumberVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x61000010L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelDegree = null;
                androidx.databinding.ObservableField<java.lang.String> viewModelFullName = null;
                if (viewModel != null) {
                    // read viewModel.degree
                    viewModelDegree = viewModel.degree;
                    // read viewModel.fullName
                    viewModelFullName = viewModel.fullName;
                }
                // Slots 4 and 24 are re-registered together because the name text depends on both
                // fields.
                updateRegistration(4, viewModelDegree);
                updateRegistration(24, viewModelFullName);

                java.lang.String viewModelDegreeGet = viewModelDegree != null ? viewModelDegree.get() : null;
                // The two values are joined directly, full name first, with no separator added in
                // between.
                java.lang.String viewModelFullNameGet = viewModelFullName != null ? viewModelFullName.get() : null;

                // read viewModel.fullName.get() + viewModel.degree.get()
                fullNameWithDegree = viewModelFullNameGet + viewModelDegreeGet;
            }
            if ((dirtyFlags & 0x60000020L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasBioLive = null;
                if (viewModel != null) {
                    // read viewModel.hasBioLive
                    viewModelHasBioLive = viewModel.hasBioLive();
                }
                // LiveData reached through a binding is observed only while the binding has a
                // lifecycle owner. A null value unboxes to false, which hides the overview header,
                // its text and the overview body.
                updateLiveDataRegistration(5, viewModelHasBioLive);

                // read viewModel.hasBioLive.getValue()
                java.lang.Boolean viewModelHasBioLiveGetValue = viewModelHasBioLive != null ? viewModelHasBioLive.getValue() : null;

                // read safeUnbox(viewModel.hasBioLive.getValue())
                boolean viewModelHasBioLiveGetValue_ = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasBioLiveGetValue);

                // read (safeUnbox(viewModel.hasBioLive.getValue())) ? View.VISIBLE : View.GONE
                overviewVisibility = ((viewModelHasBioLiveGetValue_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60000040L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsAcceptingMedicare = null;
                if (viewModel != null) {
                    // read viewModel.isAcceptingMedicare
                    viewModelIsAcceptingMedicare = viewModel.isAcceptingMedicare;
                }
                // A null observable or a false value hides the Medicare row; the Medicaid and
                // new-patients rows follow the same rule.
                updateRegistration(6, viewModelIsAcceptingMedicare);

                // read viewModel.isAcceptingMedicare.get()
                boolean viewModelIsAcceptingMedicareGet = viewModelIsAcceptingMedicare != null && viewModelIsAcceptingMedicare.get();

                // read (viewModel.isAcceptingMedicare.get()) ? View.VISIBLE : View.GONE
                acceptingMedicareVisibility = ((viewModelIsAcceptingMedicareGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60000100L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelOverview = null;
                if (viewModel != null) {
                    // read viewModel.overview
                    viewModelOverview = viewModel.overview;
                }
                updateRegistration(8, viewModelOverview);

                if (viewModelOverview != null) {
                    // read viewModel.overview.get()
                    viewModelOverviewGet = viewModelOverview.get();
                }
            }
            // One flag produces two opposite visibilities, so exactly one of photo and initials
            // shows for each of the two profile variants. With no photo, for example, both image
            // views are GONE and both initials views are VISIBLE.
            if ((dirtyFlags & 0x60000200L) != 0) {
                androidx.databinding.ObservableBoolean viewModelHasPhoto = null;
                if (viewModel != null) {
                    // read viewModel.hasPhoto
                    viewModelHasPhoto = viewModel.hasPhoto;
                }
                updateRegistration(9, viewModelHasPhoto);

                // read viewModel.hasPhoto.get()
                boolean viewModelHasPhotoGet = viewModelHasPhoto != null && viewModelHasPhoto.get();

                // read (viewModel.hasPhoto.get()) ? View.VISIBLE : View.GONE
                photoVisibility = ((viewModelHasPhotoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read (viewModel.hasPhoto.get()) ? View.GONE : View.VISIBLE
                initialsVisibility = ((viewModelHasPhotoGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x60000400L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelInitials = null;
                if (viewModel != null) {
                    // read viewModel.initials
                    viewModelInitials = viewModel.initials;
                }
                // Only the initials text comes from this slot; whether the initials are shown
                // depends on hasPhoto.
                updateRegistration(10, viewModelInitials);

                if (viewModelInitials != null) {
                    // read viewModel.initials.get()
                    viewModelInitialsGet = viewModelInitials.get();
                }
            }
            if ((dirtyFlags & 0x60000800L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSpecialtiesCsv = null;
                if (viewModel != null) {
                    // read viewModel.specialtiesCsv
                    viewModelSpecialtiesCsv = viewModel.specialtiesCsv;
                }
                updateRegistration(11, viewModelSpecialtiesCsv);

                if (viewModelSpecialtiesCsv != null) {
                    // read viewModel.specialtiesCsv.get()
                    viewModelSpecialtiesCsvGet = viewModelSpecialtiesCsv.get();
                }

                // read viewModel.specialtiesCsv.get() != null && viewModel.specialtiesCsv.get().isEmpty()
                boolean specialtiesCsvEmpty = viewModelSpecialtiesCsvGet != null && viewModelSpecialtiesCsvGet.isEmpty();
                basicSpecialtyVisibility = ((specialtiesCsvEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x60001000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsAcceptingNewPatients = null;
                if (viewModel != null) {
                    // read viewModel.isAcceptingNewPatients
                    viewModelIsAcceptingNewPatients = viewModel.isAcceptingNewPatients;
                }
                updateRegistration(12, viewModelIsAcceptingNewPatients);

                // read viewModel.isAcceptingNewPatients.get()
                boolean viewModelIsAcceptingNewPatientsGet = viewModelIsAcceptingNewPatients != null && viewModelIsAcceptingNewPatients.get();
                acceptingNewPatientsVisibility = ((viewModelIsAcceptingNewPatientsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60002000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPhoto = null;
                if (viewModel != null) {
                    // read viewModel.photo
                    viewModelPhoto = viewModel.photo;
                }
                // The photo value is kept here and later handed to the image loader for both
                // profile image views.
                updateRegistration(13, viewModelPhoto);

                if (viewModelPhoto != null) {
                    // read viewModel.photo.get()
                    viewModelPhotoGet = viewModelPhoto.get();
                }
            }
            if ((dirtyFlags & 0x60008000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelRatingsNumber = null;
                if (viewModel != null) {
                    // read viewModel.ratingsNumber
                    viewModelRatingsNumber = viewModel.ratingsNumber;
                }
                updateRegistration(15, viewModelRatingsNumber);

                if (viewModelRatingsNumber != null) {
                    // read viewModel.ratingsNumber.get()
                    viewModelRatingsNumberGet = viewModelRatingsNumber.get();
                }
            }
            if ((dirtyFlags & 0x60014080L) != 0) {
                androidx.databinding.ObservableBoolean viewModelCanRequestAnAppointment = null;
                if (viewModel != null) {
                    // read viewModel.canRequestAnAppointment
                    viewModelCanRequestAnAppointment = viewModel.canRequestAnAppointment;
                }
                // Only canRequestAnAppointment is read in this block. The other two appointment
                // flags are read after the reading phase and only while this value is true.
                updateRegistration(16, viewModelCanRequestAnAppointment);

                // read viewModel.canRequestAnAppointment.get()
                viewModelCanRequestAnAppointmentGet = viewModelCanRequestAnAppointment != null && viewModelCanRequestAnAppointment.get();
            }
            if ((dirtyFlags & 0x60020000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelHasSponsoredImage = null;
                if (viewModel != null) {
                    // read viewModel.hasSponsoredImage
                    viewModelHasSponsoredImage = viewModel.hasSponsoredImage;
                }
                updateRegistration(17, viewModelHasSponsoredImage);

                // read viewModel.hasSponsoredImage.get()
                boolean viewModelHasSponsoredImageGet = viewModelHasSponsoredImage != null && viewModelHasSponsoredImage.get();
                sponsoredImageVisibility = ((viewModelHasSponsoredImageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60040000L) != 0) {
                androidx.databinding.ObservableLong viewModelProfileType = null;
                if (viewModel != null) {
                    // read viewModel.profileType
                    viewModelProfileType = viewModel.profileType;
                }
                updateRegistration(18, viewModelProfileType);

                // Defaults to 0 when the observable is missing, so a null profile type shows the
                // basic layout.
                long viewModelProfileTypeGet = 0;
                if (viewModelProfileType != null) {
                    // read viewModel.profileType.get()
                    viewModelProfileTypeGet = viewModelProfileType.get();
                }

                // basic and claim layouts show for profile type 0, the sponsored layout for any other type
                basicProfileVisibility = ((viewModelProfileTypeGet == 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Example: a profile type of 2 makes the sponsored layout VISIBLE and both the
                // basic and claim layouts GONE. The claim test is the basic test with its branches
                // swapped, so those two layouts always match.
                sponsoredProfileVisibility = ((viewModelProfileTypeGet != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                claimProfileVisibility = ((viewModelProfileTypeGet != 0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x60080000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsButtonLayoutVisible = null;
                if (viewModel != null) {
                    // read viewModel.isButtonLayoutVisible
                    viewModelIsButtonLayoutVisible = viewModel.isButtonLayoutVisible;
                }
                // A null or false value hides both button rows, in the basic profile and in the
                // full profile.
                updateRegistration(19, viewModelIsButtonLayoutVisible);

                // read !viewModel.isButtonLayoutVisible.get()
                boolean isButtonLayoutHidden = viewModelIsButtonLayoutVisible == null || !viewModelIsButtonLayoutVisible.get();

                // read (!viewModel.isButtonLayoutVisible.get()) ? View.GONE : View.VISIBLE
                isButtonLayoutVisibleVisibility = ((isButtonLayoutHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x60100000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading;
                }
                updateRegistration(20, viewModelIsLoading);

                // read viewModel.isLoading.get()
                boolean viewModelIsLoadingGet = viewModelIsLoading != null && viewModelIsLoading.get();
                // While isLoading is true, physicianLayout is GONE. A null or false value keeps it
                // VISIBLE.
                isLoadingVisibility = ((viewModelIsLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x60200000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPracticeAddress = null;
                if (viewModel != null) {
                    // read viewModel.practiceAddress
                    viewModelPracticeAddress = viewModel.practiceAddress;
                }
                updateRegistration(21, viewModelPracticeAddress);

                if (viewModelPracticeAddress != null) {
                    // read viewModel.practiceAddress.get()
                    viewModelPracticeAddressGet = viewModelPracticeAddress.get();
                }
            }
            if ((dirtyFlags & 0x60400000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPracticeAddressName = null;
                if (viewModel != null) {
                    // read viewModel.practiceAddressName
                    viewModelPracticeAddressName = viewModel.practiceAddressName;
                }
                updateRegistration(22, viewModelPracticeAddressName);

                if (viewModelPracticeAddressName != null) {
                    // read viewModel.practiceAddressName.get()
                    viewModelPracticeAddressNameGet = viewModelPracticeAddressName.get();
                }
            }
            if ((dirtyFlags & 0x60800000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> sponsoredImage = null;
                if (viewModel != null) {
                    // read viewModel.sponsoredImage
                    sponsoredImage = viewModel.sponsoredImage;
                }
                updateRegistration(23, sponsoredImage);

                if (sponsoredImage != null) {
                    // read viewModel.sponsoredImage.get()
                    sponsoredImageGet = sponsoredImage.get();
                }
            }
            if ((dirtyFlags & 0x62000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelYearsOfExperience = null;
                if (viewModel != null) {
                    // read viewModel.yearsOfExperience
                    viewModelYearsOfExperience = viewModel.yearsOfExperience;
                }
                // The years text uses bit 25, separate from bit 0, which sets its visibility. The
                // text can therefore change without the visibility being recomputed, and the other
                // way round.
                updateRegistration(25, viewModelYearsOfExperience);

                if (viewModelYearsOfExperience != null) {
                    // read viewModel.yearsOfExperience.get()
                    viewModelYearsOfExperienceGet = viewModelYearsOfExperience.get();
                }
            }
            if ((dirtyFlags & 0x64000000L) != 0) {
                androidx.databinding.ObservableFloat viewModelRating = null;
                if (viewModel != null) {
                    // read viewModel.rating
                    viewModelRating = viewModel.rating;
                }
                updateRegistration(26, viewModelRating);

                // With no observable, the rating stays at its default of 0 for both rating bars.
                if (viewModelRating != null) {
                    // read viewModel.rating.get()
                    viewModelRatingGet = viewModelRating.get();
                }
            }
            if ((dirtyFlags & 0x68000000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsError = null;
                if (viewModel != null) {
                    // read viewModel.isError
                    viewModelIsError = viewModel.isError;
                }
                updateRegistration(27, viewModelIsError);

                // read viewModel.isError.get()
                boolean viewModelIsErrorGet = viewModelIsError != null && viewModelIsError.get();

                // read viewModel.isError.get() ? View.VISIBLE : View.GONE
                isErrorVisibility = ((viewModelIsErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read (viewModel.isError.get()) ? View.GONE : View.VISIBLE
                profileLayoutVisibility = ((viewModelIsErrorGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x70000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumberPrettyPrint = null;
                if (viewModel != null) {
                    // read viewModel.phoneNumberPrettyPrint
                    viewModelPhoneNumberPrettyPrint = viewModel.phoneNumberPrettyPrint;
                }
                // A null observable or value leaves a null text on both phone buttons.
                updateRegistration(28, viewModelPhoneNumberPrettyPrint);

                if (viewModelPhoneNumberPrettyPrint != null) {
                    // read viewModel.phoneNumberPrettyPrint.get()
                    viewModelPhoneNumberPrettyPrintGet = viewModelPhoneNumberPrettyPrint.get();
                }
            }
        }

        if ((dirtyFlags & 0x60000002L) != 0) {
            // plural label for more than one other location, singular otherwise
            if (hasManyOtherLocations) {
                // Both string resources receive the boxed count as a format argument.
                // hasManyOtherLocations is computed in the block guarded by this same mask, so it
                // is never stale when this code runs.
                otherLocationsText = this.otherLocations.getResources().getString(R.string.other_locations, viewModelNoOfOtherLocationsGet);
            }
            else {
                otherLocationsText = this.otherLocations.getResources().getString(R.string.other_location, viewModelNoOfOtherLocationsGet);
            }
        }
        // This check sits outside any mask test. It relies on viewModelCanRequestAnAppointmentGet
        // staying false unless its block ran in this pass.
        if (viewModelCanRequestAnAppointmentGet) {
            androidx.databinding.ObservableBoolean viewModelIsInlineBookAppointmentVisible = null;
            if (viewModel != null) {
                // read viewModel.isInlineBookAppointmentVisible
                viewModelIsInlineBookAppointmentVisible = viewModel.isInlineBookAppointmentVisible;
            }
            // Slot 14 is registered only while an appointment can be requested. Otherwise the
            // inline flag is neither read nor re-registered in this pass.
            updateRegistration(14, viewModelIsInlineBookAppointmentVisible);

            // read viewModel.isInlineBookAppointmentVisible.get()
            inlineAppointmentVisible = viewModelIsInlineBookAppointmentVisible != null && viewModelIsInlineBookAppointmentVisible.get();
        }
        if ((dirtyFlags & 0x60014080L) != 0) {
            // Trace: if canRequestAnAppointment is true, the inline flag is true and
            // hasRequestAnAppointmentUrl is false, the button is GONE. If any earlier flag is
            // false, the URL flag is never read and the button stays GONE. Only all three true
            // gives VISIBLE.
            if (inlineAppointmentVisible) {
                androidx.databinding.ObservableBoolean viewModelHasRequestAnAppointmentUrl = null;
                if (viewModel != null) {
                    // read viewModel.hasRequestAnAppointmentUrl
                    viewModelHasRequestAnAppointmentUrl = viewModel.hasRequestAnAppointmentUrl;
                }
                updateRegistration(7, viewModelHasRequestAnAppointmentUrl);

                // read viewModel.hasRequestAnAppointmentUrl.get()
                hasRequestAnAppointmentUrl = viewModelHasRequestAnAppointmentUrl != null && viewModelHasRequestAnAppointmentUrl.get();
            }

            // visible only when an appointment can be requested inline and a request url exists
            appointmentVisibility = ((hasRequestAnAppointmentUrl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x60020000L) != 0) {
            // The sponsored-image flag shows or hides the affiliation image and its text together.
            this.affiliatedWithImage.setVisibility(sponsoredImageVisibility);
            this.affiliatedWithText.setVisibility(sponsoredImageVisibility);
        }
        if ((dirtyFlags & 0x60800000L) != 0) {
            // The sponsored image value, possibly null, is passed with its image view to
            // PhysicianSearchListRowViewModel.loadImage.
            com.welrafen.wbmddirectory.view_model.PhysicianSearchListRowViewModel.loadImage(this.affiliatedWithImage, sponsoredImageGet);
        }
        // The listeners are attached only when bit 30 is set, that is on invalidateAll.
        // setViewModel does not reattach them, because each listener reads mViewModel at the
        // moment of the click.
        if ((dirtyFlags & 0x40000000L) != 0) {
            this.basicButtonPhone.setOnClickListener(mCallback6);
            this.bookAppointmentBtn.setOnClickListener(mCallback2);
            this.buttonPhone.setOnClickListener(mCallback4);
            this.layoutPracticeName.setOnClickListener(mCallback5);
            this.otherLocations.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x70000000L) != 0) {
            // The same pretty-printed number is written to the basic and the full phone buttons.
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basicButtonPhone, viewModelPhoneNumberPrettyPrintGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonPhone, viewModelPhoneNumberPrettyPrintGet);
        }
        if ((dirtyFlags & 0x60000008L) != 0) {
            // Both phone buttons always share one visibility.
            this.basicButtonPhone.setVisibility(isPhoneNumberVisibleVisibility);
            this.buttonPhone.setVisibility(isPhoneNumberVisibleVisibility);
        }
        if ((dirtyFlags & 0x60080000L) != 0) {
            // The basic button row and the full button row share one visibility, taken from
            // isButtonLayoutVisible.
            this.basicButtonsLinearLayout.setVisibility(isButtonLayoutVisibleVisibility);
            this.buttonsLinearLayout.setVisibility(isButtonLayoutVisibleVisibility);
        }
        if ((dirtyFlags & 0x62000000L) != 0) {
            // The years text goes to both profile variants, regardless of whether they are
            // currently shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basicProfileExperienceYears, viewModelYearsOfExperienceGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileExperienceYears, viewModelYearsOfExperienceGet);
        }
        if ((dirtyFlags & 0x60000001L) != 0) {
            // The same visibility hides or shows the experience text in both variants.
            this.basicProfileExperienceYears.setVisibility(experienceVisibility);
            this.profileExperienceYears.setVisibility(experienceVisibility);
        }
        if ((dirtyFlags & 0x60000200L) != 0) {
            // Photo views get photoVisibility and initials views get initialsVisibility, two
            // opposite values from one flag.
            this.basicProfileImage.setVisibility(photoVisibility);
            this.basicProfileImageInitials.setVisibility(initialsVisibility);
            this.profileImage.setVisibility(photoVisibility);
            this.profileImageInitials.setVisibility(initialsVisibility);
        }
        if ((dirtyFlags & 0x60002000L) != 0) {
            // The same photo value is loaded into both image views, and the view passed in decides
            // where the image lands.
            com.welrafen.wbmddirectory.view_model.PhysicianSearchListRowViewModel.loadImage(this.basicProfileImage, viewModelPhotoGet);
            com.welrafen.wbmddirectory.view_model.PhysicianSearchListRowViewModel.loadImage(this.profileImage, viewModelPhotoGet);
        }
        if ((dirtyFlags & 0x60000400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basicProfileImageInitials, viewModelInitialsGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileImageInitials, viewModelInitialsGet);
        }
        if ((dirtyFlags & 0x60040000L) != 0) {
            // The three profile layouts switch together from the one profileType value.
            this.basicProfileLayout.setVisibility(basicProfileVisibility);
            this.claimYourProfileLayout.setVisibility(claimProfileVisibility);
            this.enhanchedSponsoredProfileLayout.setVisibility(sponsoredProfileVisibility);
        }
        if ((dirtyFlags & 0x61000010L) != 0) {
            // The joined name and degree go to both name views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basicProfileName, fullNameWithDegree);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, fullNameWithDegree);
        }
        if ((dirtyFlags & 0x64000000L) != 0) {
            // RatingBarBindingAdapter sets the rating on both bars, and a missing value leaves
            // them at 0.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.basicProfileRatingBar, viewModelRatingGet);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.profileRatingBar, viewModelRatingGet);
        }
        if ((dirtyFlags & 0x60008000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basicProfileRatingsNumber, viewModelRatingsNumberGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileRatingsNumber, viewModelRatingsNumberGet);
        }
        if ((dirtyFlags & 0x60000800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basicProfileSpecialty, viewModelSpecialtiesCsvGet);
            // The visibility is set only on the basic specialty view, right after its text. The
            // full specialty view receives the text alone.
            this.basicProfileSpecialty.setVisibility(basicSpecialtyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileSpecialty, viewModelSpecialtiesCsvGet);
        }
        if ((dirtyFlags & 0x60014080L) != 0) {
            // The appointment mask combines bits 7, 14 and 16, so the button's visibility is
            // rewritten whenever any of the three flags changes.
            this.bookAppointmentBtn.setVisibility(appointmentVisibility);
        }
        if ((dirtyFlags & 0x60000004L) != 0) {
            // Each of the three acceptance rows below has its own bit and is hidden independently.
            this.layoutAcceptingMedicaid.setVisibility(acceptingMedicaidVisibility);
        }
        if ((dirtyFlags & 0x60000040L) != 0) {
            this.layoutAcceptingMedicare.setVisibility(acceptingMedicareVisibility);
        }
        if ((dirtyFlags & 0x60001000L) != 0) {
            this.layoutAcceptingNewPatients.setVisibility(acceptingNewPatientsVisibility);
        }
        if ((dirtyFlags & 0x60000020L) != 0) {
            // The overview header, its text and the overview body are shown together from the
            // hasBioLive value.
            this.overviewHeader.setVisibility(overviewVisibility);
            this.overviewHeaderText.setVisibility(overviewVisibility);
            this.profileOverview.setVisibility(overviewVisibility);
        }
        if ((dirtyFlags & 0x68000000L) != 0) {
            // The no-results view and the main profile layout always receive opposite
            // visibilities.
            this.noResultsView.setVisibility(isErrorVisibility);
            this.profileMainLayout.setVisibility(profileLayoutVisibility);
        }
        if ((dirtyFlags & 0x60000002L) != 0) {
            // The text and the visibility are written together because both come from the same
            // count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherLocations, otherLocationsText);
            this.otherLocations.setVisibility(otherLocationsVisibility);
        }
        if ((dirtyFlags & 0x60100000L) != 0) {
            // Only physicianLayout reacts to the loading flag in the shown code. The progress bar
            // at index 38 has no binding here.
            this.physicianLayout.setVisibility(isLoadingVisibility);
        }
        if ((dirtyFlags & 0x60000100L) != 0) {
            // The overview text is written even when hasBioLive has hidden its view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileOverview, viewModelOverviewGet);
        }
        if ((dirtyFlags & 0x60200000L) != 0) {
            // The practice address and the practice name each have their own bit, so either one
            // can change alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profilePracticeAddress, viewModelPracticeAddressGet);
        }
        if ((dirtyFlags & 0x60400000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profilePracticeName, viewModelPracticeAddressNameGet);
        }
    }

    /**
     * The single entry point for all five listeners: sourceId identifies the clicked view and
     * callbackArg_0 is that view. mViewModel is read at click time, so a click always goes to the
     * current view model. If no view model is set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelNotNull = false;
        switch(sourceId) {
            case 3: {
                // viewModel.callDialerIntent(view, viewModel.phoneNumber.get())
                com.welrafen.wbmddirectory.view_model.PhysicianProfileViewModel viewModel = mViewModel;
                // The view model is copied into a local before the null check, so a concurrent
                // setViewModel cannot turn it null between the check and the call.
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    // The raw phoneNumber field is dialled, not the pretty-printed text shown on
                    // the button. A null field object skips the call, while a null value inside
                    // the field is passed on unchanged.
                    androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = viewModel.phoneNumber;
                    if (viewModelPhoneNumber != null) {
                        viewModel.callDialerIntent(callbackArg_0, viewModelPhoneNumber.get());
                    }
                }
                break;
            }
            // buttonPhone in the full profile dials exactly the way basicButtonPhone does in case
            // 3.
            case 2: {
                // viewModel.callDialerIntent(view, viewModel.phoneNumber.get())
                com.welrafen.wbmddirectory.view_model.PhysicianProfileViewModel viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = viewModel.phoneNumber;
                    if (viewModelPhoneNumber != null) {
                        viewModel.callDialerIntent(callbackArg_0, viewModelPhoneNumber.get());
                    }
                }
                break;
            }
            // The book appointment button passes only the clicked view on to the view model.
            case 1: {
                // viewModel.displayAppointmentRequestWebView(view)
                com.welrafen.wbmddirectory.view_model.PhysicianProfileViewModel viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.displayAppointmentRequestWebView(callbackArg_0);
                }
                break;
            }
            // The other-locations link passes only the clicked view.
            case 5: {
                // viewModel.onOtherLocationClicked(view)
                com.welrafen.wbmddirectory.view_model.PhysicianProfileViewModel viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onOtherLocationClicked(callbackArg_0);
                }
                break;
            }
            // The practice name row passes only the clicked view to launchPracticeFragment.
            case 4: {
                // viewModel.launchPracticeFragment(view)
                com.welrafen.wbmddirectory.view_model.PhysicianProfileViewModel viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.launchPracticeFragment(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both flag words start with every bit set, but the constructor's invalidateAll replaces them
     * with bit 30 and 0 before any rebind runs.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasYearsOfExperience
        flag 1 (0x2L): viewModel.noOfOtherLocations
        flag 2 (0x4L): viewModel.isAcceptingMedicaid
        flag 3 (0x8L): viewModel.isPhoneNumberVisible
        flag 4 (0x10L): viewModel.degree
        flag 5 (0x20L): viewModel.hasBioLive()
        flag 6 (0x40L): viewModel.isAcceptingMedicare
        flag 7 (0x80L): viewModel.hasRequestAnAppointmentUrl
        flag 8 (0x100L): viewModel.overview
        flag 9 (0x200L): viewModel.hasPhoto
        flag 10 (0x400L): viewModel.initials
        flag 11 (0x800L): viewModel.specialtiesCsv
        flag 12 (0x1000L): viewModel.isAcceptingNewPatients
        flag 13 (0x2000L): viewModel.photo
        flag 14 (0x4000L): viewModel.isInlineBookAppointmentVisible
        flag 15 (0x8000L): viewModel.ratingsNumber
        flag 16 (0x10000L): viewModel.canRequestAnAppointment
        flag 17 (0x20000L): viewModel.hasSponsoredImage
        flag 18 (0x40000L): viewModel.profileType
        flag 19 (0x80000L): viewModel.isButtonLayoutVisible
        flag 20 (0x100000L): viewModel.isLoading
        flag 21 (0x200000L): viewModel.practiceAddress
        flag 22 (0x400000L): viewModel.practiceAddressName
        flag 23 (0x800000L): viewModel.sponsoredImage
        flag 24 (0x1000000L): viewModel.fullName
        flag 25 (0x2000000L): viewModel.yearsOfExperience
        flag 26 (0x4000000L): viewModel.rating
        flag 27 (0x8000000L): viewModel.isError
        flag 28 (0x10000000L): viewModel.phoneNumberPrettyPrint
        flag 29 (0x20000000L): viewModel
        flag 30 (0x40000000L): null
    flag mapping end*/
}
