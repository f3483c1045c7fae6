/*
 * Shows a paged list of pharmacy or hospital search results and sends taps and menu actions to the
 * detail, filter, map and error destinations. A numeric search type chooses the kind: 1 means
 * hospitals and 2 means pharmacies. onCreateView reads the navigation arguments, then init gets
 * the view model, sets up the recycler view and adapter for that type, and either opens the filter
 * or starts the first fetch. It then registers the observers, which turn the view model's state
 * into the loading dialog, the no-results view, an error dialog and adapter refreshes. The shared
 * LHDirectoryFilter singleton has its show flag consumed in init and is reset in onDestroy.
 */
package com.welrafen.wbmddirectory.fragments;

import android.app.ProgressDialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrafen.wbmdcommons.callbacks.IScrollEvent;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.adapter.HospitalSearchResultAdapter;
import com.welrafen.wbmddirectory.adapter.PharmacySearchResultAdapter;
import com.welrafen.wbmddirectory.databinding.FragmentSimpleSearchResultListBinding;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFilter;
import com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital;
import com.welrafen.wbmddirectory.intf.IFilterCompleteListener;
import com.welrafen.wbmddirectory.intf.IHospitalSelectedListener;
import com.welrafen.wbmddirectory.intf.IPharmacySelectedListener;
import com.welrafen.wbmddirectory.intf.OnLoadMoreListener;
import com.welrafen.wbmddirectory.model.Location;
import com.welrafen.wbmddirectory.model.pharmacy.PharmacyModel;
import com.welrafen.wbmddirectory.state.SimpleSearchState;
import com.welrafen.wbmddirectory.view_model.SimpleSearchListViewModel;
import com.welrafen.wbmddirectory.viewholder.SimpleSearchListItemViewHolderData;
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to whichever adapter it creates as the pharmacy or hospital selection listener. It
 * also implements the filter's done callback, which restarts the search.
 */
