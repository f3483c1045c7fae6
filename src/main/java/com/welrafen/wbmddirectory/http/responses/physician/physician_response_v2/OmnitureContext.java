/*
 * Wraps a single string read from the JSON key "wb.dpgstem". Gson treats the dot as part of the
 * key name, not as a path into a nested object.
 */
package com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OmnitureContext {

    @SerializedName("wb.dpgstem")
    @Expose
    private String wbDpgstem;

    public String getWbDpgstem() {
        return wbDpgstem;
    }

    public void setWbDpgstem(String wbDpgstem) {
        this.wbDpgstem = wbDpgstem;
    }

}
