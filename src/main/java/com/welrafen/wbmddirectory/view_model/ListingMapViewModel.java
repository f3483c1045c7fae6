/*
 * Holds the state behind a directory map screen and loads pharmacy, hospital and physician search
 * results into it. Each fetch builds query parameters from the LHDirectoryFilter singleton plus a
 * page number and asks LhdRepository for a response. The response is split into single items on an
 * io thread, and the items are collected on the main thread into a buffer list that is published
 * to LiveData when the stream completes, while isLoading and isDataLoaded track progress. The
 * pharmacy and hospital fetches return at once unless a complete Location is set, which
 * updateUserLocation provides by reverse geocoding a coordinate and storing the result both here
 * and in the filter. The bounds methods turn the current lists into a LatLngBounds for the camera,
 * the lookup methods find entries whose stored coordinates exactly equal a given point, and the
 * Omniture helpers build analytics page names whose form depends on displayMode.
 */
package com.welrafen.wbmddirectory.view_model;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFilter;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPractice;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPracticeLocation;
import com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital;
import com.welrafen.wbmddirectory.http.responses.hospital.search_response.HospitalSearchResponse;
import com.welrafen.wbmddirectory.http.responses.pharmacy.search_result.Pharmacy;
import com.welrafen.wbmddirectory.http.responses.pharmacy.search_result.PharmacySearchResponse;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.PracticeLocation;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.Data;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.PhysicianLocation;
import com.welrafen.wbmddirectory.http.responses.physician.search_result.PhysicianSearchResponse;
import com.welrafen.wbmddirectory.http.responses.physician.search_result.Provider;
import com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.Response;
import com.welrafen.wbmddirectory.model.Location;
import com.welrafen.wbmddirectory.model.pharmacy.PharmacyModel;
import com.welrafen.wbmddirectory.omniture.OmnitureSender;
import com.welrafen.wbmddirectory.repositories.LhdRepository;
import com.welrafen.wbmddirectory.util.ReferenceTypes;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListingMapViewModel extends ViewModel {
    private static final String TAG = "ListingMapViewModel";
    /**
     * Public so views can bind to it; the pharmacy and hospital fetches read it through
     * getLocation and require every one of its fields to be non-null.
     */
    public MutableLiveData<Location> location = new MutableLiveData<>();
    /**
     * Each LiveData below carries one result type; setters and fetch callbacks publish with
     * setValue, which has to run on the main thread.
     */
    private MutableLiveData<List<PharmacyModel>> pharmacyListLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Data>> physicianLocationsLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Provider>> physicianListLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Hospital>> hospitalListLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Response>> physicianResponseLiveData = new MutableLiveData<>();
    /**
     * Holds the camera bounds last computed by one of the set...MapBounds methods, and holds null
     * when that list had no usable coordinates.
     */
    private MutableLiveData<LatLngBounds> mapBounds = new MutableLiveData<>();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Buffers that each fetch replaces with a new list and fills item by item; their contents
     * reach the LiveData only in onComplete.
     */
    private List<Provider> physicianList = new ArrayList<>();
    private List<Hospital> hospitalList = new ArrayList<>();
    private List<PharmacyModel> pharmacyList = new ArrayList<>();
    private MutableLiveData<List<LHDirectoryPractice>> practiceList = new MutableLiveData<>();
    /**
     * Data binding flags: isLoading is true while a fetch runs, and isDataLoaded is set true only
     * when a pharmacy or hospital fetch completes and false when any fetch errors.
     */
    public ObservableBoolean isLoading = new ObservableBoolean(false);
    public ObservableBoolean isDataLoaded = new ObservableBoolean(false);
    /**
     * Sent as the pagenumber query value; while it is 1 the physician fetch also requests featured
     * results first.
     */
    private int pageToLoad = 1;
    /**
     * Read by the Omniture helpers: false sends page views with context data and a fixed
     * profile/map page name, true sends them without data and derives the name from the first
     * loaded result.
     */
    boolean displayMode = false;
    /**
     * Created with new rather than through a ViewModelProvider, so it lives as long as the class
     * stays loaded.
     */
    private static ListingMapViewModel viewModel;
    /**
     * Creates the instance on the first call and returns the same one afterwards, so every caller
     * shares its LiveData, buffers and flags.
     */
    public static ListingMapViewModel getInstance(){
        if(viewModel == null){
            viewModel = new ListingMapViewModel();
        }
        return viewModel;
    }

    /**
     * Recreates the holder if it was set to null, then sets the value so bound views refresh.
     */
    public void setIsLoading(boolean isLoading) {
        if (this.isLoading == null) {
            this.isLoading = new ObservableBoolean();
        }
        this.isLoading.set(isLoading);
    }

    public boolean getIsLoading() {
        return isLoading.get();
    }

    /**
     * Publishes with setValue, so it must be called on the main thread; updateUserLocation calls
     * it with a Location built from geocoding.
     */
    public void setLocation(Location location) {
        if (this.location == null) {
            this.location = new MutableLiveData<>();
        }
        this.location.setValue(location);
    }

    /**
     * Returns null until a location has been set, which makes both location-checking fetches
     * return early.
     */
    public Location getLocation() {
        return location.getValue();
    }

    public void setIsDataLoaded(boolean isDataLoaded) {
        if (this.isDataLoaded == null) {
            this.isDataLoaded = new ObservableBoolean();
        }
        this.isDataLoaded.set(isDataLoaded);
    }

    public boolean getIsDataLoaded() {
        return isDataLoaded.get();
    }

    public void setPharmacyLocationList(List<PharmacyModel> pharmacyList) {
        if (pharmacyListLiveData == null) {
            pharmacyListLiveData = new MutableLiveData<>();
        }
        pharmacyListLiveData.setValue(pharmacyList);
    }
    /**
     * Stores the second physician result format, whose locations carry a comma-separated
     * geolocation string; getLatLngBoundPhysician reads it only when the Provider list is null or
     * empty.
     */
    public void setPhysicianData_v2(List<Data> physicianList) {
        if (physicianLocationsLiveData == null) {
            physicianLocationsLiveData = new MutableLiveData<>();
        }
        physicianLocationsLiveData.setValue(physicianList);
    }

    /**
     * Stores the search_result_v2 Response list, the last source getLatLngBoundPhysician falls
     * back to after the Provider and Data lists.
     */
    public void setPhysicianResponse_v2(List<Response> physicianList) {
        if (physicianResponseLiveData == null) {
            physicianResponseLiveData = new MutableLiveData<>();
        }
        physicianResponseLiveData.setValue(physicianList);
    }

    public MutableLiveData<List<PharmacyModel>> getPharmacyModelLiveDataList() {
        return pharmacyListLiveData;
    }

    public MutableLiveData<List<Hospital>> getHospitalLiveDataList() {
        return hospitalListLiveData;
    }

    /**
     * Returns the current Provider list value, not the LiveData, exactly like getPhysicianList();
     * the LiveData itself comes from getmPhysicianLiveDataList.
     */
    public List<Provider> getPhysicianLiveDataList() {
        return physicianListLiveData.getValue();
    }

    public MutableLiveData<List<LHDirectoryPractice>> getPracticeLiveDataList() {
        return practiceList;
    }

    public MutableLiveData<List<Provider>> getmPhysicianLiveDataList() {
        return physicianListLiveData;
    }

    public MutableLiveData<List<Data>> getPhysicianLocationsLiveData() {
        return physicianLocationsLiveData;
    }

    public MutableLiveData<List<Response>> getPhysicianResponseLiveData() {
        return physicianResponseLiveData;
    }

    /**
     * These getters return current LiveData values, which stay null until the matching setter or
     * fetch has published a list.
     */
    public List<PharmacyModel> getPharmacyModelList() {
        return pharmacyListLiveData.getValue();
    }

    public List<Hospital> getHospitalList() {
        return hospitalListLiveData.getValue();
    }

    public List<Provider> getPhysicianList() {
        return physicianListLiveData.getValue();
    }

    public List<Response> getPhysicianResponse_v2() {
        return getPhysicianResponseLiveData().getValue();
    }

    public List<Data> getPhysicianData_v2() {
        return getPhysicianLocationsLiveData().getValue();
    }

    public List<LHDirectoryPractice> getPracticeList() {
        return practiceList.getValue();
    }
    /**
     * Returns the providers whose first practice location parses to exactly these coordinates. The
     * comparison uses ==, so a point matches only when its doubles come from the same latitude and
     * longitude strings, such as a marker placed from them. Providers without locations are
     * skipped.
     */
    public List<Provider> getPhysicianList(double latitude, double longitude) {
        List<Provider> providers = new ArrayList<>();
        for (Provider provider : getPhysicianList()) {
            List<PracticeLocation> pls = provider.practiceLocations();
            if (pls != null && pls.size() > 0) {
                PracticeLocation pl = pls.get(0);
                double lat = Double.parseDouble(pl.getProfile().getLocation().getLatitude());
                double lng = Double.parseDouble(pl.getProfile().getLocation().getLongitude());
                if (latitude == lat && longitude == lng) {
                    providers.add(provider);
                }
            }
        }

        return providers;
    }
    public List<Data> getPhysicianList_v2(double latitude, double longitude) {
        List<Data> providers = new ArrayList<>();
        for (Data provider : getPhysicianData_v2()) {
            List<PhysicianLocation> pls = provider.getLocations();
            if (pls != null && pls.size() > 0) {
                PhysicianLocation pl = pls.get(0);
                // Geolocation is read as latitude then longitude: "40.75,-73.99" splits into
                // "40.75" and "-73.99". Double.parseDouble ignores surrounding whitespace, so a
                // space after the comma still parses.
                String geo[] = pl.getGeolocation().split(",");
                double lat = Double.parseDouble(geo[0]);
                double lng = Double.parseDouble(geo[1]);
                if (latitude == lat && longitude == lng) {
                    providers.add(provider);
                }
            }
        }

        return providers;
    }

    /**
     * Same exact-coordinate match as getPhysicianList_v2, applied to the Response list and its own
     * PracticeLocation type.
     */
    public List<Response> getPhysicianListResponse_v2(double latitude, double longitude) {
        List<Response> providers = new ArrayList<>();
        for (Response provider : getPhysicianResponse_v2()) {
            List<com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.PracticeLocation> pls = provider.getPracticeLocations();
            if (pls != null && pls.size() > 0) {
                com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.PracticeLocation pl = pls.get(0);
                String geo[] = pl.getGeolocation().split(",");
                double lat = Double.parseDouble(geo[0]);
                double lng = Double.parseDouble(geo[1]);
                if (latitude == lat && longitude == lng) {
                    providers.add(provider);
                }
            }
        }

        return providers;
    }

    /**
     * Replaces the whole list; the hospital fetch calls it from onComplete with its buffer.
     */
    public void setHospitalsList(List<com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital> hospitalList) {
        if (hospitalListLiveData == null) {
            hospitalListLiveData = new MutableLiveData<>();
        }
        hospitalListLiveData.setValue(hospitalList);
    }

    public void setPhysicianList(List<Provider> physicianList) {
        if (physicianListLiveData == null) {
            physicianListLiveData = new MutableLiveData<>();
        }
        physicianListLiveData.setValue(physicianList);
    }

    /**
     * Practices arrive through this setter; getLatLngBoundPractice and getOmniturePageName read
     * the value it publishes.
     */
    public void setPracticeList(List<LHDirectoryPractice> practiceList) {
        if (this.practiceList == null) {
            this.practiceList = new MutableLiveData<>();
        }
        this.practiceList.setValue(practiceList);
    }

    /**
     * Computes bounds from the current pharmacy list and publishes them; the value is null when no
     * pharmacy was included, so readers of getMapBounds must handle null.
     */
    public void setPharmacyMapBounds() {
        if (mapBounds == null) {
            mapBounds = new MutableLiveData<>();
        }
        mapBounds.setValue(getLatLngBoundPharmacy());
    }

    public void setHospitalMapBounds() {
        if (mapBounds == null) {
            mapBounds = new MutableLiveData<>();
        }
        mapBounds.setValue(getLatLngBoundHospital());
    }

    /**
     * Uses whichever physician list is non-empty first, in the order Provider, Data, Response.
     */
    public void setPhysicianMapBounds() {
        if (mapBounds == null) {
            mapBounds = new MutableLiveData<>();
        }
        mapBounds.setValue(getLatLngBoundPhysician());
    }

    /**
     * pageValue is passed on as the index of the location taken from every practice, not as a page
     * of results.
     */
    public void setPracticeMapBounds(int pageValue) {
        if (mapBounds == null) {
            mapBounds = new MutableLiveData<>();
        }
        mapBounds.setValue(getLatLngBoundPractice(pageValue));
    }
    /**
     * Returns the bounds last published by a set...MapBounds method, or null if none has run or
     * its list gave no points.
     */
    public LatLngBounds getMapBounds() {
        return mapBounds.getValue();
    }

    public void fetchPharmacyList() {
        // Returns without fetching unless every location field is set; no list need be loaded.
        if (getLocation() == null ||
                getLocation().getCity() == null ||
                getLocation().getState() == null ||
                getLocation().getZip() == null ||
                getLocation().getLongitude() == null ||
                getLocation().getLatitude() == null) {

            return;
        }
        setIsLoading(true);
        pharmacyList = new ArrayList<>();
        // formQueryParameters(false) builds the non-featured query from the filter, which holds
        // the location stored by updateUserLocation; pagenumber is added on top.
        Map<String, String> pharmacyQueryParameters = LHDirectoryFilter.getInstance().formQueryParameters(false);
        pharmacyQueryParameters.put("pagenumber", Integer.toString(pageToLoad));
        LhdRepository.getInstance().getPharmacySearchResponse(pharmacyQueryParameters)
                .map(new Function<PharmacySearchResponse, List<Pharmacy>>() {
                    @Override
                    public List<Pharmacy> apply(PharmacySearchResponse pharmacySearchResponse)
                            throws Exception {
                        return pharmacySearchResponse.getData().getPharmacies();
                    }
                })
                .flatMap(new Function<List<Pharmacy>, ObservableSource<Pharmacy>>() {
                    @Override
                    public ObservableSource<Pharmacy> apply(List<Pharmacy> pharmacies) throws Exception {
                        return Observable.fromIterable(pharmacies);
                    }
                })
                .map(new Function<Pharmacy, PharmacyModel>() {
                    @Override
                    public PharmacyModel apply(Pharmacy pharmacy) throws Exception {
                        return new PharmacyModel(pharmacy);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PharmacyModel>() {
                    // The steps above run on an io thread, while these callbacks run on the main
                    // thread, which lets them add to the buffer and call setValue. The Disposable
                    // goes into mCompositeDisposable so onCleared can cancel a pending request.
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(PharmacyModel pharmacyModel) {
                        if (pharmacyModel != null) {
                            // Results are appended to pharmacyList, which each fetch starts anew,
                            // so a later fetch publishes only its own results.
                            pharmacyList.add(pharmacyModel);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the buffer is not published, so the LiveData keeps the list
                        // from the last successful fetch and only the flags change.
                        Trace.e(TAG, e.getMessage());
                        setIsLoading(false);
                        setIsDataLoaded(false);
                    }

                    @Override
                    public void onComplete() {
                        // The flags change before the list is published, so an observer reacting
                        // to the new list already sees isDataLoaded true and isLoading false.
                        setIsDataLoaded(true);
                        setIsLoading(false);
                        setPharmacyLocationList(pharmacyList);
                    }
                });
    }

    /**
     * Mirrors fetchPharmacyList with the hospital endpoint, but keeps items as Hospital objects
     * without a model wrapper.
     */
    public void fetchHospitalList() {
        if (getLocation() == null ||
                getLocation().getCity() == null ||
                getLocation().getState() == null ||
                getLocation().getZip() == null ||
                getLocation().getLongitude() == null ||
                getLocation().getLatitude() == null) {
            return;
        }

        setIsLoading(true);
        hospitalList = new ArrayList<>();
        Map<String, String> queryOptions = LHDirectoryFilter.getInstance().formQueryParameters(false);
        queryOptions.put("pagenumber", Integer.toString(pageToLoad));
        LhdRepository.getInstance().getHospitalSearchResponse(queryOptions)
                .map(new Function<HospitalSearchResponse, List<Hospital>>() {
                    @Override
                    public List<Hospital> apply(HospitalSearchResponse hospitalSearchResponse) throws Exception {
                        return hospitalSearchResponse.getData().getHospitals();
                    }
                })
                .flatMap(new Function<List<Hospital>, ObservableSource<Hospital>>() {
                    @Override
                    public ObservableSource<Hospital> apply(List<Hospital> hospitals) throws Exception {
                        return Observable.fromIterable(hospitals);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Hospital>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Hospital hospital) {
                        if (hospital != null) {
                            hospitalList.add(hospital);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Trace.e(TAG, e.getMessage());
                        setIsLoading(false);
                        setIsDataLoaded(false);
                    }

                    @Override
                    public void onComplete() {
                        // Here the list is published before the flags change, the reverse of
                        // fetchPharmacyList, so a list observer still sees isLoading true.
                        setHospitalsList(hospitalList);
                        setIsDataLoaded(true);
                        setIsLoading(false);
                    }
                });
    }

    /**
     * Unlike the pharmacy and hospital fetches, it does not check the location first; the request
     * comes entirely from getPhysicianObservable.
     */
    public void fetchPhysiciansList(String string) {
        // Sets the field directly rather than through setIsLoading; onComplete clears it the same
        // way, and isDataLoaded changes here only on error.
        isLoading.set(true);
        physicianList = new ArrayList<>();
        // Observable.concat subscribes to the regular search only after the featured one
        // completes, and fromIterable emits each response's providers synchronously, so on page 1
        // the featured providers reach physicianList first. If the featured request fails, the
        // error ends the stream and the regular request is never made.
        getPhysicianObservable()
                .map(new Function<PhysicianSearchResponse, List<Provider>>() {
                    @Override
                    public List<Provider> apply(PhysicianSearchResponse physicianSearchResponse) throws Exception {
                        return physicianSearchResponse.getData().getProviders();
                    }
                })
                .flatMap(new Function<List<Provider>, ObservableSource<Provider>>() {
                    @Override
                    public ObservableSource<Provider> apply(List<Provider> providers) throws Exception {

                        return Observable.fromIterable(providers);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Provider>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Provider provider) {
                        if (provider != null) {
                            physicianList.add(provider);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Trace.e(TAG, e.getMessage());
                        setIsLoading(false);
                        setIsDataLoaded(false);
                    }

                    @Override
                    public void onComplete() {
                        setPhysicianList(physicianList);
                        // physicianList holds this fetch's results only; each fetch starts a new
                        // list.
                        isLoading.set(false);
                    }
                });
    }
    // The first page puts the featured physicians ahead of the regular results.
    private Observable<PhysicianSearchResponse> getPhysicianObservable() {
        if (pageToLoad == 1) {
            return Observable.concat(getPhysicians(true), suppressSponsoredAndEnhancedProfiles(false));
        } else {
            return suppressSponsoredAndEnhancedProfiles(false);
        }
    }
    /**
     * Passes sponsored to getPhysicians, then sets the profile type to 0 on every provider in the
     * response, in place, before passing the response on; both callers pass false. The providers
     * list is read without a null check.
     */
    private Observable<PhysicianSearchResponse> suppressSponsoredAndEnhancedProfiles(Boolean sponsored) {
        return getPhysicians(sponsored)
                .map(new Function<PhysicianSearchResponse, PhysicianSearchResponse>() {
                    @Override
                    public PhysicianSearchResponse apply(
                            PhysicianSearchResponse physicianSearchResponse) throws Exception {

                        List<Provider> providers = physicianSearchResponse.getData()
                                .getProviders();

                        for (int i = 0; i < providers.size(); i++) {
                            providers.get(i).profile().setProfileType(0);
                        }

                        return physicianSearchResponse;
                    }
                });
    }
    /**
     * sponsored picks both the endpoint and how pageToLoad is sent: true calls the featured search
     * with it as pagesize, false calls the regular search with it as pagenumber. The only true
     * caller runs when pageToLoad is 1, so the featured query sends pagesize 1.
     */
    private Observable<PhysicianSearchResponse> getPhysicians(Boolean sponsored) {
        LhdRepository lhdRepository = LhdRepository.getInstance();
        Map<String, String> queryOptions =
                LHDirectoryFilter.getInstance().formQueryParameters(sponsored);

        if (sponsored) {
            queryOptions.put("pagesize", Integer.toString(pageToLoad));
            return lhdRepository.getPhysicianFeaturedSearchResponse(queryOptions);
        } else {
            queryOptions.put("pagenumber", Integer.toString(pageToLoad));
            return lhdRepository.getPhysicianSearchResponse(queryOptions);
        }
    }
    /**
     * Takes the location at index pageNumber from every practice and includes its coordinates;
     * with pageNumber 0 and three practices, each practice's first location becomes one of three
     * points. Practices that are null or have no locations are skipped.
     */
    private LatLngBounds getLatLngBoundPractice(int pageNumber) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        Boolean available = false;
        for (LHDirectoryPractice practice : getPracticeList()) {
            if (practice != null) {
                List<LHDirectoryPracticeLocation> pls = practice.getPracticeLocations();
                if (pls != null && pls.size() > 0) {
                    LHDirectoryPracticeLocation pl = pls.get(pageNumber);
                    available = true;
                    double latitude = Double.parseDouble(pl.getProfile().getLocation().getLatitude());
                    double longitude = Double.parseDouble(pl.getProfile().getLocation().getLongitude());
                    builder.include(new LatLng(latitude, longitude));
                }
            }
        }
        // LatLngBounds.Builder.build() throws IllegalStateException when no point was included, so
        // the flag turns an empty result into null instead.
        return available ? builder.build() : null;
    }
    /**
     * Includes one point per non-null hospital, parsed from its profile's latitude and longitude
     * strings.
     */
    private LatLngBounds getLatLngBoundHospital() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        Boolean available = false;
        for (Hospital pl : getHospitalList()) {
            if (pl != null) {
                available = true;
                double latitude = Double.parseDouble(pl.getProfile().getLocation().getLatitude());
                double longitude = Double.parseDouble(pl.getProfile().getLocation().getLongitude());
                builder.include(new LatLng(latitude, longitude));
            }
        }

        return available ? builder.build() : null;
    }

    /**
     * Only one source is used: the Provider list if it has entries, otherwise the Data list,
     * otherwise the Response list, so data in a later list is ignored while an earlier one is
     * non-empty. Each entry contributes the coordinates of its first location.
     */
    private LatLngBounds getLatLngBoundPhysician() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        Boolean available = false;
        List<Provider> providers = getPhysicianList();
        List<Data> providers_v2 = getPhysicianData_v2();
        List<Response> response_v2 = getPhysicianResponse_v2();
        if (providers != null && providers.size() > 0) {
            for (Provider provider : providers) {
                if (provider != null) {
                    List<PracticeLocation> pls = provider.practiceLocations();
                    if (pls != null && pls.size() > 0) {
                        PracticeLocation pl = pls.get(0);
                        double latitude = Double.parseDouble(pl.getProfile().getLocation().getLatitude());
                        double longitude = Double.parseDouble(pl.getProfile().getLocation().getLongitude());
                        builder.include(new LatLng(latitude, longitude));
                        available = true;
                    }
                }
            }
        } else if (providers_v2 != null && providers_v2.size() > 0) {
            for (Data provider : providers_v2) {
                if (provider != null) {
                    List<PhysicianLocation> pls = provider.getLocations();
                    if (pls != null && pls.size() > 0) {
                        PhysicianLocation pl = pls.get(0);
                        String geo[] = pl.getGeolocation().split(",");
                        double latitude = Double.parseDouble(geo[0]);
                        double longitude = Double.parseDouble(geo[1]);
                        builder.include(new LatLng(latitude, longitude));
                        available = true;
                    }
                }
            }
        } else if (response_v2 != null && response_v2.size() > 0) {
            for (Response provider : response_v2) {
                if (provider != null) {
                    List<com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.PracticeLocation> pls = provider.getPracticeLocations();
                    if (pls != null && pls.size() > 0) {
                        com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.PracticeLocation pl = pls.get(0);
                        String geo[] = pl.getGeolocation().split(",");
                        double latitude = Double.parseDouble(geo[0]);
                        double longitude = Double.parseDouble(geo[1]);
                        builder.include(new LatLng(latitude, longitude));
                        available = true;
                    }
                }
            }
        }

        return available ? builder.build() : null;
    }

    /**
     * PharmacyModel already exposes numeric coordinates, so no parsing is needed here.
     */
    private LatLngBounds getLatLngBoundPharmacy() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        Boolean available = false;
        for (PharmacyModel pharmacy : getPharmacyModelList()) {
            if (pharmacy != null) {
                available = true;
                double latitude = pharmacy.getLatitude();
                double longitude = pharmacy.getLongitude();
                builder.include(new LatLng(latitude, longitude));
            }
        }

        return available ? builder.build() : null;
    }

    /**
     * Returns the first pharmacy whose coordinates equal these exactly, or null when the list is
     * unset or nothing matches; of two pharmacies at the same point, only the first is returned.
     */
    public com.welrafen.wbmddirectory.model.pharmacy.PharmacyModel getPharmacy(double latitude,
                                                                           double longitude) {
        List<PharmacyModel> pharmacies = getPharmacyModelList();
        if (pharmacies != null) {
            for (PharmacyModel pharmacyModel : pharmacies) {
                if (pharmacyModel != null) {
                    double lat = pharmacyModel.getLatitude();
                    double lng = pharmacyModel.getLongitude();

                    if (latitude == lat && longitude == lng) {
                        return pharmacyModel;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Same as getPharmacy for hospitals, parsing each hospital's coordinate strings before
     * comparing them with ==.
     */
    public com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital getHospital(double latitude,
                                                                                               double longitude) {
        List<com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital> hospitals = getHospitalList();
        if (hospitals != null) {
            for (com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital hospital : hospitals) {
                if (hospital != null) {
                    double lat = Double.parseDouble(hospital.getProfile().getLocation().getLatitude());
                    double lng = Double.parseDouble(hospital.getProfile().getLocation().getLongitude());

                    if (latitude == lat && longitude == lng) {
                        return hospital;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Geocoder.getFromLocation blocks while it looks up the address, and at most one result is
     * requested and used.
     */
    public void updateUserLocation(Context context, double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(context);
        try {
            List<Address> listAddresses = geocoder.getFromLocation(latitude,
                    longitude, 1);

            if (listAddresses != null && listAddresses.size() > 0) {
                Address address = listAddresses.get(0);
                if (address != null) {
                    // Only addresses whose country code equals the string resource us or pr are
                    // accepted; any other address, or one without an admin area or postal code,
                    // leaves the location unchanged.
                    if (context.getString(com.welrafen.wbmddirectory.R.string.us).equals(address.getCountryCode()) ||
                            context.getString(com.welrafen.wbmddirectory.R.string.pr).equals(address.getCountryCode())) {
                        if (address.getAdminArea() != null &&
                                address.getPostalCode() != null) {
                            String state = address.getAdminArea();
                            String postalCode = address.getPostalCode();
                            // city ends as the locality, else the sub-locality, else an empty
                            // string, so the check below passes whenever a state and postal code
                            // were found.
                            String city = "";
                            if (address.getLocality() != null) {
                                city = address.getLocality();
                            } else if (address.getSubLocality() != null) {
                                city = address.getSubLocality();
                            }
                            if (city != null) {
                                Location location = new Location();
                                location.setState(state);
                                location.setZip(postalCode);
                                location.setCity(city);
                                location.setLatitude(String.valueOf(latitude));
                                location.setLongitude(String.valueOf(longitude));

                                // The location goes to the filter, so later formQueryParameters
                                // calls use it, and to this LiveData, so the fetch methods'
                                // location check passes. setLocation uses setValue, so this method
                                // must run on the main thread.
                                LHDirectoryFilter.getInstance().setLocation(location);
                                setLocation(location);
                            }
                        }
                    }
                }
            }
        } catch (IOException exception) {
            // A failed lookup is only logged; the previous location stays in place.
            Trace.e(TAG, exception.getMessage());
        }
    }

    /**
     * An Exception from building or sending the ping is logged and swallowed, so it does not reach
     * the caller.
     */
    public void sendOmniturePing(int searchType) {
        try {
            if (!displayMode) {
                OmnitureSender.sendPageView("directory/" + getOmniturePageName(searchType),"directory",getOmnitureDataForSearchType(searchType));
            } else {
                OmnitureSender.sendPageView("directory/" + getOmniturePageName(searchType),"directory");
            }

        } catch (Exception exception) {
            Trace.e(TAG, exception.getMessage());
        }
    }


    /**
     * Chooses three context values by the search type name, ignoring case; names other than
     * doctor, hospital and pharmacy give an empty map. A searchType missing from the map yields a
     * null name and a NullPointerException, which sendOmniturePing catches.
     */
    private HashMap<String,String> getOmnitureDataForSearchType(int searchType) {
        HashMap<String,String> data = new HashMap<String,String>();
        if (ReferenceTypes.getSearchTypeNamesMap().get(searchType).equalsIgnoreCase("doctor")) {
            data.put("wapp.pkgtyp","physician directory - nosp");
            data.put("wapp.pkgnm","physician finder");
            data.put("wapp.busref","directory - physician");
        } else if (ReferenceTypes.getSearchTypeNamesMap().get(searchType).equalsIgnoreCase("hospital")) {
            data.put("wapp.pkgtyp","hospital directory - nosp");
            data.put("wapp.pkgnm","hospital finder");
            data.put("wapp.busref","directory - hospital");
        } else if (ReferenceTypes.getSearchTypeNamesMap().get(searchType).equalsIgnoreCase("pharmacy")) {
            data.put("wapp.pkgtyp","pharmacy directory - nosp");
            data.put("wapp.pkgnm","pharmacy finder");
            data.put("wapp.busref","directory - pharmacy");
        }

        return data;
    }
    /**
     * Sends the lhl-mapshare action with the current page name and no context data; exceptions are
     * logged as in sendOmniturePing.
     */
    public void sendOmnitureActionPing(int searchType) {
        try {
            OmnitureSender.sendAction("lhl-mapshare",
                    getOmniturePageName(searchType), "directory",null);

        } catch (Exception exception) {
            Trace.e(TAG, exception.getMessage());
        }
    }

    /**
     * With displayMode false the name is fixed: search type name doctor gives
     * "doctor/profile/map/". With displayMode true the name follows the first non-empty list in
     * the order physician, hospital, pharmacy, practice, and the practice branch uses the literal
     * physicianpractice instead of the search type name. If no branch returns, the result is
     * "name/map/".
     */
    public String getOmniturePageName(int searchType) {
        String searchTypeName = ReferenceTypes.getSearchTypeNamesMap().get(searchType);
        if (!displayMode)
            return String.format("%s/%s/%s/", searchTypeName, "profile", "map");
        else {
            if (getPhysicianList() != null && getPhysicianList().size() > 0) {
                return String.format("%s/profile/map/", searchTypeName);
            } else if (getHospitalList() != null && getHospitalList().size() > 0) {
                // Lowercases the first hospital's name and turns each space into a hyphen: "City
                // General" under hospital gives "hospital/profile/city-general/expandedmap/".
                String hospitalName = (getHospitalList().get(0).getProfile())
                        .getName().toLowerCase().replace(" ", "-");

                return String.format("%s/profile/%s/expandedmap/", searchTypeName,
                        hospitalName);
            } else if (getPharmacyModelList().size() > 0) {
                String pharmacyName =
                        (getPharmacyModelList().get(0)).getPharmacyName()
                                .toLowerCase().replace(" ", "-");

                return String.format("%s/profile/%s/expandedmap/", searchTypeName,
                        pharmacyName);
            } else if(getPracticeList() != null && getPracticeList().size() > 0){
                String practiceName =
                        (getPracticeList().get(0)).getProfile().getName().toLowerCase().replace(" ", "-");

                return String.format("%s/profile/%s/expandedmap/", "physicianpractice",
                        practiceName);
            }
        }
        return String.format("%s/%s/", searchTypeName, "map");
    }
    @Override
    protected void onCleared() {
        // Disposing the composite cancels every fetch still subscribed, so no later callback
        // writes to the buffers or LiveData after the ViewModel is cleared.
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
        super.onCleared();
    }
}
