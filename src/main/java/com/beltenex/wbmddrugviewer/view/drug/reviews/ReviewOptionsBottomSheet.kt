/*
 * Shows the review options in a Compose list and reports the one the user taps. The options, the
 * current choice and the listener come only through the constructor, not through fragment
 * arguments. Because of this, a copy the system recreates would be empty, so onCreate closes it. A
 * tap calls the listener first and then dismisses the sheet.
 */
package com.beltenex.wbmddrugviewer.view.drug.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welrafen.wbmddrugscommons.model.drugreviews.ReviewOptionData
import com.beltenex.wbmddrugviewer.R
import com.beltenex.wbmddrugviewer.view.drug.reviews.compose.ReviewOptionsSheet

/**
 * Because every parameter has a default, the system's no-argument re-creation can build this
 * class; that copy has an empty list and a null listener.
 */
class ReviewOptionsBottomSheet(val listener: OnReviewOptionSelectedListener? = null, val selected: ReviewOptionData = ReviewOptionData(), val list: ArrayList<ReviewOptionData> = ArrayList()): BottomSheetDialogFragment() {

    companion object {
        val TAG = ReviewOptionsBottomSheet::class.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (a rotation, a restored process), the sheet has neither its
        // options nor their listener, so it closes; the user opens it again from the page.
        if (savedInstanceState != null) dismiss()
    }
    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The highlight starts at selected. With a null listener, a tap only closes
                    // the sheet.
                    ReviewOptionsSheet(currentSelection = mutableStateOf(selected),
                        list,
                        onSelected = {option ->
                            listener?.onItemSelected(option)
                            dismiss()
                        })

                } } } } }
