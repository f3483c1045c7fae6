/*
 * Reads and writes tblTrackSymptomDetail through Room, mostly fetching entries for one symptomGUID
 * as a list, a paged source or the newest row; date filters and orderings compare the stored
 * strings as text.
 */
package com.welrafen.wbmdtracksymptom.model.stdetail

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface TSDetailDao {
    @Query("SELECT * FROM tblTrackSymptomDetail")
    fun getAll(): List<TSDetail>

    @Query("SELECT * FROM tblTrackSymptomDetail WHERE symptomGUID = :symptomGUID ")
    fun findBySymptomGuid(symptomGUID: String): List<TSDetail>

    /**
     * Keeps the first row after a text sort on UpdateDate, or returns null when the symptom has no
     * entries.
     */
    @Query("SELECT * FROM tblTrackSymptomDetail WHERE symptomGUID = :symptomGUID ORDER BY UpdateDate DESC LIMIT 1")
    fun findBySymptomGuidByOrder(symptomGUID: String): TSDetail?

    @Query("SELECT * FROM tblTrackSymptomDetail WHERE symptomGUID = :symptomGUID LIMIT :pageNum, :pageSize ")
    fun findBySymptomGuidPaged2(
        symptomGUID: String,
        pageNum: Int,
        pageSize: Int
    ): List<TSDetail>

    @Query("SELECT * FROM tblTrackSymptomDetail WHERE symptomGUID = :symptomGUID")
    fun findBySymptomGuidPaged(symptomGUID: String): DataSource.Factory<Int, TSDetail>

    /**
     * BETWEEN includes both bounds and compares text, so the bounds must share the stored date
     * format.
     */
    @Query("SELECT * FROM tblTrackSymptomDetail WHERE date BETWEEN :startDate AND :endDate AND symptomGUID = :symptomGUID ORDER BY date DESC")
    fun getDetailsListForSymptomGuidByDateRange(symptomGUID: String, startDate: String, endDate: String): List<TSDetail>

    @Query("SELECT * FROM tblTrackSymptomDetail WHERE symptomGUID = :symptomGUID ORDER BY UpdateDate ASC")
    fun getDetailsForSymptomGuidAscByOrder(symptomGUID: String): List<TSDetail>

    /**
     * SQLite LIKE ignores ASCII case, which matches equals on TSDetail; % or _ in guid act as
     * wildcards.
     */
    @Query("SELECT * FROM tblTrackSymptomDetail WHERE GUID LIKE :guid")
    fun findByGuid(guid: String): TSDetail?

    @Query("SELECT * from tblTrackSymptomDetail")
    fun getAllDetailsFlow(): Flow<List<TSDetail>>

    /**
     * Uses the default ABORT strategy, so inserting an existing GUID throws.
     */
    @Insert
    fun insert(vararg detail: TSDetail)

    @Transaction
    @Insert
    fun insertAll(tsDetailsList: List<TSDetail>): List<Long>

    /**
     * Matches rows by GUID and returns how many were updated.
     */
    @Update
    fun updateTSDetail(vararg details: TSDetail): Int

    @Delete
    fun delete(tsDetail: TSDetail)
}
