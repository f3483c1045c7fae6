/*
 * Shows either the results list or the empty-state block, driven by the isResultEmpty LiveData of
 * PhysicianSearchListViewModel. setViewModel and LiveData changes only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits, re-registers the observer
 * for the current LiveData and sets both visibilities. After construction every flag update runs
 * inside synchronized(this), so a change that arrives during a binding pass keeps its bit for the
 * next pass.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmddirectory.BR;
import com.welrafen.wbmddirectory.R;

public class FragmentPhysicianSearchResultListBindingImpl extends FragmentPhysicianSearchResultListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two views listed here are mapped by id, to slots 3 and 4; the constructor reads
        // slots 0 to 2 for the root, the RecyclerView and noResultsView, which have no entries in
        // this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_results, 3);
        sViewsWithIds.put(R.id.no_results_underline, 4);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentPhysicianSearchResultListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPhysicianSearchResultListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed fields; its one slot, 0, holds the
        // isResultEmpty LiveData, matching updateLiveDataRegistration(0, ...) and case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tags of the three views that are not found through sViewsWithIds.
        this.rootLayout.setTag(null);
        this.noResultsView.setTag(null);
        this.physicianSearchResultListRecycleView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass sets both visibilities even if no model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4, which neither listed flag uses, still lies
                // inside the 0x7 mask tested in executeBindings, so the next pass recomputes
                // everything.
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
        // Returns false for any id other than BR.viewModel, so a caller can tell the variable was
        // not accepted.
        if (BR.viewModel == variableId) {
            setViewModel((com.welrafen.wbmddirectory.view_model.PhysicianSearchListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welrafen.wbmddirectory.view_model.PhysicianSearchListViewModel ViewModel) {
        // The field is set before the rebind is requested, so the next pass reads the new model;
        // notifyPropertyChanged informs listeners registered for BR.viewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsResultEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsResultEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsResultEmpty, int fieldId) {
        // Reacts only to BR._all: it sets 0x1 and returns true so the base class requests a
        // rebind, while any other fieldId is ignored.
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
        synchronized(this) {
            // Copying and then zeroing under the lock means flags set while this pass runs are
            // kept and start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrafen.wbmddirectory.view_model.PhysicianSearchListViewModel viewModel = mViewModel;
        int viewModelIsResultEmptyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsResultEmpty = null;
        int viewModelIsResultEmptyViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelIsResultEmptyGetValue = null;
        boolean viewModelIsResultEmptyGetValueBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isResultEmpty
                    viewModelIsResultEmpty = viewModel.getIsResultEmpty();
                }
                // Runs even when the model or its LiveData is null, which drops any earlier
                // observation so a replaced model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelIsResultEmpty);


                if (viewModelIsResultEmpty != null) {
                    // read viewModel.isResultEmpty.getValue()
                    viewModelIsResultEmptyGetValue = viewModelIsResultEmpty.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isResultEmpty.getValue())
                viewModelIsResultEmptyGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsResultEmptyGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsResultEmptyGetValueBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.isResultEmpty.getValue() ? View.GONE : View.VISIBLE
                viewModelIsResultEmptyViewGONEViewVISIBLE = ((viewModelIsResultEmptyGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isResultEmpty.getValue() ? View.VISIBLE : View.GONE
                viewModelIsResultEmptyViewVISIBLEViewGONE = ((viewModelIsResultEmptyGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: isResultEmpty holding true makes noResultsView VISIBLE and the RecyclerView
            // GONE; false or null gives the reverse, so one of the two is shown at a time.
            this.noResultsView.setVisibility(viewModelIsResultEmptyViewVISIBLEViewGONE);
            this.physicianSearchResultListRecycleView.setVisibility(viewModelIsResultEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flags: 0x1 viewModel.isResultEmpty, 0x2 viewModel
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
