/*
 * Backs the home screen: it keeps a HomeContent list of card view models and publishes every
 * change to that list as a diff through diffLiveData, which the UI observes. Whether the screening
 * card shows depends on login state, saved profile data, the session count and a Firebase Remote
 * Config value for EU users. The screening card itself arrives through ScreeningListener, which
 * picks one active screening at random. Init must set up remote config before HomeContent is
 * built, because the content reads remote flags. Card methods assign LiveData values directly, so
 * they must run on the main thread.
 */
package com.beltenex.android.activity.home.viewmodels

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.welrafen.wbmdcommons.logging.Trace
import com.welrafen.wbmdcommons.utils.SchedulerCommonProvider
import com.welrafen.wbmdnativearticleviewer.cache.ArticleCacheManager
import com.welrafen.wbmdnativearticleviewer.model.NewsFeed
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.beltenex.android.R
import com.beltenex.android.activity.directory.LHDirectoryMainActivity
import com.beltenex.android.activity.healthtools.screenings.activity.ScreeningsProceduresActivity
import com.beltenex.android.activity.home.homecarousal.CarouselEntity
import com.beltenex.android.activity.home.homecarousal.EntityType
import com.beltenex.android.activity.home.homedata.HomeContent
import com.beltenex.android.activity.news.activities.NewsViewerActivity
import com.beltenex.android.content.screening.listener.IResponseAllScreening
import com.beltenex.android.content.screening.model.response.ScreeningDataItem
import com.beltenex.android.content.screening.model.response.ScreeningDataResponse
import com.beltenex.android.content.screening.model.response.UpsertScreeningsDataResponse
import com.beltenex.android.content.screening.service.ScreeningsRepository
import com.beltenex.android.task.CheckForItemsUpdateReceiver
import com.beltenex.android.util.SharedPreferenceManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import com.beltenex.wbmdrxreminders.model.ReminderBundle
import com.beltenex.wbmdsimullytics.constants.NotificationConstants
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.utils.SavedDataHandler
import beltenex.com.environmentswitcher.EnvironmentManager
import beltenex.com.papixinteractionmodule.reminder.PapiXMrToSqlHelper

class HomeFragmentViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {

    private val job = Job()

    /**
     * Application context, so every activity started from it needs FLAG_ACTIVITY_NEW_TASK, as the
     * click handlers below add.
     */
    private val mContext by lazy { getApplication<Application>().applicationContext }

    private val TAG = this.javaClass.simpleName

    /**
     * The 'Z' is quoted, so it is matched as a literal character and parsing uses the time zone
     * assigned in init rather than reading an offset.
     */
    private val inputFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    private val outputFormat = "EEEE, MMMM dd, yyyy"
    var driverCardType = ""
    var driverCardAction = ""


    var homeConfig: MutableLiveData<HOME_CONFIG> = MutableLiveData()

    val diffLiveData = MutableLiveData<HomeVMDiffCallback>()
    val screeningDialogLiveData = MutableLiveData<String>()
    /**
     * Passed as the third argument of getAllScreenings in handleScreenings, next to the fixed
     * value 1.
     */
    private val requestNumOfCompletedItems = 20

    /**
     * Toggles if rx driver can be displayed for the current user.
     */
    var mRxCardVisibility: Boolean = true

    private val papiRepo: PapiXMrToSqlHelper
    private val cm: ConnectivityManager = application.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager

    private var screeningRepository: ScreeningsRepository

    private val inDateFormat = SimpleDateFormat(inputFormat)
    private val outDateFormat = SimpleDateFormat(outputFormat)

    private var content: HomeContent

    private var feed: NewsFeed

