/*
 * Shows the prescription landing screen and routes users onward from it. Creation handles any
 * deep-link URI in the launching intent, then inflates the binding and sets up the toolbar,
 * button, disclaimer and carousel adapter. Only after that does it observe the view model's
 * top-drug savings list and ask the view model to fetch it. A tapped savings card becomes a
 * one-dosage DrugSearchResult passed to PricingActivity, and page analytics go out on every
 * resume.
 */
package com.beltenex.webmdrx.activities.search

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.welrafen.wbmdcommons.utils.KeyboardUtil
import com.welrafen.wbmdcommons.utils.Util
import com.beltenex.webmdrx.R
import com.beltenex.webmdrx.activities.pricing.PricingActivity
import com.beltenex.webmdrx.adapters.OnTopDrugSavingsCallBack
import com.beltenex.webmdrx.adapters.TopDrugsSavingsAdapter
import com.beltenex.webmdrx.databinding.ActivityRxSearchBinding
import com.beltenex.webmdrx.models.Drug
import com.beltenex.webmdrx.models.DrugSearchResult
import com.beltenex.webmdrx.models.rxpricingmodels.DrugPricingList
import com.beltenex.webmdrx.viewmodels.RxDrugSearchViewModel
import java.lang.ref.WeakReference

class RxSearchActivity : AppCompatActivity() {
    private val viewModel: RxDrugSearchViewModel by viewModels()
    /**
     * Created in setUpComponents before the observer is registered; if it is still null when data
     * arrives, the observer hides the carousel instead.
     */
    private var savingsCarousalAdapter: TopDrugsSavingsAdapter? = null
    private lateinit var binding: ActivityRxSearchBinding
    var weakActivity: WeakReference<Activity>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        weakActivity = WeakReference(this)
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated, and runs again from onNewIntent when the activity is
        // reused for a new intent.
        checkForDeepLink(intent)
        binding = ActivityRxSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        setUpComponents()
        // Must follow setUpComponents so the adapter exists when the first list value is
        // delivered.
        setSavingsCarousalObserver()
        viewModel.fetchTopDrugSavingsList(this)
    }

    private fun setSavingsCarousalObserver() {
        viewModel.savingsCarousalList.observe(this, Observer { list ->
            if (list.isNullOrEmpty()) {
                // A null or empty list hides both the heading and the carousel.
                binding.rxSearchTip.txtSavingsTopDrugs.visibility = View.GONE
                binding.rxSearchTip.listSavingsCarousal.visibility = View.GONE
            } else {
                binding.rxSearchTip.txtSavingsTopDrugs.visibility = View.VISIBLE
                binding.rxSearchTip.listSavingsCarousal.visibility = View.VISIBLE
                // Without an adapter the carousel cannot be shown
                savingsCarousalAdapter?.setList(list) ?: run {
                    binding.rxSearchTip.txtSavingsTopDrugs.visibility = View.GONE
                    binding.rxSearchTip.listSavingsCarousal.visibility = View.GONE
                }
            }
            // Hidden in every branch, so the loading placeholder disappears even when no carousel
            // is shown.
            binding.rxSearchTip.savingsShimmerLayout.root.visibility = View.GONE
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes analyticsString read the new intent's extras on the
        // next resume.
        setIntent(intent)
        checkForDeepLink(intent)
    }

    private fun checkForDeepLink(intent: Intent) {
        val data = intent.data
        if (data != null) {
            Util.handleRxDeepLink(this, data)
        }
    }

    private fun setUpComponents() {
        binding.rxSearchTip.buttonFindLowestPrices.setOnClickListener {
            val intent = Intent(this, RxDrugSearchActivity::class.java)
            startActivity(intent)
        }

        binding.rxSearchTip.txtDisclaimer.text =
            Html.fromHtml(getString(R.string.rx_landing_legal_text), 0)
        // The action bar height is passed as null when there is no support action bar.
        viewModel.sendRxLandingAnalytics(this, binding.rxSearchTip.root, supportActionBar?.height)

        savingsCarousalAdapter = TopDrugsSavingsAdapter(object : OnTopDrugSavingsCallBack {
            override fun onTopDrugSavingsCardSelected(
                item: DrugPricingList,
                index: Int
            ) {
                // The card's position in the carousel is passed on for the analytics call.
                viewModel.sendTopDrugSavingsOmnitureDeferredCall(index)
                val drugSearchResult = DrugSearchResult()
                // The card's ndc serves as the drug id on both the search result and its single
                // dosage entry.
                drugSearchResult.drugId = item.ndc
                drugSearchResult.seoName = item.seoName
                drugSearchResult.drugName = item.drugName
                val drugsDosages = drugSearchResult.drugsDosages
                val dosage = Drug()
                dosage.drugId = item.ndc
                dosage.form = item.form
                dosage.strength = item.strength
                dosage.setmQuantity(item.displayQuantity)
                // Appends to the dosage list held by the freshly created result, so it ends up
                // with exactly this one dosage.
                drugsDosages.add(dosage)
                val pricingIntent = Intent(this@RxSearchActivity, PricingActivity::class.java)
                pricingIntent.putExtra(
                    "parcelable_drug_search_result",
                    drugSearchResult
                )
                startActivity(pricingIntent)
            }
        })
        binding.rxSearchTip.listSavingsCarousal.adapter = savingsCarousalAdapter
    }

    private fun setUpActionBar() {
        setSupportActionBar(binding.aSearchToolbar)
        // The stock back arrow is tinted toolbar_icon_gray with SRC_ATOP; a null drawable skips
        // tinting and is still passed to setHomeAsUpIndicator.
        val upArrow = AppCompatDrawableManager.get()
            .getDrawable(this, R.drawable.abc_ic_ab_back_material)
        upArrow?.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.toolbar_icon_gray
            ), PorterDuff.Mode.SRC_ATOP
        )
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(upArrow)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Toolbar navigation uses the normal back behaviour rather than a separate up handler.
        binding.aSearchToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtil.hideKeyboard(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so analytics repeat when returning from the search or pricing
        // screens.
        sendAnalytics()
    }

    /**
     * For example, extras holding extra_is_deep_link = true give "deep-link", while missing extras
     * or a false flag give "wrx-icon-home".
     */
    private val analyticsString: String
        get() = if (intent.extras != null &&
            intent.extras!!.getBoolean("extra_is_deep_link", false)
        ) "deep-link" else "wrx-icon-home"

    private fun sendAnalytics() {
        viewModel.sendPageAnalytics(
            this,
            analyticsString, RxDrugSearchViewModel.RxPage.LANDING_PAGE
        )
    }
}
