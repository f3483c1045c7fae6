/*
 * Gson serializes this update payload as a bare JSON array of AllergyPapixDataItem records.
 */
package com.beltenex.wbmdallergytracker.model.request.papix

class AllergyPapixUpdateDataRequest : ArrayList<AllergyPapixDataItem>()
