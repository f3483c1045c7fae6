/*
 * Callback contract reporting whether a gender update was saved.
 */
package com.beltenex.android.activity.healthtools.saved.viewmodel

interface IProfileGenderUpdateListener {
    fun onGenderSaved()
    fun onGenderFailedToSave()
}
