/*
 * Shows the saved providers ("my medical team") list in Jetpack Compose and connects a
 * SavedProvidersViewModel to navigation, the phone dialer and web views.
 * SavedProvidersListDestination gets the view model and passes its state, its effect flow and its
 * event sink to SavedProviderListScreen. The screen asks for a fetch when it enters composition
 * and collects effects. It handles LoadWebView itself and sends navigation effects back to the
 * destination's handler. Taps on the top bar and on cards become contract events, and the view
 * model answers with new state or more effects. Between recompositions the screen keeps its own
 * remembered copy of the last non-empty provider list.
 */
package com.beltenex.care.savedproviders

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.beltenex.care.R
import com.beltenex.care.base.Destination
import com.beltenex.care.base.SIDE_EFFECTS_KEY
import com.beltenex.care.profile.LoadProgressBar
import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.ui.theme.backgroundGray
import com.beltenex.care.ui.view.commons.MenuOptions
import com.beltenex.care.ui.view.commons.NoMedicalTeamFound
import com.beltenex.care.ui.view.commons.NoSearchResultFound
import com.beltenex.care.ui.view.commons.ProfileMenuItem
import com.beltenex.care.ui.view.commons.SavedBasicCard
import com.beltenex.care.ui.view.commons.SavedFeaturedCard
import com.beltenex.care.ui.view.commons.TopBarWithMenuAndBack
import com.beltenex.care.util.FROM_SAVED_PROVIDERS_LIST
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.ProviderCardActions
import com.beltenex.care.util.SavedProvidersActions
import com.beltenex.care.util.getActivity
import com.beltenex.care.util.loadWebView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * UI entry point for the saved providers list screen.
 */
@Composable
fun SavedProvidersListDestination(navController: NavHostController) {
    // viewModel() scopes the model to the nearest ViewModelStoreOwner, so the same instance
    // survives recomposition.
    val model: SavedProvidersViewModel = viewModel()
    val context = LocalContext.current
    // The trailing lambda handles only Navigation effects. A card click builds the provider
    // profile route from the provider id (an empty string when it is null), the
    // FROM_SAVED_PROVIDERS_LIST marker and the provider's index as text.
    SavedProviderListScreen(
        uiState = model.viewState.value,
        flow = model.effect,
        onEventSent = { event -> model.setEvent(event) }
    ) { effect ->
        when(effect) {
            is SavedProvidersContract.Effect.Navigation.LoadDialer -> {
                launchDialer(effect.contactNo, context)
            }
            // GoBack finishes the hosting activity instead of popping the nav back stack. When
            // getActivity() yields null, nothing happens.
            SavedProvidersContract.Effect.Navigation.GoBack -> {
                context.getActivity()?.finish()
            }
            is SavedProvidersContract.Effect.Navigation.OnCardClicked ->
                navController.navigate(
                    Destination.ProviderProfile.withArgs(
                        effect.provider.providerId ?: "",
                        FROM_SAVED_PROVIDERS_LIST,
                        effect.provider.index.toString()
                    )
                )
            // LoadHomePage pushes the home route onto this controller's back stack.
            SavedProvidersContract.Effect.Navigation.LoadHomePage ->
                navController.navigate(
                    Destination.Home.route
                )
        }
    }
}

/**
 * Entry point for the saved providers list screen composable.
 * @param uiState model with the current ui state
 * @param flow flow of UI side effects
 * @param onEventSent effect listener to listen event triggered by user from composable
 * @param onNavigationRequested effect listener which redirects user to different screen
 */
