/*
 * Defines both sides of the home screen's view and presenter split. The view shows a pill result
 * list with a total count, or an error. The presenter attaches and detaches a view, keeps request
 * headers, and runs paged searches by color, shape and imprint.
 */
package com.beltenex.wbmdpillidentifier2.activities.pillidhome

import com.beltenex.wbmdpillidentifier2.models.remote.pillidresult.Pillid

class PillIdHomeContract {

    interface View {
        fun updateResultList(result: List<Pillid>, count: Int)
        fun showErrorMessage()
    }

    interface Presenter<V : View> {
        fun addView(view: V)
        fun removeView()
        fun setHeaderMap(headerMap: Map<String, String>)
        fun getImprintPillList(
            colorSelection: String,
            shapeSelection: String,
            imprintSelection: String,
            page: Int
        )

        fun isSelectionMade(colorSelection: String, shapeSelection: String, imprintSelection: String) : Boolean
    }
}