    init {
        // The papi helper is built with the token saved at construction time; a later login does
        // not reach it through this view model.
        val accessToken = SavedDataHandler.getSavedToken(application).accessToken
        papiRepo = PapiXMrToSqlHelper.getInstance(application, accessToken)
        // Must come before HomeContent is built, because isFeaturedNewsDisplayed and
        // getRxMarketingText read the lateinit mFirebaseRemoteConfig and would throw if it were
        // unset. The fetch started here finishes later on the main thread, so those reads do not
        // see its result.
        configureFirebaseRemoteConfig()
        screeningRepository = ScreeningsRepository(
            EnvironmentManager.getInstance(mContext),
            SchedulerCommonProvider(),
            ScreeningListener()
        )
        inDateFormat.timeZone = TimeZone.getDefault()
        outDateFormat.timeZone = TimeZone.getDefault()
        // Observers get an explicit null first, so they must accept a null diff.
        diffLiveData.value = null
        content = HomeContent(
            isFeaturedNewsDisplayed(),
            Pair(inDateFormat, outDateFormat),
            getRxMarketingText()
        )
        // provideHomeNews checks this feed's items to choose between creating and updating the
        // news cards.
        feed = NewsFeed()
        feed.setGroupValue("Top Story")
        feed.setIsTopStory(true)
    }

    companion object {
        const val LINK_RX = "rx"
        const val LINK_TRACK_SYMPTOMS = "ts"
        const val LINK_MED_REMINDERS = "mr"
        const val LINK_SCREENINGS = "screenings"
        private const val MMODULE_CAROUSAL = "home-featured-carousel"
        private const val HIDE_FOR_EU_USERS = "hide_for_eu_users"
        private const val SYMPTOM_TRACKING = "Symptom Tracking"
        private const val SCREENING = "Screening"
        private const val SECTION_HOME = "home"
    }

    /**
     * Coroutines from this scope run on the main thread and are cancelled together when onCleared
     * cancels job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Receives the repository's results. Only onSuccessGetScreenings acts, and errors are ignored,
     * so a failed request leaves no screening card. addScreeningCard assigns LiveData directly, so
     * this callback must arrive on the main thread.
     */
    inner class ScreeningListener : IResponseAllScreening {
        override fun onSuccessGetScreenings(response: ScreeningDataResponse) {
            val activeCards = response.screeningData.activeScreening
            val maxDataAvailable = activeCards.size
            // An empty active list adds nothing.
            if (maxDataAvailable > 0) {
                // get a random index to show a random screening
                val randomNumber = Random.nextInt(maxDataAvailable)
                val activeSearchedCard = activeCards[randomNumber]
                // addScreeningCard checks shouldShowScreeningCard again, so a card fetched while
                // visible is dropped if conditions changed meanwhile.
                addScreeningCard(activeSearchedCard)
            }
        }

        override fun onSuccessAddScreening(response: UpsertScreeningsDataResponse) {
            // NOP
        }

        override fun onSuccessEditScreening(response: UpsertScreeningsDataResponse) {
            // NOP
        }

        override fun onError(throwable: Throwable) {
            // NOP
        }
    }

    /**
     * getCarousalCards returns this reference, but the first setCarousalCards call replaces the
     * empty list, so a list obtained earlier does not see the cards.
     */
    private var carousalCards: MutableList<CarouselEntity> = ArrayList()
    val updateCarousalLiveData = MutableLiveData<Boolean>(false)

    fun getCarousalCards() = carousalCards

    /**
     * On the first call it builds rx, med reminders and track symptoms; the screenings entity is
     * then appended last or taken out, so the list holds three or four cards.
     */
    fun setCarousalCards(context: Context) {

        // Get the current carousal cards
        val screeningCard = CarouselEntity(EntityType.SCREENINGS, R.drawable.card_driver_screenings)
        if (carousalCards.isEmpty()) {
            carousalCards = mutableListOf(
                CarouselEntity(EntityType.RX, R.drawable.card_driver_rx),
                CarouselEntity(EntityType.MED_REMINDERS, R.drawable.card_driver_reminder),
                CarouselEntity(EntityType.TRACK_SYMPTOMS, R.drawable.card_driver_track_symptoms)
            )
        }
        // Show the screenings card only if the user is not logged in
        // or has not selected a gender type.
        if (!LogInManager.isUserLoggedIn(context) || SavedDataHandler.getSavedUserGender(context) == 0) {
            if (!carousalCards.contains(screeningCard))
                carousalCards.add(screeningCard)
        } else {
            if (carousalCards.contains(screeningCard)) {
                carousalCards.remove(screeningCard)
            }
        }
    }

