/*
 * Adds two controls to a preloaded ad row: showing or hiding the rule beneath the ad, and emptying
 * the row. Both look up their views on each call and do nothing when the layout lacks the id.
 */
package com.welrafen.adlibrary.viewholders;

import android.view.View;
import android.view.ViewGroup;

import com.welrafen.adlibrary.R;

/**
 * A preloaded banner's list row that can also show a rule under the ad and be emptied.
 */
public class PreLoadedAdViewHolder extends PreLoadedAdContentViewHolder {

    public PreLoadedAdViewHolder(View itemView) {
        super(itemView);
    }

    public void displayBottomHorizontalRule(boolean display) {
        View rule = itemView.findViewById(R.id.bottom_horizontal_rule);
        if (rule != null) {
            // Uses GONE rather than INVISIBLE, so a hidden rule takes up no space.
            rule.setVisibility(display ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Takes the ad out of the row and hides the row.
     */
    public void removeAdView() {
        ViewGroup wrapper = itemView.findViewById(R.id.publisherAdViewWrapper);
        if (wrapper != null) {
            wrapper.removeAllViews();
        }
        View root = itemView.findViewById(R.id.root_view);
        if (root != null) {
            root.setVisibility(View.GONE);
        }
    }
}
