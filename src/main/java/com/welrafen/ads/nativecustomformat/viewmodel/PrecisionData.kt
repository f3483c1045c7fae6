/*
 * Hands the formulary ad view model a failed request status directly, making no network call, so
 * the model's failure handling always runs.
 */
package com.welrafen.ads.nativecustomformat.viewmodel

import com.welrafen.ads.bidders.apihandler.ApiRequestStatus
import com.welrafen.ads.formulary.model.PrecisionRequestBody

/**
 * Asks for the prescriber data of a formulary ad's journey. The app has no prescriber data service,
 * so the answer is a failure and the ad shows its default message.
 */
internal fun fetchPrecisionData(body: PrecisionRequestBody, viewModel: WBMDNativeFormularyAdViewModel) {
    // Only the body's journey id is read, and only to build the failure message.
    viewModel.processApiResponse(ApiRequestStatus.Failure("No prescriber data service for journey ${body.journeyId}"))
}
