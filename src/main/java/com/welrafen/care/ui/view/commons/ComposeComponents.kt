/*
 * Reusable Jetpack Compose building blocks for the app's screens: top app bars, outlined,
 * drop-down and filter buttons, icon-and-text rows, profile cards for education, awards and
 * hospital affiliations, star rating displays, expandable review text and an insurance filter
 * bottom sheet. Callers own most state and pass it in as plain values, `State`/`MutableState`
 * arguments or callback lambdas; the composables themselves keep just small remembered UI flags
 * such as expanded, checked, search text or focus. Larger pieces are assembled from smaller ones:
 * the cards call `HeaderWithIcon` and then per-item composables, and `ReviewInDetail` stacks a
 * rating bar, collapsible text, optional feedback and a date. Styling is taken from theme colors,
 * the app font family and drawable resources.
 */
package com.welrafen.care.ui.view.commons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrafen.care.ui.theme.appFontFamily
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.welrafen.care.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.welrafen.care.ui.theme.blue200
import com.welrafen.care.ui.theme.hintColor444444
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.State
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.welrafen.care.ui.theme.borderColor
import com.welrafen.care.ui.theme.color373737
import com.welrafen.care.ui.theme.disabledColor
import com.welrafen.care.ui.theme.initialBackGround
import androidx.annotation.DrawableRes
import com.welrafen.care.ui.theme.color4A4A4A
import com.welrafen.care.ui.theme.color5F5F5F
import androidx.compose.material.icons.outlined.NavigateNext
import com.welrafen.care.ui.theme.cardIconColor
import androidx.compose.material.icons.outlined.Star
import com.welrafen.care.ui.theme.colorE0E0E0
import com.welrafen.care.ui.theme.colorFFD553
import androidx.compose.ui.text.style.TextOverflow
import com.welrafen.care.ui.theme.AppFontFamily
import com.welrafen.care.ui.theme.Blue200
import com.welrafen.care.ui.theme.HeaderColor
import com.welrafen.care.ui.theme.ShadowColor
import androidx.compose.material.icons.outlined.StarHalf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.welrafen.care.ui.theme.lightDisabledStar
import kotlin.math.ceil
import kotlin.math.floor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.core.content.ContextCompat
import com.welrafen.care.ui.theme.AppColors
import com.welrafen.care.ui.theme.lightGrayTextColor
import com.welrafen.care.util.getFormattedDate
import kotlin.math.roundToInt
import com.welrafen.care.profile.data.Education
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Size
import com.welrafen.care.profile.data.BeltenexAward
import java.util.Locale
import android.annotation.SuppressLint
import androidx.compose.material.Card
import com.welrafen.care.profile.data.HospitalAffiliation
import com.welrafen.care.ui.theme.color9E9E9E
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.layout.wrapContentHeight
import com.welrafen.care.ui.theme.Blue700
import com.welrafen.care.ui.theme.Color4A4A4A
import com.welrafen.care.ui.theme.ColorFFD553
import com.welrafen.care.ui.theme.LightGrayTextColor
import androidx.compose.foundation.focusable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.graphics.RectangleShape
import com.welrafen.care.providers.data.InsuranceData
import com.welrafen.care.ui.theme.getAppFontFamily
import com.welrafen.care.ui.theme.getColor4A4A4A
import com.welrafen.care.ui.theme.getDisabledColor
import com.welrafen.care.ui.theme.getLightGrayTextColor

/**
 * Basic app bar with the logo as its title and an optional back button, used where no search or
 * menu is needed.
 */
@Composable
fun MainTopBar(hasBack: Boolean = false, goBack: () -> Unit) {
    // Background, content color and 10dp elevation are the same across every top bar in this file,
    // so a styling change has to be repeated in each.
    TopAppBar(
        title = { logo() },
        navigationIcon = {
            if (hasBack) {
                // When `hasBack` is false the navigation slot lambda emits nothing, so the bar
                // shows no leading icon and `goBack` is never called.
                IconButton(onClick = { goBack() }) {
                    back()
                }
            }
        },
        backgroundColor = MaterialTheme.colors.background,
        contentColor = Color.Black,
        elevation = 10.dp
    )
}

/**
 * Search bar whose text lives in the caller's `inputValue`. Typing writes straight into that
 * state, so the caller sees each keystroke and can filter results as the text changes. The leading
 * icon and trailing action depend on whether the text is empty.
 */
@Composable
fun SearchTopBar(hintText: String, inputValue: MutableState<String>, goBack: () -> Unit) {
    // The `FocusRequester` is remembered inside the title slot so that the same instance survives
    // recompositions. The `clickable` on the field re-requests focus when the user taps it.
    TopAppBar(
        title = {
            val focusRequester = remember { FocusRequester() }
            TextField(
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                ),
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester)
                    .clickable { focusRequester.requestFocus() },
                placeholder = { Text(text = hintText) },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    autoCorrect = true,
                    keyboardType = KeyboardType.Text
                ),
                textStyle = TextStyle(
                    fontWeight = FontWeight.Medium,
                    fontSize = 16.sp,
                    fontFamily = appFontFamily
                ),
                value = inputValue.value,
                onValueChange = { inputValue.value = it },
                singleLine = true
            )

            LaunchedEffect(Unit) {
                // `LaunchedEffect(Unit)` runs once when the bar enters composition, after the
                // `TextField` has attached the requester. The keyboard therefore opens on the
                // search field as soon as the screen appears, and this does not repeat on later
                // recompositions.
                focusRequester.requestFocus()
            }
        },
        navigationIcon = {
            val isInputEmpty = inputValue.value.isEmpty()
            val imageVector =
                if (isInputEmpty) Icons.AutoMirrored.Filled.ArrowBack else Icons.Filled.Search
            val iconDescription = if (isInputEmpty) "Back" else "Search"
            IconButton(
                onClick = {
                    if (inputValue.value.isEmpty())
                        goBack()
                    else
                        inputValue.value = ""

                }) {
                // With empty input the icon is a back arrow and a tap calls `goBack`. With text
                // present it is a search glass and a tap clears the text instead, so one button
                // serves both roles. For example, typing "car" and tapping the icon gives "" and
                // leaves the screen open.
                Icon(imageVector, iconDescription)
            }
        },
        actions = {
            if (inputValue.value.isNotEmpty()) {
                // The clear action appears only while there is text; it empties `inputValue`,
                // which in turn switches the leading icon back to the arrow.
                IconButton(onClick = { inputValue.value = "" }) {
                    close()
                }
            }
        },
        backgroundColor = MaterialTheme.colors.background,
        contentColor = Color.Black,
        elevation = 10.dp
    )
}

const val MAX_CHARACTER_LENGTH = 25
const val MAX_REVIEW_LENGTH = 500

// Top app bar with a centered title and a back button.
@Composable
fun TopBarWithTitleAndBack(
     title: String,
     backIcon: Int = 0,
     goBack: () -> Unit,
     onOptionsClicked: (MenuOptions) -> Unit
) {
     // The title is given 80% of the width and centered, which keeps the text clear of the
     // navigation icon on the left.
     TopAppBar(
          title = {
               Text(text = title,
                    modifier = Modifier.fillMaxWidth(0.8f),
                    textAlign= TextAlign.Center,
                    style = TextStyle(Color.Black, 18.sp,FontWeight.Medium, fontFamily = appFontFamily),
               )
          },
          navigationIcon = {
               IconButton(onClick = { goBack() }) {
                    // A `backIcon` of 0 stands for "no custom icon" and falls back to the shared
                    // back arrow drawable; any other value is used as a drawable resource id
                    // directly.
                    if (backIcon == 0)
                         // `HomeImage` is the helper used elsewhere in this file to draw the
                         // default back arrow.
                         HomeImage(images = R.drawable.backarrow)
                    else
                         Image(painter = painterResource(id = backIcon), contentDescription = "Back")
               }
          },
          backgroundColor = MaterialTheme.colors.background,
          contentColor = Color.Black,
          elevation = 10.dp
     )
}

