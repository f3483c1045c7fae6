package com.welrafen.care.ui.view.commons

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrafen.care.R
import com.welrafen.care.profile.data.HospitalAffiliation
import com.welrafen.care.profile.data.BeltenexAward
import com.welrafen.care.ui.theme.appFontFamily
import com.welrafen.care.ui.theme.color4A4A4A
import com.welrafen.care.ui.theme.color9E9E9E

@Composable
fun AwardsCard(awardDetail: BeltenexAward, onLinkClicked: (url: String) -> Unit) {
    val cardShape = RoundedCornerShape(5.dp)
    Card(
        modifier = Modifier
            .padding(vertical = 8.dp),
        shape = cardShape,
        backgroundColor = Color.White
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            HeaderWithIcon(stringResource(R.string.title_awards), R.drawable.ic_awards_header)
            // The link callback is passed through unchanged; this card does no URL handling
            // itself.
            AwardsItem(awardDetail, onLinkClicked)
        }
    }
}


@Composable
fun hospitalItem(hospital: HospitalAffiliation) {
    // A hospital without a name is skipped entirely, even if it has an award count.
    if (hospital.name != null) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            hospital.name?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 12.dp),
                    style = TextStyle(
                        color = color4A4A4A, fontSize = 16.sp,
                        fontWeight = FontWeight.Medium, fontFamily = appFontFamily
                    )
                )
            }

            hospital.awardcount?.let {
                // A null, zero or negative count shows no award line.
                if (it > 0)
                    TextWithStartIcon(
                        stringResource(id = R.string.awards_recieved, it),
                        iconRes = R.drawable.ic_award
                    )
            }
        }
    }
}

@Composable
fun HospitalAffiliation(hospitals: ArrayList<HospitalAffiliation>) {
    // An empty list draws nothing, not even the header card.
    if (hospitals.isNotEmpty()) {
        Card(
            modifier = Modifier
                .padding(vertical = 8.dp),
            shape = RoundedCornerShape(5.dp),
            backgroundColor = Color.White
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HeaderWithIcon(
                    stringResource(R.string.hospital_affiliations),
                    R.drawable.ic_hospital_group
                )
                hospitals.forEach {
                    hospitalItem(it)
                }
            }
        }
    }
}

@SuppressLint("PrivateResource")
@Composable
fun TextWithStartIcon(
    text: String,
    @DrawableRes iconRes: Int,
    textColor: Color? = null
) {
    // Top padding spaces each icon row from the item above it.
    Row(
        modifier = Modifier.padding(top = mediumSpacing)
    ) {
        Image(
            modifier = Modifier
                .height(20.dp)
                .width(20.dp)
                .align(Alignment.CenterVertically),
            painter = painterResource(
                id = iconRes
            ),
            contentDescription = null
        )


        Text(
            text = text,
            modifier = Modifier
                .weight(0.8f)
                .align(Alignment.CenterVertically)
                .padding(start = mediumSpacing),
            style = TextStyle(
                color = textColor ?: color9E9E9E, fontSize = 16.sp,
                fontWeight = FontWeight.Medium, fontFamily = appFontFamily
            )
        )
    }
}


@Composable
fun HeaderWithIcon(text: String, @DrawableRes iconRes: Int) {
    Row(modifier = Modifier.fillMaxWidth()) {

        Image(
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.CenterVertically),
            painter = painterResource(
                id = iconRes
            ),
            contentDescription = null
        )

        Text(
            text = text,
            modifier = Modifier
                .padding(mediumSpacing)
                .align(Alignment.CenterVertically),
            style = TextStyle(
                color = color9E9E9E, fontSize = 18.sp,
                fontWeight = FontWeight.Bold, fontFamily = appFontFamily
            )
        )
    }
}
