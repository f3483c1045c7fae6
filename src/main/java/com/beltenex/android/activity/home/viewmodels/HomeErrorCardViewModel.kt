/*
 * Home error-card item that holds a mutable isConnected flag.
 */
package com.beltenex.android.activity.home.viewmodels

import com.beltenex.android.activity.home.homedata.HomeItemType

class HomeErrorCardViewModel(var isConnected: Boolean) : BaseHomeViewModel(HomeItemType.ERROR)
