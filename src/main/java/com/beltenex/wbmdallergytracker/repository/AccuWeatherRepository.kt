/*
 * Fetches AccuWeather data (local data by zip code or by location key, dust indices and a daily
 * forecast) and hands each result to an IResponseAccWeather listener. Every request follows the
 * same pattern: the client call is subscribed on the provider's io scheduler, its result is
 * delivered on the ui scheduler, and the subscription is added to one shared CompositeDisposable.
 * Requests are independent, so when several run at once their callbacks arrive in completion
 * order, not call order. The owner should call onClear when it goes away so pending requests stop
 * reaching the listener.
 */
package com.beltenex.wbmdallergytracker.repository

import com.beltenex.wbmdallergytracker.model.response.AWDustIndices.AwDustIndicesResponse
import com.beltenex.wbmdallergytracker.model.response.AccWeatherLocalDataResponse
import com.beltenex.wbmdallergytracker.model.response.AccWeatherLocalDataResponseItem
import com.beltenex.wbmdallergytracker.model.response.forecast.AWForecastDailyResponse
import com.beltenex.wbmdallergytracker.network.AccuWeatherService
import com.beltenex.wbmdallergytracker.testutl.IRXSchedulerProvider

import io.reactivex.disposables.CompositeDisposable

class AccuWeatherRepository(
    private val iResponseListener: IResponseAccWeather,
    private val client: AccuWeatherService.AccuWeatherClient,
    private val schedulerProvider: IRXSchedulerProvider
) {

    /**
     * Holds every in-flight subscription from this repository so that onClear can cancel them all
     * together.
     */
    private val disposable = CompositeDisposable()

    /**
     * Errors from all four requests go to the same onErrorAccWeather, so the callback alone does
     * not tell the listener which request failed.
     */
    fun getAccWeatherLocalDataByZipCode(zipCode: String) {
        disposable.add(
                client.getLocalDataAccuWeatherZipCode(zipCode, "YOUR_ACCUWEATHER_API_KEY")
                        .observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io())
                        .subscribe({ response: AccWeatherLocalDataResponse ->
                            iResponseListener.onSuccessAccWeatherByZipCode(response)
                        }, { throwable: Throwable ->
                            iResponseListener.onErrorAccWeather(throwable)
                        })
        )
    }

    fun getAccWLocalDataByLocKey(locationKey: String) {
        disposable.add(
                client.getLocalDataForLocationKey(locationKey, "YOUR_ACCUWEATHER_API_KEY")
                        .observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io())
                        .subscribe({ response: AccWeatherLocalDataResponseItem ->
                            iResponseListener.onSuccessGetLocDataByKey(response)
                        }, { throwable: Throwable ->
                            iResponseListener.onErrorAccWeather(throwable)
                        })
        )
    }

    fun getAccWLocalIndiciesByLocKey(locationKey: String) {
        disposable.add(
                client.getIndiciesForLocationKey(locationKey, "YOUR_ACCUWEATHER_API_KEY")
                        .observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io())
                        .subscribe({ response: AwDustIndicesResponse ->
                            iResponseListener.onSuccessLocalDustIndices(response)
                        }, { throwable: Throwable ->
                            iResponseListener.onErrorAccWeather(throwable)
                        })
        )
    }

    fun getAccWLocalForecastDailyByLocKey(locationKey: String) {
        disposable.add(
                client.getForecastDailyDataForLocationKey(locationKey, "YOUR_ACCUWEATHER_API_KEY", true)
                        .observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io())
                        .subscribe({ response: AWForecastDailyResponse ->
                            iResponseListener.onSuccessForecastDaily(response)
                        }, { throwable: Throwable ->
                            iResponseListener.onErrorAccWeather(throwable)
                        })
        )
    }



    /**
     * Disposes pending subscriptions so that no listener callback fires afterwards; clear rather
     * than dispose leaves the container usable, so new requests can still be issued.
     */
    fun onClear() {
        disposable.clear()
    }


}
