/*
 * Read by AdManager.loadAd for one slot; getADParams returns a mutable HashMap rather than a
 * read-only map.
 */
package com.welrafen.ads;

import com.welrafen.ads.model.Pos;

import java.util.HashMap;

/**
 * What one ad slot asks for: the ad unit, the position (its sizes and native formats) and the
 * targeting key-values sent with the request.
 */
public interface IAdParams {
    String getAdUnitID();

    Pos getPos();

    HashMap<String, String> getADParams();
}
