package com.welrafen.wbmddirectory.detailed_models;

/**
 * The summary ratings a physician or practice profile carries (criteria 1 to 6 and the count).
 */
public class LHDirectoryRatings extends LHDirectoryRatingsFull {
}
