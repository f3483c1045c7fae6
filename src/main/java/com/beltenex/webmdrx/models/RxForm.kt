/*
 * Collects the parser's Drugs in the order added; drugs is never null.
 */
package com.beltenex.webmdrx.models

/**
 * The dosages the forms API gives for a drug, one Drug for each brand, form and strength.
 */
class RxForm {
    val drugs: ArrayList<Drug> = ArrayList()

    fun addDrugToList(drug: Drug) {
        drugs.add(drug)
    }
}
