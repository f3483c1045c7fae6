/*
 * Supplies fixed Omniture settings for beltenex.com: page names are lowercased with spaces turned
 * into dashes, trailing slashes are enabled and normalization is off.
 */
package com.beltenex.android

import com.welrafen.omniture.IOmnitureAppSettings

class OmnitureAppSettings : IOmnitureAppSettings {

    override val baseUrl = "beltenex.com"
    override val defaultSection = ""
    override val defaultActionName = ""
    override val appId = ""
    override val enableTrailingForwardSlash = true
    override val normalizePageNames = false
    override val pageNameToLowerCase = true
    override val replaceSpaceWithDash = true

}
