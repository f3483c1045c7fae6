/*
 * Builds Retrofit clients for the pill-identifier search API. Both provider methods read the base
 * URL registered under WBMD_PILL_ID_SEARCH in EnvironmentManager. They configure Retrofit with
 * Gson conversion and an RxJava call adapter on the io scheduler, then create a SearchService
 * proxy. When that link is null or empty, they return null, so callers must check before use. A
 * new Retrofit instance is built on each call; none is cached.
 */
package com.beltenex.wbmdpillidentifier2.managers;

import android.content.Context;

import com.beltenex.wbmdpillidentifier2.models.remote.headerimprint.HeaderImprintResult;
import com.beltenex.wbmdpillidentifier2.models.remote.pillidresult.Results;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

import rx.schedulers.Schedulers;

import beltenex.com.environmentswitcher.EnvironmentManager;

/**
 * Class that deals almost exclusively with all API calls.
 */
public class ApiManager {

    /**
     * Retrofit rejects a base URL whose path does not end in '/', so the configured link must end
     * with one.
     */
    private static Retrofit imprintCreate(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory
                        .createWithScheduler(
                                Schedulers.io()))
                .build();
    }

    private static Retrofit newSearch(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory
                        .createWithScheduler(
                                Schedulers.io()))
                .build();
    }

    public static SearchService provideSearchService(Context context) {
        // A null or empty link skips the build, and the method returns null without throwing.
        String link = EnvironmentManager.getInstance(context).getRequestLink("WBMD_PILL_ID_SEARCH");
        SearchService searchService = null;
        if (link != null && !link.isEmpty()) {
            Retrofit retrofit = newSearch(link);
            searchService = retrofit.create(SearchService.class);
        }
        return searchService;
    }

    /**
     * Reads the same environment key as provideSearchService and differs only in calling
     * imprintCreate, which is configured identically to newSearch.
     */
    public static SearchService provideImprintSearchService(Context context) {
        String link = EnvironmentManager.getInstance(context).getRequestLink("WBMD_PILL_ID_SEARCH");
        SearchService searchService = null;
        if (link != null && !link.isEmpty()) {
            Retrofit retrofit = imprintCreate(link);
            searchService = retrofit.create(SearchService.class);
        }

        return searchService;
    }

    public interface SearchService {
        /**
         * The relative path is resolved against the base URL, and the query map entries are
         * appended as URL parameters. The header map adds per-call headers alongside the fixed
         * Accept header.
         */
        @GET("pillid_imprint_typeahead?")
        @Headers("Accept: application/json")
        Call<HeaderImprintResult> queryImprint(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> queryMap);

        /**
         * Full pill search returning Results, with the same header and query handling as
         * queryImprint.
         */
        @GET("pill_identifier_api?")
        @Headers("Accept: application/json")
        Call<Results> pillQuery(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> queryMap);
    }
}
