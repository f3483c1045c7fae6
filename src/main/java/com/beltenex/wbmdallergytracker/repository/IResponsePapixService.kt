/*
 * Defines the callbacks for AllergyPapixRepository: onSuccess receives update results,
 * onCreatePapixDataSuccess receives create results, and onError receives failures from both.
 */
package com.beltenex.wbmdallergytracker.repository

import com.beltenex.wbmdallergytracker.model.response.papix.AllergyPapixCreateDataResponse
import com.beltenex.wbmdallergytracker.model.response.papix.AllergyPapixUpdateDataResponse

interface IResponsePapixService {
    fun onSuccess(allergyPapixUpdateDataResponse: AllergyPapixUpdateDataResponse)

    fun onCreatePapixDataSuccess(allergyPapixUpdateDataResponse: AllergyPapixCreateDataResponse)

    fun onError(throwable: Throwable)

}
