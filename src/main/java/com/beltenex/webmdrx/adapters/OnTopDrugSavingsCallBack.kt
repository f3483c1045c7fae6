/*
 * Callback through which the savings carousel reports a tapped card and its index.
 */
package com.beltenex.webmdrx.adapters

import com.beltenex.webmdrx.models.rxpricingmodels.DrugPricingList

interface OnTopDrugSavingsCallBack {

    fun onTopDrugSavingsCardSelected(item: DrugPricingList, index: Int)

}
