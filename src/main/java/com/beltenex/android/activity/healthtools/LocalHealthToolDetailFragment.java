/*
 * Shows a health tool stored as a local HTML page in the inherited web view. On recreation it
 * takes the tool from the saved state, and otherwise from the fragment arguments, both under the
 * key com.beltenex.android.EXTRAS_HEALTH_TOOL. Both the tool page and link names passed to getUrl
 * resolve to file URLs under the app directory.
 */
package com.beltenex.android.activity.healthtools;

import android.os.Bundle;

import com.beltenex.android.model.HealthTool;
import com.beltenex.android.omniture.OmnitureSender;
import com.beltenex.android.task.OnLinkClickedListener;
import com.beltenex.android.util.MemoryUtil;
import com.beltenex.android.util.Util;

public class LocalHealthToolDetailFragment extends HealthToolDetailFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity becomes the link listener only when it implements
        // OnLinkClickedListener.
        if (getActivity() instanceof OnLinkClickedListener) {
            mLinkClickedListener = (OnLinkClickedListener) getActivity();
        }
        // initFragmentViews runs before any use of mWebView below.
        initFragmentViews();
        // check activity saved instance state first, if not, then check fragment arguments.
        if (savedInstanceState != null) {
            showSpinner();
            Util.addUserAgent(mWebView, this.getContext());
            mHealthTool = savedInstanceState.getParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL");
            loadHealthTool(mHealthTool);
        } else {
            showSpinner();
            Util.addUserAgent(mWebView, this.getContext());
            Bundle args = getArguments();
            if (args != null) {
                mHealthTool = args.getParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL");
                loadHealthTool(mHealthTool);
            }
        }
    }

    public void loadHealthTool(HealthTool healthTool) {
        showSpinner();
        Util.addUserAgent(mWebView, this.getContext());

        mHealthTool = healthTool;
        String localDirectory = getLocalDirectory();
        if (mHealthTool != null && mHealthTool.getLocalId() != null) {
            // Each newly loaded page starts with the link-clicked flag cleared.
            mHasClickedOnLink = false;
            mWebView.loadUrl(localDirectory + mHealthTool.getLocalId() + ".html");
        }
    }

    // file URL of the app directory holding the local health tool pages
    private String getLocalDirectory() {
        return "file://" + MemoryUtil.getAppDirectoryPath(getActivity().getApplicationContext());
    }

    @Override
    protected void sendOmniturePing() {
        // Only a first creation pings; a fragment rebuilt from saved state sends nothing. The tool
        // name is preferred, with getPageName() as the fallback.
        if (getSavedInstanceState() == null) {
            String pageName = getPageName();
            OmnitureSender.sendPageView((null != mHealthTool) ? mHealthTool.getName() : pageName, "ntc");
        }
    }

    @Override
    protected String getUrl(String url) {
        return getLocalDirectory() + url + ".html";
    }
}
