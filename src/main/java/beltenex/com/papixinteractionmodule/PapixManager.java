/*
 * Static entry points that send read, save, update and delete requests for remote saved items and
 * rx coupons, and report each outcome to a listener the caller supplies. Reads run a request task
 * and pass the response's "data" array on unparsed. Save, update and delete go through
 * PapixRequestSender and count only a "status" of "ok" as success. With invalid input, save,
 * update and delete fail at once without a request, while reads just do nothing on a null context.
 * After a successful save, server ids are matched to the sent objects by position and written back
 * locally.
 */
package beltenex.com.papixinteractionmodule;

import android.content.Context;
import android.util.Log;

import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.logging.Trace;

import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import beltenex.com.papixinteractionmodule.constants.PapixNodes;
import beltenex.com.papixinteractionmodule.interfaces.IPapixDataParseListener;
import beltenex.com.papixinteractionmodule.interfaces.IResponseListener;
import beltenex.com.papixinteractionmodule.interfaces.ISaveListener;
import beltenex.com.papixinteractionmodule.interfaces.IUpdateListener;
import beltenex.com.papixinteractionmodule.local_data_storage.PapixDbHelper;
import beltenex.com.papixinteractionmodule.local_data_storage.PapixLocalDataManager;
import beltenex.com.papixinteractionmodule.local_data_storage.RxCouponDbHelper;
import beltenex.com.papixinteractionmodule.models.RxCoupon;
import beltenex.com.papixinteractionmodule.models.SavedPapixData;
import beltenex.com.papixinteractionmodule.parsers.PapixDataParser;
import beltenex.com.papixinteractionmodule.parsers.RxCouponDataParser;
import beltenex.com.papixinteractionmodule.tasks.RequestPapixReadTask;
import beltenex.com.papixinteractionmodule.tasks.RequestRxCouponPapixReadTask;
import beltenex.com.papixinteractionmodule.utils.DataConverter;
import beltenex.com.papixinteractionmodule.utils.PapixRequestSender;

public class PapixManager {


    //read the saved content
    public static void read(Context context, String token, IPapixDataParseListener listener) {
        Log.i("PapixManager", "read() Called in PapixManager");
        if (context != null) {
            readSavedContent(context, token, listener);
        }
    }

    //read the saved content from PAPI
    public static void readSavedContent(final Context context, final String token, final IPapixDataParseListener listener) {
        Log.i("PapixManager", "readSavedContent() Called in PapixManager");
        // readSavedContent can also be called directly, so it repeats the null-context guard.
        if (context != null) {
            // A response without a "data" array, or any exception thrown from the listener's
            // success call, ends in onDataParsedFailed with "Parsing Error".
            RequestPapixReadTask task = new RequestPapixReadTask(context, token, new IResponseListener() {
                @Override
                public void onResponseReceived(JSONObject response) {
                    try {
                        JSONArray jsonArray = response.getJSONArray(PapixNodes.DATA);
                        listener.onDataParsedSuccessful(jsonArray);
                    } catch (Exception e) {
                        listener.onDataParsedFailed("Parsing Error");
                    }
                }

                @Override
                public void onResponseFailed(String errorMsg) {
                    listener.onDataParsedFailed(errorMsg);
                }
            }, new ICallbackEvent<String, String>() {
                @Override
                public void onCompleted(String s) {
                    Trace.d("saved:", "Callback onCompleted");
                }

                @Override
                public void onError(String errorMessage) {
                    Trace.d("saved:", "Callback onError");
                }
            });
            // Each call creates its own single-thread executor for the task.
            task.executeOnExecutor(Executors.newSingleThreadExecutor());
        }
    }

