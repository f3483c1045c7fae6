/*
 * Click action that reports the captured menu item's id to the options callback.
 */
package com.beltenex.care.ui.view.commons

internal class TopBarMenuItemClickAction(
    private val onOptionsClicked: (MenuOptions) -> Unit,
    private val menuItem: ProfileMenuItem
) : Function0<Unit> {
    override fun invoke() {
        onOptionsClicked(menuItem.id)
    }
}
