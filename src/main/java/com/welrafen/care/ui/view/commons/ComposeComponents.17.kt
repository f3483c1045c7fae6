package com.welrafen.care.ui.view.commons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrafen.care.R
import com.welrafen.care.ui.theme.Blue700
import com.welrafen.care.ui.theme.Color4A4A4A
import com.welrafen.care.ui.theme.ColorFFD553
import com.welrafen.care.ui.theme.LightGrayTextColor
import com.welrafen.care.ui.theme.appFontFamily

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
    val isCheckedState = remember { mutableStateOf(isChecked) }
    // Reassigned on every recomposition so the parent's isChecked always wins; remember alone
    // would keep only the first value passed in and ignore later changes from the caller.
    isCheckedState.value = isChecked

    // A null border means the card draws no outline while unchecked.
    val borderStroke = if (isCheckedState.value) {
        BorderStroke(width = 0.5.dp, Color4A4A4A)
    } else {
        null
    }

    val shape = RoundedCornerShape(5.dp)
    val bgColor = Color.White

    fun onCheckChanged() {
        // Flips the local state first so the icon, tint and border update at once, and onChecked
        // receives the new value, not the old one.
        isCheckedState.value = !isCheckedState.value
        onChecked(isCheckedState.value)
    }

    Card(
        modifier = modifier.clickable(onClick = { onCheckChanged() }),
        shape = shape,
        backgroundColor = bgColor,
        border = borderStroke
    ) {
        Row(
            modifier = Modifier
                .padding(8.dp)
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The drawable and its tint both follow the same checked state, so they always switch
            // together.
            Image(
                painter = painterResource(if (isCheckedState.value) R.drawable.ic_checked_box else R.drawable.ic_uncheck_box),
                contentDescription = null,
                modifier = Modifier
                    .width(30.dp)
                    .height(30.dp),
                colorFilter = ColorFilter.tint(if (isCheckedState.value) Blue700 else LightGrayTextColor)
            )
            if (hasImage) {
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
