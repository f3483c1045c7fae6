/*
 * Builds the typeahead view model with its repository, which the default Android factory cannot
 * pass. create ignores modelClass and always returns SearchTypeAheadViewModel.
 */
package com.welrafen.wbmdtracksymptom.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.welrafen.wbmdtracksymptom.search.repository.ITypeAheadSearchRepositry

class SearchTypeaheadFactory(private val app: Application, private val repo: ITypeAheadSearchRepositry) : ViewModelProvider.AndroidViewModelFactory(app) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return SearchTypeAheadViewModel(app, repo) as T
    }

}
