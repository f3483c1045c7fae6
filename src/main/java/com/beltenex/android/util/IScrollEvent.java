package com.beltenex.android.util;

/**
 * Interface for detecting when the scroll position has reached the threshold
 * at which more items should be loaded
 */
public interface IScrollEvent {
    /**
     * Fired once scrolling passes the load-more threshold.
     */
    void onScrollThresholdReached();
}
