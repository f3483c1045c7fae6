/*
 * Shows one URL in a JavaScript-enabled WebView with back and forward buttons, a spinner and a
 * network-error dialog. The first page is loaded in onActivityCreated from the arguments. After
 * that, CustomWebViewClient keeps every link inside the WebView and starts a ConnectionTimeout on
 * each page start. onTimeOut answers that timeout with a retry dialog unless onPageFinished or
 * onReceivedError cancels it first. Once a page finishes, injected javascript: URLs call back into
 * onData through the "android" interface. onPause cancels the timeout, and onResume restarts it if
 * the page never finished.
 */
package com.beltenex.android.activity.healthtools.webview;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.HealthToolUtils;
import com.beltenex.android.activity.healthtools.UpdateArticleName;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.base.GetPageName;
import com.beltenex.android.base.GetSavedInstance;
import com.beltenex.android.omniture.OmnitureSender;
import com.beltenex.android.util.ConnectionTimeout;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.INetworkError;
import com.beltenex.android.util.Trace;
import com.beltenex.android.util.Util;

public class CustomWebViewFragment extends BaseFragment implements View.OnClickListener, ConnectionTimeout.ITimeOutHandler {

    private static final String AD_FRAG = "customWV_AdFrag";
    /**
     * Event code sent through mFragmentEvent each time a link inside the page is followed.
     */
    public static int NEW_PAGE_LOADED = 2354;
    private View mView;
    private ProgressBar mSpinner;
    private WebView mWebView;
    /**
     * When true, a load error also loads an empty URL into the WebView;
     * setShouldLoadEmptyPageOnError can turn this off.
     */
    private boolean mShouldLoadBlankPageOnError = true;
    private boolean mShouldLoadAd = false;
    private ImageView mBackButton;
    private ImageView mFwdButton;
    /**
     * The current page's URL, first taken from the arguments and then updated on every followed
     * link; isBelteNexSite and getPageName read it.
     */
    private String mUrl;
    private AlertDialog mAlertDialog;
    /**
     * At most one live timer: null until the first page starts, replaced on every page start, and
     * cancelled on finish, error and pause.
     */
    ConnectionTimeout timeoutHandler = null;
    private String mPageName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.custom_webview_fragment, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views must be looked up before showSpinner and loadPage use mSpinner and mWebView.
        initFragmentViews();
        showSpinner();
        Util.addUserAgent(mWebView, getContext());
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUrl = bundle.getString("com.beltenex.android.EXTRAS_WEBVIEW_URL");
            bundle.getBoolean("force_mobile", true);
            if (mUrl != null) {

                // The URL goes through HealthToolUtils.forceMobile before loading. With no URL
                // nothing loads, and the spinner stays visible because only onPageFinished hides
                // it.
                loadPage(HealthToolUtils.forceMobile(mUrl));
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
        // Button icons are refreshed against the WebView's history on every return to the screen.
        setBackAndForwardButtons();
        // The ping is sent only when the host reports no saved instance state.
        sendOmniturePing();
        if (timeoutHandler != null  && timeoutHandler.isCancelled() && !timeoutHandler.getHasPageFinished()) {  //handle the instance where the user leaves
            // A cancelled timer whose page never finished means onPause interrupted a load, so a
            // fresh timer watches the WebView's current URL. An empty URL leaves nothing to watch.
            final String url = mWebView.getUrl();
            if (url != null && !url.isEmpty()) {
                timeoutHandler = new ConnectionTimeout((WebView) mWebView, url, this);
                timeoutHandler.execute();

            }
        }
    }

    @Override
    public void onPause() {
        mWebView.onPause();
        super.onPause();
        // Cancelling stops the timeout from opening a dialog while the fragment is in the
        // background. hasPageFinished keeps its value, so onResume can tell whether to start a new
        // timer.
        if(timeoutHandler != null)
        {
            timeoutHandler.cancel(true);
        }
    }

    @Override
    public void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
        // A dialog still showing is dismissed so it does not outlive the fragment.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;
        switch (item.getItemId()) {
            case android.R.id.home:

                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }

    public void setShouldLoadEmptyPageOnError(boolean shouldLoadBlankPageOnError) {
        mShouldLoadBlankPageOnError = shouldLoadBlankPageOnError;
    }

