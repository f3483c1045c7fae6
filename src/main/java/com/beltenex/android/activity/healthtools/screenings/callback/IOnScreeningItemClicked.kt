/*
 * Declares the row actions a screenings list reports back to its host. Most callbacks pass the
 * clicked ScreeningDataItem, while the completed toggle passes the number of active screenings.
 */
package com.beltenex.android.activity.healthtools.screenings.callback

import com.beltenex.android.content.screening.model.response.ScreeningDataItem

interface IOnScreeningItemClicked {

    fun onMarkAsDoneClicked(screeningItem: ScreeningDataItem)

    fun onEditClicked(screeningItem: ScreeningDataItem)

    fun onCompletedClicked(activeScreeningsSize: Int)

    fun onFindDoctorsClicked(screeningItem: ScreeningDataItem)

    fun onHomeCardClicked(item: ScreeningDataItem)

    fun onLearnMoreClicked(screeningItem: ScreeningDataItem)

    fun onCloseClicked(screeningItem: ScreeningDataItem)
}
