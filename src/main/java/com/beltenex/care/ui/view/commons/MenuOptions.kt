/*
 * Lists the menu actions; each ProfileMenuItem uses one as its id.
 */
package com.beltenex.care.ui.view.commons

enum class MenuOptions {
    FILTER,
    SAVE,
    SHARE,
    EDIT
}
