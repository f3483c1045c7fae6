/*
 * Callback that receives a search's result list, or null on failure.
 */
package com.beltenex.android.activity.healthlisting.search;

import java.util.ArrayList;

public interface ListStoreListener {

    public void onContentsAvailable(ArrayList results);
    
}
