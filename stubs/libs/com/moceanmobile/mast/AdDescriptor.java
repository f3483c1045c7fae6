/*
 * Stand-in for Mocean MAST's AdDescriptor (library not served here): the properties of one ad
 * (its content, tracking query and type), kept as a map of strings.
 */
package com.moceanmobile.mast;

import java.util.HashMap;
import java.util.Map;

public class AdDescriptor {

    private final Map<String, String> mProperties;

    public AdDescriptor(Map<String, String> properties) {
        mProperties = properties != null ? new HashMap<>(properties) : new HashMap<>();
    }

    public String getContent() {
        return mProperties.get("content");
    }

    /** The tracking query of the ad, "key=value&key=value". */
    public String getTrack() {
        return mProperties.get("track");
    }

    public String getType() {
        return mProperties.get("type");
    }

    /** True when there is no ad content to show. */
    public boolean isEmpty() {
        String content = getContent();
        return content == null || content.trim().isEmpty();
    }
}
