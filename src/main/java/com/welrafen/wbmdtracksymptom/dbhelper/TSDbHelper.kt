/*
 * Gives callers one entry point for storing, updating, reading and deleting master and detail
 * records through two DAOs taken from a database held in the companion object. getInstance must
 * run first: it creates the single helper and sets the shared database from the given context.
 * Until then every DAO lookup yields null, so writes do nothing and reads return null. Suspend
 * methods move DAO work onto Dispatchers.IO, while the plain methods run on whatever thread calls
 * them. Records are found by GUID, and details are also grouped by a symptom GUID.
 */
package com.welrafen.wbmdtracksymptom.dbhelper

import android.content.Context

import androidx.paging.DataSource

import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetailDao
import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMaster
import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMasterDao
import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMasterDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class TSDbHelper {

    /**
     * Runs the insert on Dispatchers.IO so a caller on the main thread is not blocked, and
     * discards whatever insert returns.
     */
    suspend fun addNewSymptomOrConditionRecord(tsMaster: TSMaster) {
        return withContext(Dispatchers.IO) {
            val masterDao = getMasterDao()
            masterDao?.insert(tsMaster)
        }
    }

    // Maps each record's GUID to the row id returned by the insert
    fun addNewSymptomOrCondition(tsMaster: List<TSMaster>): HashMap<String, Long> {
        val idMap: HashMap<String, Long> = HashMap()
        val insertResult = getMasterDao()?.insertAll(tsMaster)

        // zip pairs each returned id with the input record at the same index, so GUIDs a and b
        // with ids [5, 6] give {a=5, b=6}. If two records share a GUID, the later id wins, and a
        // null insert result leaves the map empty.
        insertResult?.zip(tsMaster)?.forEach {
            idMap[it.second.GUID] = it.first
        }

        return idMap
    }

    suspend fun addDetailsToSymptomOrConditionRecord(tsDetail: TSDetail) {
        return withContext(Dispatchers.IO) {
            val detailsDao = getDetailsDao()
            detailsDao?.insert(tsDetail)
        }
    }

    /**
     * Unlike the single-record insert, this runs on the calling thread.
     */
    fun insertAllDetailsList(tsDetailList: List<TSDetail>) {
        val detailsDao = getDetailsDao()
        detailsDao?.insertAll(tsDetailList)
    }

    fun updateMaster(tsMaster: TSMaster) {
        val masterDao = getMasterDao()
        masterDao?.updateTSMaster(tsMaster)
    }

    fun updateDetail(tsDetail: TSDetail) {
        val detailsDao = getDetailsDao()
        detailsDao?.updateTSDetail(tsDetail)
    }

    /**
     * Loads the stored master by GUID, replaces its _id with papiId and writes the row back; an
     * unknown GUID leaves the table unchanged.
     */
    fun updateMasterWithPapi(guid: String, papiId: String) {
        var master = getMasterDao()?.findByGUID(guid)
        master?._id = papiId
        master?.let { getMasterDao()?.updateTSMaster(it) }
    }

    /**
     * Only UserId, UpdateDate, statusFlag, symptomId and symptomName are copied onto the stored
     * row, so every other field keeps its stored value.
     */
    fun updateMasterUserId(guid: String, userId:String, tsMaster: TSMaster) {
        var master = getMasterDao()?.findByGUID(guid)
        master?.UserId = userId
        master?.UpdateDate = tsMaster.UpdateDate
        master?.statusFlag = tsMaster.statusFlag
        master?.symptomId = tsMaster.symptomId
        master?.symptomName = tsMaster.symptomName
        master?.let { getMasterDao()?.updateTSMaster(it) }
    }

    /**
     * Same lookup, change and write-back as updateMasterWithPapi, applied to a detail row.
     */
    fun updateDetailsToSymptomOrCondition(guid: String, papiId: String) {
        var detail = getDetailsDao()?.findByGuid(guid)
        detail?._id = papiId
        detail?.let { getDetailsDao()?.updateTSDetail(it) }
    }

    fun updateDetailsUserId(guid: String, userId: String, tsDetail: TSDetail): Int? {
        var detail = getDetailsDao()?.findByGuid(guid)
        detail?.UserId = userId
        detail?.UpdateDate = tsDetail.UpdateDate
        detail?.date = tsDetail.date
        detail?.severity = tsDetail.severity
        detail?.values = tsDetail.values
        detail?.factors = tsDetail.factors
        // Returns the DAO update result when a detail with this GUID exists; otherwise control
        // falls through to return 0.
        detail?.let { return getDetailsDao()?.updateTSDetail(it) }
        return 0
    }

    fun deleteMasterByGuid(guid: String) {
        val masterDao = getMasterDao()
        masterDao?.deleteByGuid(guid)
    }

    /**
     * Looks the row up first and deletes the loaded entity, so an unknown GUID deletes nothing.
     */
    fun deleteDetailByGuid(guid: String) {
        getDetailsDao()?.findByGuid(guid)?.let { getDetailsDao()?.delete(it) }
    }

    /**
     * The parameter is matched as a symptom GUID, and each detail found is removed with its own
     * delete call.
     */
    fun deleteDetailsRecordBySymptomId(guid: String) {
        val detailsDaoList = getDetailsDao()?.findBySymptomGuid(guid)
        detailsDaoList?.forEach {
            getDetailsDao()?.delete(it)
        }
    }

    suspend fun getMasterByGuid(guid: String): TSMaster? {
        return withContext(Dispatchers.IO) {
            val masterDao = getMasterDao()
            masterDao?.findByGUID(guid)
        }
    }

    suspend fun getDetailsByGuid(guid: String): TSDetail? {
        return withContext(Dispatchers.IO) {
            getDetailsDao()?.findByGuid(guid)
        }
    }

    suspend fun getDetailsBySymptomGuid(symptomGuid: String): TSDetail? {
        return withContext(Dispatchers.IO) {
            getDetailsDao()?.findBySymptomGuidByOrder(symptomGuid)
        }
    }

    suspend fun getActiveDetailsForSymptom(symptomGuid: String): List<TSDetail>? {
        return withContext(Dispatchers.IO) {
            getDetailsDao()?.getDetailsForSymptomGuidAscByOrder(symptomGuid)
        }
    }

    suspend fun getActiveDetailsForSymptomForDateRange(symptomGuid: String,
                                                   startDate: String,
                                                   endDate: String ): List<TSDetail>? {
        return withContext(Dispatchers.IO) {
            getDetailsDao()?.getDetailsListForSymptomGuidByDateRange(symptomGuid, startDate, endDate)
        }
    }

    suspend fun getListOfEntriesForSymptom(symptomGuid: String): List<TSDetail>? {
        return withContext(Dispatchers.IO) {
            getDetailsDao()?.findBySymptomGuid(symptomGuid)
        }
    }


    /**
     * Passes pageNum before pageSize to the DAO, which is the reverse of this method's parameter
     * order.
     */
    suspend fun getPagedResultDefault(symptomGuid: String, pageSize: Int, pageNum: Int): List<TSDetail>? {
        return withContext(Dispatchers.IO) {

            getDetailsDao()?.findBySymptomGuidPaged2(symptomGuid, pageNum, pageSize)
        }
    }


    /**
     * Not moved to IO; hands back the DAO's paging DataSource.Factory, or null when no database is
     * set.
     */
    fun getPagedListOfEntriesForSymptom(symptomGuid: String): DataSource.Factory<Int, TSDetail>? {

        val detailsDao = getDetailsDao()

        return detailsDao?.findBySymptomGuidPaged(symptomGuid)

    }

    suspend fun getAllActiveTrackSymptoms(): List<TSMaster>? {
        return withContext(Dispatchers.IO) {
            val masterDao = getMasterDao()
            masterDao?.getAllActiveTrackSymptoms()
        }
    }

    suspend fun getAllActiveAndInactiveSymptoms(): List<TSMaster>? {
        return withContext(Dispatchers.IO) {
            val masterDao = getMasterDao()
            masterDao?.getAllActiveInactiveTrackSymptoms()
        }
    }

    fun getAllMaster():List<TSMaster>? {
        val masterDao = getMasterDao()
        return masterDao?.getAll()

    }

    fun getAllDetails():List<TSDetail>? {
        val detailsDao = getDetailsDao()
        return detailsDao?.getAll()
    }

    fun getAllDetailsFlow(): Flow<List<TSDetail>>? {
        val detailsDao = getDetailsDao()
        return detailsDao?.getAllDetailsFlow()
    }



    /**
     * Both getters read the shared companion db on every call, so they use whichever database
     * getInstance set last.
     */
    private fun getMasterDao(): TSMasterDao? {
        return db?.stMasterDao()
    }
    private fun getDetailsDao(): TSDetailDao? {
        return db?.stDetailDao()
    }

    /**
     * Calls clearAllTables on the shared database, which covers master and detail tables alike;
     * before getInstance this does nothing.
     */
    fun deleteAll() {
        db?.clearAllTables()
    }


    companion object {
        /**
         * Shared by every helper call; stays null until getInstance runs.
         */
        private var db: TSMasterDatabase? = null
        private lateinit var instance: TSDbHelper

        fun getInstance(context: Context): TSDbHelper {
            // An existing instance is reused, but db is still rebuilt from the passed context on
            // every call.
            if (::instance.isInitialized) {
                db = TSMasterDatabase(context)
                return instance
            }
            instance = TSDbHelper()
            db = TSMasterDatabase(context)
            return instance
        }
    }
}
