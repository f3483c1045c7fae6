/*
 * Shows a newsletter sign-up screen whose list comes from a Firebase Remote Config JSON string,
 * parsed by Gson into NewsLetterItem objects held in items. For signed-out users the list is shown
 * at once; they tick newsletters, enter an email and submit one request. For signed-in users the
 * email form is hidden, and the list is only shown after the view model's lDataUserSubs result has
 * copied each newsletter's subscribed state onto items. After that, every tick or untick is sent
 * to the view model straight away. Omniture and Firebase analytics calls go along with each user
 * action.
 */
package beltenex.com.consumerauthentication.newsletters

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welrafen.wbmdcommons.utils.ConfirmDialogUtil
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher
import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.R
import beltenex.com.consumerauthentication.data_validation.DataValidator
import beltenex.com.consumerauthentication.databinding.ActivityNewsletterAcitvityBinding
import beltenex.com.consumerauthentication.firebase.FirebaseUserPropertiesSender
import beltenex.com.consumerauthentication.newsletters.service.registered.NewsLetterRequest
import beltenex.com.consumerauthentication.newsletters.service.registered.NewsLetterSubscriptionRequest
import beltenex.com.consumerauthentication.newsletters.service.registered.UpdateUserSubscribtionRequest
import beltenex.com.consumerauthentication.utils.SavedDataHandler

open class NewsLetterAcitvity : AppCompatActivity() {
    companion object {
        /**
         * Remote Config key whose string value must be a JSON array of NewsLetterItem.
         */
        const val FIRE_BASE_NEWS_LETTER_CONFIG = "beltenex_news_letters"
        /**
         * Above this many newsletters, only the first five are shown at first.
         */
        const val NEWS_LETTERS_DISPLAY_LIMIT = 5
        /**
         * Boolean intent extra; when true, loadAdapter adds an extra empty row after the first
         * five items.
         */
        const val FROM_SETTINGS_MENU = "from_settings_menu"
        /**
         * Boolean intent extra; when true, going back opens the home activity instead of the
         * previous screen.
         */
        const val PUSH_NOT_LINK = "push_is_deep_link"
    }

    private val viewModel: NewsLetterViewModel by viewModels()
    lateinit var adapter: NewsletterRecycleViewAdapter
    lateinit var binding: ActivityNewsletterAcitvityBinding
    /**
     * Full parsed list shared by the adapter, the checked-state lookups and the subscription
     * merge; it stays empty when the Remote Config value is empty.
     */
    var items: MutableList<NewsLetterItem> = mutableListOf()
    var isPush = false //if true user came from push notification

    var isFromHomeSettings = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsletterAcitvityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both extras are read before setupRecycler, which may call loadAdapter, and loadAdapter
        // reads isFromHomeSettings.
        isFromHomeSettings = intent.getBooleanExtra(FROM_SETTINGS_MENU, false)

        isPush = intent.getBooleanExtra(PUSH_NOT_LINK, false)
        setupToolbar()
        setupRecycler()
        setListeners()
        setObservers()
        initViews()

