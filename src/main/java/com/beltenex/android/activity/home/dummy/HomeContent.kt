package com.beltenex.android.activity.home.dummy

import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.beltenex.android.activity.home.HomeContent.HomeItemType
import com.beltenex.android.activity.home.viewmodels.BaseHomeViewModel
import com.beltenex.android.activity.home.viewmodels.HomeDriverCardViewModel
import com.beltenex.android.activity.home.viewmodels.HomeErrorCardViewModel
import com.beltenex.android.activity.home.viewmodels.HomeNewsCardViewModel
import com.beltenex.android.activity.home.viewmodels.HomeReminderListViewModel
import com.beltenex.android.activity.home.viewmodels.HomeVMDiffCallback
import com.beltenex.android.activity.home.viewmodels.HomeWebViewCardViewModel
import com.beltenex.android.activity.home.viewmodels.ShimmerCardViewModel
import com.beltenex.android.activity.home.viewmodels.SymptomCardViewModel
import com.beltenex.android.activity.home.viewmodels.TopRowViewModel

import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * Holds the content for the home screen. Each item has a unique position within the ITEMS list,
 * which is the list the HomeVMDiffCallback works on.
 *
 * The news items are addressed by their offset from the news start index, so they must keep
 * their positions relative to that index when the list is modified.
 */
class HomeContent(private val isFeaturedNewsDisplayed : Boolean,
                  inOutDateFormats: Pair<SimpleDateFormat, SimpleDateFormat>,
                  rxMarketingText: String){

    // A reference to where the reminders list is
    val HOME_REMINDERS_POSITION = 2
    /**
     * Index of the first news or shimmer item; every insert or removal before it must shift it.
     */
    private var newsStart : Int

    private val TOP_STORIES_COUNT = 10
    var hasShimmer : Boolean
    private var hasError : Boolean

    private val diff : HomeVMDiffCallback
    private val dateFormats : Pair<SimpleDateFormat, SimpleDateFormat> = inOutDateFormats
    val ITEMS : MutableList<BaseHomeViewModel> = ArrayList()

    init{
        ITEMS.add(SymptomCardViewModel())
        ITEMS.add(TopRowViewModel(rxMarketingText))
        ITEMS.add(HomeReminderListViewModel())
        if(this.isFeaturedNewsDisplayed){
            addItem(HomeWebViewCardViewModel())
        }
        // Three when featured news is off, four when it is on.
        newsStart = ITEMS.size
        // Shimmer placeholders shown while the news data is being fetched
        for(i in 0..2) ITEMS.add(ShimmerCardViewModel())
        hasError = false
        hasShimmer = true
        diff = HomeVMDiffCallback(ITEMS)
    }

    /**
     * Adds a single item to the end of the content list
     */
    private fun addItem(item : BaseHomeViewModel) : HomeVMDiffCallback {
        ITEMS.add(item)
        return diff
    }

    /**
     * Adds an error item at top of the list once an error has occurred. Checks to ensure that there
     * are not multiple error cards. Indexing of the news start is shifted.
     */
    fun addErrorItem(isConnected : Boolean): HomeVMDiffCallback? {
        if(!hasError){
            // The state is saved before each change so the diff compares the old list with the new
            // one.
            diff.saveCurrentState()
            ITEMS.add(0, HomeErrorCardViewModel(isConnected = isConnected))
            // The error card at index 0 moves every later item down one.
            newsStart++
            hasError = true
        }else if(hasError && (ITEMS[0] as HomeErrorCardViewModel).isConnected != isConnected){
            // Updates the error card if the connection status changes, i.e reconnected
            diff.saveCurrentState()
            (ITEMS[0] as HomeErrorCardViewModel).isConnected = isConnected
        }else{
            // Null means nothing changed, so there is no diff to dispatch.
            return null
        }
        return diff
    }

    /**
     * Removes the error card, only if it exists, indexing of the news start is recalculated
     */
    fun removeErrorCard(): HomeVMDiffCallback? {
        if(hasError){
            diff.saveCurrentState()
            // While hasError is set, the error card is always at index 0.
            ITEMS.removeAt(0)
            newsStart--
            hasError = false
        }else{
            return null
        }
        return diff
    }

    /**
     * Removes the shimmer placeholder cards
     */
    fun removeShimmerCards() : HomeVMDiffCallback? {
        hasShimmer = false
        // Clears [newsStart, newsStart + 3); the end is exclusive.
        return removeItemsInRange(newsStart, newsStart + 3)
    }

    /**
     * Creates the news cards with their index and appends them to the list
     */
    fun createNewsCards(list : List<NewsFeedItem>) : HomeVMDiffCallback {
        diff.saveCurrentState()
        val size = list.size
        for (index in 0 until size) {
            // Cards are appended at the end, with indexes counted from 0 in the given list.
            addItem(HomeNewsCardViewModel(list[index], index, dateFormats))
        }
        return diff
    }

    /**
     * Updates the news data on the cards with the correct index
     */
    fun updateNewsData(data : List<NewsFeedItem>) : HomeVMDiffCallback {
        diff.saveCurrentState()
        val size = data.size
        // Assumes news cards sit at newsStart onward and data is no longer than the cards shown.
        for(index in 0 until size){
            (ITEMS[newsStart + index] as HomeNewsCardViewModel).apply {
                news = data[index]
                updateURI()
            }
        }
        return diff
    }

    /**
     * Removes a range of cards from the list, returns null if the range is out of bounds
     */
    private fun removeItemsInRange(start: Int, end: Int): HomeVMDiffCallback? {
        diff.saveCurrentState()
        if(start >= 0 && end <= ITEMS.size){
            ITEMS.subList(start, end).clear()
        }else{
            return null
        }
        return diff
    }

    /**
     * Adds the driver card before the news items, only once
     */
    fun addDriverCard(driverCardType : String, marketingTextTitle : String): HomeVMDiffCallback? {
        // Only one driver card is allowed, directly before the news.
        if (isDriverPositionCard()) return null
        diff.saveCurrentState()
        // Inserting at newsStart puts the card ahead of the news; the increment keeps newsStart on
        // the first news item.
        ITEMS.add(newsStart, HomeDriverCardViewModel(driverCardType, marketingTextTitle))
        newsStart++
        return diff
    }

    /**
     * If the driver card object exists at news - 1 then remove it.
     */
    fun removeDriverCard(): HomeVMDiffCallback? {
        return if (isDriverPositionCard()) {
            diff.saveCurrentState()
            // The driver card always sits at newsStart - 1.
            ITEMS.removeAt(newsStart - 1)
            newsStart--
            diff
        } else
            null
    }

    /**
     * Returns the bool based on whether the item at the position is the driver card or not
     */
    fun isDriverPositionCard(): Boolean {
        return ITEMS[newsStart - 1] is HomeDriverCardViewModel
    }

    /**
     * Conditionally returns the reminders list view model. If the error is displayed it return the
     * element at position +1, adjusting the index to the correct index.
     */
    fun getHomeRemindersListViewModel(): HomeReminderListViewModel? {
        // The error card at index 0 pushes the reminders list from 2 to 3.
        val position = if(hasError) HOME_REMINDERS_POSITION + 1 else HOME_REMINDERS_POSITION
        // Null when another item type occupies that position.
        if(position < ITEMS.size && ITEMS[position] !is HomeReminderListViewModel) return null
        return ITEMS[position] as HomeReminderListViewModel
    }
}
