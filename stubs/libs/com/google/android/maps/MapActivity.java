/* Stand-in for Maps API v1's MapActivity (library not served here): an Activity that hosts a MapView. */
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {

    /** Whether the activity shows route information (driving directions). */
    protected abstract boolean isRouteDisplayed();
}
