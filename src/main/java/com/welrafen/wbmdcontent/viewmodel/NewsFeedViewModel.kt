/*
 * Holds the top-news list for a screen, where getTopNews replaces newsList with the LiveData the
 * repository returns for the given addQuery flag.
 */
package com.welrafen.wbmdcontent.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beltenex.android.content.service.NewsFeedRepository
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem

class NewsFeedViewModel(private val newsFeedRepository: NewsFeedRepository) : ViewModel() {

    var newsList : MutableLiveData<List<NewsFeedItem>> = MutableLiveData()

    fun getTopNews(addQuery: Boolean){
        newsList = newsFeedRepository.getTopNewsFeed(addQuery)
    }
}
