/*
 * Keeps slideshow Articles in memory, keyed by chron id, inside a lazily created singleton. There
 * is no eviction, so entries last as long as the instance does.
 */
package com.welrafen.wbmdnativearticleviewer.cache;

import com.welrafen.wbmdnativearticleviewer.model.Article;

import java.util.HashMap;
import java.util.Map;

public class EmbeddedSlideShowCache {
    private static final String TAG = EmbeddedSlideShowCache.class.getSimpleName();
    private static EmbeddedSlideShowCache mCache;
    private Map<String, Article> mChronIdSlideShowMap = new HashMap<>();

    private EmbeddedSlideShowCache() {
    }

    public static EmbeddedSlideShowCache getInstance() {
        if (mCache == null) {
            mCache = new EmbeddedSlideShowCache();
        }

        return mCache;
    }

    /**
     * Returns true even when null was stored, while getCachedSlideShow returns null both for that
     * case and for unknown ids.
     */
    public boolean isCached(String chronId) {
        return mChronIdSlideShowMap.containsKey(chronId);
    }

    public Article getCachedSlideShow(String chronId) {
        return mChronIdSlideShowMap.get(chronId);
    }

    public void cacheSlideShow(String chronId, Article article) {
        // Caching the same id again replaces the earlier article.
        mChronIdSlideShowMap.put(chronId, article);
    }
}
