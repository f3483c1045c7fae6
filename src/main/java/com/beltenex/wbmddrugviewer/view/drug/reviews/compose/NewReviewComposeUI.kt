/*
 * Builds the Compose widgets of a form for writing a drug review, from the header and star ratings
 * through text inputs and option pickers to submit, error, progress and success dialogs. The
 * composables own little state. Text inputs, dropdown selections, errors and dialog visibility
 * arrive as State or MutableState held by the caller. Star ratings and the radio choice are
 * remembered locally and reported out through callbacks. A dropdown only signals a tap; the caller
 * shows ReviewOptionsSheet and writes the chosen option back into the same State that DropDownText
 * reads.
 */
package com.beltenex.wbmddrugviewer.view.drug.reviews.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.beltenex.wbmddrugviewer.R
import com.beltenex.wbmddrugviewer.util.appFontFamily
import com.beltenex.wbmddrugviewer.view.drug.viewmodel.ErrorState
import com.welrafen.wbmddrugscommons.model.drugreviews.ReviewOptionData

/**
 * Upper bound on comment length. CommentSection enforces it by rejecting any edit whose text would
 * exceed it, so an overshooting paste is dropped whole rather than cut: with 995 characters
 * present, pasting 10 more gives 1005, and the field stays at 995.
 */
private const val MAX_CHARACTER_LENGTH = 1000

/**
 * Upper bound for the display name. DisplayNameSection applies it the same way: an edit longer
 * than this is ignored, not truncated.
 */
private const val NAME_CHARACTER_LENGTH = 100

/**
 * Shows the caller's title followed by two fixed lines of guidance, stacked and centered; the
 * modifier is applied to the column only.
 */
