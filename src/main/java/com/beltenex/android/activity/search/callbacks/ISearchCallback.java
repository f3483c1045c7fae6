package com.beltenex.android.activity.search.callbacks;

import com.beltenex.android.model.SearchResponse;

public interface ISearchCallback {

    /**
     * Called with the search response that was selected.
     */
    void onSelected(SearchResponse searchResponse);

    /**
     * Called when the user clears the recent searches; lists without that control keep the
     * default, which does nothing.
     */
    default void onClearRecent() {
    }


}
