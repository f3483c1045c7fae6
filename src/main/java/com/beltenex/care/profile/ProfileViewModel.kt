/*
 * Turns profile-screen events into one-shot effects (navigation, dialer, share, web view,
 * messages) or state changes, and loads one provider's profile plus, for non-featured providers, a
 * list of featured providers. setCurrentDetails must run before a FetchProviderProfile event,
 * because the profile query reads selectedProvider. Both network flows are collected on
 * Dispatchers.IO and write into one State: profileApi holds the profile and its saved flag,
 * providersApi holds the featured list, and selectedLocation holds the location. Save actions go
 * through PapiXManager callbacks, which flip profileApi.success.isSaved and emit a message effect.
 */
package com.beltenex.care.profile

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.beltenex.care.R
import com.beltenex.care.base.BaseViewModel
import com.beltenex.care.data.ProviderProfileParseHelper
import com.beltenex.care.data.models.ClosestLocation
import com.beltenex.care.data.models.Location
import com.beltenex.care.data.models.RecentlyViewedItem
import com.beltenex.care.data.models.SearchType
import com.beltenex.care.data.network.ApiResult
import com.beltenex.care.data.papi.OnProviderSavedListener
import com.beltenex.care.data.papi.PapiXManager
import com.beltenex.care.profile.data.ProviderProfileApiRepository
import com.beltenex.care.providers.data.Filters
import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.providers.data.ProvidersApiRepository
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.SharedPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import beltenex.com.papixinteractionmodule.models.SavedPapixContentType
import beltenex.com.papixinteractionmodule.models.SavedPapixData

class ProfileViewModel(private val appContext: Application) : BaseViewModel<ProvidersProfileContract.Event, ProvidersProfileContract.State, ProvidersProfileContract.Effect>(appContext) {

    /**
     * Provider id sent as the "providerid" query value; it stays empty until setCurrentDetails
     * sets it.
     */
    private var selectedProvider: String = ""
    /**
     * Stays -1 when no index was given, otherwise holds the given index plus one; it is only read
     * for the featured-profile analytics call.
     */
    private var index: Int = -1

    override fun setInitialEffect(): ProvidersProfileContract.Effect? = null

    /**
     * Starts with an empty ClosestLocation, no options, and a profile in the loading state with no
     * data or error.
     */
    override fun setInitialState(): ProvidersProfileContract.State = ProvidersProfileContract.State(ClosestLocation(), false, Profile(true, null, null))

    /**
     * Most events map straight to an effect; only fetch, save and location change touch state or
     * the network.
     */
    override fun handleEvents(event: ProvidersProfileContract.Event) {
        when (event) {
            is ProvidersProfileContract.Event.FetchProviderProfile -> {
                fetchProviderProfile()
            }
            is ProvidersProfileContract.Event.OnFeaturedCardClicked -> {
                setEffect { ProvidersProfileContract.Effect.Navigation.LoadProfilePage(event.providerId) }
            }
            is ProvidersProfileContract.Event.OnContactButtonClicked -> {
                setEffect { ProvidersProfileContract.Effect.Navigation.LoadDialer(event.contactNo) }
            }
            is ProvidersProfileContract.Event.OnWriteReviewClicked -> {
                setEffect { ProvidersProfileContract.Effect.Navigation.LoadWriteReviewPage(event.provider) }
            }
            is ProvidersProfileContract.Event.LoadWebView -> {
                setEffect { ProvidersProfileContract.Effect.LoadWebView(event.url) }
            }
            is ProvidersProfileContract.Event.OnBackPressed -> {
                setEffect { ProvidersProfileContract.Effect.Navigation.GoBack }
            }
            is ProvidersProfileContract.Event.OnSaveClicked -> {
                // The analytics action is sent before the save is attempted, so it fires even when
                // saveProvider returns early on empty input.
                OmnitureManager.sendOmnitureAction(OmnitureManager.MMODULE_SAVE_CONTENT, OmnitureManager.MLINK_LHD)
                saveProvider(event.itemId, event.name)
            }
            is ProvidersProfileContract.Event.OnShareClicked -> {
                setEffect {
                    // The analytics call runs inside the effect builder, so it fires when the
                    // share effect is built.
                    OmnitureManager.sendOmnitureAction(OmnitureManager.MMODULE_PD_SHARE, OmnitureManager.MLINK_ICON)
                    ProvidersProfileContract.Effect.ShareProvider(event.shareText)
                }
            }
            is ProvidersProfileContract.Event.OnLocationChangeClicked -> {
                setEffect { ProvidersProfileContract.Effect.ShowLocationBottomSheet }
            }
            is ProvidersProfileContract.Event.LoadSeeAllReview -> {
                OmnitureManager.sendOmnitureAction(OmnitureManager.MMODULE_PROFILE, OmnitureManager.MLINK_SMORE)
                setEffect { ProvidersProfileContract.Effect.Navigation.LoadSeeAllReviews(event.reviews)  }
            }
            is ProvidersProfileContract.Event.OnLocationChanged -> {
                // Only the selected location in state changes; nothing is fetched again here.
                setState {
                    this.copy(selectedLocation = event.selectedLocation)
                }
            }
        }
    }

