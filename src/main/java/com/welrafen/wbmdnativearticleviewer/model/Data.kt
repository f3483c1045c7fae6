/*
 * Gson maps one JSON results payload into this class, with the parsed articles in docs alongside
 * the code, numFound and start values.
 */
package com.welrafen.wbmdnativearticleviewer.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin adds a no-argument constructor and absent keys keep
 * those defaults.
 */
data class Data (

  @SerializedName("code"       ) var code       : Int?                     = null,
  @SerializedName("docs"       ) var docs       : ArrayList<NewsArticleContent>             = ArrayList(),
  @SerializedName("numFound"   ) var numFound   : Int?                     = null,
  @SerializedName("start"      ) var start      : Int?                     = null,
  @SerializedName("suggestions") var suggestions: ArrayList<Any> = ArrayList()

)
