/*
 * Holds the display data for one profile menu row; actualItemCount starts at 0 and is set
 * separately from the constructor.
 */
package com.beltenex.android.model

class ProfileMenuItem(
    var viewType: Int,
    var imageSource: Int,
    var itemId: Int,
    var titleText: String,
    var displayItemCount: Int,
    var showItemBadge: Boolean) {

    var actualItemCount: Int = 0

}