@Composable
fun TopHeaderSection(
    value: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = value,
            modifier = Modifier.padding(bottom = 12.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = com.beltenex.wbmddrugviewer.R.string.share_opinion_and_rate),
            modifier = Modifier.padding(bottom = 12.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center
        )
        val text = stringResource(id = com.beltenex.wbmddrugviewer.R.string.indicate_a_required_field)
        Text(
            text = buildAnnotatedString {
                // The first character of the required-field notice gets the asterisk color and the
                // rest keeps the normal color. The resource string must therefore be non-empty,
                // since substring(0, 1) throws on an empty string.
                withStyle(
                    style = SpanStyle(
                        colorResource(id = com.beltenex.wbmddrugviewer.R.color.color_mandate_asterisk)
                    )
                ) {
                    append(text.substring(0, 1))
                }
                append(text.substring(1))
            },
            modifier = Modifier.padding(bottom = 12.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws numStars tappable icons and keeps the chosen count in remembered state. The rating
 * argument only seeds that state on first composition, so passing a different rating later does
 * not move the bar. Tapping star i stores i and reports it, and every star with index up to i
 * takes the first tint: with five stars, tapping the third colors stars 1 to 3 and leaves 4 and 5
 * in the second tint. Tapping the same star again reports the same value, and there is no way back
 * to zero.
 */
@Composable
fun SimpleRatingBar(
    modifier: Modifier,
    numStars: Int,
    stepSize: Dp,
    rating: Int = 0,
    @DrawableRes icon: Int,
    iconSize: Dp,
    onRatingChanged: (Int) -> Unit,
) {
    val ratingState = remember { mutableStateOf(rating) }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Indices start at 1, so the stored rating is a 1-based count and is never 0 after a tap.
        for (i in 1..numStars) {
            // The end padding is applied after the fixed width and height, so stepSize comes out
            // of the icon's own box: a 32dp icon with 10dp padding leaves 22dp of width for the
            // drawing.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = stringResource(id = com.beltenex.wbmddrugviewer.R.string.reviews),
                modifier = Modifier
                    .width(iconSize)
                    .height(iconSize)
                    .padding(end = stepSize)
                    .clickable {
                        ratingState.value = i
                        onRatingChanged(ratingState.value)
                    },
                tint = if (i <= ratingState.value)
                    colorResource(id = com.beltenex.wbmddrugviewer.R.color.color_fbca4a)
                else
                    colorResource(id = com.beltenex.wbmddrugviewer.R.color.color_c4c4c4)
            )
        }
    }
}

/**
 * When isMandatory is true, everything but the header's last character is plain, and that last
 * character is drawn in the asterisk color, so a header ending in "*" shows a colored star. When
 * false, the header is appended unchanged. With isMandatory set, an empty header makes substring
 * fail because length - 1 is -1.
 */
@Composable
fun SubHeading1(
    header: String,
    isMandatory: Boolean,
    modifier: Modifier = Modifier
) {

    val text = buildAnnotatedString {
        if(isMandatory){
            append(header.substring(0 , header.length - 1))
            withStyle(
                style = SpanStyle(
                    colorResource(
                        id = com.beltenex.wbmddrugviewer.R.color.color_mandate_asterisk)
                )
            ) {
                append(header.substring(header.length - 1))
            }
        }else{
            append(header)
        }

    }
    Text(
        text = text,
        modifier = modifier,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = appFontFamily
    )
}

/**
 * Renders one rating section per criterion and numbers them 1, 2, 3 in map order, so
 * onRatingChanged receives (criterion number, stars). linkedMapOf keeps insertion order, which
 * fixes that numbering. If two titles resolved to the same text, the map would hold one entry for
 * both, and fewer sections would render.
 */
@Composable
fun RatingStarSection(onRatingChanged: (Int,Int) -> Unit) {
    val criteria = linkedMapOf(
        stringResource(id = com.beltenex.wbmddrugviewer.R.string.effectiveness_title)
                to stringResource(id = com.beltenex.wbmddrugviewer.R.string.medication_worked_for_me),
        stringResource(id = com.beltenex.wbmddrugviewer.R.string.ease_of_use_title)
                to stringResource(id = com.beltenex.wbmddrugviewer.R.string.ease_of_use_desc),
        stringResource(id = com.beltenex.wbmddrugviewer.R.string.satisfaction_title)
                to stringResource(id = com.beltenex.wbmddrugviewer.R.string.satisfaction_desc)
    )
    // ratingType is a plain local, not state. It restarts at 1 on every composition, so the
    // numbering depends only on entry order.
    var ratingType = 1
    criteria.entries.forEach {
        RatingCriteriaSection(
            it.key,
            it.value,
            ratingType,
            onRatingChanged
        )
        ratingType++
    }
}

private val rating_bar_icon_size = 32.dp

/**
 * One criterion block: a divider, a mandatory-styled title, a description and a STAR_COUNT-star
 * bar that starts empty. The bar's callback is wrapped so the caller learns which criterion
 * changed along with the new star count.
 */
@Composable
fun RatingCriteriaSection(subTitle: String,
                          desc: String,
                          ratingType: Int,
                          onRatingChanged: (Int,Int) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        Divider(
            modifier = Modifier.padding(bottom = 16.dp),
            color = Color.Gray,
            thickness = 0.5.dp
        )
        SubHeading1(
            subTitle,
            true,
            Modifier.padding(start = 12.dp, bottom = 12.dp)
        )
        Text(
            text = desc,
            modifier = Modifier.padding(start = 12.dp, bottom = 12.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
        SimpleRatingBar(
            Modifier.padding(start = 12.dp, bottom = 12.dp),
            STAR_COUNT,
            10.dp,
            0,
            com.beltenex.wbmddrugviewer.R.drawable.drug_review_star,
            rating_bar_icon_size
        ) {
            onRatingChanged(ratingType,it)
        }
    }
}

/**
 * Pairs a heading with a DropDownText. It passes the State itself, not its value, so DropDownText
 * reads item.value during its own composition and redraws when the caller swaps the selected
 * option.
 */
@Composable
fun DropDownSection(
    isMandatory: Boolean = true,
    header: String,
    item: State<ReviewOptionData>,
    modifier: Modifier,
    onClicked: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SubHeading1(header, isMandatory,Modifier.padding(bottom = 12.dp))
        DropDownText(item, onClicked = onClicked)
    }
}

/**
 * Number of stars per criterion, fed to SimpleRatingBar as numStars.
 */
private const val STAR_COUNT = 5

/**
 * Multi-line comment box whose text lives in the caller's MutableState, so the caller reads that
 * same state at submit time. The heading is never marked mandatory.
 */
@Composable
fun CommentSection(subTitle: String, modifier: Modifier,inputValue: MutableState<TextFieldValue>) {
    val textFieldValueState = inputValue
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SubHeading1(subTitle, false,Modifier.padding(bottom = 12.dp))
        OutlinedTextField(
            value = textFieldValueState.value,
            onValueChange = {
                if (it.text.length <= MAX_CHARACTER_LENGTH) {
                    // Only edits at or under MAX_CHARACTER_LENGTH are written back. Because
                    // OutlinedTextField shows only what is in the state, a refused edit leaves the
                    // previous content on screen.
                    textFieldValueState.value = it
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .background(colorResource(id = com.welrafen.wbmdcommons.R.color.almost_beltenex_light_blue))
                .border(
                    border = BorderStroke(
                        1.dp,
                        colorResource(id = com.beltenex.wbmddrugviewer.R.color.color_d8d8d8)
                    ), shape = RoundedCornerShape(5.dp)
                ),
            textStyle = TextStyle(
                fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = appFontFamily
            ),
            placeholder = {
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrect = true,
                keyboardType = KeyboardType.Text
            ),
            shape = RoundedCornerShape(5.dp)
        )
        // The limit note is a fixed resource string; changing MAX_CHARACTER_LENGTH does not update
        // it.
        Text(
            text = stringResource(id = com.beltenex.wbmddrugviewer.R.string.max_1000_characters),
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(id = com.beltenex.wbmddrugviewer.R.color.color_767674),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }
}

/**
 * Single-line name input backed by the caller's MutableState and capped at NAME_CHARACTER_LENGTH
 * the same way as the comment box.
 */
@Composable
fun DisplayNameSection(modifier: Modifier,inputValue: MutableState<TextFieldValue>) {
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SubHeading1(
            stringResource(id = com.beltenex.wbmddrugviewer.R.string.display_name),
            isMandatory = false,
            Modifier.padding(bottom = 12.dp)
        )

        val textFieldValueState = inputValue

        OutlinedTextField(
            value = textFieldValueState.value,
            onValueChange = {
                if (it.text.length<= NAME_CHARACTER_LENGTH){
                    // The comparison is <=, so exactly 100 characters is accepted and 101 is
                    // refused.
                    textFieldValueState.value = it
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(Alignment.CenterVertically)
                .background(colorResource(id = com.welrafen.wbmdcommons.R.color.almost_beltenex_light_blue))
                .border(
                    border = BorderStroke(
                        1.dp,
                        colorResource(id = com.beltenex.wbmddrugviewer.R.color.color_d8d8d8)
                    ), shape = RoundedCornerShape(5.dp)
                ),
            textStyle = TextStyle(
                fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = appFontFamily
            ),
            placeholder = {

            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrect = true,
                keyboardType = KeyboardType.Text
            ),
            singleLine = true,
            shape = RoundedCornerShape(5.dp)
        )
        // Like the comment note, this text comes from a resource and is not derived from
        // NAME_CHARACTER_LENGTH.
        Text(
            text = stringResource(id = com.beltenex.wbmddrugviewer.R.string.max_100_characters),
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(id = com.beltenex.wbmddrugviewer.R.color.color_767674),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }
}

/**
 * Looks like a select box: the current option's title sits on the left and a fixed arrow on the
 * right, both inside one bordered Box. It never opens anything itself. A tap only calls onClicked,
 * and whatever list the caller shows must write the new choice back into item for the title to
 * change.
 */
@Composable
fun DropDownText(
    item: State<ReviewOptionData>,
    onClicked: () -> Unit
) {
    // The remembered interaction source survives recompositions and drives the bounded ripple, so
    // press feedback stays clipped to the box.
    val source = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { }
            .background(colorResource(id = com.welrafen.wbmdcommons.R.color.almost_beltenex_light_blue))
            .border(
                border = BorderStroke(
                    1.dp,
                    colorResource(id = com.beltenex.wbmddrugviewer.R.color.color_d8d8d8)
                ), shape = RoundedCornerShape(5.dp)
            )
            .clickable(
                interactionSource = source,
                indication = ripple(bounded = true),
                onClick = onClicked
            )
            .padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = item.value.title,
            modifier = Modifier
                .align(Alignment.CenterStart),
            color = colorResource(id = com.beltenex.wbmddrugviewer.R.color.color_767674),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
        Image(
            painter = painterResource(com.welrafen.wbmddrugscommons.R.drawable.ic_drop_down_arrow),
            contentDescription = null, modifier = Modifier
                .width(16.dp)
                .height(16.dp)
                .align(Alignment.CenterEnd)
        )
    }
}

/**
 * Shows the options as a radio group. It tracks the chosen option by its text in remembered state
 * and reports that option's position in radioOptions to the listener. Because matching is by text,
 * two options with the same text would show as selected together, while the listener still
 * receives the index of the one tapped. The selection lasts only while this composable stays in
 * the composition.
 */
@Composable
fun RadioButtonSection(
    radioOptions: List<String>,
    listener: OnRadioButtonChangeListener,
    modifier: Modifier
) {
    val selectedValue = remember { mutableStateOf("") }
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SubHeading1(
            stringResource(id = com.beltenex.wbmddrugviewer.R.string.i_am_a),
            isMandatory = false,
            Modifier.padding(bottom = 12.dp))
        radioOptions.forEachIndexed { index,text ->
            // The row and its toggle select the option the same way.
            val onSelect = {
                selectedValue.value = text
                listener.onChange(index)
            }
            // selectable with Role.RadioButton makes the whole row one tap target and exposes it
            // to accessibility services as a radio button with its selected state.
            Row(
                Modifier
                    .selectable(
                        selected = (text == selectedValue.value),
                        onClick = onSelect,
                        role = Role.RadioButton
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconToggleButton(
                    checked = selectedValue.value == text,
                    onCheckedChange = { onSelect() },
                    modifier = Modifier.size(24.dp)
                ) {

                    // The drawable, not a tint, shows the state: the filled icon for the selected
                    // text and the empty icon otherwise.
                    Icon(
                        painter = painterResource(id = if (selectedValue.value == text)
                            com.beltenex.wbmddrugviewer.R.drawable.ic_radio_filled
                        else
                            com.beltenex.wbmddrugviewer.R.drawable.ic_radio_empty),
                        contentDescription = null,
                        tint = colorResource(id = android.R.color.black)
                    )
                }
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 8.dp)
                )
            }
        }
    }
}

/**
 * Full-width submit button. RoundedCornerShape(50) rounds each corner by half the height, which
 * gives a pill shape. It only forwards the tap, so validation and sending belong to
 * onSubmitClicked.
 */
@Composable
fun BlueButton(onSubmitClicked: () -> Unit) {
    Button(
        onClick = onSubmitClicked,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = com.welrafen.wbmdcommons.R.color.webmdblue)
        )
    ) {
        Text(
            text = stringResource(id = com.beltenex.wbmddrugviewer.R.string.submit),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily
        )
    }
}

