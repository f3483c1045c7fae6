/*
 * Backs a hospital profile screen with bindable fields taken from one hospital record. Data
 * arrives in three ways. makeHospitalProfileRequest fetches by id on a background thread and
 * passes the result to setHospitalData on the main thread; setDataBindings and setHospitalData can
 * also be called directly. Each path copies the profile into the name, address, phone, URL,
 * description and specialty fields and rebuilds the A-to-H specialty list. The specialty list is
 * shared state, because each letter-range getter sorts it in place before filtering. A flag
 * records whether the first analytics page view has gone out, so later data loads stop sending or
 * requesting it.
 */
package com.welrafen.wbmddirectory.view_model;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.http.responses.hospital.HospitalResponse;
import com.welrafen.wbmddirectory.http.responses.hospital.Profile;
import com.welrafen.wbmddirectory.http.responses.hospital.Provider;
import com.welrafen.wbmddirectory.http.responses.hospital.Specialty;
import com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital;
import com.welrafen.wbmddirectory.omniture.OmnitureSender;
import com.welrafen.wbmddirectory.repositories.LhdRepository;
import com.welrafen.wbmddirectory.util.ReferenceTypes;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import beltenex.com.papixinteractionmodule.models.SavedPapixContentType;
import beltenex.com.papixinteractionmodule.models.SavedPapixData;

public class HospitalViewModel extends ViewModel {

    private static final String TAG = HospitalViewModel.class.getSimpleName();

    /**
     * Shared instance handed out by getInstance; objects built with the constructor elsewhere keep
     * their own separate state.
     */
    public static HospitalViewModel mHospitalModel;

    public ObservableField<Profile> hospitalProfile = new ObservableField<>();
    public ObservableField<String> hospitalName = new ObservableField<>();
    public ObservableField<String> hospitalAddress = new ObservableField<>();
    public ObservableField<String> hospitalOverview = new ObservableField<>();
    public ObservableField<String> hospitalPhone = new ObservableField<>();
    public ObservableField<String> hospitalUrl = new ObservableField<>();
    public ObservableField<String> hospitalDescription = new ObservableField<>();
    public ObservableInt hospitalSpecialtyCount = new ObservableInt();
    public ObservableList<Specialty> hospitalSpecialties;
    /**
     * Holds only the specialties whose names begin with a through h, recomputed after each refill
     * of hospitalSpecialties.
     */
    public MutableLiveData<List<Specialty>> hospitalSpecialtiesAtoH;
    public ObservableField<Hospital> hospital;
    public  ObservableBoolean isHospitalSaved;
    public ObservableBoolean hasHospitalProfile;
    public ObservableField<String> cityState = new ObservableField<String>();
    //Omniture
    public boolean mHasFirstOmniturePageViewBeenSent = false;
    public ObservableField<String> mPage = new ObservableField<>();

    /**
     * Request state: makeHospitalProfileRequest sets loading when it starts, then error or loaded
     * when it finishes.
     */
    public ObservableBoolean isLoading = new ObservableBoolean(false);
    public ObservableBoolean isLoaded = new ObservableBoolean(false);
    public ObservableBoolean isError = new ObservableBoolean(false);
    /**
     * Set to true by setHospitalData while the first page view is still unsent, telling observers
     * that the page view is pending after the fields were filled.
     */
    public MutableLiveData<Boolean> isSearchOmnitureToSend;
    /**
     * Subscription of the latest profile request, disposed in onCleared so a response arriving
     * later is no longer delivered.
     */
    Disposable disposable;

