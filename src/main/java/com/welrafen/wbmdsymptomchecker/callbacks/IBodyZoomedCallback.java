/*
 * Listener with a single no-argument call made when the body has been zoomed.
 */
package com.welrafen.wbmdsymptomchecker.callbacks;

public interface IBodyZoomedCallback {
    void onBodyZoomed();
}
