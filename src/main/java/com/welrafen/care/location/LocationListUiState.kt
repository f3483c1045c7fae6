/*
 * Models the location list screen's states: error, loading, success holding references, or no
 * state.
 */
package com.welrafen.care.location

import com.welrafen.care.data.models.References

sealed class LocationListUiState {
    object Error : LocationListUiState()
    object Loading : LocationListUiState()
    class Success(val references: List<References> = arrayListOf()) : LocationListUiState()
    object NoState: LocationListUiState()
}
