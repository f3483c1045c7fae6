/*
 * Home item of the news placeholder type; it compares equal by type only.
 */
package com.beltenex.android.activity.home.viewmodels

import com.beltenex.android.activity.home.homedata.HomeItemType

class ShimmerCardViewModel : BaseHomeViewModel(HomeItemType.NEWS_PLACEHOLDER)