// Top app bar with the logo, a back button and, when hasOptions is set, one action per menu item.
@Composable
fun TopBarWithMenuAndBack(
     hasOptions: Boolean,
     menu: List<ProfileMenuItem>,
     goBack: () -> Unit,
     onOptionsClicked: (MenuOptions) -> Unit
) {
     // The logo row takes the full width when options are shown and 80% otherwise, leaving space
     // for the action icons or balancing the back button.
     TopAppBar(
          title = {
               Row(verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.fillMaxWidth(if (hasOptions) 1f else 0.8f)
               ) {
                    // The logo image fills its row, so its drawn width is set by the fraction
                    // chosen above.
                    Image(
                         painterResource(id = R.drawable.beltenex_care),
                         contentDescription = "Logo",
                         modifier = Modifier.fillMaxWidth()
                    )
               }
          },
          navigationIcon = {
               IconButton(
                    onClick = { goBack() }) {
                    // The back button here always uses the default arrow drawable and has no
                    // custom-icon parameter.
                    HomeImage(images = R.drawable.backarrow)
               }
          }, actions = {
               if (hasOptions) {
                    // One icon button is emitted per menu item, in list order. Each reports its
                    // own `option` through `onOptionsClicked`, and `isEnabled()` decides whether
                    // taps are accepted.
                    menu.forEach { menuItem: ProfileMenuItem ->
                         IconButton(
                              onClick = { onOptionsClicked(menuItem.option) },
                              enabled = menuItem.isEnabled()
                         ) {
                              // A non-null `path` is loaded through `provideCoilImage` at 32dp,
                              // with `no_image` as the error drawable.
                              menuItem.path?.let {
                                   (LocalContext.current.provideCoilImage(
                                        it,
                                        modifier = Modifier.size(32.dp),
                                        error = R.drawable.no_image
                                   ))
                              } ?: run {
                                   // Items without a `path` must carry a non-null `resource`,
                                   // because `!!` throws a `NullPointerException` during
                                   // composition otherwise. The option's enum name doubles as the
                                   // content description.
                                   Image(
                                        painter = painterResource(id = menuItem.resource!!),
                                        contentDescription = menuItem.option.name,
                                        modifier = Modifier.size(32.dp),
                                        contentScale = ContentScale.Crop
                                   )
                              }

                         }
                    }
               }
          },
          backgroundColor = MaterialTheme.colors.background,
          contentColor = Color.Black,
          elevation = 10.dp
     )
}

/**
 * Pill-shaped outlined button with blue text and an optional leading icon.
 * `RoundedCornerShape(50)` is a percentage, so the corners are half the height and the ends are
 * fully round.
 */
@Composable
fun BlueOutlinedButton(
    modifier: Modifier,
    label: String,
    iconResId: Int?,
    onClicked: () -> Unit
) {
    // The 2dp stroke and the text and icon tint all use `blue200`, so the outline and label always
    // match.
    val stroke = BorderStroke(2.dp, blue200)
    // The caller's modifier goes to the button itself, so size and placement are fully controlled
    // by the caller.
    OutlinedButton(
        onClick = onClicked,
        modifier = modifier,
        shape = RoundedCornerShape(50),
        border = stroke
    ) {

        // A null `iconResId` skips the image entirely and leaves just the label.
        iconResId?.let {
            // The icon is tinted `blue200`, so a drawable of any color appears in the button's
            // blue. Its content description is the search string whatever the icon shows.
            Image(
                painter = painterResource(it),
                contentDescription = stringResource(R.string.search),
                modifier = Modifier
                    .padding(
                        start = 12.dp,
                        top = 0.dp,
                        end = 8.dp,
                        bottom = 0.dp
                    ),
                colorFilter = ColorFilter.tint(color = blue200)
            )
        }
        // Vertical padding of 5dp adds height to the label inside the button's own padding.
        Text(
            text = label, modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp),
            style = TextStyle(
                color = blue200,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        )
    }
}

/**
 * Full-width white pill with an icon and gray text that behaves like a tappable search field. It
 * does not accept input; tapping it calls `onClicked`.
 */
@Composable
fun WhiteRoundedCornerField(
    string: String,
    iconResId: Int,
    onClicked: () -> Unit
) {
    // A spacer with 12dp padding on every side takes up 24dp, which separates the field from
    // whatever is above it.
    Spacer(modifier = Modifier.padding(12.dp))
    // A remembered interaction source keeps the ripple state stable across recompositions.
    val source = remember { MutableInteractionSource() }
    // The second `clickable`, after the white rounded background, carries `onClicked` with a
    // bounded ripple, so the press feedback appears over the pill.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .clickable(
                onClick = {},
            )
            .background(
                color = colorResource(id = R.color.white),
                shape = RoundedCornerShape(50)
            )
            .clickable(
                interactionSource = source,
                indication = rememberRipple(
                    bounded = true
                ),
                onClick = onClicked,
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Spacers set 12dp before the icon and 12dp between the 24dp icon and the text.
        Spacer(modifier = Modifier.padding(start = 12.dp))
        // Passing a null content description makes accessibility services skip the icon, so only
        // the text is announced.
        Image(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
        )
        // A spacer set with start padding works as a fixed horizontal gap.
        Spacer(modifier = Modifier.padding(start = 12.dp))
        // `hintColor444444` gives the text a placeholder look, even though it is a fixed label.
        Text(
            text = string,
            color = hintColor444444,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }
}

/**
 * Empty-state panel for a search. Reading `showError.value` here subscribes the composable, so the
 * panel appears or disappears as soon as the caller's state changes. When the flag is false
 * nothing is emitted at all.
 */
@Composable
fun NoSearchResultFound(errorMsg: String, showError: State<Boolean>) {
    // The panel takes the whole screen in white and starts 200dp from the top, which covers any
    // list underneath it.
    if (showError.value) {
        // Children are centered horizontally and stacked from the top.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(top =200.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {



            // Search icon
            Image(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier.width(64.dp).height(64.dp),
                colorFilter = ColorFilter.tint(disabledColor)
            )


            // Gap between the grayed search icon and the message.
            Spacer(modifier = Modifier.padding(bottom = 24.dp))

            // The message is limited to 70% of the width and centered, so long messages wrap into
            // a narrow block below the icon.
            Text(
                text = errorMsg,
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .background(Color.White),
                color = disabledColor,
                fontSize = 18.sp,
                fontFamily = appFontFamily,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }
    }
}
/**
 * Round avatar that shows the person's initials behind a remote photo loaded by Glide.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun UserHead(
    profileUrl: String,
    initials: String,
    modifier: Modifier = Modifier,
    size: Dp = 60.dp
) {
    // The modifier order (size, circular clip, a thin circular border, then a solid background)
    // makes the border and background follow the circle. The caller's modifier is applied first.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .border(.5.dp, borderColor, CircleShape)
            .background(SolidColor(initialBackGround)),
        contentAlignment = Alignment.Center
    ) {
        // The initials are composed before the image, so the image draws on top of them. The
        // initials show through wherever the image draws nothing.
        Text(
            text = initials,
            style = MaterialTheme.typography.h5,
            color = color373737
        )
        // The image fills the box and is cropped to the circle, so photos of any aspect ratio fill
        // the avatar.
        GlideImage(
            model = profileUrl,
            contentDescription = stringResource(id = R.string.doctor),
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Icon and label in a row split 10% to 90% of the width by weight, so the icon column stays
 * proportional to the row rather than fixed.
 */
