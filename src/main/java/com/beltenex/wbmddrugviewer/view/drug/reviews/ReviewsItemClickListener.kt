/*
 * Three no-argument callbacks, one for each review action, that a host implements.
 */
package com.beltenex.wbmddrugviewer.view.drug.reviews

interface ReviewsItemClickListener {
    fun onReviewsLinkClicked()
    fun onAddNewReviewClicked()
    fun onSeeAllReviewsClicked()
}
