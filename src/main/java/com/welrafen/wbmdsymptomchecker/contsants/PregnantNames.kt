/*
 * Holds the three display strings for the pregnancy answer.
 */
package com.welrafen.wbmdsymptomchecker.contsants

object PregnantNames {
    val NotSpecified: String = "Not Specified"
    val Yes: String = "Yes"
    val No: String = "No"
}
