/*
 * Shows a list of newsletters parsed from a remote-config JSON string and lets the user subscribe
 * to them. Logged-out users tick newsletters, type an email and submit all ticked ids in one
 * request. Logged-in users have the email form hidden and their current subscriptions fetched
 * through the view model, and each tick or untick is sent to the server at once. The shared items
 * list is read by the adapter, by the checked-item test and by the submit request, and the
 * subscriptions observer rewrites its checked flags before it rebuilds the adapter. Analytics page
 * name and section come from open getters, so a subclass can report under another page.
 */
package beltenex.com.consumerauthentication.newsletters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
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
import beltenex.com.consumerauthentication.ui_controllers.WebViewActivity
import beltenex.com.consumerauthentication.utils.SavedDataHandler

open class NewsLetterActivity : AppCompatActivity() {

    companion object {
        /**
         * Remote-config key whose value is a JSON array of NewsLetterItem objects; setupRecycler
         * parses it.
         */
        const val FIRE_BASE_NEWS_LETTER_CONFIG = "beltenex_news_letters"
        /**
         * Number of newsletters shown before the extra trailing item, applied only when the screen
         * is opened from the settings menu.
         */
        const val NEWS_LETTERS_DISPLAY_LIMIT = 5
        /**
         * Intent extra keys read in onCreate; each defaults to false when the extra is absent.
         */
        const val PUSH_NOT_LINK = "push_is_deep_link"
        const val FROM_SETTINGS_MENU = "from_settings_menu"
    }

    private val viewModel: NewsLetterViewModel by viewModels()
    lateinit var adapter: NewsletterRecycleViewAdapter
    lateinit var binding: ActivityNewsletterAcitvityBinding
    /**
     * Parsed newsletters whose checked flags drive the submit button and the submit request;
     * replaced wholesale when remote config holds a value, otherwise left empty.
     */
    var items: MutableList<NewsLetterItem> = mutableListOf()
    /**
     * When true, back navigation opens the home activity instead of the default back behaviour.
     */
    var isPush: Boolean = false
    var isFromHomeSettings: Boolean = false

    /**
     * Handles the onCreate action for the NewsLetter activity
     * Instantiates the view binding
     * Initializes the toolbar title
     * sets up observers for live data emitters
     * checks if there is a user logged in already
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsletterAcitvityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleEdgeToEdgeForOS15Above()
        isFromHomeSettings = intent.getBooleanExtra(FROM_SETTINGS_MENU, false)
        isPush = intent.getBooleanExtra(PUSH_NOT_LINK, false)
        setupToolbar()
        setupRecycler()
        setListeners()
        setObservers()
        initViews()
        // Logged-in users skip the email form; the progress bar stays visible until lDataUserSubs
        // emits, and that observer hides it and builds the adapter, so for these users the list
        // appears only after the fetch.
        if (LogInManager.isUserLoggedIn(this)) {
            binding.newsletterSignUpEmailLayout.visibility = View.GONE
            viewModel.getAllUserSubscriptions(this)
            binding.progressBarNewsletter.visibility = View.VISIBLE
        }
    }

    private fun handleEdgeToEdgeForOS15Above() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            enableEdgeToEdge(
                statusBarStyle = SystemBarStyle.light(
                    Color.TRANSPARENT,
                    Color.TRANSPARENT
                )
            )
            // Only the terms text is padded for the navigation bar, and only on API 35 and above.
            binding.shareTerms.handleEdgeToEdge()

        }
    }

    /**
     * Defaults to navigation-bar insets; because the listener returns CONSUMED, child views of the
     * padded view receive no insets.
     */
    private fun View.handleEdgeToEdge(type: Int = WindowInsetsCompat.Type.navigationBars()) {
        // Pads the view by the given insets on all sides and consumes them.
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val systemBars = insets.getInsets(type)
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom,
            )
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun setupToolbar() {
        binding.nlToolbar.title = this.getString(R.string.newsletter_title)
        setSupportActionBar(binding.nlToolbar)
        val actionBar = supportActionBar
        // The up arrow comes back as android.R.id.home, which onOptionsItemSelected sends to
        // onBackPressed.
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the web view or the dialog sends another page
        // view.
        this.sendPageViewOmniture()
    }


