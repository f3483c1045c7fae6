/*
 * Callback that receives a search term together with its SearchResultObject results.
 */
package com.beltenex.android.task;

import com.beltenex.android.model.SearchResultObject;

import java.util.ArrayList;

public interface OnSearchListener {
    void onSearchCompleted(String searchTerm, ArrayList<SearchResultObject> searchResultObjects);
}
