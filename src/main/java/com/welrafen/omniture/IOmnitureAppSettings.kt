/*
 * OmnitureTracker reads these through OmnitureState: baseUrl and the four flags shape pageName,
 * and the two defaults supply the section and the action name.
 */
package com.welrafen.omniture

/**
 * The app's Omniture settings, handed to OmnitureState at start: the site the page names start
 * with, the defaults for section and action name, and how page names are written.
 */
interface IOmnitureAppSettings {
    val baseUrl: String
    val defaultSection: String
    val defaultActionName: String
    val appId: String
    val enableTrailingForwardSlash: Boolean
    val normalizePageNames: Boolean
    val pageNameToLowerCase: Boolean
    val replaceSpaceWithDash: Boolean
}
