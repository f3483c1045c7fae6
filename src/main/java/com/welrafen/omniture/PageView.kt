/*
 * A PageView is built only through PageViewBuilder, which starts with no segments. pages feeds
 * OmnitureTracker.pageName, and sendPageView merges dataMap over the deferred tap data.
 */
package com.welrafen.omniture

/**
 * One page view: the page's path segments and its context data (module and link of the tap that
 * led here, plus whatever the caller adds to dataMap).
 */
class PageView private constructor(val pages: List<String?>, module: String?, link: String?) {

    val dataMap: MutableMap<String, Any?> = HashMap()

    init {
        // Only a module or link given to the builder adds its key.
        module?.let { dataMap[OmnitureTracker.KEY_MODULE] = it }
        link?.let { dataMap[OmnitureTracker.KEY_LINK] = it }
    }

    class PageViewBuilder {
        private var pages: List<String?> = emptyList()
        private var module: String? = null
        private var link: String? = null

        /**
         * The list is stored as given, not copied, so later changes to it show up in the page
         * name.
         */
        fun page(pages: List<String?>): PageViewBuilder = apply { this.pages = pages }

        fun mmodule(module: String): PageViewBuilder = apply { this.module = module }

        fun mlink(link: String): PageViewBuilder = apply { this.link = link }

        fun build(): PageView = PageView(pages, module, link)
    }
}
