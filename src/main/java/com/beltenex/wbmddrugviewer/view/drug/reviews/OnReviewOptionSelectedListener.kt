/*
 * Receives the review option tapped in ReviewOptionsBottomSheet, just before that sheet closes.
 */
package com.beltenex.wbmddrugviewer.view.drug.reviews

import com.welrafen.wbmddrugscommons.model.drugreviews.ReviewOptionData

interface OnReviewOptionSelectedListener {
    fun onItemSelected(option: ReviewOptionData)
}
