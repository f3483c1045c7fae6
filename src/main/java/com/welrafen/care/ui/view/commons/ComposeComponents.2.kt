package com.welrafen.care.ui.view.commons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrafen.care.R
import com.welrafen.care.ui.theme.appFontFamily

// Top app bar with a centered title and a back button.
@Composable
fun TopBarWithTitleAndBack(
     title: String,
     backIcon: Int = 0,
     goBack: () -> Unit,
     onOptionsClicked: (MenuOptions) -> Unit
) {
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
                    // Zero means no icon was passed, since Android never issues resource id 0, so
                    // the default arrow is drawn.
                    if (backIcon == 0)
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
     TopAppBar(
          title = {
               Row(verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.fillMaxWidth(if (hasOptions) 1f else 0.8f)
               ) {
                    // The logo stretches to the row width, which is the whole title slot when
                    // options are shown and 80% of it otherwise.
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
                    // This bar always uses the default arrow and has no custom back icon.
                    HomeImage(images = R.drawable.backarrow)
               }
          }, actions = {
               if (hasOptions) {
                    // Actions appear in list order, one per item. An empty menu leaves the action
                    // area blank. A disabled item is still drawn but ignores taps.
                    menu.forEach { menuItem: ProfileMenuItem ->
                         IconButton(
                              onClick = { onOptionsClicked(menuItem.option) },
                              enabled = menuItem.isEnabled()
                         ) {
                              // A non-null path takes precedence over the resource, and a failed
                              // load shows no_image instead.
                              menuItem.path?.let {
                                   (LocalContext.current.provideCoilImage(
                                        it,
                                        modifier = Modifier.size(32.dp),
                                        error = R.drawable.no_image
                                   ))
                              } ?: run {
                                   // An item with no path must have a resource id, or the forced
                                   // non-null read throws while composing.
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
