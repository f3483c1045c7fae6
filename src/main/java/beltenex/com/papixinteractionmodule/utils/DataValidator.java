/*
 * Checks JSON text before it is sent for saving. An object must parse and hold a fixed set of
 * keys. An array must be non-empty, and every element must pass the matching object check. There
 * is one key set for general saved items and one for coupon records. Any JSONException counts as
 * invalid, so each method returns false rather than throwing.
 */
package beltenex.com.papixinteractionmodule.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataValidator {
    /**
     * Only the presence of keys is checked, not their values.
     * {"type":"","deleted":0,"item_id":"","title":"","secondaryID":""} passes, even though its
     * type matches no constant.
     */
    public static boolean isDataToBeSavedValid(final String data){

        if(data == null || data.isEmpty()){
            return false;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);

            if(jsonObject.length() <= 0){
                return false;
            }

            if(!jsonObject.has("type")){
                return false;
            }

            if(!jsonObject.has("deleted")){
                return false;
            }

            if(!jsonObject.has("item_id")){
                return false;
            }

            if(!jsonObject.has("title")){
                return false;
            }

            if(!jsonObject.has("secondaryID")){
                return false;
            }

        } catch (JSONException e) {
            return false;
        }

        return true;
    }

    public static boolean isArrayToBeSavedValid(final String data){

        if(data == null || data.isEmpty()){
            return false;
        }

        try {
            JSONArray jsonArray = new JSONArray(data);

            if(jsonArray.length() <= 0){
                return false;
            }

            // One failing element makes the whole array invalid. A non-object element such as 3
            // makes getJSONObject throw, which also returns false. Each element is turned back
            // into text and parsed again by isDataToBeSavedValid.
            for(int i=0; i<jsonArray.length(); i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                if(!isDataToBeSavedValid(jsonObject.toString())){
                    return false;
                }
            }
        } catch (JSONException e) {
            return false;
        }

        return true;
    }

    public static boolean isRxCouponArrayToBeSavedValid(final String data){

        if(data == null || data.isEmpty()){
            return false;
        }

        try {
            JSONArray jsonArray = new JSONArray(data);

            // "[]" returns false here, so an empty coupon batch never reaches a save call.
            if(jsonArray.length() <= 0){
                return false;
            }

            for(int i=0; i<jsonArray.length(); i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                if(!isRxCouponDataToBeSavedValid(jsonObject.toString())){
                    return false;
                }
            }
        } catch (JSONException e) {
            return false;
        }

        return true;
    }

    public static boolean isRxCouponDataToBeSavedValid(final String data){
        if(data == null || data.isEmpty()){
            return false;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);

            if(jsonObject.length() <= 0){
                return false;
            }

            // Coupon records need ndcId, rxPharmId, price, vendor and version, a key set separate
            // from the general items.
            if(!jsonObject.has("ndcId")){
                return false;
            }

            if(!jsonObject.has("rxPharmId")){
                return false;
            }

            if(!jsonObject.has("price")){
                return false;
            }

            if(!jsonObject.has("vendor")){
                return false;
            }

            if(!jsonObject.has("version")){
                return false;
            }
        } catch (JSONException e) {
            return false;
        }

        return true;
    }
}
