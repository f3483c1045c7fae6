/*
 * Holds three strings read under the exact lowercase keys mtopic, dpgstem and dspcltyid, each null
 * when its key is absent. There is no logic beyond getters and setters.
 */
package com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OmnitureContextData {

    @SerializedName("mtopic")
    @Expose
    private String mtopic;
    /**
     * Shares its name with the field in OmnitureContext but is read from a different key and
     * object. The two values are stored independently and never kept in sync.
     */
    @SerializedName("dpgstem")
    @Expose
    private String dpgstem;
    @SerializedName("dspcltyid")
    @Expose
    private String dspcltyid;

    public String getMtopic() {
        return mtopic;
    }

    public void setMtopic(String mtopic) {
        this.mtopic = mtopic;
    }

    public String getDpgstem() {
        return dpgstem;
    }

    public void setDpgstem(String dpgstem) {
        this.dpgstem = dpgstem;
    }

    public String getDspcltyid() {
        return dspcltyid;
    }

    public void setDspcltyid(String dspcltyid) {
        this.dspcltyid = dspcltyid;
    }

}
