/*
 * ViewModelProvider factory that builds any requested ViewModel class through its no-argument
 * constructor by reflection, rethrowing any failure unchanged.
 */
package com.beltenex.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NewsViewerViewModelFactory  : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        try {
            return modelClass.newInstance()
        } catch (throwable: Throwable) {
            throw throwable
        }
    }
}
