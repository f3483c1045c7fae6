package com.beltenex.care.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltenex.care.R
import com.beltenex.care.ui.theme.appFontFamily
import com.beltenex.care.ui.theme.blue200
import com.beltenex.care.ui.theme.color4A4A4A
import com.beltenex.care.ui.view.commons.SimpleRatingBar

private val rating_bar_icon_size = 32.dp

@Composable
fun RatingSection(label: String, onRatingChanged: (Int) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                color = color4A4A4A
            ),
            modifier = Modifier.padding(top = 12.dp)
        )
        SimpleRatingBar(
            modifier = Modifier,
            rating = 5,
            spaceBetween = 8.dp,
            ratingIcon = R.drawable.drug_review_star,
            ratingIconSize = rating_bar_icon_size
        ) {
            // The value from the rating bar is passed on unchanged.
            onRatingChanged.invoke(it)
        }
    }
}

@Composable
fun AnnotatedClickableText(onLickClicked: (url: String) -> Unit) {
    val termsLink = stringResource(R.string.terms_and_conditions_url)
    val privacyStatement = stringResource(R.string.privacy_policy_url)
    val reviewGuidelines = stringResource(R.string.review_policy_url)
    val linkStyle = SpanStyle(
        color = blue200,
        fontWeight = FontWeight.Medium
    )
    // The result reads as terms text, link, " , ", link, and_text, link. Each link gets linkStyle
    // and its own URL annotation.
    val annotatedString = buildAnnotatedString {
        append(stringResource(R.string.terms_policy))
        withStyle(style = linkStyle) {
            appendLink(stringResource(R.string.care_terms_and_conditions), termsLink)
        }
        append(" , ")
        withStyle(style = linkStyle) {
            appendLink(stringResource(R.string.privacy_policy), privacyStatement)
        }
        append(stringResource(R.string.and_text))
        withStyle(style = linkStyle) {
            appendLink(stringResource(R.string.review_guidelines), reviewGuidelines)
        }
    }
    ClickableText(
        text = annotatedString, style = TextStyle(
            fontSize = 14.sp, fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily, lineHeight = 20.sp,
        ), onClick = { offset ->
            annotatedString.onLinkClick(offset) {
                onLickClicked.invoke(it)
            }
        }
    )
}

// Tags the link text with its URL so a click on it can look the URL up again.
fun AnnotatedString.Builder.appendLink(linkText: String, linkUrl: String) {
    // The URL is stored as both tag and item. onLinkClick reads only the item, so the tag is not
    // needed for the lookup.
    pushStringAnnotation(tag = linkUrl, annotation = linkUrl)
    append(linkText)
    // Closing the annotation here keeps the separators and later text from carrying this URL.
    pop()
}

fun AnnotatedString.onLinkClick(offset: Int, onClick: (String) -> Unit) {
    // Only annotations that cover the tapped character are returned, and the first one is used. A
    // tap on unlinked text finds none, so onClick is not called.
    getStringAnnotations(start = offset, end = offset).firstOrNull()?.let { stringAnnotation ->
        onClick(stringAnnotation.item)
    }
}
