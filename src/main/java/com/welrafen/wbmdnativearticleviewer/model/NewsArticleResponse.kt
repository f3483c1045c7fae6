/*
 * Wraps the top-level JSON object, mapping its "data" key into Data.
 */
package com.welrafen.wbmdnativearticleviewer.model

import com.google.gson.annotations.SerializedName

data class NewsArticleResponse (

 @SerializedName("data") var data:Data? = Data()

)
