/*
 * Shows a drug monograph's header, an index of its sections and its first image, and requests an
 * ad whose placement depends on whether a tug value was supplied. newInstance stores the ad
 * settings, app section, tug and pug in fields. onActivityCreated reads the monograph, active Tug
 * and referring section from the arguments bundle, then fills the header, the section list and the
 * image in that order. Choosing a section, by tapping a row or automatically for the first one,
 * goes through onListItemClick. Page views are sent to WBMDOmnitureManager from sendOmniturePing
 * and after a brand seeker ad is shown.
 */
package com.beltenex.wbmddrugviewer.view.drug

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.squareup.picasso.Picasso
import com.welrafen.ads.AdDialogFragment
import com.welrafen.ads.manager.AdManager
import com.welrafen.ads.manager.IAdListener
import com.welrafen.ads.model.AdContainer
import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmdcommons.logging.Trace
import com.welrafen.wbmdcommons.utils.image.CropCircleTransformation
import com.welrafen.wbmddrugscommons.ads.AdParams
import com.welrafen.wbmddrugscommons.ads.AdParamsDefault
import com.welrafen.wbmddrugscommons.ads.AdSettings
import com.welrafen.wbmddrugscommons.model.DrugMonograph
import com.welrafen.wbmddrugscommons.model.DrugMonographSection
import com.welrafen.wbmddrugscommons.model.Slide
import com.welrafen.wbmddrugscommons.model.Tug
import com.welrafen.wbmddrugscommons.util.DrugUtil
import com.beltenex.wbmddrugviewer.R
import com.beltenex.wbmddrugviewer.interfaces.AbstractIndexFragment
import com.beltenex.wbmddrugviewer.util.OmnitureUtil
import com.beltenex.wbmddrugviewer.util.StringFormatUtil
import com.beltenex.wbmddrugviewer.util.StringUtil
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule

/**
 * This Fragment will show some of the Drug View data (header) and sections listing. Also it will call the Ad component.
 *
 */
class DrugMonographMainFragment : AbstractIndexFragment() {
    /**
     * Assigned in setupHeader, and only when a monograph is present, so they stay null when no
     * monograph was passed.
     */
    var tvMonographTitle: TextView? = null
    var tvDrugBrandNames: TextView? = null
    var tvDrugClasses: TextView? = null
    /**
     * Looked up in setupSections only when the monograph's section map has at least one entry.
     */
    private var mDrugMonographSectionsIndexView: RecyclerView? = null
    /**
     * Read from the arguments under "dm" in onActivityCreated; while it is null the setup steps do
     * nothing, and ad headers and page names get null values or "unknown".
     */
    private var mDrugMonograph: DrugMonograph? = null
    private var dividerView: View? = null
    /**
     * Defaults to an empty string when the bundle lacks the key; used as the module in page views.
     */
    private var mReferringSection: String? = null
    /**
     * Set through setFromPillId; when true and the top back stack entry has a name,
     * sendOmniturePing reports a pill drug-view page instead of the search or referring-section
     * pages.
     */
    private var fromPillId = false
    private var appSectionId: String? = null
    private var mAdSettings: AdSettings? = null
    /**
     * Chooses the ad position in loadAd: null or empty requests position 1006, anything else
     * requests 1032. It is also sent as the "tug" ad header when not empty.
     */
    private var tug: String? = null
    private var pug: String? = null

    /**
     * Read from the arguments under "tts_drug"; supplies package type, program and id for the page
     * view sent after a brand seeker ad is shown.
     */
    private var mActiveTug : Tug? = null

