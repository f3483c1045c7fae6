package com.beltenex.android.activity.home.viewmodels

import androidx.lifecycle.ViewModel

import com.beltenex.android.activity.home.homedata.HomeItemType

/**
 * All view models for [HomeActivity] should extend from this VM.
 */

open class BaseHomeViewModel(val type: HomeItemType) : ViewModel() {

    /**
     * Two home view models are equal when their item types match; anything else falls back to
     * identity.
     */
    override fun equals(other: Any?): Boolean {

        if(other is BaseHomeViewModel){

            return this.type == other.type
        }

        return super.equals(other)
    }
}
