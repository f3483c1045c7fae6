/*
 * Shows one dismissible promo card in the home list, with its behaviour picked by the cardType
 * string ("rx", "mr" or "lhd") given at construction. Both click listeners are wired once in init,
 * but they read the lateinit vm, and the "rx" branch also reads mRxMarketingText, so bind must run
 * before any click. Closing removes the card through the list view model, sends a close ping and
 * stores the dismissal in shared preferences. The action button opens the screen for the card type
 * and then sends its own ping with the lifetime session count.
 */
package com.beltenex.android.activity.home.viewholders

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.android.R
import com.beltenex.android.activity.directory.LHDirectoryMainActivity
import com.beltenex.android.activity.home.viewmodels.HomeDriverCardViewModel
import com.beltenex.android.activity.home.viewmodels.HomeFragmentViewModel
import com.beltenex.android.settings.Settings
import com.beltenex.android.util.SharedPreferenceManager
import com.beltenex.wbmdrxreminders.activity.ReminderMainActivity
import com.beltenex.webmdrx.activities.search.RxSearchActivity
import kotlinx.android.extensions.LayoutContainer

class HomeDriverCardViewHolder(val view: View, listVM: HomeFragmentViewModel, cardType: String) : RecyclerView.ViewHolder(view), LayoutContainer {

    private val ivClose: ImageView = view.findViewById(R.id.iv_close)
    private val buttonDriver: Button = view.findViewById(R.id.button_driver)
    private val titleTextView: TextView = view.findViewById(R.id.tv_title_text)
    private val descriptionTextView: TextView = view.findViewById(R.id.tv_desc)
    private val beltenexLogo: ImageView = view.findViewById(R.id.beltenex_logo)
    private val headerTextView: TextView = view.findViewById(R.id.tv_header)
    /**
     * Copied from the view model in bind and read only when the "rx" button is tapped.
     */
    private lateinit var mRxMarketingText: String

    private lateinit var vm: HomeDriverCardViewModel

    override val containerView: View
        get() = itemView

    init {
        ivClose.setOnClickListener {
            // The card leaves the list first; the ping and the preference write then use the
            // cardType given to this holder.
            listVM.removeDriverCard()
            vm.sendDriverCloseOmniturePing(
                    Settings.singleton(it.context).sessionsLifetimeCount.toString(),
                    cardType)
            // A cardType outside these three values still sends the ping but stores no dismissal,
            // so nothing records the card as closed.
            when (cardType) {
                "rx" -> SharedPreferenceManager.setHasUserClosedHomeRxCard(true, view.context)
                "mr" -> SharedPreferenceManager.setHasUserClosedMrHomeDriverCard(true, view.context)
                "lhd" -> SharedPreferenceManager.setHasUserClosedLhdHomeDriverCard(true, view.context)
            }
        }
        buttonDriver.setOnClickListener{
            when (cardType) {
                "rx" -> {
                    val intent = Intent(view.context, RxSearchActivity::class.java)
                    // Hands the bound marketing copy to the search screen, with a flag marking
                    // that the visit started from home.
                    intent.putExtra("rx_landing_marketing_copy_text", mRxMarketingText)
                    intent.putExtra("extra_is_rx_from_home", true)
                    view.context.startActivity(intent)
                }
                "mr" -> {
                    val intent = Intent(view.context, ReminderMainActivity::class.java)
                    view.context.startActivity(intent)
                }
                "lhd" -> {
                    val intent = Intent(view.context, LHDirectoryMainActivity::class.java).apply {
                        putExtra("isFromProfile", false)
                        putExtra("tag", "from_med_team_driver")
                    }
                    view.context.startActivity(intent)
                }
            }
            // Sent after the branch above, so an unknown cardType still pings even though no
            // activity was started.
            vm.sendDriverButtonOmnitureActionCall(
                    Settings.singleton(it.context).sessionsLifetimeCount.toString(),
                    cardType)
        }
    }

    /**
     * Runs on every recycle, and the listeners made once in init pick up the newly assigned vm, so
     * clicks always act on the latest bound model.
     */
    fun bind(viewModel: HomeDriverCardViewModel) {
        vm = viewModel
        mRxMarketingText = viewModel.marketingText
        buttonDriver?.setText(vm.driverButtonText())
        descriptionTextView?.setText(vm.driverDescriptionText())
        titleTextView?.setText(vm.driverTitleText())
        headerTextView?.visibility = vm.driverHeaderVisibility()
        headerTextView?.setText(vm.driverHeaderText())
        beltenexLogo?.visibility = vm.rxIconVisibility()
    }
}