    private val carousalCardListener = MutableLiveData<EntityType>()
    fun getCarousalCardListener(): LiveData<EntityType> = carousalCardListener

    fun handleCarousalCardClick(cardType: EntityType) {
        // Assigned directly, so it must be called on the main thread; observers of
        // getCarousalCardListener get the tapped type.
        carousalCardListener.value = cardType
    }

    /**
     * The screening card is shown to logged-in users with age and gender, who have not hidden it,
     * are not excluded for the EU, and are on an odd session number up to 9.
     */
    private fun shouldShowScreeningCard(context: Context): Boolean {
        var shouldShow = LogInManager.isUserLoggedIn(context) &&
                SavedDataHandler.userHasAgeAndGender(context) &&
                !SavedDataHandler.getHomeScreeningCardShouldBeHidden(context) &&
                !shouldHideScreeningForEu()

        // Example: session 7 is odd and at most 9, so the card may show; 8 fails the odd test and
        // 11 fails the limit.
        val numAppVisits = SavedDataHandler.getSessionScreening(context)

        shouldShow = shouldShow && numAppVisits <= 9 && isPrimeNumber(numAppVisits)

        return shouldShow
    }

    fun onClickedCloseScreenings() {
        // postValue delivers the empty string later, after the synchronous steps below.
        screeningDialogLiveData.postValue("")
        // Saving the hidden flag makes every later shouldShowScreeningCard return false, so
        // handleScreenings neither fetches nor re-adds the card.
        SavedDataHandler.saveHomeScreeningCardShouldBeHidden(mContext)
        diffLiveData.value = content.removeScreeningCard()

        val map = HashMap<String, String>()
        map["wapp.section"] = SECTION_HOME

        val omnitureModule = WBMDOmnitureModule(
            "home-screenings-card",
            "close", WBMDOmnitureManager.shared.lastSentPage, map
        )
        // Sent at once, unlike the other card handlers, which queue their module with
        // setDefferedModule.
        WBMDOmnitureManager.sendModuleAction(omnitureModule)
    }

    fun onFindDoctorsClicked() {
        // Start LHD activity
        val nextIntent = Intent(mContext, LHDirectoryMainActivity::class.java)
        // Required because mContext is the application context, not an activity.
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        nextIntent.putExtra("isFromProfile", true)
        mContext.startActivity(nextIntent)

        // send omniture
        val omnitureModule = WBMDOmnitureModule(
            "home-screenings-card",
            "doctors", WBMDOmnitureManager.shared.lastSentPage
        )
        WBMDOmnitureManager.setDefferedModule(omnitureModule)
    }

    fun onScreeningCardTapped() {
        // Start Screening activity
        val activityIntent = Intent(mContext, ScreeningsProceduresActivity::class.java)
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mContext.startActivity(activityIntent)

        // send omniture
        val omnitureModule = WBMDOmnitureModule(
            "home-screenings-card",
            "profile", WBMDOmnitureManager.shared.lastSentPage
        )
        WBMDOmnitureManager.setDefferedModule(omnitureModule)
    }

    fun onScreeningCardLearnMoreTapped(screeningItem: ScreeningDataItem) {
        val intent = Intent(mContext, NewsViewerActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("is_from_screenings", true)
        // The screening's url is passed under the push deep-link key, so NewsViewerActivity opens
        // it like a deep link.
        intent.putExtra(NotificationConstants.PUSH_DEEP_LINK_URI, screeningItem.url)
        mContext.startActivity(intent)

        // send omniture
        val omnitureModule = WBMDOmnitureModule(
            "home-screenings-card",
            "learn-more", WBMDOmnitureManager.shared.lastSentPage
        )
        WBMDOmnitureManager.setDefferedModule(omnitureModule)
    }

    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    private fun configureFirebaseRemoteConfig() {

        // setMinimumFetchIntervalInSeconds(3600) and fetch(3600) both use one hour, so fetches
        // within an hour of the last successful one are answered from the cache.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings =
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600).build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        fetchRemoteConfigValue(3600)
    }

