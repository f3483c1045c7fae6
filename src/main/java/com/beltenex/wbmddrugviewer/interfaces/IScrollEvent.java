package com.beltenex.wbmddrugviewer.interfaces;

/**
 *  A scroll threshold event to load more content
 */
public interface IScrollEvent {

    /**
     * Fired when scrolling passes the point at which more content should load.
     */
    void onScrollThresholdReached();

}
