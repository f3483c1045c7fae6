/*
 * Keeps current and past search results plus a shared RSS feed list, and returns either result
 * list with the feed appended after it. showPastSearchList is true only while the current results
 * are empty.
 */
package com.beltenex.android.activity.search.cache

import com.beltenex.android.model.SearchResponse

data class AllSectionResponse(
    private var currentSearchList: ArrayList<SearchResponse> = ArrayList(),
    private var pastSearchList: ArrayList<SearchResponse> = ArrayList(),
    private var rssFeed: ArrayList<SearchResponse> = ArrayList()
) {

    fun showPastSearchList() = currentSearchList.isEmpty()

    fun setCurrentList(result: List<SearchResponse>) {
        this.currentSearchList = ArrayList(result)
    }

    fun setPastList(result:List<SearchResponse>) {
        this.pastSearchList = ArrayList(result)
    }

    /**
     * Builds a new list on each call, results first and then the feed: 2 results and 3 feed items
     * give 5.
     */
    fun getCurrentList(): List<SearchResponse> {
        val list = ArrayList<SearchResponse>()
        list.addAll(currentSearchList)
        list.addAll(rssFeed)
        return list
    }

    fun getPastList(): List<SearchResponse> {
        val list = ArrayList<SearchResponse>()
        list.addAll(pastSearchList)
        list.addAll(rssFeed)
        return list
    }

    fun clearPastSearchList() = pastSearchList.clear()

    fun clearCurrentSearchList() = currentSearchList.clear()
}