    private fun fetchRemoteConfigValue(cacheExpiration: Long) {

        // On failure nothing is activated, so reads keep returning the previously activated values
        // or the XML defaults.
        mFirebaseRemoteConfig.fetch(cacheExpiration)
            .addOnCompleteListener { task: Task<Void> ->
                if (task.isSuccessful) {
                    Trace.d("ab", "Fetch Succeeded in HomeActivity")
                    // Once the config is successfully fetched it must be
                    // activated before newly fetched
                    // values are returned in order to reflect the side effects
                    mFirebaseRemoteConfig.activate()
                } else {
                    Trace.d("ab", "Fetch Failed in HomeActivity")
                }
            }
    }

    fun removeErrorCard() {
        diffLiveData.value = content.removeErrorCard()
    }

    fun provideHomeNews(stories: List<NewsFeedItem>) {
        // Example: the first call sees null feed items and creates news cards; later calls update
        // them. An empty list stored here makes the next call create again.
        diffLiveData.value =
            if (feed.feedItems.isNullOrEmpty()) content.createNewsCards(stories)
            else content.updateNewsData(stories)
        feed.feedItems = stories
    }

    fun showErrorCard(isConnected: Boolean) {
        diffLiveData.value = content.addErrorItem(isConnected)
    }

    fun removeShimmers() {
        diffLiveData.value = content.removeShimmerCards()
    }

    fun getItem(position: Int): BaseHomeViewModel {
        // position must be within 0 until getItemsSize(), otherwise the list index throws.
        return content.ITEMS[position]
    }

    fun getItemsSize(): Int = content.ITEMS.size

    /**
     * Screening should be hidden for users located in the EU when the remote parameter
     * [HIDE_FOR_EU_USERS] contains [SCREENING] or [SYMPTOM_TRACKING].
     *
     * @return true if screening should be hidden, false otherwise
     */
    private fun shouldHideScreeningForEu(): Boolean {
        var shouldHideScreeningCard = false
        // Users outside the EU get false without the remote value being read.
        if (SharedPreferenceManager.IsUserInEu(mContext)) {
            val hideScreeningForEu = mFirebaseRemoteConfig.getString(HIDE_FOR_EU_USERS)
            // A plain substring test: a value naming either Screening or Symptom Tracking hides
            // the screening card.
            shouldHideScreeningCard =
                hideScreeningForEu.contains(SCREENING) || hideScreeningForEu.contains(
                    SYMPTOM_TRACKING
                )
        }
        return shouldHideScreeningCard
    }

    private fun isDefaultMortar() = mFirebaseRemoteConfig.getString("rx_home_icon_type") == "1"

    private fun isFeaturedNewsDisplayed(): Boolean =
        mFirebaseRemoteConfig.getBoolean("featured_news_card_displayed")

    fun getRxMarketingText(): String {
        return mFirebaseRemoteConfig.getString("rx_landing_marketing_copy_text")
    }

    fun hasShimmer(): Boolean = content.hasShimmer

    fun removeDriverCard() {
        diffLiveData.value = content.removeDriverCard()
    }

    private fun addDriverCard(type: String) {
        diffLiveData.value = content.addDriverCard(type, getRxMarketingText())
    }

    private fun addRxDriverCard() {
        diffLiveData.value = content.addRxDriverCard()
    }

    private fun removeRxDriverCard() {
        diffLiveData.value = content.removeRxDriverCard()
    }

    fun getHomeReminderFeedLiveData(): MutableLiveData<List<ReminderBundle>> =
        papiRepo.getHomeReminderFeedLiveData()

