/*
 * Holds the top-news list for a screen: getTopNews asks the repository for the feed, passing
 * addQuery through, and replaces newsList with the LiveData it returns.
 */
package com.beltenex.android.content.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.beltenex.android.content.service.NewsFeedRepository

class NewsFeedViewModel(private val newsFeedRepository: NewsFeedRepository) : ViewModel() {

    var newsList = MutableLiveData<List<NewsFeedItem>>()

    fun getTopNews(addQuery: Boolean) {
        newsList = newsFeedRepository.getTopNewsFeed(addQuery)
    }

}
