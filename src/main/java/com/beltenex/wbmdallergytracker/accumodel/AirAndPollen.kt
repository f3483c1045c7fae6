/*
 * Holds the tree, weed, grass and mold levels of an airandpollen element as raw strings.
 */
package com.beltenex.wbmdallergytracker.accumodel

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "airandpollen", strict = false)
class AirAndPollen {
    /**
     * These four elements are required, so a missing one makes parsing fail.
     */
    @get:Element(name = "tree")
    @set:Element(name = "tree")
    var treeLevel = ""

    @get:Element(name = "weed")
    @set:Element(name = "weed")
    var weedLevel = ""

    @get:Element(name = "grass")
    @set:Element(name = "grass")
    var grassLevel = ""

    @get:Element(name = "mold")
    @set:Element(name = "mold")
    var moldLevel = ""
}
