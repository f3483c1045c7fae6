/*
 * Captures the optional fail attribute of a failure element, null when absent.
 */
package com.beltenex.wbmdallergytracker.accumodel

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

@Root(name = "failure", strict = false)
class Failure {
    @get:Attribute(required = false)
    @set:Attribute(required = false)
    var fail: String? = null
}
