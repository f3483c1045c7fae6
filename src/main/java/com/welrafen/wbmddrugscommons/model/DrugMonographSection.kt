/*
 * Holds one monograph section as a serializable id, title and content.
 */
package com.welrafen.wbmddrugscommons.model

import java.io.Serializable

class DrugMonographSection : Serializable {
    var id: String = ""
    var title: String = ""
    var content: String = ""
}
