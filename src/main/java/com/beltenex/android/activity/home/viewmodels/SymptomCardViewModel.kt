/*
 * Binds the SYMPTOM home item type to the shared base view model.
 */
package com.beltenex.android.activity.home.viewmodels

import com.beltenex.android.activity.home.homedata.HomeItemType

class SymptomCardViewModel : BaseHomeViewModel(HomeItemType.SYMPTOM)
