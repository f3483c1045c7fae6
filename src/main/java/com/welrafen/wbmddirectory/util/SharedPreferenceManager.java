/*
 * Keeps a list of recently viewed doctors as one JSON string in private shared preferences. Adding
 * a doctor reads the stored list, removes any entry with the same provider id, and puts the doctor
 * first. The list is capped at ten entries, then written back whole. Reading parses the string
 * back into a list.
 */
package com.welrafen.wbmddirectory.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.Data;

import java.util.ArrayList;
import java.util.List;

public class SharedPreferenceManager {

    private static int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static String PREF_NAME = "beltenex directory";
    private static String PREF_RECENTLY_VIEWED_DOCTOR = "recently_viewed_doctor";

    private static SharedPreferences getSharedPreferences(Context context){
        return context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
    }

    private static SharedPreferences.Editor getEditor(Context context){
        return getSharedPreferences(context).edit();
    }

    public static void setRecentlyViewedDoctor(Context context, Data doctor){
        List<Data> doctors = new ArrayList<>();
        Gson gson = new GsonBuilder().serializeNulls().create();

        // The stored list is read and parsed twice, once for the null check and once for the
        // update.
        if(getRecentlyViewedDoctors(context) != null){
            doctors = containListWithNewestItem(removeDuplicates(getRecentlyViewedDoctors(context),doctor),doctor);
            String json = gson.toJson(doctors);
            getEditor(context).putString(PREF_RECENTLY_VIEWED_DOCTOR, json).apply();
        }else{
            // First save: with nothing stored yet, the list holds only this doctor.
            doctors.add(doctor);
            String json = gson.toJson(doctors);
            getEditor(context).putString(PREF_RECENTLY_VIEWED_DOCTOR, json).apply();
        }
    }

    /**
     * Changes the passed list in place. A full list of 10 drops its last entry before the insert,
     * so it stays at 10. A list of 9, for example after a duplicate was removed, grows to 10 with
     * nothing dropped.
     */
    private static List<Data> containListWithNewestItem(List<Data> listToModify, Data newestItem){
        List<Data> toModify = listToModify;
        if(listToModify.size() == 10){
            listToModify.remove(9);
        }
        toModify.add(0, newestItem);
        return toModify;
    }

    /**
     * Removes only the first entry whose provider id matches, then returns at once. Leaving the
     * loop right after the remove avoids iterating a list that has just been changed.
     */
    private static List<Data> removeDuplicates(List<Data> originalList, Data doctorDuplicate){
        List<Data> listToModify = originalList;
        for (Data doc :
                originalList) {
            if (doc.getProviderid().equals(doctorDuplicate.getProviderid())) {
                listToModify.remove(doc);
                return listToModify;
            }
        }
        return originalList;
    }

    public static List<Data> getRecentlyViewedDoctors(Context context){
        // When nothing is stored, the default is an empty string, and Gson parses that to null.
        // That null makes setRecentlyViewedDoctor take its first-save branch.
        String recentlyViewedDoctorsJson = getSharedPreferences(context).getString(PREF_RECENTLY_VIEWED_DOCTOR, "");
        Gson gson = new GsonBuilder().serializeNulls().create();
        List<Data> traits = gson.fromJson(recentlyViewedDoctorsJson, new TypeToken<List<Data>>(){}.getType());
        if(traits != null)
            return traits;
        return null;
    }
}
