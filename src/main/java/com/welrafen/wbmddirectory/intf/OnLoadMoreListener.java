/*
 * Callback with no arguments, signalling that more items should be loaded.
 */
package com.welrafen.wbmddirectory.intf;

public interface OnLoadMoreListener {

    void onLoadMore();
}