    private fun setupRecycler() {
        binding.recyclerViewNewsletter.layoutManager = LinearLayoutManager(this)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val gson = Gson()
        // An empty string means no newsletters are shown and no adapter is ever set; malformed
        // JSON makes Gson throw here, inside onCreate.
        val list = remoteConfig.getString(FIRE_BASE_NEWS_LETTER_CONFIG)
        if (list.isNotEmpty()) {
            items = gson.fromJson(list, object : TypeToken<ArrayList<NewsLetterItem>>() {}.type)

            //logged-out users get the adapter right away, logged-in users after their subscriptions load
            if (!LogInManager.isUserLoggedIn(this)) {
                if (items.isNotEmpty()) {
                    // Nothing in this path sets the adapter when the parsed list is empty.
                    loadAdapter()
                }
            }
        }
    }

    private fun loadAdapter() {
        // Trims only when opened from settings with more than five items; for example eight items
        // give the adapter six entries, the first five plus a blank one with nlid 0, and fewer
        // than six items are passed unchanged.
        val calculatedSubList =
            if (items.isNotEmpty() && items.count() > NEWS_LETTERS_DISPLAY_LIMIT && isFromHomeSettings) {
                items.subList(0, NEWS_LETTERS_DISPLAY_LIMIT).apply {
                    add(
                        NewsLetterItem(
                            title = "",
                            subtitle = "",
                            nlid = 0,
                            checked = false
                        )
                    )
                }
            } else items
        // A new adapter is built on each call, so every emission of lDataUserSubs replaces the
        // list.
        adapter = NewsletterRecycleViewAdapter(calculatedSubList,
            { newsLetter ->
                onItemChecked(newsLetter)
            },
            {
                onViewMoreClicked()
            }
        )
        binding.recyclerViewNewsletter.adapter = adapter
    }

    private fun onViewMoreClicked() {
        // Hands the adapter the full items list, not the trimmed one it was built with.
        adapter.viewMoreItems(items)
        sendOmnitureOnViewMoreButtonClick()
    }

    private fun onItemChecked(newsLetter: NewsLetterItem) {
        // for logged user, call server with del or add api for subscribing or unsubscribing for respective newsletter
        // for unlogged user, enable subscribe button if at least one newsletter is subscribed.
        if (LogInManager.isUserLoggedIn(this)) {
            //check if we are adding or removing item for remote api call
            if (newsLetter.checked) {
                // Only the single toggled id is sent, with the stored username as the email.
                viewModel.updateUserSubscription(
                    this,
                    NewsLetterSubscriptionRequest(
                        email = SavedDataHandler.getSavedUsername(this),
                        nLRequest = NewsLetterRequest(
                            nLIDS = newsLetter.nlid.toString()
                        )
                    ))
                sendOmniActionOnEnableNews(newsLetter.nlid)
                // Logged-in subscriptions also send the registered-user Firebase property;
                // unsubscribing sends no Firebase event.
                this.sendFirebaseEvents("wbmd_nl_reg", true)
            } else {
                if (!newsLetter.checked) {
                    viewModel.removeUserSubscription(
                        this,
                        UpdateUserSubscribtionRequest(
                            emailAddress = SavedDataHandler.getSavedUsername(this),
                            nLID = newsLetter.nlid.toString()
                        )
                    )
                    sendOmniActionOnDisableNews(newsLetter.nlid)
                }

            }
        } else {
            //handle not login user
            if (hasCheckedItem()) {
                // The button is enabled here without checking the email; the email is validated
                // only when the button is pressed.
                onButtonState(true)
            } else {
                onButtonState(false)
            }
        }
    }

    private fun Context.sendFirebaseEvents(eventTag: String, isLoggedIn: Boolean) {
        // The cast holds only when the receiver is an Activity, as it is for both callers in this
        // class.
        PlatformRouteDispatcher(this as Activity).routeEvent(eventTag)
        if (isLoggedIn) {
            FirebaseUserPropertiesSender.sendFirebasePropertyRegisteredUser(this as Activity)
        }
    }

