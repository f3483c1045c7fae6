package com.welrafen.wbmdcommons.callbacks;

/**
 * Interface for detecting when the scroll position has reached the threshold
 * at which more items should be loaded
 */
public interface IScrollEvent {
    /**
     * Fired once scrolling passes the load-more threshold.
     */
    void onScrollThresholdReached();

    /**
     * Fired when scrolling nears the next ad, so it can be loaded ahead of time.
     */
    void onPreCacheEvent();
}
