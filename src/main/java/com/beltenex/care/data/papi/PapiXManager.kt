/*
 * Keeps saved items in a local database in step with a remote saved-content store. save validates
 * an item, toggles or inserts its local row, then, when the user is logged in and online, pushes
 * rows to the remote store and pulls remote data back through mergeData. Pulled data goes through
 * saveRemoteDataToLocalDb, which drops remote duplicates, deletes them remotely and reconciles the
 * rest with local rows by comparing update timestamps. Lookups write the shared fields
 * localSavedData and mIsDeleted, which later steps read, so a lookup must run before the local
 * update that depends on it. Local changes are announced with a broadcast.
 */
package com.beltenex.care.data.papi

import android.content.Context
import android.content.Intent
import com.beltenex.care.R
import com.beltenex.care.util.isOnline
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.utils.SavedDataHandler
import beltenex.com.papixinteractionmodule.PapixManager
import beltenex.com.papixinteractionmodule.interfaces.IDataMergeListener
import beltenex.com.papixinteractionmodule.interfaces.IPapixDataParseListener
import beltenex.com.papixinteractionmodule.interfaces.ISaveListener
import beltenex.com.papixinteractionmodule.interfaces.IUpdateListener
import beltenex.com.papixinteractionmodule.local_data_storage.PapixDbHelper
import beltenex.com.papixinteractionmodule.models.SavedPapixData
import beltenex.com.papixinteractionmodule.parsers.PapixDataParser
import beltenex.com.papixinteractionmodule.utils.SharedPrefHandler

class PapiXManager {
    /**
     * Row found by the most recent lookup; updateLocalDb writes this row rather than the caller's
     * item, so save must look it up first.
     */
    private var localSavedData: SavedPapixData? = null
    /**
     * True when the row from the last lookup carries the DELETED marker; false when no row was
     * found.
     */
    private var mIsDeleted = false
    /**
     * Created on first use in saveRemoteDataToLocalDb and reused afterwards.
     */
    private var mPapiXDataParser: PapixDataParser? = null
    /**
     * The listener may be called twice: once for the local write and again when the remote call
     * finishes. A null context or data, or an item failing isValidToSave, does nothing.
     */
    fun save(
        context: Context?,
        data: SavedPapixData?,
        listener: OnProviderSavedListener?
    ) {
        if (context == null || data == null) {
            return
        }
        val isUserLogged = LogInManager.isUserLoggedIn(context)
        if (isValidToSave(data)) {
            // Ids are stored lowercased, so lookups by itemId and the dedupe keys match regardless
            // of case; the caller's object is changed in place.
            data.itemId = data.itemId.lowercase(Locale.getDefault())
            // An existing row is toggled: a live row is marked removed and a removed row is
            // restored. Otherwise a new row is inserted.
            if (doesDataExistLocally(data, context)) {
                updateLocalDb(localSavedData, context, listener)
            } else {
                saveToLocalDb(data, context, listener)
            }
            // Remote sync is skipped when offline or logged out; the local write above still
            // stands.
            if (isUserLogged && isOnline(context)) {
                saveDataToPapix(context, listener, data)
            }
        }
    }

