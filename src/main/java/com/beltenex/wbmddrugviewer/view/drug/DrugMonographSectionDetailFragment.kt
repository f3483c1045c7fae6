/*
 * Shows a drug monograph's sections as swipeable pages under a tab strip, one page per section,
 * and keeps the activity-scoped view model's current section in step with the visible page.
 * onCreateView reads the content id, monograph and starting section from the arguments.
 * onViewCreated then builds the pager adapter, wires the tabs and page listener, moves to the
 * starting section and sends a page view. The adapter builds an images page for the "images"
 * section and a content page backed by a DrugsSectionDataAdapter for any other section. Selecting
 * a page updates the view model, reports the new title to the host activity and sends another page
 * view.
 */
package com.beltenex.wbmddrugviewer.view.drug

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.welrafen.wbmddrugscommons.ads.AdSettings
import com.welrafen.wbmddrugscommons.model.DrugMonograph
import com.welrafen.wbmddrugscommons.model.DrugMonographSection
import com.welrafen.wbmddrugscommons.util.DrugUtil
import com.beltenex.wbmddrugviewer.databinding.FragmentDrugDetailBinding
import com.beltenex.wbmddrugviewer.util.OmnitureUtil
import com.beltenex.wbmddrugviewer.util.StringFormatUtil
import com.beltenex.wbmddrugviewer.view.content.ContentSectionDataAdapter
import com.beltenex.wbmddrugviewer.view.content.ContentSectionPageFragment
import com.beltenex.wbmddrugviewer.view.drug.adapter.DrugsSectionDataAdapter
import com.beltenex.wbmddrugviewer.view.drug.reviews.ReviewsItemClickListener
import com.beltenex.wbmddrugviewer.view.drug.viewholder.DrugWarningsViewHolder
import com.beltenex.wbmddrugviewer.view.drug.viewmodel.DrugViewerViewModel
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule

class DrugMonographSectionDetailFragment : Fragment() {

    /**
     * Scoped to the activity, so the currentSection written here is the same value other users of
     * that view model observe.
     */
    private val drugViewerViewModel: DrugViewerViewModel by activityViewModels()
    /**
     * Taken from the monograph in onCreateView. The pager adapter and the page listener index into
     * it by position, so page order follows the monograph's section order.
     */
    private lateinit var mSections: ArrayList<DrugMonographSection>
    private var mContentId: Int = 0
    private var mDrugMonograph: DrugMonograph? = null
    /**
     * The host activity, set in onAttach and cleared in onDetach.
     */
    private var mListener: SectionChangedListener? = null
    /**
     * Replaced each time getItem builds a non-image page.
     */
    var mSectionDataAdapter: ContentSectionDataAdapter? = null
    private lateinit var contentSectionFragment: ContentSectionPageFragment
    private lateinit var binding: FragmentDrugDetailBinding

    /**
     * Handed to every data adapter that getItem builds, so content pages can move the pager and
     * open review screens.
     */
    private val reviewsLinkClickListener: ReviewsItemClickListener =
        object : ReviewsItemClickListener {
            override fun onReviewsLinkClicked() {
                // The tab is found by section id. With no "reviews" section this returns the
                // section count.
                val reviewPageIndex = getPositionForCurrentSection("reviews")
                binding.viewpager.currentItem = reviewPageIndex
                drugViewerViewModel.sendDeferredOmniture("uses-reviews-btn")
            }

            override fun onSeeAllReviewsClicked() {
                // The page view is sent only when the monograph has an FDB_id, but the reviews
                // section loads either way.
                mDrugMonograph?.FDB_id?.let {
                    drugViewerViewModel.sendReviewsPageViewCall(
                        "reviews/all",
                        DrugUtil.extractIdAfterPrefix(it)
                    )
                }
                drugViewerViewModel.loadSeeAllReviewsSection()
            }

            override fun onAddNewReviewClicked() {
                mDrugMonograph?.FDB_id?.let {
                    drugViewerViewModel.sendReviewsPageViewCall(
                        "leave-review",
                        DrugUtil.extractIdAfterPrefix(it)
                    )
                }
                drugViewerViewModel.loadAddNewReviewPage()
            }
        }

