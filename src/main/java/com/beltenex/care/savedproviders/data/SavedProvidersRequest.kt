/*
 * Gson request body that wraps a list of Physicians under the key physicians.
 */
package com.beltenex.care.savedproviders.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SavedProvidersRequest(@SerializedName("physicians") var physicians: ArrayList<Physicians> = arrayListOf())