    /**
     * Two paths. If any local rows are still unsynced, all of them go up in one batch. Otherwise
     * only this item's stored row is sent as an update. Either success ends in mergeData, which
     * pulls the remote list back.
     */
    private fun saveDataToPapix(
        context: Context,
        onProviderSavedListener: OnProviderSavedListener?,
        data: SavedPapixData?
    ) {
        val dataNotSavedToTheServer =
            PapixDbHelper.getInstance(context)
                .dataNotSavedToTheServer
        val token = SavedDataHandler.getSavedToken(context).accessToken
        if (dataNotSavedToTheServer.length() > 0) {
            PapixManager.saveMultipleObjects(
                context, token, dataNotSavedToTheServer,
                object : ISaveListener {
                    override fun onSaveSuccessful() {
                        onProviderSavedListener?.onSaved(0, "")
                        mergeData(context)
                    }

                    override fun onSaveFailed(error: String) {
                        onProviderSavedListener?.onError(0, error)
                    }
                })
        } else {
            // A null item here ends the call without any listener callback.
            data ?: return
            val array = JSONArray()
            // Sends the row as stored after the local toggle, so its deleted field tells the
            // outcome.
            array.put(
                PapixDbHelper.getInstance(context)
                    .getSavedDataFromDb(data.itemId)
                    .toJsonObject()
            )
            PapixManager.updateRemoteData(
                context, token, array, object : IUpdateListener {

                    override fun onUpdateSuccess() {
                        // mergeData runs only inside this branch, so with a null listener the
                        // remote list is not pulled back.
                        if (onProviderSavedListener != null && array.length() == 1) {
                            try {
                                val dataDeleted =
                                    Integer.parseInt(
                                        array.getJSONObject(0)
                                            .getString("deleted")
                                    )
                                // Example: a row whose deleted field parses to DELETED as an int
                                // reports onRemoved; any other number reports onSaved.
                                if (PapixDbHelper.DELETED != null && dataDeleted == PapixDbHelper.DELETED!!.toInt()) {
                                    onProviderSavedListener.onRemoved(
                                        0,
                                        context.resources.getString(R.string.removed_from_saved)
                                    )
                                } else {
                                    onProviderSavedListener.onSaved(0, "")
                                }
                            } catch (e: JSONException) {
                                // A missing deleted field lands here; no listener call is made,
                                // but mergeData below still runs.
                                e.printStackTrace()
                            }
                            mergeData(context)
                        }
                    }

                    override fun onUpdateFailed(errorMsg: String) {
                        onProviderSavedListener?.onError(0, errorMsg)
                    }
                }, "savedcontent"
            )
        }
    }

    /**
     * Returns the helper's add result, or -1 when data or context is null. A result of zero or
     * less is reported as an error and sends no broadcast.
     */
    private fun saveToLocalDb(
        data: SavedPapixData?,
        context: Context?,
        listener: OnProviderSavedListener?
    ): Long {
        if (data != null && context != null) {
            val add =
                PapixDbHelper.getInstance(context).add(data, true)
            val isError = add <= 0
            if (listener != null) {
                if (isError) {
                    listener.onError(add, "Failed to save!")
                } else {
                    listener.onSaved(add, context.resources.getString(R.string.saved))
                    broadcastForNewItemAvailable(context, data, true)
                }
            }
            return add
        }
        return -1
    }

    /**
     * Sends the item's type name, and true for added or false for removed, on the
     * has_new_items_event action.
     */
    private fun broadcastForNewItemAvailable(
        context: Context,
        data: SavedPapixData,
        isNew: Boolean
    ) {
        val intent = Intent("has_new_items_event")
        intent.putExtra(NEW_ITEM, data.type.name)
        intent.putExtra(NEW_ITEM_BOOL, isNew)
        context.sendBroadcast(intent)
    }

    /**
     * Toggles the row from doesDataExistLocally; the third argument is true when that row is live.
     * With mIsDeleted false the listener hears onRemoved and a false broadcast goes out; with it
     * true, onSaved and a true broadcast. Nothing is reported when update returns zero or less.
     */
    private fun updateLocalDb(
        data: SavedPapixData?,
        context: Context?,
        listener: OnProviderSavedListener?
    ): Long {
        if (data != null && context != null) {
            val update =
                PapixDbHelper.getInstance(context).update(data, true, !mIsDeleted)
            if (update > 0 && listener != null) {
                if (!mIsDeleted) {
                    listener.onRemoved(
                        update,
                        context.resources.getString(R.string.removed_from_saved)
                    )
                    broadcastForNewItemAvailable(context, data, false)
                } else {
                    listener.onSaved(update.toLong(), context.resources.getString(R.string.saved))
                    broadcastForNewItemAvailable(context, data, true)
                }
            }
            return update.toLong()
        }
        return -1
    }

