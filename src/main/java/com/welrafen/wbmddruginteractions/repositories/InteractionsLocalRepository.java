/*
 * Caches a map of drugs keyed by string as one JSON string in a private SharedPreferences file:
 * update serializes and writes it, get reads and deserializes it, and delete wipes the file. All
 * three open the same preferences file through the stored Context, and each catches any exception,
 * logs its message, and reports failure as false or null instead of throwing.
 */
package com.welrafen.wbmddruginteractions.repositories;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddrugscommons.model.Drug;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class InteractionsLocalRepository {

    private Context mContext;
    private static final String TAG = InteractionsLocalRepository.class.getSimpleName();

    public InteractionsLocalRepository(Context context) {
        mContext = context;
    }

    /**
     * Replaces the whole stored map in one write, and a null map writes nothing and returns false;
     * the result is commit's synchronous success flag.
     */
    public boolean update(Map<String, Drug> list) {
        boolean result = false;

        if (list != null) {
            try {
                Gson gson = new Gson();
                String jsonStr = gson.toJson(list);
                // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
                SharedPreferences.Editor editor = mContext.getSharedPreferences("shared_prefs_wbmd_drug_interactions_cache", 0).edit();
                editor.putString("shared_prefs_wbmd_drug_interactions_cache_list", jsonStr);
                result = editor.commit();
            } catch (Exception e) {
                 Trace.e(TAG, e.getMessage());
            }
        }

        return result;
    }

    /**
     * Returns null when nothing has been stored, when the stored string is empty, or when parsing
     * fails.
     */
    public Map<String, Drug> get() {
        Map<String, Drug> list = null;
        String jsonInteractions = null;
        try {
            jsonInteractions = mContext.getSharedPreferences("shared_prefs_wbmd_drug_interactions_cache", 0)
                    .getString("shared_prefs_wbmd_drug_interactions_cache_list", null);

            if (!StringExtensions.isNullOrEmpty(jsonInteractions)) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the key and value types that erasure
                // would drop, so Gson builds Drug values rather than generic maps.
                Type type = new TypeToken<HashMap<String, Drug>>() {
                }.getType();
                list = gson.fromJson(jsonInteractions, type);
            }
        }
        catch (Exception ex) {
            Trace.e(TAG, ex.getMessage());
        }

        return list;
    }

    public boolean delete() {
        boolean result = false;
        try {
            SharedPreferences.Editor editor = mContext.getSharedPreferences("shared_prefs_wbmd_drug_interactions_cache", 0).edit();
            // clear removes every key in this preferences file, not only the drug list.
            editor.clear();
            result = editor.commit();
        } catch (Exception e) {
            Trace.e(TAG, e.getMessage());
        }
        return result;
    }
}
