/*
 * Reads a daytime element's high and low temperatures as integers; either field stays null when
 * its element is absent.
 */
package com.beltenex.wbmdallergytracker.accumodel

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "daytime", strict = false)
class DayTime {
    @get:Element(name = "hightemperature", required = false)
    @set:Element(name = "hightemperature", required = false)
    var highTemp: Int? = null

    @get:Element(name = "lowtemperature", required = false)
    @set:Element(name = "lowtemperature", required = false)
    var lowTemp: Int? = null
}