    //read the saved rxcoupon content from PAPI
    public static void readRxCoupon(final Context context, final String token, final IPapixDataParseListener listener) {
        Log.i("PapixManager", "readRxCoupon() Called in PapixManager");
        if (context != null) {
            RequestRxCouponPapixReadTask task = new RequestRxCouponPapixReadTask(context, token, new IResponseListener() {
                @Override
                public void onResponseReceived(JSONObject response) {
                    try {
                        JSONArray jsonArray = response.getJSONArray(PapixNodes.DATA);
                        listener.onDataParsedSuccessful(jsonArray);
                    } catch (Exception e) {
                        listener.onDataParsedFailed("Parsing Error");
                    }
                }

                @Override
                public void onResponseFailed(String errorMsg) {
                    listener.onDataParsedFailed(errorMsg);
                }
            }, new ICallbackEvent<String, String>() {
                @Override
                public void onCompleted(String s) {
                    Trace.d("saved:", "Callback onCompleted");
                }

                @Override
                public void onError(String errorMessage) {
                    Trace.d("saved:", "Callback onError");
                }
            });
            task.executeOnExecutor(Executors.newSingleThreadExecutor());
        }
    }

    //save data to papi for items other than rxcoupon
    public static void saveMultipleObjects(final Context context, final String token, final JSONArray jsonArray, final ISaveListener listener) {
        Log.i("PapixManager", "Called saveMultipleObjects()");
        if (context != null && token != null && !token.isEmpty() && jsonArray != null && jsonArray.length() > 0) {
            // The whole array is sent as one JSON string, and the code below assumes the response
            // ids come back in the same order.
            PapixRequestSender.requestMultipleObjectSave(context, token, jsonArray.toString(), new IResponseListener() {
                @Override
                public void onResponseReceived(JSONObject response) {
                    // optString yields an empty string when "status" is missing, so such responses
                    // take the failure branch.
                    String status = response.optString("status");
                    if (status.equals("ok")) {
                        JSONArray responseArray = response.optJSONArray("data");
                        // Without a "data" array no ids are written back, yet onSaveSuccessful is
                        // still called.
                        if (responseArray != null) {
                            //update PAPI ID to corresponding object of saved list in local DB
                            for (int index = 0; index < jsonArray.length(); index++) {
                                try {
                                    JSONObject object = jsonArray.optJSONObject(index);
                                    String id = responseArray.optString(index);
                                    // update object with _id
                                    object.put(PapixNodes.ID, id);
                                    // The object inside the caller's own array now carries the id;
                                    // it is written through PapixLocalDataManager, then parsed
                                    // into SavedPapixData for PapixDbHelper.
                                    PapixLocalDataManager.update(context, object, false);
                                    SavedPapixData data = new PapixDataParser().parseSavedData(object);
                                    Trace.d("saved:", "Saved to papix - " + id + " data: " + data.getTitle());
                                    PapixDbHelper.getInstance(context).updateIdFromRemote(data, false);
                                } catch (Exception e) {
                                    Log.i("PapixManager", "Failed to update local data with PAPI id");
                                }
                            }

                        }
                        // Success is reported after the loop, so the write-back calls have
                        // returned before the listener runs.
                        listener.onSaveSuccessful();
                    } else {
                        listener.onSaveFailed("Failed to Save data");
                    }
                }

                @Override
                public void onResponseFailed(String errorMsg) {
                    listener.onSaveFailed(errorMsg);
                }
            });
        } else {
            listener.onSaveFailed("Save failed");
        }
    }

