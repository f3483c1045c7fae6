/*
 * Holds the state of a type-ahead specialty search screen and turns screen events into state
 * changes or navigation effects. Each search text passes through searchSpecialityWithSearchText,
 * which checks for a saved location, duplicate text and a minimum length before it calls
 * CareApiRepository. The flow's Loading, Success and Error results are mapped onto the state with
 * setState. prevSearchText is shared between calls and decides whether a query is sent again.
 */
package com.welrafen.care.specialtysearch

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welrafen.care.base.BaseViewModel
import com.welrafen.care.data.models.UISpecialtyItem
import com.welrafen.care.data.network.ApiResult
import com.welrafen.care.data.repository.CareApiRepository
import com.welrafen.care.util.SharedPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SpecialtyViewModel(private val appContext: Application) :
    BaseViewModel<SpecialtySearchContract.Event, SpecialtySearchContract.State, SpecialtySearchContract.Effect>(
        appContext
    ) {

    /**
     * Last query actually sent; it is cleared whenever the text is too short or empty, so retyping
     * that text queries again.
     */
    private var prevSearchText: String = ""

    override fun setInitialState(): SpecialtySearchContract.State {
        // Both flags are passed by position; Loading later sets them to false and true, and any
        // finished result sets both to false.
        return SpecialtySearchContract.State(
            true,
            false,
            UISpecialtyItem("", null),
            null
        )
    }

    override fun handleEvents(event: SpecialtySearchContract.Event) {
        when (event) {
            is SpecialtySearchContract.Event.SearchSpecialty -> {
                searchSpecialityWithSearchText(event.searchText)
            }
            SpecialtySearchContract.Event.OnClearButtonClicked -> {
                // Only the flag changes; prevSearchText keeps its value, so resending the same
                // text is skipped until a short or empty query resets it.
                setState { copy(empty = true) }
            }
            SpecialtySearchContract.Event.OnBackPressed -> {
                setEffect { SpecialtySearchContract.Effect.Navigation.GoBack }
            }
            is SpecialtySearchContract.Event.OnDoctorCardClicked -> {
                setEffect { SpecialtySearchContract.Effect.Navigation.LoadDoctorProfileScreen(event.id) }
            }
            is SpecialtySearchContract.Event.OnSpecialtyCardClicked -> {
                setEffect { SpecialtySearchContract.Effect.Navigation.LoadProvidersScreen(event.id, event.title) }
            }
        }
    }

    private fun fetchLastSavedLocation(): String {
        // Falls back to an empty string when no location is saved, which makes the search below
        // return early.
        return SharedPref.getSavedCurrentLocation(appContext.applicationContext)?.locationCoordinates
                ?: ""
    }

    private fun searchSpecialityWithSearchText(searchText: String) {
        if (searchText.isNotEmpty()) {
            val strLocation = fetchLastSavedLocation()
            // Example: typing "card" after "card" was already sent returns here, and nothing is
            // requested without a saved location.
            if (strLocation.isEmpty() || searchText == prevSearchText)
                return
            // Only queries of at least three characters are sent to the type-ahead search
            if (searchText.length >= 3) {
                prevSearchText = searchText
                setState {
                    copy(
                        empty = true,
                        success = success.copy(searchText = searchText)
                    )
                }
                // Each accepted query starts a new coroutine on the IO dispatcher; collectLatest
                // only replaces results within this one flow.
                viewModelScope.launch(Dispatchers.IO) {
                    CareApiRepository(appContext.applicationContext)
                        .fetchTypeAheadSpeciality(searchText, strLocation)
                        .collectLatest { result ->
                            when (result) {
                                is ApiResult.Loading -> {
                                    setState { copy(false, true) }
                                }
                                is ApiResult.Success -> {
                                    result.data?.let { data ->
                                        val providersList = data.providersList
                                        // A successful response with an empty provider list is
                                        // reported the same way as a missing body.
                                        if (providersList.isEmpty()) {
                                            setState { copy(false, false, error = "No response") }
                                        } else {
                                            setState { copy(false, false, success.copy(providersList = providersList), null) }
                                        }
                                    } ?: setState { copy(false, false, error = "No response") }
                                }
                                is ApiResult.Error -> {
                                    setState { copy(false, false, error = result.networkError.toString()) }
                                }
                                else -> {}
                            }
                        }
                }
            } else {
                // Example: "ca" has two characters, so no request is made and the stored search
                // text becomes empty.
                prevSearchText = ""
                setState {
                    copy(
                        empty = true, success = success.copy(searchText = "")
                    )
                }
            }
        } else {
            prevSearchText = ""
            setState { copy(empty = true, success = success.copy(searchText = "")) }
        }
    }

    /**
     * This screen starts with no pending effect.
     */
    override fun setInitialEffect(): SpecialtySearchContract.Effect? {
        return null
    }
}
