/*
 * Builds any requested ViewModel by reflection, calling its constructor that takes one Context and
 * passing the context stored in the factory.
 */
package com.beltenex.android.activity.healthtools.saved.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EditProfileViewModelFactory(val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // getConstructor finds only public constructors, so a class without a public one-argument
        // Context constructor throws NoSuchMethodException here.
        return modelClass.getConstructor(Context::class.java).newInstance(context)
    }
}