    /**
     * Runs on the main dispatcher, so getHomeScreenFeed runs on the main thread; onCleared cancels
     * a pending call through job.
     */
    fun refreshRemindersListAsync(): Deferred<Unit> = async(coroutineContext) {
        getHomeReminderFeedLiveData().postValue(getReminderList())
    }

    fun getReminderList(): List<ReminderBundle> = papiRepo.getHomeScreenFeed()

    /**
     * Returns null when ArticleCacheManager.getInstance yields null.
     */
    fun getRecentlyViewedList() = ArticleCacheManager.getInstance(mContext)
        ?.getNewsRecentlyViewedFromCache()

    fun addScreeningCard(card: ScreeningDataItem) {
        if (shouldShowScreeningCard(mContext)) {
            diffLiveData.value = content.addScreeningCard(card)
            // The broadcast follows the diff, so receivers hear about the item once the card is in
            // the content.
            broadcastForNewScreeningsItemAvailable(mContext, true)
        }
    }

    private fun broadcastForNewScreeningsItemAvailable(context: Context, hasNewItem: Boolean) {
        // The preference is stored before sending, so a receiver that reads it sees true. The
        // preference uses mContext and the broadcaster uses the context argument.
        SharedPreferenceManager.setHasUserHaveNewScreenings(mContext, hasNewItem)
        val intent = Intent("has_new_items_event")
        intent.putExtra(CheckForItemsUpdateReceiver.NEW_ITEM_BOOL, hasNewItem)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun removeScreeningCard() {
        // The guard avoids publishing a diff when no screening card is present.
        if (content.hasScreeningCard()) {
            diffLiveData.value = content.removeScreeningCard()
        }
    }

    private fun isPrimeNumber(number: Int): Boolean {
        // Returns true only for positive odd numbers: with the limit of 9 in
        // shouldShowScreeningCard, sessions 1, 3, 5, 7 and 9 pass, while 0 and negative values
        // give false because -3 % 2 is -1 in Kotlin.
        return number % 2 == 1
    }

    private val rxLifetimeSessionIsVisible = hashSetOf(1, 5, 10, 15)

    private val mrLifetimeSessionIsVisible = hashSetOf(2, 6, 11, 16)

    private val lhdLifetimeSessionIsVisible = hashSetOf(3, 7, 12, 17)

    override fun onCleared() {
        super.onCleared()
        // Cancels any coroutine started from this scope, such as a pending
        // refreshRemindersListAsync.
        job.cancel()
    }

    fun handleRxDriverCard() {
        // Remove then add publishes two diffs in a row; setValue delivers both to active
        // observers, while an inactive observer gets only the last one.
        removeRxDriverCard()
        addRxDriverCard()
    }

    fun handleScreenings() {
        // Get the screening card if not showing.
        if (shouldShowScreeningCard(mContext)) {
            // An active card is kept as it is, so no new screening is fetched while one shows.
            if (content.screeningViewModel.hasActiveCard()) {
                return
            } else {
                val userGuId = SavedDataHandler.getSavedUserGuid(mContext)
                // The result arrives later in ScreeningListener.onSuccessGetScreenings, which
                // picks the card at random.
                screeningRepository.getAllScreenings(
                    userGuId,
                    1,
                    requestNumOfCompletedItems
                )
            }
        } else {
            // Remove the active screenings card when it should no longer be shown
            if (content.screeningViewModel.hasActiveCard()) {
                // Covers the case where the conditions stop holding, for example after logout,
                // while a card is still displayed.
                diffLiveData.value = content.removeScreeningCard()
            }
        }
    }

    fun getActiveScreeningCard(): HomeCardScreeningViewModel =
        content.screeningViewModel

    fun sendDeferredCarousalOmniture(linkID: String) {
        // linkID is one of the LINK_ constants, for example "rx", and is queued under the carousel
        // module name.
        val omnitureModule = WBMDOmnitureModule(
            MMODULE_CAROUSAL,
            linkID,
            WBMDOmnitureManager.shared.lastSentPage
        )
        WBMDOmnitureManager.setDefferedModule(omnitureModule)
    }
}
