/*
 * Listener with one no-argument call made after more conditions have loaded.
 */
package com.welrafen.wbmdsymptomchecker.callbacks;

public interface IOnLoadMoreConditions {
    void onLoadedMore();
}
