package com.welrafen.care.ui.view.commons

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrafen.care.R
import com.welrafen.care.providers.data.InsuranceData
import com.welrafen.care.ui.theme.getAppFontFamily
import com.welrafen.care.ui.theme.getColor4A4A4A
import com.welrafen.care.ui.theme.getDisabledColor
import com.welrafen.care.ui.theme.getLightGrayTextColor

// Bottom sheet with a searchable insurance list, two checkboxes, and apply and close buttons.
// Dismissing or closing the sheet reports null.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterInsuranceBottomSheet(dataList: List<InsuranceData>,
                               filterData: InsuranceFilterData,
                               onSelected: (InsuranceFilterData?) -> Unit) {
    // A fresh copy is built on every recomposition, holding the same InsuranceData objects as
    // dataList, so toggling isSelected below changes the caller's items too.
    var originalList = mutableListOf<InsuranceData>().apply {
        addAll(dataList)
    }

    val dialogState = rememberModalBottomSheetState()

    // An empty drag handle hides the default handle. Swiping or tapping outside reports null, the
    // same as Close.
    ModalBottomSheet(onDismissRequest = {
        onSelected(null)
    } , sheetState = dialogState, dragHandle = {}) {
        val data = filterData
        Column(modifier = Modifier.padding(start = 32.dp, end = 32.dp, bottom = 36.dp)) {
            Text(
                text = stringResource(id = R.string.insurance),
                style = TextStyle(color = getColor4A4A4A(), fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = getAppFontFamily())
            )

            // Remembered so the typed query survives recomposition.
            val value = remember {
                mutableStateOf("")
            }
            val requester = remember { FocusRequester() }

            // This is remembered without a key, so a later dataList passed to this composable is
            // not shown until the sheet leaves composition.
            var list by remember {
                mutableStateOf(dataList)
            }

            Column(modifier = Modifier.fillMaxWidth().padding(top = 12.dp).border(width = 0.3.dp, shape = RectangleShape, color = getDisabledColor())) {
                Divider(thickness = 0.3.dp, modifier = Modifier.fillMaxWidth(1f), color = getLightGrayTextColor())

                TextField(
                    value = value.value,
                    onValueChange = { s: String ->
                        value.value = s
                        if (s.isEmpty()) {
                            // An empty query shows every item again.
                            list = originalList
                        } else {
                            // Matching is a case-insensitive prefix match on the name, so "bl"
                            // matches "Blue Plan" but "plan" does not.
                            list = originalList.filter {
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
                            // A tap on the field explicitly requests focus so the keyboard opens.
                            requester.requestFocus()
                        },
                        )

                Divider(thickness = 0.3.dp, modifier = Modifier.fillMaxWidth(1f), color = getLightGrayTextColor())
                // Height follows dataList, not the filtered list. It is 100dp only when there is
                // no data at all, and stays 300dp when a search matches nothing.
                LazyColumn(
                    modifier = Modifier.height(if (dataList.isEmpty()) 100.dp else 300.dp).focusable(true).padding(8.dp)
                ) {
                    list.forEach { item ->
                        item {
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
                                        // Selection is stored on the item object itself rather
                                        // than in Compose state.
                                        item.isSelected = !item.isSelected
                                        // Assigning a new list object is what triggers
                                        // recomposition after the in-place toggle. It shows the
                                        // full list again even while a query is typed.
                                        list = originalList.toList()
                                    })
                            Row {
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


            // Checkbox changes are written straight into the caller's filterData object, so they
            // stay set on it even if the sheet is then closed and reports null.
            CheckBoxItem(
                onCheckedChange = { b ->
                    data.isMediCare = b
                },
                text = stringResource(id = R.string.accepts_medicare),
                checked = data.isMediCare
            )
            CheckBoxItem(
                checked = data.isMediAid,
                onCheckedChange = { b ->
                    data.isMediAid = b
                },
                text = stringResource(id = R.string.accepts_mediaid),
            )

            Row (modifier = Modifier.padding(vertical = 16.dp).fillMaxWidth(1f)) {
                // Apply reports the same filterData instance that the checkboxes changed. Item
                // selections travel on the InsuranceData objects instead.
                BlueButton(
                    text = stringResource(id = R.string.apply),
                    modifier = Modifier.weight(0.5f),
                    iconRes = null,
                    onClick = {
                        onSelected(data)
                    }
                )
                // Padding of 12dp on every side of an empty Spacer gives a 24dp gap between the
                // buttons.
                Spacer(modifier = Modifier.padding(12.dp))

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
