/*
 * Specialty entry that can sit in SpecialtyDoctor lists; id defaults empty.
 */
package com.beltenex.care.data.models

data class Specialty(
    val id: String = "",
    val name: String,
    val type: String,
) : SpecialtyDoctor