    private fun setObservers() {
        run {
            if (!LogInManager.isUserLoggedIn(this)) {
                // The result value is ignored: any emission shows the thank-you dialog and clears
                // the email field. This observer is attached only if the user was logged out when
                // the activity was created.
                viewModel.liveDSubs.observe(this) { result ->
                    val dialog = ConfirmDialogUtil(
                        this,
                        title = "Thank you for subscribing!",
                        message = "Please check your email for updates",
                        buttonText = "Got it!"
                    )
                    dialog.show(supportFragmentManager, "confirmDialogTag")
                    binding.newsLetterFieldEmail.setText("")
                }
            }
        }
        viewModel.lDataUserSubs.observe(this) { result ->
            binding.progressBarNewsletter.visibility = View.GONE
            when (result) {
                is NewsLetterViewModel.NewsLetterSubscriptionCallback.Success -> {
                    // Each item whose nlid matches a messageId takes checked from that entry's
                    // status, which must be the string "1"; items with no matching entry keep
                    // their current flag.
                    val userNewsLetterIds = result.result.userSyncSubscription
                    items.forEach { item ->
                        userNewsLetterIds.find { it.messageId == item.nlid.toString() }
                            ?.let { userNewsLetterId ->
                                item.checked = userNewsLetterId.status == "1"
                            }
                    }
                }

                // The list is still rebuilt after an error, with the flags as parsed from remote
                // config.
                NewsLetterViewModel.NewsLetterSubscriptionCallback.Error -> {
                    Toast.makeText(
                        this,
                        "Something went wrong. Please try again later",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Runs for both outcomes, so the adapter always reflects the flags just written into
            // items.
            if (items.isNotEmpty()){
                loadAdapter()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Routing through onBackPressed makes the up arrow follow the same push rule as the
            // system back button.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A lambda re-evaluated on each call, so it always reads the current checked flags of items.
     */
    private val hasCheckedItem: () -> Boolean = { items.any { it.checked } }

    /**
     * sets listeners for email *edit* and *submit* fields.
     */

    private fun setListeners() {
        binding.newsLetterFieldEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Typing can enable the button but never disables it; an empty or invalid email is
                // caught only on click.
                if (hasCheckedItem()) {
                    onButtonState(true)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.newsLetterSubBtn.setOnClickListener {

            // An invalid email disables the button and shows the warning; the user re-enables it
            // by ticking an item or editing the email while an item is ticked.
            if (!DataValidator.isAllowedProfileEmail(binding.newsLetterFieldEmail.text.toString())) {
                onButtonState(false, true)
                return@setOnClickListener
            }
            if (hasCheckedItem()) {
                // Ticked ids are joined without spaces; for example ids 3 and 7 give "3,7".
                val addedItems = items.filter { it.checked }.map { it.nlid }.joinToString(",")
                viewModel.updateUserSubscription(
                    this,
                    NewsLetterSubscriptionRequest(
                        email = binding.newsLetterFieldEmail.text.toString(),
                        nLRequest = NewsLetterRequest(
                            nLIDS = addedItems
                        )
                    )
                )
                sendFirebaseEvents("wbmd_nl_nonreg", false)
            } else {
                return@setOnClickListener
            }
            // Reached only after a request was sent, because the no-selection branch returns
            // first.
            if (!LogInManager.isUserLoggedIn(this)) {
                unregisteredUserSendOmniActon()
            }
        }
    }

    /**
     * Enabling always hides the email warning; disabling shows it only when showAlert is true and
     * otherwise leaves its visibility as it was.
     */
    private fun onButtonState(enable: Boolean, showAlert: Boolean = false) {
        binding.newsLetterSubBtn.isEnabled = enable
        if (enable) {
            binding.newsLetterSubBtn.setBackgroundResource(R.drawable.background_rect_shape_blue)
            binding.newsLetterEditEmailAddWarning.visibility = View.GONE
        } else {
            binding.newsLetterSubBtn.setBackgroundResource(R.drawable.background_rect_shape_dark_gray)
            if (showAlert) {
                binding.newsLetterEditEmailAddWarning.visibility = View.VISIBLE
            }
        }
    }

    protected open fun sendPageViewOmniture() {
                // Page name and section come from the open getters, and the shared manager's last
                // sent page is passed to the module.
                WBMDOmnitureManager.sendPageView(this.getOmniturPageName(),
                    hashMapOf(Pair("wapp.section", this.getOmnitureSection())),
                    WBMDOmnitureModule(null, null, WBMDOmnitureManager.shared.lastSentPage))
    }

    private fun unregisteredUserSendOmniActon(){
        // The three module-action senders build the same module and differ only in the mmodule
        // name and, for enable and disable, the newsletter id sent as mlink.
        var pageViewModule =
            WBMDOmnitureModule(
                this.getOmniturPageName(),
                null,
                WBMDOmnitureManager.shared.lastSentPage
            )

        pageViewModule.properties = hashMapOf(
            Pair("wapp.section", this.getOmnitureSection()),
            Pair("wapp.mmodule", "nl-subscribe")
        )
        WBMDOmnitureManager.sendModuleAction(pageViewModule)
    }

    private fun sendOmniActionOnEnableNews(newsID: Int) {
        var pageViewModule =
            WBMDOmnitureModule(
                this.getOmniturPageName(),
                null,
                WBMDOmnitureManager.shared.lastSentPage
            )

        pageViewModule.properties = mapOf(
            Pair("wapp.section", this.getOmnitureSection()),
            Pair("wapp.mmodule", "nl-subscribe"),
            Pair("wapp.mlink", newsID.toString())
        )
        WBMDOmnitureManager.sendModuleAction(pageViewModule)
    }

    private fun sendOmnitureOnViewMoreButtonClick(){
        var pageViewModule =
            WBMDOmnitureModule(
                this.getOmniturPageName(),
                null,
                WBMDOmnitureManager.shared.lastSentPage
            )

        pageViewModule.properties = hashMapOf(
            Pair("wapp.section", this.getOmnitureSection()),
            Pair("wapp.mmodule", "nl-viewmore")
        )
        WBMDOmnitureManager.sendModuleAction(pageViewModule)
    }

    private fun sendOmniActionOnDisableNews(newsID: Int) {
        var pageViewModule =
            WBMDOmnitureModule(
                this.getOmniturPageName(),
                null,
                WBMDOmnitureManager.shared.lastSentPage
            )

        pageViewModule.properties = mapOf(
            Pair("wapp.section", this.getOmnitureSection()),
            Pair("wapp.mmodule", "nl-unsubscribe"),
            Pair("wapp.mlink", newsID.toString())
        )
        WBMDOmnitureManager.sendModuleAction(pageViewModule)
    }

    /**
     * Open, with the section getter below it, so a subclass can change the values sent by every
     * analytics call in this class.
     */
    open fun getOmniturPageName(): String {
        return "settings/newsletters"
    }

    open fun getOmnitureSection(): String {
        return "settings"
    }

    override fun onBackPressed() {
        // isPush comes from the PUSH_NOT_LINK extra read in onCreate.
        if (isPush){
            returnToHomeActivity()
        } else {
            super.onBackPressed()
        }
    }

    open fun returnToHomeActivity() {
        val intent = Intent()
        // The target is named by package and class strings, so a mistyped name is found only when
        // startActivity runs; finish removes this screen from the back stack afterwards.
        intent.setClassName("com.beltenex.android", "com.beltenex.android.activity.home.HomeActivity")
        startActivity(intent)
        finish()
    }

    fun initViews() {
        val introText = getString(R.string.newsletter_subsribe_email_text)

        val termsAndConditions = getString(R.string.terms_and_conditions)
        val privacyPolicy = getString(R.string.privacy_policy)

        val spannableString = SpannableString(introText)

        // Each ClickableSpan opens its page in WebViewActivity and drops the default underline in
        // updateDrawState while keeping the other link styling from the superclass.
        val termsAndConditionsClickListener = object : ClickableSpan() {
            override fun onClick(widget: View) {
                launchLink(getString(R.string.terms_and_conditions_url), getString(R.string.terms_and_conditions_title))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        val privacyPolicyClickListener = object : ClickableSpan() {
            override fun onClick(widget: View) {
                launchLink(getString(R.string.privacy_policy_url), getString(R.string.privacy_policy))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        // Both spans are placed by finding the resource strings inside the sentence, so the
        // sentence must contain them word for word. If either is missing, indexOf returns -1 and
        // setSpan throws.
        spannableString.setSpan(
            termsAndConditionsClickListener,
            introText.indexOf(termsAndConditions),
            introText.indexOf(termsAndConditions) + termsAndConditions.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            privacyPolicyClickListener,
            introText.indexOf(privacyPolicy),
            introText.indexOf(privacyPolicy) + privacyPolicy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        binding.shareTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.shareTerms.text = spannableString
    }

    private fun launchLink(link: String, title: String) {
        val intent = Intent(baseContext, WebViewActivity::class.java)
        // WebViewActivity receives the page under the keys EXTRA_LINK and EXTRA_TITLE.
        intent.putExtra("EXTRA_LINK", link)
        intent.putExtra("EXTRA_TITLE", title)
        startActivity(intent)
    }
}
