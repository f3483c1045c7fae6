/*
 * Pairs a display name with two lists of condition ids, one of chronic ids and one of plain ids.
 * It is Serializable, and both lists stay null until their setters are called.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ConditionsListItem implements Serializable {
    private String mName;
    private ArrayList<String> mConditionsChronicIds;
    private ArrayList<String> mConditionsIds;

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public ArrayList<String> getConditionsChronicIds() {
        return mConditionsChronicIds;
    }

    public void setConditionsChronicIds(ArrayList<String> mConditionsChronicIds) {
        this.mConditionsChronicIds = mConditionsChronicIds;
    }

    public ArrayList<String> getConditionsIds() {
        return mConditionsIds;
    }

    /**
     * The only writer of mConditionsIds. Its name and parameter name differ from the field and
     * getter, so search for it under this name when tracing where condition ids get set.
     */
    public void setConditionIds(ArrayList<String> mArticleId) {
        this.mConditionsIds = mArticleId;
    }
}
