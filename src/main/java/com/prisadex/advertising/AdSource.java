/*
 * The three calls an ad source implements: fetch the ads, point at a given source, and prepare for
 * shutdown.
 */
package com.prisadex.advertising;

/**
 * Where the ads come from: the ad server, or a local file for tests.
 */
public interface AdSource {
    void retrieveAds();

    void setSource(String source);

    void willShutdown();
}
