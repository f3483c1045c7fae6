package com.welrafen.care.review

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
import com.welrafen.care.R
import com.welrafen.care.ui.theme.AppFontFamily
import com.welrafen.care.ui.theme.Blue200
import com.welrafen.care.ui.theme.Color4A4A4A
import com.welrafen.care.ui.view.commons.SimpleRatingBar

private val rating_bar_icon_size = 32.dp

@Composable
fun RatingSection(label: String, onRatingChanged: (Int) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(top = 12.dp),
            style = TextStyle(
                color = Color4A4A4A,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily
            )
        )
        SimpleRatingBar(
            Modifier,
            5,
            8.dp,
            icon = R.drawable.drug_review_star,
            starSize = rating_bar_icon_size,
            onRatingChange = { onRatingChanged(it) }
        )
    }
}

@Composable
fun AnnotatedClickableText(onLickClicked: (url: String) -> Unit) {
    val termsOfUseUrl = stringResource(id = R.string.terms_and_conditions_url)
    val privacyPolicyUrl = stringResource(id = R.string.privacy_policy_url)
    val reviewGuideLinesUrl = stringResource(id = R.string.review_policy_url)

    // buildAnnotatedString is inline, which lets stringResource run here in composable scope. The
    // string is rebuilt on every recomposition.
    val annotatedString = buildAnnotatedString {
        append(stringResource(id = R.string.terms_policy))
        val termsOfUseText = stringResource(id = R.string.care_terms_and_conditions)
        withStyle(
            style = SpanStyle(
                color = Blue200,
                fontWeight = FontWeight.Medium
            )
        ) {
            appendLink(termsOfUseText, termsOfUseUrl)
        }
        append(" , ")
        val privacyPolicyText = stringResource(id = R.string.privacy_policy)
        withStyle(
            style = SpanStyle(
                color = Blue200,
                fontWeight = FontWeight.Medium
            )
        ) {
            appendLink(privacyPolicyText, privacyPolicyUrl)
        }
        append(stringResource(id = R.string.and_text))

        val reviewGuideLines = stringResource(id = R.string.review_guidelines)
        withStyle(
            style = SpanStyle(
                color = Blue200,
                fontWeight = FontWeight.Medium
            )
        ) {
            appendLink(reviewGuideLines, reviewGuideLinesUrl)
        }
    }

    // The click handler reads annotations from this same annotatedString, so the offsets
    // ClickableText reports line up with the link ranges.
    ClickableText(
        text = annotatedString,
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamily,
            lineHeight = 20.sp,
        ),
        onClick = { offset ->
            annotatedString.onLinkClick(offset) { url ->
                onLickClicked(url)
            }
        }
    )
}

// The URL is used both as the annotation tag and as its value.
fun AnnotatedString.Builder.appendLink(linkText: String, linkUrl: String) {
    pushStringAnnotation(tag = linkUrl, annotation = linkUrl)
    append(linkText)
    // pop() closes only this annotation, the last thing pushed, so the link covers just linkText
    // while the surrounding withStyle span stays open until its block ends.
    pop()
}

// Passes the URL of the first link annotation at the clicked offset, if any.
fun AnnotatedString.onLinkClick(
    offset: Int,
    onClick: (String) -> Unit
) {
    // Every link uses its URL as the tag, so annotations are read without a tag filter. A
    // zero-width range at the offset finds the link under the click. A click on unlinked text
    // finds nothing, and onClick is not called.
    getStringAnnotations(
        start = offset,
        end = offset
    ).firstOrNull()?.let {
        onClick(it.item)
    }
}
