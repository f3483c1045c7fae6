/*
 * Runs the physician search screen's paged search and holds its state for data binding.
 * fetchPhysiciansList builds query parameters from the shared filter, asks the repository for one
 * page, and passes the reply through getResponses. getResponses records the total count and server
 * page number and adds insurance facets to the facet holder. Each physician is then given parsed
 * practice locations and its nearest location, and wrapped in a list row. The next page number,
 * the loading and empty flags, and an analytics page view on the first page are all updated from
 * these results. onDoneClick starts a fresh search, and onCleared disposes any request still
 * running.
 */
package com.welrafen.wbmddirectory.view_model;

import android.location.Location;
import android.util.Log;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFacetsHolder;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFilter;
import com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.InsuranceFacet;
import com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.PhysicianSearchResponse;
import com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.PracticeLocation;
import com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.Response;
import com.welrafen.wbmddirectory.model.Facet;
import com.welrafen.wbmddirectory.model.Sponsor;
import com.welrafen.wbmddirectory.omniture.OmnitureSender;
import com.welrafen.wbmddirectory.repositories.LhdRepositoryV2;
import com.welrafen.wbmddirectory.util.ReferenceTypes;
import com.welrafen.wbmddirectory.viewholder.PhysicianListItemViewHolder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class PhysicianSearchListViewModel extends ViewModel {
    /**
     * Page size sent as the "count" parameter. It is a string because it goes straight into the
     * parameter map.
     */
    public static final String NO_OF_ITEMS_TO_BE_FETCHED = "10";
    private static final String TAG = "PhysicianSearchListViewModel";
    private boolean mIsDataLoaded = false;
    // list to hold the physician data
    public ObservableField<List<Response>> physicianList = new ObservableField<>();
    // used to set the viewholder list used for databinding
    public ObservableArrayList<PhysicianListItemViewHolder> viewHolderList = new ObservableArrayList<>();
    /**
     * Analytics page path last sent, such as "directory/<search type>/results".
     */
    public ObservableField<String> mPage = new ObservableField<>();
    /**
     * Page number sent with the next request. 0 marks a first-page search, and
     * formQueryParameters_V2 is then called with true. onNext sets it to the server page plus one,
     * but only when a page has physicians, so an empty page leaves it unchanged.
     */
    public ObservableInt pageToLoad = new ObservableInt(0);
    // true while a search request is running
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    // used to set if the loadmore load should should be displayed or not
    public ObservableBoolean mDoNotLoadMore = new ObservableBoolean(false);
    // total number of search results reported by the API
    public ObservableLong mTotalResultsCount = new ObservableLong();
    //used to determine if the API returned no result. To hide the progress bar if shown at the time of search
    private final MutableLiveData<Boolean> isResultEmpty = new MutableLiveData<>();

    /**
     * Page number the server reported for the latest reply. It stays at its old value when the
     * reply has no pagination, and a value that fails to parse resets it to 0.
     */
    private int mCurrentPageNumber = 0;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Only stored and returned here; no other method in this class reads it.
     */
    private HashMap<String, Sponsor> mSponsorMap;
    /**
     * Collects the physicians of every completed page for the impression string in
     * sendOmniturePing. Unlike physicianList, it is only added to.
     */
    private List<Response> allPhysicians = new ArrayList<>();

    public ObservableField<List<Response>> getPhysicianList() {
        return physicianList;
    }

    public void setPhysicianList(List<Response> physicianList) {
        // Replaces a null field so that set() below cannot fail.
        if (this.physicianList == null) {
            this.physicianList = new ObservableField<>();
        }
        this.physicianList.set(physicianList);
    }

    public LiveData<Boolean> getIsResultEmpty() {
        // Gives observers false rather than null before the first search finishes.
        if (isResultEmpty.getValue() == null) {
            isResultEmpty.setValue(false);
        }
        return isResultEmpty;
    }

    public void setIsResultEmpty(boolean isEmpty) {
        this.isResultEmpty.setValue(isEmpty);
    }

    /**
     * Falls back to "basic" when the row or its physician is missing. An index outside the list
     * still throws from get().
     */
    public String getProfileType(int position) {
        if (viewHolderList != null && viewHolderList.get(position) != null
                && viewHolderList.get(position).getSearchResponsePhysician_v2() != null) {
            return viewHolderList.get(position).getSearchResponsePhysician_v2().getProfileType();
        } else {
            return "basic";
        }
    }

    public void setViewHolderList(List<PhysicianListItemViewHolder> testList) {
        if (viewHolderList == null) {
            viewHolderList = new ObservableArrayList<>();
        }
        // Appends to the current rows rather than replacing them; onDoneClick is the method that
        // clears them.
        viewHolderList.addAll(testList);
    }

    /**
     * Returns a plain boolean and fills in false first, so unboxing a null value cannot fail.
     */
    public boolean getIsLoading() {
        if (isLoading.getValue() == null) {
            isLoading.setValue(false);
        }
        return isLoading.getValue();
    }

    public MutableLiveData<Boolean> getIsLoadingLive() {
        if (isLoading.getValue() == null) {
            isLoading.setValue(false);
        }
        return isLoading;
    }

    public boolean isDataLoaded() {
        return mIsDataLoaded;
    }

    public void setIsDataLoaded(Boolean isDataLoaded) {
        this.mIsDataLoaded = isDataLoaded;
    }


    /**
     * Loads one page for the query and location. The page number comes from pageToLoad, so callers
     * set it to 0 for a new search, as onDoneClick does. physicians gathers only this page's rows.
     * They are added to allPhysicians and published through physicianList when the stream
     * completes.
     */
    public void fetchPhysiciansList(String query, String searchLocation, Map<String, String> userLocationGeoValue) {

        isLoading.setValue(true);
        final List<Response> physicians = new ArrayList<>();

        LhdRepositoryV2 mLHDRepository = LhdRepositoryV2.Companion.getInstance();

        // to initialize the filter value
        LHDirectoryFilter.getInstance().setCurrentText(query);
        // form the params
        Map<String, String> params = LHDirectoryFilter.getInstance().
                formQueryParameters_V2(pageToLoad.get() == 0);
        // append the query
        final String searchedLatLong = params.get("pt");
        // A null query is sent as an empty string, so the parameter is always present.
        params.put("q", StringExtensions.isNullOrEmpty(query) ? "" : query);
        // add page number
        params.put("page", Integer.toString(pageToLoad.get()));
        // add count
        params.put("count", NO_OF_ITEMS_TO_BE_FETCHED);

        Observable<PhysicianSearchResponse> responseObservable = mLHDRepository.getPhysicianSearchResponse(userLocationGeoValue, searchLocation, params);
        responseObservable
                .map(new Function<PhysicianSearchResponse, List<Response>>() {
                    @Override
                    public List<Response> apply(PhysicianSearchResponse physicianSearchResponse) throws Exception {
                        return getResponses(physicianSearchResponse);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Response>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the subscription in the composite so that onCleared can cancel a
                        // request still in flight.
                        if (!d.isDisposed()) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(List<Response> response) {
                        if (response != null && !response.isEmpty()) {
                            // Each physician's location strings are parsed first, because the
                            // nearest-location search reads getPracticeLocations().
                            for (Response physicianDataV3 : response) {
                                physicianDataV3.setPracticeLocations(parsePracticeLocation(physicianDataV3.getLocationNimvs()));
                                physicianDataV3.setCurrentPracticeLocationId(getClosestPracticeLocationIntId(searchedLatLong, physicianDataV3.getPracticeLocations()));
                                physicians.add(physicianDataV3);
                                PhysicianListItemViewHolder viewHolder = new PhysicianListItemViewHolder("PHYSICIAN", physicianDataV3);
                                viewHolderList.add(viewHolder);
                                // increase the page number after each response
                                pageToLoad.set(mCurrentPageNumber + 1);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        Trace.d("mvvm", Log.getStackTraceString(e));
                        // Marks data as loaded even on failure, and publishes a null list and an
                        // empty result so the view can hide its progress bar.
                        mIsDataLoaded = true;
                        isLoading.setValue(false);

                        setPhysicianList(null);
                        isResultEmpty.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        Trace.d("mvvm", "OnComplete: " + physicians.size());
                        // An empty page sets the empty flag true.
                        isResultEmpty.setValue(physicians.isEmpty());                      //in case of an empty result stop progress bar
                        if (allPhysicians != null) {
                            allPhysicians.addAll(physicians);
                            Trace.d("omni", "All Physicians size:" + allPhysicians.size());
                        }
                        // Publishes only this page. Earlier rows remain in viewHolderList.
                        setPhysicianList(physicians);
                        Trace.d("omni", "On Complete, mCurrentPageNumber: " + mCurrentPageNumber);
                        // Must be set before sendOmniturePing, which returns early while it is
                        // false.
                        mIsDataLoaded = true;
                        // Server page 0 marks the first page of a search, so later pages send no
                        // page view.
                        if (mCurrentPageNumber == 0) //Initial search
                            sendOmniturePing("results");
                        isLoading.setValue(false);
                    }
                });
    }

    /**
     * Returns the id of the practice location nearest to the searched "lat,long" point. It returns
     * null when there is no point, no list, or no location with a geolocation. -1 marks that no
     * distance has been taken yet. A strict less-than keeps the first of equal distances: with
     * distances 500, 200 and 200 metres, the second location wins.
     */
    public String getClosestPracticeLocationIntId(String searchedLatLong, List<PracticeLocation> practiceLocationList) {
        PracticeLocation shortestDistancePracticeLocation = null;
        if (StringExtensions.isNullOrEmpty(searchedLatLong) || practiceLocationList == null || practiceLocationList.isEmpty()) {
            return null;
        }
        Location locationSearched = getLocationFromLatLongString(searchedLatLong);
        float shortestDistanceToUser = -1;
        for (PracticeLocation practiceLocation : practiceLocationList) {
            if (practiceLocation != null && !StringExtensions.isNullOrEmpty(practiceLocation.getGeolocation())) {
                Location practiceLocationInfo = getLocationFromLatLongString(practiceLocation.getGeolocation());
                float distanceToUser = practiceLocationInfo.distanceTo(locationSearched);
                if (shortestDistanceToUser == -1 || distanceToUser < shortestDistanceToUser) {
                    shortestDistanceToUser = distanceToUser;
                    shortestDistancePracticeLocation = practiceLocation;
                }
            }
        }
        return shortestDistancePracticeLocation != null ? shortestDistancePracticeLocation.getLocationId() : null;
    }

    /**
     * Splits "lat,long" into a Location, for example "40.7,-74.0" gives latitude 40.7 and
     * longitude -74.0. Input that is empty or does not have exactly two parts leaves the
     * Location's default coordinates. Non-numeric parts throw NumberFormatException.
     */
    private Location getLocationFromLatLongString(String latLongEnhanced) {
        Location location = new Location("");
        if (!StringExtensions.isNullOrEmpty(latLongEnhanced)) {
            String[] latlong = latLongEnhanced.split(",");
            if (latlong != null && latlong.length == 2) {
                location.setLatitude(Double.parseDouble(latlong[0]));
                location.setLongitude(Double.parseDouble(latlong[1]));
            }
        }
        return location;
    }

    /**
     * Each non-empty entry is a JSON object that Gson maps to a PracticeLocation; empty entries
     * are skipped. A null or empty input list gives null, not an empty list.
     */
    public List<PracticeLocation> parsePracticeLocation(List<String> practiceLocation) {
        if (practiceLocation == null || practiceLocation.isEmpty()) {
            return null;
        }
        List<PracticeLocation> parsePracticeLocation = new ArrayList<>();
        for (String s : practiceLocation) {
            if (!StringExtensions.isNullOrEmpty(s)) {
                parsePracticeLocation.add(new Gson().fromJson(s, PracticeLocation.class));
            }
        }
        return parsePracticeLocation;
    }

    /**
     * Reads the reply's total result count, page number and insurance facets into this view model,
     * then returns the physician list. A null reply or one without data sets the count to 0 and
     * gives an empty list.
     */
    public List<Response> getResponses(PhysicianSearchResponse physicianSearchResponse) {

        LinkedHashSet<Response> currentResponses = new LinkedHashSet<>(); // to maintain the previous responses
        boolean hasData = hasData(physicianSearchResponse);

        if (hasData) {
            mTotalResultsCount.set(physicianSearchResponse.getData().getNumofsearchresults());

            // The page number arrives as a string and is only parsed when present.
            if (physicianSearchResponse.getData().getPagination() != null &&
                    !StringExtensions.isNullOrEmpty(physicianSearchResponse.getData().getPagination().getPageNumber())) {
                try {
                    mCurrentPageNumber = Integer.parseInt(physicianSearchResponse.getData().getPagination().getPageNumber());

                } catch (NumberFormatException e) {
                    Trace.d("mvvm", "Error parsing page number: " + e.getLocalizedMessage());
                    mCurrentPageNumber = 0;
                }
            }
        } else {
            mTotalResultsCount.set(0);
        }

        // to get the facets
        if (hasData && physicianSearchResponse.getData().getFacet() != null
                && physicianSearchResponse.getData().getFacet().getInsuranceFacet() != null) {
            setFacetGroups(physicianSearchResponse.getData().getFacet().getInsuranceFacet());
        }

        // if there is already a physician list, add all the responses to a set
        if (getPhysicianList().get() != null)
            currentResponses.addAll(getPhysicianList().get());

        if (hasData) {
            Trace.d("mvvm", "Loading Physicians: " + physicianSearchResponse.getData().getResponse().size());
            return physicianSearchResponse.getData().getResponse();
        } else {
            return new ArrayList<>();
        }
    }

    public int getCurrentPageNumber() {
        return mCurrentPageNumber;
    }

    /**
     * Converts each insurance facet to the common model with type 1 before adding it to the shared
     * holder.
     */
    public void setFacetGroups(List<InsuranceFacet> insuranceFacet) {
        for (InsuranceFacet facet : insuranceFacet) {
            LHDirectoryFacetsHolder.getInstance().addFacetToList(convertToCommonFacetModel(1, facet));
        }
    }

    /**
     * True only when both the reply and its data block are non-null. The rest of getResponses
     * relies on this before it calls getData().
     */
    private boolean hasData(PhysicianSearchResponse physicianSearchResponse) {
        return hasPhysicianResonse(physicianSearchResponse) && physicianSearchResponse.getData() != null;
    }

    private boolean hasPhysicianResonse(PhysicianSearchResponse physicianSearchResponse) {
        return physicianSearchResponse != null;
    }


    /**
     * Converts an insurance facet into the common Facet model
     *
     * @param type        - facet type
     * @param specialties - insurance facet from the search result
     * @return Generic Facet model
     */
    private Facet convertToCommonFacetModel(int type, InsuranceFacet specialties) {
        Facet commonFacet = new Facet();
        commonFacet.setType(type);
        commonFacet.setName(specialties.getName());
        commonFacet.setId(specialties.getId());
        commonFacet.setCount(specialties.getCount());
        return commonFacet;
    }

    /**
     * Sends a page view to the analytics service, but only after a search has finished, because of
     * the mIsDataLoaded guard. The page path is "directory/<physician search type name>/<suffix>".
     * The impression string is built from allPhysicians and left out when it is empty.
     */
    public void sendOmniturePing(final String omniturePingPageAppendValue) {
        Trace.d("omni", "Is Data Loaded: " + mIsDataLoaded);
        // send omniture call only if data is loaded
        if (!mIsDataLoaded) {
            return;
        }

        // form the page string
        String searchType = ReferenceTypes.getSearchTypeNamesMap().get(ReferenceTypes.SEARCH_TYPE_PHYS);
        String page = String.format("%s/%s/%s", "directory", searchType, omniturePingPageAppendValue);
        mPage.set(page);

        String imp_values = getImpressionValuesForEnhancedAndSponsoredProfiles(allPhysicians);

        // form the data
        HashMap<String, String> contextData = new HashMap<>();
        contextData.put("wapp.pkgtyp", "physician directory - nosp");
        contextData.put("wapp.pkgnm", "physician finder");
        contextData.put("wapp.busref", "directory - physician");
        contextData.put("wapp.mmodule", "pd-srch-list");
        contextData.put("wapp.topic", "1680");
        if (!StringExtensions.isNullOrEmpty(imp_values)) {
            contextData.put("wapp.pdicdimp", imp_values);
        }
        OmnitureSender.sendPageView(page, "directory", contextData);

    }

    /**
     * Builds "pd-imp_" plus ":"-joined entries plus "_" plus the count of enhanced and sponsored
     * profiles. An entry is the position counted from 1 and "e" for an enhanced profile, or the
     * sponsor code for a sponsored one, then "-" and the id. Example: basic, enhanced id A,
     * sponsored id B with sponsorId "x-y-z" gives "pd-imp_2e-A:3y-B_2". An empty list gives "".
     */
    private String getImpressionValuesForEnhancedAndSponsoredProfiles(List<Response> currSearchPhysiciansResultList) {
        int profileCount = 0;
        String finalValue = "";
        if (currSearchPhysiciansResultList != null && !currSearchPhysiciansResultList.isEmpty()) {
            String finalImpression = "pd-imp_";
            String currValue = "";
            for (int index = 0; index < currSearchPhysiciansResultList.size(); index++) {
                // Enhanced profile: position + "e-" + physician id
                if (currSearchPhysiciansResultList.get(index).getProfileType().equalsIgnoreCase("enhanced")) {
                    currValue = Integer.toString(index + 1);
                    currValue = currValue.concat("e");
                    currValue = currValue.concat("-");
                    currValue = currValue.concat(currSearchPhysiciansResultList.get(index).getId());
                    // A separator goes in before every counted entry except the first.
                    if (++profileCount > 1) {
                        finalImpression = finalImpression.concat(":");
                    }
                }
                // Sponsored profile: position + cbp descriptor + "-" + physician id
                else if (currSearchPhysiciansResultList.get(index).getProfileType().equalsIgnoreCase("sponsored")) {
                    currValue = Integer.toString(index + 1);
                    currValue = currValue.concat(getCbpdescriptorCode(currSearchPhysiciansResultList.get(index).getSponsorId()));
                    currValue = currValue.concat("-");
                    currValue = currValue.concat(currSearchPhysiciansResultList.get(index).getId());
                    if (++profileCount > 1) {
                        finalImpression = finalImpression.concat(":");
                    }
                } else {
                    currValue = "";
                }
                finalImpression = finalImpression.concat(currValue);
                // The check runs after an index is handled, so at most the first eleven physicians
                // (indexes 0 to 10) are considered.
                if (index >= 10)
                    break;
            }
            finalValue = finalImpression.concat("_");
            finalValue = finalValue.concat(Integer.toString(profileCount));
        }
        Trace.d("omni", "final impression : " + finalValue + " count = " + profileCount);
        return finalValue;
    }

    @Override
    protected void onCleared() {
        // Cancels any search still running once the view model is no longer used.
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
        super.onCleared();
    }

    /**
     * For a three-part hyphenated sponsor id it returns the middle part, so "x-y-z" gives "y". Any
     * other shape returns the whole id, and null or empty gives "".
     */
    private String getCbpdescriptorCode(String sponsoredId) {
        if (StringExtensions.isNullOrEmpty(sponsoredId)) return "";
        String[] arrValues = sponsoredId.split("-");
        if (arrValues.length == 3)
            return arrValues[1];
        return sponsoredId;
    }

    public void setSponsorshipMap(HashMap<String, Sponsor> sponsorshipMap) {
        mSponsorMap = sponsorshipMap;
    }

    public HashMap<String, Sponsor> getSponsorMap() {
        return mSponsorMap;
    }

    /**
     * Starts a fresh search: rows are cleared and the page reset to 0, so the filter builds
     * first-page parameters and the reply replaces the list instead of appending to it.
     */
    public void onDoneClick(String physicianSearchType, String locationPhysician, Map<String, String> userLocationGeoValue) {
        viewHolderList.clear();
        pageToLoad.set(0);
        getIsLoadingLive().setValue(true);
        fetchPhysiciansList(physicianSearchType, locationPhysician, userLocationGeoValue);
    }
}
