/*
 * Turns the home screen list held by HomeFragmentViewModel into RecyclerView rows. getItemViewType
 * reports each item's type ordinal, onCreateViewHolder picks a layout and holder for that ordinal,
 * and onBindViewHolder fetches the item at the same position again and hands it to the matching
 * holder. Item count and item lookup both go through the fragment view model, so a change to its
 * list must be followed by update with a diff callback that describes the change. The adapter also
 * keeps the last reminder and recently viewed holders it created, so their inner lists can be
 * refreshed directly without rebinding the row.
 */
package com.beltenex.android.activity.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.beltenex.android.R
import com.beltenex.android.activity.healthtools.screenings.callback.IOnScreeningItemClicked
import com.beltenex.android.activity.home.homedata.HomeItemType
import com.beltenex.android.activity.home.viewholders.HomeDriverCardViewHolder
import com.beltenex.android.activity.home.viewholders.HomeErrorCardViewHolder
import com.beltenex.android.activity.home.viewholders.HomeRxDriverCardViewHolder
import com.beltenex.android.activity.home.viewholders.HomeScreeningViewHolder
import com.beltenex.android.activity.home.viewholders.HomeTopNewsHeaderViewHolder
import com.beltenex.android.activity.home.viewholders.HomeWebViewCardViewHolder
import com.beltenex.android.activity.home.viewholders.RecentlyViewedListViewHolder
import com.beltenex.android.activity.home.viewholders.ReminderListViewHolder
import com.beltenex.android.activity.home.viewholders.ShimmerCardViewHolder
import com.beltenex.android.activity.home.viewholders.StaticXmlViewHolder
import com.beltenex.android.activity.home.viewholders.TopRowViewHolder
import com.beltenex.android.activity.home.viewmodels.BaseHomeViewModel
import com.beltenex.android.activity.home.viewmodels.HomeDriverCardViewModel
import com.beltenex.android.activity.home.viewmodels.HomeErrorCardViewModel
import com.beltenex.android.activity.home.viewmodels.HomeFragmentViewModel
import com.beltenex.android.activity.home.viewmodels.HomeNetworkViewModel
import com.beltenex.android.activity.home.viewmodels.HomeNewsCardViewModel
import com.beltenex.android.activity.home.viewmodels.HomeRecentlyViewedListViewModel
import com.beltenex.android.activity.home.viewmodels.HomeReminderListViewModel
import com.beltenex.android.activity.home.viewmodels.HomeRxDriverCardViewModel
import com.beltenex.android.activity.home.viewmodels.HomeTopNewsHeaderViewModel
import com.beltenex.android.activity.home.viewmodels.HomeVMDiffCallback
import com.beltenex.android.activity.home.viewmodels.HomeWebViewCardViewModel
import com.beltenex.android.content.screening.model.response.ScreeningDataItem
import com.beltenex.android.content.viewholder.NewsFeedViewHolder
import com.beltenex.android.databinding.HomeIconsAllBinding
import com.beltenex.android.databinding.RxDriverHomeCardBinding
import com.beltenex.android.databinding.ViewHolderRecentlyViewedListBinding
import com.beltenex.android.databinding.ViewholderHomeScreeningCardBinding
import com.beltenex.android.util.Trace
import com.beltenex.wbmdrxreminders.model.ReminderBundle

/**
 * listFragmentViewModel supplies every item, the count and the screening click targets;
 * networkViewModel is only handed to the error card holder on bind.
 */
