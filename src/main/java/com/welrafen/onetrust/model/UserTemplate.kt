package com.welrafen.onetrust.model

/**
 * The consent rules that apply to the user: the template's name (a region such as "EU" or
 * "California") and its type (such as "GDPR" or "CCPA").
 */
data class UserTemplate(val name: String?, val type: String?)
