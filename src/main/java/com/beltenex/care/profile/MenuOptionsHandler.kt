/*
 * Turns a chosen menu option into a profile event, using the provider from the loaded profile
 * state. Save and share each produce an event, and any other option is ignored.
 */
package com.beltenex.care.profile

import com.beltenex.care.ui.view.commons.MenuOptions

/** Handles the save and share menu options for the loaded provider. */
internal class MenuOptionsHandler(
    private val uiState: ProvidersProfileContract.State,
    private val onEventSent: (ProvidersProfileContract.Event) -> Unit,
) : (MenuOptions) -> Unit {
    override fun invoke(option: MenuOptions) {
        // Does nothing until the profile has loaded with a provider.
        val provider = uiState.profileApi.success?.provider ?: return
        when (option) {
            // A missing id or name is sent as an empty string. The !! on success relies on the
            // early return above, which already exits when success is null.
            MenuOptions.SAVE -> onEventSent(
                ProvidersProfileContract.Event.OnSaveClicked(
                    itemId = provider.providerId ?: "",
                    name = provider.fullName ?: "",
                    isSave = uiState.profileApi.success!!.isSaved,
                ),
            )
            MenuOptions.SHARE -> onEventSent(
                ProvidersProfileContract.Event.OnShareClicked(provider.getShareText()),
            )
            else -> Unit
        }
    }
}