    /**
     * The host activity must implement this, and onAttach enforces that.
     */
    interface SectionChangedListener {
        fun onSectionChanged(title: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false because the fragment manager attaches the returned root itself.
        binding = FragmentDrugDetailBinding.inflate(inflater, container, false)
        arguments?.let {
            mContentId = it.getInt(ARG_CONTENT_ID)
            mDrugMonograph = it.getSerializable(ARG_DM) as DrugMonograph?
            drugViewerViewModel.currentSection.value = it.getString("selectedDrugSection")
            // The sections list must be an ArrayList for this cast to succeed.
            mSections = mDrugMonograph?.sections as ArrayList<DrugMonographSection>
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        val viewPager: ViewPager = binding.viewpager
        // Uses childFragmentManager, so the section pages are nested in this fragment and follow
        // its lifecycle.
        viewPager.adapter = DrugSectionsFragmentPagerAdapter(childFragmentManager)

        // Registered before the jump below, so moving to a page other than the first goes through
        // onPageSelected.
        viewPager.addOnPageChangeListener(SectionPageChangeListener())
        val tabLayout = binding.drugsTabLayout
        // The tabs take their labels from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager)
        if (getPositionForCurrentSection(drugViewerViewModel.currentSection.value) >= 0) {
            // With sections uses, side_effects, reviews and a current section of "reviews", the
            // pager opens on position 2.
            viewPager.currentItem =
                getPositionForCurrentSection(drugViewerViewModel.currentSection.value)
        }
        sendOmniturePageView()
    }

    // Index of the section with the given id, or the section count when none matches.
    private fun getPositionForCurrentSection(currentSelectedSectionId: String?): Int {
        // Counts the sections before the first match. For a search for "side_effects" in uses,
        // side_effects, the loop stops with pos 1.
        var pos = 0
        mDrugMonograph?.let {
            it.sections?.let { sections ->
                for (section in sections) {
                    if (currentSelectedSectionId == section.id) {
                        break
                    }
                    pos++
                }
            }
        }
        return pos
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws at attach time if the host lacks the callback, rather than failing later on a
        // page change.
        if (context is SectionChangedListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement SectionChangedListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    private fun sendOmniturePageView() {
        // Underscores become hyphens before cleanup, so "side_effects" becomes "side-effects".
        var sectionName = drugViewerViewModel.currentSection.value?.replace(Regex("_"), "-")
        sectionName = sectionName?.let { OmnitureUtil.cleanupSectionNames(it, requireActivity()) }
        // No page view is sent while no current section is set.
        if (sectionName != null) {
            sendPageViewCall(sectionName)
        }
    }

    fun sendPageViewCall(section: String) {
        // This is null when the monograph or its FDB_id is missing, and the null is still passed
        // on.
        val pageName =
            mDrugMonograph?.FDB_id?.let { OmnitureUtil.cleanupPageName(section, it) }
        // The module carries the last sent page as context for this view.
        WBMDOmnitureManager.sendPageView(
            pageName, null, WBMDOmnitureModule(
                null, null,
                WBMDOmnitureManager.shared.lastSentPage
            )
        )
    }

    inner class SectionPageChangeListener : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageSelected(position: Int) {
            // The id is written first, so the title and page view below describe the newly
            // selected page.
            drugViewerViewModel.currentSection.value = mSections[position].id
            drugViewerViewModel.currentSection.value?.let {
                if (mListener != null) {
                    mListener!!.onSectionChanged(
                        StringFormatUtil.getSectionTitle(
                            requireContext(), it
                        )
                    )
                }
            }
            sendOmniturePageView()
        }
    }

    inner class DrugSectionsFragmentPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            val section = mSections[position]
            // Sets the primary topic on the shared ad settings before they are passed to the page.
            mAdSettings?.primaryTopic = mDrugMonograph?.primaryTopicId
            // Image sections get their own fragment with the monograph's images. Every other id
            // shares the content page path.
            if (section.id == "images") {
                val imageInfo = mDrugMonograph?.images
                return DrugImagesFragment.newInstance(
                    1,
                    imageInfo,
                    mAdSettings,
                    mDrugMonograph?.id
                )
            } else {
                // Overwritten on every getItem call, so this field holds whichever content page
                // getItem built last.
                contentSectionFragment =
                    ContentSectionPageFragment.newInstance(
                        Bundle(),
                        mAdSettings,
                        mDrugMonograph,
                        section.id
                    )
                // A data adapter is built only while attached and with a monograph. Otherwise the
                // content page is returned without one.
                mSectionDataAdapter =
                    if (context != null && mDrugMonograph != null)
                        DrugsSectionDataAdapter(
                            requireContext(), mDrugMonograph!!, position
                        ) else null
                mSectionDataAdapter?.let {
                    // Warning rows report their own page views through sendPageViewCall.
                    it.addWarningClickListener(object :
                        DrugWarningsViewHolder.WarningSectionActionListener {
                        override fun fireOmniture(section: String) {
                            sendPageViewCall(
                                section
                            )
                        }
                    })
                    it.setReviewsLinkClickListener(reviewsLinkClickListener)
                    contentSectionFragment.setAdapter(it)
                }

            }
            return contentSectionFragment
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // super returns the fragment the manager already holds for this position, or calls
            // getItem when there is none.
            val page = super.instantiateItem(container, position)
            // A page the system restored has lost the adapter getItem gave it: it takes the one
            // getItem builds for its position now.
            if (page is ContentSectionPageFragment && page.mAdapter == null) {
                (getItem(position) as ContentSectionPageFragment).mAdapter?.let { page.setAdapter(it) }
            }
            return page
        }

        override fun getCount(): Int {
            // One page for each monograph section.
            return mSections.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // The section title becomes the tab label.
            return mSections[position].title
        }
    }

    companion object {

        private const val ARG_CONTENT_ID = "contentId"
        private const val ARG_DM = "dm"
        /**
         * This is static, so each newInstance call replaces the settings every instance reads.
         */
        private var mAdSettings: AdSettings? = null

        /**
         * Returns a new instance of this fragment; the ad settings are shared by all instances.
         */
        fun newInstance(
            adSettings: AdSettings?
        ): DrugMonographSectionDetailFragment {
            mAdSettings = adSettings
            return DrugMonographSectionDetailFragment()
        }
    }
}