@Composable
fun SavedProviderListScreen(
    uiState: SavedProvidersContract.State,
    flow: Flow<SavedProvidersContract.Effect>?,
    onEventSent: (event: SavedProvidersContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: SavedProvidersContract.Effect.Navigation) -> Unit
) {
    // This context is needed only for the LoadWebView effect, which is handled here and not
    // forwarded.
    val context = LocalContext.current

    // The Unit key runs the fetch once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        onEventSent(SavedProvidersContract.Event.FetchSavedProviders)
    }

    // The constant key keeps a single collection alive across recompositions, and it is cancelled
    // when the screen leaves composition. A null flow means no effects are collected.
    LaunchedEffect(key1 = SIDE_EFFECTS_KEY) {
        flow
            ?.onEach { effect ->
                when (effect) {
                    SavedProvidersContract.Effect.Navigation.GoBack ->
                        onNavigationRequested(
                            SavedProvidersContract.Effect.Navigation.GoBack
                        )
                    is SavedProvidersContract.Effect.Navigation.LoadDialer ->
                        onNavigationRequested(effect)
                    is SavedProvidersContract.Effect.Navigation.OnCardClicked ->
                        onNavigationRequested(effect)
                    SavedProvidersContract.Effect.Navigation.LoadHomePage ->
                        onNavigationRequested(
                            SavedProvidersContract.Effect.Navigation.LoadHomePage
                        )
                    is SavedProvidersContract.Effect.LoadWebView -> loadWebView(context, effect.url)
                }
            }?.collect()
    }
    // With editMode EDIT, the menu item shows the edit label and write-review icon and sends
    // EditClicked. In any other mode it shows save with the done icon and sends SaveClicked. In
    // SAVE mode, back also sends SaveClicked instead of leaving the screen.
    Scaffold(
        topBar = {
            TopBarWithMenuAndBack(stringResource(id = R.string.my_medical_team),
                uiState.editMode != EditOptions.NOTHING,
                arrayListOf(
                    ProfileMenuItem(
                        id = MenuOptions.EDIT,
                        title = stringResource(id = if (uiState.editMode == EditOptions.EDIT) R.string.edit else R.string.save),
                        icon = (if (uiState.editMode == EditOptions.EDIT) R.drawable.ic_icon_write_review else R.drawable.ic_done),
                        isEnabled = true
                    )
                ),
                goBack = {
                    if (uiState.editMode == EditOptions.SAVE)
                        onEventSent(SavedProvidersContract.Event.SaveClicked)
                    else
                        onNavigationRequested(SavedProvidersContract.Effect.Navigation.GoBack)
                },
                onOptionsClicked = {
                    onEventSent(
                        if (uiState.editMode == EditOptions.EDIT)
                            SavedProvidersContract.Event.EditClicked
                        else
                            SavedProvidersContract.Event.SaveClicked
                    )
                }
            )
        }
    )
    { innerpadding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .focusable(enabled = true)
                .background(backgroundGray)
        ) {
            // Cards are drawn after every branch below, so the entries kept here from the last
            // non-empty response stay on screen while loading or on error. The empty state clears them.
            val globalMap = remember { mutableStateOf(ArrayList<ProviderDetails>()) }
            // The checks run in order, so an empty state wins over loading and error. Clearing the
            // kept entries here means no cards are drawn beneath the empty view.
            if (uiState.empty) {
                globalMap.value.clear()
                // This view's action takes the user to the home page.
                NoMedicalTeamFound() {
                    onNavigationRequested(
                        SavedProvidersContract.Effect.Navigation.LoadHomePage
                    )
                }
            } else if (uiState.loading) {
                // Cards kept from an earlier response are still drawn below the progress bar.
                LoadProgressBar()
            } else if (!uiState.error.isNullOrEmpty()) {
                    // The message is built from a format string with the screen title filled in.
                    // The error text itself is never shown, only checked for being non-empty.
                    val errorResId = R.string.error_unable_to_load_saved_page
                    val screenName = stringResource(id = R.string.my_medical_team)
                    val errorMessageBlock = stringResource(id = errorResId, screenName)
                // The remembered state starts at true and is passed straight to
                // NoSearchResultFound.
                NoSearchResultFound(errorMessageBlock, remember { mutableStateOf(true) })
            } else {
                // A successful but empty response leaves the old entries in place. Only a
                // non-empty one replaces them: three kept entries and a response of two leave two.
                if (uiState.response.isNotEmpty()) {
                    val list = uiState.response
                    // The list is changed in place, so the MutableState value itself never changes
                    // and reading it triggers no recomposition. The copy passed to the cards below
                    // is what they see.
                    globalMap.value.apply {
                        clear()
                        addAll(list)
                    }
                }
            }
            // A copy, so the cards see a new list when the entries were refilled in place.
            SavedProviderCards(
                innerpadding = innerpadding,
                list = ArrayList(globalMap.value),
                uiState.editMode
            ) { event ->
                when (event) {
                    is ProviderCardActions.LoadDialer ->
                        onEventSent(
                            SavedProvidersContract.Event.LoadDialer(
                                (event).contactNo
                            )
                        )
                    is ProviderCardActions.LoadWebView ->
                        onEventSent(
                            SavedProvidersContract.Event.LoadWebView(
                                (event).url
                            )
                        )
                    is ProviderCardActions.OnCardClicked ->
                        onEventSent(
                            SavedProvidersContract.Event.OnCardClicked(
                                (event).provider
                            )
                        )
                    is SavedProvidersActions.OnDelete ->
                        onEventSent(
                            SavedProvidersContract.Event.OnDeleteClicked(
                                (event).provider
                            )
                        )
                    else -> {}
                }
            }
        }
    }
}

/**
 * Shows a short toast with the given text.
 */
fun showToast(context: Context, s: String) {
    // Uses the short toast duration on whichever context is passed.
    Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
}

/**
 * Function to render saved provider cards
 * @param innerpadding padding which supports topbar
 * @param list list of saved providers
 * @param editOption edit options for user
 * @param handleCardActions callback invoked for card actions
 */
@Composable
fun SavedProviderCards(
    innerpadding: PaddingValues,
    list: ArrayList<ProviderDetails>,
    editOption: EditOptions,
    handleCardActions: (event: ActionEvents) -> Unit
) {
    // weight(1f) lets the list fill the height the Column has left.
    Column {
        // The list gets 16dp of padding on all sides. The Scaffold's inner padding is used as
        // content padding so the first item clears the top bar.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .focusable(true)
                .padding(16.dp),
            contentPadding = innerpadding
        ) {
            // Items are addressed only by index, with no keys, so Compose tracks each card by its
            // position in the list.
            items(list.size) {
                val provider = list.get(it)
                // Both card kinds get the same editOption and action handler. That handler maps
                // dialer, web view, card click and delete actions to contract events and drops any
                // other ActionEvents.
                if (provider.isFeatured) {
                    SavedFeaturedCard(provider, editOption, handleCardActions)
                } else {
                    SavedBasicCard(provider, editOption, handleCardActions)
                }
            }
        }
    }
}

/**
 * Opens the dialer with the given phone number.
 */
fun launchDialer(phoneNumber: String, context: Context) {
    // ACTION_DIAL opens the dialer with the number filled in but places no call. The number is put
    // into the tel: URI as given, without encoding.
    val intent =
        Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phoneNumber}")).apply {
            // FLAG_ACTIVITY_NEW_TASK lets the dialer start from a context that is not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    // A failure, such as having no app to handle the intent, is only printed to the log, so the
    // user gets no feedback.
    try {
        context.startActivity(intent)
    } catch (e: SecurityException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
