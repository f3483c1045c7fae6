/*
 * Holds one list row that is either a Condition or a load-more label. Each constructor sets only
 * one of the two fields and leaves the other null, so callers tell the row kinds apart by which
 * getter returns non-null.
 */
package com.welrafen.wbmdsymptomchecker.viewmodels;

import com.welrafen.wbmdsymptomchecker.models.Condition;

public class PossibleConditionsViewModel {

    private Condition mCondition;
    private String mLoadMoreText;

    public PossibleConditionsViewModel(Condition condition) {
        this.mCondition = condition;
    }

    /**
     * Builds a load-more row, so getCondition returns null until setCondition is called.
     */
    public PossibleConditionsViewModel(String loadMoreText) {
        this.mLoadMoreText = loadMoreText;
    }

    public Condition getCondition() {
        return mCondition;
    }

    public void setCondition(Condition mCondition) {
        this.mCondition = mCondition;
    }

    public String getLoadMoreText() {
        return mLoadMoreText;
    }

    public void setLoadMoreText(String mLoadMoreText) {
        this.mLoadMoreText = mLoadMoreText;
    }
}
