/*
 * Loads the user's saved physicians for a list screen and lets the user remove them. Saved ids are
 * read from the local PapixDbHelper store and turned into a SavedProvidersRequest, and the
 * repository's flow is collected into State updates for loading, success, empty and error.
 * providerIdList, isFetchNeeded and allResult are shared between calls: a network fetch runs only
 * when the stored ids differ from the last ones seen. Deleting goes through PapiXManager, and the
 * screen is updated only once the onRemoved callback fires.
 */
package com.beltenex.care.savedproviders

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.beltenex.care.base.BaseViewModel
import com.beltenex.care.data.ProviderProfileParseHelper
import com.beltenex.care.data.network.ApiResult
import com.beltenex.care.data.papi.OnProviderSavedListener
import com.beltenex.care.data.papi.PapiXManager
import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.providers.data.ProvidersApiRepository
import com.beltenex.care.savedproviders.SavedProvidersContract.Effect
import com.beltenex.care.savedproviders.SavedProvidersContract.Event
import com.beltenex.care.savedproviders.SavedProvidersContract.State
import com.beltenex.care.savedproviders.data.Physicians
import com.beltenex.care.savedproviders.data.SavedProvidersRequest
import com.beltenex.care.savedproviders.data.SavedProvidersResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import beltenex.com.papixinteractionmodule.local_data_storage.PapixDbHelper
import beltenex.com.papixinteractionmodule.models.SavedPapixContentType
import beltenex.com.papixinteractionmodule.models.SavedPapixData

