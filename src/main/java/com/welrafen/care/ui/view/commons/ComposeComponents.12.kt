package com.welrafen.care.ui.view.commons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrafen.care.R
import com.welrafen.care.profile.data.Education
import com.welrafen.care.ui.theme.appFontFamily
import com.welrafen.care.ui.theme.color4A4A4A
import com.welrafen.care.ui.theme.lightGrayTextColor

// Lays out an education entry's type, institute and graduation year as a column of text lines.
@Composable
fun EducationItem(
    education: Education,
    isRepeated: Boolean=false
){
    // Nothing is drawn when both type and institute are null, even if a graduation year is set.
    if (education.educationType != null || education.instituteName != null){
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // When isRepeated is true the type heading is left out, so only the institute and year
            // lines show.
            if (education.educationType != null && !isRepeated) {
                // Kotlin's uppercase() uses the invariant locale, so the heading does not change
                // with the device language.
                val educationType = education.educationType?.uppercase()
                Text(
                    educationType ?: "",
                    modifier = Modifier.padding(top = 12.dp),
                    style = TextStyle(
                        color = color4A4A4A,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily,
                    )
                )
            }

            if (education.instituteName != null){
                Text(
                    education.instituteName ?: "",
                    modifier = Modifier.padding(top = 5.dp),
                    style = TextStyle(
                        color = color4A4A4A,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily
                    )
                )
            }

            // An empty year string is skipped as well as null, so no "graduated" line appears with
            // a blank year.
            if (education.graduationYear != null && education.graduationYear!!.isNotEmpty()){
                Text(
                    stringResource(R.string.graduated, education.graduationYear!!),
                    style = TextStyle(
                        color = lightGrayTextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily
                    )
                )
            }

        }
    }
}
