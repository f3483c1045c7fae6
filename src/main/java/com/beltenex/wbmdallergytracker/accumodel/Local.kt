/*
 * Reads a local element's adminArea and city child elements plus its code attribute; each is
 * optional and stays null when absent.
 */
package com.beltenex.wbmdallergytracker.accumodel

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "local", strict = false)
class Local {
    @get:Element(name = "adminArea", required = false)
    @set:Element(name = "adminArea", required = false)
    var adminArea: String? = null

    @get:Element(name = "city", required = false)
    @set:Element(name = "city", required = false)
    var city: String? = null

    @get:Attribute(required = false)
    @set:Attribute(required = false)
    var code: String? = null
}
