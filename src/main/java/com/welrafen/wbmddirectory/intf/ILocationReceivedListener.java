/*
 * Result callback for a location lookup: success returns the matches together with the search
 * string they belong to, and failure returns the exception.
 */
package com.welrafen.wbmddirectory.intf;

import com.welrafen.wbmddirectory.model.Location;
import com.welrafen.wbmddirectory.util.BelteNexException;

import java.util.List;

public interface ILocationReceivedListener {

    public void onLocationReceived(String searchString, List<Location> locationList);
    public void onLocationRequestFailed(BelteNexException ex);
}
