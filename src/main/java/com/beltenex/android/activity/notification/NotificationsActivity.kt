/*
 * A settings screen for notifications, with a button that opens the system notification settings
 * and a switch for top-stories news pushes. onResume syncs the button and switch with the system
 * permission and the stored setting each time the screen comes back, for example on return from
 * system settings. The switch listener is detached during that sync so that changes made by code
 * neither save nor report. A user toggle stores "true" or "false", forwards a user attribute and
 * sends an analytics action, and every resume sends a page view.
 */
package com.beltenex.android.activity.notification

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.welrafen.wbmdcommons.logging.Trace
import com.beltenex.android.R
import com.beltenex.android.databinding.ActivityNotificationsLayoutBinding
import com.beltenex.android.settings.Settings
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher
import java.util.HashMap

class NotificationsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNotificationsLayoutBinding
    /**
     * Set once the system settings screen is opened; it is only written to the log in
     * onActivityResult.
     */
    private var mWasTurnOnNotificationClicked = false
    private var mContext: Context? = null
    /**
     * Request code that ties the result of the settings screen back to onActivityResult.
     */
    private val SETINGS_NOTIFICATION_LINK = 100

    /**
     * Runs only for toggles made while it is attached, which is from the end of onResume onward.
     * It saves the boolean as a string, routes it as a user attribute, then sends an on or off
     * action.
     */
    private val newsCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            Settings.singleton(mContext).saveSetting("has_top_stories_notification", isChecked.toString())
            sendFirebaseCustomAttributes("top_stories_enabled", isChecked)
            if (isChecked) {
                sendOmnitureAction("top-stories-push-on")
            } else {
                sendOmnitureAction("top-stories-push-off")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        binding = ActivityNotificationsLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleEdgeToEdgeForOS15Above()
        setUpActionBar()
        setupViews()
    }

    private fun handleEdgeToEdgeForOS15Above() {
        // Edge-to-edge with a transparent light status bar is applied only on API 35 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            enableEdgeToEdge(
                statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
        }
    }

    private fun setupViews() {
        binding.turnOnNotifications.setOnClickListener {
            setNotification()
        }

        binding.notificationActivityNewsSection.contentImageViewStart.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_news_notifications_blue)
        )
        binding.notificationActivityNewsSection.contentTitleSection.text = getString(R.string.notification_activity_news_title)
        binding.notificationActivityNewsSection.contentSubtitleSection.text =
            getString(R.string.notification_activity_news_subtitile)

        setupNewsToggle()
    }

    /**
     * Reflects the system-level switch for the whole app, not the news setting.
     */
    private fun isNotificationEnabled(): Boolean {
        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    /**
     * News counts as enabled unless the stored value is "false" in any case. A missing value reads
     * as "not_set" and so counts as enabled, as does "TRUE".
     */
    private fun isNewsEnabled(): Boolean {
        return !Settings.singleton(mContext)
            .getSetting("has_top_stories_notification", "not_set")
            .equals("false", ignoreCase = true)
    }

    override fun onResume() {
        super.onResume()
        // The button shows only while the system blocks notifications.
        binding.turnOnNotifications.visibility = if (isNotificationEnabled()) View.GONE else View.VISIBLE

        // Detached so that setting isChecked below does not save the value or send analytics.
        binding.notificationActivityNewsSection.contentSectionSwtich.setOnCheckedChangeListener(null)
        if (isNotificationEnabled()) {
            binding.notificationActivityNewsSection.contentSectionSwtich.isEnabled = true
            binding.notificationActivityNewsSection.contentSectionSwtich.isChecked = isNewsEnabled()
        } else {
            // When the system blocks notifications, the switch is shown off and disabled, and the
            // stored setting is left as it was.
            binding.notificationActivityNewsSection.contentSectionSwtich.isChecked = false
            binding.notificationActivityNewsSection.contentSectionSwtich.isEnabled = false
        }

        sendOmniturePing()

        binding.notificationActivityNewsSection.contentSectionSwtich.setOnCheckedChangeListener(newsCheckedChangeListener)
    }

    /**
     * This runs in onCreate before any listener is attached, so nothing is saved, and onResume
     * sets the same state again.
     */
    private fun setupNewsToggle() {
        binding.notificationActivityNewsSection.contentSectionSwtich.isChecked = isNewsEnabled()
    }

    private fun setNotification() {
        // Platform action and extra key for the per-app notification settings screen; the new
        // state is picked up in onResume, not from the result.
        val intent: Intent = Intent().apply {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("android.provider.extra.APP_PACKAGE", packageName)
        }
        mWasTurnOnNotificationClicked = true
        startActivityForResult(intent, SETINGS_NOTIFICATION_LINK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the settings request is handled, and only by logging; other request codes are
        // ignored.
        when (requestCode) {
            SETINGS_NOTIFICATION_LINK -> Trace.d(
                "appboy", "Result code: " + resultCode
                    + " mWasTurnOnNotificationClicked: " + mWasTurnOnNotificationClicked
            )
        }
    }

    private fun setUpActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    override fun onBackPressed() {
        // Finishes directly, without going through the default back handling.
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun sendFirebaseCustomAttributes(key: String, value: Boolean) {
        PlatformRouteDispatcher(this).routeUserAttribute(key, value)
        Trace.d("firebase", "setCustomUserAttribute : $key : $value in NotificationsActivity")
    }

    /**
     * Sent on every resume, including the return from system settings, with the last sent page
     * passed as the prior page.
     */
    private fun sendOmniturePing() {
        val variables: MutableMap<String, String> = HashMap()
        variables["wapp.section"] = "settings"
        val lastSentPage: String? = WBMDOmnitureManager.shared.lastSentPage
        WBMDOmnitureManager.sendPageView(
            "settings/notification-prefs",
            variables,
            WBMDOmnitureModule(null, null, lastSentPage)
        )
    }

    /**
     * The &&pageName variable wraps the last sent page in a fixed prefix and a trailing slash,
     * e.g. "settings/notification-prefs" becomes ".../settings/notification-prefs/". If no page
     * was sent yet, the text "null" is embedded.
     */
    private fun sendOmnitureAction(action: String) {
        val variables: MutableMap<String, String> = HashMap()
        variables["wapp.section"] = "settings"
        variables["&&pageName"] =
            "site.example/" + WBMDOmnitureManager.shared.lastSentPage + "/"
        val module = WBMDOmnitureModule(
            action,
            null,
            WBMDOmnitureManager.shared.lastSentPage
        )
        module.setProperties(variables)
        WBMDOmnitureManager.sendModuleAction(module)
    }
}
