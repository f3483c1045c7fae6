/*
 * Trims a drug id and drops everything through its first underscore, so " ab_12_3 " gives "12_3";
 * null or blank gives "".
 */
package com.welrafen.wbmddrugscommons.util

object DrugUtil {
    fun extractIdAfterPrefix(drugId: String?) = drugId?.trim().takeIf { !it.isNullOrEmpty() }?.replace("^[^_]+_".toRegex(), "") ?: ""
}
