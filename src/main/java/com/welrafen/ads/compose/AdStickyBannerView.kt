/*
 * Shows a banner ad in Compose by loading it once, then embedding its Android view. Remembered
 * state holds an AdContainer and an AdViewModel. A launched effect asks the view model for an ad
 * when the status is none or needsLoading, and any exception sets the status to failed. Each
 * recomposition branches on the status and embeds a view only when it is loaded.
 */
package com.welrafen.ads.compose

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import com.welrafen.ads.IAdParams
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.model.AdStatus

@Composable
fun AdStickyBannerView(adParams: IAdParams, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val adContainer: MutableState<AdContainer> = remember {
        mutableStateOf(AdContainer())
    }
    val adViewModel: MutableState<AdViewModel> = remember {
        mutableStateOf(AdViewModel())
    }
    // Constant key: the ad is requested only once while this composable stays in the composition
    LaunchedEffect("LoadTheAdOnce") {
        when (adContainer.value.status) {
            AdStatus.none, AdStatus.needsLoading -> {
                try {
                    val container = adViewModel.value.loadAd(context, adParams)
                    // Assigning a new container to the state, rather than mutating it, is what
                    // triggers recomposition into the loaded branch.
                    adContainer.value = container
                } catch (e: Exception) {
                    adContainer.value.status = AdStatus.failed
                    Log.e(this::class.java.simpleName, e.message.toString())
                }

            }
            else -> {}
        }
    }
    when (adContainer.value.status) {
        // No placeholder is drawn while loading or after failure; nothing is emitted.
        AdStatus.none, AdStatus.loading, AdStatus.needsLoading, AdStatus.failed -> {}
        AdStatus.loaded -> {
            // Remembered so that recomposition reuses one view instead of building another from
            // the ad; a null ad or view shows nothing.
            val bannerView = remember { adContainer.value.ad?.adView(context) }
            bannerView?.let {
                AndroidView(
                    factory = {
                        bannerView
                    },
                    modifier = modifier
                )
            }
        }
        else -> {}
    }
}
