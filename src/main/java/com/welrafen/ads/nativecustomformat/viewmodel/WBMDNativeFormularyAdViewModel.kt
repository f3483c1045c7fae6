/*
 * Fills placeholder values into a formulary ad's JSON UI and hands a finished
 * WBMDNativeJsonUIAdView to the completion callback. Construction runs getPrecisionApiData. For a
 * dynamic formulary ad, it builds a request body from the ActID entry matched in
 * adSettings.extraObject. It then either fetches precision data on the IO dispatcher or goes
 * straight to defaults when no journey id matched. processApiResponse turns an ApiRequestStatus
 * into values in the shared map; setAPIValuesAndUpdateJsonForAdView then sizes the main message
 * text and, on the main thread, rewrites jsonUI from that map. A sticky ad gets its view at once,
 * with no substitution.
 */
package com.welrafen.ads.nativecustomformat.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.viewModelScope

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.bidders.apihandler.ApiRequestStatus
import com.welrafen.ads.extensions.boolean_
import com.welrafen.ads.extensions.extraObject
import com.welrafen.ads.extensions.findAndReplaceWordsFromBrackets
import com.welrafen.ads.extensions.int_
import com.welrafen.ads.extensions.string
import com.welrafen.ads.formulary.model.ExtraObject
import com.welrafen.ads.formulary.model.PrecisionData
import com.welrafen.ads.formulary.model.PrecisionRequestBody
import com.welrafen.ads.globals.runInMain
import com.welrafen.ads.manager.AdSettings
import com.welrafen.ads.manager.INativeAdEventListener
import com.welrafen.ads.model.Features
import com.welrafen.ads.nativecustomformat.model.WBMDNativeFormularyAdModel
import com.welrafen.ads.nativecustomformat.view.WBMDNativeJsonUIAdView
import com.welrafen.ads.serverdrivenui.JsonUIHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * posValue must parse as an Int, because getPrecisionApiData calls toInt() during construction and
 * a non-numeric value throws there.
 */
