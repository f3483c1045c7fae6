/*
 * Shows a debug screen of ad request logs: a list of entries, a set of summary counters, and a
 * button that opens the input test screen. Views are bound once in onCreate. Every onResume
 * re-reads the logs from the injected AdDebugger, so the screen refreshes each time it returns to
 * the front, including after coming back from the input screen. The list passed to the adapter is
 * one mutable list that is cleared and refilled in place, never replaced. The options-menu clear
 * action empties the debugger and then runs the same reload.
 */
package com.welrafen.ads.debug

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.ads.R
import com.welrafen.ads.extensions.appPackageName
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AdDebugActivity : AppCompatActivity(), KoinComponent {

    /**
     * Backing list for AdDebugAdapter. It is handed over once in onCreate, so reloads change its
     * contents instead of assigning a new list.
     */
    private val data: MutableList<AdDebugInfo> = mutableListOf()
    private lateinit var recyclerView: RecyclerView
    private lateinit var adDebugAdapter: AdDebugAdapter
    private lateinit var totalRequestsTextView: TextView
    private lateinit var totalNoFillTextView: TextView
    private lateinit var totalBannerServedTextView: TextView
    private lateinit var totalBannerImpressionsTextView: TextView
    private lateinit var totalNativeAdsServedTextView: TextView
    private lateinit var totalNativeAdsImpressionTextView: TextView
    private lateinit var totalCodeServedTextView: TextView
    private lateinit var totalImpressionsTextView: TextView
    /**
     * Koin resolves this lazily, on first access in reloadData or clearData.
     */
    private val adDebugger: AdDebugger by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ad_debug)
        findViewById<Button>(R.id.ad_debug_input_test_button).setOnClickListener {
            startActivity(Intent(this, AdDebugInputActivity::class.java))
        }

        adDebugAdapter = AdDebugAdapter(data)
        recyclerView = findViewById(R.id.ad_debug_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adDebugAdapter
        //Request info
        totalRequestsTextView = findViewById(R.id.ad_debug_total_param_info_requests_value)
        totalNoFillTextView = findViewById(R.id.ad_debug_total_no_fill_value)
        totalBannerServedTextView =
            findViewById(R.id.ad_debug_total_param_info_banner_served_value)
        totalBannerImpressionsTextView =
            findViewById(R.id.ad_debug_total_param_info_banner_impressions_value)
        totalNativeAdsServedTextView =
            findViewById(R.id.ad_debug_total_param_info_native_served_value)
        totalNativeAdsImpressionTextView =
            findViewById(R.id.ad_debug_total_param_info_native_impressions_value)
        totalCodeServedTextView =
            findViewById(R.id.ad_debug_total_code_served_value)
        totalImpressionsTextView =
            findViewById(R.id.ad_debug_total_impressions_value)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than in onCreate picks up logs added while another screen was on
        // top.
        reloadData()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.ad_debug_activity_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.ad_debug_activity_clear_button -> {
                // There is no early return here, so the selection still falls through to the
                // superclass result below.
                clearData()
            }
            else -> {
                //Default to the super
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun reloadData() {
        data.clear()
        // Puts the newest entries first, ordered by requestBuiltDate descending.
        data.addAll(adDebugger.logs().sortedByDescending { it.requestBuiltDate })
        // Refreshes the whole data set, since any part of the list may have changed.
        recyclerView.adapter?.notifyDataSetChanged()
        // The totals are read from the adapter only after the list has been refilled and notified.
        totalRequestsTextView.text = adDebugAdapter.totalNumberOfAdCalls().toString()
        totalNoFillTextView.text = adDebugAdapter.totalNumberOfNoFill().toString()
        totalBannerServedTextView.text = adDebugAdapter.totalNumberOfBannerAdsServed().toString()
        totalBannerImpressionsTextView.text =
            adDebugAdapter.totalNumberOfBannerAdsImpressions().toString()
        totalNativeAdsServedTextView.text =
            adDebugAdapter.totalNumberOfNativeAdsServed().toString()
        totalNativeAdsImpressionTextView.text =
            adDebugAdapter.totalNumberOfNativeAdsImpression().toString()
        totalCodeServedTextView.text = "${adDebugAdapter.totalNumberOfCodeServed()}"
        totalImpressionsTextView.text = "${adDebugAdapter.totalNumberOfImpressions()}"
    }

    private fun clearData() {
        // Clears the debugger first, so the reload that follows re-reads from the emptied store.
        adDebugger.clear()
        reloadData()
    }

    private val enableDevTools: Boolean
        get() = appPackageName(this) == "com.wbmdsample.ads"
}
