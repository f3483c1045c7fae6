/*
 * Keeps a copy of saved items as a JSON array in shared preferences, read and written through
 * SharedPrefHandler, and replaces one entry with an updated object. update optionally stamps
 * UpdateDate on the object and finds the first stored entry whose item_id and secondaryID match
 * ignoring case. It carries over that entry's _id when the new object has none, then writes the
 * whole array back. Null arguments are only logged.
 */
package beltenex.com.papixinteractionmodule.local_data_storage;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import beltenex.com.papixinteractionmodule.utils.DataConverter;
import beltenex.com.papixinteractionmodule.utils.SharedPrefHandler;

public class PapixLocalDataManager
{
    public static void update(Context context, JSONObject updatedObject, boolean updateTimestamp)
    {
        if(context == null || updatedObject == null)
        {
            Log.e("PapixLocalDataManager", "Context NULL or updatedObject is NULL");
        }
        else
        {
            String currentDate = DataConverter.currentDateToString();

            if(updateTimestamp) {
                try {
                    updatedObject.put("UpdateDate", currentDate);
                    Log.i("PapixLocalDataManager", "PapixLocalDataManager update() called with timestamp" + updatedObject.toString());
                } catch (JSONException e) {
                    Log.e("PapixLocalDataManager", "PapixLocalDataManager update(): " + e.toString());
                }
            }
            else
            {
                Log.i("PapixLocalDataManager", "PapixLocalDataManager update() called no timestamp update" + updatedObject.toString());
            }

            JSONArray localData = SharedPrefHandler.getLocalData(context);

            if(localData != null && localData.length() > 0) {
                for (int i = 0; i < localData.length(); i++) {
                    try {
                        JSONObject item = localData.getJSONObject(i);

                        // optString gives the empty string for a missing key, so an entry and an
                        // update that both lack item_id and secondaryID count as a match.
                        String firstIdLower = item.optString("item_id");
                        String secondIdLower = item.optString("secondaryID");

                        String firstItemIdUpdated = updatedObject.optString("item_id");
                        String secondItemIdUpdated = updatedObject.optString("secondaryID");

                        if (firstIdLower.equalsIgnoreCase(firstItemIdUpdated) && secondIdLower.equalsIgnoreCase(secondItemIdUpdated)) {
                            // Keeps the stored remote _id, so replacing the entry with an object
                            // that has none does not erase it.
                            if(updatedObject.optString("_id").isEmpty() && !item.optString("_id").isEmpty() ) {
                                updatedObject.put("_id", item.optString("_id"));
                            }

                            Log.i("PapixLocalDataManager", "UPDATING " + updatedObject.optString("title") + "in shared preferences with " + updatedObject.optString("UpdateDate"));
                            // The caller's own object is stored, so the UpdateDate and _id written
                            // into it above are visible to the caller as well.
                            localData.put(i, updatedObject);
                            break;
                        }
                    } catch (JSONException e) {
                        // An element that is not a JSON object is logged and skipped, and the loop
                        // goes on with the next one.
                        Log.e("PapixLocalDataManager", "Exception PapixLocalDataManager update(): " + e.toString());
                        e.printStackTrace();
                    }
                }

                // The array is written back even when nothing matched, which leaves the stored
                // data unchanged. An empty or missing array is never written.
                SharedPrefHandler.saveDataLocally(context, localData);
            }
        }
    }
}
