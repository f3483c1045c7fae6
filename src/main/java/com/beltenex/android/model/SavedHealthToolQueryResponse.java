/*
 * Collects the health tools and listings returned by a query together with a flag for whether the
 * query succeeded.
 */
package com.beltenex.android.model;

import java.util.ArrayList;
import java.util.List;

public class SavedHealthToolQueryResponse {

    private List<HealthTool> mTools = new ArrayList<HealthTool>();
    private List<BaseListing> mListings = new ArrayList<BaseListing>();
    private boolean mQuerySuccess = false;

    public List<HealthTool> getTools() {
        return mTools;
    }

    public void setTools(List<HealthTool> tools) {
        this.mTools = tools;
    }

    public boolean isQuerySuccess() {
        return mQuerySuccess;
    }

    public void setQuerySuccess(boolean querySuccess) {
        this.mQuerySuccess = querySuccess;
    }

    public List<BaseListing> getListings() {
        return mListings;
    }

    public void setListings(List<BaseListing> listings) {
        this.mListings = listings;
    }

    /**
     * True only when both lists are empty and the query did not succeed. A successful query with
     * no tools or listings is not empty.
     */
    public boolean isEmpty() {
        return mTools.isEmpty() && mListings.isEmpty() && mQuerySuccess != true;
    }

}
