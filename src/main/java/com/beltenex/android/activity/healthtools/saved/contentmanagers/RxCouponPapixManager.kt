/*
 * Keeps a user's saved Rx coupons in a local database and syncs them with the Papix remote store.
 * `save` and `delete` first write the local row, then push changes to the server when the user is
 * logged in. On a successful push, `mergeData` reads all remote coupons, dedupes them by NDC id,
 * pharmacy id and price, deletes the losing duplicates remotely, and reconciles the rest with
 * local rows by update date. A single shared instance holds the row and deleted flag from the most
 * recent local lookup, so `doesDataExistLocally` must run before any code that reads them.
 */
package com.beltenex.android.activity.healthtools.saved.contentmanagers

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmdcommons.logging.Trace
import com.beltenex.android.R
import com.beltenex.android.activity.healthtools.saved.listeners.OnSavedListener
import com.beltenex.webmdrx.util.NetworkUtil

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.utils.SavedDataHandler
import beltenex.com.papixinteractionmodule.PapixManager
import beltenex.com.papixinteractionmodule.constants.RxCouponConstants
import beltenex.com.papixinteractionmodule.interfaces.IDataMergeListener
import beltenex.com.papixinteractionmodule.interfaces.IPapixDataParseListener
import beltenex.com.papixinteractionmodule.interfaces.ISaveListener
import beltenex.com.papixinteractionmodule.interfaces.IUpdateListener
import beltenex.com.papixinteractionmodule.local_data_storage.RxCouponDbHelper
import beltenex.com.papixinteractionmodule.models.RxCoupon
import beltenex.com.papixinteractionmodule.parsers.RxCouponDataParser

class RxCouponPapixManager {
    /**
     * Tag for every `Trace` call made from instance methods.
     */
    private val logTag = javaClass.simpleName
    /**
     * Row found by the most recent `doesDataExistLocally` call, or null when none matched; `save`
     * and `getLocalSavedData` read it afterwards.
     */
    private var localSavedData: RxCoupon? = null
    /**
     * Created on first use in `saveRemoteDataToLocalDb` and reused for later parses.
     */
    private var mRxCouponPapixDataParser: RxCouponDataParser? = null
    /**
     * Whether the row from the last lookup carries `RxCouponDbHelper.DELETED`; it is reset to
     * false when no row matched.
     */
    private var mIsDeleted = false
    private var mSavedJSONSArray: JSONArray? = null

    /**
     * Toggles a coupon's saved state locally, then reports the outcome. A new coupon gets a fresh
     * row. An existing row has its deleted flag flipped, so re-saving a deleted coupon reports
     * "saved" and re-saving a live one reports "removed". If the user is logged in and online,
     * only the remote callbacks notify the listener. Returns silently on null input or an invalid
     * coupon.
     */
    fun save(context: Context?, data: RxCoupon?, listener: OnSavedListener) {
        if (context == null || data == null) return
        val isLoggedIn = LogInManager.isUserLoggedIn(context)

        if (isValidToSave(data)) {
            // This call also fills `localSavedData` and `mIsDeleted`, which the update branch and
            // the listener branches below depend on.
            val isDataExistsLocally = doesDataExistLocally(data, context) && localSavedData != null

            // The update path returns the affected-row count and the create path returns the new
            // row id or 0, so any value above 0 counts as success. Either path returns -1 on null
            // input.
            val result: Long = if (isDataExistsLocally)
                // Passes the stored row rather than `data`, so the update keeps the row's own
                // fields, including its id.
                updateDrugInLocalDb(localSavedData, context, listener, isLoggedIn)
            else
                saveDrugToLocalDb(data, context, listener, isLoggedIn)

            val isSuccess = result > 0

            val resources = context.resources
            // Logged in and online: the local result is not reported here; `saveDataToPapix`
            // invokes the listener from its remote callbacks instead.
            if (isLoggedIn && NetworkUtil.isOnline(context)) {
                saveDataToPapix(context, listener, data)
            } else if (isSuccess && !isDataExistsLocally) {
                listener.onSaved(result, resources.getString(R.string.saved))
            } else if (!isSuccess && !isDataExistsLocally) {
                listener.onError(result, resources.getString(R.string.error_failed_to_save))
            } else if (isSuccess && isDataExistsLocally && mIsDeleted) {
                listener.onSaved(result, resources.getString(R.string.saved))
            } else if (isSuccess && isDataExistsLocally && !mIsDeleted) {
                listener.onRemoved(result.toInt(), resources.getString(R.string.removed_from_saved))
            }
        }
    }

