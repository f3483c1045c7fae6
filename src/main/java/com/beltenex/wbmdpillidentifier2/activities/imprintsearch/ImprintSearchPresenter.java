/*
 * Sends imprint queries to the search service and passes each answer back to the attached view.
 * getImprintList builds the query, tags it with a request number and enqueues it. The callback
 * drops answers from superseded searches or answers that arrive after removeView. It then calls
 * setMaxPage on the first page, followed by updateImprintList, showNoResultText or
 * showErrorMessage. The activity calls setHeaderMap before each request so the current headers are
 * sent.
 */
package com.beltenex.wbmdpillidentifier2.activities.imprintsearch;

import com.beltenex.wbmdpillidentifier2.managers.ApiManager;
import com.beltenex.wbmdpillidentifier2.models.remote.headerimprint.HeaderImprintResult;
import com.beltenex.wbmdpillidentifier2.models.remote.headerimprint.PillidImprintTypeahead;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings( "ConstantConditions" )

class ImprintSearchPresenter implements ImprintSearchContract.Presenter< ImprintSearchContract.View >
{
    private Map< String, String > headerMap;
    private ImprintSearchContract.View imprintSearchView;
    private ApiManager.SearchService service;
    /**
     * Cleared for every request, so the view receives a list holding only the latest answer.
     */
    private List< PillidImprintTypeahead > imprintsFound = new ArrayList<>();
    /**
     * Raised only by offset-0 requests; an answer whose number no longer matches belongs to an
     * older search.
     */
    private int latestRequest;

    ImprintSearchPresenter(){

    }
    ImprintSearchPresenter( ImprintSearchContract.View imprintSearchView, ApiManager.SearchService service )
    {
        this.imprintSearchView = imprintSearchView;
        this.service = service;
    }

    @Override
    public void addView( ImprintSearchContract.View view )
    {
        this.imprintSearchView = view;
    }

    @Override
    public void removeView()
    {
        this.imprintSearchView = null;
    }

    @Override
    public void setHeaderMap( Map< String, String > headerMap )
    {
        this.headerMap = headerMap;
    }

    @Override
    public void getImprintList( String imprintToSearch, int page )
    {
        if( service != null )
        {
            // The imprint is sent wrapped in double quotes, so AB goes out as "AB".
            String imprint = "\"" + imprintToSearch + "\"";
            imprintsFound.clear();
            // A new search (offset 0) replaces the ones before it; a further page of it does not.
            final int request = page == 0 ? ++latestRequest : latestRequest;
            Map< String, String > imprintMap = new HashMap<>();
            imprintMap.put( "imprint", imprint );
            imprintMap.put( "cache_2", "true" );
            try
                {
                    // start carries the item offset; the catch sets 0 only if this put throws.
                    imprintMap.put( "start", String.valueOf( page ) );
                } catch ( Exception ex )
                {
                    imprintMap.put( "start", "0" );
                }
            service.queryImprint( headerMap, imprintMap ).enqueue( new Callback< HeaderImprintResult >(){
                @Override
                public void onResponse( Call< HeaderImprintResult > call, Response< HeaderImprintResult > response )
                {
                    // Example: searching "a" takes number 1 and then typing "ab" takes 2, so a
                    // late answer for "a" is ignored. Offsets 10 and 20 of "ab" keep number 2 and
                    // still count.
                    if( request != latestRequest || imprintSearchView == null )
                        return;
                    if( response != null )
                    {
                        // A missing body is shown as an error, like a missing response.
                        if( response.body() != null )
                        {
                            // A code below 0 is shown as no result, not as an error.
                            if( response.body().getData().getPillidImprintTypeahead().getCode() > -1 )
                            {
                                if( response.body().getData().getPillidImprintTypeahead().getNumFound() == 0 )
                                    imprintSearchView.showNoResultText();
                                else
                                {
                                    // Only the first page reports numFound to the view, which
                                    // turns it into maxPage before the rows arrive.
                                    if( page == 0 )// it is first call
                                        imprintSearchView.setMaxPage( response.body().getData().getPillidImprintTypeahead().getNumFound() );
                                    imprintsFound.add( response.body().getData().getPillidImprintTypeahead() );
                                    imprintSearchView.updateImprintList( imprintsFound, imprintToSearch );
                                }
                            }
                            else
                                imprintSearchView.showNoResultText();

                        }
                        else
                            imprintSearchView.showErrorMessage();
                    }
                    else
                        imprintSearchView.showErrorMessage();
                }

                @Override
                public void onFailure( Call< HeaderImprintResult > call, Throwable t )
                {
                    // Stale failures are ignored too, so only the current search can show the
                    // error dialog.
                    if( request != latestRequest )
                        return;
                    if( imprintSearchView != null )
                        imprintSearchView.showErrorMessage();
                }

            } );

        }
    }
}
