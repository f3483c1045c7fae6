/*
 * Contract for fetching hospital listings from a query URL as base-class listings.
 */
package com.beltenex.android.model;

import java.util.ArrayList;

public interface HospitalMethods {
    ArrayList<BaseListing> getHospitalProfiles(String queryUrl);
}
