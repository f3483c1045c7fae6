/*
 * Drives the provider search screen: UI events arrive through handleEvents, and the results come
 * back as state and one-shot effects. Two requests run side by side under one cancellable job: a
 * featured call that gives up to five cards and a paged all-providers call. Both read the same
 * mutable filter and write into the shared allResult list and two completion flags. Result
 * handling is serialized by a mutex, and the first page is published only after both calls have
 * finished. Changing any filter cancels the job, clears the list and starts both calls again, and
 * filter changes and page impressions are reported through OmnitureManager.
 */
package com.beltenex.care.providers

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.beltenex.care.R
import com.beltenex.care.base.BaseViewModel
import com.beltenex.care.data.ProviderProfileParseHelper
import com.beltenex.care.data.models.Location
import com.beltenex.care.data.network.ApiResult
import com.beltenex.care.location.updateLocationDetail
import com.beltenex.care.providers.data.Filters
import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.providers.data.ProvidersApiRepository
import com.beltenex.care.providers.data.UILoader
import com.beltenex.care.providers.data.UIProviderItem
import com.beltenex.care.ui.view.commons.InsuranceFilterData
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.SharedPref
import com.beltenex.care.util.toStringFromArray
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ProvidersViewModel(
    private val appContext: Application

) : BaseViewModel<ProvidersContract.Event, ProvidersContract.State, ProvidersContract.Effect>(
    appBaseContext = appContext
) {
    /**
     * Only the first FetchProviders event without load-more starts the two calls; later ones are
     * ignored, so the screen does not refetch when asked again.
     */
    private var isFirstTimeLaunch = true

    /**
     * Set by updateInitialData; getQueryMap sends it as both q and query, or an empty string when
     * null.
     */
    var selectedSpecialty: String? = null
    /**
     * Passed through toStringFromArray into both specialtyId and sid on every query.
     */
    private var selectedSpecialtyId: String? = null
    /**
     * A single mutable instance shared by both calls; getQueryMap writes count, pt and the
     * specialty fields into it just before turning it into a query map.
     */
    private var filter = Filters()
    /**
     * The featured block is inserted at the front and all-results rows are appended. This same
     * instance is handed to state as allResultList, so restartSearch assigns a new list instead of
     * clearing it, which leaves the list already in state untouched.
     */
    private var allResult = ArrayList<ProviderDetails>()
    /**
     * Set to false on the first-page Loading and to true on success, null data or error;
     * handleResponse and handleError publish only when this flag and featuredApiComplete are both
     * true.
     */
    private var allResultsApiComplete = false
    private var featuredApiComplete = false
    /**
     * Both collectors run on Dispatchers.IO, so this lock keeps their result handling from
     * touching allResult and the flags at the same time.
     */
    private val resultLock = Mutex()
    /**
     * A SupervisorJob child of viewModelScope's job: cancelling it stops in-flight requests
     * without cancelling the scope, and one failing request does not cancel the other.
     */
    private var requestsJob: Job = SupervisorJob(viewModelScope.coroutineContext[Job])


    /**
     * Applies a sheet or checkbox choice, empties the shown list and total, reruns both calls from
     * page zero, and then reports the change.
     */
    private fun updateFilter(filterType: Int, value: String) {
        stringVal(filterType, value)
        // A new filter starts from the first page.
        filter.start = "0"
        setState {
            copy(
                filters = filter,
                success = success.copy(
                    allResultList = ArrayList(),
                    totalResult = 0
                )
            )
        }

        // Started only after the list is cleared in state, so rows fetched under the old filter
        // are not shown together with the new ones.
        restartSearch()
        sendFilterOmniture(filterType, value)
    }

    private fun restartSearch() {
        // A cancelled job cannot parent new coroutines, so it is replaced before the fetches
        // launch; cancelling first stops old collectors from writing into the new list.
        requestsJob.cancel()
        requestsJob = SupervisorJob(viewModelScope.coroutineContext[Job])
        allResult = ArrayList()
        fetchFeaturedProviders()
        fetchAllProviders()
    }

    /**
     * Translates a filter type code and its display value into Filters fields: 1 sort, 2 distance,
     * 3 minimum rating, 4 experience range, 5 gender, 6 and 7 the "true"/"false" checkbox strings,
     * 8 insurance id, and 9 resetToDefaults. Any other code changes nothing.
     */
    private fun stringVal(filterType: Int, value: String) {
        when (filterType) {
            1 -> {
                filter.sortby = when (value) {
                    "Distance (miles)" -> "distance"
                    "Ratings" -> "rating"
                    else -> "bestmatch"
                }
            }

            2 -> {
                // Keeps the text before the first space, e.g. "25 miles" gives "25".
                filter.distance = value.split(" ")[0]
            }

            3 -> {
                filter.minRating = value
            }

            4 -> {

                // The value must contain a comma, or parts[1] throws. Each side is lowercased if
                // it is "Min"/"Max"; otherwise its last character is dropped, e.g. "50k, 100k"
                // gives expMin "50" and expMax "100".
                val parts = value.split(",")
                val min50kVal = parts[0].trim()
                val max100kVal = parts[1].trim()
                filter.expMin =
                    if (min50kVal.equals("Min", ignoreCase = true)) min50kVal.lowercase() else min50kVal.substring(
                        0,
                        min50kVal.length - 1
                    )
                filter.expMax =
                    if (max100kVal.equals("Max", ignoreCase = true)) max100kVal.lowercase() else max100kVal.substring(
                        0,
                        max100kVal.length - 1
                    )
            }

            5 -> {
                // Unknown labels fall back to "All", which keeps its capital letter unlike the
                // other codes.
                filter.gender = when (value) {
                    "Male" -> "m"
                    "Female" -> "f"
                    "Non-binary" -> "n"
                    else -> "All"
                }
            }

            6 -> {
                filter.isVirtualVisit = value
            }

            7 -> {
                filter.newPatient = value
            }

            8 -> {
                filter.insuranceId = value
            }

            9 -> {
                filter.resetToDefaults()
            }
        }
    }

    /**
     * Builds the analytics name with the same value parsing as stringVal. Types 8 and 9, and
     * unchecked types 6 and 7, leave the name empty, so nothing is sent.
     */
    private fun sendFilterOmniture(filterType: Int, value: String) {
        var queryName = ""
        when (filterType) {
            1 -> {
                queryName = if (value == "Distance (miles)") {
                    "pdf-sortds"
                } else if (value == "Ratings") {
                    "pdf-sortrt"
                } else {
                    "pdf-sortbm"
                }
            }

            2 -> {
                // e.g. "10 miles" gives "pdf-loc10".
                queryName = "pdf-loc${value.split(" ")[0]}"
            }

            3 -> {
                queryName = "pdf-rating$value"
            }

            4 -> {
                val parts = value.split(",")
                val min50kVal = parts[0].trim()
                val max100kVal = parts[1].trim()
                val min =
                    if (min50kVal.equals("Min", ignoreCase = true)) min50kVal.lowercase() else min50kVal.substring(
                        0,
                        min50kVal.length - 1
                    )
                val max =
                    if (max100kVal.equals("Max", ignoreCase = true)) max100kVal.lowercase() else max100kVal.substring(
                        0,
                        max100kVal.length - 1
                    )
                // "Min, Max" is sent as PDF_EXP_ALL; "50k, 100k" is sent as PDF_EXP followed by
                // "50-100".
                queryName = if (min == "min" && max == "max") {
                    OmnitureManager.PDF_EXP_ALL
                } else {
                    OmnitureManager.PDF_EXP + min + "-" + max

                }

            }

            5 -> {
                // Non-binary is reported as "nb" here while stringVal stores "n" in the filter.
                queryName = OmnitureManager.PDF_GEN + when (value) {
                    "Male" -> "m"
                    "Female" -> "f"
                    "Non-binary" -> "nb"
                    else -> "all"
                }
            }

            6 -> {
                if (value == "true") {
                    queryName = "pdf-vv"
                }
            }

            7 -> {
                if (value == "true") {
                    queryName = "pdf-accnwpt"
                }
            }

            else -> ""
        }
        if (queryName.isNotEmpty()) {
            OmnitureManager.sendQueryOmnitureAction(queryName)
        }
    }

    /**
     * Same reset-and-restart path as updateFilter, but it takes ids and the medicare/medicaid
     * flags straight from the insurance sheet. The analytics call is made by handleEvents after
     * this returns.
     */
    private fun updateInsuranceFilter(value: InsuranceFilterData) {
        filter.insuranceId = value.ids
        filter.medicare = value.isMediCare
        filter.medicaid = value.isMediAid
        filter.start = "0"
        setState {
            copy(
                filters = filter,
                success = success.copy(
                    allResultList = ArrayList(),
                    totalResult = 0
                )
            )
        }
        restartSearch()
    }

    /**
     * The screen starts as empty, with no loader, no rows, no insurance list and no error.
     */
    override fun setInitialState() = ProvidersContract.State(
        empty = true,
        loading = UILoader(false),
        success = UIProviderItem(false, ArrayList(), ArrayList()),
        error = null
    )

    override fun setInitialEffect(): ProvidersContract.Effect? = null

    override fun handleEvents(event: ProvidersContract.Event) {
        when (event) {
            is ProvidersContract.Event.FetchProviders -> {
                // Load-more asks only for the next all-providers page; featured cards are not
                // fetched again.
                if (event.isLoadMore) {
                    fetchAllProviders(true)
                } else {
                    if (isFirstTimeLaunch) {
                        isFirstTimeLaunch = false
                        fetchFeaturedProviders()
                        fetchAllProviders()
                    }
                }
            }

            is ProvidersContract.Event.UpdateFilter -> {
                updateFilter(event.filterType, event.value)
            }

            is ProvidersContract.Event.UpdateInsuranceFilter -> {
                updateInsuranceFilter(event.value)
                OmnitureManager.sendQueryOmnitureAction(event.value.getOmnitureValue())
            }

            is ProvidersContract.Event.LoadBottomSheet -> {
                // State receives a copy of the filter carrying the tapped type, and the stored
                // filter keeps its own filterType.
                setState {
                    copy(
                        filters = filter.copy(filterType = event.type)
                    )
                }

                setEffect {
                    ProvidersContract.Effect.ShowBottomSheet
                }
            }

            is ProvidersContract.Event.CheckedFilterOption -> {
                // A checkbox toggle goes through updateFilter with isChecked as "true" or "false";
                // updateFilter then sets state filters back to the stored filter.
                setState {
                    copy(
                        filters = filter.copy(filterType = event.type)
                    )
                }
                updateFilter(
                    filterType = event.type,
                    value = event.isChecked.toString()
                )
            }

            is ProvidersContract.Event.OnCardClicked -> {
                // Card, review, web, dialer and back events only emit effects and change no state.
                setEffect {
                    ProvidersContract.Effect.Navigation.OnCardClicked(event.provider)
                }
            }

            is ProvidersContract.Event.LoadReviewPage -> {
                setEffect {
                    ProvidersContract.Effect.LoadReviewPage(event.provider)
                }
            }

            is ProvidersContract.Event.LoadWebView -> {
                setEffect {
                    ProvidersContract.Effect.LoadWebView(event.url)
                }
            }

            is ProvidersContract.Event.LoadDialer -> {
                setEffect {
                    ProvidersContract.Effect.Navigation.LoadDialer(event.contactNo)
                }
            }

            is ProvidersContract.Event.OnBackPressed -> {
                setEffect {
                    ProvidersContract.Effect.Navigation.GoBack
                }
            }
        }
    }

    /**
     * Returns null when nothing is saved; callers then use an empty pt or an empty address.
     */
    fun fetchLastSavedLocation(): Location? {
        return SharedPref.getSavedCurrentLocation(appContext.applicationContext)
    }

    /**
     * Builds the map from the filter after overwriting its shared fields. Featured asks for 5 rows
     * and forces sortby to "random"; all-results asks for 10 and adds pagename "serp". Without a
     * saved location, pt is empty.
     */
    private fun getQueryMap(isFeatured: Boolean = false): HashMap<String, String> {
        val location = fetchLastSavedLocation()
        filter.count = if (isFeatured) "5" else "10"
        filter.pt = location?.getLocationCoordinates() ?: ""
        filter.specialtyId = selectedSpecialtyId.toStringFromArray()
        filter.sid = selectedSpecialtyId.toStringFromArray()
        filter.q = selectedSpecialty ?: ""
        filter.query = selectedSpecialty ?: ""
        val hashMap = filter.toQueryMap()
        if (isFeatured) {
            hashMap["sortby"] = "random"
        } else {
            hashMap["pagename"] = "serp"
        }
        Log.e("Query Map", hashMap.toString())
        return hashMap
    }

    /**
     * collectLatest cancels handling of an emission if a newer one arrives; each handled emission
     * takes resultLock first.
     */
    private fun fetchFeaturedProviders() {
        viewModelScope.launch(Dispatchers.IO + requestsJob) {
            val providersApiRepository =
                ProvidersApiRepository(appContext.applicationContext)
            providersApiRepository.fetchFeaturedProviders(getQueryMap(true))
                .collectLatest { result ->
                    resultLock.withLock {
                    when (result) {
                        is ApiResult.Loading -> {
                            setState {
                                copy(
                                    empty = false,
                                    loading = loading.copy(
                                        normalLoad = true
                                    )
                                )
                            }
                            // Marked incomplete on Loading so the all-results call cannot publish
                            // the first page before featured rows arrive.
                            featuredApiComplete = false
                        }

                        is ApiResult.Success -> {
                            val results: ArrayList<ProviderDetails> = ArrayList()
                            val list = result.data?.data?.response
                            // A non-empty list gives a header row plus at most five cards numbered
                            // 0..4, e.g. seven providers give six rows. An empty list adds
                            // nothing, and a null list reports an error only when nothing has been
                            // collected.
                            list?.let {
                                if (it.isNotEmpty()) {
                                    results.add(ProviderDetails().apply {
                                        allResultCategory =
                                            appContext.applicationContext.getString(R.string.featured_results)
                                    })
                                    // Featured cards get an empty first argument where all-results
                                    // cards get filter.pt.
                                    results.addAll(it.take(5).mapIndexed { position, response ->
                                        ProviderProfileParseHelper.getProfileForCard(
                                            "",
                                            profile = response
                                        ).apply {
                                            index = position
                                        }
                                    })
                                }
                            } ?: run {
                                featuredApiComplete = true
                                // Rows of the all-results call are published by handleResponse below.
                                if (allResult.isEmpty())
                                    handleError(false)
                            }
                            featuredApiComplete = true
                            // Reached in every success case, so an empty result still marks
                            // featured as done and lets waiting all-results rows be published.
                            handleResponse(results, true)
                        }

                        is ApiResult.Error -> {
                            featuredApiComplete = true
                            handleError(false, result.networkError ?: "")
                        }
                    }
                    }
                }
        }
    }

    /**
     * For load-more, the page index moves before getQueryMap runs so the request asks for the next
     * page; on error it is moved back with updatePageIndex(false).
     */
    private fun fetchAllProviders(isAddMore: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO + requestsJob) {
            if (isAddMore)
                filter.updatePageIndex(true)

            val providersApiRepository = ProvidersApiRepository(
                appContext.applicationContext
            )

            providersApiRepository.fetchAllProviders(queryMap = getQueryMap()).collectLatest { result ->
                resultLock.withLock {
                when (result) {
                    is ApiResult.Loading -> {
                        // A next-page load leaves allResultsApiComplete as it is and shows the
                        // add-more loader instead of the full-screen one.
                        if (!isAddMore) {
                            allResultsApiComplete = false
                        }
                        setState {
                            copy(
                                empty = false,
                                loading = loading.copy(
                                    normalLoad = !isAddMore,
                                    addMoreLoad = isAddMore
                                )
                            )
                        }
                    }

                    is ApiResult.Success -> {
                        val results: ArrayList<ProviderDetails> = ArrayList()
                        val data = result.data?.data
                        data?.let {
                            val list = it.response
                            // The "all results" header is added only on the first page and only
                            // when it has rows.
                            if (list.isNotEmpty() && !isAddMore) {
                                results.add(ProviderDetails().apply {
                                    allResultCategory =
                                        appContext.applicationContext.getString(R.string.all_results)
                                })
                            }
                            results.addAll(list.map {
                                ProviderProfileParseHelper.getProfileForCard(
                                    filter.pt,
                                    profile = it
                                )
                            })
                            // Next pages bypass the wait for featured and are appended and shown
                            // at once; the first page goes through handleResponse's both-complete
                            // check.
                            if (isAddMore) {
                                updateResponse(results)
                            } else {
                                allResultsApiComplete = true
                                // Total falls back to 0 when the response has no count.
                                setState {
                                    copy(
                                        success = success.copy(
                                            totalResult = result.data?.data?.numofsearchresults
                                                ?: 0
                                        )
                                    )
                                }
                                handleResponse(results, false)
                            }
                            // Refreshed on every successful page, with an empty list when
                            // insurances are missing.
                            setState {
                                copy(
                                    success = success.copy(insuranceList = data.insurances?.insuranceList ?: ArrayList())
                                )

                            }
                        } ?: run {
                            allResultsApiComplete = true
                            handleError(isAddMore)
                        }
                    }

                    is ApiResult.Error -> {
                        if (isAddMore)
                            filter.updatePageIndex(false)

                        allResultsApiComplete = true
                        handleError(isAddMore, result.networkError ?: "")
                    }
                }
                }
            }
        }
    }

    /**
     * Featured rows go in at index 0, so they lead whichever call answers first. E.g. all-results
     * arrives with 11 rows, then featured inserts 6 at the front, giving 17 with the featured rows
     * first. Nothing is shown until both flags are true.
     */
    internal fun handleResponse(results: ArrayList<ProviderDetails>, isFeatured: Boolean) {
        if (isFeatured)
            allResult.addAll(0, results)
        else
            allResult.addAll(results)
        if (featuredApiComplete && allResultsApiComplete) {
            setState {
                copy(empty = false, loading = UILoader(), success = success.copy(isLoadMore = false, allResultList = allResult))
            }
            calculateFeaturedResultsAndSendOmniture()
        }
    }

    /**
     * Header rows have a non-empty allResultCategory and are skipped, so positions count cards
     * only and run across the featured and all-results sections.
     */
    private fun calculateFeaturedResultsAndSendOmniture(isAddMore: Boolean = false) {
        var queryName = "pd-imp_"
        var sponsoredSize = 0
        // Trace for cards A (enhanced, id 7), B (neither) and C (sponsored, id 9): "pd-imp_"
        // becomes "pd-imp_1e-7", B adds nothing, C adds ":" then "3", its descriptor code and
        // "-9", and "_2" is appended at the end.
        allResult.filter { it.allResultCategory.isEmpty() }.forEachIndexed { index, provider ->
            var providerType = ""
            when {
                provider.isEnhanced -> {
                    sponsoredSize++
                    providerType = "${index + 1}e-${provider.id}"
                    if (sponsoredSize > 1)
                        queryName += ":"
                }

                provider.isSponsored -> {
                    sponsoredSize++
                    providerType =
                        "${index + 1}${OmnitureManager.getCbpDescriptorCode(provider.sponsorId)}-${provider.id}"
                    if (sponsoredSize > 1)
                        queryName += ":"
                }

                else -> {
                    // provider is neither enhanced nor sponsored, hence using empty
                }
            }
            queryName += providerType
        }

        queryName += "_${sponsoredSize}"
        // start must parse as an integer; e.g. start "20" reports page 2.
        OmnitureManager.searchResultsPageOmniture(
            appContext,
            isPagination = isAddMore,
            pageCount = (filter.start.toInt() / 10),
            featuredCardValue = queryName
        )
    }

    /**
     * Appends a next page and shows the list with isLoadMore set. Unlike handleResponse, it does
     * not check the completion flags.
     */
    internal fun updateResponse(results: ArrayList<ProviderDetails>) {
        allResult.addAll(results)
        setState {
            copy(
                empty = false,
                loading = UILoader(),
                success = success.copy(
                    allResultList = allResult,
                    isLoadMore = true
                )
            )
        }
        calculateFeaturedResultsAndSendOmniture(true)
    }

    /**
     * Does nothing until both calls have finished. After that, a first page with collected rows is
     * shown through handleResponse instead of an error; otherwise the error is the fixed text "No
     * Response" and the message argument is not shown.
     */
    private fun handleError(isAddMore: Boolean, message: String = "", cause: Exception? = null) {
        if (featuredApiComplete && allResultsApiComplete) {
            // Rows of the other first-page call are still shown; a failed next page keeps the error.
            if (allResult.isNotEmpty() && !isAddMore) {
                handleResponse(ArrayList(), false)
                return
            }
            setState {
                copy(
                    empty = false,
                    loading = UILoader(),
                    error = "No Response"
                )
            }
        }
    }

    fun updateInitialData(specialty: String?, specialtyId: String?) {
        // The literal "{specialty}" and "{specialtyId}" are treated as no value.
        selectedSpecialty = if (specialty == null || specialty == "{specialty}")
            null
        else
            specialty
        selectedSpecialtyId =  if (specialtyId == null || specialtyId == "{specialtyId}")
            null
        else
            specialtyId
        setState {
            // A saved location without city or state is completed by updateLocationDetail before
            // its address is read; with no saved location the string is empty.
            val locationAddress = fetchLastSavedLocation()?.let {
                if (it.city.isEmpty() || it.state.isEmpty())
                    updateLocationDetail(it, appContext.applicationContext).getReadableAddress()
                else
                    it.getReadableAddress()
            } ?: ""
            copy(
                success = success.copy(
                    locationString = locationAddress,
                    specialty = selectedSpecialty ?: ""
                )
            )
        }
    }
}
