/*
 * Empty target for facet_fields, so Gson skips that object's contents.
 */
package com.welrafen.wbmdtracksymptom.search.model

class FacetFields
