/*
 * Runs the home screen's pill searches. setHeaderMap stores headers, and getImprintPillList turns
 * the three selections into a query, using wildcards for blanks, then enqueues it on the search
 * service. The callback passes results, or an error, to whichever view is attached at that time. A
 * counter tags each request so that only the newest reply reaches the view. addView must come
 * before a search for its results to be seen.
 */
package com.beltenex.wbmdpillidentifier2.activities.pillidhome

import com.beltenex.wbmdpillidentifier2.managers.ApiManager
import com.beltenex.wbmdpillidentifier2.models.remote.pillidresult.Pillid
import com.beltenex.wbmdpillidentifier2.models.remote.pillidresult.Results
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PillIdHomePresenter(
    private var homeView: PillIdHomeContract.View? = null,
    private var service: ApiManager.SearchService? = null
) :
    PillIdHomeContract.Presenter<PillIdHomeContract.View> {

    /**
     * Sent as-is with every query; it stays null until setHeaderMap is called.
     */
    private var headerMap: Map<String, String>? = null
    /**
     * The total match count, taken from numFound in the last accepted reply.
     */
    private var searchResultCount: Int = 0
    /**
     * Each search clears this list and an accepted reply adds one Pillid. The view receives this
     * same list object, so a later clear also empties what the view was given.
     */
    var resultsFound: MutableList<Pillid> = mutableListOf()
    /**
     * Incremented once per search; a callback whose captured number no longer matches it is
     * ignored.
     */
    private var latestRequest = 0

    override fun addView(view: PillIdHomeContract.View) {
        homeView = view
    }

    override fun removeView() {
        homeView = null
    }

    override fun setHeaderMap(headerMap: Map<String, String>) {
        this.headerMap = headerMap
    }

    override fun getImprintPillList(
        colorSelection: String,
        shapeSelection: String,
        imprintSelection: String,
        page: Int
    ) {
        // Nothing is sent, and the view is not told, when there is no service or all three
        // selections are empty.
        if (!(service == null) && isSelectionMade(
                colorSelection,
                shapeSelection,
                imprintSelection
            )
        ) {
            // Old results are cleared before the request is sent, so they are gone even if the new
            // search fails.
            resultsFound.clear()
            val request = ++latestRequest
            // A blank selection becomes the "*" wildcard. For example, color "" with shape "round"
            // sends color=* and shape=round.
            val color = colorSelection.ifEmpty { "*" }
            val shape = shapeSelection.ifEmpty { "*" }
            // trim runs after ifEmpty, so an imprint of only spaces becomes "" rather than "*",
            // and " AB " becomes "AB".
            val imprint = imprintSelection.ifEmpty { "*" }.trim()
            val queryMap = HashMap<String, String>()
            queryMap.apply {
                put("color", color)
                put("shape", shape)
                put("imprint", imprint)
                // page is sent as start, and every request asks for 10 items.
                put("start", page.toString())
                put("count", "10")
            }
            // If pillQuery returns null, nothing is enqueued and no callback ever runs.
            service?.pillQuery(headerMap, queryMap)?.apply {
                enqueue(object : Callback<Results> {
                    override fun onResponse(
                        call: Call<Results>,
                        response: Response<Results>
                    ) {
                        // A reply to a search that a newer one replaced is dropped.
                        if (request != latestRequest) return
                        // A null body, as Retrofit gives for a non-success HTTP status, goes to
                        // showErrorMessage.
                        val resp = response.body()
                        resp?.apply {
                            // Any exception while reading the count or updating the view is
                            // reported as an error instead.
                            try {
                                searchResultCount = data.pillid.numFound.toInt()
                                resultsFound.add(data.pillid)
                                homeView?.updateResultList(resultsFound, searchResultCount)
                            } catch (ex: Exception) {
                                homeView?.showErrorMessage()
                            }
                        } ?: run {
                            homeView?.showErrorMessage()
                        }
                    }

                    override fun onFailure(call: Call<Results>, t: Throwable) {
                        // A failure of a search that a newer one replaced is dropped too.
                        if (request != latestRequest) return
                        homeView?.showErrorMessage()
                    }

                })
            }

        }
    }

    //IF EVERYTHING EMPTY DONT MAKE SEARCH
    override fun isSelectionMade(
        colorSelection: String,
        shapeSelection: String,
        imprintSelection: String
    ): Boolean =
        shapeSelection.isNotEmpty() || colorSelection.isNotEmpty() || imprintSelection.isNotEmpty()
}
