/*
 * Keeps the last link given to saveRegLink in memory for getRegLink to return.
 */
package com.welrafen.wbmdcommons.omniture

object OmnitureLinkRepo {

    private var regLink = ""

    fun saveRegLink(link: String) {
        regLink = link
    }

    fun getRegLink() = regLink

}
