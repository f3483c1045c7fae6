/*
 * Wraps the Retrofit service declared by ILhdRepo behind one shared instance, so callers get
 * Observables for physician, pharmacy and hospital searches and details without building HTTP
 * clients. getInstance creates the repository on first use, and getRetroFitRepository builds the
 * Retrofit service on the first request and reuses it afterwards. Each public method delegates
 * straight to one ILhdRepo method. The detail calls fix the data parameter, and the featured
 * physician search adds fixed query keys to the caller's map.
 */
package com.welrafen.wbmddirectory.repositories;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.welrafen.wbmddirectory.http.responses.hospital.HospitalResponse;
import com.welrafen.wbmddirectory.http.responses.hospital.search_response.HospitalSearchResponse;
import com.welrafen.wbmddirectory.http.responses.pharmacy.pharmacy_response.PharmacyResponse;
import com.welrafen.wbmddirectory.http.responses.pharmacy.search_result.PharmacySearchResponse;
import com.welrafen.wbmddirectory.http.responses.physician.search_result.PhysicianSearchResponse;
import com.welrafen.wbmddirectory.util.DirectoryHosts;

import io.reactivex.Observable;

import java.util.Map;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LhdRepository {
    /**
     * Created lazily by getInstance; the private constructor keeps other classes from making their
     * own.
     */
    private static LhdRepository mLhdRepository;

    /**
     * Null until the first request, then built once and reused by every later call.
     */
    private ILhdRepo mApiService;

    private static final String BASE_URL = "https://www.directory.example/api/";

    private LhdRepository() {
    }

    public static LhdRepository getInstance() {
        if (mLhdRepository == null) {
            mLhdRepository = new LhdRepository();
        }
        return mLhdRepository;
    }

    /**
     * Lenient Gson accepts JSON that strict parsing would reject. The RxJava2 call adapter is what
     * lets ILhdRepo methods return Observable, and the HTTP client comes from DirectoryHosts.
     */
    private ILhdRepo getRetroFitRepository() {
        if (mApiService == null) {
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(DirectoryHosts.client())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();

            mApiService = retrofit.create(ILhdRepo.class);
        }
        return mApiService;
    }

    public Observable<PhysicianSearchResponse> getPhysicianSearchResponse(Map<String, String> parameters) {
        return getRetroFitRepository().makePhysicianSearchRequest(parameters);
    }

    /**
     * Writes three keys into the caller's map, replacing any values already stored under so,
     * retfacet or vldt, so the map stays changed after the call; an unmodifiable map makes put
     * throw.
     */
    public Observable<PhysicianSearchResponse> getPhysicianFeaturedSearchResponse(Map<String, String> parameters) {
        parameters.put("so", "random");
        parameters.put("retfacet", "false");
        parameters.put("vldt", "true");
        return getRetroFitRepository().makePhysicianFeaturedSearchRequest(parameters);
    }


    public Observable<PhysicianSearchResponse> getPhysicianSearch(String query,
                                                                  Integer pageNumber) {
        return getRetroFitRepository().makePhysicianRequest(query, pageNumber);
    }

    public Observable<PharmacyResponse> getPharmacyDetailResponse(String pid) {
        // The data query is fixed to "connect", giving a request of the form
        // composite/pharmacy/{pid}?data=connect.
        return getRetroFitRepository().makePharmacyDetailsRequest(pid, "connect");
    }

    public Observable<PharmacySearchResponse> getPharmacySearchResponse(Map<String, String> parameters) {
        return getRetroFitRepository().makePharmacySearchRequest(parameters);
    }

    public Observable<PharmacySearchResponse> getPharmacySearchResponseList(String query,
                                                                            Integer pageNumber) {
        return getRetroFitRepository().makePharmacyListSearchRequest(query, pageNumber);
    }

    public Observable<HospitalResponse> getHospitalResponse(String hospitalID) {
        return getRetroFitRepository().makeHospitalRequest(hospitalID, "connect");
    }

    public Observable<HospitalSearchResponse> getHospitalSearchResponse(Map<String, String> parameters) {
        return getRetroFitRepository().makeHospitalSearchRequest(parameters);
    }

    public Observable<HospitalSearchResponse> getHospitalSearchResponseList(String query,
                                                                            Integer pageNumber) {
        return getRetroFitRepository().makeHospitalListSearchRequest(query, pageNumber);
    }

}
