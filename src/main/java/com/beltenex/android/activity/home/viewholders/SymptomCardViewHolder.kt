/*
 * Makes the home symptom checker card launch SymptomCheckerActivity. The click listener is set
 * once, at construction. cardOnClick packs ad settings, the stored uuid and the
 * should_display_sc_body flag into the intent. It then starts the activity and sets the symptom
 * checker alert preference to true.
 */
package com.beltenex.android.activity.home.viewholders

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable

import androidx.recyclerview.widget.RecyclerView

import com.welrafen.wbmdnativearticleviewer.model.AdSettings
import com.welrafen.wbmdcommons.logging.Trace
import com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerActivity
import com.beltenex.android.databinding.HomeSymptomCardBinding
import com.beltenex.android.environment.BelteNexEnvironment
import com.beltenex.android.settings.Settings
import com.beltenex.android.util.SharedPreferenceManager

class SymptomCardViewHolder(binding: HomeSymptomCardBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.homeSymptomCheckerCard.setOnClickListener {
            cardOnClick(binding.root.context)
        }
    }

    fun cardOnClick(context: Context) {
        val settings = Settings.singleton(context)

        val symptomChecker = Intent(context, SymptomCheckerActivity::class.java)
        // Built from stored settings with empty-string defaults, the session count, the OS release
        // string and two fixed string values.
        val adSettings = AdSettings(
            BelteNexEnvironment.getAdsEnvironment(),
            settings.getSetting("AppVersion", ""),
            settings.getSetting("gender", ""),
            Settings.isPhone(),
            settings.sessions,
            Build.VERSION.RELEASE,
            "600",
            "1006"
        )
        symptomChecker.putExtra("BUNDLE_AD_SETTINGS", adSettings as Parcelable)
        val userTrackingId =
            Settings.singleton(context.applicationContext).getSetting("uuid", "")
        symptomChecker.putExtra("vid", userTrackingId)

        // The same setting is read again below; this copy only feeds the debug log.
        val sbVal = Settings.singleton(context.applicationContext)
            .getSetting("should_display_sc_body", "false")

        Trace.d("sc--", "onSymptomCheckerClick $sbVal")

        // toBoolean is true only for "true" in any letter case, so a missing or malformed setting
        // gives false.
        val shouldDisplaySCBody =
            Settings.singleton(context.applicationContext)
                .getSetting("should_display_sc_body", "false").toBoolean()
        symptomChecker.putExtra("shouldDisplayScBody", shouldDisplaySCBody)
        context.startActivity(symptomChecker)

        // Written once the launch call returns; startActivity does not wait for the checker screen
        // to open.
        SharedPreferenceManager.setSymptomCheckerAlertShouldShow(context, true)
    }

}
