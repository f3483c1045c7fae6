/*
 * Top-row home item holding the rx marketing text; it compares equal by type only.
 */
package com.beltenex.android.activity.home.viewmodels

import com.beltenex.android.activity.home.homedata.HomeItemType

class TopRowViewModel(val rxMarketingText: String) : BaseHomeViewModel(HomeItemType.TOP_ROW)