    public HospitalViewModel(){
        hospitalSpecialties = new ObservableArrayList<>();
        hospitalSpecialtiesAtoH = new MutableLiveData<>();
        hospitalName = new ObservableField<>();
        hospitalAddress = new ObservableField<>();
        hospitalOverview = new ObservableField<>();
        hospitalPhone = new ObservableField<>();
        hospitalSpecialtyCount = new ObservableInt();
        isHospitalSaved = new ObservableBoolean();
        // Starts true, so a profile is assumed present until a data load sets it otherwise.
        hasHospitalProfile = new ObservableBoolean(true);
        isSearchOmnitureToSend = new MutableLiveData<>();
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static HospitalViewModel getInstance(){
        if(mHospitalModel == null){
            mHospitalModel = new HospitalViewModel();
        }
        return mHospitalModel;
    }

    public ObservableField<Profile> getHospitalProfile() {
        return hospitalProfile;
    }

    public Profile getHospitalProfileValue() {
        return hospitalProfile.get();
    }

    /**
     * Recreates the observable if the public field was set to null, then stores the profile, which
     * may itself be null.
     */
    public void setHospitalProfile(Profile hospitalProfile) {
        if(this.hospitalProfile == null) {
            this.hospitalProfile = new ObservableField<>();
        }
        this.hospitalProfile.set(hospitalProfile);
    }

    /**
     * Creates an empty holder on first use, so this returns null rather than throwing until
     * setHospital is called.
     */
    public Hospital getHospital() {
        if (hospital == null) {
            hospital = new ObservableField<>();
        }
        return hospital.get();
    }

    public void setHospital(Hospital hospital) {

        if(this.hospital == null){
            this.hospital = new ObservableField<>();
        }
        this.hospital.set(hospital);

    }

    public void sendOmnitureShareTrackPing(String page){
        OmnitureSender.sendAction(page);
    }

    /**
     * Sets loading and fetches the hospital by id. The response is turned into a Hospital inside
     * map, so the conversion runs on the background thread chosen by subscribeOn. observeOn then
     * moves the callbacks to the main thread, where the bound fields are written.
     */
    public void makeHospitalProfileRequest(String hospitalId) {
        setIsLoading(true);
        disposable = LhdRepository.getInstance().getHospitalResponse(hospitalId)
                .map(new Function<HospitalResponse, Object>() {
                    @Override
                    public Object apply(HospitalResponse hospitalResponse) throws Exception {
                        return new Hospital(hospitalResponse);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                        // The mapped value is typed Object, so it is checked before casting; a
                        // value that is not a Hospital leaves every flag unchanged.
                        if(result instanceof Hospital){
                            Hospital hospitalResponse = (Hospital) result;
                            isError.set(false);
                            // setHospitalData stores the profile again only when it is non-null,
                            // so this call is what records a null profile.
                            setHospitalProfile(hospitalResponse.getProfile());
                            setHospitalData(hospitalResponse);
                            isLoaded.set(true);
                            setIsLoading(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure, loading is cleared, error is set and the profile is nulled,
                        // while isLoaded and the other bound fields keep any values from an
                        // earlier load.
                        isLoading.set(false);
                        isError.set(true);
                        hospitalProfile.set(null);
                        Trace.e(TAG, throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion also clears loading, which covers a stream that finishes
                        // without emitting a Hospital.
                        setIsLoading(false);
                    }
                });

    }

    /**
     * Disposes the pending request before the view model goes away, so its callbacks no longer
     * write to these fields.
     */
    @Override
    protected void onCleared() {
        Trace.d("rx", "OnCleared - disposable.dispose()");
        if (disposable != null) {
            disposable.dispose();
        }
        super.onCleared();
    }

    public void setIsLoading(boolean isLoading) {
        if (this.isLoading == null) {
            this.isLoading = new ObservableBoolean();
        }
        this.isLoading.set(isLoading);
    }

    /**
     * Fills the bound fields straight from a raw response; returns without changes when the
     * response or its data is null.
     */
    public void setDataBindings(HospitalResponse hospitalResponse){

        if (hospitalResponse == null || hospitalResponse.getData() == null){
            return;
        }
        setHospital(new Hospital(hospitalResponse));

        // The profile is stored even when null, so a missing profile clears the previous one while
        // the text fields below keep their old values.
        Profile pro = hospitalResponse.getData().getProfile();
        setHospitalProfile(pro);
        if(pro != null) {
            // Recomputed from the Hospital built above, so it reflects whether that object carries
            // a profile.
            hasHospitalProfile.set(hasHospitalProfile());
            hospitalName.set(checkForNullOrEmpty(pro.getName()));
            // Assumes the profile has a location; unlike the other text fields, the address is not
            // passed through checkForNullOrEmpty.
            hospitalAddress.set(pro.getLocation().getFullAddressIn2Lines());
            hospitalOverview.set(checkForNullOrEmpty(pro.getHospitalTypeDesc()));
            hospitalPhone.set(checkForNullOrEmpty(pro.getPhone()));
            hospitalUrl.set(checkForNullOrEmpty(pro.getUrl()));
            hospitalDescription.set(getHospDescription(pro));
            hospitalSpecialtyCount.set(pro.getSpecialtyCount());
            // Refilled in place, so listeners registered on this ObservableArrayList are notified
            // of the change.
            hospitalSpecialties.clear();
            hospitalSpecialties.addAll(getSpecialties(hospitalResponse));
            // Must follow the refill, because getAtoHSpecialties sorts and filters the list just
            // filled.
            hospitalSpecialtiesAtoH.setValue(getAtoHSpecialties());
        }

        // Sends the page view right away here, whereas setHospitalData only signals observers.
        if(!mHasFirstOmniturePageViewBeenSent) {
            sendOmniturePing();
        }
    }

    /**
     * Builds a lowercase city-state slug: city "Austin" and state "TX" give "austin-tx". Returns
     * an empty string when the hospital, profile, location, city or state is missing.
     */
    private String getCityState(){
        if(hospital != null && hospital.get() != null) {
            if (hospital.get().getProfile() != null) {
                if(hospital.get().getProfile().getLocation() != null) {
                    if(hospital.get().getProfile().getLocation().getState() != null && hospital.get().getProfile().getLocation().getCity() != null) {
                        return String.format("%s-%s", hospital.get().getProfile().getLocation().getCity(), hospital.get().getProfile().getLocation().getState()).toLowerCase();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Same field mapping as setDataBindings, but from an already built Hospital and with its own
     * specialty list; returns without changes on null.
     */
    public void setHospitalData(Hospital hospitalInfo){

        if (hospitalInfo == null){
            return;
        }

        setHospital(hospitalInfo);

        Profile pro = hospitalInfo.getProfile();
        // A null profile leaves every bound field, including the stored profile, as it was.
        if (pro != null) {
            setHospitalProfile(pro);
            // Set directly to true because this branch only runs with a non-null profile.
            hasHospitalProfile.set(true);
            hospitalName.set(checkForNullOrEmpty(pro.getName()));
            hospitalAddress.set(pro.getLocation().getFullAddressIn2Lines());
            hospitalOverview.set(checkForNullOrEmpty(pro.getHospitalTypeDesc()));
            hospitalPhone.set(checkForNullOrEmpty(pro.getPhone()));
            hospitalUrl.set(checkForNullOrEmpty(pro.getUrl()));
            hospitalDescription.set(getHospDescription(pro));
            hospitalSpecialtyCount.set(pro.getSpecialtyCount());
            hospitalSpecialties.clear();
            hospitalSpecialties.addAll(hospitalInfo.getSpecialties());
            hospitalSpecialtiesAtoH.setValue(getAtoHSpecialties());
        }

        if(!mHasFirstOmniturePageViewBeenSent) {
            // Let observers know the page view still has to be sent
            isSearchOmnitureToSend.setValue(true);
        }

    }

    /**
     * Returns a new empty list when the response has no specialties, so addAll never receives
     * null.
     */
    private List<Specialty> getSpecialties(HospitalResponse hospitalResponse) {
        return hospitalResponse.getData().getSpecialties() != null? hospitalResponse.getData().getSpecialties(): new ArrayList<Specialty>();
    }



    /**
     * Maps both null and empty to "", so bindings never see null for these fields.
     */
    private String checkForNullOrEmpty(String value){
        if(StringExtensions.isNullOrEmpty(value)){
            return "";
        }
        else{
            return value;
        }
    }

    /**
     * Builds the summary sentence. Provider count "12" with specialty count 3 gives "12 practicing
     * physicians across 3 specialties are affiliated with this hospital". "1" and 1 give the
     * singular "physician ... 1 specialty is". A null, empty or "0" provider count together with 0
     * specialties gives "No practicing physicians across any specialties are affiliated with this
     * hospital". Note that "is"/"are" follows the specialty count.
     */
    private String getHospDescription(Profile pro) {
        if(pro == null) {
            return "";
        }

        String specs = pro.getProviderCount();
        int hosps = pro.getSpecialtyCount();

        specs = !StringExtensions.isNullOrEmpty(specs) && !specs.equals("0") ? specs : "No";
        String providerPlural = specs.equals("1") ? "physician" : "physicians";
        String specialtyPlural = hosps == 1 ? "specialty" : "specialties";
        String areIs = hosps == 1 ? "is" : "are";

        String desc = String.format("%s practicing %s across %s %s %s affiliated with this hospital", specs, providerPlural, hosps != 0 ? hosps : "any", specialtyPlural, areIs);
        return  desc;
    }

    /**
     * Sorts the shared hospitalSpecialties list in place, ignoring case, so listeners on that list
     * also see the new order; every name must be non-null.
     */
    private void sortSpecialtiesByName(){
        if(hospitalSpecialties != null) {
            Collections.sort(hospitalSpecialties, new Comparator<Specialty>() {
                @Override
                public int compare(Specialty speciality, Specialty t1) {
                    return speciality.getName().compareToIgnoreCase(t1.getName());
                }
            });
        }
    }

    /**
     * Sorts the shared list, then keeps the specialties whose lowercased name starts with a
     * through h. For example, "Cardiology" and "allergy" both qualify and come back as allergy,
     * Cardiology. A name starting with a digit or other non-letter falls in none of the three
     * letter buckets. Each name must be non-empty because its first character is read.
     */
    public List<Specialty> getAtoHSpecialties(){
        List<Specialty>specialtiesListSorted = new ArrayList<>();
        if(hospitalSpecialties != null && hospitalSpecialties.size() > 0){
            sortSpecialtiesByName();
            for(int i = 0; i < hospitalSpecialties.size(); i++){
                Character begLetterLower = hospitalSpecialties.get(i).getName().toLowerCase().charAt(0);
                if(begLetterLower >= 'a' && begLetterLower <= 'h'){
                    specialtiesListSorted.add(hospitalSpecialties.get(i));
                }
            }
        }
        return specialtiesListSorted;
    }

    /**
     * Same as getAtoHSpecialties for first letters i through p, and it likewise reorders the
     * shared list.
     */
    public List<Specialty> getItoPSpecialties(){
        List<Specialty>specialtiesListSorted = new ArrayList<>();
        if(hospitalSpecialties != null && hospitalSpecialties.size() > 0){
            sortSpecialtiesByName();
            for(int i = 0; i < hospitalSpecialties.size(); i++){
                Character begLetterLower = hospitalSpecialties.get(i).getName().toLowerCase().charAt(0);
                if(begLetterLower >= 'i' && begLetterLower <= 'p'){
                    specialtiesListSorted.add(hospitalSpecialties.get(i));
                }
            }
        }
        return specialtiesListSorted;
    }

    /**
     * Same filter for q through z; together with the other two it covers every name whose first
     * character lowercases to a through z.
     */
    public List<Specialty> getQtoZSpecialties(){
        List<Specialty>specialtiesListSorted = new ArrayList<>();
        if(hospitalSpecialties != null && hospitalSpecialties.size() > 0){
            sortSpecialtiesByName();
            for(int i = 0; i < hospitalSpecialties.size(); i++){
                Character begLetterLower = hospitalSpecialties.get(i).getName().toLowerCase().charAt(0);
                if(begLetterLower >= 'q' && begLetterLower <= 'z'){
                    specialtiesListSorted.add(hospitalSpecialties.get(i));
                }
            }
        }
        return specialtiesListSorted;
    }

    /**
     * Builds a saved-item record whose item id and title are the given id and name, with the type
     * fixed to the hospital content type.
     */
    public SavedPapixData getDataToSave(String id, String hospitalName){
        SavedPapixData dataToSave = new SavedPapixData();
        dataToSave.setItemId(id);
        dataToSave.setTitle(hospitalName);
        dataToSave.setType(SavedPapixContentType.lhd_hospital);
        return dataToSave;
    }

    /**
     * Sends the profile page view only when a hospital name is bound. Otherwise nothing is sent
     * and the first-page-view flag stays false, so a later data load can try again.
     */
    public void sendOmniturePing() {
            if (hospitalProfile != null && !StringExtensions.isNullOrEmpty(hospitalName.get())) {
                // The path uses the display name mapped to the hospital search type, giving the
                // form directory/<name>/profile/.
                String path = String.format("directory/%s/profile/", ReferenceTypes.getSearchTypeNamesMap().get(ReferenceTypes.SEARCH_TYPE_HOSP));
                mPage.set(path);
                HashMap<String, String> data = new HashMap<String, String>();
                data.put("wapp.topic", "1680");
                data.put("wapp.busref", "directory - hospital");
                data.put("wapp.pkgnm", "hospital finder");
                data.put("wapp.pkgtyp", "hospital directory - nosp");

                // The page stem joins the normalized hospital name and the city-state slug with a
                // space; when location parts are missing the slug is empty, leaving a trailing
                // space.
                data.put("wapp.dpgstem", String.format("pdprfhp_%s %s", WBMDOmnitureManager.normalizeNameForOmniturePageName(hospitalName.get()),
                        getCityState()));
                OmnitureSender.sendPageView(path, "directory", "hs-prfl-tab", "ovw", data);
                WBMDOmnitureManager.shared.setLastSentPage(path);
                // Set only after a send, so setDataBindings and setHospitalData stop triggering
                // the first page view.
                mHasFirstOmniturePageViewBeenSent = true;
            }
    }

    /**
     * Page-view variant that adds the search term. When a facet is selected it reports the facet
     * type as the subsection, otherwise "ovw"; for example, facetType 3 with a facet selected
     * gives subsection "3". It is gated on the hospital name and sets the first-page-view flag
     * just like sendOmniturePing.
     */
    public void sendOmniturePingWithSearchData(String searchTerm, int facetType, boolean hasFacetSelected){
            if (hospitalProfile != null && !StringExtensions.isNullOrEmpty(hospitalName.get())) {
                String path = String.format("directory/%s/profile/", ReferenceTypes.getSearchTypeNamesMap().get(ReferenceTypes.SEARCH_TYPE_HOSP));
                mPage.set(path);
                HashMap<String, String> data = new HashMap<String, String>();
                String subsection2;
                data.put("wapp.query", searchTerm);
                if(hasFacetSelected){
                    subsection2 = String.valueOf(facetType);
                } else {
                    subsection2 = "ovw";
                }
                data.put("wapp.topic", "1680");
                data.put("wapp.busref", "directory - hospital");
                data.put("wapp.pkgnm", "hospital finder");
                data.put("wapp.pkgtyp", "hospital directory - nosp");
                data.put("wapp.dpgstem", String.format("pdprfhp_%s %s", WBMDOmnitureManager.normalizeNameForOmniturePageName(hospitalName.get()),
                        getCityState()));
                OmnitureSender.sendPageView(path, "directory", "search-term", subsection2, data);
                WBMDOmnitureManager.shared.setLastSentPage(path);
                mHasFirstOmniturePageViewBeenSent = true;
            }
    }

    private boolean hasHospitalData(){
        return hospital != null && hospital.get() != null && hospital.get() != null;
    }

    /**
     * True only when a Hospital is stored and it carries a profile.
     */
    private boolean hasHospitalProfile(){
        return hasHospitalData() && hospital.get().getProfile() != null;
    }

    /**
     * True only for a non-empty provider list, which lets getProvidersForHospitalSpecialty index
     * providers without further null checks.
     */
    private boolean hasProviders() {
        return hasHospitalData() && hospital.get().getProviders() != null && hospital.get().getProviders().size() > 0;
    }

    public void fetchHospitalDetails(String hospitalId) {
    }

    /**
     * Opens the dialer prefilled with the trimmed number through ACTION_DIAL, which does not place
     * the call itself; null or empty numbers are ignored.
     */
    public void callDialerIntent(View view, String phone){
        if(StringExtensions.isNullOrEmpty(phone)){
            return;
        }
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone).toString().trim()));
        view.getContext().startActivity(dialIntent);
    }

    public void openUrlInWebView(View view, String url){
        Uri uri = Uri.parse("https://" + url.toLowerCase());
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        view.getContext().startActivity(browserIntent);
    }

    /**
     * Collects providers whose specialty names contain specialtyName as a case-sensitive
     * substring, so "Cardiology" matches a provider listing "Pediatric Cardiology". The break adds
     * each provider at most once even when several names match. Without providers the result is an
     * empty list.
     */
    public ArrayList<Provider> getProvidersForHospitalSpecialty(String specialtyName) {
        ArrayList<Provider> provForSpec = new ArrayList<Provider>();
        if(hasProviders()) {
            for(int i = 0; i < hospital.get().getProviders().size(); i++) {
                Provider pro = hospital.get().getProviders().get(i);
                List<String> specNames = pro.getSpecialtyNames();
                if (specNames != null) {
                    for (int j = 0; j < specNames.size(); j++) {
                        if (specNames.get(j).contains(specialtyName)) {
                            provForSpec.add(pro);
                            break;
                        }
                    }
                }
            }
        }
        return provForSpec;
    }
}