    companion object {
        private const val TAG = "DrugMonographMainFragment"

        /**
         *
         * This Method creates a new instance of DrugMonographMainFragment and get the passed settings.
         */
        @JvmStatic
        fun newInstance(
            adSettings: AdSettings?,
            appSectionId: String?,
            tug: String?,
            pug: String?
        ): DrugMonographMainFragment {
            // These values live only in fields; the monograph, active Tug and referring section
            // come from the arguments bundle in onActivityCreated instead.
            val fragment = DrugMonographMainFragment()
            fragment.mAdSettings = adSettings
            fragment.appSectionId = appSectionId
            fragment.tug = tug
            fragment.pug = pug
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout; views are looked up later by the setup methods called from
        // onActivityCreated.
        return inflater.inflate(R.layout.fragment_drug_main, container, false)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Builds a page name from the fragment state, the top back stack entry and the launching
     * intent, then sends one page view. With no back stack entries it sends the drugs prefix plus
     * "drug-view/" and the drug id, or "unknown" when no monograph is loaded. With a named top
     * entry it sends a pill page when fromPillId is set, else a search or referring-section page.
     * With an unnamed top entry it resends the last sent page.
     */
    private fun sendOmniturePing() {
        val pageDetails = HashMap<String, String?>()

        pageDetails["wapp.section"] = "drugs"

        if (!StringExtensions.isNullOrEmpty(mReferringSection)) {
            pageDetails["wapp.mmodule"] = mReferringSection
        }

        // Nothing is sent when the fragment is not attached to an activity.
        activity?.supportFragmentManager?.let { fragmentManager ->
            if (fragmentManager.backStackEntryCount > 0) {
                val entry = fragmentManager
                    .getBackStackEntryAt(fragmentManager.backStackEntryCount - 1)
                val tagName = entry.name
                if (tagName != null) {
                    // Example: if extractIdAfterPrefix returns "123" for FDB_id, the page is
                    // appendDrugs() followed by "pill/drug-view/123".
                    if (fromPillId) {
                        // section/pill/drug-view/DRUGID
                        WBMDOmnitureManager.sendPageView(
                            OmnitureUtil.appendDrugs() +
                                    "pill/drug-view/" + DrugUtil.extractIdAfterPrefix(mDrugMonograph?.FDB_id),
                            null,
                            OmnitureUtil.mOmnitureModule
                        )
                    } else {
                        val pageData = HashMap<String, String?>()

                        var module: String? = null
                        var randomId: String? = null
                        var clickPosition = -1

                        if (activity != null) {
                            if (activity?.intent != null) {
                                val intent = activity?.intent
                                // Only a "tag" extra equal to "from_search" takes the search
                                // branch; a missing or different tag falls through to the
                                // referring-section page below.
                                if (intent != null &&
                                    !StringExtensions.isNullOrEmpty(intent.getStringExtra("tag")) &&
                                    "from_search" == intent.getStringExtra("tag")
                                ) {
                                    module = "search-term"
                                    pageData["wapp.query"] = intent.getStringExtra("search_text")

                                    // The click position becomes the module id only for results
                                    // opened from the all tab; otherwise randomId stays null.
                                    // Example: click_position 4 gives the id "4".
                                    val isFromAllTab = intent.getBooleanExtra("is_all_tab", false)
                                    if (isFromAllTab) {
                                        clickPosition = intent.getIntExtra("click_position", -1)
                                        randomId = clickPosition.toString()
                                    }

                                    WBMDOmnitureManager.sendPageView(
                                        OmnitureUtil.appendDrugs() +
                                                "drug-view/" + DrugUtil.extractIdAfterPrefix(mDrugMonograph?.FDB_id),
                                        pageData,
                                        WBMDOmnitureModule(
                                            module,
                                            randomId,
                                            WBMDOmnitureManager.shared.getLastSentPage()
                                        )
                                    )
                                }  else {
                                    // call this only if not from search
                                    // section/drug-view/DRUGID
                                    WBMDOmnitureManager.sendPageView(
                                        OmnitureUtil.appendDrugs() +
                                                "drug-view/" + DrugUtil.extractIdAfterPrefix(mDrugMonograph?.FDB_id),
                                        null,
                                        WBMDOmnitureModule(
                                            mReferringSection,
                                            null,
                                            WBMDOmnitureManager.shared.getLastSentPage()
                                        )
                                    )
                                }
                            }
                        }
                    }
                } else {

                    // An unnamed top entry gives no new page name to build, so the last sent page
                    // is reused; the !! requires that a page was sent earlier.
                    val lastPage = WBMDOmnitureManager.shared.getLastSentPage()!!

                    Trace.d("omni:","Last Page: $lastPage contains: ${lastPage.contains("drugs/")} startsWith: ${lastPage.startsWith("drugs/")}")
                    // Special logic for images only
                    if (lastPage.contains("image")) {

                        val startIndex = lastPage.indexOf("drug-view")
                        val endIndex = lastPage.lastIndexOf("image") + 6

                        val imgLastPage = lastPage.substring(startIndex, endIndex)

                        WBMDOmnitureManager.sendPageView(
                            OmnitureUtil.appendDrugs() + imgLastPage,
                            null,
                            WBMDOmnitureModule(
                                mReferringSection,
                                null,
                                WBMDOmnitureManager.shared.getLastSentPage()
                            )
                        )
                    } else {
                        val tmpPage :String
                        // The drugs prefix is added only when "drugs/" is absent, so a page that
                        // already holds it is sent unchanged. Example: "drug-view/123" becomes
                        // appendDrugs() + "drug-view/123".
                        if(!lastPage.contains("drugs/")) {
                            tmpPage= OmnitureUtil.appendDrugs() + lastPage
                        }  else {
                            tmpPage= lastPage
                        }
                        WBMDOmnitureManager.sendPageView(
                            tmpPage,
                            null,
                            WBMDOmnitureModule(
                                mReferringSection,
                                null,
                                WBMDOmnitureManager.shared.getLastSentPage()
                            )
                        )
                    }
                }
            }
            else {
                val drugId = if (mDrugMonograph == null) {
                    "unknown"
                } else {
                    DrugUtil.extractIdAfterPrefix(mDrugMonograph?.FDB_id)
                }

                WBMDOmnitureManager.sendPageView(
                    OmnitureUtil.appendDrugs() + "drug-view/" + drugId,
                    null,
                    WBMDOmnitureModule(null, null, WBMDOmnitureManager.shared.getLastSentPage())
                )
            }
        }
    }

    /**
     * Lets callers request the ad again through the same tug-based choice as loadAd.
     */
    fun reloadAd() {
        loadAd()
    }

    fun removeAd() {
        super.onDestroy()
    }

    /**
     * Example: a null or "" tug requests the 1006 banner; a tug of "abc" goes through
     * loadBrandSeekerAd and requests 1032.
     */
    private fun loadAd() {
        if (tug == null || tug!!.isEmpty()) {
            // banner ad position
            requestAds(1006)
        } else {
            loadBrandSeekerAd()
        }
    }

    private fun loadBrandSeekerAd() {
        // This will load Brand seeker ad
        if (tug != null && tug != null && tug!!.isNotEmpty()) {
            // Exceptions thrown while building or starting the brand seeker request are logged
            // with Trace and dropped, so the fragment carries on without the ad.
            try {
                requestAds(1032)
            } catch (e: Exception) {
                Trace.e(TAG, e.message)
            }
        }
    }

    /**
     * Builds ad headers and sizes for the given position and starts loading through a new
     * AdManager. It returns early when detached, because both the ad unit id string and the loader
     * need the activity.
     */
    private fun requestAds(posValue: Int) {
        if (activity == null) {
            return
        }

        val adManager = AdManager()
        val iAdParams = AdParamsDefault.defaultData
        // Default headers are copied first, so the drug, topic, app, gender, tug and pug keys set
        // below replace any default with the same name.
        val headers = HashMap<String, String?>()
        if (iAdParams != null) {
            iAdParams.adParams?.let { headers.putAll(it) }
        }
        // These are null when no monograph is loaded; the map is typed to hold null values.
        headers["drg"] = mDrugMonograph?.id
        headers["pt"] = mDrugMonograph?.primaryTopicId
        headers["app"] = appSectionId

        // Gender is sent only when it is present and non-empty.
        if (mAdSettings != null && mAdSettings?.gender != null) {
            val gender = mAdSettings?.gender
            if (gender != null && gender.length > 0) {
                headers["mg"] = mAdSettings?.gender
            }
        }

        if (StringExtensions.isNotEmpty(tug)) {
            headers["tug"] = tug
        }

        if (StringExtensions.isNotEmpty(pug)) {
            headers["pug"] = pug
        }
        val adSizes: MutableList<AdSize> = ArrayList()
        // Position 1006 asks for banner sizes; every other position, which is 1032 from
        // loadBrandSeekerAd, asks for the larger rectangle sizes that are shown in a dialog.
        if (posValue == 1006) {
            adSizes.add(AdSize(300, 50))
            adSizes.add(AdSize.BANNER)
        } else {
            adSizes.add(AdSize(320, 325))
            adSizes.add(AdSize(300, 250))
            adSizes.add(AdSize.MEDIUM_RECTANGLE)
        }
        // adParams stays null when the activity is gone, and then no request is made below.
        var adParams: AdParams? = null
        activity?.let { activity ->
            activity.getString(R.string.banner_ad_unit_id)?.let { id ->
                adParams = AdParams(
                    id, posValue, adSizes.toTypedArray(),
                    headers, appSectionId
                )
            }
        }

        activity?.let { activity ->
            adParams?.let { adParams ->

                adManager.loadAd(activity, adParams, object : IAdListener {
                    override fun onAdLoaded(adContainer: AdContainer) {
                        Log.d(
                            TAG, "onAdLoaded: " + (adContainer.ad?.adView(
                                activity
                            ))
                        )

                        // A loaded 1006 banner is only logged here; ads for other positions are
                        // shown in an AdDialogFragment.
                        if (posValue != 1006) {
                            val fragment = AdDialogFragment.newInstance(adContainer)
                            // isAdded keeps the dialog from being shown through
                            // childFragmentManager after the fragment has left its activity while
                            // the ad loaded.
                            if (isAdded) {
                                fragment.show(childFragmentManager, "")

                                // The impression page view reuses the last sent page name. When an
                                // active Tug exists it adds the tug id and "wapp.spuri", plus
                                // package type and program in lower case when present. Example:
                                // package type "Video" is sent as "video".
                                val pageData = mutableMapOf<String, String?>()
                                mActiveTug?.packageType?.let {
                                    pageData["wapp.pkgtyp"] = it.lowercase()
                                }
                                mActiveTug?.program?.let {
                                    pageData["wapp.sppgrm"] = it.lowercase()
                                }
                                mActiveTug?.let { activeTug ->
                                    pageData["wapp.tug"] = activeTug.id
                                    pageData["wapp.spuri"] = "drugs/drug-view/${mDrugMonograph?.id}/"
                                }
                                WBMDOmnitureManager.sendPageView(
                                    WBMDOmnitureManager.shared.getLastSentPage(),
                                    pageData,
                                    WBMDOmnitureModule(
                                        "ad-brndskr-imp",
                                        null,
                                        WBMDOmnitureManager.shared.getLastSentPage()
                                    )
                                )
                            } else {
                                Trace.w(TAG, "No ad")
                            }
                        }
                    }

                    // Failures are only logged; no retry or other ad is requested.
                    override fun onAdFailed(adContainer: AdContainer, errorCode: Int) {
                        Log.e(TAG, "onAdFailed: $errorCode")
                    }

                })
            }
        }
    }

    /**
     * Order matters: the monograph must be read from the arguments before the setup calls, and
     * each setup method finds its views through the view returned by onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            mDrugMonograph = bundle.getSerializable("dm") as DrugMonograph?
            mActiveTug = bundle.getSerializable("tts_drug") as Tug?
            mReferringSection = bundle.getString("BUNDLE_REFERRING_SECTION", "")
        }

        setupHeader()
        setupSections()
        setupImages()
    }

    /**
     * Puts tDrugName in the title. The classes line shows its label plus tGenericName and the
     * brands line its label plus tBrandNames, each only when that text is non-empty and hidden
     * otherwise. Without a monograph all three views are left untouched.
     */
    private fun setupHeader() {
        if (mDrugMonograph != null) {
            val view = view
            tvMonographTitle = view?.findViewById(R.id.drugGenericName)
            tvDrugBrandNames = view?.findViewById(R.id.drugBrandNames)
            tvDrugClasses = view?.findViewById(R.id.drugClasses)

            val classLabel = getString(R.string.drug_header_classes_label)
            val brandsLabel = getString(R.string.drug_header_brands_label)
            tvMonographTitle?.text = mDrugMonograph?.tDrugName
            if (StringUtil.isNotEmpty(mDrugMonograph?.tGenericName)) {
                tvDrugClasses?.visibility = View.VISIBLE
                tvDrugClasses?.text = classLabel + " " + mDrugMonograph?.tGenericName
            } else {
                tvDrugClasses?.visibility = View.GONE
            }
            if (StringUtil.isNotEmpty(mDrugMonograph?.tBrandNames)) {
                tvDrugBrandNames?.visibility = View.VISIBLE
                tvDrugBrandNames?.text = brandsLabel + " " + mDrugMonograph?.tBrandNames
            } else {
                tvDrugBrandNames?.visibility = View.GONE
            }
        }
    }

    /**
     * Runs only when the section map has at least one entry. It replaces the monograph's sections
     * with the ordered index list, binds that list to the RecyclerView and selects the first
     * entry.
     */
    private fun setupSections() {

        mDrugMonograph?.let {
            val size: Int = it.drugMonographSectionsMap?.let {
                it.size
            } ?: run {
                0
            }
            if (size > 0) {


                val view = view

                mDrugMonograph?.sections = getIndexSections(mDrugMonograph)

                if (view != null) {
                    mDrugMonographSectionsIndexView = view.findViewById(R.id.drugMonographSections)
                    mDrugMonographSectionsIndexView?.setHasFixedSize(true)

                    mDrugMonograph?.sections?.let { sections ->
                        // Adapter
                        mDrugMonographSectionsIndexView?.adapter =
                            DrugSectionIndexDataAdapter(sections)

                        // Selects the first index entry without a tap, through the same
                        // onListItemClick path that a row click uses.
                        sections[0].id?.let {
                            onListItemClick(it)
                        }
                    }

                    mDrugMonographSectionsIndexView?.layoutManager = LinearLayoutManager(activity)
                }
            }
        }
    }

    /**
     * When the monograph has images, shows the divider and loads the first slide's graphicUrl into
     * the drug image. An empty list hides the divider, and a null list or a missing monograph
     * leaves both views untouched.
     */
    private fun setupImages() {

        if (view != null) {

            val view = view
            dividerView = view?.findViewById(R.id.divider_view)

            val slides: ArrayList<Slide>? = if (mDrugMonograph != null)
                mDrugMonograph?.images
            else
                null

            slides?.let{ slides ->
                if (!slides.isEmpty()) {
                    dividerView?.visibility = View.VISIBLE
                    var drugImage: ImageView? = null

                    val view = view

                    if (view != null) {
                        drugImage = view.findViewById(R.id.drug_image)
                    }

                    if (slides.size > 0 && drugImage != null) {
                        val url = slides[0].graphicUrl

                        loadImage(url, drugImage)


                    }
                } else {

                    dividerView?.visibility = View.GONE
                }
            }
        }


    }

    /**
     * Picasso shows empty_set while loading and on error, and crops the loaded image to a circle.
     */
    private fun loadImage(url: String, drugImage: ImageView) {
        Picasso.get()
            .load(url)
            .transform(CropCircleTransformation())
            .error(R.drawable.empty_set)
            .placeholder(R.drawable.empty_set)
            .into(drugImage)
    }

    /**
     * Builds the index in the order of the drug_section_ids array. For each id it adds the mapped
     * section, titled through StringFormatUtil, plus new entries for "overview" on new drugs,
     * "reviews" in every case and "images" only when images is non-empty. Example: ids overview,
     * uses, reviews and images, with only "uses" mapped, a drug that is not new and no images,
     * give uses then reviews.
     */
    private fun getIndexSections(drugMonograph: DrugMonograph?): ArrayList<DrugMonographSection> {
        val sections = ArrayList<DrugMonographSection>()
        val sectionIds = resources.getStringArray(R.array.drug_section_ids)
        for (drugSectionID in sectionIds) {
            drugMonograph
                ?.drugMonographSectionsMap?.get(
                    drugSectionID
                )?.let { drugMonographSection ->
                    drugMonographSection.title = StringFormatUtil.getSectionTitle(requireContext(), drugSectionID)
                    sections.add(drugMonographSection)
                }

            // new drugs get an overview entry in the index
            drugMonograph?.let {
                // This entry is added whether or not the map also holds an overview section.
                if (it.isNewDrug && "overview" == drugSectionID) {
                    val newDrugSection = DrugMonographSection()
                    newDrugSection.id = drugSectionID
                    newDrugSection.title = StringFormatUtil.getSectionTitle(requireContext(), drugSectionID)
                    sections.add(newDrugSection)
                }
            }

            // User Reviews
            if ("reviews" == drugSectionID) {
                val newDrugSection = DrugMonographSection()
                newDrugSection.id = drugSectionID
                newDrugSection.title = StringFormatUtil.getSectionTitle(requireContext(), drugSectionID)
                sections.add(newDrugSection)
            }
            if ("images" == drugSectionID && (drugMonograph?.images != null && drugMonograph?.images?.isEmpty() == false)) {
                val newDrugSection = DrugMonographSection()
                newDrugSection.id = drugSectionID
                newDrugSection.title = StringFormatUtil.getSectionTitle(requireContext(), drugSectionID)
                sections.add(newDrugSection)
            }
        }
        return sections
    }


    /*
     * Methods from abstract class
     */
    override fun onListItemClick(id: String) {
        // Serves both row taps and the automatic first selection; the title is looked up again
        // from the id rather than taken from the row.
        mCallbacks.onItemSelected(id, StringFormatUtil.getSectionTitle(requireContext(), id))
    }

    /**
     * Must be set before sendOmniturePing runs to change which page is reported.
     */
    fun setFromPillId(fromPillId: Boolean) {
        this.fromPillId = fromPillId
    }

    /**
     * Custom RecyclerView Adapter for Index Items Model
     */
    inner class DrugSectionIndexDataAdapter(private val mSectionsList: ArrayList<DrugMonographSection>) :
        RecyclerView.Adapter<DrugSectionIndexDataAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.text_line_item, parent, false)
            return ViewHolder(view)
        }

        /**
         * The section id is stored in the title view's tag so the holder's click listener can read
         * it back without tracking the position.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.tvTitle.tag = mSectionsList[position].id
            holder.tvTitle.text = mSectionsList[position].title
        }

        override fun getItemCount(): Int {
            return mSectionsList.size
        }

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var tvTitle: TextView
            var linearLayout: LinearLayout

            init {
                tvTitle = view.findViewById(R.id.text)
                linearLayout = view.findViewById(R.id.section_item)
                linearLayout.setOnClickListener {

                    // Reads the id stored at bind time, so a recycled holder reports the section
                    // it currently shows.
                    val id = (tvTitle.tag) as String
                    onListItemClick(id)
                }
            }
        }


    }
}
