/*
 * Declares the Retrofit endpoints for physician, pharmacy and hospital directory lookups, each
 * returning an RxJava Observable of a typed response. LhdRepository builds the implementation and
 * supplies the base URL, so every path here is relative to it. The map-based methods send
 * caller-built query parameters unchanged, while the name-and-page methods and the detail methods
 * fill fixed query keys.
 */
package com.welrafen.wbmddirectory.repositories;

import com.welrafen.wbmddirectory.http.responses.hospital.HospitalResponse;
import com.welrafen.wbmddirectory.http.responses.hospital.search_response.HospitalSearchResponse;
import com.welrafen.wbmddirectory.http.responses.pharmacy.pharmacy_response.PharmacyResponse;
import com.welrafen.wbmddirectory.http.responses.pharmacy.search_result.PharmacySearchResponse;
import com.welrafen.wbmddirectory.http.responses.physician.search_result.PhysicianSearchResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ILhdRepo {

    /**
     * Each map entry becomes one query parameter; makePhysicianRequest below uses the same path
     * with only name and pagenumber.
     */
    @GET("directories/service.svc//providersearch")
    Observable<PhysicianSearchResponse> makePhysicianSearchRequest(@QueryMap Map<String, String> parameters);

    /**
     * LhdRepository.getPhysicianFeaturedSearchResponse adds sorting and validation keys to the map
     * before calling this.
     */
    @GET("directories/service.svc/featuredprovidersearch")
    Observable<PhysicianSearchResponse> makePhysicianFeaturedSearchRequest(@QueryMap Map<String, String> parameters);

    /**
     * Retrofit leaves a null name or pageNumber out of the query string rather than sending it
     * empty.
     */
    @GET("directories/service.svc//providersearch")
    Observable<PhysicianSearchResponse> makePhysicianRequest(@Query("name") String query,
                                                             @Query("pagenumber") Integer pageNumber);

    /**
     * The id fills the {id} path segment; LhdRepository passes the fixed value "connect" as data.
     */
    @GET("directories/service.svc//composite/pharmacy/{id}")
    Observable<PharmacyResponse> makePharmacyDetailsRequest(@Path("id") String id,
                                                            @Query("data") String data);

    @GET("directories/service.svc//pharmacysearch")
    Observable<PharmacySearchResponse> makePharmacySearchRequest(@QueryMap Map<String, String> parameters);

    @GET("directories/service.svc//pharmacysearch")
    Observable<PharmacySearchResponse> makePharmacyListSearchRequest(@Query("name") String query,
                                                             @Query("pagenumber") Integer pageNumber);

    /**
     * Same shape as the pharmacy detail call: id fills the path segment and LhdRepository sets
     * data to "connect".
     */
    @GET("directories/service.svc//composite/hospital/{id}")
    Observable<HospitalResponse> makeHospitalRequest(@Path("id") String id,
                                                     @Query("data") String data);

    @GET("directories/service.svc//hospitalsearch")
    Observable<HospitalSearchResponse> makeHospitalSearchRequest(@QueryMap Map<String, String> parameters);

    @GET("directories/service.svc//hospitalsearch")
    Observable<HospitalSearchResponse> makeHospitalListSearchRequest(@Query("name") String query,
                                                                     @Query("pagenumber") Integer pageNumber);

}
