/*
 * Runs paged pill searches for an attached view. getImprintPillList turns the color, shape and
 * imprint selection into query parameters, calls SearchService.pillQuery asynchronously with the
 * headers last passed to setHeaderMap, and hands the result or an error to the view. Each search
 * takes a new latestRequest number, and only the response carrying the newest number, arriving
 * while a view is attached, reaches updateResultList.
 */
package com.beltenex.wbmdpillidentifier2.activities.pillidhome;

import com.beltenex.wbmdpillidentifier2.managers.ApiManager;
import com.beltenex.wbmdpillidentifier2.models.remote.pillidresult.Pillid;
import com.beltenex.wbmdpillidentifier2.models.remote.pillidresult.Results;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter layer for the pill id home view
 */

public class  PillidHomePresenter implements PillidHomeContract.Presenter{

    private PillidHomeContract.View homeView;
    private ApiManager.SearchService service;
    /**
     * The presenter clears this list when a search starts and adds one Pillid per accepted
     * response, so the view normally receives a single-element list.
     */
    public List<Pillid> resultsFound = new ArrayList<>();

    private Map<String, String> headerMap;
    private int searchResultCount;
    /**
     * Incremented by each search; a callback whose captured number differs from this value belongs
     * to a superseded search.
     */
    private int latestRequest;

    /**
     * Leaves service null, and getImprintPillList returns without searching while service is null.
     */
    public PillidHomePresenter(){}


    /**
     * Constructor
     */
    public PillidHomePresenter(PillidHomeContract.View homeView, ApiManager.SearchService service){
        this.homeView = homeView;
        this.service = service;
    }


    /**
     * Add view
     */
    @Override
    public void addView(PillidHomeContract.View  homeView) {
        this.homeView = homeView;
    }

    /**
     * Remove view
     */
    @Override
    public void removeView() {
        this.homeView = null;
    }

    /**
     * Set header map
     */
    @Override
    public void setHeaderMap(Map headerMap){
        this.headerMap = headerMap;
    }

    /**
     * Getting the pill list based on request parameters
     */
    @Override
    public void getImprintPillList(int colorId, int shapeId, String imprintTxt, int startPosition){
        // Nothing is sent when no criterion is chosen; in that case resultsFound and latestRequest
        // stay untouched.
        if (service == null || ! isSelectionMade(colorId, shapeId, imprintTxt)){
            return;
        }
        resultsFound.clear();
        final int request = ++latestRequest;
        String shape ="*", color="*";
        // In the imprint, each space becomes backslash-space and each * becomes " OR ". For
        // example, "AB 12" becomes "AB\ 12" and "A*B" becomes "A OR B". An empty imprint becomes
        // the wildcard "*".
        if (imprintTxt != null){
            if (!imprintTxt.isEmpty())
                imprintTxt = imprintTxt.replaceAll(" ", "\\\\ ").replaceAll("\\*", " OR ");
            else
                imprintTxt = "*";
        }

        // Ids of zero or below mean no selection and keep the "*" wildcard. For example, colorId 3
        // with shapeId 0 gives color "3" and shape "*".
        if(colorId > 0) color = String.valueOf(colorId);
        if(shapeId > 0) shape = String.valueOf(shapeId);

        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("color", color);
        queryMap.put("shape", shape);
        queryMap.put("imprint", imprintTxt);
        // start is the result offset and count fixes the page size at 10, so the third page uses
        // start 20.
        queryMap.put("start", String.valueOf(startPosition));
        queryMap.put("count", String.valueOf(10));

        Call<Results> response = service.pillQuery(headerMap, queryMap);


        response.enqueue(new Callback<Results>() {
            @Override
            public void onResponse(Call<Results>call, Response<Results> response) {
                // Drops the response if the view was removed, or if a newer search has started
                // since this request was sent.
                if (homeView == null || request != latestRequest) {
                    return;
                }
                if(response != null){
                    if(response.body() != null){
                        try {
                            // numFound is the total hit count across all pages. A null anywhere in
                            // the body chain throws into the catch, which shows the error message.
                            searchResultCount = response.body().getData().getPillid().getNumFound();
                            resultsFound.add(response.body().getData().getPillid());
                            homeView.updateResultList(resultsFound, searchResultCount);

                        }catch (Exception e){
                            homeView.showErrorMessage();
                            e.printStackTrace();
                        }
                    }
                    else {
                        homeView.showErrorMessage();
                    }
                }
                else{
                    homeView.showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<Results> call, Throwable t) {
                // Unlike onResponse, onFailure shows the error whenever a view is attached, even
                // if the request has been superseded.
                if (homeView != null) {
                    homeView.showErrorMessage();
                }
                t.printStackTrace();
            }

        });

    }

    @Override
    public boolean isSelectionMade(int colorId, int shapeId, String imprintTxt) {
        // Returns true when any criterion is set. imprintTxt must not be null here, because
        // isEmpty is called on it.
        return shapeId > 0 || colorId > 0 || !imprintTxt.isEmpty();
    }

}
