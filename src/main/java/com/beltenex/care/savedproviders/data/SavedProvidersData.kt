/*
 * Gson model for the data block of a saved-providers reply, pairing a result count with the
 * provider records read from the docs array.
 */
package com.beltenex.care.savedproviders.data

import com.google.gson.annotations.SerializedName
import com.beltenex.care.providers.data.Response
import java.util.ArrayList

data class SavedProvidersData(
    @SerializedName("numofsearchresults")
    var numOfSearchResults: Int = 0,
    @SerializedName("docs")
    var response: ArrayList<Response> = arrayListOf(),
)
