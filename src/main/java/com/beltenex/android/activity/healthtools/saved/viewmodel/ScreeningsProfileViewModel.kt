/*
 * Receives the screenings response through the parent view model's success callback and splits it
 * into two observable lists, one of active and one of completed screenings.
 */
package com.beltenex.android.activity.healthtools.saved.viewmodel

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.beltenex.android.activity.healthtools.screenings.viewmodel.ScreeningsProceduresViewModel
import com.beltenex.android.content.screening.model.response.ScreeningDataItem
import com.beltenex.android.content.screening.model.response.ScreeningDataResponse

/**
 * Screenings for the profile page, built on [ScreeningsProceduresViewModel].
 *
 * Screenings are split into active and completed lists.
 */
class ScreeningsProfileViewModel(context: Context, fragmentManager: FragmentManager): ScreeningsProceduresViewModel(context, fragmentManager) {

    var isFromScreenings = false
    /**
     * Holds null until the first successful response posts a list.
     */
    var allActiveScreenings : MutableLiveData<MutableList<ScreeningDataItem>?> = MutableLiveData()
    private var allCompletedScreenings : MutableLiveData<MutableList<ScreeningDataItem>?> = MutableLiveData()

    /**
     * postValue lets the response arrive off the main thread, and each list is copied into a new
     * MutableList so later edits don't change the response.
     */
    override fun onSuccessGetScreenings(response: ScreeningDataResponse) {
        allActiveScreenings.postValue(response.screeningData.activeScreening.toMutableList())
        allCompletedScreenings.postValue(response.screeningData.completedScreening.toMutableList())
    }
}
