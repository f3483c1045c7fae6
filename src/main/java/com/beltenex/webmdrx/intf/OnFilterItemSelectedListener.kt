/*
 * Single callback that delivers the chosen filter value as text.
 */
package com.beltenex.webmdrx.intf

interface OnFilterItemSelectedListener {
    fun onItemSelected(value: String)
}
