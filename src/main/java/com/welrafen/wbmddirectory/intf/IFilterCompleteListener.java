/*
 * Callback with no arguments, signalling through onDoneClickListener that filtering is finished.
 */
package com.welrafen.wbmddirectory.intf;

public interface IFilterCompleteListener {

    void onDoneClickListener();
}
