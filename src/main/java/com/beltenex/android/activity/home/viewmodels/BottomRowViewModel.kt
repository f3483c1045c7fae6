/*
 * Bottom-row home item; it is equal to any other view model of that type.
 */
package com.beltenex.android.activity.home.viewmodels

import com.beltenex.android.activity.home.homedata.HomeItemType

class BottomRowViewModel : BaseHomeViewModel(HomeItemType.BOTTOM_ROW)