@Composable
fun TextWithStartIcon(label: String, @DrawableRes icon: Int, tintColor: Color? = null) {
    // Items are centered vertically, keeping a single-line label level with the icon.
    Row (modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null `tintColor` becomes `Color.Unspecified`, which leaves the drawable's own colors
        // untinted.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = label,
            modifier = Modifier.weight(0.1f),
            tint = tintColor ?: Color.Unspecified
        )
        // The label takes the remaining 90%, and text that is too long wraps inside that share.
        Text(
            text = label,
            modifier = Modifier.weight(0.9f),
            style = TextStyle(
                color = color5F5F5F,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        )
    }
}

/**
 * Row with a 24dp image and a medium-weight label. The row takes taps only when `isClickable` is
 * true, so `onClicked` can be passed even where clicks should be ignored.
 */
@Composable
fun BigTextWithStartIcon(label: String, @DrawableRes icon: Int, isClickable: Boolean = false, onClicked: () -> Unit) {
    // `clickable(enabled = isClickable)` turns off both the click and its ripple when the flag is
    // false.
    Row (modifier = Modifier
        .padding(top = 8.dp)
        .clickable(enabled = isClickable, onClick = onClicked), verticalAlignment = Alignment.CenterVertically) {
        // The image keeps its own colors, unlike `TextWithStartIcon`, which can tint its icon.
        Image(
            painter = painterResource(id = icon),
            contentDescription = label,
            modifier = Modifier.size(24.dp)
        )
        // 8dp start padding separates the label from the image.
        Text(
            text = label,
            modifier = Modifier.padding(start = 8.dp),
            style = TextStyle(
                color = color4A4A4A,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        )
    }
}

/**
 * Link row placed under a divider: a blue label followed by a chevron, the whole row width
 * clickable.
 */
@Composable
fun NextPageLinkText(label: String, onClicked: () -> Unit) {
    // The column centers the divider and row horizontally.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        // Divider with 12dp vertical padding that sets the link apart from the content above.
        HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp))
        // The click area spans the full width with 8dp padding inside it, which gives a larger
        // touch target than the text alone.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = { onClicked() }
                )
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {

            // Label in `blue200`, the same color as the chevron tint, so the two read as one link.
            Text(
                text = label,
                modifier = Modifier.padding(start = 8.dp),
                style = TextStyle(
                    color = blue200,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily
                )
            )


            // The chevron is drawn with `Image` and a tint filter instead of `Icon`, and reuses
            // the label as its description.
            Image(
                modifier = Modifier.size(24.dp),
                imageVector = Icons.Outlined.NavigateNext,
                colorFilter = ColorFilter.tint(blue200),
                contentDescription = label
            )
        }
    }
}

/**
 * Centered section header: a blue icon, the label in upper case and a short colored bar under it.
 * The cards below use it as their title.
 */
@Composable
fun HeaderWithIcon(label: String, icon: Int) {
    // Filling the width lets the header center itself across the card.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is tinted `blue200` whatever the drawable's colors.
        androidx.compose.material.Icon(painter = painterResource(id = icon), contentDescription = label, tint = blue200)

        // `uppercase()` with no argument follows the device's default locale, unlike `AwardsItem`,
        // which uses `Locale.ROOT`.
        Text(
            text = label.uppercase(),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                color = color4A4A4A,
                fontFamily = appFontFamily
            )
        )
        // The underline is a spacer 15% of the width and 5dp tall, filled with `cardIconColor` and
        // placed 8dp below the text.
        Spacer(modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(fraction = 0.15f)
            .height(5.dp)
            .background(
                brush = SolidColor(cardIconColor)
            )
        )
    }

}

/**
 * Row showing a rating value, a star and a label. A rating of zero or below counts as no rating.
 */
