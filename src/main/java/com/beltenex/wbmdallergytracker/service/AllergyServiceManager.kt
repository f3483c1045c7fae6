/*
 * Sends allergy data and push requests, using bodies from AllergyRequestHandler and repositories
 * from AllergyServicesAccessRepository. Every call builds new handler and repository instances,
 * and results reach the caller only through the passed listener. Adding registers default data
 * only while no server identifier is stored. Updating needs a stored active location, then sends
 * full data when a server identifier exists. Without one it falls back to a create that carries
 * the real locations, followed by a push request whose response is discarded.
 */
package com.beltenex.wbmdallergytracker.service

import android.content.Context

import com.beltenex.wbmdallergytracker.model.response.push.AllergyPushServiceResponse
import com.beltenex.wbmdallergytracker.repository.AllergyPapixRepository
import com.beltenex.wbmdallergytracker.repository.IResponseAllergyPushService
import com.beltenex.wbmdallergytracker.repository.IResponsePapixService
import com.beltenex.wbmdallergytracker.util.SharedPrefUtil

import beltenex.com.environmentswitcher.EnvironmentManager

object AllergyServiceManager {

    /**
     * Does nothing once a server identifier exists; the user GUID is the auth token, and reading
     * it may create and subscribe a new one.
     */
    fun sendPapixAddDataRequest(
        context: Context,
        listener: IResponsePapixService,
        environmentManager: EnvironmentManager
    ) {
        val requestHandler = AllergyRequestHandler()
        if (!requestHandler.hasServerGuid(context)) {
            val papixInstance =
                AllergyServicesAccessRepository.getAllergyPapixDataServiceInstance(
                    listener,
                    environmentManager
                )
            papixInstance.addPapixData(
                dataRequest = requestHandler.getDefaultPapixRequestData(context),
                passedAuthToken = requestHandler.getUserGUID(context)
            )
        }
    }

    fun sendPapixUpdateRequest(
        context: Context,
        listener: IResponsePapixService,
        environmentManager: EnvironmentManager
    ) {
        // Without an active stored location no request is sent and the listener is never called.
        if (shouldSendPapixRequest(context)) {
            val requestHandler = AllergyRequestHandler()
            val papixInstance = AllergyServicesAccessRepository.getAllergyPapixDataServiceInstance(
                listener,
                environmentManager
            )
            if (requestHandler.hasServerGuid(context)) {
                papixInstance.sendPapixDataUpdate(
                    dataRequest = requestHandler.getPapixDataRequest(context),
                    passedAuthToken = requestHandler.getUserGUID(context)
                )
            } else {
                //FailSafe if serverGUID is missing
                failsafeCreatePapixData(context, environmentManager, requestHandler, papixInstance)
            }
        }
    }

    /**
     * Only presence is checked, not the location's contents.
     */
    private fun shouldSendPapixRequest(context: Context): Boolean {
        return SharedPrefUtil.create().getActiveLocationFromPrefs(context = context) != null
    }

    // Responses of the failsafe push request are ignored.
    private val failsafePushListerner = object : IResponseAllergyPushService {
        override fun onSuccess(allergyPapixUpdateDataResponse: AllergyPushServiceResponse) {
        }

        override fun onError(throwable: Throwable) {
        }

    }

    /**
     * Starts from the default create body, then replaces its placeholder location and opt-in flag
     * with those of the update body's single item. first() cannot fail because getPapixDataRequest
     * always adds one item. The push request that follows uses a listener that ignores both
     * outcomes.
     */
    private fun failsafeCreatePapixData(
        context: Context,
        environmentManager: EnvironmentManager,
        requestHandler: AllergyRequestHandler,
        papixInstance: AllergyPapixRepository
    ) {
        val fattyObject =
            requestHandler.getPapixDataRequest(context = context) // has all the locations
        val papixDataRequest =
            requestHandler.getDefaultPapixRequestData(context = context) //current locations
        papixDataRequest.apply {
            this.locations = fattyObject.first().locations
            this.optInAllergyAlert = fattyObject.first().optInAllergyAlert
        }
        papixInstance.addPapixData(
            dataRequest = papixDataRequest,
            passedAuthToken = requestHandler.getUserGUID(context)
        )
        //Send notification request
        sendPushRemoteRequest(context, failsafePushListerner, environmentManager)
    }

    /**
     * The push request's device id, which is the user GUID, doubles as the auth token.
     */
    fun sendPushRemoteRequest(
        context: Context,
        listener: IResponseAllergyPushService,
        environmentManager: EnvironmentManager
    ) {
        val pushRemoteRepository =
            AllergyServicesAccessRepository.getAllergyPushServiceInstance(
                listener,
                environmentManager
            )
        val pushRequest = AllergyRequestHandler().getPushRemoteRequestData(context)
        pushRemoteRepository.sendPushRequest(
            dataRequest = pushRequest,
            passedAuthToken = pushRequest.deviceId
        )
    }


}
