/*
 * Callback that receives the list of BaseListing results once a search completes.
 */
package com.beltenex.android.task;

import com.beltenex.android.model.BaseListing;

import java.util.ArrayList;

public interface OnBaseListingSearchListener {
    void onBaseListingSearchCompleted(ArrayList<BaseListing> baseListings);
}