class HomeItemRecyclerViewAdapter(
    private val listFragmentViewModel: HomeFragmentViewModel,
    private val networkViewModel: HomeNetworkViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set each time a REMINDER_LIST holder is created, replacing any earlier one, and null until
     * the first is created; updateReminderRecyclerView writes to whichever holder is stored here.
     */
    private var vhRem: ReminderListViewHolder? = null
    /**
     * Set each time a RECENTLY_VIEWED holder is created, replacing any earlier one;
     * updateRecentlyViewedRv reaches the row only through this field.
     */
    private var vhRecentlyViewedListViewHolder: RecentlyViewedListViewHolder? = null

    /**
     * Matches the view type against HomeItemType ordinals one by one; any value without a branch
     * falls through to an empty StaticXmlViewHolder. onBindViewHolder has no TOP_ROW branch, so
     * that row gets no per-position data after creation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        if (viewType == HomeItemType.TOP_ROW.ordinal) {
            val homeAllIconsBinding = HomeIconsAllBinding.inflate(layoutInflater, parent, false)
            return TopRowViewHolder(homeAllIconsBinding)
        } else if (viewType == HomeItemType.DRIVER_CARD.ordinal) {
            val card = layoutInflater.inflate(R.layout.home_driver_card, parent, false)
            // driverCardType is read once, when the holder is created, not on each bind.
            return HomeDriverCardViewHolder(
                card,
                listFragmentViewModel,
                listFragmentViewModel.driverCardType
            )
        } else if (viewType == HomeItemType.NEWS.ordinal) {
            val newsCard = layoutInflater.inflate(R.layout.allergy_home_news_card, parent, false)
            return NewsFeedViewHolder(newsCard)
        } else if (viewType == HomeItemType.RECENTLY_VIEWED.ordinal) {
            val binding = ViewHolderRecentlyViewedListBinding.inflate(layoutInflater)
            // Kept so updateRecentlyViewedRv can push a new list straight into this row.
            vhRecentlyViewedListViewHolder = RecentlyViewedListViewHolder(binding, parent.context)
            return vhRecentlyViewedListViewHolder as RecentlyViewedListViewHolder
        } else if (viewType == HomeItemType.ERROR.ordinal) {
            val networkCard =
                layoutInflater.inflate(R.layout.home_internet_error_card, parent, false)
            return HomeErrorCardViewHolder(networkCard)
        } else if (viewType == HomeItemType.NEWS_PLACEHOLDER.ordinal) {
            val shimmerUIHolder =
                layoutInflater.inflate(R.layout.home_shimmer_holder_item, parent, false)
            return ShimmerCardViewHolder(shimmerUIHolder)
        } else if (viewType == HomeItemType.REMINDER_LIST.ordinal) {
            val reminderHolder =
                layoutInflater.inflate(R.layout.reminder_list_view_holder, parent, false)
            // Kept so updateReminderRecyclerView can push new bundles straight into this row.
            vhRem = ReminderListViewHolder(reminderHolder)
            return vhRem as ReminderListViewHolder
        } else if (viewType == HomeItemType.WEB_VIEW.ordinal) {
            val gcpMlCard =
                layoutInflater.inflate(R.layout.home_webview_card, parent, false)
            return HomeWebViewCardViewHolder(gcpMlCard)
        } else if (viewType == HomeItemType.SCREENINGS.ordinal) {
            val homeScreeningCardBinding =
                ViewholderHomeScreeningCardBinding.inflate(layoutInflater, parent, false)
            return HomeScreeningViewHolder(homeScreeningCardBinding)
        } else if (viewType == HomeItemType.TOP_NEWS_HEADER_ROW.ordinal) {
            val newsHeaderCard =
                layoutInflater.inflate(R.layout.layout_top_news_header_view_holder, parent, false)
            return HomeTopNewsHeaderViewHolder(newsHeaderCard)
        } else if (viewType == HomeItemType.RX_DRIVER.ordinal) {
            val rxDriverCard = RxDriverHomeCardBinding.inflate(layoutInflater, parent, false)
            return HomeRxDriverCardViewHolder(rxDriverCard, listFragmentViewModel)
        } else {
            val topRow = layoutInflater.inflate(R.layout.empty_view_holder, parent, false)
            return StaticXmlViewHolder(topRow)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Looked up by position again rather than cached, so the view model's list must still
        // match the positions the adapter last reported.
        val refItem: BaseHomeViewModel = listFragmentViewModel.getItem(position)

        // Switches on the holder's view type, not on refItem.type; the two agree only while the
        // list is unchanged since getItemViewType ran for this position.
        when (holder.itemViewType) {
            HomeItemType.NEWS.ordinal -> {
                val newsFeedViewHolder = holder as NewsFeedViewHolder

                // View model is news card type so we can refer to it directly, thus the cast.
                val newsCard = (refItem as HomeNewsCardViewModel).news
                if (newsCard != null) {
                    // The holder receives the position minus 3; for example, a news row at adapter
                    // position 5 is bound with 2.
                    newsFeedViewHolder.bind(newsCard, position - 3)
                }
            }

            HomeItemType.RECENTLY_VIEWED.ordinal -> {
                // Both types are checked before binding, so a mismatched item leaves the holder's
                // old content in place instead of throwing; the NEWS and SCREENINGS branches cast
                // directly and would throw ClassCastException instead.
                if (refItem is HomeRecentlyViewedListViewModel && holder is RecentlyViewedListViewHolder) {
                    holder.bind(refItem, listFragmentViewModel)
                }
            }

            HomeItemType.ERROR.ordinal -> {
                if (refItem is HomeErrorCardViewModel && holder is HomeErrorCardViewHolder) {
                    holder.bind(refItem, networkViewModel)
                }
            }

            HomeItemType.DRIVER_CARD.ordinal -> {
                if (refItem is HomeDriverCardViewModel && holder is HomeDriverCardViewHolder) {
                    holder.bind(refItem)
                }
            }

            HomeItemType.REMINDER_LIST.ordinal -> {
                if (refItem is HomeReminderListViewModel && holder is ReminderListViewHolder) {
                    holder.bind(refItem,listFragmentViewModel)
                }
            }

            HomeItemType.WEB_VIEW.ordinal -> {
                if (refItem is HomeWebViewCardViewModel && holder is HomeWebViewCardViewHolder) {
                    holder.bind(refItem)
                }
            }
            // Ignores refItem and binds whatever getActiveScreeningCard returns at this moment,
            // with a new listener object created on every bind.
            HomeItemType.SCREENINGS.ordinal -> {
                (holder as HomeScreeningViewHolder).bind(listFragmentViewModel.getActiveScreeningCard(), object : IOnScreeningItemClicked {
                    override fun onHomeCardClicked(item: ScreeningDataItem) {
                        // A tap on the card itself only tells the view model, without passing the
                        // tapped item.
                        listFragmentViewModel.onScreeningCardTapped()
                    }
                    override fun onFindDoctorsClicked(screeningItem: ScreeningDataItem) {
                        listFragmentViewModel.onFindDoctorsClicked()
                    }

                    override fun onLearnMoreClicked(screeningItem: ScreeningDataItem) {
                        // Learn more is the one screening callback here that passes the tapped
                        // item on to the view model.
                        listFragmentViewModel.onScreeningCardLearnMoreTapped(screeningItem)
                    }

                    override fun onMarkAsDoneClicked(screeningItem: ScreeningDataItem) {

                    }

                    override fun onEditClicked(screeningItem: ScreeningDataItem) {

                    }

                    override fun onCloseClicked(screeningItem: ScreeningDataItem) {
                        // Closing goes to the view model; the row is removed only if its list
                        // changes and update is called afterwards.
                        listFragmentViewModel.onClickedCloseScreenings()
                    }

                    override fun onCompletedClicked(activeScreeningsSize: Int) {

                    }
                })
            }

            HomeItemType.TOP_NEWS_HEADER_ROW.ordinal -> {
                if (refItem is HomeTopNewsHeaderViewModel && holder is HomeTopNewsHeaderViewHolder) {
                    holder.bind(refItem)
                }
            }

            HomeItemType.RX_DRIVER.ordinal -> {
                if (refItem is HomeRxDriverCardViewModel && holder is HomeRxDriverCardViewHolder) {
                    holder.bind(refItem)
                }
            }
        }
    }

    /**
     * Always reports the view model's current size, so it must agree with the positions used in
     * getItem.
     */
    override fun getItemCount(): Int = listFragmentViewModel.getItemsSize()

    /**
     * The enum ordinal is used as the view type, so onCreateViewHolder and onBindViewHolder
     * compare against the same ordinals.
     */
    override fun getItemViewType(position: Int): Int {
        return listFragmentViewModel.getItem(position).type.ordinal
    }

    /**
     * A null callback returns without notifying the RecyclerView, so any change already made to
     * the view model's list stays unannounced.
     */
    fun update(callback: HomeVMDiffCallback?) {
        if (callback == null) {
            return
        }
        // DiffUtil.calculateDiff runs on the calling thread, so a large list costs time on that
        // thread before any update is dispatched.
        val diffResult = DiffUtil.calculateDiff(callback)
        // Dispatches the computed insert, remove, move and change notifications to this adapter,
        // which then calls getItemViewType and onBindViewHolder for the affected positions.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * If no reminder holder has been created yet, the bundles are dropped; they are not stored for
     * a holder created later.
     */
    fun updateReminderRecyclerView(bundles: List<ReminderBundle>) {
        vhRem?.let {
            Trace.d(javaClass.simpleName, "Home screen reminders: refresh called with initialized carousel in adapter")
            it.updateRecyclerView(bundles)
        }
    }

    /**
     * Does nothing if no recently viewed holder exists yet, and the list is not kept for later.
     */
    fun updateRecentlyViewedRv(list: List<NewsFeedItem>) {
        vhRecentlyViewedListViewHolder?.updateRecyclerView(list)
    }

    /**
     * Only reminder holders are unbound before recycling; all other holders go straight to the
     * default handling in super.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ReminderListViewHolder) {
            holder.unbind()
        }
        super.onViewRecycled(holder)
    }
}