/**
 * Maps the caller's error state to a message and draws it next to an icon. NO_ERROR maps to an
 * empty string, so the row is skipped and takes no space. The when has no else branch, so every
 * ErrorState value needs a branch here for the code to compile.
 */
@Composable
fun ErrorText(errorUiState: MutableState<ErrorState>) {
    val value = when (errorUiState.value) {
        ErrorState.NO_ERROR -> ""
        ErrorState.LOCAL_ERROR -> stringResource(id = com.beltenex.wbmddrugviewer.R.string.error_mandatory_fileds_not_filled)
        ErrorState.SERVER_ERROR -> stringResource(id = com.beltenex.wbmddrugviewer.R.string.error_review_submit_failed)
    }
    if (value.isNotEmpty()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 12.dp, end = 12.dp, bottom = 8.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = com.beltenex.wbmddrugviewer.R.drawable.ic_error),
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp)
            )
            Text(
                text = value,
                modifier = Modifier,
                color = colorResource(id = com.google.android.material.R.color.design_default_color_error),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Start
            )
        }
    }
}

/**
 * Builds the legal sentence from four string resources in order: lead-in, terms link, joining word
 * and privacy link. Each link's text is tagged with its URL through appendLink. A tap reports the
 * URL under the tapped character to onLickClicked, and taps on plain text report nothing. The URL
 * is handed to the caller rather than opened here.
 */
