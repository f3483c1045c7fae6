/*
 * Shows one drug's monograph screen, starting from either intent extras or a web link that holds a
 * drug id. A stub DrugMonograph is built from the intent and handed to DrugViewerViewModel, whose
 * LiveData results drive the rest in a chain: details lead to the tug fetch, the tug list leads to
 * the redirect-id fetch, and the review response opens the main fragment. Mutable fields such as
 * mDrugMonograph, mTug, mPug, mActiveTug and mIsSaved are shared between these observers, the
 * options menu and fragment setup. isTugActive must run before the ad settings or fragment
 * arguments are read, because it writes mTug, mPug and mActiveTug. The toolbar offers save, share
 * and up. Every back press sends an analytics page view and sets this activity's result.
 */
package com.beltenex.android.activity.healthtools.drugs.activity

import android.content.ComponentName
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.adobe.mobile.Config
import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmdcommons.logging.Trace
import com.welrafen.wbmddrugscommons.ads.AdSettings
import com.welrafen.wbmddrugscommons.model.DrugIdType
import com.welrafen.wbmddrugscommons.model.DrugMonograph
import com.welrafen.wbmddrugscommons.model.Tug
import com.welrafen.wbmddrugscommons.util.DrugUtil
import com.beltenex.android.R
import com.beltenex.android.activity.healthtools.saved.contentmanagers.SavedPapixManager
import com.beltenex.android.activity.healthtools.saved.listeners.OnSavedListener
import com.beltenex.wbmddrugviewer.interfaces.AbstractIndexFragment
import com.beltenex.wbmddrugviewer.view.drug.DrugMonographMainFragment
import com.beltenex.wbmddrugviewer.view.drug.DrugMonographSectionDetailFragment
import com.beltenex.wbmddrugviewer.view.drug.reviews.AddNewReviewFragment
import com.beltenex.wbmddrugviewer.view.drug.reviews.SeeAllReviewsSectionFragment
import com.beltenex.wbmddrugviewer.view.drug.viewmodel.DrugViewerViewModel
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import beltenex.com.papixinteractionmodule.models.SavedPapixContentType
import beltenex.com.papixinteractionmodule.models.SavedPapixData

/**
 * Implements the index-fragment callback for section selection and the section-change listener
 * from the section detail fragment.
 */
