/*
 * Gson fills this plain holder of twenty optional values, nineteen Strings and one Int, each from
 * the JSON key in its SerializedName. Keys absent from the JSON leave their property null. Only
 * pd_spec and excl_cat are mapped to property names that differ from their keys.
 */
package com.welrafen.care.profile.data

import com.google.gson.annotations.SerializedName

/**
 * As a data class it compares, hashes and prints by all twenty properties, so two instances built
 * from identical JSON are equal.
 */
data class Targets(
		@SerializedName("art")
	var art: String? = null,
		@SerializedName("cc")
	var cc: String? = null,
		@SerializedName("env")
	var env: String? = null,
		@SerializedName("hcent")
	var hcent: String? = null,
		@SerializedName("leaf")
	var leaf: String? = null,
		@SerializedName("mcent")
	var mcent: String? = null,
		@SerializedName("mic")
	var mic: String? = null,
		@SerializedName("pt")
	var pt: String? = null,
		@SerializedName("sec")
	var sec: String? = null,
		@SerializedName("pug")
	var pug: String? = null,
		@SerializedName("scent")
	var scent: String? = null,
		@SerializedName("tmg")
	var tmg: String? = null,
		@SerializedName("tug")
	var tug: String? = null,
		@SerializedName("uri")
	var uri: String? = null,

		@SerializedName("rd")
	var rd: String? = null,

		@SerializedName("ppsp")
	var ppsp: String? = null,

		@SerializedName("pd_spec")
	var pdSpec: String? = null,

		@SerializedName("app")
	var app: Int? = null,

		@SerializedName("excl_cat")
	var exclCat: String? = null,
	@SerializedName("plid")
	var plid: String? = null
)
