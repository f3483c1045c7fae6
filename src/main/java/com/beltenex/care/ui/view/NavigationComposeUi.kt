/*
 * Builds the app's navigation graph and a settings prompt dialog. NavigationHost maps each route
 * to its screen, and every screen shares one controller. Home, profile and saved providers also
 * write isHomeScreenLiveData, so its observers can tell whether Home is showing. The profile route
 * carries three path arguments whose defaults come from the view model. ApplicationSettingsDialog
 * shows while its caller's MutableState is true; either button runs onDismiss and closes it, and
 * the confirm button also opens the settings page.
 */
package com.beltenex.care.ui.view

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.beltenex.care.R
import com.beltenex.care.base.Destination
import com.beltenex.care.home.HomeLandingScreen
import com.beltenex.care.location.LocationViewModel
import com.beltenex.care.location.launchSettingsPage
import com.beltenex.care.profile.ProvidersScreenDestination
import com.beltenex.care.savedproviders.SavedProvidersListDestination
import com.beltenex.care.ui.theme.color_8A226B
import com.beltenex.care.ui.theme.regularFontFamily
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.beltenex.care.location.LocationSearchScreen
import com.beltenex.care.providers.ProvidersListDestination
import com.beltenex.care.review.AllReviewsScreen
import com.beltenex.care.review.WriteReviewDestination
import com.beltenex.care.specialtysearch.SpecialitySearchScreenDestination

@Composable
fun NavigationHost(viewModel: LocationViewModel, startDestination: String) {
    // The controller is remembered across recompositions, and all destinations receive this same
    // instance, so they push and pop one shared back stack.
    val navController = rememberNavController()

    // startDestination must match one of the route strings registered below, or the graph has no
    // start screen.
    NavHost(navController = navController, startDestination = startDestination) {
        composable(Destination.Home.route) {
            // This runs on every composition of the Home entry and marks Home as showing. Only the
            // profile and saved providers entries set it back to false; the other routes leave
            // whatever value was last written.
            viewModel.isHomeScreenLiveData.value = true
            HomeLandingScreen(navController = navController, viewModel = viewModel)
        }
        composable(Destination.LocationSearch.route) {
            locationSearchContent(viewModel, navController)
        }
        composable(Destination.AllProviders.route) {
            allProvidersContent(viewModel, navController)
        }
        composable(Destination.WriteReview.route) {
            writeReviewContent(viewModel, navController)
        }
        composable(Destination.SpecialitySearchList.route) {
           specialitySearchListContent(viewModel, navController)
        }
        composable(Destination.AllReviews.route) {
            allReviewsContent(viewModel, navController)
        }
        // Navigating here appends three segments to the base route, e.g. provider id "p1", origin
        // "list" and index "2" give route + "/p1/list/2".
        composable(
            route = Destination.ProviderProfile.route + "/{providerId}/{isFrom}/{index}",
            arguments = listOf(
                navArgument("providerId") {
                    // The helper sets the default on the builder and returns the type, so this one
                    // assignment configures both.
                    type = providerIdArgument(viewModel)
                },
                navArgument("isFrom") {
                    type = isFromArgument(viewModel)
                },
                navArgument("index") {
                    // The index is a string type, so "-1" arrives as text and the screen must
                    // parse it.
                    type = indexArgument()
                },
            )
        ) {
            viewModel.isHomeScreenLiveData.value = false
            // The profile screen gets only the controller; it reads its arguments from its own
            // back stack entry.
            ProvidersScreenDestination(navController = navController)
        }
        composable(Destination.SavedProviders.route) {
            viewModel.isHomeScreenLiveData.value = false
            SavedProvidersListDestination(navController = navController)
        }
    }
}

@Composable
fun ApplicationSettingsDialog(
    openDialog: MutableState<Boolean>,
    isPermissionCheck: Boolean,
    onDismiss: () -> Unit
) {
    // When the flag is false nothing is composed, so clearing it from either button removes the
    // dialog on the next recomposition.
    if (openDialog.value) {
        // The context is captured during composition because the click lambda below runs outside
        // it and needs it to open settings.
        val context = LocalContext.current
        val containerColor: Color = Color.White
        val textColor: Color = Color.Black
        // Back press and outside taps are turned off, so the user leaves through one of the two
        // buttons, and each button calls onDismiss first.
        AlertDialog(
            backgroundColor = containerColor,
            contentColor = textColor,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
            onDismissRequest = {
                openDialog.value = false
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        onDismiss()
                        openDialog.value = false
                        launchSettingsPage(context, isPermissionCheck)
                    }
                ) {
                    // Both buttons use the same colour, font and 14sp size.
                    Text(
                        text = stringResource(id = R.string.permission_ok),
                        color = color_8A226B,
                        fontFamily = regularFontFamily,
                        fontSize = 14.sp
                    )
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        onDismiss()
                        openDialog.value = false
                    }
                ) {
                    // Unlike confirm, this button only closes the dialog and opens no settings
                    // page.
                    Text(
                        text = stringResource(id = R.string.no_thanks),
                        color = color_8A226B,
                        fontFamily = regularFontFamily,
                        fontSize = 14.sp
                    )
                }
            },
            title = {
                Text(
                    text = stringResource(id = R.string.permission_title),
                    fontFamily = regularFontFamily
                )
            },
            text = {
                Text(
                    text = stringResource(id = R.string.permission_message),
                    fontFamily = regularFontFamily
                )
            },
        )
    }
}

// The screens each route shows. They share the NavHost's controller; only the location search
// works on the shared LocationViewModel.
@Composable
private fun locationSearchContent(viewModel: LocationViewModel, navController: NavHostController) =
    LocationSearchScreen(navController, viewModel)

@Composable
private fun allProvidersContent(viewModel: LocationViewModel, navController: NavHostController) =
    ProvidersListDestination(navController)

@Composable
private fun writeReviewContent(viewModel: LocationViewModel, navController: NavHostController) =
    WriteReviewDestination(navController)

@Composable
private fun specialitySearchListContent(viewModel: LocationViewModel, navController: NavHostController) =
    SpecialitySearchScreenDestination(navController)

@Composable
private fun allReviewsContent(viewModel: LocationViewModel, navController: NavHostController) =
    AllReviewsScreen(navController)

// The profile route's arguments. When the profile is the start destination, its provider and
// origin come from what the fragment handed to the view model; the list index is then unknown.
private fun NavArgumentBuilder.providerIdArgument(viewModel: LocationViewModel): NavType<String?> {
    // The default is whatever providerId the view model holds when this builder runs; it applies
    // only when the route leaves the segment out.
    defaultValue = viewModel.providerId
    return NavType.StringType
}

private fun NavArgumentBuilder.isFromArgument(viewModel: LocationViewModel): NavType<String?> {
    // The origin default comes from the view model in the same way as the provider id.
    defaultValue = viewModel.isFrom
    return NavType.StringType
}

/**
 * "-1" is a list position no real entry has, so it marks that no index was passed.
 */
private fun NavArgumentBuilder.indexArgument(): NavType<String?> {
    defaultValue = "-1"
    // All three arguments use the string type, so they arrive as text.
    return NavType.StringType
}
