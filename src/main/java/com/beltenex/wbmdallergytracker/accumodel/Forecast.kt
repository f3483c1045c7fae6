/*
 * Collects the Day elements that sit directly inside forecast, since the list is inline with no
 * wrapper element.
 */
package com.beltenex.wbmdallergytracker.accumodel

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "forecast", strict = false)
class Forecast {
    @get:ElementList(inline = true, required = false)
    @set:ElementList(inline = true, required = false)
    var days: List<Day>? = ArrayList()
}
