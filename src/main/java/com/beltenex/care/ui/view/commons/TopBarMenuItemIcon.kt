/*
 * Composes a menu item's icon from its drawable resource id and uses the item's title as the
 * content description. The icon is tinted blue200 when the item is enabled and lightGrayTextColor
 * when it is not.
 */
package com.beltenex.care.ui.view.commons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.beltenex.care.ui.theme.blue200
import com.beltenex.care.ui.theme.lightGrayTextColor

internal class TopBarMenuItemIcon(
    private val menuItem: ProfileMenuItem
) {

    @Composable
    fun Content() {
        with(menuItem) {
            Icon(
                painter = painterResource(id = this.icon),
                contentDescription = this.title,
                tint =
                if (this.isEnabled)
                    blue200
                else
                    lightGrayTextColor
            )
        }
    }
}
