/*
 * Pairs the screen and presenter interfaces: the presenter fetches imprints and calls the View
 * methods with results, a page count, an empty result or an error.
 */
package com.beltenex.wbmdpillidentifier2.activities.imprintsearch;

import com.beltenex.wbmdpillidentifier2.models.remote.headerimprint.PillidImprintTypeahead;

import java.util.List;
import java.util.Map;

class ImprintSearchContract 
{
    interface View
    {
        void updateImprintList( List< PillidImprintTypeahead > imprints, String imprintToSearch );

        void showErrorMessage();

        void setMaxPage( int numbResults );

        void showNoResultText();
    }

    interface Presenter< V extends View >
    {
        void addView( V view );
        void removeView();
        void setHeaderMap( Map< String, String > headerMap );
        /**
         * page is an item offset, and 0 marks a new search that supersedes earlier ones.
         */
        void getImprintList( String imprintToSearch, int page );
    }
}
