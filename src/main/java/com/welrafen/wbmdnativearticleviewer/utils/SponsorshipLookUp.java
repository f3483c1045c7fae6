/*
 * Fetches sponsor-lookup JavaScript files over the injected REST client and turns the objects they
 * build into Java maps. Each request URL gets a per-day query string from getDateCacheBuster and
 * is passed through DirectoryHosts.resolve before the request. The two symptom-checker lookups run
 * the fetched script through JavascriptExecutor and copy its entries into a typed HashMap. They
 * report success through the caller's onCompleted, and network failures or any exception thrown
 * while executing or converting through its onError.
 */
package com.welrafen.wbmdnativearticleviewer.utils;

import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.network.httpclient.IRestClient;
import com.welrafen.wbmdcommons.utils.JavascriptExecutor;
import com.welrafen.wbmdnativearticleviewer.model.Attribution;
import com.welrafen.wbmddirectory.util.DirectoryHosts;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SponsorshipLookUp {

    private static final String SPONSORS_SYMCHECK_JS = "https://img.healthsite.example/dtmcms/live/healthsite/PageBuilder_Assets/JS_static/tools/symptom_checker/sponsors_symcheck.js";
    private static final String SPONSORS_SYMCHECK_EXTRA_JS = "https://img.healthsite.example/dtmcms/live/healthsite/PageBuilder_Assets/JS_static/tools/symptom_checker/sponsors_symcheck_extra.js";
    private static final String LHD_SPONSORSHIP_JS = "https://img.healthsite.example/dtmcms/live/healthsite/consumer_assets/site_images/amd_modules/pdmodules/1/finder-sponsorship.js";

    /**
     * Shared by all three lookups and set once in the constructor.
     */
    private IRestClient mRestClient;

    public SponsorshipLookUp(IRestClient restClient) {
        mRestClient = restClient;
    }

    public void makeSponsorSymCheckJsLookUp(final ICallbackEvent<HashMap<String, String>, Exception> callbackEvent) {
        mRestClient.get(DirectoryHosts.resolve(SPONSORS_SYMCHECK_JS + getDateCacheBuster()), 0, new ICallbackEvent<Object, Exception>() {
            @Override
            public void onError(Exception e) {
                callbackEvent.onError(e);
            }

            @Override
            public void onCompleted(Object o) {
                String callback = o.toString();
                try {
                    // Prefixing "window={}" gives the script a window variable to assign into
                    // before the fetched text runs.
                    Map<String, Object> lookupMap = JavascriptExecutor.execute("window={}" + callback);

                    HashMap<String, String> resultMap = new HashMap<>();

                    for (Object key : lookupMap.keySet()) {
                        // Every value is turned into a string. A null value throws a
                        // NullPointerException inside the try, so the caller gets onError instead
                        // of a partial map.
                        resultMap.put(key.toString(), lookupMap.get(key.toString()).toString());
                    }

                    callbackEvent.onCompleted(resultMap);
                } catch (Exception e) {
                    callbackEvent.onError(e);
                }
            }
        });
    }

    /**
     * Same fetch-and-execute flow as makeSponsorSymCheckJsLookUp, but each entry is a nested
     * object that becomes an Attribution.
     */
    public void makeSponsorSymCheckExraJsLookUp(final ICallbackEvent<HashMap<String, Attribution>, Exception> callbackEvent) {
        mRestClient.get(DirectoryHosts.resolve(SPONSORS_SYMCHECK_EXTRA_JS + getDateCacheBuster()), 0, new ICallbackEvent<Object, Exception>() {
            @Override
            public void onError(Exception e) {
                callbackEvent.onError(e);
            }

            @Override
            public void onCompleted(Object o) {
                String callback = o.toString();
                try {
                    // Besides window, image_server_url is defined with the image server base
                    // before the fetched script runs.
                    Map<String, Object> lookupMap = JavascriptExecutor.execute("window={};image_server_url='https://img.healthsite.example/dtmcms/live'" + callback);

                    HashMap<String, Attribution> resultMap = new HashMap<>();

                    for (Object key : lookupMap.keySet()) {
                        String stringKey = key.toString();
                        // Each value must be a map with logo, type and displayName entries. A
                        // non-map value or a missing key raises an exception that is caught below
                        // and passed to onError, so one bad entry fails the whole lookup.
                        Map<String, Object> values = (Map<String, Object>) lookupMap.get(key.toString());
                        Attribution attribution = new Attribution();
                        attribution.setLogo(values.get("logo").toString());
                        attribution.setType(values.get("type").toString());
                        attribution.setDisplayName(values.get("displayName").toString());
                        resultMap.put(stringKey, attribution);
                    }

                    callbackEvent.onCompleted(resultMap);
                } catch (Exception e) {
                    callbackEvent.onError(e);
                }
            }
        });
    }

    public void makeSponsorshipLhdLookUp() {
        mRestClient.get(DirectoryHosts.resolve(LHD_SPONSORSHIP_JS + getDateCacheBuster()), 0, new ICallbackEvent<Object, Exception>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onCompleted(Object o) {
                try {
                    String callback = o.toString();
                    String reg = callback.replace("define(function(){", "");
                    reg = reg.replace("return beltenex.object(a)});", "");
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Builds "?date=" followed by the year, month and day of month, joined with no separators or
     * padding. Calendar.MONTH is zero-based, so January contributes 0. The value changes once per
     * day, so the request URL changes daily.
     */
    private String getDateCacheBuster() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);
        return String.format("?date=%s%s%s", year, month, date);
    }
}
