/*
 * Callback with no arguments; receivers must read the chosen filter from elsewhere.
 */
package com.welrafen.wbmddirectory.intf;

public interface IFilterSelectedListener {

    void onFilterSelected();
}
