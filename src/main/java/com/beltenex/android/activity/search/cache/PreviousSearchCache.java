/*
 * Stores lists of search responses in an on-disk cache under a string key and reads them back as
 * recent searches. Lists become bytes through Java object serialization and are written as entries
 * that expire after a week, through a lazily created CacheProvider. All state lives in static
 * fields, so every PreviousSearchCache object shares one context and provider. The context must be
 * set through getInstance before any cache call.
 */
package com.beltenex.android.activity.search.cache;

import android.content.Context;

import com.welrafen.wbmdcommons.caching.CacheProvider;
import com.welrafen.wbmdcommons.caching.ICacheProvider;
import com.welrafen.wbmdcommons.logging.Trace;
import com.beltenex.android.model.SearchResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A cache for previous searches
 */
@SuppressWarnings("unchecked")
public class PreviousSearchCache {
    private static final String TAG = "PreviousSearchCache";

    private static PreviousSearchCache mInstance = null;

    private static ICacheProvider mCacheProvider;
    private static Context mContext;
    private static final String CACHE_FILE_NAME = "BelteNexCache";
    static final int NUMBER_OF_RECENT_SEARCHES_TO_SHOW = 3;

    private PreviousSearchCache() {
    }

    public static PreviousSearchCache getInstance(Context context) {
        // Each call overwrites the static context, but getCacheProvider reads it only the first
        // time, when it creates the provider.
        mContext = context;
        if (mInstance != null) {
            return mInstance;
        }
        return new PreviousSearchCache();
    }

    /**
     * Any serialization error is swallowed and null is returned, so the entry is stored with no
     * data and later reads of that key return null.
     */
    private static byte[] serialize(ArrayList<SearchResponse> mSearchResultsList) {
        byte[] bytes = null;
        try {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            ObjectOutputStream objectStream = new ObjectOutputStream(byteStream);
            objectStream.writeObject(mSearchResultsList);
            bytes = byteStream.toByteArray();
        } catch (Exception ignore) {

        }
        return bytes;
    }

    /**
     * Returns null, after printing the stack trace, when the bytes cannot be read back as a list.
     */
    private static List<SearchResponse> deserialize(byte[] bytes) {
        List<SearchResponse> responses = null;
        try {
            ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
            ObjectInputStream objectStream = new ObjectInputStream(byteStream);
            responses = (ArrayList<SearchResponse>) objectStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responses;
    }

    /**
     * Initialize the Cache provider.
     *
     * @return the cache provider
     */
    private static ICacheProvider getCacheProvider() {
        if (mCacheProvider == null) {
            // 2 * 1024 * 1024 = 2,097,152 bytes, passed to initialize as the size for the cache
            // directory under getFilesDir().
            int size = 2 * 1024 * 1024;
            mCacheProvider = new CacheProvider(mContext);
            File cacheDirectory = new File(mContext.getFilesDir(), CACHE_FILE_NAME);
            mCacheProvider.initialize(cacheDirectory, size);
        }
        return mCacheProvider;
    }

    /**
     * Get the expiration time for the cached items
     *
     * @return the expiration time in milliseconds, one week from now
     */
    private static long getExpiryTime() {
        // 7 * 1000 * 60 * 60 * 24 = 604,800,000 ms, one week. The product is computed in int and
        // stays below Integer.MAX_VALUE, so it does not overflow before it is added to the long.
        return System.currentTimeMillis() + (7 * 1000 * 60 * 60 * 24);
    }

    public void cacheItems(String key, List<SearchResponse> data) {        //cache the search items under the key
        CacheProvider.Entry entry = new CacheProvider.Entry();
        entry.key = key;
        // The cast requires data to be an ArrayList; any other List type throws ClassCastException
        // here.
        entry.data = serialize((ArrayList<SearchResponse>) data);
        entry.ExpireTime = getExpiryTime();
        getCacheProvider().put(entry);
    }

    public List<SearchResponse> getCachedSearchItems(String key) {
        Trace.e(TAG, "getCachedSearchItems");
        mCacheProvider = getCacheProvider();
        if (mCacheProvider != null) {
            CacheProvider.Entry entry = mCacheProvider.get(key, true);
            if (entry != null && entry.data != null && entry.data.length > 0) {
                return deserialize(entry.data);
            }
        }
        return null;
    }

    public List<SearchResponse> getCachedResponses(String key) {
        List<SearchResponse> responseList = new ArrayList<SearchResponse>();
        List<SearchResponse> cachedSearchItems = getCachedSearchItems(key);
        if (cachedSearchItems != null) {
            // Prepare to show up to NUMBER_OF_RECENT_SEARCHES_TO_SHOW recent searches
            if (cachedSearchItems.size() > NUMBER_OF_RECENT_SEARCHES_TO_SHOW) {
                // With five cached responses, subList keeps the first three. It is a view over the
                // deserialized list, not a copy.
                cachedSearchItems = cachedSearchItems.subList(0, NUMBER_OF_RECENT_SEARCHES_TO_SHOW);
            }
            // Mark the shown searches as "recent searches"
            for (SearchResponse item : cachedSearchItems) {
                item.setIsRecentSearch(true);

            }
            responseList.addAll(cachedSearchItems);
        }
        // Never null: a missing, empty or unreadable entry gives an empty list.
        return responseList;
    }

    /**
     * Clears out the cache, for the supplied key
     *
     * @param key the cache key
     */
    public void clearCache(String key) {
        getCacheProvider().removeKey(key);
    }
}
