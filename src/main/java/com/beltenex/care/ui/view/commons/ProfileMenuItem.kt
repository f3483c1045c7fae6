/*
 * One menu entry keyed by a MenuOptions value, enabled by default.
 */
package com.beltenex.care.ui.view.commons

data class ProfileMenuItem(val id: MenuOptions, val title: String, val icon: Int, val isEnabled: Boolean = true)
