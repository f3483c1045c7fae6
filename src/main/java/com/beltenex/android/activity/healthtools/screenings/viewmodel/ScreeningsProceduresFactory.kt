/*
 * Builds view models by reflection: create looks up a public constructor taking Context and
 * FragmentManager and passes the stored pair, so any class lacking that signature throws
 * NoSuchMethodException.
 */
package com.beltenex.android.activity.healthtools.screenings.viewmodel

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ScreeningsProceduresFactory(
    val context: Context,
    val fragmentManager: FragmentManager?
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(Context::class.java, FragmentManager::class.java).newInstance(context, fragmentManager)
        }
}