@Composable
fun AnnotatedClickableText(onLickClicked: (String) -> Unit) {
    val terms_and_conditions_url = stringResource(id = com.beltenex.wbmddrugviewer.R.string.terms_and_conditions_url)
    val privacy_policy_url = stringResource(id = com.beltenex.wbmddrugviewer.R.string.privacy_policy_url)
    val text = buildAnnotatedString {
        append(stringResource(id = com.beltenex.wbmddrugviewer.R.string.drug_review_terms_policy))
        val termsText = stringResource(id = com.beltenex.wbmddrugviewer.R.string.drug_terms_and_conditions)
        // Both links share this style. It only changes color and weight, so the links look
        // distinct through styling, while their click behavior comes from the annotations.
        withStyle(
            style = SpanStyle(
                color = colorResource(id = com.beltenex.wbmddrugviewer.R.color.webmdblue),
                fontWeight = FontWeight.Medium
            )
        ) {
            appendLink(
                linkText = termsText,
                linkUrl = terms_and_conditions_url
            )
        }
        append(stringResource(id = com.beltenex.wbmddrugviewer.R.string.and_text))
        val privacyText = stringResource(id = com.beltenex.wbmddrugviewer.R.string.privacy_policy)
        withStyle(
            style = SpanStyle(
                color = colorResource(id = com.beltenex.wbmddrugviewer.R.color.webmdblue),
                fontWeight = FontWeight.Medium
            )
        ) {
            appendLink(
                linkText = privacyText,
                linkUrl = privacy_policy_url
            )
        }
    }

    ClickableText(
        text = text,
        modifier = Modifier.padding(
            horizontal = 12.dp,
            vertical = 12.dp
        ),
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
            lineHeight = 20.sp
        ),
        onClick = { offset ->
            text.onLinkClick(offset){
                // offset is the character index under the tap. For example, a tap on any character
                // of the terms text finds the annotation pushed around it and passes the terms URL
                // on.
                onLickClicked(it)
            }
        }
    )
}

