/*
 * Declares an activity that adds no behavior beyond the platform Activity defaults.
 */
package com.welrafen.wbmddirectory.activity;

import android.app.Activity;

public class LaunchActivity extends Activity {

}
