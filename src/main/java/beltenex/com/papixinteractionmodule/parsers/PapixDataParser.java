/*
 * Turns JSON from the saved-content service into SavedPapixData objects, and maps a type string
 * onto a SavedPapixContentType constant. parsePapixData reads the "data" array of a response
 * object and fails as a whole with ParserException. parsePapixRemoteData takes a bare array and
 * skips bad entries one at a time. Both copy the same fields and drop every entry whose "type"
 * matches no constant, using parseSavedContentType. No state is kept between calls.
 */
package beltenex.com.papixinteractionmodule.parsers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import beltenex.com.papixinteractionmodule.models.SavedPapixContentType;
import beltenex.com.papixinteractionmodule.models.SavedPapixData;

public class PapixDataParser {
    private static final String TAG = "PapixDataParser";
    private JSONArray mJsonArray;

    /**
     * Throws ParserException for a null argument, for a missing or non-array "data" key, and for
     * any JSONException while reading. The cause is not attached, so callers only see the message.
     */
    public List<SavedPapixData> parsePapixData(final JSONObject data) throws ParserException{
        List<SavedPapixData> savedPapixDataList = new ArrayList<>();

        if(data == null) {
            throw new ParserException("Parsing Error");
        }

        try {
            JSONArray jsonArray = data.getJSONArray("data");

            if(jsonArray == null){
                throw new ParserException("Parsing Error");
            }

            // Entries that are not JSON objects, that are empty, or whose "type" is unknown are
            // skipped without error. For example, [{"type":"<known type>"}, 5, {}] yields one
            // item, because 5 fails the instanceof check and {} fails the length check.
            for (int i = 0; i < jsonArray.length(); i++) {

                Object object = jsonArray.get(i);

                if(object instanceof JSONObject){
                    JSONObject jsonObject = (JSONObject)object;

                    if(jsonObject.length() <= 0){ continue;}

                    SavedPapixContentType type = parseSavedContentType(jsonObject.optString("type"));

                    if(type == null){ continue; }

                    SavedPapixData savedPapixData = new SavedPapixData();

                    // optString gives "" and optInt gives 0 for absent keys, so missing fields
                    // never fail the parse. A record without "deleted" reads as 0.
                    savedPapixData.setId(jsonObject.optString("_id"));
                    savedPapixData.setSummary(jsonObject.optString("summary"));
                    savedPapixData.setDeleted(jsonObject.optInt("deleted"));
                    savedPapixData.setItemId(jsonObject.optString("item_id"));
                    savedPapixData.setSecondaryInfo(jsonObject.optString("secondaryID"));
                    savedPapixData.setThumbnailURLString(jsonObject.optString("thumbnailURLString"));
                    savedPapixData.setUpdateDate(jsonObject.optString("UpdateDate"));
                    savedPapixData.setTitle(jsonObject.optString("title"));
                    savedPapixData.setType(type);
                    savedPapixData.setCreatedDate(jsonObject.optString("CreatedDate"));
                    savedPapixData.setUserId(jsonObject.optString("UserId"));
                    savedPapixData.setRxData(jsonObject.optString("RxData"));
                    savedPapixData.setRxPharmacyData(jsonObject.optString("RxPharmacyData"));

                    savedPapixDataList.add(savedPapixData);
                }
            }
        } catch (JSONException ex) {
            throw new ParserException("Parsing Error");
        }

        return savedPapixDataList;
    }

    /**
     * Returns null for null, empty or unknown-type input instead of throwing. Unlike
     * parsePapixData, this method does not read "UserId", so the user id is not set on the result.
     */
    public SavedPapixData parseSavedData(final JSONObject jsonObject){

        if(jsonObject == null || jsonObject.length() <= 0){
            return null;
        }

        SavedPapixContentType type = parseSavedContentType(jsonObject.optString("type"));

        if(type ==  null){
            return null;
        }

        SavedPapixData savedPapixData = new SavedPapixData();

        savedPapixData.setType(type);
        savedPapixData.setDeleted(jsonObject.optInt("deleted"));
        savedPapixData.setId(jsonObject.optString("_id"));
        savedPapixData.setItemId(jsonObject.optString("item_id"));
        savedPapixData.setTitle(jsonObject.optString("title"));
        savedPapixData.setSummary(jsonObject.optString("summary"));
        savedPapixData.setThumbnailURLString(jsonObject.optString("thumbnailURLString"));
        savedPapixData.setSecondaryInfo(jsonObject.optString("secondaryID"));
        savedPapixData.setCreatedDate(jsonObject.optString("CreatedDate"));
        savedPapixData.setUpdateDate(jsonObject.optString("UpdateDate"));
        savedPapixData.setRxData(jsonObject.optString("RxData"));
        savedPapixData.setRxPharmacyData(jsonObject.optString("RxPharmacyData"));

        return savedPapixData;
    }

    /**
     * Compares against each constant's toString() ignoring case, so a match depends on toString
     * rather than name(). A null or unmatched string returns null.
     */
    public SavedPapixContentType parseSavedContentType(final String type){
        SavedPapixContentType[] enumConstants = SavedPapixContentType.values();

        SavedPapixContentType mType = null;

        for (SavedPapixContentType contentType : enumConstants) {
            if(contentType.toString().equalsIgnoreCase(type)){
                mType =  contentType;
                break;
            }
        }

        return mType;
    }

    public List<SavedPapixData> parsePapixRemoteData(final JSONArray jsonArray){
        List<SavedPapixData> savedPapixData = new ArrayList<>();

        if(jsonArray == null || jsonArray.length() <= 0){
            return savedPapixData;
        }

        SavedPapixData papixData = null;

        // getJSONObject throws for a non-object entry. Catching inside the loop keeps the
        // remaining entries, and the null check filters out what parseSavedData rejects.
        for(int i=0; i<jsonArray.length(); i++){
            try {
                papixData = parseSavedData(jsonArray.getJSONObject(i));

                if(papixData != null) {
                    savedPapixData.add(papixData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return savedPapixData;
    }
}
