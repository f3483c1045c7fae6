/*
 * Keeps a user's saved items in a local database and in step with the Papix remote service,
 * deciding for each item whether to insert, toggle, mark deleted or push. Public entry points such
 * as save, delete and isSaved first call doesDataExistLocally. That lookup records the matched row
 * and its deleted flag in the singleton's fields, and later steps read those fields. Pending or
 * changed rows are pushed, and after a successful push mergeData reads the remote list back. The
 * remote list is then deduplicated and reconciled row by row with the local database, using update
 * timestamps to pick a winner.
 */
package com.beltenex.android.activity.healthtools.saved.contentmanagers;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.saved.listeners.OnSavedListener;
import com.beltenex.android.task.CheckForItemsUpdateReceiver;
import com.beltenex.wbmddrugviewer.util.NetworkUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import beltenex.com.consumerauthentication.LogInManager;
import beltenex.com.consumerauthentication.utils.SavedDataHandler;
import beltenex.com.papixinteractionmodule.PapixManager;
import beltenex.com.papixinteractionmodule.interfaces.IDataMergeListener;
import beltenex.com.papixinteractionmodule.interfaces.IPapixDataParseListener;
import beltenex.com.papixinteractionmodule.interfaces.ISaveListener;
import beltenex.com.papixinteractionmodule.interfaces.IUpdateListener;
import beltenex.com.papixinteractionmodule.local_data_storage.PapixDbHelper;
import beltenex.com.papixinteractionmodule.models.SavedPapixData;
import beltenex.com.papixinteractionmodule.parsers.PapixDataParser;
import beltenex.com.papixinteractionmodule.utils.SharedPrefHandler;

/**
 * Stateful singleton: results of the latest existence check live in instance fields, so a check
 * and the write that follows must run on the same instance and in that order.
 */
public class SavedPapixManager {

    /**
     * Lazily created by getInstance and shared by all callers for the life of the process.
     */
    private static SavedPapixManager mInstance;

    /**
     * Map keys under which filterDuplicateResultsFromPapix returns the kept items and the surplus
     * items.
     */
    private static final String DEDUPE = "dedupe";
    private static final String DUPLICATE = "duplicate";

    /**
     * Row found by the most recent doesDataExistLocally or doesDataExistLocallyWithTitle call, or
     * null when none matched; save passes it to updateLocalDb.
     */
    private SavedPapixData mLocalSavedData;
    /**
     * True when that last matched row carries the PapixDbHelper.DELETED flag; reset to false when
     * no row matched.
     */
    private boolean mIsDeleted = false;

    /**
     * Written only by the two testing hooks at the end of the class.
     */
    private JSONArray mSavedJSONSArray;

    private static final String TAG = "saved";
    private PapixDataParser mPapixDataParser;

    /**
     * Not synchronized, so the instance is created on first call from whichever thread gets here.
     */
    public static SavedPapixManager getInstance() {
        if (mInstance == null) {
            mInstance = new SavedPapixManager();
        }
        return mInstance;
    }

    /**
     * Saving an item that already has a local row flips its saved state instead of adding a copy;
     * logged-in, online users also get a push to Papix.
     */
    public void save(Context context, SavedPapixData savedData, OnSavedListener onSavedListener) {
        if (context == null || savedData == null) return;

        boolean isLogged = LogInManager.isUserLoggedIn(context);

        // Items missing a type string, item id or title are dropped silently, with no listener
        // callback.
        if (!isValidToSave(savedData)){
            return;
        }

        if (context != null) {

            // Item ids are lowercased before lookup and storage so that later lookups match
            // regardless of case, for example "ABC12" and "abc12".
            savedData.setItemId(savedData.getItemId().toLowerCase());

            // This call also fills mLocalSavedData and mIsDeleted, which updateLocalDb reads next;
            // the stored row, not the passed object, is what gets updated.
            if (doesDataExistLocally(savedData, context)) {
                updateLocalDb(getLocalSavedData(), context, onSavedListener, isLogged);
            } else {
                saveToLocalDb(savedData, context, onSavedListener, isLogged);
            }

            // Offline or logged-out saves stay only in the local database; they are pushed later,
            // when another push or merge gathers rows not yet saved to the server.
            if (isLogged && NetworkUtil.isOnline(context)) {
                saveDataToPapix(context, onSavedListener, savedData);
            }


        }
    }

