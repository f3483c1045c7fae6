/*
 * Single-method callback interface that receives an integer index through onChange.
 */
package com.beltenex.wbmddrugviewer.view.drug.reviews.compose

interface OnRadioButtonChangeListener {
    fun onChange(index: Int)
}
