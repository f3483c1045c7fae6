/*
 * Holds a set of string values read from JSON by Gson, each property bound to its own key through
 * @SerializedName so that Kotlin property names can differ from the keys (custom_params becomes
 * customParams). Each field is a read-only String with an empty-string default.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * Gson can use it, and a key missing from the JSON then leaves its field as "".
 */
data class Targets(
        @SerializedName("app")
        val app: String = "",
        @SerializedName("cc")
        val cc: String = "",
        @SerializedName("art")
        val art: String = "",
        @SerializedName("pug")
        val pug: String = "",
        @SerializedName("excl_cat")
        val exclCat: String = "",
        @SerializedName("pt")
        val pt: String = "",
        @SerializedName("mic")
        val mic: String = "",
        @SerializedName("tug")
        val tug: String = "",
        @SerializedName("ppsp")
        val ppsp: String = "",
        @SerializedName("kw")
        val kw: String = "",
        @SerializedName("env")
        val env: String = "",
        @SerializedName("leaf")
        val leaf: String = "",
        @SerializedName("segm")
        val segm: String = "",
        @SerializedName("uri")
        val uri: String = "",
        @SerializedName("tmg")
        val tmg: String = "",
        @SerializedName("sec")
        val sec: String = "",
        @SerializedName("rd")
        val rd: String = "",
        @SerializedName("custom_params")
        val customParams: String = "",
        @SerializedName("drg")
        val drg: String = "",
        @SerializedName("hcent")
        val hcent: String = "",
        @SerializedName("scent")
        val scent: String = "",
        @SerializedName("mcent")
        val mcent: String = "",
        @SerializedName("blockcodes")
        val blockcodes: String = "")