    private fun getQueryMap(): HashMap<String, String> {
        // Only one provider is requested, with just the "ratings" tab.
        return hashMapOf("providerid" to selectedProvider, "tabs" to "ratings")
    }

    private fun fetchProviderProfile() {
        // Once a provider is loaded, later fetch events do nothing; after an error, success is
        // still null, so a retry fetches again.
        if (viewState.value.profileApi.success?.provider == null) {
            viewModelScope.launch(Dispatchers.IO) {
                ProviderProfileApiRepository(appContext.applicationContext)
                    .fetchProviderProfile(getQueryMap())
                    .collectLatest { apiResult ->
                        when (apiResult) {
                            is ApiResult.Loading -> {
                                setState { this.copy(profileApi = profileApi.copy(loading = true)) }
                            }
                            is ApiResult.Error -> {
                                // The network error is stored as its toString() text, and loading
                                // ends.
                                setState {
                                    this.copy(
                                        profileApi = profileApi.copy(
                                            loading = false,
                                            error = apiResult.networkError.toString()
                                        )
                                    )
                                }
                            }
                            is ApiResult.Success -> {
                                // Only the first entry of the returned list is shown; an empty or
                                // null list ends in the "No response" branches below.
                                if (apiResult.data?.data != null) {
                                    if (apiResult.data?.data!!.isNotEmpty()) {
                                        // Distance is worked out from the last saved location's
                                        // coordinates, or from an empty string when there is no
                                        // saved location.
                                        val profileData =
                                            ProviderProfileParseHelper.getDetailsForProfilePage(fetchLastSavedLocation()?.getLocationCoordinates()?:"", apiResult.data?.data!![0])
                                        // The first listed location becomes the selected one
                                        profileData.locations?.let { if (it.isNotEmpty()) it[0] else null }?.let { setState { this.copy(selectedLocation = it) } }
                                        // The saved flag is read from PapiXManager using the same
                                        // record shape that saveProvider writes, with empty
                                        // strings in place of a null id or name.
                                        setState {
                                            this.copy(
                                                hasOptions = true,
                                                profileApi = profileApi.copy(loading = false, success = ProfileData(PapiXManager().isSaved(getDataToSave(profileData.providerId?:"", profileData.fullName?:""), appContext), profileData),  error = null)
                                            )
                                        }
                                        // The provider is added to recently viewed content only
                                        // when it has an id.
                                        profileData.providerId?.let {
                                            SharedPref.setRecentlyViewedContent(appContext, RecentlyViewedItem(it, profileData.getNameWithAbbr(), profileData.specialty, SearchType.DOCTOR.category))
                                        }
                                        // A featured provider sends its page analytics at once,
                                        // with the stored index; otherwise the analytics are sent
                                        // from fetchFeaturedProviders after that request fails or
                                        // succeeds.
                                        if(!profileData.isFeatured) {
                                            fetchFeaturedProviders(profileData)
                                        }else{
                                            OmnitureManager.sendProfilePageOmniture(appContext, index, profileData)
                                        }
                                    } else {
                                        // An empty data list counts as an error and hides the
                                        // options.
                                        setState {
                                            this.copy(
                                                hasOptions = false,
                                                profileApi = profileApi.copy(
                                                    loading = false,
                                                    error = "No response"
                                                )
                                            )
                                        }
                                    }
                                } else {
                                    // Null data is handled in the same way as an empty list.
                                    setState {
                                        this.copy(
                                            hasOptions = false,
                                            profileApi = profileApi.copy(
                                                loading = false,
                                                error = "No response"
                                            )
                                        )
                                    }
                                }

                            }
                        }
                    }
            }
        }
    }

    private fun fetchLastSavedLocation(): Location? {
        return SharedPref.getSavedCurrentLocation(appContext.applicationContext)
    }

