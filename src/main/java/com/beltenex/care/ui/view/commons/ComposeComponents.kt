/*
 * Shared Jetpack Compose building blocks for the care screens: top app bars, pill buttons,
 * empty-state panels, rating and wait-time rows, profile cards for awards, education and
 * hospitals, filter chips and filter bottom sheets. Most click handlers are not inline lambdas;
 * they are small action objects built from the caller's callbacks or state, such as
 * MainTopBarGoBackAction(goBack), and passed as onClick. State comes in two forms: the caller owns
 * it and passes it as MutableState or State, or a composable keeps its own remembered copy, seeded
 * on first composition. The filter sheets follow one flow: a remembered pending selection is
 * written by the picker composables (radio list, star list, range slider, check boxes) and handed
 * on by the Apply action, while dismiss and Close go through their own actions. The card
 * composables build on the smaller pieces here: each card header is a HeaderWithIcon, and rows use
 * TextWithStartIcon, LinkText and ViewMoreToggle.
 */
package com.beltenex.care.ui.view.commons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.RangeSlider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.NavigateNext
import androidx.compose.material.icons.automirrored.outlined.StarHalf
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material.ripple
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Size
import com.beltenex.care.R
import com.beltenex.care.profile.data.BeltenexAward
import com.beltenex.care.profile.data.Education
import com.beltenex.care.providers.data.InsuranceData
import com.beltenex.care.ui.theme.BorderColor
import com.beltenex.care.ui.theme.ColorE0E0E0
import com.beltenex.care.ui.theme.ColorFFD553
import com.beltenex.care.ui.theme.InitialBackGround
import com.beltenex.care.ui.theme.LightDisabledStar
import com.beltenex.care.ui.theme.ShadowColor
import com.beltenex.care.ui.theme.appFontFamily
import com.beltenex.care.ui.theme.blue200
import com.beltenex.care.ui.theme.blue700
import com.beltenex.care.ui.theme.cardIconColor
import com.beltenex.care.ui.theme.color373737
import com.beltenex.care.ui.theme.color4A4A4A
import com.beltenex.care.ui.theme.color5F5F5F
import com.beltenex.care.ui.theme.disabledColor
import com.beltenex.care.ui.theme.headerColor
import com.beltenex.care.ui.theme.hintColor444444
import com.beltenex.care.ui.theme.lightGrayTextColor
import com.beltenex.care.util.getFormattedDate
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.floor
import com.beltenex.care.profile.data.HospitalAffiliation as HospitalAffiliationData

// The care screens' shared composables, after the older copy in com.welrafen.care.ui.view.commons,
// with the signatures and helper classes this package's callers use.

const val MAX_CHARACTER_LENGTH = 25
/**
 * Character limit on a review's displayed content; ReviewInDetail shows its read more/less toggle
 * when the content is longer than this, even if ten lines would fit it.
 */
const val MAX_REVIEW_LENGTH = 500

/**
 * goBack is only reachable when hasBack is true. Otherwise no navigation icon is drawn.
 */
@Composable
fun MainTopBar(hasBack: Boolean = false, goBack: () -> Unit) {
    // The logo image is the title. The background colour, black content colour and 10dp elevation
    // are the same for all four top bars in this file.
    TopAppBar(
        title = {
            Image(
                painterResource(id = R.drawable.beltenex_care),
                contentDescription = stringResource(R.string.app_name),
                modifier = Modifier.height(32.dp)
            )
        },
        navigationIcon = if (hasBack) {
            {
                // The back tap is routed through a MainTopBarGoBackAction built around goBack, not
                // through goBack directly.
                IconButton(onClick = MainTopBarGoBackAction(goBack)) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
                }
            }
        } else null,
        backgroundColor = MaterialTheme.colors.background,
        contentColor = Color.Black,
        elevation = 10.dp
    )
}

/**
 * The caller owns inputValue. Every keystroke is written into it, and clearing sets it to "".
 */
@Composable
fun SearchTopBar(hintText: String, inputValue: MutableState<String>, goBack: () -> Unit) {
    // The focus requester is remembered inside the title slot, so the field's modifier, its tap
    // handler and the launch effect below all share one instance across recompositions.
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
                    .clickable(onClick = SearchTopBarFocusAction(focusRequester)),
                placeholder = { SearchTopBarHintText(hintText).Content() },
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
                onValueChange = SearchTopBarInputHandler(inputValue),
                singleLine = true
            )
            // Runs once, when the bar first enters composition, so the field takes focus on open.
            LaunchedEffect(Unit) { SearchTopBarFocusEffect(focusRequester).requestFocus() }
        },
        navigationIcon = {
            val isInputEmpty = inputValue.value.isEmpty()
            IconButton(onClick = SearchBackIfEmpty(inputValue, goBack)) {
                // The navigation icon follows the text. An empty field shows a back arrow
                // described as "Back"; any text turns it into a search icon described as "Search".
                // The tap goes to SearchBackIfEmpty, built from the same inputValue and goBack,
                // and the icon content is drawn by SearchTopBarIcon.
                SearchTopBarIcon(
                    inputValue, goBack,
                    if (isInputEmpty) Icons.AutoMirrored.Filled.ArrowBack else Icons.Filled.Search,
                    if (isInputEmpty) "Back" else "Search"
                ).Content()
            }
        },
        actions = {
            // Shown only while there is text.
            if (inputValue.value.isNotEmpty()) {
                // This slot reads the same state as the field, so once the text becomes empty the
                // clear button disappears on the next recomposition.
                IconButton(onClick = SearchClearInput(inputValue)) {
                    Icon(Icons.Filled.Close, stringResource(R.string.clear))
                }
            }
        },
        backgroundColor = MaterialTheme.colors.background,
        contentColor = Color.Black,
        elevation = 10.dp
    )
}

// Top app bar with a centered title and a back button.
@Composable
fun TopBarWithTitleAndBack(
    title: String,
    backIcon: Int = 0,
    onNavIconClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // The title takes 80% of the slot's width and centres its text within that width.
    TopAppBar(
        title = {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(0.8f),
                textAlign = TextAlign.Center,
                style = TextStyle(Color.Black, 18.sp, FontWeight.Medium, fontFamily = appFontFamily),
            )
        },
        navigationIcon = {
            IconButton(onClick = TopBarTitleGoBackAction(onNavIconClick)) {
                // backIcon defaults to 0 and is passed unchanged to TopBarTitleIcon, which draws
                // the button's content; the tap goes through TopBarTitleGoBackAction around
                // onNavIconClick.
                TopBarTitleIcon(backIcon).Content()
            }
        },
        actions = actions,
        backgroundColor = MaterialTheme.colors.background,
        contentColor = Color.Black,
        elevation = 10.dp
    )
}

