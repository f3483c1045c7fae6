/*
 * Debug form that builds one ad request from four validated text fields and loads it through
 * AdManager. The load button checks all the fields at once. Only when each passes are they parsed
 * into a Pos, a size list and a parameter map, wrapped in DebugAdParams and sent. The listener
 * then updates the result line and the ad slot.
 */
package com.welrafen.ads.debug

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdSize
import com.welrafen.ads.IAdParams
import com.welrafen.ads.databinding.AdDebugActivityWithBannerAdBinding
import com.welrafen.ads.manager.AdManager
import com.welrafen.ads.manager.IAdListener
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.model.Pos
import com.welrafen.ads.model.PosBuilder
import com.welrafen.ads.utils.AdContainerViewBinder
import com.welrafen.ads.view.TextInput
import org.json.JSONObject

/**
 * Requests one test ad as typed (ad unit, position, sizes, parameters as a JSON object) and shows
 * it, or why there is none. The request is listed on the ad debug screen with the others.
 */
class AdDebugInputActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_AD_UNIT = "ad_unit"
        /**
         * Matches one size as width and height in digits joined by a lowercase x, such as 320x50.
         * "320X50" is refused.
         */
        private val SIZE = Regex("(\\d+)x(\\d+)")
    }

    private lateinit var binding: AdDebugActivityWithBannerAdBinding
    private val adManager = AdManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AdDebugActivityWithBannerAdBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.adUnitInput.label = "Ad unit"
        binding.adUnitInput.text = intent.getStringExtra(EXTRA_AD_UNIT) ?: ""
        binding.adUnitInput.validator = object : TextInput.TextInputValidator(binding.adUnitInput) {
            override fun validateInputType(): Boolean {
                // The text must start with a slash and have more after it, so "/" alone is
                // refused.
                if (textInput.text.startsWith("/") && textInput.text.length > 1) return true
                showError("The ad unit is a path such as /4312434/app/home")
                return false
            }
        }
        binding.posInput.label = "Position (" + PosValues.joinToString { it.posValue.toString() } + " or another)"
        binding.posInput.text = PosBuilder.inline().posValue.toString()
        binding.posInput.validator = object : TextInput.TextInputValidator(binding.posInput) {
            override fun validateInputType(): Boolean {
                // Any whole number passes, including negative ones. "1.5" and an empty field are
                // refused.
                if (textInput.text.toIntOrNull() != null) return true
                showError("The position is a number")
                return false
            }
        }
        binding.sizesInput.label = "Sizes (such as 300x250, 320x50)"
        binding.sizesInput.validator = object : TextInput.TextInputValidator(binding.sizesInput) {
            override fun validateInputType(): Boolean {
                // An empty field yields no entries and passes. "300x250, abc" stops at "abc" and
                // shows it in the error.
                val bad = sizeTexts(textInput.text).firstOrNull { !SIZE.matches(it) } ?: return true
                showError("Invalid size: $bad")
                return false
            }
        }
        binding.parametersInput.label = "Parameters (a JSON object)"
        binding.parametersInput.validator = AdParamsValidator(binding.parametersInput)

        binding.loadAdButton.setOnClickListener { loadAd() }
    }

    /**
     * Splits on commas, trims, and drops empty pieces: " 300x250, ,320x50 " gives [300x250,
     * 320x50].
     */
    private fun sizeTexts(text: String): List<String> = text.split(',').map { it.trim() }.filter { it.isNotEmpty() }

    private fun loadAd() {
        val inputs = listOf(binding.adUnitInput, binding.posInput, binding.sizesInput, binding.parametersInput)
        // Every field is checked, so each shows its own error.
        if (inputs.map { it.validate() }.contains(false)) return

        val posValue = binding.posInput.text.toInt()
        val sizes = sizeTexts(binding.sizesInput.text).map {
            // matchEntire finds a match here because validation has just accepted each entry with
            // the same pattern.
            val (width, height) = SIZE.matchEntire(it)!!.destructured
            AdSize(width.toInt(), height.toInt())
        }
        // An unknown position has no native formats and keeps only the typed sizes. With no sizes
        // typed, AdManager rejects the request as invalid and the result line shows error code 1.
        val known = PosValues.firstOrNull { it.posValue == posValue }
        val pos = Pos(
            posValue,
            known?.nativeCustomFormatAdTypes ?: arrayOf(),
            if (sizes.isEmpty() && known != null) known.adSizes else sizes.toTypedArray()
        )
        val parameters = HashMap<String, String>()
        binding.parametersInput.text.takeIf { it.isNotEmpty() }?.let { text ->
            val json = JSONObject(text)
            // Each value is stored as text: {"a":1,"b":[2]} gives a="1" and b="[2]".
            json.keys().forEach { key -> parameters[key] = json.get(key).toString() }
        }
        val adParams = DebugAdParams(binding.adUnitInput.text, pos, parameters)

        binding.adResultText.text = "Loading..."
        adManager.loadAd(this, adParams, object : IAdListener {
            override fun onAdLoaded(adContainer: AdContainer) {
                binding.adResultText.text = "Ad loaded"
                AdContainerViewBinder.bindAdContainerView(adContainer, binding.adSlot)
            }

            override fun onAdFailed(adContainer: AdContainer, errorCode: Int) {
                binding.adResultText.text = "No ad (error code $errorCode)"
                // Hides the slot so an earlier ad is not left showing next to the failure text.
                binding.adSlot.visibility = View.GONE
            }
        })
    }

    private class DebugAdParams(
        private val adUnitId: String,
        private val pos: Pos,
        private val parameters: HashMap<String, String>
    ) : IAdParams {
        override fun getAdUnitID(): String = adUnitId

        override fun getPos(): Pos = pos

        /**
         * Returns a copy, so a caller that changes the map leaves this request's parameters as
         * typed.
         */
        override fun getADParams(): HashMap<String, String> = HashMap(parameters)
    }
}
