/*
 * Binds the home screen's top row of tool icons, and each icon opens a separate screen when
 * tapped. The constructor wires every click listener once, and bind only refreshes the marketing
 * text that the drug savings tap forwards. Most handlers cast the root view's context to
 * HomeActivity or Activity, so the row must be inflated with such a context.
 */
package com.beltenex.android.activity.home.viewholders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.recyclerview.widget.RecyclerView

import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmdcommons.logging.Trace
import com.welrafen.wbmddruginteractions.activities.InteractionCheckerHomeActivity
import com.welrafen.wbmdnativearticleviewer.model.AdSettings
import com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerActivity
import com.welrafen.wbmdtracksymptom.views.ui.activities.TrackSymptomLandingActivity
import com.beltenex.android.R
import com.beltenex.android.activity.directory.LHDirectoryMainActivity
import com.beltenex.android.activity.healthtools.pillid.activity.PillIdentifierActivity
import com.beltenex.android.activity.home.HomeActivity
import com.beltenex.android.activity.home.viewmodels.TopRowViewModel
import com.beltenex.android.databinding.HomeIconsAllBinding
import com.beltenex.android.environment.BelteNexEnvironment
import com.beltenex.android.settings.Settings
import com.beltenex.android.util.SharedPreferenceManager
import com.beltenex.wbmdrxreminders.activity.ReminderMainActivity
import com.beltenex.webmdrx.activities.search.RxSearchActivity
import com.beltenex.webmdrx.util.Util

class TopRowViewHolder(val binding: HomeIconsAllBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private var context = binding.root.context
    /**
     * Stays empty until bind gets non-empty text; later null or empty values leave the earlier
     * text in place, even when the holder is reused.
     */
    private var mRxMarketingText: String = ""
    private fun onMedicationRemindersClick(context: Context) {
        // start medication reminder main activity
        val launchIntent = Intent(context, ReminderMainActivity::class.java)
        (context as HomeActivity).startActivityForResult(launchIntent, 1019)
    }

    private fun onInteractionsCheckerClicked(context: Context) {
        val launchIntent = Intent(context, InteractionCheckerHomeActivity::class.java)
        (context as HomeActivity).startActivity(launchIntent)

    }

    private fun onDrugSavingsClicked(context: Context) {
        val launchIntent = Intent(context, RxSearchActivity::class.java)
        // Passes whatever text the last bind supplied under this key, and that text may be empty.
        launchIntent.putExtra(
            "rx_landing_marketing_copy_text",
            mRxMarketingText
        )
        (context as HomeActivity).startActivity(launchIntent)
        // The event is logged after the screen is requested.
        Util.logFirebaseEvent(context, "wbmd_home_rx_click")
    }

    private fun onTrackSymptomsClicked(activity: Activity) {
        activity.startActivity(
            Intent(
                activity,
                TrackSymptomLandingActivity::class.java
            )
        )
        // Must directly follow startActivity so the slide animations apply to this transition.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun onSymptomCheckerClicked(context: Context) {
        val mSetting = Settings.singleton(context)
        val intent = Intent(context, SymptomCheckerActivity::class.java)
        // Built from stored settings at tap time, so each launch carries the current values.
        val adSettings = AdSettings(
            BelteNexEnvironment.getAdsEnvironment(),
            mSetting.getSetting("AppVersion", ""),
            mSetting.getSetting("gender", ""),
            Settings.isPhone(),
            mSetting.sessions,
            Build.VERSION.RELEASE,
            "600",
            "1006"
        )
        intent.putExtra("BUNDLE_AD_SETTINGS", adSettings)
        intent.putExtra("vid", Settings.singleton(context).getSetting("uuid", ""))
        Trace.d("sc--", "onSymptomCheckerClick " + Settings.singleton(context).getSetting("should_display_sc_body", "false"))
        // parseBoolean yields true only for "true", ignoring case; a missing setting falls back to
        // "false".
        intent.putExtra("shouldDisplayScBody", java.lang.Boolean.parseBoolean(Settings.singleton(context).getSetting("should_display_sc_body", "false")))
        context.startActivity(intent)
        // The flag is set on every launch, after the start request.
        SharedPreferenceManager.setSymptomCheckerAlertShouldShow(context, true)

    }

    private fun onPillIdClick(context: Context) {
        val intent = Intent(context, PillIdentifierActivity::class.java)
        (context as HomeActivity).startActivity(intent)
    }
    private fun loadCareFeature(context: Context) {
        val intent = Intent(context, LHDirectoryMainActivity::class.java)
        intent.putExtra("isFromProfile", false)
        context.startActivity(intent)
    }

    init {
        // Each lambda reads the root context at click time and passes it to its handler.
        binding.scLl.setOnClickListener { onSymptomCheckerClicked(binding.root.context) }
        binding.pillIdLl.setOnClickListener { onPillIdClick(binding.root.context) }
        binding.drugSavingsLl.setOnClickListener { onDrugSavingsClicked(binding.root.context) }
        binding.rxreminderLl.setOnClickListener { onMedicationRemindersClick(binding.root.context) }
        binding.interactionCheckerLl.setOnClickListener { onInteractionsCheckerClicked(binding.root.context) }
        // Casts to Activity because the transition override in the handler needs one.
        binding.trackSymptomLl.setOnClickListener { onTrackSymptomsClicked(binding.root.context as Activity) }
    }

    fun bind(vm: TopRowViewModel) {
        // The guard makes sure the value is non-null before the !! assertion below.
        if (!StringExtensions.isNullOrEmpty(vm.rxMarketingText))
            mRxMarketingText = vm.rxMarketingText!!
    }
}