    /**
     * Loads the given URL.
     */
    public void loadPage(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * Displays the spinner.
     */
    private void showSpinner() {

        // mSpinner is null until initFragmentViews runs, so both spinner methods do nothing before
        // then.
        if (mSpinner != null) {
            mSpinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the spinner.
     */
    private void hideSpinner() {

        if (mSpinner != null) {
            mSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * Reached through onClick. It does nothing when there is no history in that direction, which
     * is why the buttons need no disabled state.
     */
    public void onForwardClick(View view) {

        if (mWebView != null && mWebView.canGoForward()) {
            mWebView.goForward();
        }
    }

    public void onBackClick(View view) {

        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    private void initFragmentViews() {
        mSpinner = mView.findViewById(R.id.progressBar);
        // Tints the indeterminate spinner with a fixed packed colour int, using MULTIPLY mode.
        mSpinner.getIndeterminateDrawable().setColorFilter(-15173719, PorterDuff.Mode.MULTIPLY);
        mWebView = mView.findViewById(R.id.custom_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The client keeps links in this WebView and drives the spinner, the timeout and error
        // handling.
        mWebView.setWebViewClient(new CustomWebViewClient());
        // Exposes this fragment to page scripts as "android", so the javascript: URLs in
        // onPageFinished can reach onData, the only @JavascriptInterface method.
        mWebView.addJavascriptInterface(this, "android");
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // Together with overview mode, the page is laid out at its viewport width and zoomed out
        // to fit the screen.
        mWebView.getSettings().setUseWideViewPort(true);
        mBackButton = mView.findViewById(R.id.back_button);
        mFwdButton = mView.findViewById(R.id.forward_button);

        mBackButton.setOnClickListener(this);
        mFwdButton.setOnClickListener(this);

        Util.addUserAgent(mWebView, getContext());
    }

    @JavascriptInterface
    public void onData(String name, String value){
        // Only "document.title" is acted on; the other names injected in onPageFinished are
        // ignored here. A non-null title other than "BelteNex Health Search" (compared ignoring
        // case) is passed to a host activity that implements UpdateArticleName.
        if (name.equalsIgnoreCase("document.title") && getActivity() instanceof UpdateArticleName ){
            if (value != null && !value.equalsIgnoreCase("BelteNex Health Search")){
                ((UpdateArticleName)getActivity()).updateArticleName(value);
            }

        }
    }

    private class CustomWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // mailto links are handed to Util.handleMailTo and never loaded.
            if (MailTo.isMailTo(url)){
                Util.handleMailTo(getActivity(),url);
                return true;
            }
            // Any other URL is loaded explicitly and true is returned. For example, tapping a link
            // to page B shows the spinner, sets mUrl to B, loads B and sends NEW_PAGE_LOADED.
            showSpinner();
            mUrl = url;
            view.loadUrl(url);
            mFragmentEvent.onFragmentEvent(CustomWebViewFragment.this, NEW_PAGE_LOADED);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The previous timer is cancelled and dropped before a new one starts, so a redirect
            // chain never leaves two timers running.
            if(timeoutHandler != null)
            {
                if(!timeoutHandler.isCancelled())
                {
                    timeoutHandler.cancel(true);
                }
                timeoutHandler = null;
            }
            timeoutHandler = new ConnectionTimeout((WebView) view, url, CustomWebViewFragment.this);
            timeoutHandler.execute();
            timeoutHandler.setHasPageFinished(false);
        }

        @Override
        public void onReceivedError(final WebView view, int errorCode, String description, final String failingUrl) {

            // A dialog needs a live activity, so nothing happens once the host is gone or
            // finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                try {
                    // Retry reloads failingUrl and sends event 2340. The other choice only sends
                    // event 34908 and leaves the host to react.
                    mAlertDialog = DialogUtil.createNetworkErrorDialog(getActivity(), new INetworkError() {

                        @Override
                        public void tryAgain() {
                            view.loadUrl(failingUrl);
                            mFragmentEvent.onFragmentEvent(CustomWebViewFragment.this, 2340);
                        }

                        @Override
                        public void showNetworkErrorScreen() {
                            mFragmentEvent.onFragmentEvent(CustomWebViewFragment.this, 34908);
                        }
                    });

                    mAlertDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                    Trace.i("CustomWebViewFragment", "Failed to show error dialog");
                }

                if (mShouldLoadBlankPageOnError) {
                    view.loadUrl("");
                }

                // Cancelled because the error dialog is already shown, so onTimeOut does not open
                // a second one. hasPageFinished is not changed here.
                if(timeoutHandler != null) {
                    timeoutHandler.cancel(true);
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideSpinner();

            // Each javascript: URL runs in the loaded page and passes one value to onData. If the
            // page does not define a variable, that script throws and its callback never happens.
            mWebView.loadUrl("javascript:android.onData('document.title', document.title)");
            mWebView.loadUrl("javascript:android.onData('s_sponsor_program', s_sponsor_program)");
            mWebView.loadUrl("javascript:android.onData('papi_sponsored_tool', papi_sponsored_tool)");
            mWebView.loadUrl("javascript:android.onData('papi_tool', papi_tool)");

            // setBackAndForwardButtons uses getResources, which needs the fragment attached.
            if (isAdded()) {
                setBackAndForwardButtons();
            }

            if(timeoutHandler != null)
            {
                // Marking the page finished stops onResume from restarting the timer for a
                // completed load.
                timeoutHandler.cancel(true);
                timeoutHandler.setHasPageFinished(true);
            }
        }
    }

    /**
     * Only the icons change, following canGoBack and canGoForward; the click handlers check the
     * history again themselves.
     */
    private void setBackAndForwardButtons() {
        if(mWebView != null) {

            if(mWebView.canGoForward()) {
                mFwdButton.setImageDrawable(getResources().getDrawable(R.drawable.bttn_go_fwd_enabled));
            } else {
                mFwdButton.setImageDrawable(getResources().getDrawable(R.drawable.bttn_go_fwd_disabled));
            }

            if (mWebView.canGoBack()) {
                mBackButton.setImageDrawable(getResources().getDrawable(R.drawable.bttn_go_back_enabled));
            } else {
                mBackButton.setImageDrawable(getResources().getDrawable(R.drawable.bttn_go_back_disabled));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the two fields set in initFragmentViews.
        if(v == mBackButton) {
            onBackClick(v);
        } else if(v == mFwdButton) {
            onForwardClick(v);
        }
    }

    /**
     * Use to set whether or not this fragment is hosting an ad. It defaults to false.
     */
    public void setLoadAd(boolean loadAd) {
        mShouldLoadAd = loadAd;
    }

    /**
     * Call to remove the ad frag.
     */
    public void removeAd() {
        if (getActivity() != null) {
            // The ad is looked up in the child fragment manager under AD_FRAG. Nothing happens
            // when the fragment is detached or no ad is present.
            final FragmentManager fm = getChildFragmentManager();
            Fragment frag = fm.findFragmentByTag(AD_FRAG);

            if (frag != null) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(frag);
                ft.commit();
            }
        }
    }

    @Override
    public void onTimeOut(final WebView view, final String url) {
        try {
            mAlertDialog = DialogUtil.createNetworkErrorDialog(getActivity(), new INetworkError() {

                @Override
                public void tryAgain() {
                    view.loadUrl(url);
                    mFragmentEvent.onFragmentEvent(CustomWebViewFragment.this, 2340);
                }

                @Override
                public void showNetworkErrorScreen() {
                    mFragmentEvent.onFragmentEvent(CustomWebViewFragment.this, 34908);
                }
            });

            mAlertDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
            Trace.i("CustomWebViewFragment", "Failed to show error dialog");
        }
    }

    /**
     * Returns true when mUrl contains any white_list entry followed by "/", anywhere in the
     * string. A URL that ends right after an entry, with no slash, does not match. It returns
     * false when the fragment is detached or mUrl is null.
     */
    public boolean isBelteNexSite() {
        boolean ret = false;
        if(isAdded()) {
            String[] whiteListArray = getResources().getStringArray(R.array.white_list);
            if(mUrl != null) {
                for (String site : whiteListArray) {
                    if (mUrl.contains(site + "/")) {
                        ret = true;
                    }
                }
            }
        }
        return ret;
    }

    private Bundle getSavedInstanceState(){
        // Returns null when the host does not implement GetSavedInstance, and in that case
        // sendOmniturePing always sends.
        if (getActivity() instanceof GetSavedInstance) {
            return ((GetSavedInstance) getActivity()).getSavedInstanceState();
        }
        return null;
    }

    private void sendOmniturePing() {
        Bundle sis = getSavedInstanceState();
        if (sis == null) {
            OmnitureSender.sendPageView(getPageName(), "ntc");
        }
    }

    /**
     * The host's GetPageName comes first; CustomWebViewActivity gives its name extra or an empty
     * string. Otherwise the last path segment of mUrl is used, so ".../tools/bmi" gives "bmi".
     * With neither, an empty string is returned and mPageName keeps its previous value.
     */
    private String getPageName() {
        if (getActivity() instanceof GetPageName) {
            mPageName = ((GetPageName) getActivity()).getPageName();
        } else if (StringExtensions.isNotEmpty(mUrl)) {
            mPageName = Uri.parse(mUrl).getLastPathSegment();
        } else {
            return "";
        }
        return mPageName;
    }
}
