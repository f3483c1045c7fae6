/*
 * Pairs the search-results view and presenter: the presenter fetches pages of pills and reports
 * back through updateResultList or showErrorMessage. The activity calls setHeaderMap before each
 * getImprintPillList request.
 */
package com.beltenex.wbmdpillidentifier2.activities.searchresult

import com.beltenex.wbmdpillidentifier2.models.remote.pillidresult.Pillid

class SearchResultContract {
    interface View {
        fun updateResultList(resultsFound: List<Pillid>)
        fun showErrorMessage()
    }

    interface Presenter<V : View> {
        fun addView(view: V)
        fun getImprintPillList(
            colorSelection: String,
            shapeSelection: String,
            imprintSelection: String,
            page: Int
        )
        fun removeView()
        fun setHeaderMap(headerMap: MutableMap<String, String>)
    }
}
