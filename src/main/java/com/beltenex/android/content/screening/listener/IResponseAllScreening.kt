/*
 * Callback contract for screening calls: separate success methods for fetch, add and edit, plus
 * one shared error callback. Add and edit both receive the upsert response type.
 */
package com.beltenex.android.content.screening.listener

import com.beltenex.android.content.screening.model.response.ScreeningDataResponse
import com.beltenex.android.content.screening.model.response.UpsertScreeningsDataResponse

interface IResponseAllScreening {
    fun onSuccessGetScreenings(response: ScreeningDataResponse)
    fun onSuccessAddScreening(response: UpsertScreeningsDataResponse)
    fun onSuccessEditScreening(response: UpsertScreeningsDataResponse)
    fun onError(throwable: Throwable)
}
