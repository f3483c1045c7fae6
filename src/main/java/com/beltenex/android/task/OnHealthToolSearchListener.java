/*
 * Callback for health tool searches, where both outcomes are reported together with the search
 * term they belong to.
 */
package com.beltenex.android.task;

import com.beltenex.android.model.HealthTool;

import java.util.List;

/**
 * Callback interface for implementations who need asynchronous health tool searches.
 */
public interface OnHealthToolSearchListener {

    public void onSearchCompleted(String searchTerm, List<HealthTool> tools);

    /**
     * Reports that the search for the given term was cancelled, without results.
     */
    public void onCancelled(String searchTerm);
}
