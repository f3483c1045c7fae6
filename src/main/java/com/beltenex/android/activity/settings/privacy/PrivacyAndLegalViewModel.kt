/*
 * Turns privacy-screen clicks into navigation. Three handlers look up a title and a link from
 * string resources and open WebViewActivity with them, and the fourth hands off to
 * OneTrustHelper's preference center. The class keeps no state; every call receives the activity
 * to use, so no context is held beyond the call.
 */
package com.beltenex.android.activity.settings.privacy

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.beltenex.android.R
import com.beltenex.android.onetrust.OneTrustHelper
import beltenex.com.consumerauthentication.ui_controllers.WebViewActivity

class PrivacyAndLegalViewModel : ViewModel() {

    fun handleTermsClick(activity: Activity) {
        val title = activity.getString(R.string.settings_terms_of_use_label)
        val link = activity.getString(R.string.terms_and_conditions_link)
        launchWebView(title, link, activity)
    }

    fun handlePrivacyClick(activity: Activity) {
        val title = activity.getString(R.string.settings_privacy_label)
        val link = activity.getString(R.string.privacy_policy_link)
        launchWebView(title, link, activity)
    }

    fun handleDeleteMyAccount(activity: Activity) {
        val link = activity.getString(R.string.delete_my_account_link)
        val title = activity.getString(R.string.delete_my_account)
        launchWebView(title, link, activity)
    }

    fun handleOneTrustPreferencesScreen(activity: FragmentActivity) {
        OneTrustHelper.showPreferenceCenter(activity)
    }

    private fun launchWebView(title: String, link: String, activity: Activity) {
        val intent = Intent(activity, WebViewActivity::class.java)
        // Title and link travel as string extras under "EXTRA_TITLE" and "EXTRA_LINK"; the
        // receiving activity has to read these same keys.
        intent.putExtra("EXTRA_TITLE", title)
        intent.putExtra("EXTRA_LINK", link)
        activity.startActivity(intent)
    }
}