    /**
     * Bulk import: only valid items with no local row are added, existing rows are left untouched,
     * and no listener is told of the result.
     */
    public void saveMultipleDataToLocal(Context context, List<SavedPapixData> list) {
        if (context == null) return;

        if (list != null && list.size() > 0) {

            boolean isLogged = LogInManager.isUserLoggedIn(context);

            for (SavedPapixData data : list) {
                if (!isValidToSave(data)) continue;

                // A null listener means saveToLocalDb neither reports a result nor sends the
                // new-item broadcast.
                if (!doesDataExistLocally(data, context))
                    saveToLocalDb(data, context, null, isLogged);
            }

            // Passing null data means saveDataToPapix only pushes pending unsynced rows and skips
            // its single-item update branch; unlike save, no online check is made here.
            if (isLogged)
                saveDataToPapix(context, null, null);
        }
    }




    /**
     * Two paths: if any local rows are not yet on the server, all of them go up in one batch save;
     * otherwise the single given item is re-read from the database and sent as an update.
     */
    private void saveDataToPapix(final Context context, final OnSavedListener onSavedListener, SavedPapixData savedData) {

        JSONArray notSavedToRemoteArray = PapixDbHelper.getInstance(context).getDataNotSavedToTheServer();

        Trace.d("Saved", "saveDataToPapix - " + notSavedToRemoteArray.length());

        String accessToken = SavedDataHandler.getSavedToken(context).getAccessToken();

        // The batch covers every pending row, not only savedData, so earlier offline saves are
        // sent along with the current one.
        if (notSavedToRemoteArray.length() > 0) {
            ISaveListener listener = new ISaveListener() {
                @Override
                public void onSaveSuccessful() {
                    Trace.d("Saved", "saveDataToPapix saveMultipleObjects onSaveSuccessful()");

                    if (onSavedListener != null)
                        onSavedListener.onSaved(0, "");

                    // After the remote write succeeds, the remote list is read back and reconciled
                    // with the local database.
                    mergeData(context);
                }

                @Override
                public void onSaveFailed(String error) {
                    Trace.d("Saved", "saveDataToPapix onSaveFailed " + error);

                    if (onSavedListener != null)
                        onSavedListener.onError(0, error);
                }
            };

            PapixManager.saveMultipleObjects(context, accessToken, notSavedToRemoteArray, listener);
        }else {

            // With nothing pending and no item to update there is nothing to send.
            if (savedData == null) return;



            final JSONArray updatedList = new JSONArray();


            // Re-reads the row by item id so the update carries the current local state, including
            // any deleted flag just set by updateLocalDb.
            SavedPapixData saveData = PapixDbHelper.getInstance(context).getSavedDataFromDb(savedData.getItemId());
            updatedList.put(saveData.toJsonObject());

            IUpdateListener listener = new IUpdateListener() {
                @Override
                public void onUpdateSuccess() {
                    // The callback reads the sent row's "deleted" field to tell whether this was a
                    // removal or a save; the follow-up merge runs only when a listener was given.
                    if (onSavedListener != null && updatedList.length() == 1) {
                        try {
                            JSONObject jsonObject = updatedList.getJSONObject(0);
                            String deleted = jsonObject.getString("deleted");
                            int deletedVal = Integer.parseInt(deleted);
                            if (deletedVal == PapixDbHelper.DELETED) {
                                onSavedListener.onRemoved(0, context.getResources().getString(R.string.removed_from_saved));
                            } else {
                                onSavedListener.onSaved(0, "");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mergeData(context);
                    }
                }

                @Override
                public void onUpdateFailed(String error) {
                    Trace.d("Saved", "saveDataToPapix onUpdateFailed " + error);

                    if (onSavedListener != null)
                        onSavedListener.onError(0, error);
                }
            };
            // "savedcontent" names the remote collection; the same value is used by every remote
            // update and delete in this class.
            PapixManager.updateRemoteData(context, accessToken, updatedList, listener, "savedcontent");
        }
    }

    public SavedPapixData getLocalSavedData() {
        return mLocalSavedData;
    }


    /**
     * Rows never synced are removed outright; rows that have a remote id are only flagged deleted,
     * so the flag can be sent to Papix.
     */
    public void delete(Context context, SavedPapixData savedPapixData, boolean isOffline) {
        boolean isLogged = LogInManager.isUserLoggedIn(context);

        if (doesDataExistLocally(savedPapixData, context)) {
            // An empty remote id means the row was never stored on Papix, so there is no remote
            // copy to tell about the removal.
            if (StringExtensions.isNullOrEmpty(savedPapixData.getId())) {
                PapixDbHelper.getInstance(context).delete(savedPapixData);
            } else {
                // The row is reloaded after being flagged so that the object sent to Papix carries
                // the updated deleted value.
                PapixDbHelper.getInstance(context).updateSetDeleted(savedPapixData, true, isOffline);
                savedPapixData = PapixDbHelper.getInstance(context).getSavedDataFromDb(savedPapixData.getItemId());

            // The listener passed here ignores every callback, but because it is not null the
            // success path in deleteDataFromPapix still runs and triggers a merge.
            if (isLogged)
                deleteDataFromPapix(context, savedPapixData, new OnSavedListener() {
                    @Override
                    public void onSaved(long rowId, String msg) {

                    }

                    @Override
                    public void onRemoved(int updateId, String msg) {

                    }

                    @Override
                    public void onError(long rowId, String msg) {

                    }
                });
            }
        }
    }

    /**
     * Sends one row as a remote update; on success the listener is told about a removal or a save,
     * based on the row's deleted field, and a remote read-back merge follows.
     */
    private void deleteDataFromPapix(final Context context, SavedPapixData savedPapixData, final OnSavedListener onSavedListener) {
        if (savedPapixData != null) {
            final JSONArray updatedArray = new JSONArray();
            updatedArray.put(savedPapixData.toJsonObject());

            PapixManager.updateRemoteData(context, SavedDataHandler.getSavedToken(context).getAccessToken(), updatedArray, new IUpdateListener() {
                @Override
                public void onUpdateSuccess() {
                   if (onSavedListener != null && updatedArray.length() == 1) {
                        try {
                            JSONObject jsonObject = updatedArray.getJSONObject(0);
                            String deleted = jsonObject.getString("deleted");
                            int deletedVal = Integer.parseInt(deleted);
                            if (deletedVal == PapixDbHelper.DELETED) {
                                onSavedListener.onRemoved(0, context.getResources().getString(R.string.removed_from_saved));
                            } else {
                                onSavedListener.onSaved(0, "");
                            }

                            // The login state is checked again because it may have changed while
                            // the remote call was in flight.
                            if (LogInManager.isUserLoggedIn(context)) {
                                mergeData(context);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                   }

                }

                @Override
                public void onUpdateFailed(String error) {

                }
            }, "savedcontent");
        }
    }

    /**
     * Inserts a new row marked as offline (not yet on the server) and returns the row id, or -1
     * when data or context is null.
     */
    private long saveToLocalDb(SavedPapixData savedData, final Context context, OnSavedListener onSavedListener, boolean isLogged) {
        long rowId = -1;

        if (savedData != null && context != null) {
            boolean isOffline = true;
            rowId = PapixDbHelper.getInstance(context).add(savedData, isOffline);
            // A row id of zero or less is treated as a failed insert.
            boolean res = rowId <= 0;

            if ( onSavedListener != null) {
                if (res) {
                    onSavedListener.onError(rowId, context.getResources().getString(R.string.error_failed_to_save));
                } else {
                    onSavedListener.onSaved(rowId, context.getResources().getString(R.string.saved));
                    broadcastForNewItemAvailable(context, savedData, true);
                }
            }
        }
        return rowId;
    }

    /**
     * Sends an in-app broadcast carrying the item type name and whether the item was added (true)
     * or removed (false), for receivers that keep new-item badges.
     */
    private void broadcastForNewItemAvailable(Context context, SavedPapixData savedData, boolean isNewItem) {
        Intent saveEvent = new Intent("has_new_items_event");
        saveEvent.putExtra(CheckForItemsUpdateReceiver.NEW_ITEM, savedData.getType().name());
        saveEvent.putExtra(CheckForItemsUpdateReceiver.NEW_ITEM_BOOL, isNewItem);
        LocalBroadcastManager.getInstance(context).sendBroadcast(saveEvent);
    }

    /**
     * Toggles an existing row: the third update argument is the inverse of mIsDeleted, so a saved
     * row becomes removed and a removed row becomes saved again.
     */
    private long updateLocalDb(SavedPapixData savedData, final Context context, OnSavedListener onSavedListener, boolean isLogged) {
        if (savedData == null || context == null) return -1;

        long rowId = -1;

        boolean isOffline = true;
        // Relies on mIsDeleted from the doesDataExistLocally call made just before; calling this
        // without that check uses whatever row state was last recorded.
        rowId = PapixDbHelper.getInstance(context).update(savedData, isOffline, !mIsDeleted);

        // With mIsDeleted false the row was saved and is now removed, so onRemoved fires and a
        // removal broadcast is sent; with it true the reverse happens.
        if (rowId > 0 && onSavedListener != null) {
            Trace.d("saved: ", "Update local papix db: " + (mIsDeleted ? "SAVED" : "REMOVED"));
            if (!mIsDeleted) {
                onSavedListener.onRemoved((int) rowId, context.getResources().getString(R.string.removed_from_saved));
                broadcastForNewItemAvailable(context, savedData, false);
            }
            else {
                onSavedListener.onSaved(rowId, context.getResources().getString(R.string.saved));
                broadcastForNewItemAvailable(context, savedData, true);
            }
        }

        return rowId;
    }

    /**
     * Looks up the row by item id and, as a side effect, records it and its deleted flag in the
     * shared fields; for null input it returns false and leaves those fields unchanged.
     */
    public boolean doesDataExistLocally(SavedPapixData savedData, Context context) {
        boolean res = false;

        if (savedData == null || context == null) return res;

        SavedPapixData localData = PapixDbHelper.getInstance(context).getSavedDataFromDb(savedData.getItemId());

        // Stored even when null, so a later getLocalSavedData reflects this lookup rather than an
        // older one.
        setLocalSavedData(localData);

        if (localData != null) {
            res = true;
            // A row can exist yet count as not saved: existence and deleted state are tracked
            // separately.
            mIsDeleted = localData.getDeleted() == PapixDbHelper.DELETED;

        } else {
            mIsDeleted = false;
        }

        return res;
    }

    /**
     * Same as doesDataExistLocally but matches on title, for callers that have no item id.
     */
    public boolean doesDataExistLocallyWithTitle(SavedPapixData savedData, Context context) {
        boolean res = false;

        if (savedData == null || context == null) return res;

        SavedPapixData localData = PapixDbHelper.getInstance(context).getSavedDataFromDbByTitle(savedData.getTitle());

        setLocalSavedData(localData);
        if (localData != null) {
            res = true;
            mIsDeleted = localData.getDeleted() == PapixDbHelper.DELETED;
        } else {

            mIsDeleted = false;
        }

        return res;
    }

    private void setLocalSavedData(SavedPapixData localData) {
        mLocalSavedData = localData;
    }

    /**
     * True only when a row exists and is not flagged deleted; it overwrites the shared lookup
     * fields as it goes.
     */
    public boolean isSaved(SavedPapixData savedData, Context context) {
        return doesDataExistLocally(savedData, context) && !mIsDeleted;
    }



    public boolean isSavedWithTitle(SavedPapixData savedData, Context context) {
        return doesDataExistLocallyWithTitle(savedData, context) && !mIsDeleted;
    }

    /**
     * Handles the remote list returned by mergeData: parse it, split off duplicates, delete them
     * remotely, then reconcile the rest with all local rows.
     */
    public void saveRemoteDataToLocalDb(Context context, JSONArray jsonArray) {
        if (jsonArray != null) {

            if (mPapixDataParser == null) {
                mPapixDataParser = new PapixDataParser();
            }

            List<SavedPapixData> remotePapixList = mPapixDataParser.parsePapixRemoteData(jsonArray);

            // Duplicates are removed before the merge so that each item id and secondary info pair
            // is matched at most once against local rows.
            HashMap<String, List<SavedPapixData>> dedupedMap = filterDuplicateResultsFromPapix(remotePapixList);
            List<SavedPapixData> dedupedPapixList = dedupedMap.get(DEDUPE);
            List<SavedPapixData> duplicateList = dedupedMap.get(DUPLICATE);

            // Delete duplicates from Papix
            if (duplicateList != null && duplicateList.size() > 0) {
                // This remote delete is fired and not awaited; the merge below goes on at once,
                // using only the kept items.
                deleteDuplicatesFromPapix(context, duplicateList);
            }

            List<SavedPapixData> localDbList = PapixDbHelper.getInstance(context).getAllLocalDBData();


            IDataMergeListener iDataMergeListener = new IDataMergeListener() {
                @Override
                public void onDataMergeSuccess() {

                }

                @Override
                public void onDataMergeFailed(String error) {

                }
            };

            // The merge listener does nothing, so merge results from this path are neither
            // reported nor logged here.
            mergeRemotePapixAndLocalDBData(context, SavedDataHandler.getSavedToken(context).getAccessToken(), dedupedPapixList, localDbList, iDataMergeListener);
        }
    }

    /**
     * Sends the remote ids of surplus duplicates for deletion; entries without a remote id are
     * skipped, so three duplicates with one empty id send two ids.
     */
    public void deleteDuplicatesFromPapix(final Context context, final List<SavedPapixData> duplicateList) {
        final List<String> duplicateData = deleteArray(duplicateList);

        IUpdateListener listener = new IUpdateListener() {
            @Override
            public void onUpdateSuccess() {
                Trace.d(TAG + ":", "deleteDuplicatesFromPapix: " + duplicateData.size());
            }

            @Override
            public void onUpdateFailed(String error) {
                Trace.d(TAG + ":", "deleteDuplicatesFromPapix delete failed: " + error);
            }
        };
        PapixManager.deleteFromPapix(context, SavedDataHandler.getSavedToken(context).getAccessToken(), duplicateData, listener, "savedcontent");
    }

    /**
     * Collects the non-empty remote ids, skipping null entries and entries that have no id.
     */
    private List<String> deleteArray(List<SavedPapixData> savedPapixList) {
        List<String> res = new ArrayList<>();

        for (SavedPapixData data : savedPapixList) {
            if (data == null) continue;

            if (!StringExtensions.isNullOrEmpty(data.getId()))
                res.add(data.getId());
        }

        return res;
    }

    /**
     * Builds one object per item holding only "_id"; an item with a null id still adds an empty
     * object, so the output length matches the input.
     */
    private JSONArray toJsonArray(List<SavedPapixData> list) {
        JSONArray res = new JSONArray();

        if (list != null && list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                if (list.get(i).getId() != null) {
                    try {
                        jsonObject.put("_id", list.get(i).getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                res.put(jsonObject);
            }
        }

        return res;
    }

    /**
     * Keeps one item per key of type, lowercased item id and lowercased secondary info, choosing
     * the newest by update date; every other item with that key goes to the duplicate list.
     */
    public HashMap<String, List<SavedPapixData>> filterDuplicateResultsFromPapix(List<SavedPapixData> remotePapixList) {
        HashMap<String, List<SavedPapixData>> resultMap = new HashMap<>();
        List<SavedPapixData> dedupedPapixList = new ArrayList<>();
        List<SavedPapixData> duplicateArray = new ArrayList<>();

        HashMap<String, SavedPapixData> addedItemsMap = new HashMap<>();

        for (SavedPapixData data : remotePapixList) {
            if (data == null) continue;

            // Items of different types, or with different secondary info for the same id, get
            // different keys and are all kept.
            String key = data.getType().toString() + "." + data.getItemId().toLowerCase() + "." + data.getSecondaryInfo().toLowerCase();

            if (!addedItemsMap.containsKey(key)) {
                addedItemsMap.put(key, data);
                Trace.d("dedupe:", "added item - title " + data.getTitle() + " key -" + key);
            } else {
                SavedPapixData foundData = addedItemsMap.get(key);
                Trace.d("dedupe:","foundData - " + foundData.getItemId() + " key: " + key);

                // The earlier item plays the local role: 1 or 0 means it is newer, equal or
                // unparseable, so the incoming item is the duplicate. For example, A then B then C
                // with B newest keeps B and marks A and C as duplicates.
                int result = localNewerThanRemote(foundData, data);
                if (result == 0 || result == 1) {
                    duplicateArray.add(data);
                    Trace.d("dedupe:","same item already exists or is newer - " + key);
                    Trace.d("dedupe:","dedupedPapixList size - " + dedupedPapixList.size());
                }
                else if (result == -1) {
                    // The newer incoming item takes over the key and the one it displaces becomes
                    // a duplicate.
                    addedItemsMap.put(key, data);
                    duplicateArray.add(foundData);
                    Trace.d("dedupe:","item already exists, replace with new value - " + data.getTitle() + " old date: " + foundData.getUpdateDate() + " new date: " + data.getUpdateDate());
                    Trace.d("dedupe:","dedupedPapixList size - " + dedupedPapixList.size());
                }
            }
        }

        dedupedPapixList.clear();

        // The kept items come from the HashMap's values, so their order does not follow the remote
        // list.
        dedupedPapixList.addAll(addedItemsMap.values());
        resultMap.put(DEDUPE, dedupedPapixList);
        resultMap.put(DUPLICATE, duplicateArray);
        return resultMap;
    }

    /**
     * For each remote item, finds local rows with the same item id and secondary info (case
     * ignored, type not compared). The newer side wins: a newer local row is queued for a remote
     * update and a newer remote row overwrites the local one. Remote items with no local match are
     * added locally.
     */
    private void mergeRemotePapixAndLocalDBData(Context context, String accessToken, List<SavedPapixData> remotePapixDataList, List<SavedPapixData> localDBList, IDataMergeListener iDataMergeListener) {
        JSONArray updateRemoteArray = new JSONArray();

        // A null listener ends the merge before any work is done.
        if (iDataMergeListener == null) return;

        if (remotePapixDataList == null || localDBList == null) {
            iDataMergeListener.onDataMergeFailed("Merge failed");
            return;
        }

        if (remotePapixDataList.size() > 0) {

            for (int i = 0; i < remotePapixDataList.size(); i++) {
                SavedPapixData remoteData = remotePapixDataList.get(i);

                boolean foundMatch = false;

                for (int j = 0; j < localDBList.size(); j++) {

                    SavedPapixData localData = localDBList.get(j);

                    // Every local row with a matching pair is handled, not only the first one
                    // found.
                    if (localData.getItemId().equalsIgnoreCase(remoteData.getItemId())
                            && localData.getSecondaryInfo().equalsIgnoreCase(remoteData.getSecondaryInfo())) {
                        foundMatch = true;

                        // Equal timestamps, or dates that fail to parse, give 0, which leaves both
                        // copies unchanged apart from the id copy below.
                        int result = localNewerThanRemote(localData, remoteData);

                        if (result == 0 || result == 1) {
                            localData.setId(remoteData.getId()); // set Id so we know local data already exists on Papix
                            if (result == 1) {
                                // Only a strictly newer local row is sent to Papix; equal rows are
                                // left as they are.
                                updateRemoteArray.put(localData.toJsonObject());
                                Trace.d("Saved", "SavedPapixMananger - UPDATING REMOTE " + localData.getTitle() + " Remote time - " + remoteData.getUpdateDate() +
                                        " Local time - " + localData.getUpdateDate());
                            }
                        }
                        else if (result == -1) {
                            // The false flag marks the overwritten row as coming from the server,
                            // unlike user saves, which pass true.
                            PapixDbHelper.getInstance(context).update(remoteData, false);
                        }
                    }
                }

                // Remote items with no local counterpart are added with the same false flag, so
                // they are not pushed back on the next pending-rows check.
                if (!foundMatch) {
                    // save remote data to local db
                    PapixDbHelper.getInstance(context).add(remoteData, false);
                }
            }
        }
        else {
            Trace.d("Saved", "mergeRemotePapixAndLocalDBData No remote data");
        }

        // Pending rows are re-read after the merge, so this also picks up local saves made while
        // offline.
        final JSONArray notSavedToRemoteArray = PapixDbHelper.getInstance(context).getDataNotSavedToTheServer();

        Trace.d("Saved", "mergeRemotePapixAndLocalDBData notSavedToRemoteArray - " + notSavedToRemoteArray.length());

        // Save to Papix;
        if (notSavedToRemoteArray.length() > 0) {
            ISaveListener listener = new ISaveListener() {
                @Override
                public void onSaveSuccessful() {
                    Trace.d("Saved", "mergeRemotePapixAndLocalDBData saveMultipleObjects onSaveSuccessful()");

                }

                @Override
                public void onSaveFailed(String error) {
                    Trace.d("Saved", "mergeRemotePapixAndLocalDBData onSaveFailed " + error);
                    iDataMergeListener.onDataMergeFailed(error);
                }
            };

            PapixManager.saveMultipleObjects(context, accessToken, notSavedToRemoteArray, listener);
        }

        // The merge listener hears success only from this update call; if no local row was newer,
        // onDataMergeSuccess is never called, and a successful batch save alone does not report
        // success.
        if (updateRemoteArray.length() > 0) {
            IUpdateListener updateListener = new IUpdateListener() {
                @Override
                public void onUpdateSuccess() {
                    iDataMergeListener.onDataMergeSuccess();
                }

                @Override
                public void onUpdateFailed(String error) {
                    iDataMergeListener.onDataMergeFailed(error);
                }
            };

            PapixManager.updateRemoteData(context, accessToken, updateRemoteArray, updateListener, "savedcontent");
        }
    }

    /**
     * Used to wipe all local saved state: it clears shared preferences and every saved row, then
     * tells badge receivers to clear all badges.
     */
    public static void removeLocalData(final Context context) {
        if (context != null) {
            SharedPrefHandler.removeLocalData(context);
            PapixDbHelper.getInstance(context).deleteAllLocalSavedData();
            removeBadgesFromShared(context);
        }
    }

    private static void removeBadgesFromShared(Context context) {
        Intent saveEvent = new Intent("has_new_items_event");
        saveEvent.putExtra(CheckForItemsUpdateReceiver.NEW_ITEM, "delete_all_badges");
        LocalBroadcastManager.getInstance(context).sendBroadcast(saveEvent);
    }

    /**
     * Compares update dates: returns 1 when local is later, -1 when remote is later, and 0 when
     * they are equal, either item is null, or either date fails to parse.
     */
    public int localNewerThanRemote(SavedPapixData localData, SavedPapixData remoteData) {
        if (localData == null || remoteData == null) {
            return 0;
        }

        // A new formatter is built on each call; dates must match this pattern up to milliseconds,
        // and any text after that is ignored by parse.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

        String localDataStr = localData.getUpdateDate();
        String remoteDataStr = remoteData.getUpdateDate();

        try {

            Date localDate = sdf.parse(localDataStr);
            Date remoteDate = sdf.parse(remoteDataStr);

            long millis = localDate.getTime() - remoteDate.getTime();

            // For example, a local date one second after the remote date gives millis 1000 and the
            // method returns 1.
            if (localDate.before(remoteDate)) {
                Trace.d(TAG + ":", "Difference in local and remote times is - " + millis);
                Trace.d("saved:", "Remote date newer for " + localData.getTitle() + " - local date: " + localDataStr + " - remoteDate: " + remoteDataStr);
                return -1;
            } else if (localDate.after(remoteDate)) {
                Trace.d(TAG + ":", "Difference in local and remote times is - " + millis);
                Trace.d("saved:", "Local date newer for " + localData.getTitle() + " - local date: " + localDataStr + " - remoteDate: " + remoteDataStr);
                return 1;
            }
        } catch (ParseException ex) {

        }

        // A ParseException also ends here, so an unreadable date is treated as a tie.
        return 0;
    }

    /**
     * Reads all saved content from Papix and passes it to saveRemoteDataToLocalDb; a failed read
     * is only logged and the local data is left as it is.
     */
    public void mergeData(final Context context) {

        if (context != null) {
            IPapixDataParseListener listener = new IPapixDataParseListener() {
                @Override
                public void onDataParsedSuccessful(JSONArray jsonArray) {
                    saveRemoteDataToLocalDb(context, jsonArray);
                }

                @Override
                public void onDataParsedFailed(String error) {
                    Trace.i("RxPapiXManager", "Read onDataParsedFailed: " + error);
                }
            };

            // Uses the stored access token; the read-back and the merge run only when the read
            // succeeds.
            PapixManager.readSavedContent(context, SavedDataHandler.getSavedToken(context).getAccessToken(), listener);
        }
    }

    /*Set the SavedJSONSArray for testing*/
    public void setSavedDataForTesting(JSONArray array) {
        // The new JSONArray is replaced at once by the given array, so the field ends up referring
        // to the caller's array.
        mSavedJSONSArray = new JSONArray();
        mSavedJSONSArray = array;
    }

    /**
     * Leaves the field as a new empty array instead of null.
     */
    public void resetSavedDataForTesting() {
        mSavedJSONSArray = new JSONArray();
    }

    /**
     * Valid means the type string, item id and title are all non-empty; the result is logged at
     * error level on every call, valid or not.
     */
    public static boolean isValidToSave(SavedPapixData data) {
        boolean res = true;

        if (StringExtensions.isNullOrEmpty(data.getType().toString())) {
            res = false;
        }else if (StringExtensions.isNullOrEmpty(data.getItemId())) {
            res = false;
        }  else if (StringExtensions.isNullOrEmpty(data.getTitle())) {
            res = false;
        }

        Trace.e("Papix", "is valid to save: " + data.getTitle() + " :  "+ String.valueOf(res));
        return res;
    }
}
