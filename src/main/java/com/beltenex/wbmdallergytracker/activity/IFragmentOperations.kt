/*
 * Declares one loadData hook that implementers use to load their data.
 */
package com.beltenex.wbmdallergytracker.activity

interface IFragmentOperations {

    fun loadData()
}
