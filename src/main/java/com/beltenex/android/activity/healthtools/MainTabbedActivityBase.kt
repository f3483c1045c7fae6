/*
 * Base activity that sends toolbar "up" and back presses through the fragment back stack and shows
 * one banner ad in a container supplied by a subclass. A subclass assigns mAdView and calls
 * setAdSectionId; after that, every onResume requests a new ad and every onPause hides the
 * container. The ad listener then fills or clears mAdView depending on the result. setUpActionBar
 * looks the toolbar up by id, so it must run after the layout holding that toolbar has been set.
 */
package com.beltenex.android.activity.healthtools

import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.android.gms.ads.AdSize
import com.welrafen.ads.IAdParams
import com.welrafen.ads.manager.AdManager
import com.welrafen.ads.manager.IAdListener
import com.welrafen.ads.model.AdContainer
import com.welrafen.wbmdnativearticleviewer.ads.AdParams
import com.beltenex.android.R
import com.beltenex.android.ads.AdUtils

open class MainTabbedActivityBase : AppCompatActivity() {
    /**
     * Log tag used by the ad callbacks below.
     */
    private val TAG = MainTabbedActivityBase::class.simpleName
    @JvmField
    protected var mAdView: FrameLayout? = null
    @JvmField
    protected var mAdSectionId: String? = null
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow goes through onBackPressed so it obeys the same back-stack rule; other
        // items return false and are left unconsumed.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }
    override fun onBackPressed() {
        // With more than one entry the top fragment is popped synchronously; the bottom entry is
        // never popped, and the activity finishes instead of showing an empty screen.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // A null or empty section id skips the request entirely.
        if(!mAdSectionId.isNullOrEmpty()){
            loadAd(mAdSectionId)
        }
    }

    override fun onPause() {
        super.onPause()
        // Hidden on pause; the next successful load in onResume makes it visible again.
        mAdView?.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()

    }
    fun setAdSectionId(adSectionId : String?){
        mAdSectionId = adSectionId
    }

    protected fun loadAd(adSectionId: String?){

        val adManager = AdManager()
        var appMap : HashMap<String, String>? = HashMap()

        val data = AdUtils.getDefaultAdsData()


        data?.getADParams()?.apply {

            appMap?.putAll(this)
        }

        // Sizes the request will accept, a mix of explicit dimensions and standard constants.
        val adSizes: ArrayList<AdSize> = ArrayList()
        adSizes.add(AdSize(300, 50))
        adSizes.add(AdSize(320, 50))
        adSizes.add(AdSize(300, 250))
        adSizes.add(AdSize.BANNER)
        adSizes.add(AdSize.MEDIUM_RECTANGLE)

        val adParams: IAdParams = AdParams(
            getString(R.string.banner_ad_unit_id),
            Integer.parseInt("1006"),
            adSizes.toTypedArray(),
            adSectionId
        )

        // Both callbacks call removeAllViews before anything else, so the container never holds
        // more than the latest ad view; a failure leaves it empty and GONE.
        adManager.loadAd(this, adParams, object : IAdListener {
            override fun onAdFailed(adContainer : AdContainer, error: Int) {
                Log.e(TAG, "onAdFailed: $error")
                mAdView?.removeAllViews()
                mAdView?.visibility = View.GONE
            }

            override fun onAdLoaded(adContainer : AdContainer) {
                Log.d(
                    TAG, "onAdLoaded: ${
                        adContainer.ad?.adView(this@MainTabbedActivityBase)
                    }"
                )
                mAdView?.removeAllViews()

                mAdView?.addView(adContainer.ad?.adView(this@MainTabbedActivityBase) ?: null)
                mAdView?.visibility = View.VISIBLE

            }
        })
    }



    var toolbar: Toolbar? = null
        protected set

    /**
     * The cast fails if the current layout has no Toolbar with this id.
     */
    protected fun setUpActionBar(toolbarId: Int) {
        toolbar = findViewById<View>(toolbarId) as Toolbar
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        ab?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.white)))
        ab?.setDisplayHomeAsUpEnabled(true)

        // using app compat drawable manager for custom Abc_ic_ab_back icon
        val backIcon = AppCompatDrawableManager.get().getDrawable(this, R.drawable.abc_ic_ab_back_material)
        // SRC_ATOP keeps the arrow's shape but paints it entirely in the grey color.
        backIcon?.let { it ->
            val grey : Int = ContextCompat.getColor(this, R.color.toolbar_icon_gray)
            it.setColorFilter(grey, PorterDuff.Mode.SRC_ATOP)
            supportActionBar!!.setHomeAsUpIndicator(it)
        }

    }

}
