/*
 * Builds the repositories that perform network calls. Each method wires the caller's listener, a
 * client created for the given environment or context, and a new SchedulerProvider. The object
 * holds no state, so every call constructs a new repository, and listeners are never shared
 * between calls.
 */
package com.beltenex.wbmdallergytracker.service

import android.content.Context

import com.beltenex.wbmdallergytracker.network.AccuWeatherService
import com.beltenex.wbmdallergytracker.network.AllergyPushService
import com.beltenex.wbmdallergytracker.network.PapixRetrofitService
import com.beltenex.wbmdallergytracker.repository.AccuWeatherRepository
import com.beltenex.wbmdallergytracker.repository.AllergyPapixRepository
import com.beltenex.wbmdallergytracker.repository.AllergyPushServiceRepository
import com.beltenex.wbmdallergytracker.repository.IResponseAccWeather
import com.beltenex.wbmdallergytracker.repository.IResponseAllergyPushService
import com.beltenex.wbmdallergytracker.repository.IResponsePapixService
import com.beltenex.wbmdallergytracker.testutl.SchedulerProvider

import beltenex.com.environmentswitcher.EnvironmentManager

object AllergyServicesAccessRepository {

    /**
     * The same EnvironmentManager configures both the client and the repository.
     */
    fun getAllergyPapixDataServiceInstance(
        papixListener: IResponsePapixService,
        environmentManager: EnvironmentManager
    ): AllergyPapixRepository {
        return AllergyPapixRepository(
            iResponseListener = papixListener,
            client = PapixRetrofitService.create(environmentManager = environmentManager),
            schedulerProvider = SchedulerProvider(),
            environmentManager = environmentManager
        )
    }

    fun getAllergyPushServiceInstance(
        pushListener: IResponseAllergyPushService,
        environmentManager: EnvironmentManager
    ): AllergyPushServiceRepository {
        return AllergyPushServiceRepository(
            iResponseListener = pushListener,
            client = AllergyPushService.create(environmentManager = environmentManager),
            schedulerProvider = SchedulerProvider(),
            environmentManager = environmentManager
        )
    }

    /**
     * Unlike the other two, this client is built from a Context, and no EnvironmentManager is
     * passed to the repository.
     */
    fun getAccWeatherInstance(
        awResponseListener: IResponseAccWeather,
        context: Context
    ): AccuWeatherRepository {
        return AccuWeatherRepository(
            iResponseListener = awResponseListener,
            client = AccuWeatherService.create(context),
            schedulerProvider = SchedulerProvider()
        )
    }
}
