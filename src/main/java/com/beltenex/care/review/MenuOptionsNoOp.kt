/*
 * Stateless singleton usable wherever a (MenuOptions) -> Unit callback is required.
 */
package com.beltenex.care.review

import com.beltenex.care.ui.view.commons.MenuOptions

// Ignores menu selections.
internal object MenuOptionsNoOp : (MenuOptions) -> Unit {
    override operator fun invoke(option: MenuOptions) {}
}