class DrugViewerActivity : AppCompatActivity(), AbstractIndexFragment.Callbacks,
    DrugMonographSectionDetailFragment.SectionChangedListener {
    companion object {
        private val TAG = "DrugViewerActivity"
        private const val TAG_DRUGMAIN = "drugmain"
        /**
         * Extras key read in getDrugMonograph; when true, back navigation goes to the home screen
         * instead of popping fragments.
         */
        private const val FROM_PUSH_DEEP_LINK = "from_push_deep_link"
        private const val OMNITURE_SECTION_NAME = "drugs"
    }

    private var progressBar: ProgressBar? = null
    /**
     * The monograph as returned by the view model. It stays null until the details observer fires,
     * so menu, click and back handlers all check or tolerate null.
     */
    var mDrugMonograph: DrugMonograph? = null
    private var mDrugMainFragment: DrugMonographMainFragment? = null
    /**
     * The stub built from the intent (id, type, monograph id only). It is kept so the error
     * dialog's Retry can repeat the same request.
     */
    var drugMonographVO: DrugMonograph? = null
    private var callOnce: Boolean = false
    private var mDrugSaved: Boolean = false
    /**
     * Set from the "drug_name" extra and shown in the toolbar until initializeFragment replaces it
     * with the loaded drug name. The link path never sets it.
     */
    private var mDrugTitle: String? = ""
    private var mIsSaved: Boolean = false
    var toolbar: Toolbar? = null
        private set
    private var toolbarTitle: TextView? = null
    private var isFromDeepLink: Boolean = false
    private var mAdSettings: AdSettings? = null
    /**
     * Last map received from the tug LiveData, keyed by an id that is matched against the
     * monograph id.
     */
    private var tugList: HashMap<String, Tug>? = null
    /**
     * mTug, mPug and mActiveTug are written only by isTugActive and read by updatedAdSettings and
     * initializeFragment.
     */
    private var mTug: String? = null
    private var mPug: String? = null
    private var mActiveTug: Tug? = null
    /**
     * Read from the "send_appboy_tag" extra; it only triggers the route event in onCreate, not on
     * a later onNewIntent.
     */
    private var mSendAppboyTag: Boolean = false
    private val drugViewerViewModel: DrugViewerViewModel by viewModels()
    private var isFromRx = false
    /**
     * Controls whether the save menu item is visible. It comes from an extra, or is forced true
     * for web links.
     */
    private var mDisplaySaveOption = false
    private var mReferringSection: String? = null

    /**
     * Observers are registered before handleIntent starts the first fetch. The route event is sent
     * afterwards because mSendAppboyTag is only known once the intent has been parsed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setObservers()
        val intent = intent
        handleIntent(intent)
        if (mSendAppboyTag) {
            val dispatcher = PlatformRouteDispatcher(this)
            dispatcher.routeEvent("wbmd_drug_view")
        }
    }

    /**
     * Runs on creation and on each new intent. It rebuilds the layout, parses the intent and
     * either starts loading or finishes the activity when no id or id type could be extracted.
     */
    private fun handleIntent(intent: Intent?) {
        initializeView()
        // Reads extras through getIntent(), which is why onNewIntent must call setIntent before
        // calling this method.
        isFromRx = getIntent().getBooleanExtra("show_rx_save_button", false)
        mAdSettings = getIntent().getParcelableExtra("bundle_key_ad_settings")
        drugMonographVO = getDrugMonograph(intent)

        // update toolbar title
        if (toolbarTitle != null) {
            // Uppercases only the first character, e.g. "aspirin" becomes "Aspirin". A null title
            // leaves the text null.
            toolbarTitle!!.text =
                mDrugTitle?.replaceFirstChar { it.uppercase(Locale.ROOT) }
        }

        // With no stub monograph there is nothing to load, so the screen closes.
        drugMonographVO?.let {
            drugViewerViewModel.fetchDrugMonograph(this, it)
        } ?: finish()
    }

    /**
     * setContentView must come first, because the toolbar, progress bar and buttons are looked up
     * in that layout. The progress bar stays visible until initializeFragment hides it.
     */
    private fun initializeView() {
        setContentView(R.layout.activity_drug_viewer)
        setUpActionBar()
        progressBar = findViewById(R.id.progress)
        progressBar?.visibility = View.VISIBLE

        //Initalize toolbar title
        toolbarTitle = toolbar?.findViewById<View>(R.id.itemName) as TextView
        // Each button first registers a deferred analytics module, tagged with the last sent page,
        // and then launches its screen.
        findViewById<View>(R.id.add_reminders_button).setOnClickListener {
            sendDeferredMModuleOmnitureCall("mr-from-drugs")
            addMedReminderClick()
        }
        findViewById<View>(R.id.search_drug_prices).setOnClickListener {
            sendDeferredMModuleOmnitureCall("wrx-drugs-monotop")
            drugSearchPricesClick()
        }
    }


    /**
     * Wires the view-model results into the load chain: details, then tug data, then redirect ids;
     * review data then opens the fragments.
     */
    private fun setObservers() {
        // A null result is treated as a load failure and shows the retryable error dialog. On
        // success the monograph is stored before tug data is requested, because the tug observer
        // filters against it.
        drugViewerViewModel.drugDetailsResponse.observe(this, { drug ->
            if (drug != null) {
                mDrugMonograph = drug
                drugViewerViewModel.fetchTTSDrugData(this)
            } else
                showErrorDialog(resources!!.getString(R.string.no_internet_error));
        })

        // Keeps only tugs whose trimmed key appears as a substring of the monograph id. For
        // example, id "FDB_1234" with key " 1234 " keeps that tug. A non-empty map with no matches
        // sets an empty list. A null or empty map leaves the tugs untouched. The redirect-id
        // request is made in every case.
        drugViewerViewModel.getTugListLiveData().observe(this, { tugList ->
            this.tugList = tugList
            if (tugList != null && tugList.size > 0 && tugList.size > 0) {
                val trimmedTugIds = ArrayList<Tug>()

                for ((fdbId, tug) in tugList) {
                    if (mDrugMonograph?.id?.contains(fdbId.trim()) == true) {
                        trimmedTugIds.add(tug)
                    }
                }
                mDrugMonograph?.tugs = trimmedTugIds

            }
            //make drug redurect ids API call
            drugViewerViewModel.fetchDrugRedirectIds(this, mDrugMonograph?.FDB_id)
        })

        // The response value is ignored; its arrival alone opens the fragments.
        drugViewerViewModel.getDrugReviewResponse().observe(this, { response ->
            openDrugFragments()
        })

        // Review pages are placed in the top container, separate from the main monograph
        // container.
        drugViewerViewModel.getLoadReviewsSectionLiveData().observe(this, { page ->
            when (page) {
                is DrugViewerViewModel.LoadPage.ReviewSeeAllPage ->
                    loadSeeAllReviewsFragment()
                is DrugViewerViewModel.LoadPage.AddNewReviewPage -> {
                    loadAddNewReviewFragment()
                }
                else-> return@observe
            }
        })

    }

    /**
     * Requires the loaded monograph; without it a display error dialog is shown. The menu is
     * redrawn only when saved, because mIsSaved starts false and the first menu pass already shows
     * the unsaved icon.
     */
    private fun openDrugFragments() {
        mDrugMonograph?.let {
            initializeFragment()
            setIsDrugSaved()
            if (mIsSaved)
                supportInvalidateOptionsMenu()
        } ?: run {
            showErrorDialog(resources!!.getString(R.string.display_error));
        }
    }

    override fun onResume() {
        super.onResume()
        // Lifecycle data collection is started here and paused in onPause, so it only runs while
        // the screen is in the foreground.
        Config.collectLifecycleData(this)
    }

    override fun onPause() {
        super.onPause()
        Config.pauseCollectingLifecycleData()
    }

    /**
     * Runs after each supportInvalidateOptionsMenu call, so the save icon always reflects the
     * current mIsSaved.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_item_save).icon = ContextCompat.getDrawable(
            this, if (mIsSaved)
                R.drawable.ic_save
            else
                R.drawable.ic_unsave
        )
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * A monograph with a non-empty gp10 goes straight to pricing, carrying the monograph and the
     * int extra 2. Otherwise, or before loading finishes, the generic search screen opens. Target
     * classes are named by string inside the same package.
     */
    private fun drugSearchPricesClick() {
        val intent = Intent()
        var hasGP10 = false
        if (mDrugMonograph != null && mDrugMonograph!!.gp10 != null && mDrugMonograph!!.gp10.isNotEmpty()) hasGP10 =
            true

        if (!hasGP10) {
            intent.setClassName(
                "com.beltenex.android",
                "com.beltenex.webmdrx.activities.search.RxSearchActivity"
            )
        } else {
            intent.setClassName(
                "com.beltenex.android",
                "com.beltenex.webmdrx.activities.pricing.PricingActivity"
            )
            intent.putExtra("drugMonograph", mDrugMonograph as Serializable?)
            intent.putExtra("rx_extra_icd_from_activity", 2)
        }
        startActivity(intent)
    }

    private val ADD_REMINDER_SCREEN = "com.beltenex.wbmdrxreminders.activity.CustomizeReminderActivity"

    /**
     * Passes the current monograph to the reminder screen as a non-custom drug.
     */
    private fun addMedReminderClick() {
        val intent = Intent()
        intent.setClassName("com.beltenex.android", ADD_REMINDER_SCREEN)
        intent.putExtra("drugMonograph", mDrugMonograph as Serializable?)
        intent.putExtra("isCustomDrug", false)
        startActivity(intent)
    }

    /**
     * Registers the module name with the analytics manager, paired with the page last sent, before
     * another screen is launched.
     */
    private fun sendDeferredMModuleOmnitureCall(mmodule: String) {
        WBMDOmnitureManager.setDefferedModule(
            WBMDOmnitureModule(
                mmodule,
                null,
                WBMDOmnitureManager.shared.lastSentPage
            )
        )
    }

    /**
     * setIntent replaces the stored intent so that handleIntent's getIntent() reads see the new
     * extras rather than the old ones.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }



    /**
     * Shows the loaded name in the toolbar and puts a fresh main fragment in the container. The
     * fragment's arguments are "dm", "tts_drug" (the active tug) and the referring section.
     * commitAllowingStateLoss is used because this runs from a LiveData callback that may arrive
     * after state has been saved, where a plain commit would throw. The progress bar is hidden
     * even when the monograph is null.
     */
    private fun initializeFragment() {
        mDrugMonograph?.let { drug ->
            // update toolbar title
            toolbarTitle?.let {
                it.text =
                    drug.tDrugName.replaceFirstChar { titleC -> titleC.uppercase(Locale.ROOT) }
            }

            // updatedAdSettings is evaluated first and runs isTugActive, which sets mTug and mPug.
            // The fragment then gets the tug id only when a tug is active, and otherwise the pug
            // id.
            mDrugMainFragment = DrugMonographMainFragment.newInstance(
                updatedAdSettings,
                "601",
                if (isTugActive(mDrugMonograph)) mTug else null,
                if (!isTugActive(mDrugMonograph)) mPug else null
            )

            val bundle = Bundle()
            bundle.putSerializable("dm", mDrugMonograph)
            bundle.putSerializable("tts_drug", mActiveTug)
            bundle.putString("BUNDLE_REFERRING_SECTION", mReferringSection)
            mDrugMainFragment!!.arguments = bundle
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, mDrugMainFragment!!)
                .addToBackStack(TAG_DRUGMAIN)
                .commitAllowingStateLoss();

        }
        progressBar?.visibility = View.GONE
    }

    /**
     * Builds a new AdSettings on every read, copying the base fields and adding the drug id,
     * primary topic, and exactly one of pug or tug depending on isTugActive. It returns null when
     * no ad settings came with the intent.
     */
    private val updatedAdSettings: AdSettings?
        get() {
            val isTugActive = isTugActive(mDrugMonograph)
            if (mAdSettings != null) {
                val adSettings = AdSettings(
                    mAdSettings!!.adsEnv,
                    mAdSettings!!.appVersion,
                    mAdSettings!!.gender,
                    mAdSettings!!.isPhone,
                    mAdSettings!!.adSession,
                    mAdSettings!!.os,
                    mDrugMonograph?.id,
                    mDrugMonograph?.primaryTopicId,
                    if (!isTugActive) mPug else null,
                    if (isTugActive) mTug else null
                )
                adSettings.setPrimaryTopic(mDrugMonograph?.primaryTopicId)
                return adSettings
            }
            return null
        }

    /**
     * Builds the stub monograph either from extras or, when the intent has a URI with path
     * segments, from a web link. Only one of the two paths runs; a link intent ignores its extras.
     */
    private fun getDrugMonograph(intent: Intent?): DrugMonograph? {
        var drugId: String? = ""
        var monographId: String? = ""
        var drugIdType: DrugIdType? = null
        var bundle: Bundle? = null
        var drugMonograph: DrugMonograph? = null
        val data = intent?.data
        if (intent != null) {
            bundle = intent.extras
        }

        // Checking and setting data from Deep link or other standard situation.
        if (intent == null || data == null || data.pathSegments == null) {
            if (bundle != null) {
                drugIdType = bundle.getSerializable("drug_id_type") as DrugIdType?
                drugId = bundle.getString("drug_id")
                // An empty or missing "drug_id" falls back to "drug_deep_link_id".
                if (StringExtensions.isNullOrEmpty(drugId)) {
                    drugId = bundle.getString("drug_deep_link_id")
                }
                isFromDeepLink = bundle.getBoolean(FROM_PUSH_DEEP_LINK)
                monographId = bundle.getString("mono_id") ?: ""

                mDrugTitle = bundle.getString("drug_name")

                mDrugSaved = bundle.getBoolean("drug_saved")
                mDisplaySaveOption = bundle.getBoolean("display_save_option")
                mSendAppboyTag = bundle.getBoolean("send_appboy_tag")
                if (bundle.containsKey("BUNDLE_REFERRING_SECTION")) {
                    mReferringSection = bundle.getString("BUNDLE_REFERRING_SECTION")
                }
            }
        } else {
            val pathSegments = data.pathSegments
            val scheme = data.scheme
            val host = data.host

            // A link is accepted only with https, the app's web host, "drugs" as the first segment
            // and at least three segments. The third segment is split on "-": "drug-1234-5678"
            // gives drugId "FDB_1234" and monographId "5678", while "drug-1234" leaves monographId
            // empty. A segment that splits into four or more pieces also leaves it empty.
            monographId = ""
            // The drug id is read from the third path segment
            if (scheme.equals("https", ignoreCase = true) && host.equals(
                    "www.beltenex.com",
                    ignoreCase = true
                ) && pathSegments.size > 2 && pathSegments[0] == "drugs"
            ) {
                isFromDeepLink = true
                mDisplaySaveOption = true
                // dropLastWhile removes trailing empty pieces, so "drug-1234-" splits into two
                // pieces, not three.
                val seg = pathSegments[2].split("-".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (seg.size > 1 && seg[0] == "drug") {
                    drugId = "FDB_" + seg[1]
                    if (seg.size == 3) {
                        monographId = seg[2]
                    }
                }
            }
        }
        // A stub is created when either an id type or a non-empty id exists. An NDC type copies
        // the id into ndc, other types leave ndc unset, and no type clears it. id and FDB_id both
        // receive the same id whatever the type.
        if (drugIdType != null || StringExtensions.isNotEmpty(drugId)) {
            drugMonograph = DrugMonograph()
            drugMonograph.idType = drugIdType
            if (drugMonograph.idType != null) {
                if (drugMonograph.idType === DrugIdType.NDC) {
                    drugMonograph.ndc = drugId
                }
            } else {
                drugMonograph.ndc = null
            }
            drugMonograph.id = drugId
            drugMonograph.FDB_id = drugId
            drugMonograph.monographId = monographId
        }
        return drugMonograph
    }


    /**
     * Opens the chosen section in the main container, using the section id as the fragment tag. It
     * does nothing once the activity is finishing or destroyed, where a fragment commit would
     * fail.
     */
    override fun onItemSelected(id: String, title: String) {
        if (isFinishing) return
        if (isDestroyed) return
        if (this.mDrugMonograph != null) {
            val urlSuffix = this.mDrugMonograph!!.urlSuffix
            // Sets the full page URL on the shared mAdSettings object itself, so later readers of
            // that object see the change.
            if (!StringExtensions.isNullOrEmpty(urlSuffix) && this.mAdSettings != null) {
                val urlWithHost = "https://www.beltenex.com$urlSuffix"
                this.mAdSettings!!.setContentUrl(urlWithHost)
            }
        }

        val fragment: Fragment = DrugMonographSectionDetailFragment.newInstance(mAdSettings)
        val bundle = Bundle()
        bundle.putSerializable("dm", mDrugMonograph)
        bundle.putString("selectedDrugSection", id)

        fragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, id).addToBackStack(null)
            .commit()
    }

    /**
     * Hides the default action-bar title so the custom itemName TextView shows the drug name, and
     * tints the back arrow gray.
     */
    private fun setUpActionBar() {
        val toolbar: Toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        this.toolbar = toolbar
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
        }

        var upArrow: Drawable? =
            ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material)
        upArrow?.setColorFilter(
            resources.getColor(R.color.toolbar_icon_gray),
            PorterDuff.Mode.SRC_ATOP
        )
        actionBar?.setHomeAsUpIndicator(upArrow)

        toolbarTitle = toolbar.findViewById<View>(R.id.itemName) as TextView
    }

    /**
     * Up goes through onBackPressed, so the analytics ping and link-launch routing also apply to
     * it. Share builds "Name\nURL", adding the host only when the suffix does not start with
     * "http". The share item is consumed even when nothing is shared because the monograph or
     * suffix is missing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        } else if (id == R.id.menu_item_save) {
            callOnce = true
            saveDrug()
            return true
        } else if (id == R.id.menu_item_share) {
            if (mDrugMonograph != null) {
                val sharedPath = mDrugMonograph!!.urlSuffix
                if (sharedPath != null && sharedPath.isNotEmpty()) {
                    val url = if (!sharedPath.startsWith("http")) {
                        val urlWithHost = "https://www.beltenex.com$sharedPath"
                        urlWithHost
                    } else {
                        sharedPath
                    }
                    val title = mDrugMonograph?.tDrugName ?: ""
                    shareDrug("$title\n$url")

                    sendShareOmnitureAction()
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Always shows a chooser with the plain-text share content.
     */
    private fun shareDrug(shareText: String) {
        val intent = Intent()
        intent.setAction(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, shareText)
        intent.setType("text/plain")
        startActivity(Intent.createChooser(intent, "Share via..."))
    }

    /**
     * Sends a "drug-share" module action tagged with the drugs section and the page name built
     * from the last sent page.
     */
    private fun sendShareOmnitureAction() {
        val model = WBMDOmnitureModule(
            "drug-share",
            null,
            WBMDOmnitureManager.shared.lastSentPage
        )
        val properties = HashMap<String, String>()
        properties["wapp.section"] = OMNITURE_SECTION_NAME
        properties["&&pageName"] =
            "beltenex.com/" + WBMDOmnitureManager.shared.lastSentPage + "/"
        model.properties = properties
        WBMDOmnitureManager.sendModuleAction(model)
    }

    /**
     * Queries the manager with the same key data that saveDrug uses, so the stored state and the
     * icon agree.
     */
    private fun setIsDrugSaved() {
        val saved =
            SavedPapixManager.getInstance().isSaved(getDataToSave(mDrugMonograph), this@DrugViewerActivity)
        mIsSaved = saved
    }

    /**
     * The listener can report a save or a removal. Each one updates mIsSaved, sends a "save" or
     * "unsave" ping and redraws the icon. Callbacks are moved onto the main thread because they
     * touch toasts and the menu. An error only shows a toast and leaves mIsSaved unchanged.
     */
    private fun saveDrug() {

        SavedPapixManager().save(this, getDataToSave(mDrugMonograph), object : OnSavedListener {
            override fun onSaved(result: Long, name: String) {
                runOnUiThread {
                    Trace.d("saved:", "onSaved: $result")
                    if (StringExtensions.isNotEmpty(name)) {
                        Toast.makeText(applicationContext, name, Toast.LENGTH_SHORT).show()
                    }
                    mIsSaved = true
                    sendOmnitureActionPing("save")
                    supportInvalidateOptionsMenu()
                }
            }

            override fun onRemoved(result: Int, name: String) {
                runOnUiThread {
                    Trace.d("saved:", "onRemoved Save id: $result")
                    Toast.makeText(applicationContext, name, Toast.LENGTH_SHORT).show()
                    mIsSaved = false
                    sendOmnitureActionPing("unsave")
                    supportInvalidateOptionsMenu()
                }
            }

            override fun onError(result: Long, name: String) {
                runOnUiThread {
                    Trace.d("saved:", "onError Save id: $result")
                    Toast.makeText(applicationContext, name, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * The module name becomes "save-content" or "unsave-content"; wapp.mlink marks the content as
     * a drug.
     */
    private fun sendOmnitureActionPing(action: String) {
        val model = WBMDOmnitureModule(
            action + "-content",
            null,
            WBMDOmnitureManager.shared.lastSentPage
        )
        val properties = HashMap<String, String>()
        properties["wapp.section"] = OMNITURE_SECTION_NAME
        properties["&&pageName"] =
            "beltenex.com/" + WBMDOmnitureManager.shared.lastSentPage + "/"
        properties["wapp.mlink"] = "drug"
        model.properties = properties
        WBMDOmnitureManager.sendModuleAction(model)
    }

    /**
     * The saved entry is keyed by FDB_id, with the monograph id as secondary info. It returns null
     * when no monograph is loaded.
     */
    private fun getDataToSave(drug: DrugMonograph?): SavedPapixData? {
        var data: SavedPapixData? = null
        if (drug != null) {
            data = SavedPapixData()
            data.itemId = drug.FDB_id
            data.title = drug.tDrugName
            data.secondaryInfo = drug.monographId
            data.type = SavedPapixContentType.drugs
        }
        return data
    }

    /**
     * Starts the home screen in a new task and closes this one.
     */
    private fun returnToHomeActivity() {
        val intent = Intent().apply {
            component = ComponentName("com.beltenex.android", "com.beltenex.android.activity.home.HomeActivity")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
        finish()
    }

    /**
     * Sends the page ping first, whatever the route. A link launch goes home. Otherwise the back
     * stack is popped only above two entries: with three entries it drops to two, and with two or
     * fewer the activity finishes.
     */
    override fun onBackPressed() {
        val backStackCount = supportFragmentManager.backStackEntryCount
        sendOmniturePing()
        if (isFromDeepLink)
            returnToHomeActivity()
        else if (backStackCount > 2)
            supportFragmentManager.popBackStack()
        else
            finish()
    }

    /**
     * The page name is "drugs/drug-view/<id>", where the id follows the FDB_id prefix, or
     * "unknown" before loading. The page view is skipped when it matches the last sent page, and
     * lastSentPage is then set to it. The same name with a trailing slash goes back as the
     * activity result.
     */
    private fun sendOmniturePing() {
        var currentDrugId = "unknown"
        if (mDrugMonograph != null) {
            currentDrugId = DrugUtil.extractIdAfterPrefix(mDrugMonograph?.FDB_id)
        }
        // Comparing site sections to be sure that in this app pageImpression will be send once
        val lastSection = WBMDOmnitureManager.shared.lastSentPage
        if (lastSection != ("$OMNITURE_SECTION_NAME/drug-view/$currentDrugId")) {
            WBMDOmnitureManager.sendPageView(
                "$OMNITURE_SECTION_NAME/drug-view/$currentDrugId", null,
                WBMDOmnitureModule(null, null, lastSection)
            )
        }

        // Updating last sent section and returning it as the result
        WBMDOmnitureManager.shared.lastSentPage = "$OMNITURE_SECTION_NAME/drug-view/$currentDrugId"
        val backIntent = Intent()
        backIntent.putExtra(
            "lastVisitedPage",
            "$OMNITURE_SECTION_NAME/drug-view/$currentDrugId/"
        )
        setResult(RESULT_OK, backIntent)
    }

    /**
     * The save item stays hidden unless an extra or a web link turned mDisplaySaveOption on.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        if (!mDisplaySaveOption) {
            menu.findItem(R.id.menu_item_save).isVisible = false
        }
        return true
    }

    /**
     * Retry repeats the request with the stub, or finishes if there is none. Cancel finishes. The
     * dialog cannot be dismissed any other way. The message size is set after show(), because the
     * message view exists only once the dialog is shown.
     */
    private fun showErrorDialog(message: String) {
        val builder =
            AlertDialog.Builder(this@DrugViewerActivity, R.style.ErrorDialogStyle)
        builder.setMessage(message)
        builder.setPositiveButton("Retry") { dialog, which ->
            if (drugMonographVO != null)
                drugViewerViewModel.fetchDrugMonograph(this@DrugViewerActivity, drugMonographVO)
            else
                finish()
        }
        builder.setNegativeButton("Cancel") { dialog, which -> finish() }
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val messageText = dialog.findViewById<TextView>(android.R.id.message)
        messageText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
    }

    /**
     * Compares today's date, with the time stripped by the format and parse round trip, against
     * each tug's start and end dates, inclusive at both ends. The first tug whose range contains
     * today sets mTug and mActiveTug, clears mPug and returns true. Each non-matching tug sets
     * mPug to its id and clears mTug, so when none match, mPug holds the last tug's id. A date
     * that fails to parse returns false at once, keeping whatever earlier iterations wrote.
     */
    private fun isTugActive(drug: DrugMonograph?): Boolean {
        if (drug != null && drug.getTugs() != null && drug.getTugs().size != 0) {
            if (drug.getTugs() != null) {
                val size = drug.getTugs().size
                var i = 0
                while (i < size) {
                    val cal = Calendar.getInstance()
                    val sdf = SimpleDateFormat("M/d/yyyy")
                    val todate = sdf.format(cal.time)
                    try {
                        val currentDate = sdf.parse(todate)
                        val startDate = sdf.parse(drug.getTugs()[i].startDate)
                        val endDate = sdf.parse(drug.getTugs()[i].endDate)
                        if (currentDate.compareTo(startDate) >= 0 && currentDate.compareTo(endDate) <= 0) {
                            mTug = drug.getTugs()[i].id
                            mActiveTug = drug.getTugs()[i]
                            mPug = null
                            return true
                        } else {
                            mTug = null
                            mPug = drug.getTugs()[i].id
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        return false
                    }
                    i++
                }
            }
        }
        return false
    }


    /**
     * Shows all reviews for the loaded monograph in the top container and records it on the back
     * stack under that fragment's TAG.
     */
    private fun loadSeeAllReviewsFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.top_fragment_container, SeeAllReviewsSectionFragment.newInstance(mDrugMonograph))
            .addToBackStack(SeeAllReviewsSectionFragment.TAG)
            .apply {
                if (isAddToBackStackAllowed) {
                }
            }
            .commit()

    }

    /**
     * Shows the add-review form in the top container, recorded on the back stack under that
     * fragment's TAG.
     */
    private fun loadAddNewReviewFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.top_fragment_container, AddNewReviewFragment.newInstance(mDrugMonograph))
            .addToBackStack(AddNewReviewFragment.TAG)
            .apply {
                if (isAddToBackStackAllowed) {
                }
            }
            .commit()

    }


    /**
     * Section title changes reported by the detail fragment leave the toolbar unchanged here.
     */
    override fun onSectionChanged(title: String) {
    }

}
