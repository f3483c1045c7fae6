/*
 * Ties the location search view model to the visibility of the search screen's views. The
 * no-results text and its underline show when the result list is empty, the result RecyclerView
 * shows otherwise, and the loading spinner follows the loading flag. Setting the view model or a
 * change in either observed LiveData ORs a bit into mDirtyFlags under the object lock and requests
 * a rebind. executeBindings later takes and clears those bits and re-reads only the inputs they
 * cover. The bits are 0x1 for the result-empty value, 0x2 for the loading value, 0x4 for the view
 * model and 0x8 for everything.
 */
package com.welrafen.wbmddirectory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.BR;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.view_model.LocationSearchViewModel;

public class FragmentLocationSearchBindingImpl extends FragmentLocationSearchBinding {

    /**
     * This layout has no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only an id, not a binding expression, are placed in slots 5 to 8 of the
        // bindings array. Slots 0 to 4 hold the root and the four views bound below, found through
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 5);
        sViewsWithIds.put(R.id.search_recycler_view_header, 6);
        sViewsWithIds.put(R.id.search_recycler_view_header_location, 7);
        sViewsWithIds.put(R.id.text_label, 8);
    }

    public FragmentLocationSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array, one slot per view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLocationSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed values, matching local field ids 0 (isResultEmpty) and 1
        // (isLoading) in onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (LinearLayout) bindings[5]
            , (NestedScrollView) bindings[0]
            , (ProgressBar) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            );
        // The tags only served mapBindings to locate these views, so they are cleared once the
        // views are held.
        this.noResults.setTag(null);
        this.noResultsUnderline.setTag(null);
        this.scrollviewFragmentLocationSearch.setTag(null);
        this.searchLoadingSpinner.setTag(null);
        this.searchRecyclerView.setTag(null);
        // Marks the root with this binding so it can be found again from the view.
        setRootTag(root);
        // Forces a first pass, so the views get their visibility even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 lies inside both masks (0xd and 0xe) that
                // executeBindings tests, so every input is re-read and any other bit would add
                // nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a change has been recorded that executeBindings has not applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.locationSearchViewModel == variableId) {
            setLocationSearchViewModel((LocationSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocationSearchViewModel(LocationSearchViewModel LocationSearchViewModel) {
        this.mLocationSearchViewModel = LocationSearchViewModel;
        synchronized(this) {
            // 0x4 falls in both masks, so a new model re-reads both LiveData values and moves both
            // observers to the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding's own bindable property; this is separate from the
        // view rebind requested next.
        notifyPropertyChanged(BR.locationSearchViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so 0
        // and 1 cannot be swapped without changing both places.
        switch (localFieldId) {
            case 0 :
                return onChangeLocationSearchViewModelIsResultEmpty((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeLocationSearchViewModelIsLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocationSearchViewModelIsResultEmpty(LiveData<Boolean> LocationSearchViewModelIsResultEmpty, int fieldId) {
        // Only a whole-value notification counts. Returning true lets the base class schedule a
        // rebind; returning false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is only in mask 0xd, so only the no-results views and the list are
                    // refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocationSearchViewModelIsLoading(LiveData<Boolean> LocationSearchViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is only in mask 0xe, so only the spinner is refreshed.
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
            // Copies and clears the bits under the lock, so a change arriving during this pass
            // sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int locationSearchViewModelIsResultEmptyViewGONEViewVISIBLE = 0;
        int locationSearchViewModelIsLoadingViewVISIBLEViewGONE = 0;
        LiveData<Boolean> locationSearchViewModelIsResultEmpty = null;
        LocationSearchViewModel locationSearchViewModel = mLocationSearchViewModel;
        Boolean locationSearchViewModelIsResultEmptyGetValue = null;
        boolean safeUnboxLocationSearchViewModelIsResultEmpty = false;
        int locationSearchViewModelIsResultEmptyViewVISIBLEViewGONE = 0;
        LiveData<Boolean> locationSearchViewModelIsLoading = null;
        Boolean locationSearchViewModelIsLoadingGetValue = null;
        boolean safeUnboxLocationSearchViewModelIsLoading = false;

        // 0xf covers all four input bits; with none set, there is nothing to read.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1, 0x4 and 0x8: the result-empty value, the model, or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                if (locationSearchViewModel != null) {
                    // read locationSearchViewModel.isResultEmpty
                    locationSearchViewModelIsResultEmpty = locationSearchViewModel.getIsResultEmpty();
                }
                // Moves observation in slot 0 to the current LiveData. With no model this passes
                // null and drops the earlier registration.
                updateLiveDataRegistration(0, locationSearchViewModelIsResultEmpty);

                if (locationSearchViewModelIsResultEmpty != null) {
                    locationSearchViewModelIsResultEmptyGetValue = locationSearchViewModelIsResultEmpty.getValue();
                }
                // read ViewDataBinding.safeUnbox(locationSearchViewModelIsResultEmpty.getValue())
                safeUnboxLocationSearchViewModelIsResultEmpty = ViewDataBinding.safeUnbox(locationSearchViewModelIsResultEmptyGetValue);

                if ((dirtyFlags & 0xdL) != 0) {
                    if(safeUnboxLocationSearchViewModelIsResultEmpty) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // Visibility of the result list: hidden when the result is empty.
                if(safeUnboxLocationSearchViewModelIsResultEmpty) {
                    locationSearchViewModelIsResultEmptyViewGONEViewVISIBLE = View.GONE;
                } else {
                    locationSearchViewModelIsResultEmptyViewGONEViewVISIBLE = View.VISIBLE;
                }
                // Visibility of the no-results text and underline: the opposite of the list.
                if(safeUnboxLocationSearchViewModelIsResultEmpty) {
                    locationSearchViewModelIsResultEmptyViewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    locationSearchViewModelIsResultEmptyViewVISIBLEViewGONE = View.GONE;
                }
            }

            // 0xe is 0x2, 0x4 and 0x8: the loading value, the model, or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                if (locationSearchViewModel != null) {
                    // read locationSearchViewModel.isLoading()
                    locationSearchViewModelIsLoading = locationSearchViewModel.isLoading();
                }
                // Same registration as for the result-empty value, but in slot 1 for the loading
                // flag.
                updateLiveDataRegistration(1, locationSearchViewModelIsLoading);

                if (locationSearchViewModelIsLoading != null) {
                    locationSearchViewModelIsLoadingGetValue = locationSearchViewModelIsLoading.getValue();
                }
                // read ViewDataBinding.safeUnbox(locationSearchViewModelIsLoading.getValue())
                safeUnboxLocationSearchViewModelIsLoading = ViewDataBinding.safeUnbox(locationSearchViewModelIsLoadingGetValue);

                if ((dirtyFlags & 0xeL) != 0) {
                    if(safeUnboxLocationSearchViewModelIsLoading) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // A null or unset loading value unboxes to false, so the spinner stays hidden in
                // that case.
                if(safeUnboxLocationSearchViewModelIsLoading) {
                    locationSearchViewModelIsLoadingViewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    locationSearchViewModelIsLoadingViewVISIBLEViewGONE = View.GONE;
                }
            }
        }
        // Example: if only isLoading changed, dirtyFlags is 0x2. Since 0x2 & 0xd is 0, this block
        // is skipped and only the spinner below is touched.
        if ((dirtyFlags & 0xdL) != 0) {
            this.noResults.setVisibility(locationSearchViewModelIsResultEmptyViewVISIBLEViewGONE);
            this.noResultsUnderline.setVisibility(locationSearchViewModelIsResultEmptyViewVISIBLEViewGONE);
            this.searchRecyclerView.setVisibility(locationSearchViewModelIsResultEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.searchLoadingSpinner.setVisibility(locationSearchViewModelIsLoadingViewVISIBLEViewGONE);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
