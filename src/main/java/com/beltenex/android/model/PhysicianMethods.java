/*
 * Contract for fetching physician listings from a query URL as base-class listings.
 */
package com.beltenex.android.model;

import java.util.ArrayList;

public interface PhysicianMethods {
    ArrayList<BaseListing> getPhysicianProfiles(String queryUrl);
}
