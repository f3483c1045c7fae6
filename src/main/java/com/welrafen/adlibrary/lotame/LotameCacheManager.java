/*
 * Caches the raw Lotame audience JSON on disk so the client is called only on a cache miss.
 * fetchAudienceInfoResponse reads the cache first; on a miss it asks the client, stores the reply
 * with an expiry time and parses it. The cache provider is created lazily on first use and kept in
 * a field that all methods share.
 */
package com.welrafen.adlibrary.lotame;

import android.content.Context;

import com.welrafen.wbmdcommons.caching.CacheProvider;
import com.welrafen.wbmdcommons.caching.ICacheProvider;
import com.welrafen.wbmdcommons.logging.Trace;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.util.Calendar;

/**
 * Handles all requests from lotame and puts it on the cache.
 */

public class LotameCacheManager {
    private String TAG = LotameCacheManager.class.getSimpleName();
    private static final String ENTRY_KEY_LOTAME_AUDEINCES = "lotameData";
    private static final String CACHE_FILE_NAME = "BelteNexCache";

    private ICacheProvider mCacheProvider;
    private ILotameClient mLotameClient;
    /**
     * Zero until setExpiryTime is called; getExpiryTime decides how small values are handled.
     */
    private long mExpiryTime;

    public LotameCacheManager(ILotameClient lotameClient) {
        mLotameClient = lotameClient;
    }

    public void setExpiryTime(long expiryTime) {
        mExpiryTime = expiryTime;
    }

    /**
     * Values of 1 or less, including the unset default of 0, fall back to six hours from now: 6 *
     * 60 * 60 * 1000 = 21,600,000 ms added to the current time. A configured value is therefore
     * used on the same absolute-millisecond scale.
     */
    public long getExpiryTime() {
        if(mExpiryTime > 1) {
            return mExpiryTime;
        } else {
            return System.currentTimeMillis() + (6 * 60 * 60 * 1000);
        }
    }

    /**
     * Returns null if any step fails, including a cached entry that cannot be parsed; in that case
     * the client is not queried as a fallback. The client's reply is saved before parsing, so a
     * reply that fails to parse is still cached.
     */
    public AudienceInfoResponse fetchAudienceInfoResponse(Context context) {
        try {
            String audienceInfo = getLotameCacheCache(context);
            AudienceInfoResponse audienceInfoResponse;
            if (getLotameCacheCache(context) != null) {
                audienceInfoResponse = LotameHelper.parseLotameGetAudienceInfoResponse(audienceInfo);
            } else {
                audienceInfo = mLotameClient.getAudienceInfo();
                saveLotameResponse(audienceInfo, context);
                audienceInfoResponse = LotameHelper.parseLotameGetAudienceInfoResponse(audienceInfo);
            }
            return audienceInfoResponse;
        } catch (Exception ex) {
            Trace.e(TAG, "Could not parse lotame audience info : " + ex.getMessage());
            return null;
        }
    }

    public void clearCache(Context context) {
        getCacheProvider(context).clear();
    }

    private String getLotameCacheCache(Context context) {
        mCacheProvider = getCacheProvider(context);
        if (mCacheProvider != null) {
            String lotameDataJson = null;

            CacheProvider.Entry entry = mCacheProvider.get(ENTRY_KEY_LOTAME_AUDEINCES, false);
            if (entry != null && entry.data != null) {
                try {
                    if (entry.data.length > 0) {
                        Trace.i(TAG, "lotame read from cache - " + DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime()));
                        lotameDataJson = new String(entry.data, "UTF-8");
                    }
                } catch (Exception ex) {
                    Trace.e(TAG, ex.getMessage());
                }
            }
            return lotameDataJson;
        }
        return null;
    }

    private  void saveLotameResponse(String lotameResponse, Context context) throws UnsupportedEncodingException {

        byte[] serialized = lotameResponse.getBytes( "UTF-8" );

        CacheProvider.Entry entry = new CacheProvider.Entry();
        entry.key = ENTRY_KEY_LOTAME_AUDEINCES;
        entry.data = serialized;
        entry.ExpireTime = getExpiryTime();
        getCacheProvider(context).put(entry);
    }

    /**
     * The provider is created only once and then reused; its cache lives in a subfolder of the app
     * files directory, capped at 2 * 1024 * 1024 = 2,097,152 bytes.
     */
    private ICacheProvider getCacheProvider(Context context) {

        if (mCacheProvider == null) {
            mCacheProvider = new CacheProvider(context);
            File cacheDir = new File(context.getFilesDir(), CACHE_FILE_NAME);
            mCacheProvider.initialize(cacheDir, 2 * 1024 * 1024);//cache size 2 MB
        }
        return mCacheProvider;
        
    }
}
