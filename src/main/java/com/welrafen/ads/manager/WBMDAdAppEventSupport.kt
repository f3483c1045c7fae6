package com.welrafen.ads.manager

/**
 * What an ad's app event is parsed into (see AdAppEventHandler).
 */
interface WBMDAdAppEventSupport
