/*
 * Holds the location screen's state: the selected location as Compose state, a LiveData of
 * callback events for the UI, and a StateFlow of type-ahead search results. initLocationDetail
 * seeds the location from the last one saved in preferences. setLocation publishes a new location
 * and then posts either a found or a failed event, depending on whether it is valid.
 * searchLocationWithSearchText keeps at most one repository search running and clears the results
 * when the text is empty. isFromSaved reads the origin that initialData stores.
 */
package com.beltenex.care.location

import android.content.Context

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.beltenex.care.data.models.Location
import com.beltenex.care.data.network.ApiResult
import com.beltenex.care.data.repository.CareApiRepository
import com.beltenex.care.util.FROM_SAVED_PROFILE
import com.beltenex.care.util.SharedPref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LocationViewModel: ViewModel() {

    val locationFetchCallback = MutableLiveData<UserLocationCallback>()
    val isHomeScreenLiveData = MutableLiveData<Boolean>()
    var isFrom: String = ""
    private val _querySearchResponse =  MutableStateFlow<LocationListUiState>(LocationListUiState.NoState)
    val querySearchResultState: StateFlow<LocationListUiState> = _querySearchResponse

    // Current location state
    private var locationUiState = mutableStateOf(Location())
    val currentLocationUiState: State<Location> = locationUiState

    var prevSearchText = ""
    var providerId = ""
    private var searchJob: Job? = null

    /**
     * Leaves the current location unchanged when nothing has been saved.
     */
    fun initLocationDetail(context: Context) {
        val savedLocation = fetchLastSavedLocation(context)
        savedLocation?.let { locationUiState.value = it}
    }

    fun fetchUserCurrentLocation() {
        locationFetchCallback.value = UserLocationCallback.FetchLocation
    }

    fun isFromSaved(): Boolean {
        return isFrom == FROM_SAVED_PROFILE
    }

    private fun fetchLastSavedLocation(context: Context): Location? {
        return SharedPref.getSavedCurrentLocation(context)
    }

    /**
     * The Compose state updates at once. The callback goes through postValue, so it can be called
     * from any thread and observers receive it later on the main thread.
     */
    fun setLocation(locationDetails: Location) {
        locationUiState.value = locationDetails
        if (locationDetails.isInvalid()) {
            locationFetchCallback.postValue(UserLocationCallback.LocationFetchFailed)
        } else {
            locationFetchCallback.postValue(UserLocationCallback.LocationFound(locationDetails))
        }
    }

    /**
     * A search runs only for new text of three or more characters. For example, "lo" does nothing,
     * "lon" searches, and a second "lon" is skipped.
     */
    fun searchLocationWithSearchText(searchText: String, context: Context) {
        if (searchText.isNotEmpty()) {
            if (searchText != prevSearchText && searchText.length >= 3) {
                prevSearchText = searchText
                // Cancelling the earlier search stops its late responses from overwriting the
                // results for newer text.
                searchJob?.cancel()
                searchJob = viewModelScope.launch(Dispatchers.IO) {
                    // Fetch locations from API
                    CareApiRepository(context).fetchTypeAheadLocations(searchText).collectLatest {response ->
                        when(response) {
                            is ApiResult.Loading -> {
                                _querySearchResponse.value = LocationListUiState.Loading
                            }
                            is ApiResult.Error -> {
                                _querySearchResponse.value = LocationListUiState.Error
                            }
                            is ApiResult.Success -> {
                                response.data?.let {
                                    // Only the references of the first entry in types are shown.
                                    _querySearchResponse.value = LocationListUiState.Success(it.types[0].references)
                                } ?: run {
                                    _querySearchResponse.value = LocationListUiState.Error
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Clearing prevSearchText lets the same text be searched again after the field has
            // been emptied.
            prevSearchText = ""
            searchJob?.cancel()
            _querySearchResponse.value = LocationListUiState.NoState
        }
    }

    fun initialData(pId: String = "", from: String = "") {
        providerId = pId
        isFrom = from
    }
}
