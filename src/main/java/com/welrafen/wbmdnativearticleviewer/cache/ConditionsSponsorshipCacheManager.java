/*
 * Serves two sponsorship lookups, a String map and an Attribution map, from a file-backed cache,
 * and calls the SponsorshipLookUp only when no usable entry is stored. Fresh results are written
 * back before they are passed on. It is one shared instance whose context and lookup live in
 * static fields replaced by every getInstance call, so getInstance must run before any fetch.
 * Entries carry an expiry time taken from setExpiryTime, or three hours from the moment of saving
 * by default.
 */
package com.welrafen.wbmdnativearticleviewer.cache;

import android.content.Context;

import com.welrafen.wbmdcommons.caching.CacheProvider;
import com.welrafen.wbmdcommons.caching.ICacheProvider;
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdnativearticleviewer.model.Attribution;
import com.welrafen.wbmdnativearticleviewer.serializers.ConditionsSponsorshipSerializer;
import com.welrafen.wbmdnativearticleviewer.utils.SponsorshipLookUp;

import java.io.File;
import java.text.DateFormat;
import java.util.Calendar;
import com.welrafen.wbmddirectory.util.DirectoryHosts;
import java.util.HashMap;

public class ConditionsSponsorshipCacheManager {

    private static final String TAG = ConditionsSponsorshipCacheManager.class.getSimpleName();

    /**
     * Created eagerly. Every caller of getInstance receives this same object and shares its
     * provider and expiry setting.
     */
    private static ConditionsSponsorshipCacheManager mCacheManager = new ConditionsSponsorshipCacheManager();
    /**
     * Overwritten on each getInstance call, but the cache provider is built only once, using the
     * context held at that moment.
     */
    private static Context mContext;
    private static SponsorshipLookUp mSponsorshipLookUp;
    private static final String CACHE_FILE_NAME = "BelteNexCache";
    private static final String ENTRY_KEY_SYM_CHECK = "symCheckData";
    private static final String ENTRY_KEY_SYM_CHECK_EXTRA = "symCheckExtraData";

    private ICacheProvider mCacheProvider;
    /**
     * Stays 0 until setExpiryTime is called. Any value of 1 or below selects the three-hour
     * default in getExpiryTime.
     */
    private long mExpiryTime;

    private ConditionsSponsorshipCacheManager() {
    }

    /**
     * The value is stored unchanged as the entry's ExpireTime, the same field the default fills
     * with the current time plus three hours, and it applies to every later save.
     */
    public void setExpiryTime(long expiryTime) {
        mExpiryTime = expiryTime;
    }

    public void clearCache() {
        getCacheProvider().clear();
    }

    public static ConditionsSponsorshipCacheManager getInstance(Context context, SponsorshipLookUp sponsorshipLookUp) {

        mContext = context;
        DirectoryHosts.remember(context);
        mSponsorshipLookUp = sponsorshipLookUp;
        return mCacheManager;
    }

    public void fetchSponsorSymCheckJs(final ICallbackEvent<HashMap<String, String>, Exception> callbackEvent) {

        Trace.d("cachtestexp", "checking symcheck is cached");

        // The check itself deserializes the entry, and a hit deserializes it again in
        // getSymCheckCache. A null deserialization result counts as a miss.
        if (!isSmyCheckDataCached()) {
            Trace.d("cachtestexp", "symcheck is not cached making api call");
            mSponsorshipLookUp.makeSponsorSymCheckJsLookUp(new ICallbackEvent<HashMap<String, String>, Exception>() {
                @Override
                public void onError(Exception e) {
                    Trace.e(TAG, e.getMessage());
                    // Errors are not cached, so the next fetch calls the lookup again.
                    callbackEvent.onError(e);
                }

                @Override
                public void onCompleted(HashMap<String, String> result) {
                    // Saving before forwarding means a fetch made from inside the callback already
                    // finds the cached data.
                    saveSymCheckToCache(result);
                    callbackEvent.onCompleted(result);
                }
            });
        } else {
            Trace.d("cachtestexp", "symcheck is cached returned cached data");
            callbackEvent.onCompleted(getSymCheckCache());
        }
    }



