/*
 * Callback that reports a picked Location together with a separate string id.
 */
package com.welrafen.wbmddirectory.intf;

import com.welrafen.wbmddirectory.model.Location;

public interface ILocationSelectedListener {

    void onLocationSelected(Location location, String id);
}