    /**
     * Looks up by the lowercased itemId and records the row and its deleted state in the shared
     * fields. A null context or data returns false and leaves those fields as they were.
     */
    private fun doesDataExistLocally(data: SavedPapixData?, context: Context?): Boolean {
        if (data != null && context != null) {
            localSavedData = PapixDbHelper.getInstance(context).getSavedDataFromDb(data.itemId)
            return if (localSavedData != null) {
                mIsDeleted =
                    PapixDbHelper.DELETED != null && localSavedData!!.deleted == PapixDbHelper.DELETED!!.toInt()
                true
            } else {
                mIsDeleted = false
                false
            }
        }
        return false
    }

    /**
     * Same as doesDataExistLocally but matches by title, and it overwrites the same shared fields.
     */
    private fun doesDataExistLocallyWithTitle(data: SavedPapixData?, context: Context?): Boolean {
        if (data != null && context != null) {
            localSavedData = PapixDbHelper.getInstance(context).getSavedDataFromDbByTitle(data.title)
            return if (localSavedData != null) {
                mIsDeleted =
                    PapixDbHelper.DELETED != null && localSavedData!!.deleted == PapixDbHelper.DELETED!!.toInt()
                true
            } else {
                mIsDeleted = false
                false
            }
        }
        return false
    }

    /**
     * True only when a row exists and is not marked DELETED; it also refreshes the shared lookup
     * fields.
     */
    fun isSaved(data: SavedPapixData?, context: Context?): Boolean {
        return doesDataExistLocally(data, context) && !mIsDeleted
    }

    /**
     * Handles the remote list pulled by mergeData. It parses the list, splits it into kept and
     * duplicate entries, deletes the duplicates remotely, then reconciles the kept ones with every
     * local row. The merge listener ignores both outcomes.
     */
    fun saveRemoteDataToLocalDb(context: Context?, remoteData: JSONArray?) {
        if (remoteData == null) {
            return
        }
        if (mPapiXDataParser == null) {
            mPapiXDataParser = PapixDataParser()
        }
        val mapData = filterDuplicateResultsFromPapix(mPapiXDataParser!!.parsePapixRemoteData(remoteData))
        // filterDuplicateResultsFromPapix always fills the dedupe key, so this lookup is non-null.
        val dedupePapiXRemoteList = mapData["dedupe"]!!
        val duplicatePapiXList = mapData["duplicate"]
        if (duplicatePapiXList != null && !duplicatePapiXList.isEmpty()) {
            // Remote deletion is fire-and-forget; the merge below does not wait for it.
            deleteDuplicatesFromPapix(context, duplicatePapiXList)
        }
        val localDBData = PapixDbHelper.getInstance(context).allLocalDBData
        val token = SavedDataHandler.getSavedToken(context).accessToken
        mergeRemotePapixAndLocalDBData(
            context,
            token,
            dedupePapiXRemoteList,
            localDBData,
            object : IDataMergeListener {
                override fun onDataMergeSuccess() {}
                override fun onDataMergeFailed(error: String) {}
            })
    }

    private fun deleteDuplicatesFromPapix(
        context: Context?,
        duplicateDataList: List<SavedPapixData>?
    ) {
        val deleteIds = deleteArray(duplicateDataList)
        val token = SavedDataHandler.getSavedToken(context).accessToken
        PapixManager.deleteFromPapix(
            context, token, deleteIds, object : IUpdateListener {
                override fun onUpdateSuccess() {}
                override fun onUpdateFailed(errorMsg: String) {}
            }, "savedcontent"
        )
    }

    /**
     * Collects the remote ids of the duplicates, skipping null entries and empty ids; the list
     * must not be null.
     */
    private fun deleteArray(list: List<SavedPapixData>?): List<String> {
        val ids = ArrayList<String>()
        for (data in list!!) {
            if (data != null && data.id != null && data.id.isNotEmpty()) {
                ids.add(data.id)
            }
        }
        return ids
    }

