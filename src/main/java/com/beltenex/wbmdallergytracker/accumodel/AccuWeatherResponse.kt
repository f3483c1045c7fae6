/*
 * Maps the XML root element adc_database onto nested pollen, location, index, forecast and failure
 * objects using Simple XML annotations; strict = false skips unknown elements, and each child
 * element is optional.
 */
package com.beltenex.wbmdallergytracker.accumodel

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "adc_database", strict = false)
class AccuWeatherResponse {
    @get:Element(name = "airandpollen", required = false)
    @set:Element(name = "airandpollen", required = false)
    var airAndPollen: AirAndPollen? = null

    @get:Element(name = "local", required = false)
    @set:Element(name = "local", required = false)
    var local: Local? = null

    @get:ElementList(name = "indices", required = false)
    @set:ElementList(name = "indices", required = false)
    var indice: List<Indice> = ArrayList()

    @get:Element(name = "forecast", required = false)
    @set:Element(name = "forecast", required = false)
    var forecast: Forecast? = null

    @get:Element(name = "failure", required = false)
    @set:Element(name = "failure", required = false)
    var failure: Failure? = null
}