class SavedProvidersViewModel(private val appContext: Application) :
    BaseViewModel<Event, State, Effect>(appContext) {

    /**
     * Set to true once any terminal outcome (no saved ids, empty or missing data, success, error)
     * has been applied to state, and back to false while loading.
     */
    var allResultsApiComplete: Boolean = false
    /**
     * Guards against repeat network calls; it is cleared as a fetch starts and set again only when
     * the stored saved ids change.
     */
    private var isFetchNeeded: Boolean = true
    /**
     * The saved ids used for the last request, compared against the local store to decide whether
     * a new fetch is needed.
     */
    private val providerIdList = ArrayList<String>()
    /**
     * Mutable card list; after a successful fetch this same instance is placed into
     * State.response, so removing from it also changes the list held in state.
     */
    var allResult = ArrayList<ProviderDetails>()

    override fun setInitialState(): State = State(
        empty = false,
        loading = false,
        response = ArrayList(),
        error = null
    )

    override fun handleEvents(event: Event) {
        // Navigation, web and dialer events become one-shot effects. The edit events swap the
        // mode: EditClicked shows SAVE and SaveClicked shows EDIT.
        when (event) {
            is Event.FetchSavedProviders -> fetchSavedProviders()
            is Event.OnCardClicked -> setEffect { Effect.Navigation.OnCardClicked(event.provider) }
            is Event.OnDeleteClicked -> deleteProvider(event.provider)
            is Event.LoadWebView -> setEffect { Effect.LoadWebView(event.url) }
            is Event.LoadDialer -> setEffect { Effect.Navigation.LoadDialer(event.contactNo) }
            is Event.OnBackPressed -> setEffect { Effect.Navigation.GoBack }
            is Event.EditClicked -> setState {
                copy(
                    editMode = EditOptions.SAVE
                )
            }
            is Event.SaveClicked -> setState {
                copy(
                    editMode = EditOptions.EDIT
                )
            }
        }
    }
    private fun fetchSavedProviders() {
        val savedProvidersRequest = getSavedProvidersRequest()
        // A null request means the local store has no saved physicians, so the empty state is
        // shown without a network call.
        if (savedProvidersRequest == null) {
            allResultsApiComplete = true
            setState {
                copy(
                    editMode = EditOptions.NOTHING,
                    empty = true,
                    loading = false,
                    response = ArrayList(),
                    error = "No Medical Team saved!!!"
                )
            }
            return
        }
        // Example: if the last ids were [a, b] and the store still holds [a, b], the flag stays
        // false and the current list is kept; if the store holds [a, b, c],
        // getSavedProvidersRequest sets it to true and a new fetch runs.
        if (isFetchNeeded) {
            isFetchNeeded = false
            // collectLatest cancels handling of an older emission when a newer one arrives, so
            // only the latest result is applied.
            viewModelScope.launch(Dispatchers.IO) {
                ProvidersApiRepository(appContext.applicationContext).fetchSavedProviders(
                    savedProvidersRequest
                ).collectLatest { result ->
                    when (result) {
                        is ApiResult.Loading -> {
                            setState {
                                copy(
                                    editMode = EditOptions.NOTHING,
                                    empty = false,
                                    loading = true
                                )
                            }
                            allResultsApiComplete = false
                        }
                        is ApiResult.Success<*> -> {
                            // A fresh list is used for each success, so cards from an earlier
                            // fetch are not mixed in.
                            allResult = ArrayList()
                            (result.data as? SavedProvidersResponse)?.data?.response?.let { providerResult ->
                                if (providerResult.isEmpty()) {
                                    allResultsApiComplete = true
                                    setState {
                                        copy(
                                            editMode = EditOptions.NOTHING,
                                            empty = false,
                                            loading = false,
                                            error = "No Response"
                                        )
                                    }
                                } else {
                                    // Each raw provider is mapped to a card model with an empty
                                    // first argument; the output keeps the response's order.
                                    providerResult.forEach { provider ->
                                        allResult.add(
                                            ProviderProfileParseHelper.getProfileForCard(
                                                "", provider
                                            )
                                        )
                                    }
                                    allResultsApiComplete = true
                                    setState {
                                        copy(
                                            editMode = EditOptions.EDIT,
                                            empty = false,
                                            loading = false,
                                            response = allResult,
                                            error = ""
                                        )
                                    }
                                }
                            } ?: kotlin.run {
                                // Reached when the payload is not a SavedProvidersResponse or its
                                // data or response is null; this is shown the same way as an empty
                                // response.
                                allResultsApiComplete = true
                                setState {
                                    copy(
                                        editMode = EditOptions.NOTHING,
                                        empty = false,
                                        loading = false,
                                        error = "No Response"
                                    )
                                }
                            }
                        }
                        is ApiResult.Error -> {
                            // A null network error message becomes an empty string.
                            allResultsApiComplete = true
                            setState {
                                copy(
                                    editMode = EditOptions.NOTHING,
                                    empty = false,
                                    loading = false,
                                    error = result.networkError ?: ""
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Nothing happens if the provider has no id. The state changes only in onRemoved; onSaved and
     * onError do nothing here.
     */
    private fun deleteProvider(providerDetails: ProviderDetails) {
        providerDetails.providerId?.let {
            // Builds a physician-type record with the same id and title used for the stored saved
            // items, so the manager can match it.
            val savedToBeDeleted = getDataToSave(
                it,
                providerDetails.fullName ?: ""
            )

            PapiXManager().save(
                appContext,
                savedToBeDeleted,
                object : OnProviderSavedListener {
                    override fun onSaved(result: Long, name: String?) {}
                    override fun onRemoved(result: Int, name: String?) {
                        allResult.remove(providerDetails)
                        // Removing the last card switches to the empty state and clears the edit
                        // mode.
                        if (allResult.isEmpty())
                            setState {
                                copy(
                                    editMode = EditOptions.NOTHING,
                                    empty = true,
                                    loading = false,
                                    response = ArrayList(),
                                    error = ""
                                )
                            }
                        else {
                            // The response is first set to an empty list and then back to
                            // allResult, so the state passes through a different value before the
                            // same, now shorter, list is set again.
                            setState {
                                copy(
                                    response = ArrayList()
                                )
                            }
                            setState {
                                copy(
                                    empty = false,
                                    loading = false,
                                    response = allResult,
                                    error = ""
                                )
                            }
                        }
                    }

                    override fun onError(result: Long, name: String?) {}
                }
            )
        }
    }

    private fun getDataToSave(itemId: String, title: String): SavedPapixData {
        val data = SavedPapixData()
        data.itemId = itemId
        data.title = title
        data.type = SavedPapixContentType.lhd_physician
        return data
    }

    /**
     * Returns null when no ids are saved. As a side effect it refreshes providerIdList and can set
     * isFetchNeeded, so it must run before that flag is checked.
     */
    private fun getSavedProvidersRequest(): SavedProvidersRequest? {
        val savedIds = ArrayList<String>()

        PapixDbHelper.getInstance(appContext)
            .getSavedDbDataForType("lhd_physician")
            .forEach {
                // Null rows from the store are skipped.
                if (it != null) savedIds.add(it.itemId)
            }

        // Sizes are compared as well as contents, so [a, b] versus [a, b, c] counts as a change
        // even though the first list is contained in the second.
        if (providerIdList.size != savedIds.size || !providerIdList.containsAll(savedIds)) {
            providerIdList.clear()
            providerIdList.addAll(savedIds)
            isFetchNeeded = true
        }
        // Each stored id becomes one Physicians entry in the request, in store order.
        return if (providerIdList.isEmpty()) null
        else SavedProvidersRequest().apply {
            providerIdList.forEach {
                physicians.add(Physicians(it))
            }
        }
    }

    override fun setInitialEffect(): Effect? = null
    
    /**
     * Reads the saved physician ids from the local store and may replace providerIdList and set
     * isFetchNeeded; it does not start a fetch itself.
     */
    fun addInitialData() {
        val savedIds = ArrayList<String>()
        PapixDbHelper.getInstance(appContext).getSavedDbDataForType("lhd_physician").forEach {
            if (it != null)
                savedIds.add(it.itemId)
        }
        if (providerIdList.size != savedIds.size || providerIdList.containsAll(savedIds)) {
            providerIdList.clear()
            providerIdList.addAll(savedIds)
            isFetchNeeded = true
        }
    }
}
