/*
 * Holds the state of the drug viewer screen: the drug monograph, the map of Tug entries, drug
 * reviews, the new-review form and its analytics calls. Each fetch method hands a callback to a
 * content manager or DrugReviewsManager, and the callback writes the result into LiveData or the
 * new-review StateFlow that the UI observes. reviewSortValue, pageCount and redirectedIds are
 * shared by every reviews request. fetchDrugRedirectIds stores redirectedIds and then calls
 * fetchDrugReviews, so it should run before fetNewReviewOptions. That fetch fills
 * reviewOptionsResponse, which the condition, age and time-on-medication getters read before
 * saveDrugRating submits the form.
 */
package com.beltenex.wbmddrugviewer.view.drug.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent
import com.welrafen.wbmddrugscommons.R
import com.welrafen.wbmddrugscommons.callbacks.IContentManagerCallback
import com.welrafen.wbmddrugscommons.contentmanagers.DrugMonographContentManager
import com.welrafen.wbmddrugscommons.contentmanagers.DrugsTTSContentManager
import com.welrafen.wbmddrugscommons.data.DrugReviews
import com.welrafen.wbmddrugscommons.drugreviews.DrugReviewsManager
import com.welrafen.wbmddrugscommons.model.DrugMonograph
import com.welrafen.wbmddrugscommons.model.Tug
import com.welrafen.wbmddrugscommons.model.drugreviews.DrugNewReviewsOptionsResponse
import com.welrafen.wbmddrugscommons.model.drugreviews.DrugRedirectResponse
import com.welrafen.wbmddrugscommons.model.drugreviews.DrugReviewsResponse
import com.welrafen.wbmddrugscommons.model.drugreviews.ReviewOptionData
import com.welrafen.wbmddrugscommons.model.drugreviews.ReviewsSortOption
import com.welrafen.wbmddrugscommons.model.drugreviews.SaveRatingRequest
import com.welrafen.wbmddrugscommons.util.DrugUtil
import com.beltenex.wbmddrugviewer.util.OmnitureUtil
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class DrugViewerViewModel : ViewModel() {
    /**
     * Filled by fetchTTSDrugData and handed out mutable by getTugListLiveData, so observers may
     * also write to it.
     */
    private val tugList: MutableLiveData<HashMap<String, Tug>> = MutableLiveData()
    /**
     * Gets null when either the redirect lookup or the reviews request fails, so observers must
     * treat null as a failure.
     */
    internal val drugReviewsResponse: MutableLiveData<DrugReviewsResponse> = MutableLiveData()
    val drugDetailsResponse: MutableLiveData<DrugMonograph> = MutableLiveData()
    val currentSection: MutableLiveData<String> = MutableLiveData()
    /**
     * LiveData hands its latest value to every new observer, so the last requested page is
     * delivered again to an observer that subscribes later.
     */
    private val loadAllReviewsSection: MutableLiveData<LoadPage> = MutableLiveData()
    /**
     * Sent with every reviews request. It holds one of the ids from getReviewsSortOptions, 1 to 5.
     */
    var reviewSortValue: Int = DEFAULT_REVIEW_SORT_OPTION
    /**
     * The 1-based page sent with reviews requests. Only fetchSeeAllDrugReviews changes it, but
     * fetchDrugReviews also sends its current value.
     */
    var pageCount: Int = 1
    /**
     * Starts empty and is set only when fetchDrugRedirectIds succeeds. Reviews and new-review
     * option requests made before that send the empty value.
     */
    var redirectedIds: String = ""
    private val reviewSortOptionLiveData: MutableLiveData<Int> = MutableLiveData()
    private val _seeAllReviewsLiveData: MutableLiveData<DrugReviewsResponse> = MutableLiveData()
    /**
     * Stays null until fetNewReviewOptions completes, and it can be set to null again by a null
     * response. The option getters then return empty lists.
     */
    internal var reviewOptionsResponse: DrugNewReviewsOptionsResponse? = null
    /**
     * StateFlow keeps only its current value and does not emit again when a new value equals the
     * current one.
     */
    internal val _newReviewUiState = MutableStateFlow<NewReviewPageAction>(NewReviewPageAction.NoState)
    val newReviewUiState: StateFlow<NewReviewPageAction> = _newReviewUiState

    fun getTugListLiveData(): MutableLiveData<HashMap<String, Tug>> {
        return tugList
    }

    fun getDrugReviewResponse(): MutableLiveData<DrugReviewsResponse> {
        return drugReviewsResponse
    }

    fun getSeeAllReviewsLiveData(): LiveData<DrugReviewsResponse> {
        return _seeAllReviewsLiveData
    }

    fun getSelectedSortOption(): LiveData<Int> {
        return reviewSortOptionLiveData
    }

    /**
     * Posts only on a real change, so picking the current sort again sends nothing to observers.
     */
    fun updateSortOption(sortVal: Int) {
        if (reviewSortValue != sortVal) {
            reviewSortValue = sortVal
            reviewSortOptionLiveData.postValue(sortVal)
        }
    }

    sealed class LoadPage {
        object ReviewSeeAllPage : LoadPage()
        object AddNewReviewPage : LoadPage()
    }

    fun getLoadReviewsSectionLiveData(): LiveData<LoadPage> {
        return loadAllReviewsSection
    }

    /**
     * postValue delivers on the main thread later. If both load calls happen before delivery,
     * observers see only the last one.
     */
    fun loadSeeAllReviewsSection() {
        loadAllReviewsSection.postValue(LoadPage.ReviewSeeAllPage)
    }

    fun loadAddNewReviewPage() {
        loadAllReviewsSection.postValue(LoadPage.AddNewReviewPage)
    }

    fun fetchDrugMonograph(context: Context, drugMonographVO: DrugMonograph?) {
        DrugMonographContentManager.get().fetchDrugMonograph(context,
                drugMonographVO,
                object: IContentManagerCallback {
                    // A null monograph and a loading error both post null, so observers cannot
                    // tell them apart.
                    override fun onContentLoaded(drugMonograph: DrugMonograph?) {
                        drugMonograph?.let {
                            drugDetailsResponse.postValue(it)
                        } ?: drugDetailsResponse.postValue(null)
                    }

                    override fun onContentLoadingError(errorMessage: String) {
                        drugDetailsResponse.postValue(null)
                    }
                })
    }

    fun fetchTTSDrugData(context: Context) {
        // The TTS data is read over the network when not cached yet, so off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this block runs on an IO thread, where setting value
            // directly is not allowed.
            tugList.postValue(DrugsTTSContentManager.get().fetchTTSDrugData(context, null))
        }
    }

    /**
     * Does nothing for a null or empty id. Otherwise it requests the current pageCount, so after
     * see-all has loaded page 3, this call also asks for page 3.
     */
    fun fetchDrugReviews(context: Context, drugId: String?) {
        if (drugId != null && drugId.length > 0) {
            viewModelScope.launch {
                DrugReviewsManager(context).fetchDrugReviews(DrugUtil.extractIdAfterPrefix(drugId), redirectedIds,
                    reviewSortValue, pageCount, object : ICallbackEvent<DrugReviewsResponse, Exception> {
                        override fun onCompleted(response: DrugReviewsResponse?) {
                            // A null response changes nothing, so observers keep the previous
                            // value.
                            response?.let {
                                // If DrugReviews.get() returns null, the shared store is skipped
                                // but the LiveData is still updated.
                                DrugReviews.get()?.drugReviews = it
                                drugReviewsResponse.value = it
                            }
                        }

                        override fun onError(error: Exception) {
                            drugReviewsResponse.postValue(null)
                        }
                    })
            }
        }
    }

    fun fetchDrugRedirectIds(context: Context, drugId: String?) {
        if (drugId != null && drugId.isNotEmpty()) {
            viewModelScope.launch {
                DrugReviewsManager(context).fetchDrugRedirectIds(DrugUtil.extractIdAfterPrefix(drugId),
                    object : ICallbackEvent<DrugRedirectResponse, Exception> {
                        override fun onCompleted(response: DrugRedirectResponse?) {
                            response?.let {
                                // Falls back to the drugId argument as given, without
                                // extractIdAfterPrefix applied, when the response has no redirect
                                // ids.
                                redirectedIds = it.data?.redirectedDrugIds ?: drugId
                                // Reviews are fetched only after redirectedIds is set, so the
                                // request includes the redirect ids.
                                fetchDrugReviews(context, drugId)
                            }
                        }

                        // A redirect failure is reported on the reviews LiveData, and no reviews
                        // request is made.
                        override fun onError(error: Exception) {
                            drugReviewsResponse.postValue(null)
                        }

                    })
            }
        }
    }

    /**
     * Validation comes first. For example, a review with satisfaction 0 gets LOCAL_ERROR and sends
     * no request.
     */
    fun saveDrugRating(context: Context, requestBody: SaveRatingRequest) {
        if (requestBody.review.conditionId.isNotEmpty() &&
            requestBody.review.effectiveness > 0 &&
            requestBody.review.easeOfUse > 0 &&
            requestBody.review.satisfaction > 0
            ) {
            // Clears any earlier error before the coroutine sets Loading.
            _newReviewUiState.value = NewReviewPageAction.HandleError(ErrorState.NO_ERROR)
            viewModelScope.launch {
                _newReviewUiState.value = NewReviewPageAction.Loading
                requestBody.appName = "drug"
                // requestBody is changed in place. Every call, including a retry, gets a new
                // random userName.
                requestBody.review.userName = UUID.randomUUID().toString()
                DrugReviewsManager(context).saveRatingApi(requestBody, object : ICallbackEvent<ResponseBody, Exception> {
                    override fun onCompleted(response: ResponseBody?) {
                        // The deferred analytics module is registered before the completion state
                        // is emitted. The response body is not read.
                        sendDeferredOmniture("leave-review-success")
                        _newReviewUiState.value = NewReviewPageAction.SubmitReviewComplete
                    }

                    override fun onError(error: Exception) {
                        _newReviewUiState.value = NewReviewPageAction.HandleError(ErrorState.SERVER_ERROR)
                    }
                })
            }
        } else {
            _newReviewUiState.value = NewReviewPageAction.HandleError(ErrorState.LOCAL_ERROR)
        }
    }

    /**
     * Returns the flow to NoState, so a collector that subscribes again does not receive the last
     * action, such as SubmitReviewComplete, a second time.
     */
    fun resetUIState() {
        viewModelScope.launch {  _newReviewUiState.value = NewReviewPageAction.NoState }
    }

    fun fetNewReviewOptions(context: Context, drugId: String?) {
        // Loading is set even for a null drugId. In that case nothing replaces it, while an empty
        // id ends in InitIalDataFetch(false).
        _newReviewUiState.value = NewReviewPageAction.Loading
        drugId?.let {
            if (it.isNotEmpty()) {
                viewModelScope.launch {
                    DrugReviewsManager(context)
                        .fetchNewReviewData(DrugUtil.extractIdAfterPrefix(it),redirectedIds,
                                object : ICallbackEvent<DrugNewReviewsOptionsResponse, Exception> {
                                    override fun onCompleted(response: DrugNewReviewsOptionsResponse?) {
                                        // A null response is stored and still reported as a
                                        // successful fetch (true), after which the option getters
                                        // return empty lists.
                                        reviewOptionsResponse = response
                                        _newReviewUiState.value =
                                            NewReviewPageAction.InitIalDataFetch(true)
                                    }
                                    override fun onError(error: Exception) {
                                        _newReviewUiState.value =
                                            NewReviewPageAction.InitIalDataFetch(false)
                                    }
                                })
                    }
            } else {
                _newReviewUiState.value = NewReviewPageAction.InitIalDataFetch(false)
            }

        }

    }
    /**
     * Unlike fetchDrugReviews, this is not launched in a coroutine. The request starts on the
     * caller's thread, and results go to a separate LiveData. A null id does nothing at all.
     */
    fun fetchSeeAllDrugReviews(context: Context, drugId: String?, isLoadMore: Boolean = false) {
        if (drugId != null) {
            if (drugId.isNotEmpty()) {
                // A fresh (non load-more) request starts again from the first page
                if (isLoadMore) {
                    pageCount += 1
                } else {
                    pageCount = 1
                }
                DrugReviewsManager(context)
                    .fetchDrugReviews(DrugUtil.extractIdAfterPrefix(drugId), redirectedIds,
                        reviewSortValue, pageCount,
                        object : ICallbackEvent<DrugReviewsResponse, Exception> {
                            override fun onCompleted(response: DrugReviewsResponse?) {
                                response?.let {
                                    _seeAllReviewsLiveData.postValue(it)
                                }
                            }
                            override fun onError(error: Exception) {
                                // Undoes the increment. For example, on page 2 a load-more asks
                                // for page 3; if it fails, the count returns to 2 and the next
                                // load-more asks for page 3 again.
                                pageCount -= 1
                                _seeAllReviewsLiveData.postValue(null)
                            }
                        })
            } else {
                _seeAllReviewsLiveData.postValue(null)
            }
        }
    }

    /**
     * The list is shown in this order, but the numbers are the sort ids stored in reviewSortValue.
     * The first entry has id 2, and the default id 1 is second.
     */
    fun getReviewsSortOptions(context: Context): ArrayList<ReviewsSortOption> {
        val sortBy: ArrayList<ReviewsSortOption> = ArrayList()
        sortBy.add(ReviewsSortOption(context.getString(R.string.most_helpful), 2))
        sortBy.add(ReviewsSortOption(context.getString(R.string.most_recent), 1))
        sortBy.add(ReviewsSortOption(context.getString(R.string.highest_total_rating), 3))
        sortBy.add(ReviewsSortOption(context.getString(R.string.high_satisfaction), 4))
        sortBy.add(ReviewsSortOption(context.getString(R.string.low_satisfaction), 5))
        return sortBy
    }

    /**
     * Keeps the response's order and skips conditions with an empty display value.
     */
    fun getConditionsForDrug(): ArrayList<ReviewOptionData> {
        var reviewData: ArrayList<ReviewOptionData> = ArrayList()
        reviewOptionsResponse?.data?.conditionWritereviewMvs?.forEach { condition ->
            if (condition.secondaryvalueS.isNotEmpty()) {
                reviewData.add(ReviewOptionData(condition.secondaryvalueS,condition.secondaryidS.toInt()))
            }
        }
        return reviewData
    }
    /**
     * A fixed list that does not depend on the response. Its English labels are hard-coded, not
     * taken from string resources.
     */
    fun getGender(): ArrayList<ReviewOptionData> {
        var reviewOptionData: ArrayList<ReviewOptionData> = ArrayList()
        reviewOptionData.add(ReviewOptionData("Male",1))
        reviewOptionData.add(ReviewOptionData("Female",2))
        reviewOptionData.add(ReviewOptionData("Transgender",3))
        reviewOptionData.add(ReviewOptionData("Nonbinary",4))
        reviewOptionData.add(ReviewOptionData("Other",5))
        return reviewOptionData
    }

    /**
     * Skips entries with an empty value. It returns an empty list until review options have
     * loaded.
     */
    fun getAgeOfPatient(): ArrayList<ReviewOptionData>{
        var reviewData: ArrayList<ReviewOptionData> = ArrayList()
        reviewOptionsResponse?.data?.ageRangeLookup?. forEach { lookup ->
            if (lookup.lookupvalueS.isNotEmpty()) {
                reviewData.add(ReviewOptionData(lookup.lookupvalueS,lookup.lookupidS.toInt()))
            }
        }
        return reviewData
    }

    /**
     * Built the same way as getAgeOfPatient, from the time-on-medication lookup.
     */
    fun getTimeOnMedicationList(): ArrayList<ReviewOptionData> {
        var reviewData: ArrayList<ReviewOptionData> = ArrayList()
        reviewOptionsResponse?.data?.timeOnMedicationLookup?. forEach { lookup ->
            if (lookup.lookupvalueS.isNotEmpty()) {
                reviewData.add(ReviewOptionData(lookup.lookupvalueS,lookup.lookupidS.toInt()))
            }
        }
        return reviewData
    }

    /**
     * Does not post to reviewSortOptionLiveData, which keeps its old value. For example, after
     * sorting by 3 and then resetting to 1, picking 3 again passes the change check and posts 3
     * once more.
     */
    fun resetSortingValue() {
        reviewSortValue = DEFAULT_REVIEW_SORT_OPTION
    }

    /**
     * The module is tied to the page last sent, and the manager chooses when to send it.
     */
    fun sendDeferredOmniture(mModule: String) {
        WBMDOmnitureManager.setDefferedModule(WBMDOmnitureModule(mModule,
            null, WBMDOmnitureManager.shared.lastSentPage))
    }

    /**
     * Whatever page is given, lastSentPage is set from "reviews". Later sort and review-success
     * modules are therefore counted against the reviews page.
     */
    fun sendReviewsPageViewCall(page: String, drugId: String) {
        val pageName = OmnitureUtil.cleanupPageName(page, drugId)
        WBMDOmnitureManager.shared.lastSentPage = OmnitureUtil.cleanupPageName("reviews", drugId)
        WBMDOmnitureManager.sendPageView(pageName, null,
            WBMDOmnitureModule(null, null,
                WBMDOmnitureManager.shared.lastSentPage))
    }

    /**
     * Records a sort action tagged with section "drugs" against the last sent page.
     */
    fun sendReviewPageActionCall() {
        val module = WBMDOmnitureModule("drug-review-sort", null,
            WBMDOmnitureManager.shared.lastSentPage)
        val prop: HashMap<String, Any> = HashMap()
        prop["wapp.section"] = "drugs"
        module.properties = prop
        WBMDOmnitureManager.sendModuleAction(module)
    }

    fun setOmniturePageForReviews(drugId: String) {
        // Reads currentSection.value, which does not yet show a value still waiting to be posted.
        if(currentSection.value == "reviews") {
            WBMDOmnitureManager.shared.lastSentPage = OmnitureUtil.cleanupPageName("reviews", drugId)
        }
    }

    companion object{
        /**
         * Id 1 is "most recent" in getReviewsSortOptions.
         */
        const val DEFAULT_REVIEW_SORT_OPTION: Int = 1
    }
}
