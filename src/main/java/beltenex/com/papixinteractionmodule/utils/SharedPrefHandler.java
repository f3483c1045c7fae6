/*
 * Stores the saved-items array and a visitor id in SharedPreferences, with file and key names
 * taken from string resources. The array is kept as its JSON text under one key and parsed back on
 * read. Writes use commit, so they are complete before the method returns.
 */
package beltenex.com.papixinteractionmodule.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.beltenex.papixinteractionmodule.R;

import org.json.JSONArray;
import org.json.JSONException;

public class SharedPrefHandler {

    /**
     * Replaces the stored array as a whole, with no merge. A null context or array leaves storage
     * untouched.
     */
    public static void saveDataLocally(final Context context, final JSONArray jsonArray) {
        if(context == null || jsonArray == null){
            return;
        }

        SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.wbmdpapix_shared_preferences), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putString(context.getString(R.string.wbmdpapix_local_data), jsonArray.toString());
        editor.commit();
    }

    /**
     * Returns an empty array when nothing is stored, because the default is "[]". It also returns
     * an empty array when the stored text fails to parse, after logging the error. The context
     * must be non-null here.
     */
    public static JSONArray getLocalData(final Context context) {
        JSONArray localJsonArray = new JSONArray();
        SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.wbmdpapix_shared_preferences), Context.MODE_PRIVATE);

        try {
            localJsonArray =  new JSONArray(pref.getString(context.getString(R.string.wbmdpapix_local_data), "[]"));
        } catch (JSONException e) {
            Log.e(SharedPrefHandler.class.getSimpleName(), e.toString());
        }

        return localJsonArray;
    }

    /**
     * clear() removes every key in the file named by wbmdpapix_shared_preferences, not only the
     * data key. The visitor id is written to the file named by the visitor-id resource.
     */
    public static void removeLocalData(final Context context) {
        SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.wbmdpapix_shared_preferences),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.clear();
        editor.commit();
    }

    public static String getOmnitureVisitorID(final Context context) {
        // The same resource string names both the preferences file and the key. Returns "" when no
        // id has been set.
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.wbmdpapix_visitor_id_local), Context.MODE_PRIVATE);
        return new String(prefs.getString(context.getString(R.string.wbmdpapix_visitor_id_local), ""));
    }

    public static void setOmnitureVisitorID(final Context context, final String visitiorId) {
        // A null id is ignored rather than stored, so this method can never remove an existing id.
        if(context == null || visitiorId == null){
            return;
        }

        SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.wbmdpapix_visitor_id_local), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putString(context.getString(R.string.wbmdpapix_visitor_id_local), visitiorId);
        editor.commit();
    }

}
