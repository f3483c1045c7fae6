/*
 * Reuses the parent's load, list and tap flow and changes only the query, which sorts by searches
 * and caps the rows; the query becomes "?sort=searches&rows=20".
 */
package com.beltenex.android.activity.healthtools.conditions.fragments;

import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdnativearticleviewer.model.ConditionsListItem;

/**
 * The conditions tab listing the most searched conditions, most searched first.
 */
public class TopConditionsFragment extends ConditionsAToZFragment {

    private static final int TOP_SEARCHES_COUNT = 20;

    public static TopConditionsFragment getInstance(ICallbackEvent<ConditionsListItem, Exception> onConditionSelected) {
        // Sets no conditions callback, so the loaded list is shown but never passed on.
        TopConditionsFragment fragment = new TopConditionsFragment();
        fragment.mOnConditionSelected = onConditionSelected;
        return fragment;
    }

    @Override
    protected String getQuery() {
        return "?sort=searches&rows=" + TOP_SEARCHES_COUNT;
    }
}