@Composable
fun PatientPerspective(rating: Double, label: String) {
    // Each metric row is full width with 16dp top spacing, so several rows stack evenly.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Positive ratings print through `Double.toString`, e.g. 4.5 → "4.5" and 4.0 → "4.0". A
        // rating of 0.0 or below prints "n/a".
        Text(
            text = if (rating > 0) rating.toString() else "n/a",
            style = TextStyle(
                color = color4A4A4A,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        )

        // The star is gold for a positive rating and light gray otherwise, matching the text
        // choice above.
        Icon(
            modifier = Modifier.padding(horizontal = 8.dp),
            imageVector = Icons.Outlined.Star,
            contentDescription = "Reviews",
            tint = if (rating > 0) colorFFD553 else colorE0E0E0
        )
        // The label follows the star in normal weight, while the value above is medium weight.
        Text(
            text = label,
            style = TextStyle(
                color = color4A4A4A,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        )
    }
}

/**
 * Maps a 1–5 wait-time score to a minute range shown before the label. A higher score means a
 * shorter wait.
 */
@Composable
fun AverageWaitTime(waitTime: Double, label: String) {
    // Same row layout as `PatientPerspective`, so the two sit aligned when stacked.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The band text takes 8dp end padding, which separates it from the label.
        Text(
            modifier = Modifier.padding(end = 8.dp),
            text = when {
                // Each band covers a whole number through that number plus .9, closed on both
                // ends. For example, 3.4 passes `3.0 <= 3.4 && 3.9 >= 3.4` and shows "16-30 mins".
                1.0 <= waitTime && 1.9 >= waitTime -> "> 45 mins"
                2.0 <= waitTime && 2.9 >= waitTime -> "31-45 mins"
                3.0 <= waitTime && 3.9 >= waitTime -> "16-30 mins"
                4.0 <= waitTime && 4.9 >= waitTime -> "10-15 mins"
                // Only exactly 5.0 maps to "< 10 mins". Scores below 1.0 or above 5.0, including
                // 0.0, fall through to "n/a".
                5.0 == waitTime -> "< 10 mins"
                else -> "n/a"
            },
            style = TextStyle(
                color = color4A4A4A,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        )
        // The caller's label follows the band text.
        Text(
            text = label,
            style = TextStyle(
                color = color4A4A4A,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        )
    }
}

/**
 * Star bar plus a one-line summary such as "12 Ratings with 3 Reviews" built from the two counts.
 */
@Composable
fun ReviewStarsRatingInProfile(count: Int, textReviewCount: Int, rating: Double) {
    // 8dp top padding and start alignment place the block under a profile header.
    Column(
        modifier = Modifier.padding(0.dp, 8.dp, 0.dp, 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The five-star bar is drawn from the fractional `rating`.
        SimpleRatingBar(maxStars = 5, rating = rating)
        // The summary text is limited to one line, so long counts are cut off and do not wrap.
        Text(
            text = "$count Ratings with $textReviewCount Reviews",
            modifier = Modifier.padding(4.dp, 4.dp, 0.dp, 0.dp),
            style = TextStyle(
                color = Blue200,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily
            ),
            maxLines = 1
        )
    }
}

/**
 * Rounded outlined button with a centered, single-line label and an arrow showing whether a
 * drop-down is open.
 */
@Composable
fun OutlinedDropDownButton(
    modifier: Modifier,
    label: String,
    locationUIState: Boolean,
    count: Int = 0,
    onClicked: () -> Unit
) {
    // `count` defaults to 0, so a caller that leaves it out gets a button with no arrow that
    // ignores taps.
    OutlinedButton(
        // The drop-down only opens when there is more than one option to pick from
        onClick = { if (count > 1) onClicked() },
        modifier = modifier,
        shape = RoundedCornerShape(50),
        border = BorderStroke(1.dp, color = ShadowColor)
    ) {
        // The label takes 85% of the row by weight, is trimmed, and ends with an ellipsis when too
        // long, which leaves room for the arrow.
        Text(
            modifier = Modifier
                .padding(vertical = 5.dp)
                .weight(0.85f),
            text = label.trim(), style = TextStyle(
                color = HeaderColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The arrow shows only when there is a choice to make, i.e. `count` above 1, and points up
        // while `locationUIState` is true and down otherwise.
        if (count > 1) {
            // The arrow reuses the label as its content description.
            Image(
                painter = painterResource(id = if (locationUIState) R.drawable.ic_arrow_up_care else R.drawable.ic_arrow_down_care),
                contentDescription = label, modifier = Modifier.padding(start = 8.dp)
            )
        }
    }

}

// Star rating bars: one draws clickable icon stars, the other draws full, half and empty stars.
@Composable
fun SimpleRatingBar(
    modifier: Modifier,
    numStars: Int,
    stepSize: Dp,
    rating: Int = 0,
    @DrawableRes icon: Int,
    iconSize: Dp,
    onRatingChanged: (rating: Int) -> Unit
) {
    // Star selection is kept locally, seeded once from `rating`. Because `remember` has no key, a
    // later change to `rating` from the caller does not reset the stars.
    var ratingState by remember {
        mutableStateOf(rating)
    }

    // The caller's modifier is applied to the row that holds the stars.
    Row(modifier) {
        // Stars are numbered from 1, so the number of the tapped star becomes the rating. For
        // example, tapping the third of five makes stars 1–3 gold and 4–5 gray, and reports 3.
        for (i in 1..numStars) {
            // `stepSize` is applied as end padding inside the fixed `iconSize`, so a larger step
            // makes the drawn icon smaller instead of spreading the row wider.
            Icon(
                modifier = Modifier
                    .width(iconSize)
                    .height(iconSize)
                    .padding(end = stepSize)
                    .clickable {
                        // The local state is updated before the callback, so the caller receives
                        // the new value and the stars recolor on the next recomposition.
                        ratingState = i
                        // The callback fires on every tap, including a tap on the star that is
                        // already selected.
                        onRatingChanged(ratingState)
                    },
                painter = painterResource(icon),
                contentDescription = stringResource(R.string.ratings),
                tint = if (i <= ratingState) colorFFD553 else lightDisabledStar,
            )
        }
    }
}

/**
 * Read-only star bar for fractional ratings. Any fractional part draws one half star.
 */
@Composable
fun SimpleRatingBar(
    modifier: Modifier = Modifier,
    numStars: Int = 5,
    rating: Double = 0.0
) {
    // Full stars are the whole part of the rating, e.g. 3.5 → 3.
    val fullStars = floor(rating).toInt()
    // Empty stars are what is left after rounding up. With 5 stars, 3.5 gives 5 − 4 = 1 and 4.0
    // gives 1, so each case adds up to `numStars`. A rating above `numStars` makes this negative,
    // and the last loop then draws nothing.
    val emptyStars = (numStars - ceil(rating)).toInt()
    // Any non-zero fractional part counts, so 3.2 and 3.8 both draw three full stars, a half star
    // and one empty star.
    val hasHalfStar = rating % 1 != 0.0

    // The caller's modifier goes to the row, and the stars keep the default icon size.
    Row(modifier = modifier) {
        // Gold full stars are drawn first, then the half star, then gray empty stars, which keeps
        // the row left-to-right.
        for (i in 0 until fullStars) {
            // Full stars are the outlined star icon tinted gold.
            Icon(
                imageVector = Icons.Outlined.Star,
                contentDescription = "Reviews",
                tint = colorFFD553
            )
        }

        // The half star sits between the full and the empty stars.
        if (hasHalfStar) {
            // The half-star icon is tinted gold like the full stars.
            Icon(
                imageVector = Icons.Outlined.StarHalf,
                contentDescription = "Reviews",
                tint = colorFFD553
            )
        }

        // `0 until n` is empty when n is zero or negative, so a 5.0 rating on five stars draws no
        // empty stars.
        for (i in 0 until emptyStars) {
            // Empty stars are the same star icon in light gray.
            Icon(
                imageVector = Icons.Outlined.Star,
                contentDescription = "Reviews",
                tint = colorE0E0E0
            )
        }
    }
}

/**
 * "Affiliated with" caption above a 120dp-wide remote logo loaded through Glide.
 */
@Composable
fun AffiliatedImage(url: String) {
    // The caption and logo are centered across the full width, 16dp below the content above.
    Column(
        Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
        // Small 12sp caption taken from the string resources.
        Text(
            text = stringResource(id = R.string.affiliated_with),
            style = TextStyle(
                color = color5F5F5F,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        )

        // The row around the image gives it a 16dp gap from the caption.
        Row(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // `FillWidth` scales the logo to 120dp wide and lets its height follow the image's
            // aspect ratio.
            GlideImage(
                model = url,
                contentDescription = stringResource(id = R.string.affiliated_with),
                modifier = Modifier
                    .width(120.dp)
                    .align(Alignment.Top),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}
/**
 * Selectable row for a bottom-sheet list: title on the left and a check mark that is black when
 * selected and white otherwise.
 */
@Composable
fun BottomSheetItem(
    title: String,
    isSelected: Boolean,
    onClicked: () -> Unit
) {
    // The remembered interaction source and ripple feed the `clickable` that carries `onClicked`.
    val interactionSource = remember { MutableInteractionSource() }
    // A bounded ripple keeps the press effect inside the row's bounds.
    val indicationRipple = rememberRipple(bounded = true)

    // The `clickable` placed after the white background carries `onClicked` with the remembered
    // ripple; 24dp bottom padding spaces consecutive items.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {

            }
            .background(colorResource(id = R.color.white))
            .clickable(
                interactionSource = interactionSource,
                indication = indicationRipple,
                onClick = onClicked
            )
            .padding(bottom = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The title takes 80% of the row by weight, and the check icon follows it.
        Text(
            text = title,
            modifier = Modifier
                .weight(.8f),
            fontSize = 14.sp,
            color = colorResource(id = R.color.black),
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )

        // The check icon has its own click handler, so a tap on it also calls `onClicked`.
        Icon(
            painter = painterResource(id = R.drawable.ic_check),
            contentDescription = title,
            modifier = Modifier
                .clickable(
                    onClick = onClicked
                ),
            tint = if (isSelected) colorResource(id = R.color.black) else colorResource(id = R.color.white)
        )
    }
}

/**
 * Row with a 24dp tinted icon, an 8dp gap and black 14sp text.
 */
@Composable
fun TextWithStartAppIcon(
    text: String,
    @DrawableRes iconResId: Int,
    iconTint: Color? = null
) {
    // Icon and text are centered vertically.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Without `iconTint`, the icon takes the black color from the app's color resources
        // instead of `AppIcon`'s primary default.
        AppIcon(
            painterResource(id = iconResId),
            modifier = Modifier.size(24.dp),
            contentDescription = null,
            tint = iconTint ?: Color(ContextCompat.getColor(LocalContext.current, R.color.black))
        )
        // Fixed 8dp horizontal gap between icon and text.
        Spacer(modifier = Modifier.width(8.dp))
        // A 20sp line height keeps multi-line text evenly spaced next to the icon.
        Text(
            text = text,
            style = TextStyle(
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                fontFamily = appFontFamily,
                lineHeight = 20.sp
            )
        )
    }
}

/**
 * Row of `count` filled-star icons in which the rounded rating decides how many are gold.
 */
@Composable
fun AppIconRatingBar(
    modifier: Modifier = Modifier,
    count: Int = 5,
    rating: Double,
) {
    // The caller's modifier is extended with `fillMaxWidth`, so the row always spans its parent.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `repeat(count)` gives indexes from 0, so star index i is gold when i is below the
        // rounded rating.
        repeat(count) { index ->
            val isSelected = index < rating.roundToInt()
            // Star 3.5 gives `roundToInt()` 4, so four gold stars and one gray, while 2.4 gives
            // two gold. Ratings at or above `count` color every star.
            AppIcon(
                modifier = Modifier.padding(end = 4.dp),
                painter = painterResource(id = R.drawable.ic_star_filled_care),
                tint = if (isSelected) AppColors.ratingGoldColor else AppColors.grayUnselectColor,
                contentDescription = null
            )
        }
    }
}

/**
 * One review block: fractional stars, optional review text that collapses at 10 lines with a
 * read-more toggle, optional feedback line with a thumbs-up, and the formatted date.
 */
@Composable
fun ReviewInDetail(
    rating: Double,
    review: String = "",
    feedBackText: String = "",
    dateString: String,
) {
    // 16dp top padding separates consecutive reviews.
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The rating goes to the fractional `SimpleRatingBar` with its default five stars.
        SimpleRatingBar(
            rating = rating
        )
        // The expand flags are remembered only while a review is present, so they are created
        // fresh if the text goes from empty back to non-empty.
        if (review.isNotEmpty()) {
            // `isExpand` decides between the 10-line limit and no limit.
            val isExpand = remember {
                mutableStateOf(false)
            }
            // `isViewMoreVisible` is not computed up front. It is set from the text layout
            // callback once the text has been measured.
            val isViewMoreVisible = remember {
                mutableStateOf(false)
            }
            // `asHTML` turns the review into the styled text shown below; the callback checks its
            // length.
            val content = review.asHTML(16.sp, 0)
            // The layout callback is remembered per `content`, so a new lambda is created only
            // when the text changes. It runs on every layout and sets the toggle flag when the
            // text overflows its current `maxLines` or is longer than 500 characters.
            Text(
                text = content,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    lineHeight = 20.sp
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = if (isExpand.value) Int.MAX_VALUE else 10,
                onTextLayout = remember(content) {
                    { textLayoutResult: TextLayoutResult ->
                        isViewMoreVisible.value =
                            textLayoutResult.hasVisualOverflow || content.length > 500
                    }
                },
                modifier = Modifier.padding(top = 8.dp),
                )
            // The toggle label and arrow both follow `isExpand`: read more with a down arrow while
            // collapsed, read less with an up arrow while expanded.
            if (isViewMoreVisible.value) {
                // `ViewMoreToggle` is given the modifier, label, arrow drawable, tint and click
                // lambda in that order.
                ViewMoreToggle(
                    Modifier.padding(top = 8.dp),
                    stringResource(id = if (!isExpand.value)  R.string.read_more else R.string.read_less),
                    if (!isExpand.value) R.drawable.ic_arrow_down_care else R.drawable.ic_arrow_up_care,
                    blue200,
                    remember {
                        {
                            // Flipping `isExpand` changes `maxLines`, which re-lays out the text
                            // and re-runs the overflow check above.
                            isExpand.value = !isExpand.value
                        }
                    }
                )
            }
        }
        // The feedback line appears only for non-empty text, with an 8dp spacer above it.
        if (feedBackText.isNotEmpty()) {
            // A spacer with top padding adds the gap above the feedback line.
            Spacer(modifier = Modifier.padding(top = 8.dp))
            // The thumbs-up icon takes `TextWithStartAppIcon`'s default black tint.
            TextWithStartAppIcon(text = feedBackText, iconResId = R.drawable.ic_thumbs_up)
        }
        // The raw `dateString` is formatted by `getFormattedDate` before display, in light gray
        // under the review.
        Text(
            text = getFormattedDate(dateString),
            style = TextStyle(
                color = lightGrayTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            ),
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}

/**
 * Thin wrapper over `Icon` that tints with the app's primary color resource when no tint is
 * passed. This is the default other composables here rely on when they leave `tint` out.
 */
@Composable
fun AppIcon(
    painter: Painter,
    modifier: Modifier = Modifier, contentDescription: String?, tint: Color? = null,
) {
    // The color is read through `ContextCompat.getColor`, so it follows the current theme
    // resources, such as night mode values.
    Icon(
        painter = painter,
        modifier = modifier,
        contentDescription = contentDescription,
        tint = tint ?: Color(ContextCompat.getColor(LocalContext.current, R.color.primary))
    )
}

/**
 * Clickable row with a small tinted icon before bold text in the same color, used for view-more
 * and view-less toggles.
 */
@Composable
fun ViewMoreToggleWithStartIcon(
    modifier: Modifier,
    text: String,
    icon: Int,
    color: Color,
    onClick:() -> Unit,
    ) {
    // The caller's modifier is extended with `noRippleClickable`, so the whole row reacts to taps.
    Row(
        modifier = modifier
            .noRippleClickable {
                // `onClick` runs on each tap; the row keeps no state of its own.
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 12dp icon uses the same `color` as the text, so callers change both with one
        // argument.
        AppIcon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = color,
        )
        // Horizontal padding of 4dp on a spacer gives an 8dp gap.
        Spacer(modifier = Modifier.padding(horizontal = 4.dp))
        // The text is 16sp bold in the given color.
        Text(text,
            style = TextStyle(
                color = color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily
            ))
    }
}

// Lays out an education entry's type, institute and graduation year as a column of text lines.
@Composable
fun EducationItem(
    education: Education,
    isRepeated: Boolean=false
){
    // Nothing is drawn when both type and institute are null, even if a graduation year exists.
    if (education.educationType != null || education.instituteName != null){
        // Lines stack from the top and align to the start.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // `isRepeated` hides the type heading, so consecutive entries of one type appear under
            // a single heading, as `EducationCard` arranges.
            if (education.educationType != null && !isRepeated) {
                // The type is upper-cased with the default locale before display.
                val educationType = education.educationType?.uppercase()
                // The elvis fallback to an empty string is the value passed if the upper-cased
                // type is null.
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

            // The institute line is shown whenever a name exists, regardless of `isRepeated`.
            if (education.instituteName != null){
                // It is 5dp below the heading, in normal weight.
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

            // Both null and an empty year skip the line; otherwise the year is placed into the
            // `graduated` string resource.
            if (education.graduationYear != null && education.graduationYear!!.isNotEmpty()){
                // The year line is smaller and light gray, below the institute.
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

// Draws an award entry: its title, badge image, description and a methodology link.
@Composable
fun AwardsItem(awardDetail: BeltenexAward, onClicked: (String) -> Unit) {
    // The methodology URL is read from string resources during composition and passed to
    // `onClicked` when the link is tapped.
    val wbMDLink = stringResource(R.string.link_methodology)

    // The column stacks the title, badge row and link in order.
    Column {
        //Awards Center Title
        awardDetail.title?.let {
            // The title uses `Locale.ROOT` for upper-casing, so the result does not depend on the
            // device language.
            Text(
                text = it.uppercase(Locale.ROOT),
                modifier = Modifier.padding(top = 12.dp),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily
                )
            )
        }

        //Provider image and consumer statement
        val badgeIcon = awardDetail.awardsData?.preferredprovider?.badgeIcon
        // The badge row, including the description, appears only when a non-empty badge URL
        // exists. An award without a badge therefore shows no description text either.
        if (badgeIcon != null && badgeIcon.isNotEmpty()) {
            // Badge and description sit side by side.
            Row(
                modifier = Modifier.padding(top = 16.dp)
            ){
                // URLs ending in ".svg" (case-sensitive) go through Coil with an SVG decoder at
                // original size; all other URLs use `AsyncImage` with a crossfade.
                if (badgeIcon.endsWith(".svg")){
                    // The SVG painter is built from a fresh `ImageRequest` and drawn 80dp wide,
                    // scaled to fill that width.
                    Image(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(LocalContext.current)
                                .decoderFactory(SvgDecoder.Factory())
                                .data(badgeIcon)
                                .size(Size.ORIGINAL)
                                .build()
                        ),
                        modifier = Modifier.width(80.dp),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth
                    )
                }else {
                    // Raster badges load with `AsyncImage` at the same 80dp width and scaling.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(badgeIcon)
                            .crossfade(true)
                            .build(),
                        modifier = Modifier.width(80.dp),
                        contentDescription = "affiliated image",
                        contentScale = ContentScale.FillWidth
                    )
                }
                // The description takes the space to the right of the badge, 8dp from it.
                awardDetail.description?.let {
                    // The description is 14sp in the standard body gray.
                    Text(
                        text = it,
                        modifier = Modifier.padding(start = 8.dp),
                        style = TextStyle(
                            color = color4A4A4A,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily
                        )
                    )
                }
            }
        }
        //WbMD consumer methodology link
        Spacer(modifier = Modifier.padding(top = 16.dp))
        // Link text with a question-mark icon; the lambda captures `wbMDLink` read above.
        LinkText(
            stringResource(R.string.click_methodology),
            R.drawable.ic_question_mark_round,
            blue200,
            {
                // The URL is handed to the caller instead of being opened here, so the caller
                // decides how links are shown.
                onClicked(wbMDLink)
            }
        )
        //End Award Item UC
    }
}

/**
 * White rounded card that wraps one award under the awards header.
 */
@Composable
fun AwardsCard(awardDetail: BeltenexAward, onLinkClicked: (url: String) -> Unit) {
    // The corner radius is 5dp, as for the other profile cards.
    val cardShape = RoundedCornerShape(5.dp)
    // 8dp vertical padding separates the card from its neighbors.
    Card(
        modifier = Modifier
            .padding(vertical = 8.dp),
        shape = cardShape,
        backgroundColor = Color.White
    ) {
        // Content has 16dp inner padding.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The header icon and the upper-cased title come from resources.
            HeaderWithIcon(stringResource(R.string.title_awards), R.drawable.ic_awards_header)
            // The card forwards `onLinkClicked` unchanged, so the methodology URL goes to the
            // card's caller.
            AwardsItem(awardDetail, onLinkClicked)
        }
    }
}


/**
 * One hospital entry: its name and, when positive, an award count line. Hospitals without a name
 * draw nothing.
 */
@Composable
fun hospitalItem(hospital: HospitalAffiliation) {
    // The null check on the name gates the whole entry, including the awards line.
    if (hospital.name != null) {
        // The name and the awards line stack from the top.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The name is medium weight, 12dp below the previous entry.
            hospital.name?.let {
                // It uses the standard body color at 16sp.
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 12.dp),
                    style = TextStyle(
                        color = color4A4A4A, fontSize = 16.sp,
                        fontWeight = FontWeight.Medium, fontFamily = appFontFamily
                    )
                )
            }

            // Null and zero award counts show no line; a count of 3 fills the `awards_recieved`
            // string with 3.
            hospital.awardcount?.let {
                // Only counts above zero pass this check.
                if (it > 0)
                    // The count line uses the award icon through `TextWithStartImage`.
                    TextWithStartImage(
                        stringResource(id = R.string.awards_recieved, it),
                        iconRes = R.drawable.ic_award
                    )
            }
        }
    }
}

/**
 * Card listing hospital affiliations under a header; an empty list renders nothing, not even the
 * card.
 */
@Composable
fun HospitalAffiliation(hospitals: ArrayList<HospitalAffiliation>) {
    // The emptiness check wraps the whole card.
    if (hospitals.isNotEmpty()) {
        // The card has the same 5dp corners and white background as the other profile cards.
        Card(
            modifier = Modifier
                .padding(vertical = 8.dp),
            shape = RoundedCornerShape(5.dp),
            backgroundColor = Color.White
        ) {
            // Content has 16dp inner padding.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header uses the hospital-group icon.
                HeaderWithIcon(
                    stringResource(R.string.hospital_affiliations),
                    R.drawable.ic_hospital_group
                )
                // Entries are drawn in list order, and each one decides whether it shows anything.
                hospitals.forEach {
                    // `hospitalItem` drops hospitals without a name.
                    hospitalItem(it)
                }
            }
        }
    }
}

/**
 * 20dp image followed by medium 16sp text, `mediumSpacing` apart. The text color defaults to
 * `color9E9E9E` when none is given.
 */
@SuppressLint("PrivateResource")
@Composable
fun TextWithStartImage(
    text: String,
    @DrawableRes iconRes: Int,
    textColor: Color? = null
) {
    // `mediumSpacing` also sets the gap above the row.
    Row(
        modifier = Modifier.padding(top = mediumSpacing)
    ) {
        // The image is fixed at 20dp and centered vertically against the text.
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


        // The text takes 80% weight and wraps within it.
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


/**
 * Full-width header row: a 20dp image and bold 18sp gray text.
 */
@Composable
fun HeaderWithStartImage(text: String, @DrawableRes iconRes: Int) {
    // The row takes the full width.
    Row(modifier = Modifier.fillMaxWidth()) {

        // The image is 20dp square and centered vertically.
        Image(
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.CenterVertically),
            painter = painterResource(
                id = iconRes
            ),
            contentDescription = null
        )

        // `mediumSpacing` pads the text on all sides, which also separates it from the image.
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

/**
 * Card listing education entries under one header. Entries that share a type with the entry before
 * them hide the repeated type heading.
 */
@Composable
fun EducationCard(education: ArrayList<Education>) {
    // An empty list renders no card.
    if (education.isNotEmpty()) {
        // The shape is 5dp rounded corners.
        val shape: CornerBasedShape = RoundedCornerShape(5.dp)

        // White card with 8dp vertical padding, as for the other profile cards.
        Card(
            modifier = Modifier.padding(vertical = 8.dp),
            shape = shape,
            backgroundColor = Color.White,
        ) {
            // Content has 16dp inner padding.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header is built with the education title and icon resources.
                HeaderWithIcon(
                    title = stringResource(R.string.education_training),
                    icon = R.drawable.ic_education_training
                )
                // A manual index tracks each entry's position so that the previous entry can be
                // read.
                var index = 0
                // For types [MD, MD, Residency] the second entry gets `isRepeated` true and hides
                // "MD", while the first and third show their headings. Two adjacent null types
                // also compare equal, but a null type has no heading anyway.
                education.forEach { educations ->
                    val isSameType =
                        index > 0 && education[index - 1].educationType == educations.educationType
                    // Each entry receives its repeated flag.
                    EducationItem(educations, isSameType)
                    // The index must advance after each entry to stay in step with `forEach`.
                    index++
                }
            }
        }
    }
}

/**
 * Card with a header, optional description and a list of strings that starts collapsed to
 * `minLimit` items and can expand to show all. Each toggle is reported through `onClicked` with
 * the new expanded value.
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
    // An empty list renders no card.
    if (itemList.isNotEmpty()) {
        // The shape is 5dp rounded corners.
        val shape: CornerBasedShape = RoundedCornerShape(5.dp)

        // White card with 8dp vertical padding.
        Card(
            modifier = Modifier.padding(vertical = 8.dp),
            shape = shape,
            backgroundColor = Color.White,
        ) {
            // Whether the toggle shows is decided once, from the list size at first composition.
            // With 8 items and `minLimit` 5 it shows; with 5 items it does not.
            var showViewMore by remember { mutableStateOf(itemList.size > minLimit) }
            // The card starts collapsed.
            var isExpanded by remember { mutableStateOf(false) }
            // This holder receives the list to draw each composition.
            val maxIndexList = remember { mutableStateOf(ArrayList<String>()) }

            // The visible list is rebuilt on every composition from `itemList` and the current
            // expanded state.
            val list1 = ArrayList<String>()

            // Only the first minLimit items are shown until the card is expanded
            if (isExpanded) list1.addAll(itemList)
            else itemList.forEachIndexed { index, s ->
                if (index < minLimit) list1.add(s)
            }

            // The visible list is stored in the holder each composition, so the loop below draws
            // the current selection.
            maxIndexList.value = list1

            // Content has 16dp inner padding.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header comes from the caller's title and icon.
                HeaderWithIcon(title = header, icon = icon)

                // The description paragraph appears only when non-empty.
                if (desc.isNotEmpty()) {
                    // It has 12dp vertical padding.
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

                // Each string is trimmed and drawn on its own line, 8dp apart.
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

                // The toggle label and arrow follow `isExpanded`: view more with a down arrow
                // while collapsed, view less with an up arrow while expanded.
                if (showViewMore) {
                    // The toggle sits 12dp below the list in `blue200`.
                    ViewMoreToggleWithStartIcon(
                        modifier = Modifier.padding(top = 12.dp),
                        text = stringResource(
                            id = if (!isExpanded) R.string.view_more else R.string.view_less
                        ),
                        icon = if (!isExpanded) R.drawable.ic_arrow_down_care else R.drawable.ic_arrow_up_care,
                        color = blue200,
                        onClick = remember(onClicked) {
                            {
                                // Flipping `isExpanded` recomposes the card, and the list above
                                // then grows to all items or shrinks back to `minLimit`.
                                isExpanded = !isExpanded
                                // The click lambda is remembered per `onClicked`, so a new caller
                                // callback replaces it. The caller receives the value after the
                                // flip.
                                onClicked(isExpanded)
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Clickable card with an optional label and an up or down arrow, used as a filter button. The
 * border marks a non-default state.
 */
@Composable
fun FilterArrowButton(
    modifier: Modifier,
    label: String,
    arrowState: Boolean,
    isDefault: Boolean,
    onClick: () -> Unit
) {
    // Default filters get no border; any other state gets a thin 0.5dp outline.
    val border = if (isDefault) null else BorderStroke(0.5.dp, color4A4A4A)
    // The click handler is on the card's modifier, so the whole card reacts.
    Card(modifier = modifier
        .clickable(onClick = onClick),
        shape = RoundedCornerShape(5.dp),
        backgroundColor = Color.White,
        border = border
    ) {
        // Label and arrow sit side by side with 8dp padding.
        Row(
            Modifier
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // An empty label leaves just the arrow.
            if (label.isNotEmpty()) {
                // The label has 2dp start padding.
                Text(
                    text = label,
                    style = TextStyle(
                        color = color4A4A4A,
                        fontSize = 16.sp,
                        fontFamily = appFontFamily,
                        fontWeight = FontWeight.Normal
                    ),
                    modifier = Modifier.padding(start = 2.dp)
                )
            }
            // The arrow points up while `arrowState` is true.
            Image(
                painterResource(if (arrowState) R.drawable.ic_arrow_up_care else R.drawable.ic_arrow_down_care),
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp),
                contentDescription = null
            )
        }
    }
}

// A selectable filter chip: a card with a check-box icon, an optional virtual icon,
// and a label. The card gets a border while it is checked.
@Composable
fun FilterCheckButton(
    modifier: Modifier,
    label: String,
    hasImage: Boolean,
    isChecked: Boolean,
    onChecked: (Boolean) -> Unit
) {
    // The remembered state is overwritten with `isChecked` on every composition, so the drawn box
    // and border always follow the caller's value and not a local toggle.
    val isCheckedState = remember { mutableStateOf(isChecked) }
    // This assignment runs during composition.
    isCheckedState.value = isChecked

    // A checked chip gets a thin dark border; an unchecked chip gets none.
    val borderStroke = if (isCheckedState.value) {
        BorderStroke(width = 0.5.dp, Color4A4A4A)
    } else {
        null
    }

    // 5dp corners and a white background match `FilterArrowButton`.
    val shape = RoundedCornerShape(5.dp)
    // The background is plain white.
    val bgColor = Color.White

    // A tap flips the local state and reports the flipped value. With `isChecked` true the
    // callback receives false; the appearance changes once the caller passes the new value back
    // in.
    fun onCheckChanged() {
        // The local state flips first.
        isCheckedState.value = !isCheckedState.value
        // The caller then receives the new value.
        onChecked(isCheckedState.value)
    }

    // The whole card is the tap target.
    Card(
        modifier = modifier.clickable(onClick = { onCheckChanged() }),
        shape = shape,
        backgroundColor = bgColor,
        border = borderStroke
    ) {
        // Content has 8dp padding and wraps its height.
        Row(
            modifier = Modifier
                .padding(8.dp)
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The box icon and its tint switch between blue checked and gray unchecked.
            Image(
                painter = painterResource(if (isCheckedState.value) R.drawable.ic_checked_box else R.drawable.ic_uncheck_box),
                contentDescription = null,
                modifier = Modifier
                    .width(30.dp)
                    .height(30.dp),
                colorFilter = ColorFilter.tint(if (isCheckedState.value) Blue700 else LightGrayTextColor)
            )
            // The virtual icon, tinted yellow, appears only when `hasImage` is set.
            if (hasImage) {
                // It is 30dp with 5dp start padding.
                Image(
                    painter = painterResource(id = R.drawable.ic_virtual),
                    contentDescription = null,
                    modifier = Modifier
                        .width(30.dp)
                        .height(30.dp)
                        .padding(start = 5.dp),
                    colorFilter = ColorFilter.tint(ColorFFD553)
                )
            }
            // The label has 8dp start and 2dp end padding.
            Text(
                text = label,
                modifier = Modifier.padding(start = 8.dp, end = 2.dp),
                style = TextStyle(
                    color = Color4A4A4A,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
            )
        }
    }
}

/**
 * Radio list of minimum star ratings from 5 down to 1. The selection is written into the caller's
 * `MutableState` as the number's string, e.g. "4".
 */
@Composable
fun RatingsBottomSheetItem(selectedOption: MutableState<String>) {
    // The column is focusable and lists the rows from the top.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.focusable()
    ) {
        // Display each rating as a row with a radio button and a star rating bar
        for (i in 5 downTo 1) {
            // A tap anywhere on the row selects that rating, as does a tap on the radio button
            // itself.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { selectedOption.value = i.toString() }
            ) {
                // A row counts as selected when the stored string equals its number, so an empty
                // or other value leaves every button unselected.
                RadioButton(
                    selected = selectedOption.value == i.toString(),
                    colors = RadioButtonDefaults.colors(selectedColor = Blue200, unselectedColor = Color.Gray),
                    onClick = {
                        selectedOption.value = i.toString()
                    }
                )

                // Each row shows i full stars out of five.
                SimpleRatingBar(rating = i.toDouble())
                // "& up" follows every row except 5, marking 4 through 1 as minimum values.
                if(i < 5)
                    // The text uses default styling.
                    Text(text = "& up")

            }
        }
    }
}

// Bottom sheet with a searchable insurance list, two checkboxes, and apply and close buttons.
// Dismissing or closing the sheet reports null.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterInsuranceBottomSheet(dataList: List<InsuranceData>,
                               filterData: InsuranceFilterData,
                               onSelected: (InsuranceFilterData?) -> Unit) {
    // `originalList` is a new copy of `dataList` on each composition, and filtering always starts
    // from it.
    var originalList = mutableListOf<InsuranceData>().apply {
        addAll(dataList)
    }

    // The sheet state is remembered and passed to `ModalBottomSheet`; the empty `dragHandle`
    // lambda draws no handle.
    val dialogState = rememberModalBottomSheetState()

    // Dismissing the sheet by swipe or outside tap reports null.
    ModalBottomSheet(onDismissRequest = {
        onSelected(null)
    } , sheetState = dialogState, dragHandle = {}) {
        // The checkboxes below write straight into the caller's `filterData` object, and Apply
        // hands that same object back.
        val data = filterData
        // Content has 32dp side padding and 36dp bottom padding.
        Column(modifier = Modifier.padding(start = 32.dp, end = 32.dp, bottom = 36.dp)) {
            // The sheet title is bold 16sp.
            Text(
                text = stringResource(id = R.string.insurance),
                style = TextStyle(color = getColor4A4A4A(), fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = getAppFontFamily())
            )

            // The search text is local to the sheet.
            val value = remember {
                mutableStateOf("")
            }
            // The requester lets a tap on the field take focus.
            val requester = remember { FocusRequester() }

            // The displayed list is seeded from `dataList` on first composition, then replaced as
            // the user types or taps items.
            var list by remember {
                mutableStateOf(dataList)
            }

            // The search field and list share a thin bordered box.
            Column(modifier = Modifier.fillMaxWidth().padding(top = 12.dp).border(width = 0.3.dp, shape = RectangleShape, color = getDisabledColor())) {
                // Thin dividers frame the search field.
                Divider(thickness = 0.3.dp, modifier = Modifier.fillMaxWidth(1f), color = getLightGrayTextColor())

                // Typing filters by name prefix, case-insensitive: "bl" keeps "Blue Plan" but not
                // "Able Blue". Clearing the text restores the full list.
                TextField(
                    value = value.value,
                    onValueChange = { s: String ->
                        value.value = s
                        if (s.isEmpty()) {
                            // An empty query shows every item.
                            list = originalList
                        } else {
                            // A non-empty query rebuilds the list from the full copy.
                            list = originalList.filter {
                                // `startsWith` with `ignoreCase` matches from the start of the
                                // name only.
                                it.name.startsWith(s, ignoreCase = true)
                            }
                        }
                    },
                    textStyle = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = getAppFontFamily()
                    ),
                    placeholder = {
                        Text(text = "Search")
                    },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        autoCorrect = true,
                        keyboardType = KeyboardType.Text
                    ),
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(requester)
                        .clickable {
                            // A tap on the field requests focus through the requester.
                            requester.requestFocus()
                        },
                        )

                // Divider between the search field and the list.
                Divider(thickness = 0.3.dp, modifier = Modifier.fillMaxWidth(1f), color = getLightGrayTextColor())
                // The list box is 100dp tall when there is no data and 300dp otherwise; its
                // content scrolls within that height.
                LazyColumn(
                    modifier = Modifier.height(if (dataList.isEmpty()) 100.dp else 300.dp).focusable(true).padding(8.dp)
                ) {
                    // Each name gets its own `item` entry, followed by a 0.3dp separator line.
                    list.forEach { item ->
                        item {
                            // Each name is 14sp and full width, so the whole row is the tap
                            // target.
                            Text(
                                text = item.name,
                                fontWeight = FontWeight.Normal,
                                fontFamily = getAppFontFamily(),
                                fontSize = 14.sp,
                                style = TextStyle(color = getColor4A4A4A()),
                                modifier = Modifier
                                    .focusable()
                                    .fillMaxWidth()
                                    .padding(vertical = 8.dp)
                                    .clickable {
                                        // A tap flips `isSelected` on the shared `InsuranceData`
                                        // object. A new list instance is then assigned, because
                                        // changing the field alone does not change the state
                                        // value. That list holds every item, not just the filtered
                                        // ones.
                                        item.isSelected = !item.isSelected
                                        list = originalList.toList()
                                    })
                            // The row holds a thin spacer that acts as a separator line.
                            Row {
                                // It is 0.3dp high in the light gray divider color.
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(0.3.dp)
                                        .background(color = getLightGrayTextColor())
                                )
                            }

                        }
                    }
                }
            }


            // Checking Medicare sets `isMediCare` on `filterData` at once, before Apply is
            // pressed.
            CheckBoxItem(
                onCheckedChange = { b ->
                    data.isMediCare = b
                },
                text = stringResource(id = R.string.accepts_medicare),
                checked = data.isMediCare
            )
            // The Medicaid checkbox works the same way, on `isMediAid`.
            CheckBoxItem(
                checked = data.isMediAid,
                onCheckedChange = { b ->
                    data.isMediAid = b
                },
                text = stringResource(id = R.string.accepts_mediaid),
            )

            // Apply and Close split the row by equal weights with a 12dp spacer between them.
            Row (modifier = Modifier.padding(vertical = 16.dp).fillMaxWidth(1f)) {
                // Apply returns the edited `filterData`.
                BlueButton(
                    text = stringResource(id = R.string.apply),
                    modifier = Modifier.weight(0.5f),
                    iconRes = null,
                    onClick = {
                        onSelected(data)
                    }
                )
                // A spacer with 12dp padding sets the gap between the two buttons.
                Spacer(modifier = Modifier.padding(12.dp))

                // Close reports null, like dismissing.
                BlueOutlinedButton(
                    text = stringResource(id = R.string.close),
                    modifier = Modifier.weight(0.5f),
                    iconRes = null,
                    onClick = {
                        onSelected(null)
                    })

            }
            
        }
        
    }
}

// Clickable label with an optional trailing icon; an icon id of 0 shows no icon.
@Composable
fun DropDownLinkText(
    label: String,
    icon: Int,
    color: Color,
    onClicked: () -> Unit
) {
    // The row gets 8dp top padding; the `clickable` sits inside it, so the tap area covers the
    // label and icon.
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .clickable { onClicked.invoke() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label is 14sp in the caller's color.
        Text(
            text = label,
            style = TextStyle(
                color = color,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        )
        // A non-zero icon is drawn after the label, which also serves as its content description.
        if (icon != 0)
            // The image keeps its own colors; only the text takes `color`.
            Image(painter = painterResource(id = icon), contentDescription = label)
    }
}