    //save data to papi for rxcoupon
    public static void saveMultipleRxCouponObjects(final Context context, final String token, final JSONArray jsonArray, final ISaveListener listener) {
        Log.i("PapixManager", "Called saveMultipleRxCouponObjects()");
        if (context != null && token != null && !token.isEmpty() && jsonArray != null && jsonArray.length() > 0) {
            PapixRequestSender.requestMultipleRxCouponObjectSave(context, token, jsonArray.toString(), new IResponseListener() {
                @Override
                public void onResponseReceived(JSONObject response) {
                    String status = response.optString("status");
                    if (status.equals("ok")) {
                        JSONArray responseArray = response.optJSONArray("data");
                        if (responseArray != null) {
                            //update PAPI ID to corresponding object of saved list in local DB
                            for (int index = 0; index < jsonArray.length(); index++) {
                                try {
                                    JSONObject object = jsonArray.optJSONObject(index);
                                    String id = responseArray.optString(index);
                                    // update object with papixId
                                    object.put("papixId", id);
                                    // Parsing comes after the put, so the parser sees the object
                                    // with "papixId" set.
                                    RxCoupon data = new RxCouponDataParser().parseRxCouponData(object);
                                    // Objects for which the parser returns null are skipped
                                    // without logging.
                                    if (data != null) {
                                        Trace.d("saved:", "Saved to papix - " + id + " data: " + data.getData().getDrugName());
                                        RxCouponDbHelper.Companion.getInstance(context).updateIdFromRemote(data, false);
                                    }
                                } catch (Exception e) {
                                    Log.i("PapixManager", "Failed to update local data with PAPI id");
                                }
                            }

                        }
                        // As with the other save, success is reported even when no ids came back.
                        listener.onSaveSuccessful();
                    } else {
                        listener.onSaveFailed("Failed to Save data");
                    }
                }

                @Override
                public void onResponseFailed(String errorMsg) {
                    listener.onSaveFailed(errorMsg);
                }
            });
        } else {
            listener.onSaveFailed("Save failed");
        }
    }

    //update items in PAPI
    public static void updateRemoteData(final Context context, String token, JSONArray updateDataList, final IUpdateListener listener, final String type) {
        if (context != null && token != null && !token.isEmpty() && updateDataList != null && updateDataList.length() > 0) {

            Log.i("PapiXManager", "UPDATING PAPI Called: list to update" + updateDataList.toString());
            PapixRequestSender.requestUpdate(context, token, updateDataList.toString(), new IResponseListener() {
                @Override
                public void onResponseReceived(JSONObject response) {
                    String status = response.optString("status");
                    // Only a "status" of "ok" counts; anything else, including a missing status,
                    // reports "Failed to Update Data".
                    if (status.equals("ok")) {
                        Log.i("PapixManager", "SUCCESSFULLY UPDATED PAPI");
                        listener.onUpdateSuccess();
                    } else listener.onUpdateFailed("Failed to Update Data");
                }

                @Override
                public void onResponseFailed(String errorMsg) {
                    // Transport failures pass the sender's message through unchanged after logging
                    // it.
                    Log.e("PapixManager", "updateRemoteData() onResponseFailed:" + errorMsg);
                    listener.onUpdateFailed(errorMsg);
                }
            }, type);
        } else listener.onUpdateFailed("Update Failed");
    }

    //delete items from PAPI
    public static void deleteFromPapix(final Context context, String token, List<String> ids, final IUpdateListener listener, final String type) {
        if (context != null && token != null && !token.isEmpty() && ids != null && ids.size() > 0) {
            Log.i("saved:", "Delete PAPI Called: list to delete " + ids.toString());
            PapixRequestSender.requestDelete(context, token, DataConverter.stringToJsonArrayString(ids), new IResponseListener() {
                @Override
                public void onResponseReceived(JSONObject response) {
                    String status = response.optString("status");
                    // Success and failure both go through IUpdateListener, the same listener type
                    // that updates use.
                    if (status.equals("ok")) {
                        Log.i("saved:", "Successfully deleted from Papix");
                        listener.onUpdateSuccess();
                    } else listener.onUpdateFailed("Failed to delete Data");
                }

                @Override
                public void onResponseFailed(String errorMsg) {
                    Log.e("PapixManager", "deleteFromPapix() onResponseFailed:" + errorMsg);
                    listener.onUpdateFailed(errorMsg);
                }
            }, type);
        } else listener.onUpdateFailed("delete Failed");
    }

}
