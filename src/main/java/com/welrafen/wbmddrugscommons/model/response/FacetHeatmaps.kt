/*
 * Has no properties, so Gson reads the facet_heatmaps object into it but keeps none of its
 * contents.
 */
package com.welrafen.wbmddrugscommons.model.response

class FacetHeatmaps
