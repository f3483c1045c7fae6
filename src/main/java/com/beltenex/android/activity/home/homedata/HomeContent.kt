package com.beltenex.android.activity.home.homedata

import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.beltenex.android.activity.home.viewmodels.BaseHomeViewModel
import com.beltenex.android.activity.home.viewmodels.HomeCardScreeningViewModel
import com.beltenex.android.activity.home.viewmodels.HomeDriverCardViewModel
import com.beltenex.android.activity.home.viewmodels.HomeErrorCardViewModel
import com.beltenex.android.activity.home.viewmodels.HomeNewsCardViewModel
import com.beltenex.android.activity.home.viewmodels.HomeRecentlyViewedListViewModel
import com.beltenex.android.activity.home.viewmodels.HomeReminderListViewModel
import com.beltenex.android.activity.home.viewmodels.HomeRxDriverCardViewModel
import com.beltenex.android.activity.home.viewmodels.HomeTopNewsHeaderViewModel
import com.beltenex.android.activity.home.viewmodels.HomeVMDiffCallback
import com.beltenex.android.activity.home.viewmodels.HomeWebViewCardViewModel
import com.beltenex.android.activity.home.viewmodels.ShimmerCardViewModel
import com.beltenex.android.activity.home.viewmodels.TopRowViewModel
import com.beltenex.android.content.screening.model.response.ScreeningDataItem
import java.text.SimpleDateFormat

/**
 * Builds the ordered list of home feed cards. newsStart is the index of the first news or shimmer
 * card, and every insertion or removal above that point moves it by one.
 */
