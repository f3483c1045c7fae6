/*
 * Loads and holds paged hospital or pharmacy search results for a list screen. A fetch call
 * publishes a loading status, builds query parameters from the shared LHDirectoryFilter plus the
 * current page number, and asks LhdRepository for one page. It then strips a trailing "LOADING"
 * placeholder row, feeds facet groups into LHDirectoryFacetsHolder and appends each result to an
 * in-memory list. On completion it advances the page counter and publishes the list through
 * LiveData. One SimpleSearchState object is mutated and re-posted after each change, and
 * initPageData resets everything before a new search.
 */
package com.welrafen.wbmddirectory.view_model;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFacetsHolder;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFilter;
import com.welrafen.wbmddirectory.http.responses.hospital.search_response.Facet;
import com.welrafen.wbmddirectory.http.responses.hospital.search_response.FacetGroup;
import com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital;
import com.welrafen.wbmddirectory.http.responses.hospital.search_response.HospitalSearchResponse;
import com.welrafen.wbmddirectory.http.responses.pharmacy.search_result.Pharmacy;
import com.welrafen.wbmddirectory.http.responses.pharmacy.search_result.PharmacySearchResponse;
import com.welrafen.wbmddirectory.model.Location;
import com.welrafen.wbmddirectory.model.pharmacy.PharmacyModel;
import com.welrafen.wbmddirectory.omniture.OmnitureSender;
import com.welrafen.wbmddirectory.repositories.LhdRepository;
import com.welrafen.wbmddirectory.state.SimpleSearchState;
import com.welrafen.wbmddirectory.util.ReferenceTypes;
import com.welrafen.wbmddirectory.viewholder.SimpleSearchListItemViewHolderData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleSearchListViewModel extends ViewModel {

    private static final String TAG = "SimpleSearchListVM";

    private final ObservableInt searchType = new ObservableInt();
    private final ObservableField<Location> location = new ObservableField<>();
    public final ObservableField<String> pageName = new ObservableField<>();
    /**
     * Next page number to request, starting at 1. It is only incremented in onComplete, so a
     * failed request leaves it unchanged and the next fetch asks for the same page again.
     */
    private int mPageToLoad = 1;
    /**
     * Taken from the pagination block of the most recent response, whether hospital or pharmacy;
     * it is reset to 0 only by initPageData.
     */
    private int mTotalResultCount;

    /**
     * These lists are the same objects handed to the LiveData below, so rows appended in onNext
     * are already inside the held value; observers are only told once setValue is called in
     * onComplete or initPageData.
     */
    private List<SimpleSearchListItemViewHolderData> mHospitals = new ArrayList<>();
    private List<SimpleSearchListItemViewHolderData> mPharmacies = new ArrayList<>();

    private MutableLiveData<List<SimpleSearchListItemViewHolderData>> mHospitalsLiveData = new MutableLiveData<>();
    private MutableLiveData<List<SimpleSearchListItemViewHolderData>> mPharmaciesLiveData = new MutableLiveData<>();
    private MutableLiveData<SimpleSearchState> mStateLiveData = new MutableLiveData<>();
    /**
     * The single state instance that every setValue on mStateLiveData republishes. Observers
     * therefore always receive this object and must read its current fields rather than compare
     * references.
     */
    private SimpleSearchState mSearchState = new SimpleSearchState();

    /**
     * Seeds the LiveData with mSearchState on first access, so later getValue() calls, including
     * those in the error handlers, return that same object.
     */
    public MutableLiveData<SimpleSearchState> getStateLiveData() {
        if (mStateLiveData.getValue() == null) {
            mStateLiveData.setValue(mSearchState);
        }
        return mStateLiveData;
    }

    public SimpleSearchState getState() {
        return mSearchState;
    }

    public int getTotalResultCount() {
        return mTotalResultCount;
    }

    /**
     * Replaces the published pharmacy list without touching mPharmacies. The next fetch therefore
     * keeps appending to the internal list, not to the one given here.
     */
    public void setPharmacies(List<SimpleSearchListItemViewHolderData> pharmacies) {
        if (mPharmaciesLiveData == null) {
            mPharmaciesLiveData = new MutableLiveData<>();
        }
        mPharmaciesLiveData.setValue(pharmacies);
    }

    public void setPageName(String pageName) {
        if (pageName != null) {
            this.pageName.set(pageName);
        }
    }

    public String getPageName() {
        return this.pageName.get();
    }

    public List<SimpleSearchListItemViewHolderData> getHospitals() {
        return mHospitals;
    }

    public List<SimpleSearchListItemViewHolderData> getPharmacies() {
        return mPharmacies;
    }

    /**
     * Seeds the LiveData lazily with mHospitals. The pharmacy getter below has no such seeding and
     * returns whatever was last set.
     */
    public MutableLiveData<List<SimpleSearchListItemViewHolderData>> getHospitalsLiveData() {
        if (mHospitalsLiveData.getValue() == null) {
            mHospitalsLiveData.setValue(mHospitals);
        }
        return mHospitalsLiveData;
    }

    public MutableLiveData<List<SimpleSearchListItemViewHolderData>> getPharmaciesLiveData() {
        return mPharmaciesLiveData;
    }

    public int getSearchType() {
        return searchType.get();
    }

    public void setSearchType(final int searchType) {
        this.searchType.set(searchType);
    }

    /**
     * Any search type other than SEARCH_TYPE_HOSP is treated as a pharmacy search by the methods
     * below.
     */
    public boolean isHospital() {
        return getSearchType() == ReferenceTypes.SEARCH_TYPE_HOSP;
    }

    public Location getLocation() {
        return location.get();
    }

    public void setLocation(final Location location) {
        this.location.set(location);
    }

    /**
     * Shows the empty-result view only for the list matching the current search type. For example,
     * a hospital search with 0 rows returns VISIBLE even if pharmacies are loaded.
     */
    public int getEmptyResultVisibility() {
        if (isHospital()) {
            return mHospitals.isEmpty() ? View.VISIBLE : View.GONE;
        } else {
            return mPharmacies.isEmpty() ? View.VISIBLE : View.GONE;
        }
    }

    /**
     * Must run before the first fetch of a new search. It clears both lists in place, so the
     * LiveData values are the same emptied lists, and it sets the page back to 1 so the next fetch
     * reports LOADING_MAIN.
     */
    public void initPageData() {
        mHospitals.clear();
        mPharmacies.clear();
        mTotalResultCount = 0;
        mPageToLoad = 1;
        mSearchState.initValues();
        mStateLiveData.setValue(mSearchState);
        mHospitalsLiveData.setValue(mHospitals);
        mPharmaciesLiveData.setValue(mPharmacies);
    }

    /**
     * Builds the page name from the display name mapped to the search type. For a type mapped to
     * "hospital" the name is "directory/hospital/results".
     */
    public void sendOmniturePing() {
        String searchName = ReferenceTypes.getSearchTypeNamesMap().get(getSearchType());
        StringBuilder path = new StringBuilder();
        path.append("directory")
                .append("/")
                .append(searchName)
                .append("/")
                .append("results");

        String pageName = path.toString();
        setPageName(pageName);

        HashMap<String, String> extraValues = new HashMap<>();
        // Only the names "hospital" and "pharmacy", matched case-insensitively, get the three
        // extra package and business values. Any other name sends the page view with an empty map.
        if (searchName.equalsIgnoreCase("hospital")) {
            extraValues.put("wapp.pkgtyp", "hospital directory - nosp");
            extraValues.put("wapp.pkgnm", "hospital finder");
            extraValues.put("wapp.busref", "directory - hospital");
        } else if (searchName.equalsIgnoreCase("pharmacy")) {
            extraValues.put("wapp.pkgtyp", "pharmacy directory - nosp");
            extraValues.put("wapp.pkgnm", "pharmacy finder");
            extraValues.put("wapp.busref", "directory - pharmacy");
        }
        // The page name is stored through setPageName first, so getPageName reflects the last ping
        // sent.
        OmnitureSender.sendPageView(pageName, "directory", extraValues);
    }

    /**
     * Requests the page numbered mPageToLoad. Page 1 reports LOADING_MAIN and later pages report
     * LOADING_PAGE, which lets the view tell a full-screen load from an appended page load.
     */
    public void fetchHospitalList(final String hospitalName) {

        // switch to the loading state
        mSearchState.setNetworkStatus(mPageToLoad == 1 ? SimpleSearchState.NetworkStatus.LOADING_MAIN : SimpleSearchState.NetworkStatus.LOADING_PAGE);
        mStateLiveData.setValue(mSearchState);

        // The filter builds a fresh map on each call here, and the page number and the optional
        // name are added on top of it.
        Map<String, String> params = LHDirectoryFilter.getInstance().formQueryParameters(false);
        params.put("pagenumber", Integer.toString(mPageToLoad));
        // A null or empty name leaves "hname" out, so the search runs on the filter parameters
        // alone.
        if (!StringExtensions.isNullOrEmpty(hospitalName)) {
            params.put("hname", hospitalName);
        }
        // subscribeOn moves the repository subscription onto an IO thread, while observeOn puts
        // everything from map down, including the Observer callbacks, on the main thread. That is
        // why the lists and state can be changed there without locking.
        LhdRepository.getInstance().getHospitalSearchResponse(params)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<HospitalSearchResponse, List<Hospital>>() {
                    @Override
                    public List<Hospital> apply(HospitalSearchResponse response) throws Exception {
                        // This step runs on the main thread, after the observeOn above it, so
                        // the state is published with setValue here as in the Observer callbacks.
                        mTotalResultCount = response.getData().getPagination().getTotalResultsCount();
                        // A previous page can leave a "LOADING" row at the end of the list. It is
                        // removed before new rows are appended, and the index it occupied is
                        // recorded: with 21 rows whose last is LOADING, row 20 is removed and 20
                        // is passed to setAdapterItemRemoved.
                        if (!mHospitals.isEmpty() && mHospitals.get(mHospitals.size() - 1).getViewType().equals("LOADING")) {
                            mHospitals.remove(mHospitals.size() - 1);
                            mSearchState.setAdapterItemRemoved(mHospitals.size());
                        }
                        mStateLiveData.setValue(mSearchState);

                        // Facets arrive with every page, not just the first, and each page's
                        // facets are passed on to the shared holder.
                        if (response.getData() != null && response.getData().getFacetGroups() != null) {
                            Trace.d("mvvm", "setHospitalFacetGroups "+mPageToLoad);
                            setHospitalFacetGroups(response.getData().getFacetGroups());
                        }
                        return response.getData().getHospitals();
                    }
                })
                .flatMap(new Function<List<Hospital>, ObservableSource<Hospital>>() {
                    // Splits the page's list into single emissions so that onNext handles one
                    // hospital at a time and skips nulls.
                    @Override
                    public ObservableSource<Hospital> apply(List<Hospital> hospitals) throws Exception {
                        return Observable.fromIterable(hospitals);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Hospital>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Hospital hospital) {
                        if (hospital != null) {
                            mHospitals.add(new SimpleSearchListItemViewHolderData("hospital", hospital));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Trace.e(TAG, e.getMessage());

                        // When no rows are loaded at all, the failure becomes ERROR_EMPTY_RESULT
                        // with an error dialog whose second argument is -1.
                        if (mHospitals.isEmpty()) {
                            mSearchState.setErrorDialog(getStateLiveData().getValue().new ErrorDialog(e.getMessage(), -1));
                            mSearchState.setNetworkStatus(SimpleSearchState.NetworkStatus.ERROR_EMPTY_RESULT);
                        } else {
                            // When rows are already shown, the failure keeps them, drops the
                            // trailing LOADING placeholder if present, and reports ERROR.
                            if (mHospitals.get(mHospitals.size() - 1).getViewType().equals("LOADING")) {
                                mHospitals.remove(mHospitals.size() - 1);
                                mSearchState.setAdapterItemRemoved(mHospitals.size());
                            }
                            // The errorDialogShown flag limits a failing run of page loads to one
                            // dialog. It is cleared again only when a fetch completes.
                            if (!mSearchState.isErrorDialogShown()) {
                                mSearchState.setErrorDialog(getStateLiveData().getValue().new ErrorDialog(e.getMessage(), 4));
                                mSearchState.setErrorDialogShown(true);
                            }
                            mSearchState.setNetworkStatus(SimpleSearchState.NetworkStatus.ERROR);
                        }
                        mStateLiveData.setValue(mSearchState);
                    }

                    @Override
                    public void onComplete() {
                        // EMPTY_RESULT needs both the first page and zero rows. For example, page
                        // 2 returning nothing still ends as SUCCESS because earlier rows exist.
                        mSearchState.setNetworkStatus(mPageToLoad == 1 && mHospitals.isEmpty() ? SimpleSearchState.NetworkStatus.EMPTY_RESULT : SimpleSearchState.NetworkStatus.SUCCESS);
                        // The counter is advanced after the status is computed, so the page-1
                        // check above still sees the page just loaded.
                        mPageToLoad++;
                        mSearchState.setErrorDialogShown(false);
                        mStateLiveData.setValue(mSearchState);
                        // Publishes the list only after all rows of the page are appended, giving
                        // observers one update per page.
                        mHospitalsLiveData.setValue(mHospitals);
                    }
                });
    }

    /**
     * Flattens every facet of every group into the shared holder, tagging each with its group's
     * type.
     */
    public void setHospitalFacetGroups(List<FacetGroup> facetGroups) {
        for (FacetGroup facetGroup : facetGroups) {
            for (Facet facet : facetGroup.getFacets()) {
                LHDirectoryFacetsHolder.getInstance().addFacetToList(convertToCommonFacetModel(facetGroup.getType(), facet));
            }
        }
    }

    /**
     * Takes Object so that hospital and pharmacy facets, which are separate response classes,
     * share one converter. An object of any other type yields a facet with only its type set.
     */
    private com.welrafen.wbmddirectory.model.Facet convertToCommonFacetModel(int groupType, Object obj) {
        com.welrafen.wbmddirectory.model.Facet commonFacet = new com.welrafen.wbmddirectory.model.Facet();
        commonFacet.setType(groupType);
        if (obj instanceof com.welrafen.wbmddirectory.http.responses.hospital.search_response.Facet) {
            com.welrafen.wbmddirectory.http.responses.hospital.search_response.Facet facet = (com.welrafen.wbmddirectory.http.responses.hospital.search_response.Facet) obj;
            commonFacet.setName(facet.getName());
            commonFacet.setId(facet.getId());
            commonFacet.setCount(facet.getCount());
        } else if (obj instanceof com.welrafen.wbmddirectory.http.responses.pharmacy.search_result.Facet) {
            com.welrafen.wbmddirectory.http.responses.pharmacy.search_result.Facet facet = (com.welrafen.wbmddirectory.http.responses.pharmacy.search_result.Facet) obj;
            commonFacet.setName(facet.getName());
            commonFacet.setId(facet.getId());
            commonFacet.setCount(facet.getCount());
        }
        return commonFacet;
    }

    /**
     * Mirrors setHospitalFacetGroups for the pharmacy response classes, adding to the same shared
     * holder.
     */
    public void setPharmacyFacetGroups(List<com.welrafen.wbmddirectory.http.responses.pharmacy.search_result.FacetGroup> facetGroups) {
        for (com.welrafen.wbmddirectory.http.responses.pharmacy.search_result.FacetGroup facetGroup : facetGroups) {
            for (com.welrafen.wbmddirectory.http.responses.pharmacy.search_result.Facet facet : facetGroup.getFacets()) {
                LHDirectoryFacetsHolder.getInstance().addFacetToList(convertToCommonFacetModel(facetGroup.getType(), facet));
            }
        }
    }

    /**
     * Follows the same paging, placeholder and error rules as fetchHospitalList, using the
     * pharmacy endpoint and list.
     */
    public void fetchPharmacyList(final String pharmacyName) {

        // switch to the loading state
        mSearchState.setNetworkStatus(mPageToLoad == 1 ? SimpleSearchState.NetworkStatus.LOADING_MAIN : SimpleSearchState.NetworkStatus.LOADING_PAGE);
        mStateLiveData.setValue(mSearchState);

        Map<String, String> params = LHDirectoryFilter.getInstance().formQueryParameters(false);
        params.put("pagenumber", Integer.toString(mPageToLoad));
        if (!StringExtensions.isNullOrEmpty(pharmacyName)) {
            // Pharmacy searches send the name under "name", while hospital searches use "hname".
            params.put("name", pharmacyName);
        }
        // As with hospitals, map and the Observer run on the main thread. The subscription itself
        // starts on a new thread rather than the IO pool.
        LhdRepository.getInstance().getPharmacySearchResponse(params)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<PharmacySearchResponse, List<Pharmacy>>() {
                    @Override
                    public List<Pharmacy> apply(PharmacySearchResponse response) throws Exception {
                        mTotalResultCount = response.getData().getPagination().getTotalResultsCount();
                        // The same placeholder removal as the hospital path, recording the index
                        // the LOADING row occupied.
                        if (!mPharmacies.isEmpty() && mPharmacies.get(mPharmacies.size() - 1).getViewType().equals("LOADING")) {
                            mPharmacies.remove(mPharmacies.size() - 1);
                            mSearchState.setAdapterItemRemoved(mPharmacies.size());
                        }

                        // Unlike the hospital path, state is published after the facets are stored
                        // rather than before.
                        if (response != null && response.getData() != null && response.getData().getFacetGroups() != null) {
                            setPharmacyFacetGroups(response.getData().getFacetGroups());
                        }
                        mStateLiveData.setValue(mSearchState);
                        return response.getData().getPharmacies();
                    }
                })
                .flatMap(new Function<List<Pharmacy>, ObservableSource<Pharmacy>>() {
                    @Override
                    public ObservableSource<Pharmacy> apply(List<Pharmacy> pharmacies) throws Exception {
                        return Observable.fromIterable(pharmacies);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Pharmacy>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Pharmacy pharmacy) {
                        if (pharmacy != null) {
                            // Each raw pharmacy is wrapped in a PharmacyModel before it becomes a
                            // list row, whereas hospital rows hold the response object directly.
                            PharmacyModel transformedPharmacy = new PharmacyModel(pharmacy);
                            mPharmacies.add(new SimpleSearchListItemViewHolderData("pharmacy", transformedPharmacy));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same split as hospitals: -1 dialog and ERROR_EMPTY_RESULT when
                        // nothing is loaded, otherwise a single dialog with argument 4 and ERROR.
                        // This path does not log the error.
                        if (mPharmacies.isEmpty()) {
                            mSearchState.setErrorDialog(getStateLiveData().getValue().new ErrorDialog(e.getMessage(), -1));
                            mSearchState.setNetworkStatus(SimpleSearchState.NetworkStatus.ERROR_EMPTY_RESULT);
                        } else {
                            if (mPharmacies.get(mPharmacies.size() - 1).getViewType().equals("LOADING")) {
                                mPharmacies.remove(mPharmacies.size() - 1);
                                mSearchState.setAdapterItemRemoved(mPharmacies.size());
                            }
                            if (!mSearchState.isErrorDialogShown()) {
                                mSearchState.setErrorDialog(getStateLiveData().getValue().new ErrorDialog(e.getMessage(), 4));
                                mSearchState.setErrorDialogShown(true);
                            }
                            mSearchState.setNetworkStatus(SimpleSearchState.NetworkStatus.ERROR);
                        }
                        mStateLiveData.setValue(mSearchState);
                    }

                    @Override
                    public void onComplete() {
                        // As with hospitals, only an empty first page counts as EMPTY_RESULT, and
                        // the page counter moves on only here.
                        mSearchState.setNetworkStatus(mPageToLoad == 1 && mPharmacies.isEmpty() ? SimpleSearchState.NetworkStatus.EMPTY_RESULT : SimpleSearchState.NetworkStatus.SUCCESS);
                        mPageToLoad++;
                        mSearchState.setErrorDialogShown(false);
                        mStateLiveData.setValue(mSearchState);
                        mPharmaciesLiveData.setValue(mPharmacies);
                    }
                });
    }

    @Override
    protected void onCleared() {
        // Adds nothing beyond the base ViewModel cleanup.
        super.onCleared();
    }
}
