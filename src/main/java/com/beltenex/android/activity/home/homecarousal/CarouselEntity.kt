/*
 * Pairs an EntityType with the drawable resource id that CarouselAdapter shows as a card image.
 */
package com.beltenex.android.activity.home.homecarousal

data class CarouselEntity(
    val type: EntityType,
    val entityImageId: Int
)