    /** Whether the coupon is saved: it has a local row that is not marked deleted. */
    fun isSaved(data: RxCoupon, context: Context): Boolean {
        // Relies on `mIsDeleted` as set by the lookup on the left side of `&&`, which runs first.
        return doesDataExistLocally(data, context) && !mIsDeleted
    }

    /**
     * Looks up the row keyed by NDC id, pharmacy id and price, caching the row and its deleted
     * flag in the shared fields as a side effect. Null input returns false and leaves those fields
     * unchanged.
     */
    fun doesDataExistLocally(data: RxCoupon?, context: Context?): Boolean {
        if (data == null || context == null) return false
        localSavedData = RxCouponDbHelper.getInstance(context).get(data.ndcId,
                data.rxPharmId,
                data.price)
        if (localSavedData != null) {
            mIsDeleted = localSavedData!!.isDeleted == RxCouponDbHelper.DELETED
        } else {
            mIsDeleted = false
        }

        return localSavedData != null
    }

    /**
     * Inserts the coupon and returns its new row id. It returns 0 when `create` yields no row, and
     * -1 for null input.
     */
    private fun saveDrugToLocalDb(data: RxCoupon?, context: Context?, listener: OnSavedListener, isLoggedIn: Boolean): Long {
        return if (data == null || context == null) -1L else {
            val noResultValue: Long = 0L

            val storedData = RxCouponDbHelper
                    .getInstance(context)
                    .create(data, true)

            storedData?.id ?: noResultValue
        }
    }

    /**
     * Writes the row back with its deleted flag set to the opposite of `mIsDeleted`, which makes
     * the call a toggle. The returned row count becomes the result checked in `save`.
     */
    private fun updateDrugInLocalDb(data: RxCoupon?, context: Context?, listener: OnSavedListener, isLoggedIn: Boolean): Long {
        return if (data == null || context == null) -1L else {
            RxCouponDbHelper.getInstance(context).update(data, true, !mIsDeleted).toLong()
        }
    }

    /**
     * Valid only right after a `doesDataExistLocally` call for the coupon in question, since every
     * lookup overwrites it.
     */
    fun getLocalSavedData(): RxCoupon? {
        return localSavedData
    }

    /**
     * A coupon that never reached the server (no `papixId`) is dropped from the local database
     * outright. One that did is kept and marked deleted, so the deletion can be synced; when
     * logged in, the deleted row is sent to Papix. Nothing happens if no local row matches.
     */
    fun delete(context: Context, dataToDelete: RxCoupon, setRxDataToNull: Boolean) {
        val isLoggedIn = LogInManager.isUserLoggedIn(context)

        if (doesDataExistLocally(dataToDelete, context)) {
            if (StringExtensions.isNullOrEmpty(dataToDelete.papixId)) {
                //data was never saved to the server, just remove from local db
                RxCouponDbHelper
                        .getInstance(context)
                        .deleteRowPermanently(dataToDelete.ndcId,
                                dataToDelete.rxPharmId,
                                dataToDelete.price)
            } else {
                //set is delete to 1 for the item in the local db
                RxCouponDbHelper.getInstance(context).updateSetDeleted(dataToDelete, true)

                //fetch deleted information from SQLDB
                val deletedSavedData = RxCouponDbHelper
                        .getInstance(context).get(dataToDelete.ndcId,
                        dataToDelete.rxPharmId,
                        dataToDelete.price)

                // The listener below ignores every outcome; on success, `deleteDataFromPapix`
                // still triggers `mergeData` for a logged-in user.
                if (isLoggedIn) {
                    //data was previously saved remotely, need to mark deleted = 1 locally and remotely
                    deleteDataFromPapix(context, deletedSavedData, object : OnSavedListener {
                        override fun onSaved(result: Long, message: String?) {
                        }

                        override fun onRemoved(result: Int, name: String) {
                        }

                        override fun onError(result: Long, name: String) {
                        }
                    })
                }
            }
        }
    }

