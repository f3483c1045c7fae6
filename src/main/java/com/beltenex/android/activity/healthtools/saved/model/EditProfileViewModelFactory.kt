/*
 * Creates view models by calling the requested class's constructor that takes a Context, passing
 * it this factory's context.
 */
package com.beltenex.android.activity.healthtools.saved.model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EditProfileViewModelFactory(
    val context: Context
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getConstructor(Context::class.java).newInstance(context)
}
