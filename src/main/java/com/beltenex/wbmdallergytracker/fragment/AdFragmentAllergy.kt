/*
 * Shows a banner ad in a frame, with a shimmer placeholder until the ad request finishes. The
 * shimmer turns on when the view is created, but the ad is requested only when a caller invokes
 * loadData. That call must come after onViewCreated, because the callbacks write to mAdView. A
 * loaded ad replaces the frame's children, while a failure empties the frame and hides it. Both
 * callbacks return early if the fragment's view no longer exists when they arrive.
 */
package com.beltenex.wbmdallergytracker.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.welrafen.ads.manager.AdManager
import com.welrafen.ads.manager.IAdListener
import com.welrafen.ads.model.AdContainer
import com.welrafen.wbmdnativearticleviewer.ads.AdParams
import com.beltenex.wbmdallergytracker.R
import com.beltenex.wbmdallergytracker.util.ADsParamsDefault

class AdFragmentAllergy : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mAdView: FrameLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ad_allergy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdView = requireView().findViewById(R.id.ad_content_frame)
        displayShimmer(true)
    }

    fun loadData() {
        requestAD()
    }

    /**
     * Uses requireView, so calling it before the view exists or after it is destroyed throws
     * IllegalStateException. The label is INVISIBLE rather than GONE, so it keeps its layout space
     * while the shimmer shows.
     */
    public fun displayShimmer(enabled: Boolean) {
        val shimmerFM = requireView().findViewById<View>(R.id.shimmerLayoutAdFragment)
        shimmerFM?.visibility = if (enabled) View.VISIBLE else View.GONE
        val ad_label = requireView().findViewById<TextView>(R.id.ad_label)
        ad_label?.visibility = if (enabled) View.INVISIBLE else View.VISIBLE
    }

    private fun requestAD() {
        val adManager = AdManager(null, null)
        val contentUrlMap = java.util.HashMap<String, String>()
        val adParams = ADsParamsDefault.defaultData

        // Built from the default parameters, an empty content URL map and three accepted banner
        // sizes: 300x50, 300x250 and 320x50.
        var adParamsObject = AdParams(
            1030,
            arrayOf(
                com.google.android.gms.ads.AdSize(300, 50),
                com.google.android.gms.ads.AdSize(300, 250),
                com.google.android.gms.ads.AdSize(320, 50)
            ),

            adParams,
            contentUrlMap,
            null,
            "626"
        )

        // Skips the request when the fragment is not attached, since requireContext would throw.
        if (context != null) {
            adManager?.loadAd(
                requireContext(),
                adParamsObject,
                null,
                object :
                    IAdListener {
                    override fun onAdLoaded(adContainer: AdContainer) {
                        // The response can arrive after the view is destroyed, and touching views
                        // then would fail.
                        if (this@AdFragmentAllergy.view == null) return
                        displayShimmer(false)
                        Log.d(
                            toString(),
                            "onAdLoaded: " + adContainer.adView
                        )
                        // Clearing first stops repeated loadData calls from stacking several ads
                        // in the frame.
                        mAdView.removeAllViews()
                        mAdView.addView(adContainer.adView)
                        mAdView.visibility = View.VISIBLE
                    }

                    override fun onAdFailed(adContainer: AdContainer, errorCode: Int) {
                        if (this@AdFragmentAllergy.view == null) return
                        displayShimmer(false)
                        mAdView.removeAllViews()
                        mAdView.visibility = View.GONE
                        Log.e("TAG", "onAdFailed: $errorCode")
                    }
                })
        }


    }

}
