package com.welrafen.wbmdnativearticleviewer.model

import com.google.gson.annotations.SerializedName

// Article content (news)
data class NewsArticleContent(

  @SerializedName("id"                  ) var id                  : String?               = null,
  @SerializedName("title"               ) var title               : String?               = null,
  @SerializedName("description"         ) var description         : String?               = null,
  @SerializedName("asset_type"          ) var assetType           : String?               = null,
  @SerializedName("wxml_content_json"   ) var wxmlContentJson     : ArrayList<String>     = ArrayList(),
  @SerializedName("source_id"           ) var sourceId            : String?               = null,
  @SerializedName("images"              ) var images              : ArrayList<NewsFeedImage> = ArrayList(),
  @SerializedName("channel_id"          ) var channelId           : String?               = null,
  @SerializedName("channel"             ) var channel             : String?               = null,
  @SerializedName("primary_topic_id"    ) var primaryTopicId      : String?               = null,
  @SerializedName("topic"               ) var topic               : ArrayList<String>     = ArrayList(),
  @SerializedName("last_modified_date"  ) var lastModifiedDate    : String?               = null,
  @SerializedName("business_reference"  ) var businessReference   : String?               = null,
  @SerializedName("content_type"        ) var contentType         : String?               = null,
  @SerializedName("publication"         ) var publication         : String?               = null,
  @SerializedName("publication_date"    ) var publicationDate     : String?               = null,
  @SerializedName("urls"                ) var urls                : ArrayList<String>     = ArrayList(),
  @SerializedName("wxml_content"        ) var wxmlContent         : ArrayList<String>     = ArrayList()

)
