/*
 * Holds the screening card shown on the home list, if any; hasActiveCard is true once activeCard
 * has been set.
 */
package com.beltenex.android.activity.home.viewmodels

import com.beltenex.android.activity.home.homedata.HomeItemType
import com.beltenex.android.content.screening.model.response.ScreeningDataItem

class HomeCardScreeningViewModel : BaseHomeViewModel(HomeItemType.SCREENINGS) {

    var activeCard: ScreeningDataItem? = null

    fun hasActiveCard(): Boolean{
        return activeCard != null
    }
}
