/*
 * Immutable pair of a platform name and a user id, built by PlatformConfigurationManager once
 * Firebase reports the app instance id, and handed to its listener.
 */
package com.beltenex.wbmdsimullytics.platform;

/**
 * A platform's name and the id it knows this user (this app instance) by.
 */
public class PlatformConfiguration {

    private final String name;
    private final String userId;

    public PlatformConfiguration(String name, String userId) {
        this.name = name;
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }
}
