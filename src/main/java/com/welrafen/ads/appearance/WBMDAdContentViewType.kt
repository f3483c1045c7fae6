/*
 * Only two placements exist, so a when over this enum needs no else branch.
 */
package com.welrafen.ads.appearance

/**
 * Where an ad container sits: in the content, or stuck to the bottom of the screen.
 */
enum class WBMDAdContentViewType {
    Inline,
    StickyBanner
}
