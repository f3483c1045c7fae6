/*
 * Stands in for the typeahead search repository: any query yields a cold flow that emits Loading,
 * then a fixed Error, and never a response.
 */
package com.welrafen.wbmdtracksymptom.search.repository.testrepo

import com.welrafen.wbmdtracksymptom.search.model.TSSearchTypeaheadResponse
import com.welrafen.wbmdtracksymptom.search.repository.ApiResult
import com.welrafen.wbmdtracksymptom.search.repository.ITypeAheadSearchRepositry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FakeTypeAheadSearchRepository : ITypeAheadSearchRepositry {
    override fun searchText(query: String): Flow<ApiResult<TSSearchTypeaheadResponse>> {
        return flow {
            emit(ApiResult.Loading)
            // The error text is fixed and ignores the query; the flow then completes.
            emit(ApiResult.Error("400"))
        }
    }
}
