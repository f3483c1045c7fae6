/*
 * Provides one shared lookup that loads sponsor attributions once and caches them. The first
 * request fetches a JavaScript module, strips its wrapper text, runs it, and reads its variable a
 * as a map. Each value in that map becomes a Sponsor under its key. Later requests return the
 * cached map right away. setRestClient must be called before the first uncached lookup, because
 * the fetch uses that client.
 */
package com.welrafen.wbmddirectory.util;

import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.utils.JavascriptExecutor;
import com.welrafen.wbmddirectory.model.Sponsor;
import com.welrafen.wbmdcommons.network.httpclient.IRestClient;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SponsorshipLookUp {
    private static final String TAG = SponsorshipLookUp.class.getSimpleName();
    private static final String LHD_SPONSORSHIP_JS = "https://assets.example/amd_modules/pdmodules/1/finder-sponsorship.js";
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static SponsorshipLookUp mSponsorshipLookUp;
    private HashMap<String, Sponsor> mSponsoredAttributionMap;


    private IRestClient mRestClient;

    private SponsorshipLookUp() {
    }

    public static SponsorshipLookUp getInstance() {
        if (mSponsorshipLookUp == null) {
            mSponsorshipLookUp = new SponsorshipLookUp();
        }

        return mSponsorshipLookUp;
    }

    public void makeSponsorshipLhdLookUp(ICallbackEvent<HashMap<String, Sponsor>, Exception> callback) {
        // A cached map completes the callback at once, on the calling thread, with no network
        // request.
        if (mSponsorshipLookUp.mSponsoredAttributionMap != null) {
            callback.onCompleted(mSponsorshipLookUp.mSponsoredAttributionMap);
        }
        else {
            final ICallbackEvent<HashMap<String, Sponsor>, Exception> originalCallback = callback;
            // The date query changes once a day, so each day's first fetch asks for a fresh copy
            // of the script.
            String url = DirectoryHosts.resolve(LHD_SPONSORSHIP_JS + getDateCacheBuster());
            mRestClient.get(url, 0, new ICallbackEvent<Object, Exception>() {
                @Override
                public void onError(Exception error) {
                    originalCallback.onError(error);
                }

                @Override
                public void onCompleted(Object response) {
                    try {
                        // Removes the module wrapper so the remaining script only defines the
                        // variable a, which the next line reads.
                        String sponsoredAttributionJsString = response.toString().replace("define(function(){","").replace("return beltenex.object(a)});","");
                        Map jSandbox = JavascriptExecutor.execute(sponsoredAttributionJsString, "a");
                        HashMap<String,Sponsor> responseList = new HashMap<>();
                        for (Object sponsorData : jSandbox.entrySet()) {
                            Map.Entry entry = (Map.Entry) sponsorData;
                            Map sponsorEntry = (Map) entry.getValue();
                            // Each value must be a map with all four keys. A missing key throws,
                            // and the catch below reports it through onError.
                            Sponsor sponsor = new Sponsor(sponsorEntry.get("image").toString(),sponsorEntry.get("brandText").toString(),sponsorEntry.get("linkText").toString(),sponsorEntry.get("linkUrl").toString());
                            responseList.put(entry.getKey().toString(),sponsor);
                        }
                        // Only a fully built map is cached. After an error nothing is stored, so
                        // the next call fetches again.
                        mSponsorshipLookUp.mSponsoredAttributionMap = responseList;
                        originalCallback.onCompleted(responseList);
                    } catch (Exception ex) {
                        originalCallback.onError(ex);
                    }
                }
            });
        }
    }

    public void setRestClient(IRestClient restClient) {
        mRestClient = restClient;
    }

    /**
     * Calendar.MONTH counts from zero, and the fields are joined without padding. So the fifth day
     * of the first month gives the year followed by 0 and then 5.
     */
    private String getDateCacheBuster() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return String.format("?date=%s%s%s", year, month, day);
    }
}
