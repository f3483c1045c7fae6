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

/**
 * goBack is only reachable when hasBack is true. Otherwise no navigation icon is drawn.
 */
@Composable
fun MainTopBar(hasBack: Boolean = false, goBack: () -> Unit) {
    TopAppBar(
        title = { logo() },
        navigationIcon = {
            if (hasBack) {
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
 * The caller owns inputValue. Every keystroke is written into it, and clearing sets it to "".
 */
@Composable
fun SearchTopBar(hintText: String, inputValue: MutableState<String>, goBack: () -> Unit) {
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
                // Runs once, when the bar first enters composition, so the field takes focus on
                // open and is not refocused on each recomposition. It runs after composition, by
                // which time the requester is attached through the modifier above.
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
                // The icon and its description follow the text. A back arrow shows when the field
                // is empty and goBack is called. Otherwise a search icon shows, and tapping it
                // clears the text instead of navigating.
                Icon(imageVector, iconDescription)
            }
        },
        actions = {
            if (inputValue.value.isNotEmpty()) {
                // Shown only while there is text. It clears the field the same way the leading
                // icon does.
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
