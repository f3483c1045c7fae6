/*
 * Shows an already-loaded ad view inside a recycler list row. bind moves the given AdManagerAdView
 * into the row's wrapper layout and then makes the root view visible. A view can have only one
 * parent, so bind detaches the ad from wherever it currently sits before adding it here.
 */
package com.welrafen.adlibrary.viewholders;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.welrafen.adlibrary.R;

public class PreLoadedAdContentViewHolder extends RecyclerView.ViewHolder {

    private View mRootView;
    private LinearLayout wrapper;

    private static final String TAG = PreLoadedAdContentViewHolder.class.getSimpleName();

    public PreLoadedAdContentViewHolder(View itemView) {
        super(itemView);
        mRootView = itemView.findViewById(R.id.root_view);
        wrapper = itemView.findViewById(R.id.publisherAdViewWrapper);
    }

    /**
     * There are three cases. If the wrapper is empty and the ad is unattached, the ad is added
     * directly. If the ad already has a parent, every child of that parent is removed and then the
     * ad is added. Otherwise the wrapper is cleared first. A null ad does nothing. An exception is
     * logged at debug level, and the root visibility is then left as it was.
     */
    public void bind(AdManagerAdView adManagerAdView) {
        if (adManagerAdView != null) {
            try {
                if (wrapper.getChildCount() == 0 && adManagerAdView.getParent() == null) {
                    wrapper.addView(adManagerAdView);
                } else if(adManagerAdView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) adManagerAdView.getParent();
                    if (parent.getChildCount() > 0) {
                        // Iterating from the last index down means each removal does not shift the
                        // indices still to be visited.
                        for(int i = parent.getChildCount() - 1; i >= 0; i--) {
                            parent.removeView(parent.getChildAt(i));
                        }
                        wrapper.addView(adManagerAdView);
                    }
                } else {
                    wrapper.removeAllViews();
                    wrapper.addView(adManagerAdView);
                }
                mRootView.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
               Log.d(TAG, ex.getMessage());
            }
        }
    }
}
