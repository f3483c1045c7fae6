/*
 * Serves a symptom's log entries to the entries screen and sends analytics page views for it.
 * Entries come from the inherited `database` in three ways: a paged `LiveData` built on the IO
 * dispatcher, manual offset pages pushed into `mutableStateFlow`, and a single detail record
 * wrapped in a cold `Flow`. When `database` is null, each of these yields null instead of data.
 * Two in-memory lists separate entries shown to guests from entries that need an account.
 */
package com.welrafen.wbmdtracksymptom.viewmodels

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData

import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrackSymptomEntriesViewModel(application: Application) : BaseTrackSymptomViewModel(application) {

    /**
     * `setDataForGuest` replaces this list's contents on each call, while `setHidden` only ever
     * appends to `requiresAccountList` and nothing here clears it.
     */
    var listSignedOff : MutableList<TSDetail> = mutableListOf()
    var requiresAccountList : MutableList<TSDetail> = mutableListOf()

    companion object {
        const val MODULE_ID = "pg-n-swipe"
        const val OMNI_PAGE_LIST = "tracksymptoms/list"

        const val WAPP_PAGINATION = "wapp.pagination"
        const val WAPP_SECTION = "wapp.section"
        const val WAPP_SECTION_VALUE = "ts"
    }

    /**
     * Holds null until the first `loadPageDefault` finishes, then only the latest page; earlier
     * pages are replaced, not accumulated.
     */
    val mutableStateFlow: MutableStateFlow<List<TSDetail>?> = MutableStateFlow(null)

    // Get Paged Entries for a certain symptom
    suspend fun getPagedEntriesForSymptom(symptomGuid: String): LiveData<PagedList<TSDetail>>? {
        // Returns null rather than an empty `LiveData` when there is no database, so observers
        // must handle a missing source.
        return withContext(Dispatchers.IO) {
            database?.getPagedListOfEntriesForSymptom(symptomGuid)?.toLiveData(
                pageSize = 5,
                initialLoadKey = null,
                boundaryCallback = BoundaryCallback()
            )
        }
    }

    // boundary callback that logs the item at the end of the loaded list
    inner class BoundaryCallback: PagedList.BoundaryCallback<TSDetail>() {
        override fun onZeroItemsLoaded() {
            super.onZeroItemsLoaded()
        }

        override fun onItemAtFrontLoaded(itemAtFront: TSDetail) {
            super.onItemAtFrontLoaded(itemAtFront)
        }

        /**
         * Only the end-of-list event does anything beyond the default; the other two overrides
         * just call `super`.
         */
        override fun onItemAtEndLoaded(itemAtEnd: TSDetail) {
            super.onItemAtEndLoaded(itemAtEnd)
            Log.i("CALLBACK", itemAtEnd.toString())
        }
    }

    // Adding Data to the sign off List (Accessible to guest)
    fun setDataForGuest(guestList: List<TSDetail>) {
        listSignedOff.clear()
        listSignedOff.addAll(guestList)
    }


    // function to get details record by GUID (returns Flow <TsDetail?>)
    fun getDetailsRecordByIDFlow(trackSymptomDetailsGUID: String): Flow<TSDetail?> {
        // The lookup runs again each time the flow is collected and emits exactly one value, null
        // if the database is absent or nothing matches.
        return flow {
             emit(database?.getDetailsByGuid(trackSymptomDetailsGUID))
        }
    }

    // Function to load paginated data using kotlins flow/Coroutines
    fun loadPageDefault(symptomGuid: String, pageSize: Int, pageNum: Int) {
        viewModelScope.launch {
            // Pages are zero-based: `pageNum` 2 with `pageSize` 5 gives offset 10, so rows 10–14
            // are requested.
            val pageOffset = pageNum * pageSize
            val pageInfo = database?.getPagedResultDefault(symptomGuid, pageSize, pageOffset)
            // A null result, for example from a missing database, is emitted too and resets the
            // flow to null.
            mutableStateFlow.emit(pageInfo)
        }
    }


    // adds entries to the list that requires an account
    fun setHidden(list: List<TSDetail>) {
        // Calling this twice with the same entries stores them twice, because nothing checks for
        // duplicates.
        requiresAccountList.addAll(list)
    }

    // send omniture page view for pagination (load more)
    fun sendOmniturePaginationPing(pageNum: Int) {
        // Sends the page number as a string under `WAPP_PAGINATION`, with `MODULE_ID` identifying
        // the load-more control.
        WBMDOmnitureManager.sendPageView(
            OMNI_PAGE_LIST,
            hashMapOf(
                WAPP_PAGINATION to pageNum.toString(),
                WAPP_SECTION to WAPP_SECTION_VALUE
            ),
            WBMDOmnitureModule(MODULE_ID, null, OMNI_PAGE_LIST)
        )
    }

    // send omniture page view
    fun sendOmniturePageView() {
        // Unlike the pagination ping, this uses no module id and reports the last page already
        // sent as its context.
        WBMDOmnitureManager.sendPageView(
            OMNI_PAGE_LIST,
            hashMapOf(
                WAPP_SECTION to WAPP_SECTION_VALUE
            ),
            WBMDOmnitureModule(null, null, WBMDOmnitureManager.shared.lastSentPage)
        )
    }
}
