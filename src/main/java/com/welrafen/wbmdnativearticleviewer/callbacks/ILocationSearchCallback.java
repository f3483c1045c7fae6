/*
 * Callback delivering location lookup data from a search, plus notice that a location is being
 * requested.
 */
package com.welrafen.wbmdnativearticleviewer.callbacks;

import com.welrafen.wbmdcommons.model.ConditionsLhdDriver;

public interface ILocationSearchCallback {
    void onLocationSearch(ConditionsLhdDriver locationLookupData);

    void onLocationRequested();
}
