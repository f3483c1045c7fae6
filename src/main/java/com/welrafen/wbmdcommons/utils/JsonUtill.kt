/*
 * Converts objects to and from JSON with a new default Gson per call; T::class.java drops generic
 * type arguments.
 */
package com.welrafen.wbmdcommons.utils

import com.google.gson.Gson

object JsonUtill {

    fun <T> getJsonStringFromModel(data: T): String {
        val gson: Gson = Gson()
        return gson.toJson(data)
    }

    inline fun <reified T> loadModelFromJson(jsonString:String) : T{
        val gson: Gson = Gson()
        return gson.fromJson(jsonString, T::class.java)
    }
}