/**
 * Wraps linkText in a string annotation whose tag and value are both the URL. pop closes that
 * annotation, so text appended afterwards falls outside it and is not treated as part of the link.
 */
fun AnnotatedString.Builder.appendLink(linkText: String, linkUrl: String) {
    pushStringAnnotation(linkUrl, linkUrl)
    append(linkText)
    pop()
}

/**
 * Looks up annotations covering the single position offset, whatever their tag, and calls onClick
 * with the first one's value; if none covers it, the lambda does not run. Because tags are not
 * filtered, any other string annotation added to the same text would be treated as a link too.
 */
fun AnnotatedString.onLinkClick(offset: Int, onClick: (String) -> Unit) {
    getStringAnnotations(offset, offset).firstOrNull()?.let {
        onClick(it.item)
    }
}

/**
 * Lists each option as a row and marks the one equal, by ==, to currentSelection.value. A tap only
 * hands the option to onSelected. The marks move only when the caller updates currentSelection,
 * which is also the State that DropDownText reads.
 */
@Composable
fun ReviewOptionsSheet(
    currentSelection: State<ReviewOptionData>,list: List<ReviewOptionData>,
    onSelected: (ReviewOptionData) -> Unit){
    Column(
        Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        list.forEach { it ->
            BottomSheetItem(
                title = it.title,
                currentSelection.value == it
            ) {
                onSelected(it)
            }
        }
    }
}

