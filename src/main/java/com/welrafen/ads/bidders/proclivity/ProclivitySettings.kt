package com.welrafen.ads.bidders.proclivity

class ProclivitySettings {

    var serviceEnvironment = ProclivityEnvironment.PROD
    /**
     * A base URL (ending in "/") used instead of the environment's, such as the stand-in server's
     * on this machine.
     */
    var serviceUrl: String? = null
    var isUsingProclivitySandbox = false
    var isDebug = false

    fun getProd(): ProclivitySettings {
        return ProclivitySettings()
    }

    /**
     * Builds a new instance and leaves this one unchanged; debug pairs the QA00 environment with
     * the sandbox.
     */
    fun getDebug(): ProclivitySettings {
        val settings = ProclivitySettings()
        settings.isDebug = true
        settings.serviceEnvironment = ProclivityEnvironment.QA00
        settings.isUsingProclivitySandbox = true
        return settings
    }

}