    /**
     * Same miss-then-lookup flow as fetchSponsorSymCheckJs, but for the Attribution map under its
     * own cache key.
     */
    public void fetchSponsorSymCheckExtraJs(final ICallbackEvent<HashMap<String, Attribution>, Exception> callbackEvent) {

        Trace.d("cachtestexp", "checking symcheck extra is cachd");
        if (!isSmyCheckExtraDataCached()) {
            Trace.d("cachtestexp", "symcheckextra is not cached making api call");
            mSponsorshipLookUp.makeSponsorSymCheckExraJsLookUp(new ICallbackEvent<HashMap<String, Attribution>, Exception>() {
                @Override
                public void onError(Exception e) {
                    Trace.e(TAG, e.getMessage());
                    callbackEvent.onError(e);
                }

                @Override
                public void onCompleted(HashMap<String, Attribution> result) {
                    saveSymCheckExtraToCache(result);
                    callbackEvent.onCompleted(result);
                }
            });
        } else {

            Trace.d("cachtestexp", "symcheckextra is cached returned cache data");
            callbackEvent.onCompleted(getSymCheckExtraCache());
        }
    }

    private HashMap<String, Attribution> getSymCheckExtraCache() {
        mCacheProvider = getCacheProvider();
        if (mCacheProvider != null) {
            CacheProvider.Entry entryVal = mCacheProvider.get(ENTRY_KEY_SYM_CHECK_EXTRA, false);
            // A missing entry, null data or zero-length data all count as a miss and end in the
            // null return.
            if (entryVal != null && entryVal.data != null && entryVal.data.length > 0) {

                HashMap<String, Attribution> sponsorship = ConditionsSponsorshipSerializer.deserializeSymCheckExtra(entryVal.data);
                // This block only logs the read time. Its exceptions are swallowed so that logging
                // cannot stop the data from being returned.
                try {
                    final DateFormat dateFormat = DateFormat.getDateTimeInstance();
                    String deviceDate = dateFormat.format(Calendar.getInstance().getTime());
                    Trace.i(TAG, "conditions read from cache - " + deviceDate);
                } catch (Exception e) {
                    Trace.e(TAG, e.getMessage());
                }
                return sponsorship;
            }
        }

        return null;
    }

    private void saveSymCheckExtraToCache(HashMap<String, Attribution> data) {

        CacheProvider.Entry entry = new CacheProvider.Entry();
        entry.key = ENTRY_KEY_SYM_CHECK_EXTRA;
        entry.data = ConditionsSponsorshipSerializer.serializeSymCheckExtra(data);
        // The expiry is computed at save time. With the default, an entry saved at time T expires
        // at T + 10,800,000 ms.
        entry.ExpireTime = getExpiryTime();
        getCacheProvider().put(entry);
    }

    private HashMap<String, String> getSymCheckCache() {

        mCacheProvider = getCacheProvider();
        if (mCacheProvider != null) {
            CacheProvider.Entry entryVal = mCacheProvider.get(ENTRY_KEY_SYM_CHECK, false);
            if (entryVal != null && entryVal.data != null && entryVal.data.length > 0) {

                HashMap<String, String> sponsorship = ConditionsSponsorshipSerializer.deserializeSymCheck(entryVal.data);
                try {
                    DateFormat dateFormat = DateFormat.getDateTimeInstance();
                    String deviceDate = dateFormat.format(Calendar.getInstance().getTime());
                    Trace.i(TAG, "conditions read from cache - " + deviceDate);
                } catch (Exception e) {
                    Trace.e(TAG, e.getMessage());
                }
                return sponsorship;
            }
        }

        return null;
    }

    private boolean isSmyCheckDataCached() {
        return getSymCheckCache() != null;
    }

    private boolean isSmyCheckExtraDataCached() {

        return getSymCheckExtraCache() != null;
    }

    private void saveSymCheckToCache(HashMap<String, String> data) {

        CacheProvider.Entry entry = new CacheProvider.Entry();
        entry.key = ENTRY_KEY_SYM_CHECK;
        entry.data = ConditionsSponsorshipSerializer.serializeSymCheck(data);
        entry.ExpireTime = getExpiryTime();
        getCacheProvider().put(entry);
    }


    /**
     * Built lazily under filesDir/BelteNexCache with a size argument of 2 * 1024 * 1024 = 2,097,152.
     */
    private ICacheProvider getCacheProvider() {
        // Built on first use from mContext. If getInstance has not run yet, mContext is null at
        // this point.
        if (mCacheProvider == null) {
            mCacheProvider = new CacheProvider(mContext);
            File cacheFileDir = new File(mContext.getFilesDir(),
                    ConditionsSponsorshipCacheManager.CACHE_FILE_NAME);
            mCacheProvider.initialize(cacheFileDir, 2 * 1024 * 1024);
        }
        return mCacheProvider;
    }

    private long getExpiryTime() {
        // For example, with mExpiryTime left at 0, the result is now + 1000*60*60*3 = now +
        // 10,800,000 ms, or three hours.
        return mExpiryTime > 1 ? mExpiryTime : System.currentTimeMillis() + (1000 * 60 * 60 * 3);
    }

}
