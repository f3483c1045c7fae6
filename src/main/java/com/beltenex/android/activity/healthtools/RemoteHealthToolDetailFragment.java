/*
 * Shows a health tool hosted online in the inherited web view, loading its remote URL after
 * HealthToolUtils.forceMobile rewrites it. On recreation the tool comes from the saved state, and
 * otherwise from the fragment arguments. Before loading, loadUrl checks connectivity and shows a
 * no-network alert instead of the page when offline. onResume reads the ad section from the
 * arguments before the base class resumes, and getUrl returns link URLs unchanged.
 */
package com.beltenex.android.activity.healthtools;

import android.os.Bundle;

import com.welrafen.wbmdnativearticleviewer.model.ArticleMetaData;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.omniture.OmnitureSender;
import com.beltenex.android.task.OnLinkClickedListener;
import com.beltenex.android.util.Util;

public class RemoteHealthToolDetailFragment extends HealthToolDetailFragment {
    private ArticleMetaData mArticleMetaData;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps this fragment object and its fields across configuration
        // changes of the host activity.
        setRetainInstance(true);
        if (getActivity() instanceof OnLinkClickedListener) {
            mLinkClickedListener = (OnLinkClickedListener) getActivity();
        }
        initFragmentViews();

        HealthTool healthTool;
        if (savedInstanceState != null) {
            showSpinner();
            Util.addUserAgent(mWebView, this.getContext());
            healthTool = savedInstanceState.getParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL");
            loadUrl(healthTool);
        } else {
            showSpinner();
            Util.addUserAgent(mWebView, this.getContext());
            Bundle args = getArguments();
            if (args != null) {
                healthTool = args.getParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL");
                loadUrl(healthTool);
            }
        }
    }

    @Override
    public void onResume() {
        // Read before super.onResume() so the section id is already set when the base class
        // resumes; if the key is absent, mAdSection keeps its earlier value.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("ad_section_id_bundle_key")) {
                mAdSection = args.getString("ad_section_id_bundle_key");
            }
        }
        super.onResume();
    }

    private void loadUrl(final HealthTool healthTool) {
        // Offline is reported only while an activity is attached and not finishing; with no
        // activity, hasNoNetwork is false and the load path is taken.
        boolean hasNoNetwork = (getActivity() != null && !getActivity().isFinishing()) && (!HealthToolUtils.isOnline(getActivity()));
        if (hasNoNetwork) {
            showNoNetworkAlert(mWebView, HealthToolUtils.forceMobile(healthTool.getRemoteUrl()));
        } else {
            // mHealthTool changes only when a tool with a remote URL actually loads, so a null
            // tool leaves the previous one in place.
            if (healthTool != null && healthTool.getRemoteUrl() != null) {
                mHealthTool = healthTool;
                mHasClickedOnLink = false;
                mWebView.loadUrl(HealthToolUtils.forceMobile(healthTool.getRemoteUrl()));
            }
        }
    }

    @Override
    public void sendOmniturePing() {
        // Pings only on first creation, naming the tool from getCurrentHealthTool() when there is
        // one and getPageName() otherwise.
        if (getSavedInstanceState() == null) {
            String pageName = getPageName();
            OmnitureSender.sendPageView((null != getCurrentHealthTool()) ? getCurrentHealthTool().getName() : pageName, "ntc");
        }
    }

    @Override
    protected String getUrl(String url) {
        // Link URLs come back as given, unlike the local variant, which maps names to files.
        return url;
    }
}
