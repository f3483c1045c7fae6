package beltenex.com.papixinteractionmodule.interfaces;

import org.json.JSONArray;

/**
 * Receives the raw response data array, or a failure message.
 */
public interface IPapixDataParseListener {

    void onDataParsedSuccessful(JSONArray jsonArray);

    void onDataParsedFailed(String errorMsg);
}
