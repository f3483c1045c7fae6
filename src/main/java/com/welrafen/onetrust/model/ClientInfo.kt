package com.welrafen.onetrust.model

/**
 * Where the consent configuration lives (domain URL and id) and the language of its texts.
 */
data class ClientInfo(val domainUrl: String, val domainId: String, val languageCode: String)