    /**
     * Pushes local changes upstream. If any rows are pending a first upload, all of them are
     * batch-saved. Otherwise only `data`'s row is sent as an update, which covers toggles of rows
     * the server already knows. After a successful push it calls `mergeData` so local rows pick up
     * the server's state.
     */
    private fun saveDataToPapix(context: Context, onSavedListener: OnSavedListener?, data: RxCoupon?) {

        var notSavedToRemoteArray = RxCouponDbHelper.getInstance(context).getDataNotSavedToTheServer()
        Trace.d(logTag, "saveDataToPapix - ${notSavedToRemoteArray.length()}")

        // The saved access token authenticates every Papix request made by this method.
        val token = SavedDataHandler.getSavedToken(context).accessToken

        if (notSavedToRemoteArray.length() > 0) {
            PapixManager.saveMultipleRxCouponObjects(context, token, notSavedToRemoteArray, object : ISaveListener {
                override fun onSaveSuccessful() {
                    Trace.d(logTag, "saveDataToPapix saveMultipleObjects onSaveSuccessful()")
                    onSavedListener?.onSaved(0L, "")
                    mergeData(context)
                }

                override fun onSaveFailed(error: String) {
                    Trace.d(logTag, "saveDataToPapix onSaveFailed $error")
                    onSavedListener?.onError(0, error)
                }
            })
        } else if (data == null) {
            // Nothing is pending and there is no coupon to update, so no request is made and the
            // listener is not called.
            return
        } else {
            val notSavedToRemoteArray = JSONArray()
            // Reads the stored row again so the update sends what was just written, including the
            // toggled deleted flag.
            val recentlySavedData = RxCouponDbHelper
                    .getInstance(context).get(
                    data.ndcId,
                    data.rxPharmId,
                    data.price)

            notSavedToRemoteArray.put(recentlySavedData!!.toJsonObject())

            PapixManager.updateRemoteData(context, token, notSavedToRemoteArray, object : IUpdateListener {
                override fun onUpdateSuccess() {
                    // The array holds exactly one object, so this check passes whenever a listener
                    // was given. Without a listener, `mergeData` is skipped as well.
                    if (onSavedListener != null && notSavedToRemoteArray.length() == 1) {
                        try {
                            // The deleted flag is stored as a string in the JSON. If it parses to
                            // `RxCouponDbHelper.DELETED`, the save was a removal and is reported
                            // as one.
                            if (notSavedToRemoteArray.getJSONObject(0).getString(RxCouponConstants.IS_DELETED).toInt() == RxCouponDbHelper.DELETED) {
                                onSavedListener.onRemoved(0, context.resources.getString(R.string.removed_from_saved))
                            } else {
                                onSavedListener.onSaved(0, "")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        mergeData(context)
                    }
                }

                override fun onUpdateFailed(errorMsg: String) {
                    Trace.d(logTag, "saveDataToPapix onUpdateFailed $errorMsg")
                    onSavedListener?.onError(0L, errorMsg)
                }
            }, "rxcoupon")
        }
    }

    /**
     * Sends a single coupon, normally one already marked deleted, as a remote update. On success
     * it reports removed or saved from the row's deleted flag, then merges if the user is still
     * logged in. Null `data` makes this a no-op, and failures are ignored.
     */
    private fun deleteDataFromPapix(context: Context, data: RxCoupon?, onSavedListener: OnSavedListener?) {
        data?.let { rxCoupon ->
            val notSavedToRemoteArray = JSONArray()

            notSavedToRemoteArray.put(rxCoupon.toJsonObject())

            PapixManager.updateRemoteData(context, SavedDataHandler.getSavedToken(context).accessToken, notSavedToRemoteArray, object : IUpdateListener {
                override fun onUpdateSuccess() {
                    if (onSavedListener != null && notSavedToRemoteArray.length() == 1) {
                        try {
                            if (notSavedToRemoteArray.getJSONObject(0).getString(RxCouponConstants.IS_DELETED).toInt() == RxCouponDbHelper.DELETED) {
                                onSavedListener.onRemoved(0, context.resources.getString(R.string.removed_from_saved))
                            } else {
                                onSavedListener.onSaved(0, "")
                            }

                            if (LogInManager.isUserLoggedIn(context)) {
                                mergeData(context)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onUpdateFailed(errorMsg: String) {}
            }, "rxcoupon")
        }
    }

    companion object {
        /**
         * Created lazily by `getInstance`. Sharing one instance keeps the cached lookup fields and
         * parser common to all callers.
         */
        private var mInstance: RxCouponPapixManager? = null
        private val TAG = "saved"
        /**
         * Map key for the winning coupons returned by `filterDuplicateResultsFromPapix`.
         */
        private val DEDUPE = "dedupe"
        /**
         * Map key for the losing coupons that are deleted from Papix.
         */
        private val DUPLICATE = "duplicate"

        @JvmStatic
        fun getInstance(): RxCouponPapixManager {
            if (mInstance == null) {
                mInstance = RxCouponPapixManager()
            }
            return mInstance!!
        }

        /**
         * Clears every locally saved coupon row; a null context does nothing.
         */
        fun removeLocalData(context: Context?) {

            if (context != null) {
                RxCouponDbHelper.getInstance(context).deleteAllLocalSavedData()
            }
        }

        /**
         * Requires a non-empty NDC id, pharmacy id, price and vendor, plus a schema version of at
         * least 1. Every check runs instead of returning early, so the log line always records the
         * verdict. For example, a complete coupon with version 0 returns false.
         */
        fun isValidToSave(data: RxCoupon): Boolean {

            var validToSave = true

            if (StringExtensions.isNullOrEmpty(data.ndcId)) {
                validToSave = false
            }
            if (StringExtensions.isNullOrEmpty(data.rxPharmId)) {
                validToSave = false
            }
            if (StringExtensions.isNullOrEmpty(data.price)) {
                validToSave = false
            }
            if (StringExtensions.isNullOrEmpty(data.vendor)) {
                validToSave = false
            }
            //if the schema version is lower than 1, do not save.
            if (!(data.version >= 1)) {
                validToSave = false
            }

            Trace.e("Papix","is valid to save: ${data.data.drugName} :  $validToSave")
            return validToSave
        }
    }

    /**
     * Handles the remote read result. It parses the JSON into coupons, splits them into winners
     * and duplicates, asks Papix to delete the duplicates, then merges the winners with every
     * local row. The merge listener here ignores both outcomes. A null array returns at once.
     */
    fun saveRemoteDataToLocalDb(context: Context?, remoteData: JSONArray?) {
        if (remoteData == null) return

        if (mRxCouponPapixDataParser == null) {
            mRxCouponPapixDataParser = RxCouponDataParser()
        }

        mRxCouponPapixDataParser?.let { parser ->
            val parsedData = parser.parseRxCouponRemoteData(remoteData)
            val dedupedParsedData = filterDuplicateResultsFromPapix(parsedData)

            val papixDataFiltered: MutableList<RxCoupon>? =
                    dedupedParsedData[DEDUPE]

            // data returned from remote server has duplicate items
            val dataToBeDeleted = dedupedParsedData[DUPLICATE]
            // Duplicates are deleted remotely before the merge; only the deduped winners take part
            // in it.
            if (dataToBeDeleted != null && dataToBeDeleted.size > 0) {
                deleteDuplicatesFromPapix(context, dataToBeDeleted)
            }

            val localList = RxCouponDbHelper.getInstance(context!!).get()
            val token = SavedDataHandler.getSavedToken(context).accessToken
            mergeRemotePapixAndLocalDBData(context, token, papixDataFiltered, localList,
                    object : IDataMergeListener {
                        override fun onDataMergeSuccess() {
                        }

                        override fun onDataMergeFailed(error: String) {
                        }
                    })
        }
    }

    /**
     * Deletes the given coupons from Papix by their `papixId`s. Results are only logged.
     */
    fun deleteDuplicatesFromPapix(context: Context?, duplicateDataList: List<RxCoupon>) {
        val duplicateData = deleteArray(duplicateDataList)
        PapixManager.deleteFromPapix(context,
                SavedDataHandler.getSavedToken(context).accessToken,
                duplicateData, object : IUpdateListener {
            override fun onUpdateSuccess() {
                Trace.d(logTag, "deleteDuplicatesFromPapix: ${duplicateData.size}")
            }

            override fun onUpdateFailed(errorMsg: String) {
                Trace.d(logTag, "deleteDuplicatesFromPapix delete failed: $errorMsg")
            }
        }, "rxcoupon")
    }

    /**
     * Collects the `papixId`s, skipping coupons with none. For example, three coupons, one lacking
     * an id, yield a list of two ids.
     */
    private fun deleteArray(list: List<RxCoupon>): MutableList<String> {
        val subList = mutableListOf<String>()

        list.forEach {
            if (it != null && !StringExtensions.isNullOrEmpty(it.papixId)) {
                it.papixId?.let { papixId ->
                    subList.add(papixId)
                }
            }
        }

        return subList
    }

    private fun toJsonArray(list: List<RxCoupon>?): JSONArray {
        val jsonArray = JSONArray()
        if (list != null && list.isNotEmpty()) {
            for (i in 0 until list.size) {
                val jsonObject = JSONObject()
                if (list[i].id != null) {
                    try {
                        jsonObject.put("_id", list[i].id)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
                jsonArray.put(jsonObject)
            }
        }
        return jsonArray
    }

    /*
In this method, items coming from Papix are deduplicated.
Also, in case there are duplicate records, the records with the older "update_date" are removed
 */

    fun filterDuplicateResultsFromPapix(
            remoteList: List<RxCoupon>): HashMap<String, MutableList<RxCoupon>> {

        val dedupedAndSortedFiltered = hashMapOf<String, MutableList<RxCoupon>>()
        val dedupedPapixList = arrayListOf<RxCoupon>()

        //Duplicate items to be removed from papix
        val duplicateItems = arrayListOf<RxCoupon>()

        //ndc id, pharmacy id and price used as hashmap keys

        val papixHashMap = HashMap<String, RxCoupon>()

        for (papixItem: RxCoupon? in remoteList) {
            papixItem?.let {
                // NDC and pharmacy ids match regardless of case, mirroring the case-insensitive
                // comparison in `mergeRemotePapixAndLocalDBData`.
                val itemKey = papixItem.ndcId.lowercase(Locale.getDefault()) + "." +
                        papixItem.rxPharmId.lowercase(Locale.getDefault()) + "." +
                        papixItem.price

                if (papixHashMap.containsKey(itemKey)) {

                    // Item already exists in the hashmap
                    // determine which item is newer using update_date and place it in the hashmap

                    val foundData = papixHashMap[itemKey]

                    foundData?.let { itemThatAlreadyExists ->
                        Trace.d("dedupe:", "foundData - ${itemThatAlreadyExists.data.drugName}" +
                                " key: $itemKey")

                        val remoteIsNewer = localNewerThanRemote(itemThatAlreadyExists, papixItem)

                        // This branch runs only when `localNewerThanRemote` returned -1. Equal
                        // dates and unparseable dates return 0, so in those cases the earlier
                        // entry stays.
                        if (remoteIsNewer != 1 && remoteIsNewer != 0) {
                            // update_date of the found data is older than the one of the current item

                            papixHashMap[itemKey] = papixItem

                            //the older item is marked as duplicate
                            duplicateItems.add(itemThatAlreadyExists)

                            Trace.d("dedupe:", "item already exists, replace with new value - ${papixItem.data.drugName} " +
                                    "old date: ${itemThatAlreadyExists.updateDate} " +
                                    "new date: ${papixItem.updateDate}")
                            Trace.d("dedupe:", "dedupedPapixList size - ${dedupedPapixList.size}")
                        } else {
                            duplicateItems.add(papixItem)
                            Trace.d("dedupe:", "same item already exists or is newer - $itemKey")
                            Trace.d("dedupe:", "dedupedPapixList size - ${dedupedPapixList.size}")
                        }
                    }
                } else {
                    //Item does not exist
                    papixHashMap[itemKey] = papixItem
                    Trace.d("dedupe:", "added item - title ${papixItem.data.drugName} key -$itemKey")
                }
            }
        }

        //convert hashmap to list
        dedupedPapixList.clear()
        // The winners come out in `HashMap` order, not in the order the server sent them.
        dedupedPapixList.addAll(papixHashMap.values)

        dedupedAndSortedFiltered[DEDUPE] = dedupedPapixList
        dedupedAndSortedFiltered[DUPLICATE] = duplicateItems

        return dedupedAndSortedFiltered
    }

    /**
     * Reconciles the deduped remote coupons with local rows. Items are matched on NDC id and
     * pharmacy id ignoring case, and on exact price. For each match, the newer side wins by update
     * date. Remote items with no local match are inserted locally. Rows pending a first upload are
     * then batch-saved, and local-newer rows are sent as remote updates. Null remote or local
     * lists report "Merge failed".
     */
    private fun mergeRemotePapixAndLocalDBData(context: Context?, token: String, remoteList: List<RxCoupon>?,
                                               localList: List<RxCoupon>?, listener: IDataMergeListener?) {
        if (context == null) return

        if (listener == null) return

        if (remoteList != null && localList != null) {

            // Check if local data exists in deduped remote items.  If no, save to remote server
            // If it does, check update dates and update remote or local depending on which is newer
            val remoteArray = JSONArray()

            if (remoteList.isNotEmpty()) {
                for (remoteItem: RxCoupon in remoteList) {
                    var isExistLocally = false
                    for (localItem: RxCoupon in localList) {
                        // The nested loops compare every remote item with every local row.
                        if (localItem.ndcId.equals(remoteItem.ndcId, true) &&
                                localItem.rxPharmId.equals(remoteItem.rxPharmId, true) &&
                                localItem.price == remoteItem.price) {
                            isExistLocally = true

                            val localIsNewer = localNewerThanRemote(localItem, remoteItem)

                            // Equal or local-newer: the remote id is copied onto the in-memory
                            // local item, so any JSON built from it refers to the server record.
                            if (localIsNewer == 0 || localIsNewer == 1) {
                                //set id of the remote item in local item
                                localItem.id = remoteItem.id

                                // Only a strictly newer local item is queued for a remote update;
                                // equal dates cause no traffic.
                                if (localIsNewer == 1) {
                                    remoteArray.put(localItem.toJsonObject())
                                    Trace.d("Saved", "SavedPapixMananger - UPDATING REMOTE " + localItem.data.drugName
                                            + " Remote time - " + remoteItem.updateDate + " Local time - " +
                                            localItem.updateDate + " Local Deleted status is - " + localItem.isDeleted +
                                            " Remote Deleted status is - " + remoteItem.isDeleted)
                                }
                            } else {
                                //the remote is new, update local
                                RxCouponDbHelper.getInstance(context).update(remoteItem, false, remoteItem.isDeleted == 1)
                                Trace.d("Saved", "Update item in local db " + remoteItem.data.drugName + " deleted status is " + remoteItem.isDeleted)
                            }
                        }
                    }

                    if (!isExistLocally) {
                        // The remote coupon is stored as a new local row, with `false` passed
                        // where `saveDrugToLocalDb` passes `true`.
                        RxCouponDbHelper.getInstance(context).create(remoteItem, false)
                    }
                }
            } else {
                Trace.d("Saved", "mergeRemotePapixAndLocalDBData No remote data")
            }

            // Save local items that are not already saved remote
            val notSavedToRemoteArray = RxCouponDbHelper.getInstance(context).getDataNotSavedToTheServer()
            Trace.d("Saved", "mergeRemotePapixAndLocalDBData notSavedToRemoteArray - ${notSavedToRemoteArray.length()}")
            if (notSavedToRemoteArray.length() > 0) {
                PapixManager.saveMultipleRxCouponObjects(context, token, notSavedToRemoteArray, object : ISaveListener {
                    override fun onSaveSuccessful() {
                        Trace.d("Saved", "mergeRemotePapixAndLocalDBData saveMultipleObjects onSaveSuccessful()")
                    }

                    override fun onSaveFailed(error: String) {
                        Trace.d("Saved", "mergeRemotePapixAndLocalDBData onSaveFailed $error")
                        // The batch save reports only failure to the listener; success is only
                        // logged.
                        listener.onDataMergeFailed(error)
                    }
                })
            }

            // Update remote items, that need it
            if (remoteArray.length() > 0) {
                // `onDataMergeSuccess` is called only from here, so a merge with nothing to update
                // never reports success.
                PapixManager.updateRemoteData(context, token, remoteArray, object : IUpdateListener {
                    override fun onUpdateSuccess() {
                        listener.onDataMergeSuccess()
                    }

                    override fun onUpdateFailed(errorMsg: String) {
                        listener.onDataMergeFailed(errorMsg)
                    }
                }, "rxcoupon")
            }
        } else {
            listener.onDataMergeFailed("Merge failed")
        }
    }

    private fun broadcastForNewItemAvailable(context: Context) {
        val broadcastAddItem = Intent("has_new_items_event")
        broadcastAddItem.putExtra("new_item_name", "rx_coupon")
        broadcastAddItem.putExtra("new_item_value", true)
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastAddItem)
    }

    /**
     * Returns 0 if dates are the same
     *         1 if local is newer than remote
     *         -1 if remote is newer than local
     */
    fun localNewerThanRemote(local: RxCoupon?, remote: RxCoupon?): Int {
        local?.let {
            remote?.let {
                // The format is built on each call, and its pattern must match the `updateDate`
                // strings exactly or parsing throws.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                val localDate = local.updateDate
                val remoteDate = remote.updateDate
                try {
                    val dLocalDate = dateFormat.parse(localDate)
                    val dRemoteDate = dateFormat.parse(remoteDate)
                    val diff = dLocalDate.time - dRemoteDate.time

                    when {
                        dLocalDate.before(dRemoteDate) -> {
                            Trace.d(logTag, "Difference in local and remote times is : $diff")
                            Trace.d(logTag, "Remote date newer for ${local.data.drugName} - local date: $localDate - remoteDate: $remoteDate")
                            return -1
                        }
                        dLocalDate.after(dRemoteDate) -> {
                            Trace.d(logTag, "Difference in local and remote times is : $diff")
                            Trace.d(logTag, "Local date newer for ${local.data.drugName} - local date: $localDate - remoteDate: $remoteDate")
                            return 1
                        }
                        else -> return 0
                    }

                } catch (e: ParseException) {
                }
            }
        }
        return 0 //if at least one is null, does not matter but must return some value
    }

    /**
     * Reads every remote coupon with the saved token and passes the array to
     * `saveRemoteDataToLocalDb` for dedupe and merge. A read failure is only logged, and a null
     * context does nothing.
     */
    fun mergeData(context: Context?) {
        context?.let { it ->
            PapixManager.readRxCoupon(it, SavedDataHandler.getSavedToken(it).accessToken,
                    object : IPapixDataParseListener {
                        override fun onDataParsedSuccessful(result: JSONArray) {
                            saveRemoteDataToLocalDb(it, result)

                        }

                        override fun onDataParsedFailed(msg: String) {
                            Trace.i("RxPapiXManager", "Read onDataParsedFailed: $msg")
                        }
                    })

        }
    }

    fun setSavedDataForTesting(jsonArray: JSONArray) {
        mSavedJSONSArray = JSONArray()
        mSavedJSONSArray = jsonArray
    }

    fun resetSavedDataForTesting() {
        mSavedJSONSArray = JSONArray()

    }

}
