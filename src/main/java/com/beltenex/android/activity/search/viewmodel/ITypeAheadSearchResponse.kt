/*
 * Sealed set of type-ahead search states: loading, an error message, no results, or result lists
 * grouped under string keys.
 */
package com.beltenex.android.activity.search.viewmodel

import com.beltenex.android.model.SearchResponse

sealed class ITypeAheadSearchResponse {
    class Error(val networkError: String): ITypeAheadSearchResponse()
    object Loading: ITypeAheadSearchResponse()
    class Success(val searchResult: Map<String, List<SearchResponse>>): ITypeAheadSearchResponse()
    object NoResultFound: ITypeAheadSearchResponse()
}