    /**
     * Asks for eight providers in random order near the last saved location, then shows them on
     * the profile page and reports page analytics together with the shown profile.
     */
    private fun fetchFeaturedProviders(profile: ProviderDetails) {
        val lastSavedLocation= fetchLastSavedLocation()
        val filters = Filters().apply {
            count = "8"
            // With no saved location, the point filter is an empty string.
            pt = "${lastSavedLocation?.getLocationCoordinates()?:""}"
        }
        // The sort key is added after toQueryMap, so it is in the request even though Filters does
        // not hold it.
        val params = filters.toQueryMap().apply { this["sortby"] = "random" }

        viewModelScope.launch(Dispatchers.IO) {
            ProvidersApiRepository(appContext.applicationContext).fetchFeaturedProviders(params).collectLatest { apiResult ->
                when (apiResult) {
                    is ApiResult.Loading -> {
                        // Loading replaces the whole providers state, which clears any earlier
                        // list or error.
                        setState { this.copy(providersApi = Providers(loading = true, success = arrayListOf(), error = null)) }
                    }

                    is ApiResult.Error -> {
                        // A null network error is stored as an empty string.
                        setState { this.copy(providersApi = providersApi.copy(loading = false, error = apiResult.networkError  ?:"")) }
                        // Analytics are still sent on failure, with an empty provider list.
                        OmnitureManager.sendBasicProfilePageOmniture(appContext, arrayListOf(), profile)
                    }

                    is ApiResult.Success -> {
                        val providers = arrayListOf<ProviderDetails>()
                        // Each response item is parsed for a card with empty coordinates, so no
                        // saved location is used for these cards.
                        apiResult.data?.data?.response?.forEach { profileData ->
                            providers.add(ProviderProfileParseHelper.getProfileForCard("", profileData))
                        }
                        // An empty result counts as an error; the list left in state is then the
                        // empty one set while loading.
                        if (providers.isNotEmpty()) {
                            setState { this.copy(providersApi = providersApi.copy(loading = false, success = providers)) }
                        } else {
                            setState { this.copy(providersApi = providersApi.copy(loading = false, error = "No response")) }
                        }
                        // Analytics are sent for both outcomes, with whatever list was parsed.
                        OmnitureManager.sendBasicProfilePageOmniture(appContext, providers, profile)
                    }
                }
            }
        }
    }

    private fun saveProvider(itemId: String, name: String) {
        // An empty id or name marks the provider as not saved without calling PapiXManager and
        // without emitting any message.
        if (itemId.isEmpty() || name.isEmpty()) {
            setState {
               // If no profile is loaded, success stays null and nothing changes.
               this.copy(profileApi = profileApi.copy(success = profileApi.success?.copy(isSaved = false)))
            }
            return
        }

            // PapiXManager reports the outcome through the listener: onSaved sets isSaved to true,
            // while onRemoved and onError set it to false, and each emits its own message string.
            PapiXManager()
                .save(appContext, getDataToSave(itemId, name), object : OnProviderSavedListener {
                    override fun onSaved(result: Long, name: String?) {
                        setState {
                            this.copy(profileApi = profileApi.copy(success = profileApi.success?.copy(isSaved = true)))
                        }
                        setEffect { ProvidersProfileContract.Effect.SaveProvider(appContext.resources.getString(R.string.saved)) }
                    }

                    override fun onRemoved(result: Int, name: String?) {
                        setState {
                            this.copy(profileApi = profileApi.copy(success = profileApi.success?.copy(isSaved = false)))
                        }
                        setEffect { ProvidersProfileContract.Effect.SaveProvider(appContext.resources.getString(R.string.removed_from_saved)) }
                    }

                    override fun onError(result: Long, name: String?) {
                        setState {
                            this.copy(profileApi = profileApi.copy(success = profileApi.success?.copy(isSaved = false)))
                        }
                        setEffect { ProvidersProfileContract.Effect.SaveProvider(appContext.resources.getString(R.string.error_action_failed)) }

                    }

                })
        }

    /**
     * Builds the record used both for the isSaved check and for saving, always typed as
     * lhd_physician.
     */
    private fun getDataToSave(
        itemId: String,
        name: String
    ): SavedPapixData {
        val savedPapixData = SavedPapixData()
        savedPapixData.itemId =
            itemId
        savedPapixData.title = name
        savedPapixData.type =
            SavedPapixContentType.lhd_physician
        return savedPapixData
    }

    /**
     * Must be called before a profile fetch, because it supplies the id that getQueryMap sends.
     */
    fun setCurrentDetails(provider: String, index: String?) {
        // An unfilled route placeholder means no provider was passed
        selectedProvider = if(provider == "{providerId}") "" else provider
        // For example, an index of "0" is stored as 1 and null is stored as -1; a non-numeric
        // string makes toInt throw NumberFormatException.
        this@ProfileViewModel.index = if(index == null) -1 else index.toInt() + 1
    }
}
