/*
 * A callback that receives the adapter position of the page the user snapped to.
 */
package com.welrafen.wbmddirectory.extensions

interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}
