/*
 * Hosts a Compose screen whose start route is either the home graph or a provider profile, both
 * driven by one LocationViewModel. onCreate binds the host activity, starts location setup and
 * observes two LiveData streams before any view exists. Location results flip fetchLocationState,
 * which the UserLocation composable reads, and a found location is saved to shared preferences.
 * Home-screen visibility sets the activity's bottom bar and gates a home analytics call that
 * onResume can send again.
 */
package com.welrafen.care.home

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
import com.welrafen.care.R
import com.welrafen.care.base.Destination
import com.welrafen.care.location.LocationViewModel
import com.welrafen.care.location.UserLocation
import com.welrafen.care.location.UserLocationCallback
import com.welrafen.care.ui.theme.BelteNexCareTheme
import com.welrafen.care.ui.view.NavigationHost
import com.welrafen.care.util.OmnitureManager
import com.welrafen.care.util.SharedPref

class CareHomePageFragment : Fragment() {

    /**
     * Set once home analytics is sent and cleared when home is left, so repeated true emissions
     * send it only once per visit.
     */
    private var isHomeOmnitureTriggered = false
    private val viewModel by viewModels<LocationViewModel>()

    companion object {
        val TAG = CareHomePageFragment::class.simpleName

        // Stored in the fragment's arguments, so each instance keeps its own values and a
        // fragment the system recreates gets them back.
        fun newInstance(id: String = "", from: String = ""): CareHomePageFragment {
            val fragment = CareHomePageFragment()
            fragment.arguments = bundleOf("providerId" to id, "isFrom" to from)
            return fragment
        }
    }
    private val providerId get() = arguments?.getString("providerId").orEmpty()
    private val isFrom get() = arguments?.getString("isFrom").orEmpty()

    private var activityCallback: CareActionInterface? = null
    /**
     * Shared with UserLocation: true while a fetch is pending, false once a location is found or
     * the fetch fails.
     */
    internal val fetchLocationState = mutableStateOf(false)

    /**
     * Starts true so the first onResume sends home analytics before the LiveData has emitted.
     */
    private var isHomeScreenLoaded = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the host activity does not implement
        // CareActionInterface.
        activityCallback = requireActivity() as CareActionInterface
        viewModel.initLocationDetail(requireContext())
        setObservers()
    }

    private fun setObservers() {
        val owner = this
        viewModel.locationFetchCallback.observe(owner) { state ->
            when (state) {
                UserLocationCallback.FetchLocation -> fetchLocationState.value = true
                UserLocationCallback.LocationFetchFailed -> {
                    fetchLocationState.value = false
                    showLocationErrorToast()
                }

                is UserLocationCallback.LocationFound -> {
                    fetchLocationState.value = false
                    SharedPref.saveCurrentLocation(requireContext(), state.location)
                }
            }
        }
        viewModel.isHomeScreenLiveData.observe(owner) { t ->
            isHomeScreenLoaded = t!!
            if (t) {
                if (!isHomeOmnitureTriggered) {
                    OmnitureManager.sendHomeScreenOmniture()
                    isHomeOmnitureTriggered = true
                }
            } else isHomeOmnitureTriggered = false
            // A saved-item entry hides the bar even on home: true with isFromSaved passes false,
            // true without it passes true, and false always passes false.
            if (t && viewModel.isFromSaved) activityCallback?.toggleBottomBar(false)
            else activityCallback?.toggleBottomBar(t)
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
                    // Placed inside the composable content, so it runs again whenever this block
                    // recomposes.
                    viewModel.initialData(providerId, isFrom)
                    NavigationHost(
                        viewModel = viewModel,
                        startDestination = if (providerId.isNotEmpty()) {
                            Destination.ProviderProfile.fullRoute
                        } else Destination.Home.route
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends again on every resume while home is showing, whatever isHomeOmnitureTriggered
        // already holds.
        if (isHomeScreenLoaded) {
            OmnitureManager.sendHomeScreenOmniture()
            isHomeOmnitureTriggered = true
        }
    }

}
