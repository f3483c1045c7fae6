package com.beltenex.care.ui.view.commons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltenex.care.R
import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.ui.theme.appFontFamily
import com.beltenex.care.ui.theme.blue200
import com.beltenex.care.ui.theme.cardIconColor
import com.beltenex.care.ui.theme.color262626
import com.beltenex.care.ui.theme.color373737
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.ProviderCardActions

/**
 * The caller owns hasOverflow, so its value outlives recomposition and is shared with anything
 * else that reads it.
 */
@Composable
fun CardCommonDetails(hasOverflow: MutableState<Boolean>, response: ProviderDetails, isProfile: Boolean = false,
                      cardActions:(actionEvents: ActionEvents) -> Unit){
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(end = 8.dp)) {
        Text(text = response.nameWithAbbr,
            modifier = Modifier.padding(top = if (hasOverflow.value) 0.dp else 8.dp),
            style = TextStyle( color = if(response.isFeatured && isProfile) Color.White else color373737,
                fontSize = 18.sp, fontWeight = FontWeight.Medium, fontFamily = appFontFamily),
            // Once the name overflows a single line, allow it a second line
            onTextLayout = {
                if(!hasOverflow.value) {
                    // The flag only ever goes from false to true here. Once set, the name gets two
                    // lines and may no longer overflow, and resetting it would flip back to one
                    // line and loop between layouts.
                    hasOverflow.value = it.hasVisualOverflow
                }
            }, overflow = TextOverflow.Ellipsis,
            maxLines = if(hasOverflow.value) 2 else 1)
        // When the name takes two lines, this gap and the name's top padding drop to 0 to offset
        // the extra line.
        Spacer(modifier = Modifier.padding(top = if (hasOverflow.value) 0.dp else 12.dp))
        if (response.specialty.isNotEmpty()) {
            Text(
                response.specialty,
                modifier = Modifier.padding(top = 8.dp),
                style = TextStyle(
                    color = color262626, fontSize = 16.sp,
                    fontWeight = FontWeight.Normal, fontFamily = appFontFamily, lineHeight = 20.sp
                )
            )
        }
        ReviewStarsRating(response.reviewCount, response.averageRating)
        if(isProfile){LinkText(stringResource(id = R.string.write_review), R.drawable.ic_icon_write_review, blue200){
            OmnitureManager.sendOmnitureAction("pd-prohd", "wr", response.spProgram, response.pkgType)
            cardActions(ProviderCardActions.LoadWriteReview(response))
        }
        }
        // A count of 0 or less hides the row.
        if (response.awardsCount > 0) TextWithStartIcon(
            stringResource(
                if (response.awardsCount == 1) R.string.award else R.string.awards,
                response.awardsCount
            ),
            R.drawable.ic_award
        )
        // A null value hides the row. Only "1" after trimming uses the singular string; "01" or
        // "1.0" get the plural.
        if(!isProfile) response.yearsofexperience?.let{ yoe ->
            TextWithStartIcon(stringResource(if(yoe.trim() == "1") R.string.year_of_experience else R.string.years_of_experience, yoe),
                R.drawable.ic_years_experience)
        }
        if (response.isFeatured && response.customerFeedBack.isNotEmpty()) {
            TextWithStartIcon(response.customerFeedBack, R.drawable.ic_thumbs_up)
        }
        if (response.acceptsNewPatients) TextWithStartIcon(
            stringResource(id = R.string.accepting_new_patients),
            R.drawable.ic_tick
        )
        if (!isProfile && response.isVirtualVisitAvailable) TextWithStartIcon(
            stringResource(
                id = R.string.virtual_visit_available
            ),
            R.drawable.ic_virtual, cardIconColor
        )
        AddressSectionWithIcon(response.getNearestAddress(isProfile))
        // A null or empty URL shows no website link.
        response.providerUrlS?.let {
            if (it.isNotEmpty()) LinkText(stringResource(id = R.string.visit_website), R.drawable.ic_website, blue200) {
                // The first match sets the page key: profile, then enhanced, then sponsored, else
                // search list. A result that is both enhanced and sponsored reports "pd-feat-en".
                OmnitureManager.sendOmnitureAction(
                    if(isProfile) "pd-prohd" else if(response.isEnhanced) "pd-feat-en" else if(response.isSponsored)
                        "pd-feat-s" else "pd-srch-list", "vs", response.spProgram, response.pkgType)
                cardActions(ProviderCardActions.LoadWebView(it))
            }
        }
    }
}
