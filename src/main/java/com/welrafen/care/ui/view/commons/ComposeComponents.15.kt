package com.welrafen.care.ui.view.commons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrafen.care.R
import com.welrafen.care.profile.data.Education
import com.welrafen.care.ui.theme.appFontFamily
import com.welrafen.care.ui.theme.blue200
import com.welrafen.care.ui.theme.color4A4A4A

/**
 * Card listing education entries under one header. An empty list renders nothing.
 */
@Composable
fun EducationCard(education: ArrayList<Education>) {
    if (education.isNotEmpty()) {
        val shape: CornerBasedShape = RoundedCornerShape(5.dp)

        Card(
            modifier = Modifier.padding(vertical = 8.dp),
            shape = shape,
            backgroundColor = Color.White,
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HeaderWithIcon(
                    title = stringResource(R.string.education_training),
                    icon = R.drawable.ic_education_training
                )
                var index = 0
                // Each entry is flagged when its educationType matches the entry just before it,
                // so the first entry is never flagged. Types A, A, B give false, true, false.
                education.forEach { educations ->
                    val isSameType =
                        index > 0 && education[index - 1].educationType == educations.educationType
                    EducationItem(educations, isSameType)
                    index++
                }
            }
        }
    }
}

/**
 * Card of text rows with an optional description and a view more/less toggle. An empty itemList
 * renders nothing. onClicked is called on each toggle.
 */
@Composable
fun StringListingCardWithHeader(
    header: String,
    desc: String = "",
    icon: Int,
    itemList: ArrayList<String>,
    minLimit: Int = 5,
    onClicked: (Boolean) -> Unit
) {
    if (itemList.isNotEmpty()) {
        val shape: CornerBasedShape = RoundedCornerShape(5.dp)

        Card(
            modifier = Modifier.padding(vertical = 8.dp),
            shape = shape,
            backgroundColor = Color.White,
        ) {
            // Set once when this card first composes. With 7 items and minLimit 5 the toggle
            // shows; with 5 items it does not.
            var showViewMore by remember { mutableStateOf(itemList.size > minLimit) }
            var isExpanded by remember { mutableStateOf(false) }
            val maxIndexList = remember { mutableStateOf(ArrayList<String>()) }

            // Rebuilt on every recomposition from isExpanded. With 7 items and minLimit 5, this
            // holds 5 items collapsed and 7 expanded.
            val list1 = ArrayList<String>()

            // Only the first minLimit items are shown until the card is expanded
            if (isExpanded) list1.addAll(itemList)
            else itemList.forEachIndexed { index, s ->
                if (index < minLimit) list1.add(s)
            }

            maxIndexList.value = list1

            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HeaderWithIcon(title = header, icon = icon)

                // An empty desc hides the description row and its padding.
                if (desc.isNotEmpty()) {
                    Text(
                        text = desc,
                        modifier = Modifier.padding(vertical = 12.dp),
                        style = TextStyle(
                            color = color4A4A4A,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily
                        )
                    )
                }

                // Each row is trimmed only for display; itemList keeps its original strings.
                maxIndexList.value.forEach { r ->
                    Text(
                        text = r.trim(),
                        modifier = Modifier.padding(top = 8.dp),
                        style = TextStyle(
                            color = color4A4A4A,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily
                        )
                    )
                }

                if (showViewMore) {
                    ViewMoreToggle(
                        modifier = Modifier.padding(top = 12.dp),
                        text = stringResource(
                            id = if (!isExpanded) R.string.view_more else R.string.view_less
                        ),
                        icon = if (!isExpanded) R.drawable.ic_arrow_down_care else R.drawable.ic_arrow_up_care,
                        color = blue200,
                        onClick = remember(onClicked) {
                            {
                                // Flip first so onClicked gets the new state: true when expanding,
                                // false when collapsing.
                                isExpanded = !isExpanded
                                onClicked(isExpanded)
                            }
                        }
                    )
                }
            }
        }
    }
}
