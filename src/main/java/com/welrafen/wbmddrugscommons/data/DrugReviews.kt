/*
 * Keeps one shared DrugReviewsResponse in a singleton that get() creates on its first call and
 * returns after that; drugReviews stays null until a caller sets it.
 */
package com.welrafen.wbmddrugscommons.data

import com.welrafen.wbmddrugscommons.model.drugreviews.DrugReviewsResponse

internal class DrugReviews private constructor() {
    var drugReviews: DrugReviewsResponse? = null
        set(value) {
            field = value
        }

    companion object {
        private var mInstance: DrugReviews? = null
        fun get(): DrugReviews {
            if (mInstance == null) {
                mInstance = DrugReviews()
            }
            return mInstance!!
        }
    }
}
