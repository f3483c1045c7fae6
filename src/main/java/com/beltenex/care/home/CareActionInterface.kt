/*
 * Shows or hides the host activity's bottom bar as isShow is true or false.
 */
package com.beltenex.care.home

/**
 * Implemented by the activity that hosts CareHomePageFragment.
 */
interface CareActionInterface {
    fun toggleBottomBar(isShow: Boolean)
}
