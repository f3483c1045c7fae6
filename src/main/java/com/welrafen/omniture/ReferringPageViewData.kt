/*
 * Collects referring page-view attributes into a map keyed by fixed analytics variable names and
 * exposes it through dataMap. Callers set values fluently on ReferringPageViewBuilder. Its build()
 * sends them through the private constructor into the primary constructor, and the init block then
 * hands each value to addIfValueIsNotNullOrEmpty under its key. The map is written only during
 * construction, so later builder changes never reach an instance that was already built.
 */
package com.welrafen.omniture

import unnamed.addIfValueIsNotNullOrEmpty

class ReferringPageViewData(private val pageName: String,
                            private val supporter: String,
                            private val projectId: String,
                            private val promoActivityId: String,
                            private val subProductId: String,
                            private val subProductName: String,
                            private val partnerCreativeId: String,
                            private val publicationId: String,
                            private val contentTypeId: String,
                            private val mediaToolIn: String,
                            private val leadConceptId: String) {
    /**
     * mutableMapOf yields a LinkedHashMap, so iteration follows the order of the init calls rather
     * than the parameter order.
     */
    private val data = mutableMapOf<String, Any>()
    /**
     * Returns the backing map itself, typed read-only, so callers see exactly the entries written
     * in init.
     */
    val dataMap: Map<String, Any>
        get() = data

    /**
     * Arguments are positional and all String, so swapping two here would silently store a value
     * under the wrong key.
     */
    private constructor(builder: ReferringPageViewBuilder) : this(
            builder.pageName, builder.supporter, builder.projectId, builder.promoActivityId, builder.subProductId,
            builder.subProductName, builder.partnerCreativeId, builder.publicationId, builder.contentTypeId,
            builder.mediaToolIn, builder.leadConceptId)

    /**
     * Runs once, after the constructor properties are assigned; each field maps to one fixed key.
     */
    init {
        data.addIfValueIsNotNullOrEmpty("wapp.mpage", pageName)
        data.addIfValueIsNotNullOrEmpty("wapp.mldcncptid", leadConceptId)
        data.addIfValueIsNotNullOrEmpty("wapp.mcontypeid", contentTypeId)
        data.addIfValueIsNotNullOrEmpty("wapp.msptr", supporter)
        data.addIfValueIsNotNullOrEmpty("wapp.msact", projectId)
        data.addIfValueIsNotNullOrEmpty("wapp.msactid", promoActivityId)
        data.addIfValueIsNotNullOrEmpty("wapp.msprodid", subProductId)
        data.addIfValueIsNotNullOrEmpty("wapp.msprod", subProductName)
        data.addIfValueIsNotNullOrEmpty("wapp.mspcrtid", partnerCreativeId)
        data.addIfValueIsNotNullOrEmpty("wapp.mppub", publicationId)
        data.addIfValueIsNotNullOrEmpty("wapp.mtoolin", mediaToolIn)
    }

    /**
     * Fields start as empty strings, so any attribute left unset reaches the data class as "".
     */
    class ReferringPageViewBuilder {
        internal var pageName: String = ""
        internal var supporter: String = ""
        internal var projectId: String = ""
        internal var promoActivityId: String = ""
        internal var subProductId: String = ""
        internal var subProductName: String = ""
        internal var partnerCreativeId: String = ""
        internal var publicationId: String = ""
        internal var contentTypeId: String = ""
        internal var mediaToolIn: String = ""
        internal var leadConceptId: String = ""

        /**
         * Each setter returns the same builder for chaining; calling one twice keeps the last
         * value.
         */
        fun pageName(pageName: String): ReferringPageViewBuilder = apply { this.pageName = pageName }

        fun supporter(supporter: String): ReferringPageViewBuilder = apply { this.supporter = supporter }

        fun projectId(projectId: String): ReferringPageViewBuilder = apply { this.projectId = projectId }

        fun promoActivityId(promoActivityId: String): ReferringPageViewBuilder = apply { this.promoActivityId = promoActivityId }

        fun subProductId(subProductId: String): ReferringPageViewBuilder = apply { this.subProductId = subProductId }

        fun subProductName(subProductName: String): ReferringPageViewBuilder = apply { this.subProductName = subProductName }

        fun partnerCreativeId(partnerCreativeId: String): ReferringPageViewBuilder = apply { this.partnerCreativeId = partnerCreativeId }

        fun publicationId(publicationId: String): ReferringPageViewBuilder = apply { this.publicationId = publicationId }

        fun contentTypeId(contentTypeId: String): ReferringPageViewBuilder = apply { this.contentTypeId = contentTypeId }

        fun mediaToolIn(mediaToolIn: String): ReferringPageViewBuilder = apply { this.mediaToolIn = mediaToolIn }

        fun leadConceptId(leadConceptId: String): ReferringPageViewBuilder = apply { this.leadConceptId = leadConceptId }

        /**
         * Each call creates a new instance from the current field values, so one builder can
         * produce several.
         */
        fun build(): ReferringPageViewData {
            return ReferringPageViewData(this)
        }
    }
}
