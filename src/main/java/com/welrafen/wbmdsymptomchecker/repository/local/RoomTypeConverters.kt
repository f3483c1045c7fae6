/*
 * Room converters that store lists of BodyAreaLayers or BodyDataItem as JSON text columns, using
 * Gson with a TypeToken so the element type survives when the text is read back.
 */
package com.welrafen.wbmdsymptomchecker.repository.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welrafen.wbmdsymptomchecker.models.BodyAreaLayers
import com.welrafen.wbmdsymptomchecker.models.BodyDataItem

class RoomTypeConverters {

    @TypeConverter
    fun stringToBodyAreaLayersList(data: String): List<BodyAreaLayers> {
        // The anonymous TypeToken subclass keeps the generic List element type, which a plain
        // class literal would lose to erasure.
        val listType = object : TypeToken<List<BodyAreaLayers>>() {}.type
        return Gson().fromJson<List<BodyAreaLayers>>(data, listType)
    }

    @TypeConverter
    fun bodyAreaListToString(bodyAreaList: List<BodyAreaLayers>?): String {
        // A null list is written as the JSON text null.
        return Gson().toJson(bodyAreaList)
    }

    @TypeConverter
    fun stringToBodyDataItemList(data: String): List<BodyDataItem> {
        val listType = object : TypeToken<List<BodyDataItem>>() {}.type
        return Gson().fromJson<List<BodyDataItem>>(data, listType)
    }

    @TypeConverter
    fun bodyDataItemListToString(bodyItemList: List<BodyDataItem>?): String {
        return Gson().toJson(bodyItemList)
    }
}
