package com.welrafen.wbmdtracksymptom.viewmodels

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.welrafen.wbmdtracksymptom.search.model.TSSearchTypeaheadResponse
import com.welrafen.wbmdtracksymptom.search.repository.ApiResult
import com.welrafen.wbmdtracksymptom.search.repository.ITypeAheadSearchRepositry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SearchTypeAheadViewModel(app: Application, private val repository: ITypeAheadSearchRepositry) : BaseTrackSymptomViewModel(app) {


    /**
     * Holds IDLE until the first search emits.
     */
    var searchResultsStateFlow
            : MutableStateFlow<ApiResult<TSSearchTypeaheadResponse>> = MutableStateFlow(ApiResult.IDLE)

    private var searchJob: Job? = null

    /**
     * Each call cancels the collection of the query before it, so a late answer to an earlier
     * query cannot replace the newer results. collectLatest only drops slow handling within this
     * one query's results.
     */
    fun search(query:String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            repository.searchText(query = query)
                    .collectLatest { result ->
                        searchResultsStateFlow.value = result
                    }
        }
    }

}