    /**
     * Groups remote entries by type, lowercased itemId and lowercased secondaryInfo, keeping the
     * newest entry per key. Example: A then B share a key and B is newer, so
     * localNewerThanRemote(A, B) gives REMOTE_NEWER; B replaces A and A goes to duplicates. If B
     * is equal or older, B goes to duplicates and A stays.
     */
    private fun filterDuplicateResultsFromPapix(remoteList: List<SavedPapixData>): HashMap<String?, MutableList<SavedPapixData>> {
        val map = HashMap<String?, MutableList<SavedPapixData>>()
        val dedupeList = ArrayList<SavedPapixData>()
        val duplicateList = ArrayList<SavedPapixData>()
        val hashMap = HashMap<String, SavedPapixData>()
        for (entry in remoteList!!) {
            if (entry == null) continue
            val type = entry.type
            val itemId = entry.itemId.lowercase(Locale.getDefault())
            val secondary = entry.secondaryInfo.lowercase(Locale.getDefault())
            val key = "$type.$itemId.$secondary"
            if (!hashMap.containsKey(key)) {
                hashMap[key] = entry
            } else {
                val data = hashMap[key]
                // The kept entry is passed as the local side, so LOCAL_NEWER here means the
                // earlier-seen entry is newer.
                val result = localNewerThanRemote(data, entry)
                if (result == DATA_EQUAL || result == LOCAL_NEWER) {
                    duplicateList.add(entry)
                } else if (result == REMOTE_NEWER) {
                    hashMap[key] = entry
                    duplicateList.add(data!!)
                }
            }
        }
        dedupeList.clear()
        dedupeList.addAll(hashMap.values)
        map[DEDUPE] = dedupeList
        map[DUPLICATE] = duplicateList
        return map
    }

    /**
     * For each remote item, scans the local rows whose itemId and secondaryInfo match, ignoring
     * case. Equal or local-newer rows take the remote id, and local-newer ones are queued for a
     * remote update. A remote-newer item overwrites the local row. A remote item with no local
     * match is inserted. Then unsynced rows are batch-saved and the queued rows are sent.
     */
    private fun mergeRemotePapixAndLocalDBData(
        context: Context?,
        accessToken: String?,
        remoteList: List<SavedPapixData>?,
        localList: List<SavedPapixData>?,
        listener: IDataMergeListener?
    ) {
        val dataToSaveToPapiX = JSONArray()
        // A null listener skips the whole merge, including the local inserts.
        if (listener == null) {
            return
        }
        if (remoteList == null || localList == null) {
            listener.onDataMergeFailed("Merge failed")
            return
        }
        if (!remoteList.isEmpty()) {
            var lsize = 0
            val rl = remoteList.size
            for (r in 0 until rl) {
                val remoteData = remoteList[r]
                // lsize acts as a found flag and is reset for each remote item; every matching
                // local row is compared, not just the first.
                lsize = 0
                val ls = localList.size
                for (l in 0 until ls) {
                    val localData = localList[l]
                    if (localData.itemId.equals(
                            remoteData.itemId,
                            ignoreCase = true
                        ) && localData.secondaryInfo.equals(
                            remoteData.secondaryInfo,
                            ignoreCase = true
                        )
                    ) {
                        val result = localNewerThanRemote(localData, remoteData)
                        if (result == DATA_EQUAL || result == LOCAL_NEWER) {
                            localData.id = remoteData.id
                            if (result == LOCAL_NEWER) {
                                dataToSaveToPapiX.put(localData.toJsonObject())
                            }
                        } else if (result == REMOTE_NEWER) {
                            PapixDbHelper.getInstance(context).update(remoteData, false)
                        }
                        lsize = 1
                    }
                }
                if (lsize == 0) {
                    PapixDbHelper.getInstance(context).add(remoteData, false)
                }
            }
        }
        // Read after the loop, so it reflects the inserts and updates just made.
        val array = PapixDbHelper.getInstance(context).dataNotSavedToTheServer
        if (array.length() > 0) {
            PapixManager.saveMultipleObjects(
                context,
                accessToken,
                array,
                object : ISaveListener {
                    override fun onSaveSuccessful() {}
                    override fun onSaveFailed(error: String) {
                        listener.onDataMergeFailed(error)
                    }
                })
        }
        // onDataMergeSuccess fires only from this update; if nothing was queued, success is never
        // reported.
        if (dataToSaveToPapiX.length() > 0) {
            PapixManager.updateRemoteData(
                context, accessToken, dataToSaveToPapiX,
                object : IUpdateListener {
                    override fun onUpdateSuccess() {
                        listener.onDataMergeSuccess()
                    }

                    override fun onUpdateFailed(errorMsg: String) {
                        listener.onDataMergeFailed(errorMsg)
                    }
                }, "savedcontent"
            )
        }
    }