// Top app bar with a title (the logo when none), a back button and, when hasOptions is set, one
// action per menu item.
@Composable
fun TopBarWithMenuAndBack(
    title: String? = null,
    hasOptions: Boolean = true,
    menuList: List<ProfileMenuItem>,
    goBack: () -> Unit,
    onOptionsClicked: (MenuOptions) -> Unit
) {
    // menuList must still be passed when hasOptions is false; it is then never read and the
    // actions slot stays empty.
    TopAppBar(
        title = {
            if (title != null) {
                // A non-null title, even an empty string, replaces the logo.
                Text(
                    text = title,
                    style = TextStyle(Color.Black, 18.sp, FontWeight.Medium, fontFamily = appFontFamily)
                )
            } else {
                Image(
                    painterResource(id = R.drawable.beltenex_care),
                    contentDescription = stringResource(R.string.app_name),
                    modifier = Modifier.height(32.dp)
                )
            }
        },
        navigationIcon = {
            IconButton(onClick = TopBarMenuGoBackAction(goBack)) {
                // The back tap goes through TopBarMenuGoBackAction built around goBack.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
            }
        },
        actions = {
            if (hasOptions) {
                // Actions appear in list order. A disabled item is still drawn but ignores taps.
                menuList.forEach { menuItem ->
                    IconButton(
                        onClick = TopBarMenuItemClickAction(onOptionsClicked, menuItem),
                        enabled = menuItem.isEnabled
                    ) {
                        // Each item's icon comes from TopBarMenuItemIcon. Its tap goes through a
                        // TopBarMenuItemClickAction built from onOptionsClicked and that same
                        // item.
                        TopBarMenuItemIcon(menuItem).Content()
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
 * Thin 0.5dp rule in ShadowColor by default. fillMaxWidth is applied after the caller's modifier,
 * so padding given by the caller, such as the vertical padding in NextPageLinkText, adds space
 * around the full-width line.
 */
@Composable
fun HorizontalDivider(modifier: Modifier = Modifier, color: Color = ShadowColor) {
    Divider(
        color = color,
        modifier = modifier.fillMaxWidth(1f),
        thickness = 0.5.dp
    )
}

/**
 * Filled button with white content. RoundedCornerShape(Int) reads cornerRadius as a percentage of
 * the shorter side, so the default 50 gives fully round ends and 0 gives square corners.
 */
@Composable
fun BlueButton(
    modifier: Modifier,
    text: String,
    drawableId: Int?,
    containerColor: Color = blue200,
    cornerRadius: Int = 50,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(backgroundColor = containerColor)
    ) {
        // With a null drawableId only the text is drawn, without the 8dp gap.
        if (drawableId != null) {
            // The optional leading icon is tinted white to match the label, whatever colours the
            // drawable has.
            Image(
                painter = painterResource(id = drawableId),
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 5.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Pill button whose label stays centred while showProgress adds a 24dp white spinner at its right
 * edge; the caller owns the flag and the click handler.
 */
@Composable
fun BlueButtonWithProgress(
    modifier: Modifier,
    text: String,
    containerColor: Color = blue200,
    showProgress: Boolean,
    clickEvents: () -> Unit
) {
    Button(
        onClick = clickEvents,
        modifier = modifier,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(backgroundColor = containerColor)
    ) {
        // The Box spans the button's content area, so CenterEnd puts the spinner at the far right,
        // over the end of the full-width text.
        Box(modifier = Modifier.fillMaxWidth(1f), contentAlignment = Alignment.TopStart) {
            // The text fills the whole Box so it stays centred, and the spinner is drawn over it.
            Text(
                text = text,
                modifier = Modifier.padding(vertical = 5.dp).fillMaxWidth(1f),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center
                )
            )
            // The spinner follows the caller's showProgress on each recomposition; nothing here
            // turns it on or off.
            if (showProgress) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp).align(Alignment.CenterEnd),
                    color = Color.White
                )
            }
        }
    }
}

/**
 * Outlined counterpart of BlueButton with a fixed 2dp blue200 border, fixed pill corners and no
 * colour parameters.
 */
@Composable
fun BlueOutlinedButton(
    modifier: Modifier,
    text: String,
    drawableId: Int?,
    onClick: () -> Unit
) {
    // The border, icon tint and text all use blue200. RoundedCornerShape(50) makes a pill.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(50),
        border = BorderStroke(2.dp, blue200)
    ) {
        // A null drawableId skips the image and its 12dp start and 8dp end padding, leaving only
        // the label.
        drawableId?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.padding(start = 12.dp, end = 8.dp),
                colorFilter = ColorFilter.tint(color = blue200)
            )
        }
        // The label has no center alignment set, unlike BlueButton's; the button's own row places
        // it.
        Text(
            text = text, modifier = Modifier.padding(vertical = 5.dp),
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
 * White pill that looks like a search field but takes no input: it shows an icon and hint-coloured
 * text and reports taps through onClicked.
 */
@Composable
fun WhiteRoundedCornerField(
    text: String,
    iconResId: Int,
    onClicked: () -> Unit
) {
    // An empty Spacer with padding(12.dp) is a 24dp gap ahead of the row.
    Spacer(modifier = Modifier.padding(12.dp))
    // Remembered so the ripple's interaction state is kept across recompositions.
    val source = remember { MutableInteractionSource() }
    // Two clickable modifiers are chained. The first, with WhiteRoundedCornerFieldNoOp, wraps the
    // whole row outside the white background; the second carries the bounded ripple and onClicked
    // and sits inside it, before the 8dp inner padding.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .clickable(onClick = WhiteRoundedCornerFieldNoOp)
            .background(color = Color.White, shape = RoundedCornerShape(50))
            .clickable(
                interactionSource = source,
                indication = ripple(bounded = true),
                onClick = onClicked,
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixed 12dp gaps set the icon in from the rounded start edge and keep the text apart from
        // the icon.
        Spacer(modifier = Modifier.padding(start = 12.dp))
        Image(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier.width(24.dp).height(24.dp)
        )
        Spacer(modifier = Modifier.padding(start = 12.dp))
        // Single styled line in hintColor444444; no maxLines is set, so long text wraps within the
        // row.
        Text(
            text = text,
            color = hintColor444444,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }
}

/**
 * Empty-search panel. Because it takes a State and reads its value during composition, it
 * recomposes when that state changes, showing or removing itself.
 */
@Composable
fun NoSearchResultFound(errorMsg: String, showError: State<Boolean>) {
    // When showError is false nothing is emitted.
    if (showError.value) {
        // The white background fills the screen, and the 200dp top padding drops the icon and
        // message well below the top.
        Column(
            modifier = Modifier.fillMaxSize().background(Color.White).padding(top = 200.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The search drawable, tinted disabledColor at 64dp, is the panel's picture.
            Image(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier.width(64.dp).height(64.dp),
                colorFilter = ColorFilter.tint(disabledColor)
            )
            Spacer(modifier = Modifier.padding(bottom = 24.dp))
            // The message is held to 70% of the width and centred, so long text wraps into a
            // narrow block.
            Text(
                text = errorMsg,
                modifier = Modifier.fillMaxWidth(0.7f).background(Color.White),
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
 * Shown on the medical team screen when nothing is saved; the button leads to the search.
 */
@Composable
fun NoMedicalTeamFound(onClick: () -> Unit) {
    // 120dp top and 24dp side padding frame the panel; the white background fills the whole area.
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).padding(top = 120.dp, start = 24.dp, end = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The save drawable, tinted grey at 64dp, matches the picture style of
        // NoSearchResultFound.
        Image(
            painter = painterResource(id = R.drawable.ic_save),
            contentDescription = null,
            modifier = Modifier.width(64.dp).height(64.dp),
            colorFilter = ColorFilter.tint(disabledColor)
        )
        Spacer(modifier = Modifier.padding(bottom = 24.dp))
        // The heading and the hint below it are both centred resource strings, in different
        // colours and sizes.
        Text(
            text = stringResource(R.string.nothing_here_yet),
            color = color4A4A4A,
            fontSize = 18.sp,
            fontFamily = appFontFamily,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.save_doctors_contact),
            modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
            color = disabledColor,
            fontSize = 16.sp,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center
        )
        // The button fills the width, reuses the search icon and calls onClick directly.
        BlueButton(Modifier.fillMaxWidth(), stringResource(R.string.add_medical_team), R.drawable.ic_search, onClick = onClick)
    }
}

/**
 * Asks before a doctor is removed from the medical team: onClick gets true for yes, false for no.
 */
@Composable
fun DeleteConfirmationPrompt(onClick: (Boolean) -> Unit) {
    // Dismissing by tapping outside or pressing back goes through DeleteCancelClick, the same
    // handler class as the No button, built from the same onClick.
    AlertDialog(
        onDismissRequest = DeleteCancelClick(onClick),
        text = { Text(text = stringResource(R.string.doctor_will_be_removed), color = Color.Black) },
        confirmButton = {
            TextButton(onClick = DeleteConfirmClick(onClick)) {
                // The confirming answer is the blue200 one; its tap goes through
                // DeleteConfirmClick.
                Text(text = stringResource(R.string.yes_remove_doctor), color = blue200)
            }
        },
        dismissButton = {
            TextButton(onClick = DeleteCancelClick(onClick)) {
                Text(text = stringResource(R.string.no_keep_doctor), color = Color.Black)
            }
        },
        backgroundColor = Color.White
    )
}

/**
 * Circular avatar: initials on a tinted background, covered by the photo once it loads. size sets
 * both width and height, 60dp by default.
 */
@Composable
fun UserHead(
    photoUrl: String,
    initials: String,
    modifier: Modifier = Modifier,
    size: Dp = 60.dp
) {
    // Clipping before the border and background keeps both to the circle.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .border(.5.dp, BorderColor, CircleShape)
            .background(SolidColor(InitialBackGround)),
        contentAlignment = Alignment.Center
    ) {
        // Initials use the theme's h5 style and are centred in the circle.
        Text(text = initials, style = MaterialTheme.typography.h5, color = color373737)
        // Drawn after the initials, so a loaded photo covers them.
        if (photoUrl.isNotEmpty()) {
            // The image fills the circle and is cropped to it. While it is loading, or if the load
            // fails, the initials beneath stay visible.
            AsyncImage(
                model = photoUrl,
                contentDescription = stringResource(id = R.string.doctor),
                modifier = Modifier.fillMaxSize().clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * One line of text after a 20dp icon, set 8dp below whatever comes before it.
 */
@Composable
fun TextWithStartIcon(text: String, @DrawableRes iconRes: Int, tintColor: Color? = null) {
    Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null tint draws the drawable in its own colours.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = tintColor ?: Color.Unspecified
        )
        // The text is indented 8dp from the icon and uses color5F5F5F regardless of the icon's
        // tint.
        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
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
 * Section header used by the cards below: a blue200 icon, the upper-cased name and a short accent
 * bar, all centred across the full width.
 */
@Composable
fun HeaderWithIcon(headerName: String, icon: Int) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(painter = painterResource(id = icon), contentDescription = null, tint = blue200)
        // The no-argument uppercase() is locale-invariant in Kotlin, so this matches the
        // uppercase(Locale.ROOT) used in AwardsItem.
        Text(
            text = headerName.uppercase(),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                color = color4A4A4A,
                fontFamily = appFontFamily
            )
        )
        // A 5dp bar, 15% of the width, 8dp below the text.
        Spacer(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(fraction = 0.15f)
                .height(5.dp)
                .background(brush = SolidColor(cardIconColor))
        )
    }
}

/**
 * Link row that leads to another page: a divider, then centred blue text with a forward arrow.
 */
@Composable
fun NextPageLinkText(text: String, click: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp))
        // padding comes after clickable, so the 8dp around the text is part of the tappable area.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = click).padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = text,
                modifier = Modifier.padding(start = 8.dp),
                style = TextStyle(
                    color = blue200,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily
                )
            )
            // The arrow vector is tinted blue200 to match the text.
            Image(
                modifier = Modifier.size(24.dp),
                imageVector = Icons.AutoMirrored.Outlined.NavigateNext,
                colorFilter = ColorFilter.tint(blue200),
                contentDescription = null
            )
        }
    }
}

/**
 * Score line: the number, a star and a label. averageScore.toString() prints the Double as is, so
 * 4.5 shows "4.5", 4.0 shows "4.0", and a long fraction prints all its digits.
 */
@Composable
fun PatientPerspective(averageScore: Double, label: String) {
    Row(
        Modifier.fillMaxWidth().padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A score of zero or below shows "n/a" with a grey star.
        Text(
            text = if (averageScore > 0) averageScore.toString() else "n/a",
            style = TextStyle(
                color = color4A4A4A,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        )
        // The star is yellow for a positive score and grey otherwise, in step with the "n/a" text.
        Icon(
            modifier = Modifier.padding(horizontal = 8.dp),
            imageVector = Icons.Outlined.Star,
            contentDescription = null,
            tint = if (averageScore > 0) ColorFFD553 else ColorE0E0E0
        )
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
 * Maps an average wait score to a time band shown before the label.
 */
@Composable
fun AverageWaitTime(averageWaitTime: Double, label: String) {
    Row(
        Modifier.fillMaxWidth().padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The band text is 8dp from the label.
        Text(
            modifier = Modifier.padding(end = 8.dp),
            // A higher score means a shorter wait; anything outside the ranges shows "n/a".
            text = when {
                // Each band's bounds are inclusive. For example, 3.4 falls in 3.0..3.9 and shows
                // "16-30 mins", and 0.0 or any negative score shows "n/a".
                1.0 <= averageWaitTime && 1.9 >= averageWaitTime -> "> 45 mins"
                2.0 <= averageWaitTime && 2.9 >= averageWaitTime -> "31-45 mins"
                3.0 <= averageWaitTime && 3.9 >= averageWaitTime -> "16-30 mins"
                4.0 <= averageWaitTime && 4.9 >= averageWaitTime -> "10-15 mins"
                // Only exactly 5.0 gives the shortest band; a value such as 4.95 matches none of
                // the bands.
                5.0 == averageWaitTime -> "< 10 mins"
                else -> "n/a"
            },
            style = TextStyle(
                color = color4A4A4A,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        )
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
 * Pill button showing the current choice. With more than one option it gets an arrow that flips
 * with click. count defaults to 0, so a caller that leaves it out gets a button that neither opens
 * nor shows an arrow.
 */
@Composable
fun OutlinedDropDownButton(
    modifier: Modifier,
    title: String,
    click: Boolean,
    count: Int = 0,
    onLocationClick: () -> Unit
) {
    OutlinedButton(
        // The drop-down only opens when there is more than one option to pick from.
        onClick = { if (count > 1) onLocationClick() },
        modifier = modifier,
        shape = RoundedCornerShape(50),
        border = BorderStroke(1.dp, color = ShadowColor)
    ) {
        // Weight 0.85f in the button's row gives the title the room beside the arrow. It is
        // trimmed and cut to one line with an ellipsis.
        Text(
            modifier = Modifier.padding(vertical = 5.dp).weight(0.85f),
            text = title.trim(), style = TextStyle(
                color = headerColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // Without the arrow, the title gets the whole row.
        if (count > 1) {
            // click true shows the up arrow, false the down arrow.
            Image(
                painter = painterResource(id = if (click) R.drawable.ic_arrow_up_care else R.drawable.ic_arrow_down_care),
                contentDescription = null, modifier = Modifier.padding(start = 8.dp)
            )
        }
    }
}

// Star rating bar that the user taps: stars up to the tapped one are lit, and its number is
// reported.
@Composable
fun SimpleRatingBar(
    modifier: Modifier,
    count: Int = 5,
    size: Dp,
    rating: Int = 0,
    @DrawableRes iconRes: Int,
    iconSize: Dp,
    onRatingChanged: (rating: Int) -> Unit
) {
    // The lit count is seeded from rating on the first composition only. After that, taps change
    // it, and a new rating argument does not reset it.
    var ratingState by remember { mutableStateOf(rating) }
    Row(modifier) {
        // The loop is 1-based, so the index of a tapped star is the rating it reports.
        for (i in 1..count) {
            // padding(end = size) comes after the fixed width and height, so it takes space out of
            // each icon's box. With iconSize 32dp and size 8dp, the star is drawn in a 24dp-wide
            // area of a 32dp slot.
            Icon(
                modifier = Modifier
                    .width(iconSize)
                    .height(iconSize)
                    .padding(end = size)
                    .clickable {
                        // Tapping star i lights stars 1 through i and reports i. Tapping the third
                        // star gives 3, and tapping it again reports 3 again.
                        ratingState = i
                        onRatingChanged(ratingState)
                    },
                painter = painterResource(iconRes),
                contentDescription = stringResource(R.string.ratings),
                tint = if (i <= ratingState) ColorFFD553 else LightDisabledStar,
            )
        }
    }
}

// Read-only rating: full, half and empty stars. Rating 3.5 of 5 gives 3 full, 1 half, 1 empty.
@Composable
fun SimpleRatingBar(
    modifier: Modifier = Modifier,
    count: Int = 5,
    rating: Double
) {
    // For rating 3.5 and count 5, floor gives 3 full stars.
    val fullStars = floor(rating).toInt()
    // ceil(3.5) is 4, so 5 − 4 leaves 1 empty star. A whole rating such as 4.0 gives 4 full and 1
    // empty.
    val emptyStars = (count - ceil(rating)).toInt()
    // Any fractional part counts as a half star, so 3.1 also draws 3 full, 1 half and 1 empty
    // star.
    val hasHalfStar = rating % 1 != 0.0
    // Stars are drawn in order: full, then at most one half, then empty. Their count adds up to
    // count for ratings between 0 and count.
    Row(modifier = modifier) {
        repeat(fullStars) {
            Icon(imageVector = Icons.Outlined.Star, contentDescription = null, tint = ColorFFD553)
        }
        if (hasHalfStar) {
            Icon(imageVector = Icons.AutoMirrored.Outlined.StarHalf, contentDescription = null, tint = ColorFFD553)
        }
        repeat(emptyStars) {
            Icon(imageVector = Icons.Outlined.Star, contentDescription = null, tint = ColorE0E0E0)
        }
    }
}

/**
 * Five-star bar followed by the count in brackets; for example, count 12 shows "(12)".
 */
@Composable
fun ReviewStarsRating(count: Int, rating: Double) {
    Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The bar always draws five stars from rating; count is the number shown beside it.
        SimpleRatingBar(count = 5, rating = rating)
        Text(
            text = "($count)",
            maxLines = 1,
            style = TextStyle(
                color = blue200,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
            )
        )
    }
}

/**
 * One review: its stars, the text collapsed to ten lines with a read more/less toggle, and the
 * formatted date. The toggle appears only when there is text.
 */
@Composable
fun ReviewInDetail(rating: Double, text: String = "", date: String) {
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SimpleRatingBar(rating = rating)
        if (text.isNotEmpty()) {
            // Both flags are remembered per review, so the expanded state and the toggle's
            // visibility survive recomposition.
            val isExpand = remember { mutableStateOf(false) }
            val isViewMoreVisible = remember { mutableStateOf(false) }
            // The converted content is both what is shown and what the length check measures, so
            // MAX_REVIEW_LENGTH counts its characters rather than the raw text's.
            val content = text.asHTML(16.sp, 0)
            // onTextLayout runs after each layout and sets the toggle flag. It is true when the
            // ten-line layout cuts text off, or when content is longer than MAX_REVIEW_LENGTH; a
            // 600-character review therefore keeps its toggle even while expanded.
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
                onTextLayout = { textLayoutResult: TextLayoutResult ->
                    isViewMoreVisible.value =
                        textLayoutResult.hasVisualOverflow || content.length > MAX_REVIEW_LENGTH
                },
                modifier = Modifier.padding(top = 8.dp),
            )
            // The toggle follows isExpand: collapsed shows read more with a down arrow, and
            // expanded shows read less with an up arrow. Tapping flips the flag, which changes
            // maxLines above.
            if (isViewMoreVisible.value) {
                ViewMoreToggle(
                    Modifier.padding(top = 8.dp),
                    stringResource(id = if (!isExpand.value) R.string.read_more else R.string.read_less),
                    if (!isExpand.value) R.drawable.ic_arrow_down_care else R.drawable.ic_arrow_up_care,
                    blue200
                ) { isExpand.value = !isExpand.value }
            }
        }
        // The date line is drawn whether or not the review has text.
        Text(
            text = date.getFormattedDate(),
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
 * Tappable label followed by a 20dp icon. The caller supplies the text, icon and colour for each
 * state, as ReviewInDetail and StringListingCardWithHeader do.
 */
@Composable
fun ViewMoreToggle(
    modifier: Modifier,
    label: String,
    @DrawableRes icon: Int,
    color: Color,
    onClicked: () -> Unit,
) {
    // The clickable covers the caller's modifier area, including any padding the caller applied
    // before it.
    Row(
        modifier = modifier.clickable { onClicked() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            style = TextStyle(
                color = color,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
            )
        )
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
}

/**
 * Tappable link of an optional 24dp icon and a label, set 8dp below the item before it.
 */
@Composable
fun LinkText(
    label: String,
    @DrawableRes icon: Int,
    color: Color,
    onClicked: () -> Unit,
) {
    // padding comes before clickable, so the 8dp top gap is not part of the tappable area.
    Row(
        modifier = Modifier.padding(top = 8.dp).clickable { onClicked() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An icon id of 0 means the link is shown without an icon.
        if (icon != 0) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
        // The label keeps its 8dp start padding even when no icon precedes it.
        Text(
            text = label,
            modifier = Modifier.padding(start = 8.dp),
            style = TextStyle(
                color = color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
            )
        )
    }
}

// Clickable title with an optional trailing icon; an icon id of 0 shows no icon.
@Composable
fun DropDownLinkText(
    title: String,
    icon: Int,
    color: Color,
    clickEvents: () -> Unit
) {
    // As in LinkText, the 8dp top padding sits outside the tappable area.
    Row(
        modifier = Modifier.padding(top = 8.dp).clickable { clickEvents.invoke() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title is 14sp, smaller than LinkText's 16sp.
        Text(
            text = title,
            style = TextStyle(
                color = color,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        )
        // The icon follows the title with no gap and at the drawable's own size and colours.
        if (icon != 0) Image(painter = painterResource(id = icon), contentDescription = null)
    }
}

/**
 * The label is also the image's content description.
 */
@Composable
fun AffiliatedImage(imageUrl: String) {
    // Centred column under a 16dp gap, spanning the full width.
    Column(
        Modifier.padding(top = 16.dp).fillMaxWidth(),
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.affiliated_with),
            style = TextStyle(
                color = color5F5F5F,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        )
        // The logo is 120dp wide, and FillWidth lets its height follow the image's aspect ratio.
        AsyncImage(
            model = imageUrl,
            contentDescription = stringResource(id = R.string.affiliated_with),
            modifier = Modifier.padding(top = 16.dp).width(120.dp),
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Awards section card: a header, then one AwardsItem. onLinkClicked receives the methodology link
 * string that AwardsItem passes up.
 */
@Composable
fun AwardsCard(awardDetail: BeltenexAward, onLinkClicked: (url: String) -> Unit) {
    Card(
        modifier = Modifier.padding(vertical = 8.dp),
        shape = RoundedCornerShape(5.dp),
        backgroundColor = Color.White
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The header uses the awards title string and awards icon.
            HeaderWithIcon(stringResource(R.string.title_awards), R.drawable.ic_awards_header)
            AwardsItem(awardDetail, onLinkClicked)
        }
    }
}

// Draws an award entry: its title, badge image, description and a methodology link.
@Composable
fun AwardsItem(awardDetail: BeltenexAward, onClicked: (String) -> Unit) {
    // Resolved during composition, since the click lambda cannot call stringResource.
    val methodologyLink = stringResource(R.string.link_methodology)
    Column {
        // A null title skips the heading line; the rest of the entry still draws.
        awardDetail.title?.let {
            // Locale.ROOT keeps the upper-casing the same whatever the device locale.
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
        // A null at awardsData, preferredprovider or badgeIcon leaves badgeIcon null, which skips
        // the row below.
        val badgeIcon = awardDetail.awardsData?.preferredprovider?.badgeIcon
        // The row, description included, is drawn only with a badge URL.
        if (!badgeIcon.isNullOrEmpty()) {
            Row(modifier = Modifier.padding(top = 16.dp)) {
                // ImageRequest.Builder's methods change the builder itself, so the SVG branch
                // below adjusts the request without reassigning it.
                val request = ImageRequest.Builder(LocalContext.current).data(badgeIcon)
                // Coil needs SvgDecoder for SVG badges, loaded at their own size.
                if (badgeIcon.endsWith(".svg")) request.decoderFactory(SvgDecoder.Factory()).size(Size.ORIGINAL)
                // The badge is 80dp wide, with its height following its aspect ratio.
                AsyncImage(
                    model = request.build(),
                    modifier = Modifier.width(80.dp),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth
                )
                // A null description leaves the badge alone in the row.
                awardDetail.description?.let {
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
        // 16dp gap before the link, whether or not a badge row was drawn.
        Spacer(modifier = Modifier.padding(top = 16.dp))
        // The methodology link is drawn for every award, even one with no title or badge.
        LinkText(stringResource(R.string.click_methodology), R.drawable.ic_question_mark_round, blue200) {
            // Passes the string resolved during composition; the click itself reads no resources.
            onClicked(methodologyLink)
        }
    }
}

/**
 * Card listing education entries under one header. An empty list renders nothing.
 */
@Composable
fun EducationCard(education: ArrayList<Education>) {
    if (education.isNotEmpty()) {
        Card(
            modifier = Modifier.padding(vertical = 8.dp),
            shape = RoundedCornerShape(5.dp),
            backgroundColor = Color.White,
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With entry types A, A, B, the second entry drops its type heading and the third
                // shows B.
                HeaderWithIcon(stringResource(R.string.education_training), R.drawable.ic_education_training)
                // An entry whose type matches the one before it leaves the type heading out.
                education.forEachIndexed { index, item ->
                    EducationItem(item, index > 0 && education[index - 1].EducationType == item.EducationType)
                }
            }
        }
    }
}

// An education entry's type, institute and graduation year as a column of text lines.
@Composable
fun EducationItem(education: Education, isRepeated: Boolean = false) {
    // An entry with neither type nor institute is skipped entirely, even if it has a graduation
    // year.
    if (education.EducationType != null || education.InstituteName != null) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // isRepeated hides only the type heading; the institute and year of a repeated entry
            // still show.
            if (education.EducationType != null && !isRepeated) {
                // The upper-cased type heads a run of entries of the same type, 12dp below the
                // previous entry.
                Text(
                    education.EducationType?.uppercase() ?: "",
                    modifier = Modifier.padding(top = 12.dp),
                    style = TextStyle(
                        color = color4A4A4A,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily,
                    )
                )
            }
            // The institute name sits 5dp under the heading, or under the previous entry when the
            // heading is hidden.
            education.InstituteName?.let {
                Text(
                    it,
                    modifier = Modifier.padding(top = 5.dp),
                    style = TextStyle(
                        color = color4A4A4A,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily
                    )
                )
            }
            // A null or empty GraduationYear adds no line; otherwise the year fills the graduated
            // string's placeholder.
            val year = education.GraduationYear
            if (!year.isNullOrEmpty()) {
                Text(
                    stringResource(R.string.graduated, year),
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

/**
 * Card listing named hospitals, each followed by an awards line when its award count is above
 * zero.
 */
@Composable
fun HospitalAffiliation(hospitals: ArrayList<HospitalAffiliationData>) {
    // An empty list draws nothing, not even the header card.
    if (hospitals.isNotEmpty()) {
        Card(
            modifier = Modifier.padding(vertical = 8.dp),
            shape = RoundedCornerShape(5.dp),
            backgroundColor = Color.White
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header still shows when every hospital lacks a name and the filter below
                // leaves nothing to list.
                HeaderWithIcon(stringResource(R.string.hospital_affiliations), R.drawable.ic_hospital_group)
                // A hospital without a name is skipped, even with an award count.
                hospitals.filter { it.name != null }.forEach { hospital ->
                    Text(
                        text = hospital.name ?: "",
                        modifier = Modifier.padding(top = 12.dp),
                        style = TextStyle(
                            color = color4A4A4A, fontSize = 16.sp,
                            fontWeight = FontWeight.Medium, fontFamily = appFontFamily
                        )
                    )
                    // A null or zero award count adds nothing under the name; a positive count
                    // fills the awards string's placeholder.
                    hospital.awardcount?.let {
                        if (it > 0) TextWithStartIcon(stringResource(R.string.awards_recieved, it), R.drawable.ic_award)
                    }
                }
            }
        }
    }
}

/**
 * Card of text rows with an optional description and a view more/less toggle. An empty itemList
 * renders nothing. onClicked gets the new state on each toggle.
 */
@Composable
fun StringListingCardWithHeader(
    header: String,
    desc: String?,
    icon: Int,
    itemList: ArrayList<String>,
    minLimit: Int = 5,
    onClicked: (Boolean) -> Unit
) {
    // The whole card, header included, depends on the list having at least one item.
    if (itemList.isNotEmpty()) {
        Card(
            modifier = Modifier.padding(vertical = 8.dp),
            shape = RoundedCornerShape(5.dp),
            backgroundColor = Color.White,
        ) {
            // Remembered inside the card content, so the expanded state lasts while the card stays
            // in composition.
            val isExpand = remember { mutableStateOf(false) }
            // Only the first minLimit items are shown until the card is expanded.
            val shown = if (isExpand.value) itemList else itemList.take(minLimit)
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HeaderWithIcon(header, icon)
                // A null or empty description is skipped, and so is its 12dp vertical padding.
                if (!desc.isNullOrEmpty()) {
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
                // Each item is trimmed only for display; itemList itself is not changed.
                shown.forEach { r ->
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
                // The toggle appears only when the items outnumber minLimit. With 8 items and
                // minLimit 5, the card shows 5 items and "view more"; with exactly 5, there is no
                // toggle.
                if (itemList.size > minLimit) {
                    // The label and arrow follow isExpand. The tap goes to
                    // StringListingCardExpandAction, built from the same state and onClicked.
                    ViewMoreToggle(
                        Modifier.padding(top = 12.dp),
                        stringResource(id = if (!isExpand.value) R.string.view_more else R.string.view_less),
                        if (!isExpand.value) R.drawable.ic_arrow_down_care else R.drawable.ic_arrow_up_care,
                        blue200,
                        StringListingCardExpandAction(isExpand, onClicked)
                    )
                }
            }
        }
    }
}

/**
 * Card button showing an optional label followed by an up or down arrow.
 */
@Composable
fun FilterArrowButton(
    modifier: Modifier,
    label: String,
    arrowState: Boolean,
    isDefault: Boolean,
    onClick: () -> Unit
) {
    // Only a non-default button gets an outline.
    Card(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(5.dp),
        backgroundColor = Color.White,
        border = if (isDefault) null else BorderStroke(0.5.dp, color4A4A4A)
    ) {
        // Label and arrow are centred in the card with 8dp padding.
        Row(
            Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // An empty label leaves only the arrow.
            if (label.isNotEmpty()) {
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
            // arrowState true shows the up arrow, false the down arrow, at 32dp.
            Image(
                painterResource(if (arrowState) R.drawable.ic_arrow_up_care else R.drawable.ic_arrow_down_care),
                modifier = Modifier.width(32.dp).height(32.dp),
                contentDescription = null
            )
        }
    }
}

// A filter chip: a card with a check-box icon, an optional virtual-visit icon and a label.
@Composable
fun FilterCheckButton(
    modifier: Modifier,
    label: String,
    hasImage: Boolean,
    isChecked: Boolean,
    onChecked: (Boolean) -> Unit
) {
    // Remembered so that a tap can redraw the chip straight away, before the caller passes a new
    // isChecked.
    val isCheckedState = remember { mutableStateOf(isChecked) }
    // The caller's isChecked wins on every recomposition.
    isCheckedState.value = isChecked
    Card(
        modifier = modifier.clickable {
            // The tap flips the local copy and reports the new value. The chip redraws at once,
            // but the next recomposition sets it back to whatever isChecked the caller passes
            // then.
            isCheckedState.value = !isCheckedState.value
            onChecked(isCheckedState.value)
        },
        shape = RoundedCornerShape(5.dp),
        backgroundColor = Color.White,
        border = if (isCheckedState.value) BorderStroke(width = 0.5.dp, color4A4A4A) else null
    ) {
        // wrapContentHeight lets the row take the height of its tallest child, the 30dp icons.
        Row(
            modifier = Modifier.padding(8.dp).wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Checked shows the filled box tinted blue700; unchecked shows the empty box in light
            // grey.
            Image(
                painter = painterResource(if (isCheckedState.value) R.drawable.ic_checked_box else R.drawable.ic_uncheck_box),
                contentDescription = null,
                modifier = Modifier.width(30.dp).height(30.dp),
                colorFilter = ColorFilter.tint(if (isCheckedState.value) blue700 else lightGrayTextColor)
            )
            // hasImage adds the ic_virtual icon, tinted ColorFFD553, between the box and the
            // label.
            if (hasImage) {
                Image(
                    painter = painterResource(id = R.drawable.ic_virtual),
                    contentDescription = null,
                    modifier = Modifier.width(30.dp).height(30.dp).padding(start = 5.dp),
                    colorFilter = ColorFilter.tint(ColorFFD553)
                )
            }
            // The label sits 8dp after the icons, with 2dp of end padding.
            Text(
                text = label,
                modifier = Modifier.padding(start = 8.dp, end = 2.dp),
                style = TextStyle(
                    color = color4A4A4A,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
            )
        }
    }
}

/**
 * Stateless check box row that the insurance sheet uses for its Medicare and Medicaid options.
 */
@Composable
fun CheckBoxItem(label: String, isChecked: Boolean, onChecked: (Boolean) -> Unit) {
    // The caller's isChecked decides what is shown; a tap reports the flipped value.
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .wrapContentHeight()
            .clickable { onChecked(!isChecked) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Same icons and tints as FilterCheckButton, but read straight from isChecked.
        Image(
            painter = painterResource(id = if (isChecked) R.drawable.ic_checked_box else R.drawable.ic_uncheck_box),
            contentDescription = null,
            modifier = Modifier.width(30.dp).height(30.dp),
            colorFilter = ColorFilter.tint(if (isChecked) blue700 else lightGrayTextColor)
        )
        Text(
            text = label,
            modifier = Modifier.padding(start = 8.dp, end = 2.dp),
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
 * Single-choice filter sheet. type selects the heading and body: 1, 2 and 5 are radio lists over
 * list, 3 is the star picker and 4 is a range slider over list. Apply and Close each report
 * through onSelected, and swiping the sheet away or tapping outside it reports null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterBottomSheet(
    type: Int,
    currentSelection: String,
    list: List<String>,
    onSelected: (selection: String?) -> Unit
) {
    // Dismissing the sheet reports null.
    ModalBottomSheet(
        onDismissRequest = { onSelected(null) },
        sheetState = rememberModalBottomSheetState(),
        dragHandle = {},
    ) {
        // selectedOption below is seeded from currentSelection on first composition; the pickers
        // write to it while the sheet is open.
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Holds the pending choice until Apply.
            val selectedOption = remember { mutableStateOf(currentSelection) }
            // Any type outside 1 to 5 gives an empty heading and no picker below, leaving only the
            // buttons.
            val heading = when (type) {
                1 -> stringResource(id = R.string.sort_by)
                2 -> stringResource(id = R.string.distance)
                3 -> stringResource(id = R.string.ratings)
                4 -> stringResource(id = R.string.years_experience)
                5 -> stringResource(id = R.string.provide_gender)
                else -> ""
            }
            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = heading,
                style = TextStyle(
                    color = color4A4A4A,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily
                )
            )
            // Each picker gets the same selectedOption state, so Apply reads whatever the picker
            // last wrote.
            when (type) {
                1, 2, 5 -> RadioBottomSheetItem(list, selectedOption)
                // The star picker ignores list; its options are fixed.
                3 -> RatingsBottomSheetItem(selectedOption)
                4 -> SliderBottomSheetItem(list, selectedOption)
            }
            // Both buttons take half the row through weight(0.5f), with a 24dp gap between them.
            Row(modifier = Modifier.padding(16.dp).fillMaxWidth(1f)) {
                // Apply goes through FilterConfirmClick with onSelected and the pending
                // selectedOption.
                BlueButton(
                    Modifier.weight(0.5f), stringResource(id = R.string.apply), null,
                    onClick = FilterConfirmClick(onSelected, selectedOption)
                )
                Spacer(modifier = Modifier.padding(12.dp))
                // Close drops the pending choice and reports null.
                BlueOutlinedButton(
                    Modifier.weight(0.5f), stringResource(id = R.string.close), null,
                    FilterOptionClick(selectedOption, currentSelection, onSelected)
                )
            }
        }
    }
}

/**
 * Radio list that writes the chosen text into selectedOption. Tapping the row or the radio button
 * sets the same value.
 */
@Composable
fun RadioBottomSheetItem(radioOptions: List<String>, selectedOption: MutableState<String>) {
    Column(modifier = Modifier.focusable(true), Arrangement.Top, Alignment.Start) {
        radioOptions.forEach { text ->
            Row(
                Modifier.fillMaxWidth().clickable { selectedOption.value = text },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Selection is by string equality: two equal entries in radioOptions would both
                // show as selected, and a value that is not in the list selects none.
                RadioButton(
                    selected = (selectedOption.value == text),
                    onClick = { selectedOption.value = text },
                    colors = RadioButtonDefaults.colors(selectedColor = blue200, unselectedColor = Color.Gray)
                )
                Text(text = text, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}

/**
 * Star-threshold picker that lists five stars down to one, each row a radio button and a read-only
 * star bar.
 */
@Composable
fun RatingsBottomSheetItem(selectedOption: MutableState<String>) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The choice is the digit "1" to "5": i stars or more.
        for (i in 5 downTo 1) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.fillMaxWidth().clickable { selectedOption.value = i.toString() }
            ) {
                RadioButton(
                    selected = selectedOption.value == i.toString(),
                    colors = RadioButtonDefaults.colors(selectedColor = blue200, unselectedColor = Color.Gray),
                    onClick = { selectedOption.value = i.toString() }
                )
                // Each row draws i full stars and 5 − i empty ones.
                SimpleRatingBar(rating = i.toDouble())
                // The five-star row has no "& up" suffix.
                if (i < 5) Text(text = "& up")
            }
        }
    }
}

/**
 * The selected option holds the lower and upper bound as two of the steps, separated by a comma.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SliderBottomSheetItem(steps: List<String>, selectedOption: MutableState<String>) {
    // The selection is read back from its text. With steps [a, b, c, d] and "b, d", the trimmed
    // bounds are b and d, giving lower 1 and upper 3.
    val bounds = selectedOption.value.split(",").map { it.trim() }
    // indexOf gives −1 for a missing or unknown lower bound, and coerceAtLeast raises that to 0,
    // the first step.
    val lower = steps.indexOf(bounds.getOrElse(0) { "" }).coerceAtLeast(0)
    // A missing or unknown upper bound falls back to the last step, so an empty selection spans
    // the whole list.
    val upper = steps.indexOf(bounds.getOrElse(1) { "" }).let { if (it < 0) steps.lastIndex else it }
    Column(modifier = Modifier.padding(24.dp), Arrangement.Top, Alignment.Start) {
        // Shows the range as "lower - upper", for example "b - d". An empty steps list shows " -
        // ".
        Text(text = "${steps.getOrElse(lower) { "" }} - ${steps.getOrElse(upper) { "" }}", color = color4A4A4A)
        // A list with one entry has no range to slide, so only the text is shown.
        if (steps.size > 1) {
            // steps.size − 2 interior stops gives one stop per entry: four entries give stops at
            // 0, 1, 2 and 3. joinToString's default ", " separator writes "b, d" back, which the
            // split and trim above read again.
            RangeSlider(
                value = lower.toFloat()..upper.toFloat(),
                onValueChange = { range ->
                    selectedOption.value = arrayListOf(
                        steps[range.start.toInt()], steps[range.endInclusive.toInt()]
                    ).joinToString()
                },
                valueRange = 0f..steps.lastIndex.toFloat(),
                steps = steps.size - 2,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

// Bottom sheet with a searchable insurance list, Medicare and Medicaid boxes, and apply and close
// buttons. Dismissing or closing reports null.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterInsuranceBottomSheet(
    dataList: List<InsuranceData>,
    filterData: InsuranceFilterData,
    onSelected: (InsuranceFilterData?) -> Unit
) {
    // The full list with the selections made here; the shown list is its search result.
    val originalList = remember { Ref.ObjectRef<MutableList<InsuranceData>>().apply { element = dataList.toMutableList() } }
    // Unlike originalList's plain Ref holder, whose changes do not trigger recomposition,
    // displayList is Compose state; it starts as the full dataList.
    val displayList = remember { mutableStateOf<List<InsuranceData>>(dataList) }
    // The search text starts empty each time the sheet enters composition.
    val inputValue = remember { mutableStateOf("") }
    // The Medicare and Medicaid boxes start from filterData's flags and are then driven by these
    // local states.
    val mediCare = remember { mutableStateOf(filterData.isMediCare) }
    val mediAid = remember { mutableStateOf(filterData.isMediAid) }
    // Dismissing by swipe or outside tap goes through ClearInsuranceFilterAction, the same handler
    // as the Close button.
    ModalBottomSheet(
        onDismissRequest = ClearInsuranceFilterAction(onSelected),
        sheetState = rememberModalBottomSheetState(),
        dragHandle = {}
    ) {
        // The sheet's content is inset 32dp on each side, with 36dp at the bottom.
        Column(modifier = Modifier.padding(start = 32.dp, end = 32.dp, bottom = 36.dp)) {
            Text(
                text = stringResource(id = R.string.insurance),
                style = TextStyle(color = color4A4A4A, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily)
            )
            // A thin rectangular border groups the search field and the list.
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp)
                    .border(width = 0.3.dp, shape = RectangleShape, color = disabledColor)
            ) {
                // The requester is remembered inside the bordered column and shared by the field's
                // modifier and its tap handler, FocusRequestClick.
                val requester = remember { FocusRequester() }
                // Each change goes to InsuranceSearchChanged, together with the search text state,
                // the shown list and the full-list holder.
                TextField(
                    value = inputValue.value,
                    onValueChange = InsuranceSearchChanged(inputValue, displayList, originalList),
                    textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = appFontFamily),
                    placeholder = { Text(text = stringResource(R.string.hint_insurance)) },
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    ),
                    modifier = Modifier.fillMaxWidth().focusRequester(requester)
                        .clickable(onClick = FocusRequestClick(requester))
                )
                Divider(thickness = 0.3.dp, modifier = Modifier.fillMaxWidth(1f), color = lightGrayTextColor)
                // The list box is 100dp tall when dataList is empty and 300dp otherwise. Its rows
                // come from InsuranceListContent, built from the full list, the shown list and the
                // holder.
                LazyColumn(
                    modifier = Modifier.height(if (dataList.isEmpty()) 100.dp else 300.dp).padding(8.dp),
                    content = InsuranceListContent(dataList, displayList, originalList)
                )
            }
            // Each box updates its local state for the redraw and also passes the new value to a
            // handler built on filterData: MediCareToggle here, FilterInsuranceMediAidSetter
            // below.
            CheckBoxItem(stringResource(id = R.string.accepts_medicare), mediCare.value) {
                mediCare.value = it
                MediCareToggle(filterData)(it)
            }
            CheckBoxItem(stringResource(id = R.string.accepts_mediaid), mediAid.value) {
                mediAid.value = it
                FilterInsuranceMediAidSetter(filterData)(it)
            }
            // The Apply and Close buttons split the row evenly, with a 24dp gap between them.
            Row(modifier = Modifier.padding(vertical = 16.dp).fillMaxWidth(1f)) {
                // Apply hands onSelected, filterData and the displayed list to
                // SelectInsuranceFilterAction.
                BlueButton(
                    Modifier.weight(0.5f), stringResource(id = R.string.apply), null,
                    onClick = SelectInsuranceFilterAction(onSelected, filterData, displayList)
                )
                Spacer(modifier = Modifier.padding(12.dp))
                BlueOutlinedButton(
                    Modifier.weight(0.5f), stringResource(id = R.string.close), null,
                    ClearInsuranceFilterAction(onSelected)
                )
            }
        }
    }
}
