/*
 * Debug tooling for ads. Long-press listeners on ad views open an info dialog for that request,
 * and a summary dialog counts the requests AdDebugger has logged. Both setup methods do nothing
 * unless AdSettings is configured with debug on. The dialogs and the debug screen open in either
 * mode.
 */
package com.welrafen.ads.debug

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.welrafen.ads.databinding.DialogAdDebugBinding
import com.welrafen.ads.manager.ActivityProvider
import com.welrafen.ads.manager.AdSettings
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.model.AdStatus
import org.koin.core.context.GlobalContext

/**
 * In debug mode a long press on an ad shows what was requested and served; the debug dialog sums
 * up the requests and opens the ad debug screen.
 */
class AdDebugBinderImpl : AdDebugBinder {

    /**
     * False when AdSettings has not been set up, so ads then get no debug listeners.
     */
    private val isDebug: Boolean
        get() = AdSettings.sharedOrNull?.isDebug == true

    override fun setupAdDebugging(debugInfo: AdDebugInfo?, viewRootLayout: ConstraintLayout) {
        if (!isDebug) return
        viewRootLayout.setOnLongClickListener {
            showAdDebugInfoDialog(debugInfo, null)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    override fun setupAdDebugging(adContainer: AdContainer, adItemRootLayout: FrameLayout, adView: View) {
        if (!isDebug) return
        adView.setOnLongClickListener {
            // The container's debugInfo is read when the press happens, not when the listener is
            // set.
            showAdDebugInfoDialog(adContainer.debugInfo, null)
            true
        }
    }

    /**
     * onDialogDismissed gets true when the debug screen was opened from the dialog.
     */
    override fun showAdDebugDialog(activity: Activity, onDialogDismissed: ((Boolean) -> Unit)?) {
        val binding = DialogAdDebugBinding.inflate(LayoutInflater.from(activity))
        val logs = AdDebugger.instance.logs()
        binding.debugSummary.text = "${logs.size} requests, ${logs.count { it.status == AdStatus.loaded }} served, " +
                "${logs.count { it.status == AdStatus.failed }} failed"
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        var openedLog = false
        binding.openLogButton.setOnClickListener {
            // This is set before dismiss, so the dismiss listener reports true. Any other way of
            // closing leaves it false.
            openedLog = true
            activity.startActivity(Intent(activity, AdDebugActivity::class.java))
            dialog.dismiss()
        }
        binding.closeButton.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener { onDialogDismissed?.invoke(openedLog) }
        dialog.show()
    }

    /**
     * Shown over the activity in front; onDialogActiveListener gets true when it shows and false when
     * it closes.
     */
    override fun showAdDebugInfoDialog(debugInfo: AdDebugInfo?, onDialogActiveListener: ((Boolean) -> Unit)?) {
        // Nothing shows, and the listener is never called, unless Koin is started, holds an
        // ActivityProvider, and that provider has an active activity.
        val activity = GlobalContext.getOrNull()?.getOrNull<ActivityProvider>()?.getActiveActivity() ?: return
        AlertDialog.Builder(activity)
            .setTitle(debugInfo?.shortInfo() ?: "No debug info")
            .setMessage(debugInfo?.description() ?: "This ad was not requested in debug mode.")
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDialogActiveListener?.invoke(false) }
            .show()
        // True is reported right after show. False comes later from the dismiss listener.
        onDialogActiveListener?.invoke(true)
    }

    /**
     * Opens the ad debug screen, where this request is listed with the others.
     */
    override fun showComposeDebugActivity(context: Context, debugInfo: AdDebugInfo?) {
        // NEW_TASK lets a non-activity context start the screen. The id extra is null when there
        // is no debug info.
        context.startActivity(
            Intent(context, AdDebugActivity::class.java)
                .putExtra(AdDebugger.EXTRA_DEBUG_ID, debugInfo?.ID)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
