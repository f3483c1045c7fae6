/*
 * Contract for parcelable ad settings: an optional ad unit id plus a string parameter map.
 */
package com.welrafen.ads

import android.os.Parcelable

import java.util.HashMap

interface IDefaultAdParams : Parcelable {
    fun getAdUnitID() : String?
    fun getADParams(): HashMap<String, String>
}