        // If a user is logged in, hide the email sign up
        // and load the user's current subscriptions
        if (LogInManager.isUserLoggedIn(this)) {
            // The login check here is made once, at creation; setObservers makes the same check
            // for the signed-out confirmation observer.
            binding.newsletterSignUpEmailLayout.visibility = View.GONE
            viewModel.getAllUserSubscriptions(this)
            binding.progressBarNewsletter.visibility = View.VISIBLE // start the progress bar

        }


    }


    private fun setupToolbar() {
        supportActionBar?.title = "Subscribe to Our Newsletters"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        sendPageViewOmniture()
    }

    private fun setupRecycler() {
        binding.recyclerViewNewsletter.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewNewsletter.isNestedScrollingEnabled = false
        // For a signed-in user, nothing is bound here; the lDataUserSubs observer calls
        // loadAdapter once stored statuses are merged.
        val list = FirebaseRemoteConfig.getInstance().getString(FIRE_BASE_NEWS_LETTER_CONFIG)
        if (list.isNotEmpty()) {
            items = Gson().fromJson(list, object : TypeToken<ArrayList<NewsLetterItem>>() {}.type)
            if (!LogInManager.isUserLoggedIn(this) && items.isNotEmpty()) {
                loadAdapter()
            }
        }
    }

    private fun loadAdapter() {
        //display 5 - rest is hiden until onViewClick
        val listToDisplay: MutableList<NewsLetterItem>
        // The isNotEmpty test is redundant with the size test; lists of five or fewer are bound
        // whole.
        if (items.isNotEmpty() && items.size > NEWS_LETTERS_DISPLAY_LIMIT) {
            // subList returns a view backed by items, so the add below inserts into items itself,
            // at index 5. With 8 items, items grows to 9 with the empty entry at index 5.
            listToDisplay = items.subList(0, NEWS_LETTERS_DISPLAY_LIMIT)

            if (isFromHomeSettings) {
                listToDisplay.add(NewsLetterItem("", "", 0, false))
            }

        } else {
            // Same list instance as items, so adapter changes and later item.checked writes are
            // shared.
            listToDisplay = items
        }


        adapter = NewsletterRecycleViewAdapter(listToDisplay, {
            onItemChecked(it)
        }, {
            onViewMoreClicked()
        })
        binding.recyclerViewNewsletter.adapter = adapter
    }

    fun onViewMoreClicked() {
        // Removes index 5, which holds the empty entry that loadAdapter inserted through the
        // sub-list view when isFromHomeSettings was set; the adapter then gets the full list.
        items.removeAt(NEWS_LETTERS_DISPLAY_LIMIT)
        adapter.viewMoreItems(items)
        // send omniture event as well
        sendOmnitureOnViewMoreButtonClick()
    }


    /**
     * Called by the adapter after it changes item.checked. Signed-in users get one request per
     * toggle, keyed by the saved username and the item's nlid. Signed-out users only get the
     * submit button switched on or off, according to whether any item is checked.
     */
    fun onItemChecked(item: NewsLetterItem) {
        //if user logged in immediately subscribe to showing news
        if (LogInManager.isUserLoggedIn(this)) {
            val isChecked = item.checked
            if (isChecked) {
                viewModel.updateUserSubscription(
                    this, NewsLetterSubscriptionRequest(
                        SavedDataHandler.getSavedUsername(this), NewsLetterRequest(
                            item.nlid.toString()
                        )
                    )
                )
                sendOmniActionOnEnableNews(item.nlid)
                sendFirebaseEvents("wbmd_nl_reg", true) //newsletters event for registered users
            } else {
                if (!isChecked) {
                    viewModel.removeUserSubscription(
                        this, UpdateUserSubscribtionRequest(
                            SavedDataHandler.getSavedUsername(this), item.nlid.toString()
                        )
                    )

                    sendOmniActionOnDisableNews(item.nlid)

                }
            }
        } else {  // if user is not logged in
            if (hasCheckedItem()) {
                onButtonState(true)
            } else {
                onButtonState(false)
            }
        }
    }

    /**
     * The event name is routed through PlatformRouteDispatcher; registered-user events also push
     * the registered-user Firebase property.
     */
    private fun sendFirebaseEvents(eventName: String, isRegisteredEvent: Boolean) {
        val firebaseDispatcher = PlatformRouteDispatcher(this)
        firebaseDispatcher.routeEvent(eventName)
        if (isRegisteredEvent) {
            FirebaseUserPropertiesSender.sendFirebasePropertyRegisteredUser(this)
        }
    }

    private fun setObservers() {


        // The confirmation dialog is only wired for users signed out at creation, matching the
        // email form they are shown.
        if (!LogInManager.isUserLoggedIn(this)) {


            viewModel.liveDSubs.observe(this) {
                val dialog = ConfirmDialogUtil(
                    this,
                    "Thank you for subscribing!",
                    "Please check your email for updates",
                    "Got it!",
                )

                dialog.show(supportFragmentManager, "confirmDialogTag")
                // Clears the email field after a successful sign-up so the same address is not
                // submitted again by accident.
                binding.newsLetterFieldEmail.setText("")
            }
        }
        // Runs for both outcomes: the progress bar is hidden and the list is bound even on Error,
        // in that case with the checked flags from the JSON.
        viewModel.lDataUserSubs.observe(this) {

            binding.progressBarNewsletter.visibility = View.GONE // stop the progress bar
            when (it) {
                is NewsLetterViewModel.NewsLetterSubscriptionCallback.Success -> {

                    val userSyncSubscription = it.result.userSyncSubscription
                    for (item in items) {
                        // Subscriptions are matched by comparing the string form of nlid to
                        // messageId. For nlid 42, a messageId of "42" with status "1" checks the
                        // item, and any other status unchecks it. Items without a match keep their
                        // current flag.
                        val selected = userSyncSubscription.find { subscription ->
                            subscription.messageId == item.nlid.toString()

                        }
                        if (selected != null) {
                            item.checked = selected.status == "1"
                        }
                    }

                }

                NewsLetterViewModel.NewsLetterSubscriptionCallback.Error -> {
                    Toast.makeText(this, "Something went wrong. Please try again later", Toast.LENGTH_SHORT).show()

                }
            }

            if (items.isNotEmpty()) {
                loadAdapter()
            }


        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow is routed through onBackPressed so the push-notification rule
            // applies to it as well.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun hasCheckedItem(): Boolean {
        return items.any { it.checked }
    }

    private fun setListeners() {
        binding.newsLetterFieldEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The watcher only ever enables the button, and only when an item is checked; email
            // validity is checked on click instead.
            override fun afterTextChanged(s: Editable?) {
                if (hasCheckedItem()) {
                    onButtonState(true)
                }
            }
        })
        binding.newsLetterSubBtn.setOnClickListener { v1 ->
            if (DataValidator.isAllowedProfileEmail(binding.newsLetterFieldEmail.text.toString())) {
                if (hasCheckedItem()) {
                    viewModel.updateUserSubscription(
                        this, NewsLetterSubscriptionRequest(
                            binding.newsLetterFieldEmail.text.toString(),
                            NewsLetterRequest(
                                items.filter { it.checked }.map { it.nlid }.joinToString(separator = ",")
                            )
                        )
                    )
                    sendFirebaseEvents("wbmd_nl_nonreg", false)
                    if (LogInManager.isUserLoggedIn(this).not()) {
                        unregisteredUserSendOmniActon()
                    }
                }
            } else {
                onButtonState(false, true)
            }
        }
    }

    /**
     * Enabling always hides the email warning. Disabling shows it only when warning is true and
     * otherwise leaves its visibility as it was.
     */
    private fun onButtonState(set: Boolean, warning: Boolean = false) {
        binding.newsLetterSubBtn.isEnabled = set
        if (set) {
            binding.newsLetterSubBtn.setBackgroundResource(R.drawable.background_rect_shape_blue)
            binding.newsLetterEditEmailAddWarning.visibility = View.GONE
        } else {
            binding.newsLetterSubBtn.setBackgroundResource(R.drawable.background_rect_shape_dark_gray)
            if (warning) {
                binding.newsLetterEditEmailAddWarning.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses the manager's last sent page as the navigation source; open so subclasses can report
     * another page.
     */
    protected open fun sendPageViewOmniture() {
        val omnitureContext = HashMap<String, Any>()
        omnitureContext["wapp.section"] = getOmnitureSection()
        val navData = WBMDOmnitureModule(null, null, WBMDOmnitureManager.shared.lastSentPage)
        WBMDOmnitureManager.sendPageView(getOmniturPageName(), omnitureContext, navData)
    }

    private fun unregisteredUserSendOmniActon() {
        // Action calls pass the page name as the first argument, unlike the page view, and set
        // section and module properties.
        val omnitureAction = WBMDOmnitureModule(getOmniturPageName(), null, WBMDOmnitureManager.shared.lastSentPage)
        val props = HashMap<String, Any>()
        props["wapp.section"] = getOmnitureSection()
        props["wapp.mmodule"] = "nl-subscribe"
        omnitureAction.setProperties(props)
        WBMDOmnitureManager.sendModuleAction(omnitureAction)
    }

    private fun sendOmniActionOnEnableNews(newsID: Int) {
        // The newsletter id goes in "wapp.mlink" so enable and disable events can be told apart
        // per newsletter.
        val omnitureAction = WBMDOmnitureModule(getOmniturPageName(), null, WBMDOmnitureManager.shared.lastSentPage)
        omnitureAction.setProperties(
            mapOf(
                "wapp.section" to getOmnitureSection(),
                "wapp.mmodule" to "nl-subscribe",
                "wapp.mlink" to newsID.toString()
            )
        )
        WBMDOmnitureManager.sendModuleAction(omnitureAction)
    }

    private fun sendOmnitureOnViewMoreButtonClick() {
        val omnitureAction = WBMDOmnitureModule(getOmniturPageName(), null, WBMDOmnitureManager.shared.lastSentPage)
        val props = HashMap<String, Any>()
        props["wapp.section"] = getOmnitureSection()
        props["wapp.mmodule"] = "nl-viewmore"
        omnitureAction.setProperties(props)
        WBMDOmnitureManager.sendModuleAction(omnitureAction)
    }

    private fun sendOmniActionOnDisableNews(newsID: Int) {
        val omnitureAction = WBMDOmnitureModule(getOmniturPageName(), null, WBMDOmnitureManager.shared.lastSentPage)
        omnitureAction.setProperties(
            mapOf(
                "wapp.section" to getOmnitureSection(),
                "wapp.mmodule" to "nl-unsubscribe",
                "wapp.mlink" to newsID.toString()
            )
        )
        WBMDOmnitureManager.sendModuleAction(omnitureAction)

    }

    override fun onBackPressed() {
        if (isPush) {
            returnToHomeActivity()
        } else {
            super.onBackPressed()
        }
    }

    open fun returnToHomeActivity() {
        val intent = Intent()
        // Targets the home activity by explicit package and class name, then finishes this screen
        // so back does not return here.
        intent.setClassName("com.beltenex.android", "com.beltenex.android.activity.home.HomeActivity")
        startActivity(intent)
        finish()


    }


    /**
     * Turns two substrings of the intro text into tappable links. The intro string must contain
     * both the terms and the privacy strings; indexOf returns -1 for a missing one, and setSpan
     * would then get an invalid range.
     */
    fun initViews(){
        val introText = getString(R.string.newsletter_subsribe_email_text)
        val coloredText = getString(R.string.terms_and_conditions)
        val boldText = getString(R.string.privacy_policy)

        val textWithClickForLinks = SpannableString(introText)

        // make link to terms and conditions url
        val clickableSpanTerms = object: ClickableSpan() {
            override fun onClick(widget: View) {
                launchLink(getString(R.string.terms_and_conditions_url))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link color from the default span drawing but removes the underline.
                ds.isUnderlineText = false;
            }
        }

        // make link to privacy policy url
        val clickableSpanPrivacy = object: ClickableSpan() {
            override fun onClick(widget: View) {
                launchLink(getString(R.string.privacy_policy_url))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false;
            }
        }

        // set both links
        textWithClickForLinks.setSpan(clickableSpanTerms, introText.indexOf(coloredText), introText.indexOf(coloredText) + coloredText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textWithClickForLinks.setSpan(clickableSpanPrivacy, introText.indexOf(boldText), introText.indexOf(boldText) +  boldText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // set the characteristics of the text view
        binding.shareTerms.setMovementMethod(LinkMovementMethod.getInstance())
        binding.shareTerms.text = textWithClickForLinks

    }

    /**
     * Opens the URL with an implicit ACTION_VIEW intent, so the system picks the handling app.
     */
    private fun launchLink(link: String) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(link)
            )
        )
    }
    /**
     * Open so subclasses can report a different page name and section in every Omniture call.
     */
    open fun getOmniturPageName(): String {
        return "settings/newsletters"
    }

    open fun getOmnitureSection(): String {
        return "settings"
    }



}