class WBMDNativeFormularyAdViewModel(
    nativeCustomFormatAd: NativeCustomFormatAd,
    listener: INativeAdEventListener?,
    private val posValue: String,
    private val completion: (WBMDNativeJsonUIAdView) -> Unit
): WBMDNativeJsonUIAdViewModel(nativeCustomFormatAd, listener), Features, KoinComponent {

    /**
     * Resolved lazily through Koin on first use, which is only when the view is built in
     * callCompletionCallback.
     */
    private val context by inject<Context>()
    private val adSettings by inject<AdSettings>()

    /**
     * Uses this class's own MainMessage constant, the same key the map fills, rather than the
     * model's key.
     */
    override var assetClickKey: String? = MainMessage
    /**
     * Positions "2022" and "2420" get the taller dynamic layout and every other position gets the
     * sticky one. The asset is read only when jsonUI is still empty at substitution time.
     */
    override val fallbackAssetFilename = when (posValue) {
            "2022", "2420" -> {
                "formulary_dynamic_300x500.json"
            }
            else -> {
                "formulary_sticky_300x110.json"
            }
        }

    /**
     * Each asset is read once here, before init runs, so later changes to the ad are not seen.
     */
    var mainMessage: String = nativeCustomFormatAd.string(WBMDNativeFormularyAdModel.MainMessage)
    val cTA: String = nativeCustomFormatAd.string(WBMDNativeFormularyAdModel.CTA)
    var adLabel: String = nativeCustomFormatAd.string(WBMDNativeFormularyAdModel.AdLabel)
    val jobCode: String = nativeCustomFormatAd.string(WBMDNativeFormularyAdModel.JobCode)
    val isShowSavingsCard: Boolean = nativeCustomFormatAd.boolean_(WBMDNativeFormularyAdModel.ShowSavingsCard)
    val savingsCard: String = nativeCustomFormatAd.string(WBMDNativeFormularyAdModel.SavingsCard)
    val isShowISI: Boolean = nativeCustomFormatAd.boolean_(WBMDNativeFormularyAdModel.ShowISI)
    val isISIAutoScroll: Boolean = nativeCustomFormatAd.boolean_(WBMDNativeFormularyAdModel.ISIAutoScroll)
    val iSIAutoScrollSpeed: Int = nativeCustomFormatAd.int_(WBMDNativeFormularyAdModel.ISIAutoScrollSpeed, 1)
    val iSIHeader: String = nativeCustomFormatAd.string(WBMDNativeFormularyAdModel.ISIHeader)
    val iSIHeaderFontFamily: String = nativeCustomFormatAd.string(WBMDNativeFormularyAdModel.ISIHeaderFontFamily)
    val iSIHeaderFontSize: Int = nativeCustomFormatAd.int_(WBMDNativeFormularyAdModel.ISIHeaderFontSize, 14)
    val iSIHeaderFontColor: String = nativeCustomFormatAd.string(WBMDNativeFormularyAdModel.ISIHeaderFontColor)
    val iSIHeaderFontFormat: String = nativeCustomFormatAd.string(WBMDNativeFormularyAdModel.ISIHeaderFontFormat)
    val headerTextInLine: String = nativeCustomFormatAd.string(WBMDNativeFormularyAdModel.HeaderTextInLine)
    val iSIText: String = nativeCustomFormatAd.string(WBMDNativeFormularyAdModel.ISIText)
    val iSIFontFamily: String = nativeCustomFormatAd.string(WBMDNativeFormularyAdModel.ISIFontFamily)
    val iSIFontSize: Int = nativeCustomFormatAd.int_(WBMDNativeFormularyAdModel.ISIFontSize, 11)
    val iSIFontColor: String = nativeCustomFormatAd.string(WBMDNativeFormularyAdModel.ISIFontColor)
    val iSIHeaderFontOverride: String = nativeCustomFormatAd.string(WBMDNativeFormularyAdModel.ISIHeaderFontOverride)
    val defaultMessage: String = nativeCustomFormatAd.string(WBMDNativeFormularyAdModel.DefaultMessage)
    val actID: String = nativeCustomFormatAd.string(WBMDNativeFormularyAdModel.ActID)


    /**
     * Keys of map, which is applied to jsonUI through findAndReplaceWordsFromBrackets.
     */
    companion object {
        const val MainMessage = "MainMessage"
        const val FootNoteDescription = "FootNoteDescription"
        const val LastName = "LastName"
        const val ShowMainMessage = "ShowMainMessage"
        const val ShowFormularyNotification = "ShowFormularyNotification"
        const val ShowFormularyNotificationForDr = "ShowFormularyNotificationForDr"
        const val ShowFootNoteDescription = "ShowFootNoteDescription"
        const val MainMessageFontSize = "MainMessageFontSize"
        const val MainMessageMinFontSize = "MainMessageMinFontSize"
        const val MaxLines = "MaxLines"
        const val MainMessageLineHeight = "MainMessageLineHeight"
    }

    /**
     * Shared state: the value setters write flags into it, calculateTextStyles reads
     * ShowFootNoteDescription from it, and substitution consumes it. It is never cleared, so a
     * second pass keeps keys from the first.
     */
    private val map = hashMapOf<String,Any>()
    /**
     * Set only on a Success status, so a Failure leaves it null and the default values apply.
     */
    private var precisionData: PrecisionData? = null

    /**
     * This block must stay below map and precisionData; otherwise those properties are still
     * uninitialised when getPrecisionApiData writes to them.
     */
    init {
        getPrecisionApiData()
    }

    private fun getPrecisionApiData() {
        // If the format id and position match neither ad kind, completion is never called.
        if (isFormularyDynamicAd(
                nativeCustomFormatAd.customFormatId,
                posValue.toInt()
            )
        ) {
            val body = getPrecisionRequestBody(nativeCustomFormatAd)
            // An empty journeyId means no ActID entry matched, so the network step is skipped and
            // the defaults are used.
            if(body.journeyId.isNotEmpty()) {
                // Tied to viewModelScope, so the fetch is cancelled when the view model is
                // cleared.
                viewModelScope.launch(Dispatchers.IO) {
                    fetchPrecisionData(body, viewModel = this@WBMDNativeFormularyAdViewModel)
                }
            }
            else {
                setAPIValuesAndUpdateJsonForAdView()
            }
        }
        else if(isFormularyStickyAd(nativeCustomFormatAd.customFormatId, posValue.toInt())) {
            callCompletionCallback()
        }
    }
    /**
     * Creates a new view on every call.
     */
    private fun callCompletionCallback() {
        completion(WBMDNativeJsonUIAdView(context, this))
    }

   /**
    * Loading only logs. Failure and Success both finish the ad, so completion fires once per
    * terminal status.
    */
   fun processApiResponse(apiRequestStatus: ApiRequestStatus<PrecisionData>) {
       when(apiRequestStatus) {
           is ApiRequestStatus.Failure -> {
               Log.d("","getPrecisionDataFromApi: Failure ${apiRequestStatus.errorMessage}")
               setAPIValuesAndUpdateJsonForAdView()
           }
           is ApiRequestStatus.Loading -> {
               Log.d("","getPrecisionDataFromApi: Loading")
           }
           is ApiRequestStatus.Success -> {
               precisionData = apiRequestStatus.value
               setAPIValuesAndUpdateJsonForAdView()
           }
       }
    }

    private fun setAPIValuesAndUpdateJsonForAdView() {
        // A result without a prescriberid is treated like no data at all.
        precisionData?.let { pData ->
            if (pData.prescriberid != null) {
                // API Call success
                if (pData.mainmessage.trim().isNotEmpty()) {
                    setMainMessageValues(pData)
                } else {
                    // A blank message leaves the MainMessage key unset and only hides the message.
                    map[ShowMainMessage] = false
                }

                map[ShowFormularyNotificationForDr] = true
                map[ShowFormularyNotification] = false
                map[LastName] = pData.lastname

                updateFootNoteValues(pData)
            } else {
                // No prescriber data, fall back to defaults
                setDefaultValues()
            }
        } ?: kotlin.run {
            // No precision data, fall back to defaults
            setDefaultValues()
        }

        // Must run after the flags above, because the style branch depends on
        // ShowFootNoteDescription.
        calculateTextStyles()
        // This path can be reached from the IO coroutine, so the jsonUI write and the view
        // creation are moved to the main thread.
        runInMain {
            jsonUI = if(jsonUI.isNotEmpty()) {
                jsonUI.findAndReplaceWordsFromBrackets(map)
            } else {
                JsonUIHelper.loadFromAssets(fallbackAssetFilename).findAndReplaceWordsFromBrackets(map)
            }
            callCompletionCallback()
        }
    }

    /**
     * ShowMainMessage and LastName are not set on this path.
     */
    private fun setDefaultValues() {
        map[MainMessage] = defaultMessage.trim()
        map[ShowFormularyNotification] = true
        map[ShowFormularyNotificationForDr] = false
        map[ShowFootNoteDescription] = false
    }

    private fun setMainMessageValues(pData: PrecisionData) {
        map[ShowMainMessage] = true
        map[MainMessage] = pData.mainmessage.trim()
    }

    private fun updateFootNoteValues(pData: PrecisionData) {
        // One builder keeps the separators for display; the other holds only the text, so it can
        // test whether any footnote says anything. For example, footnotes "" and " " give two
        // separator pairs, but the check trims to empty and the box stays hidden.
        val footNoteDescriptionValue = StringBuilder()
        val notNullOrEmptyCheckBuilder = StringBuilder()
        pData.precisionMessageFootnotes?.forEach {
            footNoteDescriptionValue.append(it.footnotedescription)
            notNullOrEmptyCheckBuilder.append(it.footnotedescription)
            footNoteDescriptionValue.append("<br/><br/>")// It's like, 2 line breaks
        }

        if (notNullOrEmptyCheckBuilder.trim().isNotEmpty()) {
            map[ShowFootNoteDescription] = true
            map[FootNoteDescription] = footNoteDescriptionValue.toString()
        } else {
            map[ShowFootNoteDescription] = false
        }
    }

    // Picks max lines, font size and line height of the main message from its trimmed length
    private fun calculateTextStyles() {
        // With no precision data the length is 0, so the largest size in the chosen branch
        // applies.
        val characterLength = precisionData?.mainmessage?.trim()?.length ?: 0
        map[MainMessageMinFontSize] = 12 // As it is same in all cases
        // Foot note flag is set (true or false) and ISI not needed
        if (((map[ShowFootNoteDescription] == false) || (map[ShowFootNoteDescription] == true)) && !isShowISI) {
            map[MaxLines] = 13
            map[MainMessageFontSize] = if (characterLength <= 145) {
                22
            } else if (characterLength in 146..300) {
                18
            } else {
                14
            }
            map[MainMessageLineHeight] = if (characterLength <= 145) {
                28
            } else if (characterLength in 146..300) {
                22
            } else {
                18
            }
        }
        // Foot note description box not visible and ISI is needed
        else if (map[ShowFootNoteDescription] == false && isShowISI) {
            map[MaxLines] = 8
            map[MainMessageFontSize] = if (characterLength <= 145) {
                18
            } else {
                12
            }
            map[MainMessageLineHeight] = if (characterLength <= 145) {
                24
            } else {
                16
            }
        }
        // Any other combination
        else {
            // Reached when ISI is on and footnotes are shown, the tightest layout.
            map[MaxLines] = 6
            map[MainMessageFontSize] = if (characterLength <= 145) {
                16
            } else {
                12
            }
            map[MainMessageLineHeight] = if (characterLength <= 145) {
                22
            } else {
                16
            }
        }
    }

    private fun getPrecisionRequestBody(nativeCustomFormatAd: NativeCustomFormatAd?): PrecisionRequestBody {
        var mapExtraObject: ExtraObject? = null

        if (nativeCustomFormatAd != null) {
            // Unknown keys are ignored, but malformed JSON still throws from decodeFromString, and
            // that exception surfaces from the constructor.
            val jsonDecoder = Json {
                isLenient = true
                ignoreUnknownKeys = true
            }

            adSettings.extraObject?.let {
                if (it.isNotEmpty()) {
                    mapExtraObject = jsonDecoder.decodeFromString<ExtraObject>(it)
                }
            }
        }

        val extraObject = mapExtraObject?.actDtls
        var journeyId = ""
        if (extraObject != null) {
            for (actDtl in extraObject) {
                // Compares the ActID asset text with each entry. The loop does not stop early, so
                // the last matching entry sets journeyId.
                if (nativeCustomFormatAd?.getText("ActID") == actDtl.a) {
                    journeyId = "${actDtl.j}"
                }
            }
        }

        return PrecisionRequestBody(journeyId, 2)
    }
}
