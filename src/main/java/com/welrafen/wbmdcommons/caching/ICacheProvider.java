/*
 * Declares a size-capped byte cache whose entries carry an expiry time: initialize binds it to a
 * directory and a byte cap, then get, put and removeKey act on one entry by key and clear acts on
 * all of them.
 */
package com.welrafen.wbmdcommons.caching;

import java.io.File;

/**
 * A size-capped store of byte entries, each with a time it expires at.
 */
public interface ICacheProvider {

    /**
     * Uses cacheDirectory (created when missing) and keeps the stored entries under maxSizeBytes,
     * dropping the least recently written first.
     */
    void initialize(File cacheDirectory, int maxSizeBytes);

    /**
     * The entry stored under key, or null when there is none or it has expired. An expired entry
     * is deleted at once when removeIfExpired is true.
     */
    CacheProvider.Entry get(String key, boolean removeIfExpired);

    void put(CacheProvider.Entry entry);

    void removeKey(String key);

    void clear();
}
