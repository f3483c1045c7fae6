/*
 * Binds the select-symptoms screen to a SelectSymptomsViewModel and sends the add-symptoms button
 * click back to it. Setters and observed fields record changes as bits in mDirtyFlags.
 * executeBindings later takes and clears those bits under the object lock, then updates only the
 * views whose inputs changed. The view model's isLiveError LiveData can hide the button, its
 * layout and the search wrapper. Its hasSelectedSymptom ObservableBoolean picks the button
 * background. The included network-error binding is invalidated, given the lifecycle owner and
 * re-bound together with this one.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrafen.wbmdsymptomchecker.BR;
import com.welrafen.wbmdsymptomchecker.R;

/**
 * Implements the click listener interface so that the single listener held in mCallback1 reports
 * clicks through _internalCallbackOnClick.
 */
public class ActivitySelectSymptomsBindingImpl extends ActivitySelectSymptomsBinding implements com.welrafen.wbmdsymptomchecker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots: 0 is the root, 1 to 3 hold the views whose tags are cleared in the
        // constructor, 4 holds the included network-error layout and 5 to 9 hold the views found
        // by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The include sits directly in the root (index 0), and its binding goes into slot 4,
        // matching the ViewNetworkErrorBinding argument passed to the parent constructor.
        sIncludes.setIncludes(0, 
            new String[] {"view_network_error"},
            new int[] {4},
            new int[] {com.welrafen.wbmdsymptomchecker.R.layout.view_network_error});
        // Each entry maps a view id to the slot that mapBindings fills, e.g. the search EditText
        // lands in slot 6 and is passed on from bindings[6].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welrafen.wbmdsymptomchecker.R.id.appBarLayout, 5);
        sViewsWithIds.put(com.welrafen.wbmdsymptomchecker.R.id.search_text_view, 6);
        sViewsWithIds.put(com.welrafen.wbmdsymptomchecker.R.id.select_symptoms_recycle_view, 7);
        sViewsWithIds.put(com.welrafen.wbmdsymptomchecker.R.id.no_result_text_view, 8);
        sViewsWithIds.put(com.welrafen.wbmdsymptomchecker.R.id.progress_bar, 9);
    }
    /**
     * Created once in the constructor and attached to the add-symptoms button on each pass where
     * the full-invalidation bit 0x10 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivitySelectSymptomsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 10-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySelectSymptomsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can register: 0 for isLiveError, 1
        // for the included error view and 2 for hasSelectedSymptom, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.welrafen.wbmdcommons.customviews.CustomFontButton) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.welrafen.wbmdsymptomchecker.databinding.ViewNetworkErrorBinding) bindings[4]
            );
        // The views' tags are cleared once mapBindings has placed them in their slots.
        this.addSymptomsButton.setTag(null);
        this.addSymptomsLayout.setTag(null);
        this.rootView.setTag(null);
        this.searchTextViewWrapper.setTag(null);
        // Links the included error binding to this one as its container.
        setContainedBinding(this.viewError);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick.
        mCallback1 = new com.welrafen.wbmdsymptomchecker.generated.callback.OnClickListener(this, 1);
        // Runs last, so every field above is set before the first full rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all three masks tested in executeBindings (0x1d, 0x19, 0x1c), so the
                // next pass recomputes both expressions and reattaches the click listener.
                // Assigning rather than OR-ing replaces earlier bits whose effects 0x10 already
                // triggers.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        viewError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. For any other id nothing is stored and false is returned.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.welrafen.wbmdsymptomchecker.viewmodels.SelectSymptomsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welrafen.wbmdsymptomchecker.viewmodels.SelectSymptomsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19 and 0x1c, so a new view model makes the next pass re-read
            // both isLiveError and hasSelectedSymptom and register on the new objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index used in updateLiveDataRegistration (0) or updateRegistration
        // (2), or 1 for the included binding. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLiveError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewError((com.welrafen.wbmdsymptomchecker.databinding.ViewNetworkErrorBinding) object, fieldId);
            case 2 :
                return onChangeViewModelHasSelectedSymptom((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLiveError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLiveError, int fieldId) {
        // Only a change reported for BR._all dirties the flag. Any other fieldId returns false.
        // Bit 0x1 falls in mask 0x19 only, so the three visibilities update but the background
        // does not.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewError(com.welrafen.wbmdsymptomchecker.databinding.ViewNetworkErrorBinding ViewError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is in none of the masks tested in executeBindings, so it changes
                    // none of this layout's own views. It does make hasPendingBindings report
                    // true.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSelectedSymptom(androidx.databinding.ObservableBoolean ViewModelHasSelectedSymptom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 falls in mask 0x1c only, so the button background is recomputed but
                    // the visibilities are not.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives while views
        // are updating sets fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLiveErrorViewGone = 0;
        android.graphics.drawable.Drawable viewModelHasSelectedSymptomAddSymptomsButtonAndroidDrawableBeltenexBlueButtonAddSymptomsButtonAndroidDrawableGreyButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLiveError = null;
        boolean viewModelIsLiveErrorGetValue = false;
        // Reads the field once, so the whole pass uses one view model even if mViewModel is
        // replaced midway.
        com.welrafen.wbmdsymptomchecker.viewmodels.SelectSymptomsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelHasSelectedSymptom = null;

        // 0x1d is the union of the two expression masks 0x19 and 0x1c. If none of their bits is
        // set, both computations are skipped.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Example: with no view model, or a LiveData whose value is null, safeUnbox yields
            // false and the views become VISIBLE. A value of true yields GONE for all three.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.isLiveError
                    viewModelIsLiveError = (viewModel != null) ? viewModel.isLiveError : null;
                    // Registering the current LiveData (or null) as local field 0 keeps the
                    // observer on the view model in use, so later value changes reach
                    // onChangeViewModelIsLiveError.
                    updateLiveDataRegistration(0, viewModelIsLiveError);


                    // read ViewModel.isLiveError.getValue()
                    viewModelIsLiveErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLiveError != null ? viewModelIsLiveError.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsLiveErrorGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read ViewModel.isLiveError ? View.GONE : View.VISIBLE
                    viewModelIsLiveErrorViewGone = ((viewModelIsLiveErrorGetValue) ? android.view.View.GONE : android.view.View.VISIBLE);
            }
            // A missing view model or ObservableBoolean counts as false and selects the grey
            // button drawable. Only a true value selects the blue one.
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read viewModel.hasSelectedSymptom
                    viewModelHasSelectedSymptom = (viewModel != null) ? viewModel.hasSelectedSymptom : null;
                    // Keeps local field 2 observing the current ObservableBoolean, so flips of
                    // hasSelectedSymptom set bit 0x4.
                    updateRegistration(2, viewModelHasSelectedSymptom);


                    // read viewModel.hasSelectedSymptom.get()
                    boolean viewModelHasSelectedSymptomGet = false;
                if (viewModelHasSelectedSymptom != null) {
                    viewModelHasSelectedSymptomGet = viewModelHasSelectedSymptom.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelHasSelectedSymptomGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.hasSelectedSymptom.get() ? R.drawable.beltenex_blue_button : R.drawable.grey_button
                viewModelHasSelectedSymptomAddSymptomsButtonAndroidDrawableBeltenexBlueButtonAddSymptomsButtonAndroidDrawableGreyButton = ((viewModelHasSelectedSymptomGet) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(addSymptomsButton.getContext(), R.drawable.beltenex_blue_button) : androidx.appcompat.content.res.AppCompatResources.getDrawable(addSymptomsButton.getContext(), R.drawable.grey_button));
            }
        }
        // The three views share one visibility value. They are set only when a 0x19 bit is set, so
        // they keep their state when only the background input changes.
        if ((dirtyFlags & 0x19L) != 0) {

            this.addSymptomsButton.setVisibility(viewModelIsLiveErrorViewGone);
            this.addSymptomsLayout.setVisibility(viewModelIsLiveErrorViewGone);
            this.searchTextViewWrapper.setVisibility(viewModelIsLiveErrorViewGone);
        }
        // Bit 0x10 is set only in invalidateAll here, so the listener is attached on full
        // invalidations, including the one from the constructor.
        if ((dirtyFlags & 0x10L) != 0) {

            this.addSymptomsButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.addSymptomsButton, viewModelHasSelectedSymptomAddSymptomsButtonAndroidDrawableBeltenexBlueButtonAddSymptomsButtonAndroidDrawableGreyButton);
        }
        // Runs the included layout's pending bindings after this layout's own views are updated.
        executeBindingsOn(viewError);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback1 is the only callback. A click while no view
        // model is set does nothing.
        com.welrafen.wbmdsymptomchecker.viewmodels.SelectSymptomsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.addSymptoms();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLiveError
        flag 1 (0x2L): viewError
        flag 2 (0x4L): viewModel.hasSelectedSymptom
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isLiveError ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.isLiveError ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.hasSelectedSymptom.get() ? R.drawable.beltenex_blue_button : R.drawable.grey_button
        flag 8 (0x100L): viewModel.hasSelectedSymptom.get() ? R.drawable.beltenex_blue_button : R.drawable.grey_button
    flag mapping end*/
}
