/*
 * Runs a paged pill search by color, shape and imprint, and passes the outcome to an attached
 * view. A caller attaches the view with addView, supplies request headers with setHeaderMap, then
 * calls getImprintPillList. That call sends the request through Retrofit's enqueue, so the result
 * arrives later in a callback. The callback reports to whatever view is attached at that moment,
 * and after removeView it reports to nothing. If no service was given, getImprintPillList does
 * nothing.
 */
package com.beltenex.wbmdpillidentifier2.activities.searchresult

import com.beltenex.wbmdpillidentifier2.managers.ApiManager
import com.beltenex.wbmdpillidentifier2.models.remote.pillidresult.Pillid
import com.beltenex.wbmdpillidentifier2.models.remote.pillidresult.Results

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchResultPresenter(private var searchResultView: SearchResultContract.View? = null, private var service: ApiManager.SearchService? = null) : SearchResultContract.Presenter<SearchResultContract.View> {
    private var headerMap: MutableMap<String, String>? = null
    /**
     * Cleared at the start of each query, then given one Pillid per successful response, so the
     * view receives a single-element list.
     */
    private val resultsFound:  MutableList<Pillid> = mutableListOf()

    override fun addView(view: SearchResultContract.View) {
        searchResultView = view
    }

    override fun setHeaderMap(headerMap: MutableMap<String, String>) {
        this.headerMap = headerMap
    }

    override fun removeView() {
        searchResultView = null
    }

    override fun getImprintPillList(colorSelection: String, shapeSelection: String, imprintSelection: String, page: Int) {
        service?.let {
            resultsFound.clear()
            // An empty selection becomes the "*" wildcard, so an unselected filter still sends a
            // value.
            val color: String = if (colorSelection.isEmpty()) "*" else colorSelection
            val shape: String = if (shapeSelection.isEmpty()) "*" else shapeSelection
            val imprint: String = if (imprintSelection.isEmpty()) "*" else imprintSelection
            val queryMap: MutableMap<String, String> = HashMap()
            queryMap["color"] = color
            queryMap["shape"] = shape
            // Only the imprint is trimmed: spaces and control characters at both ends are dropped,
            // so " AB 12 " becomes "AB 12".
            queryMap["imprint"] = imprint.trim { char -> char <= ' ' }
            queryMap["start"] = page.toString()
            // The page size is fixed at 10, and start is the page argument passed through
            // unchanged.
            queryMap["count"] = "10"
            val call = it.pillQuery(headerMap, queryMap)
            call.enqueue(object : Callback<Results> {
                override fun onFailure(call: Call<Results>, t: Throwable) {
                    searchResultView?.showErrorMessage()
                    t.printStackTrace()
                }

                override fun onResponse(call: Call<Results>, response: Response<Results>) {
                    // A response with a null body shows the same error as a network failure.
                    response.body()?.let { result ->
                        resultsFound.add(result.data.pillid)
                        searchResultView?.updateResultList(resultsFound);
                    } ?: searchResultView?.showErrorMessage()

                }
            })
        }
    }



}
