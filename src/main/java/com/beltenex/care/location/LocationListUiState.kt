/*
 * Screen states for a location list: nothing requested yet, loading, loaded with its References,
 * or failed.
 */
package com.beltenex.care.location

import com.beltenex.care.data.models.References

sealed class LocationListUiState {
    object NoState : LocationListUiState()
    object Loading : LocationListUiState()
    class Success(val references: MutableList<References> = mutableListOf()) : LocationListUiState()
    object Error : LocationListUiState()
}
