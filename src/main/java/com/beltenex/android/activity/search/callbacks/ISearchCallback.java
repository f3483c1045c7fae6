package com.beltenex.android.activity.search.callbacks;

import com.beltenex.android.model.SearchResponse;

public interface ISearchCallback {

    /**
     * Called with the search response that was selected.
     */
    void onSelected(SearchResponse searchResponse);


}
