/*
 * Suspend function object that applies review effects. LoadWebView opens the URL through
 * loadWebView with the held context. GoBack is passed to the navigation callback, and
 * ShowLocationBottomSheet flips the shared sheet flag. Other effects do nothing.
 */
package com.beltenex.care.review

import android.content.Context

import androidx.compose.runtime.MutableState

import com.beltenex.care.util.loadWebView

internal class WriteReviewEffectHandler(private val context: Context,
                                        private val onNavigationRequested:(WriteReviewContract.Effect.Navigation)->Unit,
                                        private val showSheetState: MutableState<Boolean>) : suspend (WriteReviewContract.Effect) -> Unit {

    override suspend fun invoke(effect: WriteReviewContract.Effect) {
        when (effect) {
            is WriteReviewContract.Effect.LoadWebView -> loadWebView(context, effect.url)
            WriteReviewContract.Effect.Navigation.GoBack -> onNavigationRequested(WriteReviewContract.Effect.Navigation.GoBack)
            // The flag is toggled, not set, so two of these effects in a row leave the sheet
            // closed again.
            WriteReviewContract.Effect.ShowLocationBottomSheet -> showSheetState.value = !showSheetState.value
            else -> {}
        }
    }
}
