/*
 * Draws the sticky call button at the bottom of the profile. It is a full-width, 80 dp white box,
 * kept above the navigation bar, with a centred blue button that shows the provider's contact
 * number and a call icon. Tapping it runs ContactClickAction.
 */
package com.beltenex.care.profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.beltenex.care.R
import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.ui.view.commons.BlueButton

/** Bottom call button, shown only when [isVisible] is true. */
@Composable
internal fun AnimatedVisibilityScope.ProviderContactButtonContent(
    isVisible: Boolean,
    provider: ProviderDetails,
    onEventSent: (ProvidersProfileContract.Event) -> Unit,
) {
    // When isVisible is false the composable emits nothing, so no space is reserved.
    if (isVisible) {
        val modifier = Modifier
            .fillMaxWidth(1f)
            .navigationBarsPadding()
            .height(80.dp)
            .background(Color.White)
        val boxAlignment = Alignment.Center
        val currentProvider = provider
        val contactAction = onEventSent
        // The third argument is Box's propagateMinConstraints. It is left false, so the button
        // keeps its own padded width instead of taking the box's minimum size.
        Box(modifier, boxAlignment, false) {
            BlueButton(
                Modifier.fillMaxWidth().padding(horizontal = 36.dp, vertical = 16.dp),
                text = currentProvider.contactNo,
                drawableId = R.drawable.ic_call,
                onClick = ContactClickAction(currentProvider, contactAction),
            )
        }
    }
}
