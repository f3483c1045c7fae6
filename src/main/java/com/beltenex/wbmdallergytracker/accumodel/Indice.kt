/*
 * Holds one index entry's name and value attributes as strings, left empty when an attribute is
 * missing.
 */
package com.beltenex.wbmdallergytracker.accumodel

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element

@Element(name = "indice")
class Indice {
    @get:Attribute(required = false)
    @set:Attribute(required = false)
    var name = ""

    @get:Attribute(required = false)
    @set:Attribute(required = false)
    var value = ""
}
