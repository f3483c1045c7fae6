/*
 * Holds one process-wide Room database of TSMaster rows, reached by calling the companion with a
 * Context, which also hands out both DAOs and can empty every table.
 */
package com.welrafen.wbmdtracksymptom.model.tsmaster

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetailDao

@Database(entities = [TSMaster::class], version = 2, exportSchema = false)
@TypeConverters(Converters::class)
abstract class TSMasterDatabase: RoomDatabase() {
    abstract fun stMasterDao(): TSMasterDao
    abstract fun stDetailDao(): TSDetailDao

    companion object {
        /**
         * Lets a thread see an instance another thread stored without taking the lock.
         */
        @Volatile
        private var INSTANCE : TSMasterDatabase? = null
        private val LOCK = Any()

        // Lazily builds the single shared instance, checked again under the lock
        operator fun invoke(context: Context) = INSTANCE ?: synchronized(LOCK){
            INSTANCE ?: buildDatabase(context).also {
                INSTANCE = it
            }
        }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context, TSMasterDatabase::class.java, "tracksymptom.db").build()

        fun deleteAll(context: Context) {
            // Room rejects this call on the main thread, so run it in the background.
            invoke(context).clearAllTables()
        }
    }
}
