/*
 * Kotlinx-serialization model in which every field defaults to null, so JSON without actDtls, a or
 * j still decodes.
 */
package com.welrafen.ads.formulary.model

import kotlinx.serialization.Serializable

/**
 * The app's extra data for formulary ads: its activations, each an activation id (a) and the
 * journey (j) to ask the prescriber data for.
 */
@Serializable
data class ExtraObject(val actDtls: List<ActDtl>? = null) {
    @Serializable
    data class ActDtl(val a: String? = null, val j: String? = null)
}
