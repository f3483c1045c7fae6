/*
 * Routes ad app events by name: an ad-info event is parsed into an info object that goes to the
 * ad's flow and to the metric manager, while an open-full-screen event is parsed into a model and
 * handed, with the context and the container's debug info, to the full-screen handler. Any other
 * name is only logged.
 */
package com.welrafen.ads.manager.worker

import android.content.Context
import android.util.Log
import com.welrafen.ads.appevent.AdAppEvent
import com.welrafen.ads.model.AdAppEventAdInfo
import com.welrafen.ads.appevent.AdAppEventFullScreenAdModel
import com.welrafen.ads.fullscreen.FullScreenAdHandler
import com.welrafen.ads.manager.IAdManagerEventListener
import com.welrafen.ads.metric.MetricManager
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.model.WBMDAdRequest
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * AppEventWorker
 *
 * Worker for handling App Event
 */
class AppEventWorker : IAdManagerEventListener, KoinComponent {
    private val tag = "APP_EVENT_WORKER"
    /**
     * Resolved through Koin on first access.
     */
    private val metricManager: MetricManager by inject()
    /**
     * Built on the first full-screen event and reused for later ones on this worker.
     */
    private val fullScreenAdHandler: FullScreenAdHandler by lazy { FullScreenAdHandler() }

    override fun onAppEventReceived(
        adRequest: WBMDAdRequest,
        adContainer: AdContainer?,
        name: String,
        info: String,
        context: Context
    ) {
        Log.d(tag, "onAppEventReceived $name = $info")
        // JSONObject throws JSONException on malformed info; parsing is deferred until a
        // recognised event name needs it, so unrecognised event names do not need valid JSON.
        val appEventData by lazy { JSONObject(info) }
        if (name == AdAppEvent.AdInfo.value) {
            val adInfo = AdAppEventAdInfo(appEventData)
            // If the container or its ad is null the flow is left untouched, yet the metric
            // manager below still receives the info.
            adContainer?.ad?.adAppEventAdInfoFlow?.value = adInfo
            metricManager.setAdAppEventAdInfo(adInfo)
        } else if (name == AdAppEvent.OpenFullScreenAd.value) {
            val fullScreenAdModel = AdAppEventFullScreenAdModel(appEventData)
            fullScreenAdHandler.handle(
                fullScreenAdModel,
                context,
                adContainer?.debugInfo
            )
        }
    }
}
