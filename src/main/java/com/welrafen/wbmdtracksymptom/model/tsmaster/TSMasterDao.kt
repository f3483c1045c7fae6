/*
 * Queries and writes tblTrackSymptomMaster, filtering symptoms by statusFlag and matching single
 * rows by GUID.
 */
package com.welrafen.wbmdtracksymptom.model.tsmaster

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface TSMasterDao {
    @Query("SELECT * FROM tblTrackSymptomMaster")
    fun getAll(): List<TSMaster>

    /**
     * Keeps rows whose flag is null or anything but D; LIKE ignores ASCII case, so d is dropped as
     * well.
     */
    @Query("SELECT * FROM tblTrackSymptomMaster WHERE (statusFlag Is null OR statusFlag NOT LIKE 'D')")
    fun getAllActiveInactiveTrackSymptoms(): List<TSMaster>

    /**
     * The integer 0 meets a text column, so SQLite converts it and matches the flag "0".
     */
    @Query("SELECT * FROM tblTrackSymptomMaster WHERE statusFlag = 0")
    fun getAllActiveTrackSymptoms(): List<TSMaster>

    @Query("SELECT * FROM tblTrackSymptomMaster WHERE GUID LIKE :guid")
    fun findByGUID(guid: String): TSMaster?


    @Query("DELETE FROM tblTrackSymptomMaster Where GUID LIKE :guid ")
    fun deleteByGuid(guid: String): Int

    @Insert
    fun insert(vararg symptomsMaster: TSMaster)

    @Transaction
    @Insert
    fun insertAll(symptomMasterList: List<TSMaster>): List<Long>

    @Update
    fun updateTSMaster(vararg symptomsMaster: TSMaster)
}
