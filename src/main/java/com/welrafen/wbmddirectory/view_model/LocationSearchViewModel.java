/*
 * Keeps the state of a location-based directory search: the chosen and current locations as
 * LiveData, the search and directory types, header text, error, loading and empty-result flags,
 * plus three lists that callers replace as a whole. The chosen location supplies the coordinates
 * for the physician type-ahead request. The directory type picks the analytics package fields in
 * sendOmniturePing. Both must therefore be set before those calls.
 */
package com.welrafen.wbmddirectory.view_model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welrafen.wbmddirectory.http.responses.typeahead.PhysicianTypeAheadResponse;
import com.welrafen.wbmddirectory.model.Location;
import com.welrafen.wbmddirectory.model.Reference;
import com.welrafen.wbmddirectory.model.Specialty;
import com.welrafen.wbmddirectory.omniture.OmnitureSender;
import com.welrafen.wbmddirectory.repositories.LhdRepositoryV2;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationSearchViewModel extends ViewModel {

    private LhdRepositoryV2 lhdRepositoryV2;

    private MutableLiveData<Location> location = new MutableLiveData<>();

    private MutableLiveData<Location> currentLocation = new MutableLiveData<>();

    /**
     * Starts at 2 until setSearchType changes it, while currentSearchType starts at 0.
     */
    private final ObservableInt searchType = new ObservableInt(2);

    private final ObservableInt currentSearchType = new ObservableInt();

    private final ObservableField<String> directoryType = new ObservableField<>();

    private final ObservableBoolean showSelectLocationError = new ObservableBoolean(false);

    private final ObservableField<String> headerText = new ObservableField<>();

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    private final MutableLiveData<Boolean> isResultEmpty = new MutableLiveData<>();

    private List<Reference> referenceList = new ArrayList<>();

    private List<Specialty> referenceSpecialityList = new ArrayList<>();

    private List<Object> fullList = new ArrayList<>();

    public LocationSearchViewModel(){
        // Takes the shared repository instance from the Kotlin companion object.
        lhdRepositoryV2 = LhdRepositoryV2.Companion.getInstance();
    }

    /**
     * Uses the stored location's latitude and longitude, so setLocation must have stored a
     * non-null Location first; type is passed before name in the repository call.
     */
    public Observable<PhysicianTypeAheadResponse> getPhysicianTypeAheadResponse(Map<String, String> params,
                                                            String name, String type){
        return lhdRepositoryV2.getPhysicianTypeAheadResponse(params, type, name, location.getValue().getLatitude(), location.getValue().getLongitude());
    }

    /**
     * Copies the elements into the held list instead of keeping the caller's list, so later
     * changes to the argument do not reach this view model; the getters, however, return the held
     * lists themselves.
     */
    public void addAll(List<Reference> referenceList) {
        this.referenceList.clear();
        this.referenceList.addAll(referenceList);
    }

    public List<Reference> getReferenceList() {
        return referenceList;
    }

    public void addAllSpeciality(List<Specialty> referenceSpecialityList) {
        this.referenceSpecialityList.clear();
        this.referenceSpecialityList.addAll(referenceSpecialityList);
    }

    public void addFullList(List<Object> fullList) {
        this.fullList.clear();
        this.fullList.addAll(fullList);
    }

    public List<Object> getFullList() {
        return fullList;
    }

    public List<Specialty> getSpecialityList() {
        return referenceSpecialityList;
    }


    public void setIsLoading(boolean isLoading) {
        this.isLoading.setValue(isLoading);
    }

    /**
     * Fills in false on first read, so observers get a defined value before any load starts.
     */
    public LiveData<Boolean> isLoading() {
        if (isLoading.getValue() == null) {
            isLoading.setValue(false);
        }
        return isLoading;
    }

    public void setSearchType(int searchType) {
        this.searchType.set(searchType);
    }

    public int getSearchType(){
        return searchType.get();
    }

    public void setHeaderText(String headerText){
        this.headerText.set(headerText);
    }

    public String getHeaderText(){
        return headerText.get();
    }

    public void setCurrentSearchType(int currentSearchType) {
        this.currentSearchType.set(currentSearchType);
    }

    public int getCurrentSearchType() {
        return currentSearchType.get();
    }

    public void setDirectoryType(String directoryType) {
        this.directoryType.set(directoryType);
    }

    public String getDirectoryType(){
        return this.directoryType.get();
    }

    /**
     * The Boolean is unboxed into the ObservableBoolean, so it must be non-null.
     */
    public void setShowSelectLocationError(Boolean showSelectLocationError) {
        this.showSelectLocationError.set(showSelectLocationError);
    }

    public boolean getShowSelectLocationError() {
        return showSelectLocationError.get();
    }

    public void setIsResultEmpty(boolean isResultEmpty) {
        this.isResultEmpty.setValue(isResultEmpty);
    }

    /**
     * Defaults to false on first read, like isLoading().
     */
    public LiveData<Boolean> getIsResultEmpty() {
        if (isResultEmpty.getValue() == null) {
            isResultEmpty.setValue(false);
        }
        return isResultEmpty;
    }

    /**
     * Recreates the holder if it was nulled, then stores the value as given, including null.
     */
    public void setLocation(Location location) {
        if (this.location == null) {
            this.location = new MutableLiveData<>();
        }
        this.location.setValue(location);
    }

    public void setCurrentLocation(Location location) {
        if (this.currentLocation == null) {
            this.currentLocation = new MutableLiveData<>();
        }
        this.currentLocation.setValue(location);
    }

    public Location getLocation() {
        return this.location.getValue();
    }

    public Location getCurrentLocation() {
        return this.currentLocation.getValue();
    }

    /**
     * Builds the path directory/<directoryType>/<page>/, so "hospital" and "search" give
     * directory/hospital/search/. It picks the package name and type by a case-insensitive match
     * on the directory type, and any value other than hospital or pharmacy is reported as the
     * physician finder. directoryType must be non-null.
     */
    public void sendOmniturePing(String page) {
        String path = String.format("directory/%s/%s/", directoryType.get() , page);

        Map<String, String> data = new HashMap<>();

        if(directoryType.get().equalsIgnoreCase("HOSPITAL")) {
            data.put("wapp.pkgnm", "hospital finder");
            data.put("wapp.pkgtyp", "hospital directory - nosp");
        }else if(directoryType.get().equalsIgnoreCase("PHARMACY")) {
            data.put("wapp.pkgnm", "pharmacy finder");
            data.put("wapp.pkgtyp", "pharmacy directory - nosp");
        }else {
            data.put("wapp.pkgnm", "physician finder");
            data.put("wapp.pkgtyp", "physician directory - nosp");
        }
        OmnitureSender.sendPageView(path, "directory", data);

    }


}
