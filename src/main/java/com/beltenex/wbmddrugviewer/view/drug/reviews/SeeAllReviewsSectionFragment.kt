/*
 * Shows the full, paged list of reviews for one drug monograph. The first page comes from the
 * DrugReviews cache in initViews. Later pages and re-sorted lists come from the activity-scoped
 * view model. Its see-all LiveData either replaces the adapter's list or appends to it, depending
 * on isLoadMore. Scrolling to the bottom sets that flag, adds a loader row and requests the next
 * page, and the next emission clears the flag again.
 */
package com.beltenex.wbmddrugviewer.view.drug.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.welrafen.wbmdcommons.logging.Trace
import com.welrafen.wbmddrugscommons.data.DrugReviews
import com.welrafen.wbmddrugscommons.model.DrugMonograph
import com.beltenex.wbmddrugviewer.R
import com.beltenex.wbmddrugviewer.databinding.FragmentSeeAllReviewsBinding
import com.beltenex.wbmddrugviewer.view.drug.adapter.ReviewListAdapter
import com.beltenex.wbmddrugviewer.view.drug.viewmodel.DrugViewerViewModel

class SeeAllReviewsSectionFragment : Fragment() {

    lateinit var binding: FragmentSeeAllReviewsBinding
    private var mDrugMonograph: DrugMonograph? = null
    private var adapter: ReviewListAdapter? = null
    /**
     * True from the moment a next-page request is sent until the next see-all emission; while true
     * the scroll listener sends no further request and the observer appends instead of replacing.
     */
    private var isLoadMore = false
    private val viewModel: DrugViewerViewModel by activityViewModels()
    /**
     * Total taken from the cached first page; paging stops once the adapter holds at least this
     * many items, and it stays 0 when the cache is empty.
     */
    private var totalReviewCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when there are no arguments or no "dm" entry; every later fetch then passes a null
        // FDB_id.
        mDrugMonograph = arguments?.getSerializable("dm") as DrugMonograph?
        setHasOptionsMenu(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val saveMenuItem = menu.findItem(R.id.menu_item_save)
        val shareMenuItem = menu.findItem(R.id.menu_item_share)
        // Both items must be present before either is hidden; if only one is in the menu, neither
        // is changed.
        if (saveMenuItem != null && shareMenuItem != null) {
            saveMenuItem.setVisible(false)
            shareMenuItem.setVisible(false)
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSeeAllReviewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setObserver()

    }

    private fun setObserver() {
        // Each sort emission refetches the monograph's reviews without the third paging argument,
        // so the resulting emission replaces the whole list.
        viewModel.getSelectedSortOption().observe(viewLifecycleOwner) {
            viewModel.fetchSeeAllDrugReviews(requireContext(), mDrugMonograph?.FDB_id)
        }
        viewModel.getSeeAllReviewsLiveData().observe(viewLifecycleOwner) {
            it?.let { response ->
                response.data?.let { data ->
                    data.drugReviewNimvs?.let { dataList ->
                        dataList.get(0)?.reviewNimvs?.let { list ->
                            if (isLoadMore) {
                                adapter?.addMoreItems(
                                    ArrayList(
                                        list
                                    )
                                )
                                isLoadMore = false
                            } else {
                                adapter?.updateList(ArrayList(list))
                            }
                        }
                    }
                }
            }
            // Still true only when the emission was null or lacked one of the nested levels,
            // because a successful append already cleared the flag.
            if (isLoadMore) {
                // No page was appended; drop the loader and allow further requests.
                adapter?.removeLoader()
                isLoadMore = false
            }
        }

    }

    private fun initViews() {
        adapter = ReviewListAdapter()

        // With an empty cache the list starts empty and totalReviewCount stays 0, so scrolling
        // never requests more.
        DrugReviews.get()?.let {
            it.drugReviews?.let {
                it.data?.let { data ->
                    totalReviewCount = data.totalReview
                    data.drugReviewNimvs?.let { dataList ->
                        dataList.get(0)?.reviewNimvs?.let { list ->
                            adapter?.updateList(ArrayList(list))
                        }
                    }
                }
            }
        }
        binding.apply {
            reviewOptions.btnSort.setOnClickListener {
                // The page action call is sent before the sort sheet opens.
                viewModel.sendReviewPageActionCall()
                loadBottomSheet()
            }
            rcvReviews.adapter = adapter
            nsvSeeAllReviews.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
                Trace.d(
                    TAG,
                    " Total Review is: $totalReviewCount , Adapter count: ${adapter?.itemCount} is Scrolling down:  ${scrollY > oldScrollY}"
                )
                // Load the next page once scrolled down to the bottom while more reviews remain
                if (v.getChildAt(v.childCount - 1) != null) {
                    // Example: with a content child 2000 px tall in an 800 px view, the bottom is
                    // reached at scrollY 1200 or more, and only a downward scroll with no load in
                    // flight counts.
                    if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                        scrollY > oldScrollY && !isLoadMore
                    ) {
                        adapter?.let {
                            // Example: with a total of 45 and 20 loaded items a page is requested;
                            // once 45 items are loaded, no further request is sent.
                            if (totalReviewCount > it.itemCount) {
                                it.addLoader()
                                isLoadMore = true
                                viewModel.fetchSeeAllDrugReviews(
                                    requireContext(),
                                    mDrugMonograph?.FDB_id,
                                    true
                                )
                            }

                        }
                    }
                }
            }
        }
    }

    private fun loadBottomSheet() {
        // Nothing is shown while the fragment has no activity.
        activity?.supportFragmentManager?.let {
            val reviewOptionsBottomSheet = ReviewSortOptionsBottomSheet()
            reviewOptionsBottomSheet.show(it, ReviewSortOptionsBottomSheet.TAG)
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.resetSortingValue()
    }

    companion object {
        val TAG: String = SeeAllReviewsSectionFragment::class.java.simpleName;
        fun newInstance(drugMonograph: DrugMonograph?): SeeAllReviewsSectionFragment {
            // The monograph goes into the arguments, which onCreate reads, so a fragment the
            // system recreates keeps it.
            return SeeAllReviewsSectionFragment().apply {
                arguments = Bundle().apply { putSerializable("dm", drugMonograph) }
            }
        }
    }
}
