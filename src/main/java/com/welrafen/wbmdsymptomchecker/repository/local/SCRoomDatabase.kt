/*
 * Room database at schema version 1, holding the BodyDataItem table; the registered converters let
 * its list fields be stored as JSON text.
 */
package com.welrafen.wbmdsymptomchecker.repository.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.welrafen.wbmdsymptomchecker.models.BodyDataItem

@Database(entities = arrayOf((BodyDataItem::class)), version = 1, exportSchema = false)
@TypeConverters(RoomTypeConverters::class)
abstract class SCRoomDatabase : RoomDatabase() {

    abstract fun bodyListDao(): BodyListDao
}
