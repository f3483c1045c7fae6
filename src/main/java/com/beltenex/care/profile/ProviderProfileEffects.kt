/*
 * Carries out one profile screen effect on the Android side. Web views and share dialogs open with
 * the given context, and save results appear as a short toast. The location bottom sheet flag is
 * flipped, and navigation effects go to the navigation callback.
 */
package com.beltenex.care.profile

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.beltenex.care.util.loadWebView

internal fun handleProfileEffect(
    effect: ProvidersProfileContract.Effect,
    context: Context,
    onNavigationRequested: (ProvidersProfileContract.Effect.Navigation) -> Unit,
    showSheet: MutableState<Boolean>,
) {
    when (effect) {
        is ProvidersProfileContract.Effect.LoadWebView -> loadWebView(context, effect.url)
        // GoBack is matched by equality rather than by type.
        ProvidersProfileContract.Effect.Navigation.GoBack -> onNavigationRequested(
            ProvidersProfileContract.Effect.Navigation.GoBack,
        )
        is ProvidersProfileContract.Effect.Navigation.LoadDialer -> onNavigationRequested(effect)
        is ProvidersProfileContract.Effect.Navigation.LoadProfilePage -> onNavigationRequested(effect)
        is ProvidersProfileContract.Effect.SaveProvider -> Toast.makeText(
            context,
            effect.msg,
            Toast.LENGTH_SHORT,
        ).show()
        is ProvidersProfileContract.Effect.ShareProvider -> loadShareDialog(effect.shareText, context)
        is ProvidersProfileContract.Effect.ShowLocationBottomSheet ->
            showSheet.value = !showSheet.value
        is ProvidersProfileContract.Effect.Navigation.LoadWriteReviewPage ->
            onNavigationRequested(ProvidersProfileContract.Effect.Navigation.LoadWriteReviewPage(effect.provider))
        is ProvidersProfileContract.Effect.Navigation.LoadSeeAllReviews -> onNavigationRequested(effect)
    }
}
