/*
 * Converts specialty JSON into two model types. The first is detailed specialties embedded in
 * practice and associate responses; the second is id-and-name specialties from a specialty search
 * response. parseSpecialties is called once for each Specialties array by the practice parsing
 * code. parseSpecialtiesResults takes raw response text, returns what it built, and reports parse
 * failures to the supplied listener.
 */
package com.welrafen.wbmddirectory.parser;

import android.content.Context;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.detailed_models.LHDirectorySpecialty;
import com.welrafen.wbmddirectory.intf.ISpecialtyReceivedListener;
import com.welrafen.wbmddirectory.model.Specialty;
import com.welrafen.wbmddirectory.util.BelteNexException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialtyParser {
    private static final String TAG = "SpecialtyParser";


    /**
     * Null or empty arrays give null. A non-object element is skipped and the others are still
     * parsed. Missing text keys give empty strings, and a missing Id or TopicId gives 0.
     */
    public static List<LHDirectorySpecialty> parseSpecialties(JSONArray jsonArray){
        if(jsonArray == null || jsonArray.length() <= 0){
            return null;
        }

        List<LHDirectorySpecialty> specialtyList = new ArrayList<>();

        for(int i=0; i<jsonArray.length(); i++){

            try{
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                LHDirectorySpecialty specialty = new LHDirectorySpecialty();
                specialty.setClinicalName(jsonObject.optString("ClinicalName"));
                specialty.setConsumerName(jsonObject.optString("ConsumerName"));
                specialty.setPracticingName(jsonObject.optString("PracticingName"));
                specialty.setSpecAbbreviation(jsonObject.optString("SpecAbbr"));
                specialty.setSpecAbbreviationLong(jsonObject.optString("SpecAbbrLong"));
                specialty.setId(jsonObject.optInt("Id"));
                specialty.setName(jsonObject.optString("Name"));
                specialty.setLinkTitle(jsonObject.optString("LinkTitle"));
                specialty.setLink(jsonObject.optString("Link"));
                specialty.setDesc(jsonObject.optString("Desc"));
                specialty.setTopicId(jsonObject.optInt("TopicId"));

                specialtyList.add(specialty);

            }catch (JSONException e){
                e.printStackTrace();
            }

        }

        return specialtyList;
    }

    /**
     * Parses the specialty search response; on failure the listener is notified.
     */
    public static List<Specialty> parseSpecialtiesResults(String responseString, Context context, ISpecialtyReceivedListener listener){
        List<Specialty> specialtyList = null;

        // An empty response skips parsing, and the method returns null without notifying the
        // listener.
        if(StringExtensions.isNotEmpty(responseString)){
            try{
                JSONObject specialtyObject = new JSONObject(responseString);
                JSONArray typesArray = specialtyObject.optJSONArray("types");

                // The list exists only when types has entries. A types array whose groups hold no
                // references yields an empty list instead of null.
                if(typesArray != null && typesArray.length() > 0){
                    specialtyList = new ArrayList<>();
                    for(int i=0; i<typesArray.length() ; i++){

                        // References from all type groups are flattened into one list in array
                        // order, without recording which group each came from.
                        JSONObject specialtyTypeObject = typesArray.optJSONObject(i);

                        if(specialtyTypeObject != null){
                            JSONArray specialtyReferenceArray = specialtyTypeObject.optJSONArray("references");

                            if(specialtyReferenceArray != null && specialtyReferenceArray.length() > 0){
                                for(int j=0; j<specialtyReferenceArray.length() ; j++){
                                    // A non-object entry yields null here, and reading from it
                                    // raises an exception that the catch below handles.
                                    JSONObject specialtyReferenceEachValue = specialtyReferenceArray.optJSONObject(j);

                                    Specialty specialty = new Specialty();
                                    specialty.setId(specialtyReferenceEachValue.optString("id"));
                                    specialty.setName(specialtyReferenceEachValue.optString("text"));

                                    specialtyList.add(specialty);

                                }
                            }
                        }

                    }
                }
            }catch (Exception e){
                // Invalid JSON returns null after the listener is told, using the
                // no_search_results string as the message. A failure part way through returns the
                // entries gathered so far, although the listener was also notified.
                e.printStackTrace();
                Trace.w(TAG, "Failed to parse server response for searched specialty");
                listener.onSpecialtyRequestedFailed(new BelteNexException(context.getString(R.string.no_search_results)));
            }
        }

        return specialtyList;
    }

}