class HomeContent(
    isFeaturedNewsDisplayed: Boolean,
    inOutDateFormats: Pair<SimpleDateFormat, SimpleDateFormat>,
    rxMarketingText: String
) {
    val ITEMS: MutableList<BaseHomeViewModel> = ArrayList()
    private val dateFormats: Pair<SimpleDateFormat, SimpleDateFormat> = inOutDateFormats
    val screeningViewModel: HomeCardScreeningViewModel = HomeCardScreeningViewModel()
    private val rxDriverCardViewModel: HomeRxDriverCardViewModel = HomeRxDriverCardViewModel()
    private val recentlyViewedListViewModel: HomeRecentlyViewedListViewModel =
        HomeRecentlyViewedListViewModel()
    private val topNewsHeaderViewModel: HomeTopNewsHeaderViewModel = HomeTopNewsHeaderViewModel()
    private val reminderListViewModel: HomeReminderListViewModel =
        HomeReminderListViewModel()
    private val TAG = HomeContent::class.simpleName
    private var newsStart = 0
    private var hasError = false
    var hasShimmer = true
    /**
     * Built from the live ITEMS list once init has filled it. Each change calls saveCurrentState()
     * before editing ITEMS, so the callback holds the list as it was before that change.
     */
    private val diff: HomeVMDiffCallback

    private fun addItem(item: BaseHomeViewModel): HomeVMDiffCallback {
        ITEMS.add(item)
        return diff
    }

    /**
     * This adds a single screening card
     * @param card the screening data to be added to the screening card
     * @return diff callback for HomeContent
     */
    fun addScreeningCard(card: ScreeningDataItem): HomeVMDiffCallback {
        diff.saveCurrentState()
        screeningViewModel.activeCard = card

        //screenings card goes after the rx driver card or reminder list, otherwise before the recently viewed carousel or top news header
        var insertPosition: Int = ITEMS.indexOf(topNewsHeaderViewModel)

        // Without a match below, the card goes just above the top news header. The branches are
        // checked in order, so the recently viewed branch applies only when neither the rx driver
        // card nor the reminder list is in ITEMS.
        if (ITEMS.contains(rxDriverCardViewModel)) {
            insertPosition = ITEMS.indexOf(rxDriverCardViewModel) + 1
        } else if (ITEMS.contains(reminderListViewModel)) {
            insertPosition = ITEMS.indexOf(reminderListViewModel) + 1
        } else if (ITEMS.contains(recentlyViewedListViewModel)) {
            insertPosition = ITEMS.indexOf(recentlyViewedListViewModel)
        }

        ITEMS.add(insertPosition, screeningViewModel)
        // Every position chosen above lies before the news cards, so they all shift down by one.
        ++newsStart
        return diff
    }

    /**
     * This removes the screening card if present
     * @return diff callback for HomeContent, or null if there was no screening card
     */
    fun removeScreeningCard(): HomeVMDiffCallback? {
        if (ITEMS.contains(screeningViewModel)) {
            diff.saveCurrentState()
            ITEMS.removeAt(ITEMS.indexOf(screeningViewModel))
            screeningViewModel.activeCard = null
            --newsStart
            return diff
        }
        return null
    }

    /**
     * Add an error card to the top of the feed, or update its connection state if already present.
     * @return diff callback for HomeContent, or null if nothing changed
     */
    fun addErrorItem(isConnected: Boolean): HomeVMDiffCallback? {
        return if (!hasError) {
            diff.saveCurrentState()
            // While hasError is true, index 0 holds the error card, and the update and removal
            // below read ITEMS[0] on that basis.
            ITEMS.add(0, HomeErrorCardViewModel(isConnected))
            ++newsStart
            hasError = true
            diff
        } else if (hasError && (ITEMS[0] as HomeErrorCardViewModel).isConnected != isConnected) {
            diff.saveCurrentState()
            (ITEMS[0] as HomeErrorCardViewModel).isConnected = isConnected
            diff
        } else {
            null
        }
    }

    /**
     * Remove the error card from the feed if present.
     * @return diff callback for HomeContent, or null if there was no error card
     */
    fun removeErrorCard(): HomeVMDiffCallback? {
        if (hasError) {
            diff.saveCurrentState()
            // Relies on the error card still being the first item.
            ITEMS.removeAt(0)
            --newsStart
            hasError = false
            return diff
        }
        return null
    }

    /**
     * Remove the shimmer cards from the feed.
     * @return diff callback for HomeContent, or null if the range is out of bounds
     */
    fun removeShimmerCards(): HomeVMDiffCallback? {
        hasShimmer = false
        // Removes three items, end exclusive. Without the featured web view newsStart is 4, so
        // indices 4, 5 and 6 go.
        return removeItemsInRange(newsStart, newsStart + 3)
    }

    init {
        ITEMS.add(TopRowViewModel(rxMarketingText))
        ITEMS.add(reminderListViewModel)
        //WEBVIEW VIEW MODEL FOR HANDLING featured content view on home card.
        if (isFeaturedNewsDisplayed) {
            addItem(HomeWebViewCardViewModel())
        }
        ITEMS.add(recentlyViewedListViewModel)
        ITEMS.add(topNewsHeaderViewModel)
        // Recorded before the shimmer cards are added, because they take the first news positions:
        // 4 without the web view card, 5 with it.
        newsStart = ITEMS.size
        // These three shimmer cards fill the news slots until removeShimmerCards runs.
        for (i in 0..2) {
            ITEMS.add(ShimmerCardViewModel())
        }
        diff = HomeVMDiffCallback(ITEMS)
        hasError = false
        hasShimmer = true
    }


    fun createNewsCards(list: List<NewsFeedItem>): HomeVMDiffCallback {
        diff.saveCurrentState()
        for (i in list.indices) {
            // Appended at the end, after any card still in the list, with i passed as the news
            // index.
            addItem(HomeNewsCardViewModel(list[i], i, dateFormats))
        }
        return diff
    }

    fun updateNewsData(data: List<NewsFeedItem>): HomeVMDiffCallback {
        diff.saveCurrentState()
        for (i in data.indices) {
            val listPosition = newsStart + i
            // Entries past the end of ITEMS are skipped. With newsStart 5, data[2] updates
            // ITEMS[7].
            if (listPosition < ITEMS.size) {
                // Every item from newsStart on is taken to be a news card; any other item here,
                // such as a shimmer card, makes the cast throw.
                val vm: HomeNewsCardViewModel = ITEMS[listPosition] as HomeNewsCardViewModel
                vm.news = data[i]
                vm.updateURI()
            }
        }
        return diff
    }

    private fun removeItemsInRange(start: Int, end: Int): HomeVMDiffCallback? {
        diff.saveCurrentState()
        // end is exclusive. An out-of-range span changes nothing and returns null.
        return if (start >= 0 && end <= ITEMS.size) {
            ITEMS.subList(start, end).clear()
            diff
        } else {
            null
        }
    }

    /**
     * When this method is called, if no driver card is already shown, the given card will be added to the top of the news items.
     * @param driverCardType string representing the driver card type to add
     * @param marketingTextTitle string that is passed when showing marketing text card.
     * @return diff callback for HomeContent, or null if a driver card is already shown
     */
    fun addDriverCard(
        driverCardType: String,
        marketingTextTitle: String
    ): HomeVMDiffCallback? {
        // Only one driver card at a time. It always sits directly above the first news card.
        if (isDriverPositionCard) {
            return null
        }
        diff.saveCurrentState()

        //driver card is added just above the news items
        ITEMS.add(newsStart, HomeDriverCardViewModel(driverCardType, marketingTextTitle))
        ++newsStart
        return diff
    }

    /**
     * When this method is called, the driver card will be removed
     * @return diff callback for HomeContent, or null if no driver card is shown
     */
    fun removeDriverCard(): HomeVMDiffCallback? {
        return if (isDriverPositionCard) {
            diff.saveCurrentState()
            // The driver card is the item just above newsStart.
            ITEMS.removeAt(newsStart - 1)
            --newsStart
            diff
        } else {
            null
        }
    }

    fun addRecentlyViewedCarousel(): HomeVMDiffCallback? {
        if (isRecentlyViewedCarouselVisible) {
            return null
        }
        diff.saveCurrentState()
        val position = ITEMS.indexOf(topNewsHeaderViewModel)
        ITEMS.add(position, recentlyViewedListViewModel)
        ++newsStart
        return diff
    }

    fun removeRecentlyViewedCarousel(): HomeVMDiffCallback? {
        return if (isRecentlyViewedCarouselVisible) {
            diff.saveCurrentState()
            ITEMS.removeAt(ITEMS.indexOf(recentlyViewedListViewModel))
            --newsStart
            diff
        } else {
            null
        }
    }

    /**
     * When this method is called, the rx driver card will be added if it is not already shown.
     * @return diff callback for HomeContent
     */
    fun addRxDriverCard(): HomeVMDiffCallback? {
        if (!isRxDriverCardVisible) {
            diff.saveCurrentState()

            //rx driver card is added below reminder list
            var position = 1
            if (hasReminders()) {
                position = 2
            }
            // Position 1 is right after the first item; 2 also skips the reminder list.
            ITEMS.add(position, rxDriverCardViewModel)
            ++newsStart
        }
        // Returns diff even when the card was already shown, so this never returns null.
        return diff
    }

    /**
     * When this method is called, the rx driver card will be removed
     * @return diff callback for HomeContent, or null if the rx driver card is not shown
     */
    fun removeRxDriverCard(): HomeVMDiffCallback? {
        return if (isRxDriverCardVisible) {
            diff.saveCurrentState()
            ITEMS.removeAt(ITEMS.indexOf(rxDriverCardViewModel))
            --newsStart
            diff
        } else {
            null
        }
    }


    /**
     * This returns true if the rx driver card is active in the list.
     * @return true if the rx driver card is active in the list
     */
    private val isRxDriverCardVisible: Boolean
        get() = ITEMS.contains(rxDriverCardViewModel)


    private val isRecentlyViewedCarouselVisible: Boolean
        get() = ITEMS.contains(recentlyViewedListViewModel)


    /**
     * True when the item just above the first news card is a driver card. Needs newsStart of at
     * least 1; init sets it to 4 or more.
     */
    val isDriverPositionCard: Boolean
        get() = ITEMS[newsStart - 1] is HomeDriverCardViewModel

    /**
     * Looks to see if any of the items is a reminder list
     * @return true if the list has at least one reminder list.
     */
    private fun hasReminders(): Boolean {
        // Matches by type, so any reminder list instance counts, not only reminderListViewModel.
        for (bvm: BaseHomeViewModel? in ITEMS) {
            if (bvm is HomeReminderListViewModel) {
                return true
            }
        }
        return false
    }

    /**
     * This returns true if there is a card in the screening location
     *
     * @return true if the screening card is active in the list
     */
    fun hasScreeningCard(): Boolean {
        return ITEMS.contains(screeningViewModel)
    }
}
