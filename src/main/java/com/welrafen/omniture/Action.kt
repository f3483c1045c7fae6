/*
 * An Action is built only through ActionBuilder. Module and link become dataMap entries under
 * OmnitureTracker's wapp.mmodule and wapp.mlink keys, and sendAction sends the whole map.
 */
package com.welrafen.omniture

/**
 * One action (a tap): the module and link it belongs to, plus whatever the caller adds to dataMap.
 */
class Action private constructor(module: String?, link: String?) {

    val dataMap: MutableMap<String, Any?> = HashMap()

    /**
     * A builder field that was never set adds no key, so the map can start empty.
     */
    init {
        module?.let { dataMap[OmnitureTracker.KEY_MODULE] = it }
        link?.let { dataMap[OmnitureTracker.KEY_LINK] = it }
    }

    class ActionBuilder {
        private var module: String? = null
        private var link: String? = null

        fun mmodule(module: String): ActionBuilder = apply { this.module = module }

        fun mlink(link: String): ActionBuilder = apply { this.link = link }

        fun build(): Action = Action(module, link)
    }
}
