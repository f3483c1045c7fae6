/*
 * Declares the search contract as a stream of request states for one query.
 */
package com.welrafen.wbmdtracksymptom.search.repository

import com.welrafen.wbmdtracksymptom.search.model.TSSearchTypeaheadResponse
import kotlinx.coroutines.flow.Flow

interface ITypeAheadSearchRepositry {
    fun searchText(query: String): Flow<ApiResult<TSSearchTypeaheadResponse>>
}
