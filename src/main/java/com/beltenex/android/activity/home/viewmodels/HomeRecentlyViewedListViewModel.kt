/*
 * Recently viewed home item; it is equal to any other view model of that type.
 */
package com.beltenex.android.activity.home.viewmodels

import com.beltenex.android.activity.home.homedata.HomeItemType

class HomeRecentlyViewedListViewModel : BaseHomeViewModel(HomeItemType.RECENTLY_VIEWED)
