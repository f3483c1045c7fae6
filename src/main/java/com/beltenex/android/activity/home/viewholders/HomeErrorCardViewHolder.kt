/*
 * Shows an error card whose message depends on connectivity, with a retry control that re-requests
 * home content. Both messages are resolved from resources once per holder, so bind only picks one
 * of them.
 */
package com.beltenex.android.activity.home.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.android.R
import com.beltenex.android.activity.home.viewmodels.HomeErrorCardViewModel
import com.beltenex.android.activity.home.viewmodels.HomeNetworkViewModel
import kotlinx.android.extensions.LayoutContainer

class HomeErrorCardViewHolder(view: View) : RecyclerView.ViewHolder(view), LayoutContainer {

    private val errorMessageTextView: TextView = view.findViewById(R.id.error_message)
    private val retry: TextView = view.findViewById(R.id.pull_refresh)
    private val noInternetMsg: String = view.resources.getString(R.string.home_error_card_internet_error)
    private val somethingMsg: String = view.resources.getString(R.string.home_error_card_something_went_wrong)

    override val containerView: View
        get() = itemView

    fun bind(vm: HomeErrorCardViewModel, networkViewModel: HomeNetworkViewModel) {
        // A connected device gets the generic failure text; with no connection, the internet error
        // text is shown.
        errorMessageTextView.text = if (vm.isConnected) somethingMsg else noInternetMsg

        // Replaced on each bind, so retry always uses the network view model passed most recently;
        // it fires two separate requests.
        retry?.setOnClickListener {
            networkViewModel.getRecentlyViewed_2()
            networkViewModel.getTopsNews()
        }
    }
}
