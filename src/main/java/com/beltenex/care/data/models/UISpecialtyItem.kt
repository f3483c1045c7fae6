/*
 * Pairs the previous search text with grouped results, which may be null.
 */
package com.beltenex.care.data.models

data class UISpecialtyItem (
    var prevSearchText: String = "",
    val specialtyList: LinkedHashMap<String, List<SpecialtyDoctor>>?
)
