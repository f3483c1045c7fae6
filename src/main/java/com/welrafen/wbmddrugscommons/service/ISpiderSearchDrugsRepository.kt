/*
 * Contract for starting a drug search and clearing pending subscriptions.
 */
package com.welrafen.wbmddrugscommons.service

interface ISpiderSearchDrugsRepository {
    fun searchDrugs(searchTerm : String)
    fun clearAllSubscriptions()
}
