/*
 * Contract for starting a drug search and cancelling its pending requests.
 */
package com.welrafen.wbmddrugscommons.drugsearch

interface ISpiderSearchDrugsRepository {

    fun searchDrugs(searchTerm: String)

    fun clearAllSubscriptions()
}
