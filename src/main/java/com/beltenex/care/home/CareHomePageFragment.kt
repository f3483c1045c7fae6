/*
 * Hosts a Compose screen whose start route comes from the fragment's arguments, and wires location
 * fetching and home-screen analytics through a LocationViewModel. onCreate prepares location
 * details, takes the host activity as CareActionInterface and registers LiveData observers before
 * any view exists. The observers drive fetchLocationState, which the composed UserLocation shares,
 * and send the home analytics event once per arrival on the home screen while toggling the bottom
 * bar. onResume sends the event again whenever the home screen was last reported as loaded.
 */
package com.beltenex.care.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.beltenex.care.R
import com.beltenex.care.base.Destination
import com.beltenex.care.location.LocationViewModel
import com.beltenex.care.location.UserLocation
import com.beltenex.care.location.UserLocationCallback
import com.beltenex.care.ui.theme.BelteNexCareTheme
import com.beltenex.care.ui.view.NavigationHost
import com.beltenex.care.util.FROM_SAVED_PROFILE
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.SharedPref

class CareHomePageFragment : Fragment() {

    private val viewModel: LocationViewModel by viewModels()

    /**
     * Compose state shared with UserLocation; true while a fetch has been requested and no result
     * has arrived.
     */
    private val fetchLocationState = mutableStateOf(false)
    private var activityCallback: CareActionInterface? = null
    private var isHomeOmnitureTriggered = false
    /**
     * Starts true, so the first onResume sends the home event before the view model has reported
     * anything.
     */
    private var isHomeScreenLoaded = true


    companion object {
        /**
         * Kept in the fragment's arguments, so each instance keeps its own and a fragment the
         * system recreates opens the same start screen.
         */
        fun newInstance(id: String = "", from: String = ""): CareHomePageFragment {
            return CareHomePageFragment().apply { arguments = bundleOf("providerId" to id, "isFrom" to from) }
        }
    }
    /**
     * Both getters yield an empty string when arguments or the key are absent.
     */
    private val providerId get() = arguments?.getString("providerId").orEmpty()
    private val isFrom get() = arguments?.getString("isFrom").orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.initLocationDetail(requireContext())
        // Throws ClassCastException if the host activity does not implement CareActionInterface.
        activityCallback = requireActivity() as CareActionInterface

        setObservers()
    }

    private fun setObservers() {

        viewModel.locationFetchCallback.observe(this) { callback ->
            when (callback) {
                UserLocationCallback.FetchLocation -> {
                    fetchLocationState.value = true
                }

                UserLocationCallback.LocationFetchFailed -> {
                    // The toast shows only when no fetch is flagged as pending.
                    if (!fetchLocationState.value) {
                        fetchLocationState.value = false
                        showLocationErrorToast()
                    }
                }

                is UserLocationCallback.LocationFound -> {
                    fetchLocationState.value = false

                    // Persists the found location so other screens can read it through SharedPref.
                    SharedPref.saveCurrentLocation(requireContext(), callback.location)
                }

            }
        }

        viewModel.isHomeScreenLiveData.observe(this) {
            isHomeScreenLoaded = it

            if (it) {
                // Repeated true emissions send the event once; a false emission clears the flag so
                // the next return sends it again.
                if (!isHomeOmnitureTriggered) {
                    OmnitureManager.sendHomeScreenOmniture(requireContext())
                    isHomeOmnitureTriggered = true
                }
            } else {
                isHomeOmnitureTriggered = false
            }

            // In the saved-providers flow the bottom bar stays hidden even on the home screen.
            if (it && viewModel.isFromSaved()) {
                activityCallback?.toggleBottomBar(false)
            } else {
                activityCallback?.toggleBottomBar(it)
            }
        }
    }

    private fun showLocationErrorToast() {
        Toast.makeText(
            context,
            context?.getString(R.string.location_detail_incomplete),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {

            setContent {
                BelteNexCareTheme {
                    UserLocation(requireActivity(), viewModel, fetchLocationState)

                    // Called from inside composition, so it runs again whenever this content
                    // recomposes.
                    viewModel.initialData(providerId, isFrom)

                    // For example, providerId "42" opens ProviderProfile whatever isFrom holds; an
                    // empty id with isFrom equal to FROM_SAVED_PROFILE opens SavedProviders;
                    // anything else opens Home.
                    NavigationHost(
                        viewModel, if (providerId.isNotEmpty()) {
                            Destination.ProviderProfile.fullRoute
                        } else if (isFrom == FROM_SAVED_PROFILE) {
                            Destination.SavedProviders.route
                        } else {
                            Destination.Home.route
                        }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends on every resume while the home screen is showing and sets the flag, so an observer
        // emission that follows does not send a second event.
        if (isHomeScreenLoaded) {
            OmnitureManager.sendHomeScreenOmniture(requireContext())
            isHomeOmnitureTriggered = true
        }
    }
}
