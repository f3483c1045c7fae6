/*
 * Gson model for one newsletter topic, with each property mapped to the JSON key of the same name.
 */
package com.welrafen.wbmdnativearticleviewer.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, so keys missing from the JSON read as empty rather
 * than null.
 */
data class NewsLetterTopics(@SerializedName("topicId")
                            var topicId: String = "",
                            @SerializedName("topic")
                            var topic: String = "",
                            @SerializedName("title")
                            var title: String = "",
                            @SerializedName("subtitle")
                            var subtitle: String = "",
                            @SerializedName("nlid")
                            var nlid: String = "")
