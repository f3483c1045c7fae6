/*
 * Lists the review sort options in a RecyclerView bound through view binding. The options, the
 * current value and any update all go through the DrugViewerViewModel shared with the host
 * activity. As a result, the sheet needs no constructor data.
 */
package com.beltenex.wbmddrugviewer.view.drug.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beltenex.wbmddrugviewer.R
import com.beltenex.wbmddrugviewer.databinding.BottomSheetReviewSortOptionsBinding
import com.beltenex.wbmddrugviewer.view.drug.viewmodel.DrugViewerViewModel

class ReviewSortOptionsBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; setUpViews reads it, so it must run after that, as onViewCreated
     * ensures.
     */
    private lateinit var binding: BottomSheetReviewSortOptionsBinding
    /**
     * Scoped to the activity, so this sheet shares one instance with the host and its other
     * fragments.
     */
    private val viewModel: DrugViewerViewModel by activityViewModels()
    private var dosageAdapter: SortOptionsAdapter?= null

    companion object{
        val TAG = ReviewSortOptionsBottomSheet::class.simpleName
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetReviewSortOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    /**
     * Only stores the choice in the view model; the adapter's trailing lambda closes the sheet.
     */
    private val sortOptionSelectedListener = object : OnSortOptionSelectedListener{
        override fun onItemSelected(sortVal: Int) {
            viewModel.updateSortOption(sortVal)
        }
    }

    private fun setUpViews(){
        // With no attached activity the adapter stays null and the list shows nothing.
        // viewModel.reviewSortValue is passed as the current selection.
        dosageAdapter = activity?.let { SortOptionsAdapter(
            items = viewModel.getReviewsSortOptions(requireContext()),
            sortOptionSelectedListener,
            viewModel.reviewSortValue
        ) { this.dismiss() } }

        binding.rcvSortOptions.adapter = dosageAdapter
    }
}