/**
 * One option row, with the title on the left and a filled radio icon on the right. The icon is
 * tinted with the selected color when chosen and white otherwise, so on the white background an
 * unselected icon blends in. Both the row and the icon call onClicked.
 */
@Composable
fun BottomSheetItem(
    title: String,
    isSelected: Boolean,
    onClicked: () -> Unit
){
    val source = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { }
            .background(colorResource(id = android.R.color.white))
            .clickable(
                interactionSource = source,
                indication = ripple(bounded = true),
                onClick = onClicked
            )
            .padding(bottom = 24.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.CenterStart),
            color = colorResource(id =  android.R.color.black),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
        Icon(
            painter = painterResource(com.beltenex.wbmddrugviewer.R.drawable.ic_radio_filled),
            contentDescription = title, modifier = Modifier
                .clickable(
                    onClick = onClicked
                )
                .align(Alignment.CenterEnd),
            tint = if(isSelected)
                        colorResource(id = com.beltenex.wbmddrugviewer.R.color.webmdblue)
                    else
                        colorResource(id = android.R.color.white)
        )
    }
}

/**
 * Shows a modal spinner while isShowDialog is true. Back presses and outside taps are disabled and
 * the dismiss callback does nothing, so the dialog goes away only when the caller sets the state
 * to false.
 */
@Composable
fun SimpleProgress(isShowDialog : State<Boolean>) {

    if (isShowDialog.value) {
        Dialog(
            onDismissRequest = { },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
            content = {
            Box(contentAlignment = Alignment.Center) {
                val white = colorResource(id = android.R.color.white)
                Box(
                    modifier = Modifier
                        .shadow(elevation = 0.dp, shape = RoundedCornerShape(8.dp))
                        .size(width = 120.dp, height = 120.dp)
                        .background(
                            color = white,
                            shape = RoundedCornerShape(8.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = colorResource(id = com.welrafen.wbmdcommons.R.color.webmdblue),
                        modifier = Modifier
                            .size(30.dp),
                        strokeWidth = 3.dp
                    )
                }
            }
        })
    }
}

/**
 * Confirmation dialog shown while openDialog is true. With back and outside dismissal turned off,
 * the Continue button is the way out. It clears openDialog first and then calls onDismiss, so the
 * dialog is already marked closed when the caller reacts. onDismissRequest only clears the flag
 * and never calls onDismiss.
 */
@Composable
fun SuccessAlertDialog(openDialog : MutableState<Boolean>, onDismiss: () -> Unit) {
    if (openDialog.value) {
        Dialog(onDismissRequest = { openDialog.value = false },properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
            Card(
                shape = RoundedCornerShape(10.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                elevation = 8.dp) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The end padding sits inside the 48dp size, so the check mark is drawn 40dp
                    // wide and shifted left within its slot.
                    Icon(
                        modifier = Modifier
                            .size(48.dp)
                            .padding(end = 8.dp),
                        painter = painterResource(id = com.welrafen.wbmdcommons.R.drawable.ic_check_circle),
                        contentDescription = "Success",
                        tint = colorResource(id = R.color.green_5d9f11)
                    )


                    Text(
                        text = stringResource(id = com.beltenex.wbmddrugviewer.R.string.review_success_title),
                        modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily
                    )
                    Text(
                        text = stringResource(id = com.beltenex.wbmddrugviewer.R.string.success_text1),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily
                    )
                    Text(
                        text = stringResource(id = com.beltenex.wbmddrugviewer.R.string.success_text2),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily
                    )
                    Text(
                        modifier = Modifier.padding(start = 4.dp,top = 4.dp),
                        text = stringResource(id = com.beltenex.wbmddrugviewer.R.string.success_text3),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily
                    )

                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        onClick = {
                            openDialog.value = false
                            onDismiss.invoke()
                        },
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = com.welrafen.wbmdcommons.R.color.webmdblue)
                        )
                    ) {
                        Text(
                            text = stringResource(id = com.beltenex.wbmddrugviewer.R.string.continue_title),
                            color = Color.White,
                            fontSize = 14.sp,
                            fontFamily = appFontFamily,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }
    }
}
