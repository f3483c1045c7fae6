/*
 * Records one ad request's parameters, timings, response details and counters, and renders them
 * either as indented JSON for debugging or as a one-line summary. description() combines request,
 * response and debug sections with an error field. The request section uses the Bundle when one is
 * set, and requestParameters otherwise. Building that section also recomputes isLatencyHigh, so
 * the flag only reflects the latest finish time after description() has run.
 */
package com.welrafen.ads.debug

import android.os.Bundle
import com.google.android.gms.ads.AdSize
import com.welrafen.ads.model.AdStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import org.json.JSONObject

data class AdDebugInfo(
    val adUnit: String,
    val pos: Int,
    val requestAdSizes: List<AdSize>,
    val requestCustomNativeIds: List<String>,
    val requestParameters: Map<String, String?>,
    var errorMessage: String? = null,
    var errorCode: Int = -1,
    val requestBuiltDate: Date = Date(),
    var requestStartDate: Date? = null,
    var requestFinishedDate: Date? = null,
    var bundle: Bundle? = null,
    var bannerInfo: AdDebugBannerInfo? = null,
    var nativeInfo: AdDebugNativeInfo? = null,
    var isCombinedRequest : Boolean = false,
    var biddingFinishedDate: Date? = null,
    var modifiedParameters: Map<String, String> = emptyMap(),
    var appEvents: HashMap<String, String> = hashMapOf(),
    var clicks: Int = 0,
    var impressions: Int = 0,
    var isLatencyHigh: Boolean = false,
    var status: AdStatus = AdStatus.none
) {

    /**
     * Threshold in milliseconds; a total time strictly above it marks latency as high.
     */
    private val allowedLatency : Int = 500 //ms
    /**
     * Fixed at construction; for example, pos 3, sizes 320x50 and 300x250, ids a and b, built at
     * time 1000 give "3.320x50, 300x250.a, b.1000", because joinToString separates items with ",
     * ".
     */
    val ID: String =
        "$pos." + requestAdSizes.joinToString { "${it.width}x${it.height}" } + "." + requestCustomNativeIds.joinToString() + "." + requestBuiltDate.time

    /**
     * Locale.US keeps day and month names in English whatever the device locale is.
     */
    val timestampFormat = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.US)


    private fun requestJsonObject(): JSONObject {
        val json = JSONObject()
        json.put("adUnit", adUnit)
        json.put("pos", pos)
        json.put("requested_ad_sizes", requestAdSizes.map {"${it.width}x${it.height}"})
        json.put("custom_native_ids", requestCustomNativeIds)

        if (bundle == null) {
            json.put("parameters", JSONObject(requestParameters.toMap()))
        } else {
            val keys = bundle!!.keySet()
            val dic = JSONObject()
            // JSONObject.wrap turns nested collections, arrays and maps from the Bundle into JSON
            // values before they are stored.
            keys.forEach {
                val value = bundle!![it]
                dic.put(it, JSONObject.wrap(value))
            }
            json.put("parameters", dic)
        }

        requestStartDate?.let {
            json.put("start_date", timestampFormat.format(it))
        }

        biddingFinishedDate?.let {
            // Bidding time is counted from when this object was built, not from requestStartDate.
            val diff = it.time - requestBuiltDate.time
            json.put("bidding_time", "$diff ms")
        }

        requestFinishedDate?.let {
            val diff = it.time - (requestStartDate?.time ?: 0L)
            json.put("ad_load_time", "$diff ms")

            // Example: built at 1000 and finished at 1600 gives total_time "600 ms" and sets
            // isLatencyHigh to true, since 600 > 500; exactly 500 leaves it false.
            val diffTotal = it.time - requestBuiltDate.time
            json.put("total_time", "$diffTotal ms")
            isLatencyHigh = calculateLatency(diffTotal)
        }

        json.put("modified_parameters", JSONObject(modifiedParameters.toMap()))
        json.put("isCombinedRequest", isCombinedRequest)
        return json
    }

    private fun calculateLatency(latencyMilliseconds: Long): Boolean {
        return latencyMilliseconds > allowedLatency
    }

    private fun responseJsonObject(): JSONObject {
        val json = JSONObject()

        // Keys appear only for the info objects that are set; with neither set, the response
        // section is an empty object.
        bannerInfo?.let {
            json.put("bannerSize", it.size)
        }

        nativeInfo?.let {
            json.put("nativeFormatID", it.formatID)
            json.put("nativeHasVideo", it.hasVideo)
            json.put("json_ui", it.jsonUI)
        }

        return json
    }

    private fun debugJsonObject(): JSONObject {
        val json = JSONObject()


        json.put("appEvents", JSONObject(appEvents.toMap()))

        json.put("impression(s)", this.impressions)
        json.put("click(s)", this.clicks)

        return json
    }

    fun description(): String {
        val json = JSONObject()
        json.put("request", requestJsonObject())
        json.put("response", responseJsonObject())
        json.put("debug", debugJsonObject())

        // The error is reported as "none" whenever there is no message, whatever errorCode holds.
        if (errorMessage == null) {
            json.put("error", "none")
        } else {
            json.put("error", "${errorMessage} Code: $errorCode")
        }

        // The argument 2 indents each nesting level of the JSON output by two spaces.
        return json.toString(2)
    }

    fun shortInfo(): String {
        var info = ""
        // Banner info takes precedence when both are set; with neither, info stays empty and the
        // result looks like "4  - " followed by the status.
        if (bannerInfo != null)
            info = "Banner: ${bannerInfo!!.size ?: ""}"
        else if (nativeInfo != null)
            info = "Native: ${nativeInfo!!.formatID ?: ""}"

        return "$pos $info - $status"
    }

}
