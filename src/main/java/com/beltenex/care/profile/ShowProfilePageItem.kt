/*
 * Emits a provider's whole profile page as a run of cards inside one lazy-list item, in a fixed
 * order: overview, featured providers, then an optional patient-perspective card and award card,
 * reviews, locations, four expandable text listings, education and hospital affiliations. Card
 * clicks go out through the single cardActions callback, wrapped in the matching action event. The
 * listings instead report each expand or collapse to OmnitureManager, tagged with the provider's
 * program and package type. All data comes from the constructor values.
 */
package com.beltenex.care.profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beltenex.care.R
import com.beltenex.care.data.models.ClosestLocation
import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.ui.view.commons.AwardsCard
import com.beltenex.care.ui.view.commons.EducationCard
import com.beltenex.care.ui.view.commons.HospitalAffiliation
import com.beltenex.care.ui.view.commons.StringListingCardWithHeader
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.ProfileFeaturedCardActions
import com.beltenex.care.util.ProviderCardActions
import java.util.ArrayList

class ShowProfilePageItem(
    private val provider: ProviderDetails,
    private val cardActions: (ActionEvents) -> Unit,
    private val providersApiState: Providers,
    private val selectedLocation: ClosestLocation,
    private val locationUIState: Boolean
) {

    @Composable
    fun LazyItemScope.invoke() {
        OverViewCard(
            provider,
            cardActions
        )
        FeaturedProvidersCard(
            providersApiState,
        ) {
            // The clicked value is wrapped in OnCardClicked so the callback can tell featured-card
            // taps apart from other card events.
            cardActions(ProfileFeaturedCardActions.OnCardClicked(it))
        }
        // Featured providers get no patient perspective card.
        if (!provider.isFeatured) {
            PatientPerspectiveCard()
        }
        // The award card needs a non-empty description and a non-null preferred-provider badge
        // icon; a null anywhere along the chain skips the card.
        if ((!provider.awardsDetail?.webmdaward?.description.isNullOrEmpty() && provider.awardsDetail?.webmdaward != null) && provider.awardsDetail?.webmdaward?.awardsData?.preferredprovider?.badgeIcon != null) {
            val webmdaward = provider.awardsDetail?.webmdaward
            // The local copy and its null check give AwardsCard a non-null value, which the
            // chained check above does not.
            if (webmdaward != null)
                AwardsCard(webmdaward) {
                    cardActions(ProviderCardActions.LoadWebView(it))
                }
        }

        ReviewsRatingsCard(
            provider,
            selectedLocation,
            cardActions,
            locationUIState
        )

        LocationsCard(
            provider,
            cardActions
        )

        StringListingCardWithHeader(
            stringResource(id = R.string.insurances),
            stringResource(id = R.string.insurances_desc),
            R.drawable.ic_insurances,
            provider.insurances,
            10
        ) {
            // A true toggle is reported as a "more" link and a false one as a "less" link.
            OmnitureManager.sendOmnitureAction(
                OmnitureManager.MMODULE_PROFILE_INS,
                if (it) OmnitureManager.MLINK_MORE else OmnitureManager.MLINK_LESS,
                provider.spProgram, provider.pkgType
            )
        }
        StringListingCardWithHeader(
            stringResource(id = R.string.conditions_treated),
            null,
            R.drawable.ic_conditions,
            provider.conditions
        ) {
            OmnitureManager.sendOmnitureAction(
                OmnitureManager.MMODULE_PROFILE_CND,
                if (it) OmnitureManager.MLINK_MORE else OmnitureManager.MLINK_LESS,
                provider.spProgram, provider.pkgType
            )
        }
        StringListingCardWithHeader(
            stringResource(id = R.string.procedures_performed),
            null,
            R.drawable.ic_procedures,
            provider.procedures
        ) {
            OmnitureManager.sendOmnitureAction(
                OmnitureManager.MMODULE_PROFILE_PROC,
                if (it) OmnitureManager.MLINK_MORE else OmnitureManager.MLINK_LESS,
                provider.spProgram, provider.pkgType
            )
        }
        // A comma-separated string becomes list entries, so "A,B" gives two entries. Spaces after
        // commas are kept, and an empty string gives one empty entry.
        StringListingCardWithHeader(
            stringResource(id = R.string.specialties),
            null,
            R.drawable.ic_doctor,
            ArrayList(provider.specialty.split(","))
        ) {
            OmnitureManager.sendOmnitureAction(
                OmnitureManager.MMODULE_PROFILE_SPEC,
                if (it) OmnitureManager.MLINK_MORE else OmnitureManager.MLINK_LESS,
                provider.spProgram, provider.pkgType
            )
        }
        EducationCard(
            provider.education
        )
        HospitalAffiliation(provider.hospitalAffiliations)
        Spacer(modifier = Modifier.padding(bottom = 12.dp))
    }
}
