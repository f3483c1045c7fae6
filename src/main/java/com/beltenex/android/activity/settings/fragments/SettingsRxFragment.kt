/*
 * Shows two buttons that each open a bundled HTML asset in InformationWebViewActivity. The asset
 * path goes in as the intent data and a header string as the "header" extra. The paths come from
 * SettingsRxViewModel, which is fetched in onActivityCreated, after onCreateView has already set
 * the listeners. That works because the listeners read the view model only when clicked.
 */
package com.beltenex.android.activity.settings.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.beltenex.android.R
import com.beltenex.android.activity.info.InformationWebViewActivity

class SettingsRxFragment : Fragment() {

    /**
     * Assigned in onActivityCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SettingsRxViewModel

    companion object {
        fun newInstance() = SettingsRxFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.settings_rx_fragment, container, false)

        // Set listeners
        rootView.findViewById<Button>(R.id.settings_button_about_rx).setOnClickListener {
            launchWebActivity(
                viewModel.legalTextPath,
                getString(R.string.about_beltenex_rx)
            )
        }
        rootView.findViewById<Button>(R.id.settings_button_faq_rx).setOnClickListener {
            launchWebActivity(
                viewModel.rxFaqPath,
                getString(R.string.webmdrx_faq_header)
            )
        }
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // is returned across configuration changes.
        viewModel = ViewModelProviders.of(this).get(SettingsRxViewModel::class.java)
    }

    private fun launchWebActivity(uri: String, header: String) {
        val goToWebPage = Intent(activity, InformationWebViewActivity::class.java)
        goToWebPage.data = Uri.parse(uri)
        goToWebPage.putExtra("header", header)
        activity?.startActivity(goToWebPage)
    }

}
