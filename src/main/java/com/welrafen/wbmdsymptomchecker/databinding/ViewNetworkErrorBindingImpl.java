/*
 * Binds a SelectSymptomsViewModel to a network-error layout. The root container is shown or hidden
 * from the model's isLiveError LiveData, and the model's liveErrorMessage LiveData is written into
 * the message TextView. Setting the model, or a change in either LiveData, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears that mask under the
 * object's lock, re-registers observers on the LiveData it reads, and updates only the views whose
 * bits were set. The title and retry button are only located and exposed, never bound.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmdsymptomchecker.BR;
import com.welrafen.wbmdsymptomchecker.R;

public class ViewNetworkErrorBindingImpl extends ViewNetworkErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title (slot 2) and retry button (slot 3) are found by id; slots 0 and 1, the
        // root and the message view, come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_retry, 3);
    }

    public ViewNetworkErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed because bindings indexes 0 to 3 are handed to the superclass
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewNetworkErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching ids 0 and 1 used in onFieldChange
        // and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.networkError.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        // Forcing every flag dirty makes the first executeBindings set both the visibility and the
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to both masks used in executeBindings (0xd and 0xe), so a full
                // invalidate refreshes both views.
                mDirtyFlags = 0x8L;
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
        // Any other variable id is rejected by returning false.
        if (BR.selectViewModel == variableId) {
            setSelectViewModel((com.welrafen.wbmdsymptomchecker.viewmodels.SelectSymptomsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectViewModel(@Nullable com.welrafen.wbmdsymptomchecker.viewmodels.SelectSymptomsViewModel SelectViewModel) {
        this.mSelectViewModel = SelectViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model (or null) re-reads both LiveData fields
            // and refreshes both views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is isLiveError and 1 is liveErrorMessage, the same indexes passed
                // to updateLiveDataRegistration.
                return onChangeSelectViewModelIsLiveError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSelectViewModelLiveErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectViewModelIsLiveError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SelectViewModelIsLiveError, int fieldId) {
        // Only a BR._all notification marks the field dirty; returning true tells the base class a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectViewModelLiveErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> SelectViewModelLiveErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and reset inside the lock, so a change arriving during this pass
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> selectViewModelIsLiveError = null;
        boolean selectViewModelIsLiveErrorGetValue = false;
        java.lang.String selectViewModelLiveErrorMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> selectViewModelLiveErrorMessage = null;
        com.welrafen.wbmdsymptomchecker.viewmodels.SelectSymptomsViewModel selectViewModel = mSelectViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd covers isLiveError (0x1), the view model (0x4) and a full invalidate (0x8).
                if ((dirtyFlags & 0xdL) != 0) {

                        if (selectViewModel != null) {
                            // read selectViewModel.isLiveError
                            selectViewModelIsLiveError = selectViewModel.isLiveError;
                        }
                        // Registering on every pass keeps observation on the model's current
                        // LiveData; with no model, a null is passed.
                        updateLiveDataRegistration(0, selectViewModelIsLiveError);


                        if (selectViewModelIsLiveError != null) {
                            // read selectViewModel.isLiveError.getValue()
                            selectViewModelIsLiveErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(selectViewModelIsLiveError.getValue());
                        }
                    // Bits 0x20 and 0x10 record the chosen visibility branch; nothing later in
                    // this method reads them.
                    if(selectViewModelIsLiveErrorGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // 0xe covers liveErrorMessage (0x2), the view model (0x4) and a full invalidate
                // (0x8).
                if((dirtyFlags & 0xeL) != 0) {

                        if (selectViewModel != null) {
                            // read selectViewModel.liveErrorMessage
                            selectViewModelLiveErrorMessage = selectViewModel.liveErrorMessage;
                        }
                        updateLiveDataRegistration(1, selectViewModelLiveErrorMessage);


                        if (selectViewModelLiveErrorMessage != null) {
                            // read selectViewModel.liveErrorMessage.getValue()
                            selectViewModelLiveErrorMessageGetValue = selectViewModelLiveErrorMessage.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // For example, isLiveError holding true gives VISIBLE, while false, null or no model
            // gives GONE.
            this.networkError.setVisibility((selectViewModelIsLiveErrorGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no model or no value, null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, selectViewModelLiveErrorMessageGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectViewModel.isLiveError
        flag 1 (0x2L): selectViewModel.liveErrorMessage
        flag 2 (0x4L): selectViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): !isLiveError (View.GONE)
        flag 5 (0x20L): isLiveError (View.VISIBLE)
    flag mapping end*/
}