    // Returns 1 when the local item is newer, -1 when the remote one is newer, 0 otherwise.
    private fun localNewerThanRemote(
        local: SavedPapixData?,
        remote: SavedPapixData?
    ): Int {
        // Both updateDate strings must parse with the pattern. A null side, a parse failure or a
        // null local date yields DATA_EQUAL (0).
        if (local == null || remote == null) {
            return 0
        }
        val r = 0
        // Parsed in the device locale and default time zone with millisecond precision; times
        // equal to the millisecond count as DATA_EQUAL.
        val dateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
        val localDate = local.updateDate
        val remoteDate = remote.updateDate
        try {
            val localD = dateFormat.parse(localDate)
            val remoteD = dateFormat.parse(remoteDate)
            if (localD != null) {
                return if (localD.before(remoteD)) {
                    REMOTE_NEWER
                } else if (localD.after(remoteD)) {
                    LOCAL_NEWER
                } else {
                    DATA_EQUAL
                }
            }
        } catch (e: ParseException) {
            return r
        }
        return r
    }

    /**
     * Fetches the remote saved content with the stored access token and passes it to
     * saveRemoteDataToLocalDb; fetch failures are ignored.
     */
    fun mergeData(context: Context?) {
        if (context == null) {
            return
        }
        PapixManager.readSavedContent(context, SavedDataHandler.getSavedToken(context).accessToken,
            object : IPapixDataParseListener {
                override fun onDataParsedSuccessful(data: JSONArray) {
                    saveRemoteDataToLocalDb(context, data)
                }

                override fun onDataParsedFailed(msg: String) {}
            })
    }

    companion object {
        private const val DEDUPE = "dedupe"
        private const val DUPLICATE = "duplicate"
        private const val TAG = "saved"
        private const val DATA_EQUAL = 0
        private const val LOCAL_NEWER = 1
        private const val REMOTE_NEWER = -1
        private var mInstance: PapiXManager? = null
        /**
         * Lazily creates one shared instance, so every caller shares the same lookup fields.
         */
        fun getInstance(): PapiXManager? {
            if (mInstance == null) {
                mInstance = PapiXManager()
            }
            return mInstance
        }

        /**
         * Clears the saved preferences and all local saved rows, then broadcasts the
         * badge-clearing signal; remote data is left as it is.
         */
        fun removeLocalData(context: Context?) {
            if (context == null) {
                return
            }
            SharedPrefHandler.removeLocalData(context)
            PapixDbHelper.getInstance(context).deleteAllLocalSavedData()
            removeBadgesFromShared(context)
        }

        private fun removeBadgesFromShared(context: Context) {
            val intent = Intent("has_new_items_event")
            // Puts a fixed value under NEW_ITEM in place of a type name, and sends no
            // NEW_ITEM_BOOL.
            intent.putExtra(NEW_ITEM, "delete_all_badges")
            context.sendBroadcast(intent)
        }

        /**
         * Requires a non-empty type string, itemId and title; any one of them missing gives false.
         */
        fun isValidToSave(data: SavedPapixData): Boolean {
            var result = data.type.toString().isNotEmpty()
            result = if (data.itemId == null || data.itemId.isEmpty()) false else result
            result = if (data.title == null || data.title.isEmpty()) false else result
            return result
        }
    }
}
