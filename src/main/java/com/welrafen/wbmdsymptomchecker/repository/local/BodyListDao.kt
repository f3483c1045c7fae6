/*
 * Room data access for the scbodydata table: read every row, insert a list of rows, or delete
 * every row.
 */
package com.welrafen.wbmdsymptomchecker.repository.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.welrafen.wbmdsymptomchecker.models.BodyDataItem

@Dao
interface BodyListDao {

    @Query("select * from scbodydata")
    fun getBodyList(): List<BodyDataItem>

    @Insert
    fun insertAll(bodyListToInsert: List<BodyDataItem>)

    @Query("delete from scbodydata")
    fun emptyTable()
}
