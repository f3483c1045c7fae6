/*
 * Drives the specialty search screen by turning UI events into state updates and one-shot
 * navigation effects. Search text passes through handleEvents, then initialUpdate, then
 * searchSpecialityWithSearchText. That last step skips repeated text and needs at least three
 * characters and a saved location before it collects the repository flow on the IO dispatcher. The
 * flow's Loading, Success and Error results become state changes. Recently viewed items are stored
 * through SharedPref and mirrored in recentlyViewedList, which is what the empty-text path shows.
 * prevSearchText and searchJob carry over between calls, so a new search cancels the one before
 * it.
 */
package com.beltenex.care.specialtysearch

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.beltenex.care.base.BaseViewModel
import com.beltenex.care.data.models.RecentlyViewedItem
import com.beltenex.care.data.models.SearchType
import com.beltenex.care.data.models.UISpecialtyItem
import com.beltenex.care.data.network.ApiResult
import com.beltenex.care.data.repository.CareApiRepository
import com.beltenex.care.specialtysearch.SpecialtySearchContract.Effect
import com.beltenex.care.specialtysearch.SpecialtySearchContract.Effect.Navigation
import com.beltenex.care.specialtysearch.SpecialtySearchContract.Event
import com.beltenex.care.specialtysearch.SpecialtySearchContract.Event.ClearRecentlyViewed
import com.beltenex.care.specialtysearch.SpecialtySearchContract.Event.OnBackPressed
import com.beltenex.care.specialtysearch.SpecialtySearchContract.Event.OnClearButtonClicked
import com.beltenex.care.specialtysearch.SpecialtySearchContract.Event.OnDoctorCardClicked
import com.beltenex.care.specialtysearch.SpecialtySearchContract.Event.OnSpecialtyCardClicked
import com.beltenex.care.specialtysearch.SpecialtySearchContract.Event.SearchSpecialty
import com.beltenex.care.specialtysearch.SpecialtySearchContract.State
import com.beltenex.care.util.SharedPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class SpecialtyViewModel(private val appContext: Application) :
    BaseViewModel<Event, State, Effect>(appContext){

        /**
         * In-memory mirror of the stored recently viewed items: initialUpdate refills it when the
         * text is empty, and ClearRecentlyViewed empties it.
         */
        private val recentlyViewedList = arrayListOf<RecentlyViewedItem>()

        /**
         * Text of the last search that started a request, so an identical text is ignored. It
         * resets to "" on short or empty text so the same query can run again: "car" searches,
         * "car" again does nothing, "ca" resets, and "car" then searches again.
         */
        private var prevSearchText = ""

        /**
         * The running search, cancelled before a new one starts and when the text becomes too
         * short or empty, so an older response stops writing state.
         */
        private var searchJob: Job? = null

        // region override funcs
        override fun setInitialState(): State = State(
            RecentlyViewed(),
            empty = true,
            loading = false,
            success = UISpecialtyItem("", null),
            error = null
        )

        override fun setInitialEffect(): Effect? = null

        /**
         * Each event leads to a state change, an effect, or both, through the base class's
         * setState and setEffect.
         */
        override fun handleEvents(event: Event) {
            when(event) {
                is SearchSpecialty -> {
                    // initialUpdate must run first: for empty text it reloads recentlyViewedList,
                    // which searchSpecialityWithSearchText then reads.
                    initialUpdate(event.searchText)
                    searchSpecialityWithSearchText(event.searchText)
                }
                OnClearButtonClicked -> {
                    setState {
                        // Resets the result to "" and null, the same values as the initial state,
                        // and marks the screen empty; searchJob and prevSearchText are left as
                        // they are.
                        copy(success = success.copy("", null), empty = true)
                    }
                }
                OnBackPressed -> {
                    setEffect {Navigation.GoBack}
                }
                is OnSpecialtyCardClicked -> {
                    val recentSavedItem = RecentlyViewedItem(
                        event.id,
                        event.title,
                        "",
                        SearchType.SPECIALTY.category
                    )
                    // Stored before navigating, so the item appears among the recents the next
                    // time the text is empty.
                    SharedPref.setRecentlyViewedContent(appContext, recentSavedItem)
                    setEffect {
                        Navigation.LoadProvidersScreen(event.id, event.title)
                    }
                }
                ClearRecentlyViewed -> {
                    // Clears both the in-memory list and the stored list; only the empty flag
                    // changes in state.
                    recentlyViewedList.clear()
                    SharedPref.clearRecentlyViewed(appContext)
                    setState { copy(empty = true)}
                }

                is OnDoctorCardClicked -> {
                    setEffect { Navigation.LoadDoctorProfileScreen(event.id) }
                }
            }
        }
        // endregion override funcs


        private fun fetchLastSavedLocation(): String {
            // Coordinates of the last saved location, or an empty string when none is saved.
            return SharedPref.getSavedCurrentLocation(appContext.applicationContext)?.getLocationCoordinates() ?: ""
        }

        private fun searchSpecialityWithSearchText(searchText: String) {
            if (searchText.isNotEmpty()) {
                val latLongString = fetchLastSavedLocation()
                // When the text equals the previous search or no location is saved, nothing
                // happens at all, not even a state update.
                if (searchText != prevSearchText && latLongString.isNotEmpty()) {
                    // Three characters is the minimum: "ca" takes the else branch and clears
                    // results, while "car" starts a request.
                    if (searchText.length >= 3) {
                        prevSearchText = searchText
                        // Records the query in the result and hides the recents before any
                        // response arrives.
                        setState {
                            copy(
                                success = success.copy(searchText),
                                recentlyViewed = recentlyViewed.copy(exists = false),
                                empty = true
                            )
                        }
                        searchJob?.cancel()
                        searchJob = viewModelScope.launch(Dispatchers.IO) {
                            val repository = CareApiRepository(appContext.applicationContext)

                            // collectLatest cancels handling of an earlier emission when a newer
                            // one arrives from the flow.
                            repository.fetchTypeAheadSpeciality(
                                searchText,
                                latLongString
                            ).collectLatest {
                                when (it) {
                                    is ApiResult.Loading -> {
                                        setState {
                                            copy(
                                                recentlyViewed = recentlyViewed.copy(exists = false),
                                                empty = false,
                                                loading = true
                                            )
                                        }
                                    }

                                    is ApiResult.Success -> {
                                        // A null body and an empty list are treated the same way:
                                        // both set the "No response" error and keep the previous
                                        // specialty list in state.
                                        val result = it.data?.getProvidersList()
                                        if (result.isNullOrEmpty()) {
                                            setState {
                                                copy(
                                                    recentlyViewed = recentlyViewed.copy(exists = false),
                                                    empty = false,
                                                    loading = false,
                                                    error = "No response"
                                                )
                                            }
                                        } else {
                                            setState {
                                                copy(
                                                    recentlyViewed = recentlyViewed.copy(exists = false),
                                                    empty = false,
                                                    loading = false,
                                                    success = success.copy(specialtyList = result),
                                                    error = null
                                                )
                                            }
                                        }
                                    }

                                    is ApiResult.Error -> {
                                        // The error text comes from the network error's toString,
                                        // and the last successful list stays in state.
                                        setState {
                                            copy(
                                                recentlyViewed = recentlyViewed.copy(exists = false),
                                                empty = false,
                                                loading = false,
                                                error = it.networkError.toString()
                                            )
                                        }
                                    }

                                    else -> {}
                                }
                            }
                        }
                    } else {
                        // fewer than 3 characters, clear the search results
                        searchJob?.cancel()
                        // Cleared so that typing back up to the same three or more characters
                        // counts as a new search.
                        prevSearchText = ""
                        setState {
                            copy(
                                recentlyViewed = recentlyViewed.copy(exists = false),
                                empty = true,
                                success = success.copy("")
                            )
                        }
                    }
                }
            } else {
                // Empty text cancels any pending search and falls back to the recently viewed
                // items.
                searchJob?.cancel()
                prevSearchText = ""
                //searchText is empty fetch the recently viewed
                if (recentlyViewedList.isEmpty()) {
                    // With no stored items, this sets empty back to true, replacing the false that
                    // initialUpdate just set.
                    setState {
                        copy(
                            recentlyViewed = recentlyViewed.copy(exists = false),
                            empty = true,
                            success = success.copy("")
                        )
                    }
                } else {
                    // empty is not set here, because initialUpdate already made it false for empty
                    // text; the result is reset to the initial blank item.
                    setState {
                        copy(
                            recentlyViewed = recentlyViewed.copy(true, recentlyViewedList),
                            success = UISpecialtyItem("", null)
                        )
                    }
                }
            }
        }


        /**
         * Loads the recently viewed items and shows them when the search text is empty.
         */
        fun initialUpdate(searchText: String) {
            // Non-empty text leaves the list and state alone, so the recents keep whatever was
            // loaded last.
            if(searchText.isEmpty()) {
                recentlyViewedList.clear()
                recentlyViewedList.addAll(SharedPref.getRecentlyViewedContent(appContext).reversed()) // reverse to get latest on position 0
                setState {
                    copy(recentlyViewed = recentlyViewed.copy(true, recentlyViewedList), empty = false)
                }
            }
        }
}
