package com.beltenex.wbmdrxreminders.callback

/**
 * Will handle user selection from bottom sheet
 */
interface ISelectedDosageCallBack {
    /**
     * Called when the user picks a listed dosage from the sheet.
     */
    fun onSelected(dosage: String?, unit: String?, dosageTag: String?, dispensableDrugId: String?, itemSelectedPosition: Int)
    fun onEnterCustomDosageSelected()
}
