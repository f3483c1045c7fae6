/*
 * Each app constant carries the WBMDAdAppAppearanceType its ad views are styled with.
 */
package com.welrafen.ads.appearance

/**
 * The apps the ad library serves; each brings its own look.
 */
enum class AdSupportedApp(val appearanceType: WBMDAdAppAppearanceType) {
    Medscape(WBMDAdAppAppearanceType.Medscape),
    Univadis(WBMDAdAppAppearanceType.Univadis)
}
