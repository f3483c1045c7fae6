@file:JvmName("LotameClientKt")

package com.welrafen.adlibrary.lotame

import com.lotame.android.CrowdControl

/**
 * Shared by all LotameClient instances; any access before the first client is constructed throws.
 */
lateinit var crowdControl: CrowdControl
