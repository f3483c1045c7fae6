package com.welrafen.ads.debug.sample.adconversion

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import com.google.android.gms.ads.AdSize
import com.welrafen.ads.IAdConversions

/**
 * An example of how you would go about providing ad conversions to the ads framework
 */
class SampleAdConversion: IAdConversions {


    /**
     * Must be IMPLEMENTED
     *
     * A HashMap containing oldDFP:newDFP sizes of old ad sizes and their corresponding new ad sizes
     *
     * e.g.
     * hashMapOf(
     *         Pair(AdSize(300, 250), AdSize(320, 480)),
     *         Pair(AdSize(728, 90), AdSize(720, 80))
     *     )
     *
     * @param Context allowing you to pick sizes based on physical display width etc
     *
     * @return HashMap of AdSize:AdSize oldDFP:newDFP
     *
     */
    override fun getAdConversionSizes(context: Context):  HashMap<AdSize, AdSize> {

        // Width in dp, so converted ads span the screen. It is -1 if the width could not be
        // measured.
        val displayWidth = getDisplayWidthInDp(context)

        // Each key size becomes a full-width size of the given height, e.g. 360x80 on a 1080 px
        // screen at density 3.0.
        return hashMapOf(
            AdSize(3, 3) to AdSize(displayWidth, 80),
            AdSize(3, 1) to AdSize(displayWidth, 400)
        )
    }

    /**
     * Must be IMPLEMENTED (if you wish to use Ad blocking)
     *
     * Return a list of AdSizes that should be blocked
     */
    override fun getBlockerAdSize(): Array<AdSize> {
         return arrayOf(AdSize(1, 3))
    }

    /**
     * Needs an Activity context. Any other context, or null, throws inside the try and yields -1.
     */
    private fun getDisplayWidthInDp(context: Context?): Int {
        try {
            // Get display metrics from device
            val display = (context as Activity).windowManager.defaultDisplay
            val width: Int = display.width
            // Pixels over density, fraction truncated: 1080 / 3.0 = 360 dp.
            return (width / getScreenDensity(context)).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    private fun getScreenDensity(context: Context?): Float {
        val display: Display?
        display = (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val outMetrics = DisplayMetrics()
        display?.getMetrics(outMetrics)
        return outMetrics.density
    }
}
