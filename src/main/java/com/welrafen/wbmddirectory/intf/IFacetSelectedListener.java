/*
 * Callback that reports a chosen Facet along with its selection position.
 */
package com.welrafen.wbmddirectory.intf;

import com.welrafen.wbmddirectory.model.Facet;

public interface IFacetSelectedListener {

    void onFacetSelected(Facet facet, int selectionPosition);

}
