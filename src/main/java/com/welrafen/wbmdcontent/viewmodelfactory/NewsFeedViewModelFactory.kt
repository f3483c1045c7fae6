/*
 * Builds view models by reflection and hands each one the same repository passed in here.
 */
package com.welrafen.wbmdcontent.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.beltenex.android.content.service.NewsFeedRepository

/**
 * Creates a news feed view model (a class with a constructor taking the repository) around the
 * given repository.
 */
class NewsFeedViewModelFactory(private val newsFeedRepository: NewsFeedRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Looks up a public constructor that takes exactly a NewsFeedRepository. A class without
        // one makes getConstructor throw NoSuchMethodException.
        return modelClass.getConstructor(NewsFeedRepository::class.java).newInstance(newsFeedRepository)
    }
}
