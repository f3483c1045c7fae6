/*
 * Declares one callback that receives a list of proclivity data models.
 */
package com.welrafen.ads.bidders.proclivity

interface IProclivityCompleteListener {
    fun onProclivityCompleted(proclivityData:List<ProclivityDataModel>)
}
