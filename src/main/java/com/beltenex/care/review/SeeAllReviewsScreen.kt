/*
 * Shows a scrollable list of reviews that the previous screen on the navigation back stack stored
 * in its saved state under "reviews", below a ratings header and a top bar whose back action
 * navigates up. The list must be placed in that saved state before navigating here; if it is
 * absent, only the header is drawn.
 */
package com.beltenex.care.review

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.beltenex.care.R
import com.beltenex.care.profile.data.ReviewsMvs
import com.beltenex.care.ui.view.commons.HeaderWithIcon
import com.beltenex.care.ui.view.commons.HorizontalDivider
import com.beltenex.care.ui.view.commons.MainTopBar
import com.beltenex.care.ui.view.commons.ReviewInDetail

@Composable
fun AllReviewsScreen(navController: NavHostController) {
    // The reviews are handed over by the previous screen through its saved state
    val backStackEntry = navController.previousBackStackEntry
    // This is null when there is no previous entry or nothing is stored under the key, and then
    // the review loop below is skipped.
    val reviews: ArrayList<ReviewsMvs>? = backStackEntry?.savedStateHandle?.get<ArrayList<ReviewsMvs>>("reviews")

    Scaffold(
        topBar = {
            MainTopBar(
                hasBack = true,
                goBack = {
                    navController.navigateUp()
                }
            )
        },
        content = { innerPadding ->

            val modifier = Modifier.padding(innerPadding)

            Column(
                modifier = modifier.fillMaxWidth().navigationBarsPadding().focusable(true).background(Color.White)
                    .padding(16.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HeaderWithIcon(
                    headerName = stringResource(id = R.string.ratings_reviews),
                    R.drawable.ic_ratings_reviews
                )
                // A divider goes above every review except the first and the last: with four
                // reviews, dividers appear above index 1 and index 2 only, and one or two reviews
                // get none.
                reviews?.forEachIndexed { index, reviewsMvs ->
                    if (index > 0 && index < reviews.size - 1) HorizontalDivider(
                        modifier = Modifier.padding(top = 16.dp)
                    )
                    // Missing fields fall back to defaults, so a null rating shows as 0.0 and a
                    // null text or date as an empty string.
                    ReviewInDetail(
                        rating = reviewsMvs.rating?.toDouble() ?: 0.0,
                        text = reviewsMvs.text ?: "",
                        date = reviewsMvs.date ?: "",
                    )
                    // Only the last review is followed by this spacer, which leaves room at the
                    // bottom of the scrolled content.
                    if (index == reviews.size - 1) Spacer(modifier = Modifier.padding(top = 24.dp))
                }
            }
        }
    )
}
