/*
 * Defines the callbacks that AllergyPushServiceRepository uses to report a push request's response
 * or failure, delivered on its ui scheduler.
 */
package com.beltenex.wbmdallergytracker.repository

import com.beltenex.wbmdallergytracker.model.response.push.AllergyPushServiceResponse

interface IResponseAllergyPushService {
    fun onSuccess(allergyPapixUpdateDataResponse: AllergyPushServiceResponse)

    fun onError(throwable: Throwable)
}
