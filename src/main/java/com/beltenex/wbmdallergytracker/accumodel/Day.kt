/*
 * Simple XML model of one forecast day. Because strict is false, unknown elements are skipped, and
 * a missing daytime leaves dayTime null.
 */
package com.beltenex.wbmdallergytracker.accumodel

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * One forecast day; its daytime element holds the high and low temperatures.
 */
@Root(name = "day", strict = false)
class Day {
    @get:Element(name = "daytime", required = false)
    @set:Element(name = "daytime", required = false)
    var dayTime: DayTime? = null
}
