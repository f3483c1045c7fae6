/*
 * Stores coupon records in a single local SQLite table and reads them back as RxCoupon objects.
 * Updates, soft deletes and hard deletes all find rows by the triple NDC_ID, RX_PHARM_ID and
 * PRICE. Every read rebuilds the object column by column and deserializes the DATA column into
 * RxCouponData. A soft delete sets IS_DELETED to DELETED (1), and getActiveData returns only rows
 * still at ACTIVE (0). Rows with an empty PAPIX_ID are exported as JSON by
 * getDataNotSavedToTheServer, and updateIdFromRemote later writes the server-side id into them.
 */
package beltenex.com.papixinteractionmodule.local_data_storage

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.welrafen.wbmdcommons.logging.Trace

import org.json.JSONArray

import beltenex.com.papixinteractionmodule.constants.RxCouponConstants
import beltenex.com.papixinteractionmodule.constants.RxCouponConstants.Companion.CREATED_DATE
import beltenex.com.papixinteractionmodule.constants.RxCouponConstants.Companion.DATA
import beltenex.com.papixinteractionmodule.constants.RxCouponConstants.Companion.ID
import beltenex.com.papixinteractionmodule.constants.RxCouponConstants.Companion.IS_DELETED
import beltenex.com.papixinteractionmodule.constants.RxCouponConstants.Companion.NDC_ID
import beltenex.com.papixinteractionmodule.constants.RxCouponConstants.Companion.PAPIX_ID
import beltenex.com.papixinteractionmodule.constants.RxCouponConstants.Companion.PRICE
import beltenex.com.papixinteractionmodule.constants.RxCouponConstants.Companion.RX_PHARM_ID
import beltenex.com.papixinteractionmodule.constants.RxCouponConstants.Companion.UPDATE_DATE
import beltenex.com.papixinteractionmodule.constants.RxCouponConstants.Companion.USER_ID
import beltenex.com.papixinteractionmodule.constants.RxCouponConstants.Companion.VENDOR
import beltenex.com.papixinteractionmodule.constants.RxCouponConstants.Companion.VERSION
import beltenex.com.papixinteractionmodule.constants.RxCouponConstants.Companion.rxCouponTableName
import beltenex.com.papixinteractionmodule.models.IRxCouponDbHelper
import beltenex.com.papixinteractionmodule.models.RxCoupon
import beltenex.com.papixinteractionmodule.models.RxCouponData
import beltenex.com.papixinteractionmodule.utils.DataConverter
import beltenex.com.papixinteractionmodule.utils.RxCouponContentValuesGenerator

/**
 * This class extends [SQLiteOpenHelper], implements [IRxCouponDbHelper]
 * and is responsible for CRUD  operations of [RxCoupon] data on the local db.
 *
 */
class RxCouponDbHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION),
    IRxCouponDbHelper {

    /**
     * Runs the table creation statement once, when the database file is first created; a null
     * database skips it.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        if (db != null)
            db.execSQL(RxCouponConstants.RX_COUPON_SQL_CREATE)
    }

    /**
     * Does nothing when DATABASE_VERSION rises above the stored version, so an existing table and
     * its rows stay as they are.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }

    /**
     * Inserts one new row built from the coupon, then returns the same object with its id set to
     * the new row id.
     */
    override fun create(rxCouponData: RxCoupon, addTimeStamp: Boolean): RxCoupon {
        // Get the data repository in write mode
        val dbWrite = writableDatabase
        val contentValuesGenerator = RxCouponContentValuesGenerator()

        // Create a new map of values, where column names are the keys
        val values = contentValuesGenerator.buildContentValues(rxCouponData, addTimeStamp)

        // SQLiteDatabase.insert returns -1 on failure, so callers see id -1 rather than an
        // exception when the insert does not happen.
        rxCouponData.id = dbWrite.insert(rxCouponTableName, null, values)
        dbWrite.close()
        Trace.d("saved", "Saved to local db: ${rxCouponData.data.drugName} with id: ${rxCouponData.id}")
        return rxCouponData
    }

    /**
     * Overwrites every row matching the coupon's ndcId, rxPharmId and price with all of the
     * coupon's values, and returns how many rows changed (0 when nothing matched). The delete flag
     * sets isDeleted to DELETED or ACTIVE. addTimeStamp is applied by setting updateDate on the
     * object before the values are built.
     */
    override fun update(rxCouponData: RxCoupon, addTimeStamp: Boolean, delete: Boolean): Int {
        // Get the data repository in write mode
        val dbWrite = writableDatabase
        val contentValuesGenerator = RxCouponContentValuesGenerator()

        if (addTimeStamp) {
            rxCouponData.updateDate = DataConverter.currentDateToString()
        }
        // This mutates the caller's object, so after the call its isDeleted reflects what was
        // written.
        rxCouponData.isDeleted = if (delete) RxCouponDbHelper.DELETED else RxCouponDbHelper.ACTIVE

        // Create a new map of values, where column names are the keys
        val values = contentValuesGenerator.buildContentValues(rxCouponData, false)

        // The same three-column key is used by update, delete, deleteRowPermanently and the
        // targeted get; if several rows share the triple, all of them are affected.
        val where = StringBuilder()
                .append(NDC_ID).append(" = ? AND ")
                .append(RX_PHARM_ID).append(" = ? AND ")
                .append(PRICE).append(" = ?")
                .toString()
        val whereArgs = arrayOf(rxCouponData.ndcId.toString(), rxCouponData.rxPharmId.toString(), rxCouponData.price.toString())
        val affectedRows = dbWrite.update(rxCouponTableName, values, where, whereArgs)
        dbWrite.close()
        return affectedRows
    }

    /**
     * Soft delete: same as update with delete = true and no timestamp change, so the row stays in
     * the table and in get() results but drops out of getActiveData().
     */
    override fun delete(rxCouponData: RxCoupon): Int {
        // Get the data repository in write mode
        val dbWrite = writableDatabase
        val contentValuesGenerator = RxCouponContentValuesGenerator()

        rxCouponData.isDeleted = RxCouponDbHelper.DELETED

        // Create a new map of values, where column names are the keys
        val values = contentValuesGenerator.buildContentValues(rxCouponData, false)

        val where = StringBuilder()
                .append(NDC_ID).append(" = ? AND ")
                .append(RX_PHARM_ID).append(" = ? AND ")
                .append(PRICE).append(" = ?")
                .toString()
        val whereArgs = arrayOf(rxCouponData.ndcId.toString(), rxCouponData.rxPharmId.toString(), rxCouponData.price.toString())
        val affectedRows = dbWrite.update(rxCouponTableName, values, where, whereArgs)
        dbWrite.close()
        return affectedRows
    }

    /**
     * Hard delete: removes the matching rows from the table instead of flagging them.
     */
    fun deleteRowPermanently(ndcId: String, rxPharmId: String, price: String) {
        val db = this.writableDatabase
        val where = StringBuilder()
            .append(NDC_ID).append(" = ? AND ")
            .append(RX_PHARM_ID).append(" = ? AND ")
            .append(PRICE).append(" = ?")
            .toString()
        db.delete(rxCouponTableName, where, arrayOf(ndcId, rxPharmId, price))
        db.close()
    }

    /**
     * Returns every row, including soft-deleted ones, in the order the query yields them; an empty
     * table gives an empty list.
     */
    override fun get(): List<RxCoupon> {
        val data = ArrayList<RxCoupon>()

        val selectQuery = "select * from $rxCouponTableName"

        val db = this.readableDatabase
        val cursor = db.rawQuery(selectQuery, null)

        while (cursor != null && cursor.moveToNext()) {
            val id = cursor.getLong(cursor.getColumnIndex(ID))
            val papixId = cursor.getString(cursor.getColumnIndex(PAPIX_ID))
            val version = cursor.getInt(cursor.getColumnIndex(VERSION))
            val vendor = cursor.getString(cursor.getColumnIndex(VENDOR))
            val ndcIdFromDb = cursor.getString(cursor.getColumnIndex(NDC_ID))
            val rxPharmId = cursor.getString(cursor.getColumnIndex(RX_PHARM_ID))
            val priceFromDb = cursor.getString(cursor.getColumnIndex(PRICE))
            val isDeleted = cursor.getInt(cursor.getColumnIndex(IS_DELETED))
            // DATA holds a serialized RxCouponData that is turned back into an object here; the
            // other columns map one-to-one onto RxCoupon constructor arguments.
            val rxCouponData = RxCouponData.CREATOR.deserialize(cursor.getString(cursor.getColumnIndex(DATA)))
            val user_id = cursor.getString(cursor.getColumnIndex(USER_ID))
            val update_date = cursor.getString(cursor.getColumnIndex(UPDATE_DATE))
            val created_date = cursor.getString(cursor.getColumnIndex(CREATED_DATE))

            data.add(RxCoupon(id, papixId, version, vendor, ndcIdFromDb, rxPharmId, priceFromDb, isDeleted, rxCouponData, user_id, update_date, created_date))
        }
        db.close()
        return data
    }

    /**
     * Same mapping as get(), but the SQL keeps only rows whose IS_DELETED equals ACTIVE. The
     * constant is written straight into the query text because it is a number, not outside input.
     */
    override fun getActiveData(): List<RxCoupon> {
        val data = ArrayList<RxCoupon>()

        val selectQuery = "select * from $rxCouponTableName where $IS_DELETED = $ACTIVE"

        val db = this.readableDatabase
        val cursor = db.rawQuery(selectQuery, null)

        while (cursor != null && cursor.moveToNext()) {
            val id = cursor.getLong(cursor.getColumnIndex(ID))
            val papixId = cursor.getString(cursor.getColumnIndex(PAPIX_ID))
            val version = cursor.getInt(cursor.getColumnIndex(VERSION))
            val vendor = cursor.getString(cursor.getColumnIndex(VENDOR))
            val ndcIdFromDb = cursor.getString(cursor.getColumnIndex(NDC_ID))
            val rxPharmId = cursor.getString(cursor.getColumnIndex(RX_PHARM_ID))
            val priceFromDb = cursor.getString(cursor.getColumnIndex(PRICE))
            val isDeleted = cursor.getInt(cursor.getColumnIndex(IS_DELETED))
            val rxCouponData = RxCouponData.CREATOR.deserialize(cursor.getString(cursor.getColumnIndex(DATA)))
            val user_id = cursor.getString(cursor.getColumnIndex(USER_ID))
            val update_date = cursor.getString(cursor.getColumnIndex(UPDATE_DATE))
            val created_date = cursor.getString(cursor.getColumnIndex(CREATED_DATE))

            data.add(RxCoupon(id, papixId, version, vendor, ndcIdFromDb, rxPharmId, priceFromDb, isDeleted, rxCouponData, user_id, update_date, created_date))
        }
        db.close()
        return data
    }

    /**
     * Looks up one coupon by the three-column key, passing the values as bound arguments. Only the
     * first matching row is returned, and null when there is none; the database is closed on both
     * paths.
     */
    override fun get(ndcId: String, rxPharmId: String, price: String): RxCoupon? {
        val selectQuery = "SELECT * FROM $rxCouponTableName WHERE $NDC_ID = ? AND $RX_PHARM_ID = ? AND $PRICE = ?"

        val db = this.readableDatabase
        val cursor = db.rawQuery(selectQuery, arrayOf(ndcId, rxPharmId, price))

        if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getLong(cursor.getColumnIndex(ID))
            val papixId = cursor.getString(cursor.getColumnIndex(PAPIX_ID))
            val version = cursor.getInt(cursor.getColumnIndex(VERSION))
            val vendor = cursor.getString(cursor.getColumnIndex(VENDOR))
            val ndcIdFromDb = cursor.getString(cursor.getColumnIndex(NDC_ID))
            val rxPharmIdFromDb = cursor.getString(cursor.getColumnIndex(RX_PHARM_ID))
            val priceFromDb = cursor.getString(cursor.getColumnIndex(PRICE))
            val isDeleted = cursor.getInt(cursor.getColumnIndex(IS_DELETED))
            val rxCouponData = RxCouponData.CREATOR.deserialize(cursor.getString(cursor.getColumnIndex(DATA)))
            val user_id = cursor.getString(cursor.getColumnIndex(USER_ID))
            val update_date = cursor.getString(cursor.getColumnIndex(UPDATE_DATE))
            val created_date = cursor.getString(cursor.getColumnIndex(CREATED_DATE))

            val data = RxCoupon(id, papixId, version, vendor, ndcIdFromDb, rxPharmIdFromDb, priceFromDb, isDeleted, rxCouponData, user_id, update_date, created_date)

            db.close()
            return data
        }
        db.close()
        return null
    }

    /**
     * Gathers the rows that have no server-side id yet and returns them as a JSONArray of
     * RxCoupon.toJsonObject() results. A row matches only when PAPIX_ID equals
     * NO_SERVERSIDE_ID_FOUND, and SQL equality never matches NULL, so rows whose PAPIX_ID is NULL
     * are not included.
     */
    fun getDataNotSavedToTheServer(): JSONArray {
        val NO_SERVERSIDE_ID_FOUND = ""
        val data = ArrayList<RxCoupon>()
        val selectQuery = "SELECT * FROM $rxCouponTableName WHERE $PAPIX_ID = '$NO_SERVERSIDE_ID_FOUND'"

        val db = this.readableDatabase
        val cursor = db.rawQuery(selectQuery, null)

        // moveToFirst positions the cursor on the first row, so a do-while reads it before
        // moveToNext advances; with no rows the block is skipped and the result is empty.
        if (cursor != null && db.isOpen && cursor.moveToFirst()) {
            do {
                val id = cursor.getLong(cursor.getColumnIndex(ID))
                val papixId = cursor.getString(cursor.getColumnIndex(PAPIX_ID))
                val version = cursor.getInt(cursor.getColumnIndex(VERSION))
                val vendor = cursor.getString(cursor.getColumnIndex(VENDOR))
                val ndcIdFromDb = cursor.getString(cursor.getColumnIndex(NDC_ID))
                val rxPharmId = cursor.getString(cursor.getColumnIndex(RX_PHARM_ID))
                val priceFromDb = cursor.getString(cursor.getColumnIndex(PRICE))
                val isDeleted = cursor.getInt(cursor.getColumnIndex(IS_DELETED))
                val rxCouponData = RxCouponData.CREATOR.deserialize(cursor.getString(cursor.getColumnIndex(DATA)))
                val user_id = cursor.getString(cursor.getColumnIndex(USER_ID))
                val update_date = cursor.getString(cursor.getColumnIndex(UPDATE_DATE))
                val created_date = cursor.getString(cursor.getColumnIndex(CREATED_DATE))

                data.add(RxCoupon(id, papixId, version, vendor, ndcIdFromDb, rxPharmId, priceFromDb, isDeleted, rxCouponData, user_id, update_date, created_date))
            } while (cursor.moveToNext())
            cursor.close()
        }
        db.close()

        // The rows are copied into a list first so the database can be closed before the JSON is
        // built; with no rows an empty JSONArray is returned.
        val result = JSONArray()
        if (data.size > 0) {
            val dataSize = data.size
            for (i in 0 until dataSize) {
                result.put(data[i].toJsonObject())
            }
        }
        return result
    }

    /**
     * Removes every row, soft-deleted or not, and returns how many were deleted.
     */
    fun deleteAllLocalSavedData(): Int {
        val db = this.writableDatabase
        return db.delete(rxCouponTableName, null, null)
    }

    /**
     * Flags matching rows as deleted while changing only IS_DELETED, UPDATE_DATE and PAPIX_ID, and
     * leaves the other columns as stored. Nothing happens when data is null or when any of ndcId,
     * rxPharmId or price is null or empty.
     */
    fun updateSetDeleted(data: RxCoupon?, updateTimeStamp: Boolean) {
        if (data == null) {
            return
        }

        val db = this.readableDatabase

        if (data.ndcId.isNullOrEmpty() == false &&
            data.rxPharmId.isNullOrEmpty() == false &&
            data.price.isNullOrEmpty() == false
        ) {
            // Log
            if (updateTimeStamp) {
                // The new date is set on the object and then copied into values below, so both the
                // stored row and the caller's object carry it.
                data.updateDate = DataConverter.currentDateToString()
            }
            else
            {
                Trace.d("Saved", "RxCouponDbHelper updateSetDeleted() called with no timestamp update ${data.data.drugName} - ${data.updateDate}")
            }

            val where = StringBuilder()
                .append(NDC_ID).append(" = ? AND ")
                .append(RX_PHARM_ID).append(" = ? AND ")
                .append(PRICE).append(" = ?")
                .toString()
            val whereArgs = arrayOf(data.ndcId, data.rxPharmId, data.price)

            // Unlike update(), only these three columns go into values. This keeps the stored
            // DATA, VERSION and other fields untouched.
            val values = ContentValues()
            values.put(IS_DELETED, RxCouponDbHelper.DELETED)
            values.put(UPDATE_DATE, data.updateDate)
            values.put(PAPIX_ID, data.papixId)

            val affected = db.update(rxCouponTableName, values, where, whereArgs)

            Trace.d("Saved", "RxCouponDbHelper updateSetDeleted ${data.data.drugName} - ${data.updateDate} db rows affected = $affected")
        }
    }

    /**
     * Writes the coupon's papixId into the rows matching its key and returns the affected row
     * count, or 0 when any key part is null or empty. addTimeStamp changes only data.updateDate
     * and the log line; the stored UPDATE_DATE is not written here.
     */
    fun updateIdFromRemote(data: RxCoupon, addTimeStamp: Boolean): Int {
        val db = this.readableDatabase

        if (data.ndcId.isNullOrEmpty() == false &&
            data.rxPharmId.isNullOrEmpty() == false &&
            data.price.isNullOrEmpty() == false
        ) {
            // Log
            if (addTimeStamp) {
                data.updateDate = DataConverter.currentDateToString()
                Trace.d("Saved", "RxCouponDbHelper update() called with timestamp" + "${data.data.drugName} - ${data.updateDate}")
            }
            else
            {
                Trace.d("Saved", "RxCouponDbHelper update() called with no timestamp update ${data.data.drugName} - ${data.updateDate}")
            }

            val where = StringBuilder()
                .append(NDC_ID).append(" = ? AND ")
                .append(RX_PHARM_ID).append(" = ? AND ")
                .append(PRICE).append(" = ?")
                .toString()
            val whereArgs = arrayOf(data.ndcId, data.rxPharmId, data.price)

            val values = ContentValues()
            // A missing id is stored as an empty string, the same value getDataNotSavedToTheServer
            // matches. Such a row is therefore picked up again as unsaved.
            if (!data.papixId.isNullOrEmpty()) {
                values.put(PAPIX_ID, data.papixId)
            }
            else
            {
                values.put(PAPIX_ID, "")
            }

            val affected = db.update(rxCouponTableName, values, where, whereArgs)

            Trace.d("Saved", "RxCouponDbHelper UPDATING ${data.data.drugName} - ${data.updateDate} db rows affected = $affected")

            return affected
        }

        return 0
    }

    /**
     * ACTIVE and DELETED are the only two values written to IS_DELETED by this class.
     */
    companion object {

        private val DATABASE_NAME = RxCouponConstants.DATABASE_NAME

        /**
         * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs instead
         * of onCreate.
         */
        private val DATABASE_VERSION = 2

        /**
         * Status for active row
         */
        val ACTIVE = 0

        /**
         * Status for marked as deleted row
         */
        val DELETED = 1

        /**
         * Creates a new helper instance
         */
        fun getInstance(context: Context): RxCouponDbHelper {
            // Creates a new helper on each call; no instance is cached.
            return RxCouponDbHelper(context)
        }
    }

}