public class SimpleSearchResultListFragment extends BaseScrollableFragment implements IFilterCompleteListener
        , IPharmacySelectedListener, IHospitalSelectedListener {

    private static final String TAG = SimpleSearchResultListFragment.class.getSimpleName();

    public static final int FIRST_AD_POSITION = 3;

    private FragmentSimpleSearchResultListBinding mBinding;
    private SimpleSearchListViewModel mViewModel;
    /**
     * init sets up at most one of these two adapters, so the other stays null; setAdapterLoading
     * and the state observer check the hospital adapter first.
     */
    HospitalSearchResultAdapter mHospitalAdapter;
    PharmacySearchResultAdapter mPharmacyAdapter;
    /**
     * 1 selects hospitals and 2 selects pharmacies. onCreateView overwrites it from the navigation
     * arguments, so a value set earlier by newInstance or setSearchType does not survive view
     * creation.
     */
    private int passedSearchType;
    /**
     * Starts empty and never becomes null, because setCurrentText ignores null. It is sent
     * unchanged with every fetch and to the map screen.
     */
    private String mSearchText = "";
    private boolean isLocationSearch;
    private Location location;
    private LinearLayout mSearchToolbar;
    /**
     * Created by the first showLoadingDialog call and reused after that, so repeated loads do not
     * stack new dialogs.
     */
    ProgressDialog mLoadingDialog;
    private PlatformRouteDispatcher platformRouteDispatcher;
    /**
     * Built in setObservers during onCreateView. onStart reattaches it after onStop detaches it,
     * so onCreateView must have run before onStart.
     */
    private Observer<SimpleSearchState> mStateObserver;

    public static SimpleSearchResultListFragment newInstance() {
        return new SimpleSearchResultListFragment();
    }

    /**
     * Stores the type and text directly in fields rather than in arguments. onCreateView still
     * replaces the type from its arguments, while the search text is kept.
     */
    public static SimpleSearchResultListFragment newInstance(int type, String searchText) {
        SimpleSearchResultListFragment fragment = new SimpleSearchResultListFragment();
        fragment.passedSearchType = type;
        fragment.setCurrentText(searchText);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu runs and the map action appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // On the first start the observer is already registered with this same owner by
        // setObservers; LiveData accepts that without adding it a second time.
        mViewModel.getStateLiveData().observe(this, mStateObserver);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The state observer is first attached in init(), which runs from onCreateView. After this
        // call it stays detached until onStart attaches it again.
        mViewModel.getStateLiveData().removeObservers(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setUpToolbarTitle();
        // The analytics ping is sent only while the fragment is visible; onHiddenChanged sends it
        // when a hidden fragment is shown again.
        if(!isHidden()) {
            mViewModel.sendOmniturePing();
        }
        // The dispatcher exists only if init found an activity, and onDestroy clears it.
        if(platformRouteDispatcher != null) {
            platformRouteDispatcher.routeScreen("lhd_search_list", TAG);
        }
    }

    private void setObservers() {

        // Copies each change of the view model's page name into the base class.
        mViewModel.pageName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                setMPageName(mViewModel.getPageName());
            }
        });

        // Each new list value triggers a full adapter refresh, including the value set by the
        // load-more listeners after they append a placeholder row.
        final Observer<List<SimpleSearchListItemViewHolderData>> hospitalListChangeObserver =
                hospitals -> {
                    mHospitalAdapter.notifyDataSetChanged();
                };

        final Observer<List<SimpleSearchListItemViewHolderData>> pharmacyListChangeObserver =
                pharmacies -> {
                    mPharmacyAdapter.notifyDataSetChanged();
                };

        mStateObserver = state -> {

            // Ignores state changes while the fragment is hidden, so no dialog or navigation
            // happens off screen.
            if(!isHidden()) {

                String errorMessage;

                switch (state.getNetworkStatus()) {
                    // A first-page load shows the modal dialog. A later page only sets the
                    // adapter's loading flag.
                    case LOADING_MAIN:
                        showLoadingDialog();
                        setAdapterLoading(true);
                        mBinding.noResultsView.setVisibility(View.GONE);
                        break;
                    case LOADING_PAGE:
                        setAdapterLoading(true);
                        mBinding.noResultsView.setVisibility(View.GONE);
                        break;
                    case SUCCESS:
                        hideLoadingDialog();
                        setAdapterLoading(false);
                        break;
                    // An empty result shows the no-results view but leaves the adapter's loading
                    // flag as it was.
                    case EMPTY_RESULT:
                        mBinding.noResultsView.setVisibility(View.VISIBLE);
                        hideLoadingDialog();
                        break;
                    case ERROR_EMPTY_RESULT:
                        mBinding.noResultsView.setVisibility(View.VISIBLE);
                        hideLoadingDialog();
                        // falls through to show the error dialog
                    case ERROR:
                        hideLoadingDialog();
                        setAdapterLoading(false);
                        errorMessage = getResources().getString(R.string.no_internet_error);
                        showErrorDialog(errorMessage, 4);
                        // Clears the error dialog on the state object after navigating to the
                        // error dialog.
                        state.setErrorDialog(null);
                        break;
                    // Any other status applies pending list changes: a full refresh when the data
                    // set changed, and a single removal when the removed index is not -1. For
                    // example, a removed index of 4 removes only row 4.
                    default:
                        if (state.isDataSetChanged()) {
                            if (mHospitalAdapter != null) {
                                mHospitalAdapter.notifyDataSetChanged();
                            } else if (mPharmacyAdapter != null) {
                                mPharmacyAdapter.notifyDataSetChanged();
                            }
                        }
                        if (state.getAdapterItemRemoved() != -1) {
                            if (mHospitalAdapter != null) {
                                mHospitalAdapter.notifyItemRemoved(state.getAdapterItemRemoved());
                            } else if (mPharmacyAdapter != null) {
                                mPharmacyAdapter.notifyItemRemoved(state.getAdapterItemRemoved());
                            }
                        }
                        break;
                }
            }
        };


        // Only the list that matches the view model's type is observed.
        if (mViewModel.isHospital()) {
            mViewModel.getHospitalsLiveData().observe(this, hospitalListChangeObserver);
        } else {
            mViewModel.getPharmaciesLiveData().observe(this, pharmacyListChangeObserver);
        }


        // Registered here while onCreateView is still running, so the state is already observed
        // before the first onStart.
        mViewModel.getStateLiveData().observe(this, mStateObserver);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple_search_result_list, container, false);
        // Binds the already-inflated view instead of inflating through the binding, so the same
        // view is both bound and returned.
        mBinding = DataBindingUtil.bind(view);

        // fromBundle reads getArguments(), so this fragment must be created with navigation
        // arguments. The search text is not read from them and comes only from setCurrentText.
        SimpleSearchResultListFragmentArgs args = SimpleSearchResultListFragmentArgs.fromBundle(getArguments());
        passedSearchType = args.getLhdSearchType();
        isLocationSearch = args.getLhdIsLocationSearch();
        location = args.getLhdLocation();

        init();

        return view;
    }

    private void init() {
        // The view model is scoped to this fragment, so a view recreated after navigating back
        // gets the same instance. The type, page data and first fetch are applied to it again.
        mViewModel = ViewModelProviders.of(this).get(SimpleSearchListViewModel.class);
        mViewModel.setSearchType(passedSearchType);
        mViewModel.initPageData();
        if(getActivity() != null) {
            // Hides the activity's search bar while the list is showing, if the activity's layout
            // has one.
            mSearchToolbar = getActivity().findViewById(R.id.lhd_main_activity_toolbar_search_layout);
            if (mSearchToolbar != null) {
                mSearchToolbar.setVisibility(View.GONE);
            }
        }

        mBinding.noResultsView.setVisibility(View.GONE);

        // Any type other than 1 or 2 sets up no adapter and fetches nothing.
        if (mViewModel.getSearchType() == 2) {
            setUpPharmacyRecycleView();
            // When the shared filter asks to be shown, the filter opens instead of the fetch, and
            // the flag is cleared so a later view creation fetches directly. The list stays empty
            // until onDoneClickListener is called.
            if (LHDirectoryFilter.getInstance().isShowFilter()) {
                showFilterFragment();
                LHDirectoryFilter.getInstance().setShowFilter(false);
            } else {
                mViewModel.fetchPharmacyList(mSearchText);
            }
        } else if (mViewModel.getSearchType() == 1) {
            setUpHospitalRecycleView();
            if(LHDirectoryFilter.getInstance().isShowFilter()) {
                showFilterFragment();
                LHDirectoryFilter.getInstance().setShowFilter(false);
            } else {
                mViewModel.fetchHospitalList(mSearchText);
            }
        }

        // Must run after the adapters exist, because the list observers call them directly.
        setObservers();
        if(getActivity() != null) {
            //appboy tag
            platformRouteDispatcher = new PlatformRouteDispatcher(getActivity());
            platformRouteDispatcher.routeEvent("wbmd_lhl_search");
            Trace.d("appboy", "tagged : wbmd_lhl_search");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            mViewModel.sendOmniturePing();
        }
    }

    /**
     * Only one adapter receives the flag, with the hospital adapter taking priority when both
     * exist.
     */
    public void setAdapterLoading(boolean isLoading) {
        if(mHospitalAdapter != null) {
            mHospitalAdapter.setLoading(isLoading);
        } else if(mPharmacyAdapter != null) {
            mPharmacyAdapter.setLoading(isLoading);
        }
    }

    private void showLoadingDialog() {
        mBinding.noResultsView.setVisibility(View.GONE);

        if (mLoadingDialog == null) {
            // Creates an indeterminate dialog with an empty title the first time, then reuses the
            // same dialog.
            mLoadingDialog = ProgressDialog.show(getContext(), "", "Loading ...", true);
        } else {
            mLoadingDialog.show();
        }
    }

    private void hideLoadingDialog() {
        // Does nothing if the dialog was never created or is already dismissed, so status branches
        // can call it freely.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * onCreateView overwrites this value from the navigation arguments.
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    public void setUpPharmacyRecycleView() {
        setActivity(getActivity());

        mBinding.simpleSearchListRecycleView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.simpleSearchListRecycleView.setLayoutManager(linearLayoutManager);


        // The scroll callbacks are empty; more rows are requested through the adapter's
        // OnLoadMoreListener set below.
        setOnScrollView(mBinding.simpleSearchListRecycleView, new IScrollEvent() {
            @Override
            public void onScrollThresholdReached() {
            }

            @Override
            public void onPreCacheEvent() {
            }
        }, false);

        mPharmacyAdapter = new PharmacySearchResultAdapter(mViewModel, mBinding.simpleSearchListRecycleView, this);
        mBinding.simpleSearchListRecycleView.setAdapter(mPharmacyAdapter);

        mPharmacyAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Appends a placeholder row and re-publishes the same list, so the list observer
                // refreshes the adapter. setValue must run on the main thread.
                mViewModel.getPharmacies().add(new SimpleSearchListItemViewHolderData("LOADING"));
                mViewModel.getPharmaciesLiveData().setValue(mViewModel.getPharmacies());

                // Posted to the recycler view's queue so the notification runs after the current
                // pass rather than inside it. With 20 rows plus the placeholder the size is 21, so
                // index 20 is reported as inserted.
                mBinding.simpleSearchListRecycleView.post(new Runnable() {
                    public void run() {
                        mPharmacyAdapter.notifyItemInserted(mViewModel.getPharmaciesLiveData().getValue().size() - 1);
                    }
                });

                // Fetches again with the same search text after the placeholder is in place.
                mViewModel.fetchPharmacyList(mSearchText);
            }
        });
    }

    /**
     * Mirrors the pharmacy setup, but uses the hospital adapter and the view model's hospital
     * list.
     */
    public void setUpHospitalRecycleView() {
        setActivity(getActivity());

        mBinding.simpleSearchListRecycleView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.simpleSearchListRecycleView.setLayoutManager(linearLayoutManager);


        setOnScrollView(mBinding.simpleSearchListRecycleView, new IScrollEvent() {
            @Override
            public void onScrollThresholdReached() {
            }

            @Override
            public void onPreCacheEvent() {
            }
        }, false);

        mHospitalAdapter = new HospitalSearchResultAdapter(mViewModel, mBinding.simpleSearchListRecycleView, this);
        mBinding.simpleSearchListRecycleView.setAdapter(mHospitalAdapter);

        mHospitalAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Same placeholder-then-fetch sequence as the pharmacy listener, applied to the
                // hospital list.
                mViewModel.getHospitals().add(new SimpleSearchListItemViewHolderData("LOADING"));
                mViewModel.getHospitalsLiveData().setValue(mViewModel.getHospitals());

                mBinding.simpleSearchListRecycleView.post(new Runnable() {
                    public void run() {
                        mHospitalAdapter.notifyItemInserted(mViewModel.getHospitalsLiveData().getValue().size()-1);
                    }
                });

                mViewModel.fetchHospitalList(mSearchText);
            }
        });
    }

    public void setSearchType(int type) {
        this.passedSearchType = type;
    }

    public int getSearchType() {
        return passedSearchType;
    }

    private void setUpToolbarTitle() {
        if(getActivity() != null) {
            // Sets the activity toolbar's title for the current type and shows it. For any other
            // type the text is left unchanged but still made visible.
            TextView textView = getActivity().findViewById(R.id.lhd_main_activity_toolbar_text);
            if (textView != null) {
                if (mViewModel.getSearchType() == 2) {
                    textView.setText(R.string.pharmacies);
                } else if (mViewModel.getSearchType() == 1) {
                    textView.setText(R.string.hospitals);
                }
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses getView() to find the nav controller, so this needs a created view. The options value
     * is forwarded to the dialog unchanged.
     */
    public void showErrorDialog(String errorMessage, int options) {
        View viewRoot = getView();
        SimpleSearchResultListFragmentDirections.ActionSimpleSearchResultListFragmentToErrorFragmentDialog action = SimpleSearchResultListFragmentDirections.actionSimpleSearchResultListFragmentToErrorFragmentDialog();
        action.setLhdErrorDialogMessage(errorMessage);
        action.setLhdErrorDialogOptions(options);
        Navigation.findNavController(viewRoot).navigate(action);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        if(getActivity() != null) {
            // Inflates through the activity's inflater; the map item lookup below expects this
            // menu to have been added.
            MenuInflater menuInflater = getActivity().getMenuInflater();
            menuInflater.inflate(R.menu.lhd_simple_search_result_menu, menu);

        }

        MenuItem item = menu.findItem(R.id.lhd_search_result_image_view_map);

        Drawable back = item.getIcon();
        // mutate gives this icon its own drawable state, so the grey tint does not change other
        // drawables loaded from the same resource.
        back.mutate();
        back.setColorFilter(getResources().getColor(R.color.grey_text_color), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Returning true consumes the map action; other items go to the default handling.
        if (item.getItemId() == R.id.lhd_search_result_image_view_map) {
            showMapFragment();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showFilterFragment() {
        SimpleSearchResultListFragmentDirections.ActionSimpleSearchResultListFragmentToLHDirectorySimpleFilter action = SimpleSearchResultListFragmentDirections.actionSimpleSearchResultListFragmentToLHDirectorySimpleFilter();
        // Only type 1 opens the hospital filter; every other type opens the pharmacy filter.
        if(mViewModel.getSearchType() == 1) {
            action.setLhFilterHospital(true);
        } else {
            action.setLhFilterHospital(false);
        }
        action.setLhFilterCancelable(false);
        // init() calls this from onCreateView, before getView() is set, so the controller is found
        // from the fragment itself.
        NavHostFragment.findNavController(this).navigate(action);
    }

    public void showMapFragment() {

        // Calls getFragmentManager and does not use the result.
        getFragmentManager();
        SimpleSearchResultListFragmentDirections.ActionSimpleSearchResultListFragmentToListingsMapViewFragment action = SimpleSearchResultListFragmentDirections.actionSimpleSearchResultListFragmentToListingsMapViewFragment();

        if (mViewModel.getSearchType() == 1) {

            // A null last entry is removed from the view model's own list before conversion. For
            // example, 11 entries ending in null leave 10 hospitals for the map.
            if(mViewModel.getHospitalsLiveData().getValue() != null && mViewModel.getHospitalsLiveData().getValue().size() > 0
                    && mViewModel.getHospitalsLiveData().getValue().get(mViewModel.getHospitalsLiveData().getValue().size()-1) == null) {
                mViewModel.getHospitalsLiveData().getValue().remove(mViewModel.getHospitalsLiveData().getValue().size() - 1);
            }

            List<Hospital> hospitals = new ArrayList<>();

            // Each row is unwrapped to its Hospital and passed as an array, because the navigation
            // argument takes an array.
            for(SimpleSearchListItemViewHolderData h : mViewModel.getHospitalsLiveData().getValue()) {
                hospitals.add(h.getHospital());
            }

            action.setLhMapHospital(hospitals.toArray(new Hospital[hospitals.size()]));

        } else {

            // Same trailing-null removal as the hospital branch, applied to the pharmacy list in
            // place.
            if(mViewModel.getPharmaciesLiveData().getValue() != null && mViewModel.getPharmaciesLiveData().getValue().size() > 0
                    && mViewModel.getPharmaciesLiveData().getValue().get(mViewModel.getPharmaciesLiveData().getValue().size()-1) == null) {
                mViewModel.getPharmaciesLiveData().getValue().remove(mViewModel.getPharmaciesLiveData().getValue().size() - 1);
            }

            List<PharmacyModel> pharmacies = new ArrayList<>();

            for(SimpleSearchListItemViewHolderData p : mViewModel.getPharmaciesLiveData().getValue()) {
                pharmacies.add(p.getPharmacy());
            }

            action.setLhMapPharmacy(pharmacies.toArray(new PharmacyModel[pharmacies.size()]));

        }

        View viewRoot = getView();
        action.setLhSearchType(mViewModel.getSearchType());
        action.setLhdScreenCurrentText(mSearchText);
        // Only the location-search flag is passed on, not the stored location.
        action.setLhdIsLocationSearch(isLocationSearch);
        Navigation.findNavController(viewRoot).navigate(action);

    }

    /**
     * Called when the filter is done. It re-initializes the page data and refreshes the adapter
     * before fetching, and shows the dialog directly instead of waiting for the loading state. It
     * uses the adapter for the current type, which init created.
     */
    @Override
    public void onDoneClickListener() {
        mViewModel.sendOmniturePing();
        resetCurrentScrollCheck();
        mViewModel.initPageData();

        if (mViewModel.getSearchType() == 2) {
            resetCurrentScrollCheck();
            mPharmacyAdapter.notifyDataSetChanged();
            showLoadingDialog();
            mViewModel.fetchPharmacyList(mSearchText);
        } else if (mViewModel.getSearchType() == 1) {
            resetCurrentScrollCheck();
            mHospitalAdapter.notifyDataSetChanged();
            showLoadingDialog();
            mViewModel.fetchHospitalList(mSearchText);
        }

    }

    @Override
    public void onHospitalSelected(Hospital hospital) {
        // Marks in the base class that the next resume comes back from a profile screen, before
        // navigating to the details.
        mIsResumedFromProfile = true;
        if(getActivity() != null) {

            View viewRoot = getView();
            SimpleSearchResultListFragmentDirections.ActionSimpleSearchResultListFragmentToLHDirectoryHospitalDetails action = SimpleSearchResultListFragmentDirections.actionSimpleSearchResultListFragmentToLHDirectoryHospitalDetails();
            // Only the hospital's profile id is passed to the details screen.
            action.setHospitalIdKey(hospital.getProfile().getId());
            Navigation.findNavController(viewRoot).navigate(action);

        }
    }

    @Override
    public void onPharmacySelected(PharmacyModel pharmacy) {
        mIsResumedFromProfile = true;
        if(getActivity() != null) {

            View viewRoot = getView();

            SimpleSearchResultListFragmentDirections.ActionSimpleSearchResultListFragmentToLHDirectoryPharmacyDetails action = SimpleSearchResultListFragmentDirections.actionSimpleSearchResultListFragmentToLHDirectoryPharmacyDetails();
            // Only the pharmacy id is passed to the details screen.
            action.setLhPharmacyId(pharmacy.getId());
            Navigation.findNavController(viewRoot).navigate(action);

        }
    }

    /**
     * The Boolean is unboxed into a primitive, so passing null throws NullPointerException.
     * onCreateView also overwrites this value from the arguments.
     */
    public void setIsLocationSearch(Boolean isLocation) {
        this.isLocationSearch = isLocation;
    }

    public void setCurrentText(String text) {
        // A null text keeps the previous value, which starts as empty.
        if (text != null) {
            this.mSearchText = text;
        }
    }

    @Override
    public void onDestroyView() {
        // The filter is a shared singleton, and it is reset in onDestroy, not here, because
        // navigating to another fragment destination tears the view down too.
        Trace.d("frag:", "SimpleSearchResultListFragment onDestroyView");

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clears the shared filter and drops the dispatcher only when the fragment itself is
        // destroyed.
        LHDirectoryFilter.getInstance().resetFilter();
        platformRouteDispatcher = null;
        super.onDestroy();
    }
}
