/*
 * Base screen that runs a web sign-in page in a WebView and captures its login cookie. onCreate
 * reads the extras and may show a pin-cleared dialog. loadInitialWebPage then checks connectivity
 * and gives the WebView a tagged user agent, JavaScript and FinishOnSuccessWebViewClient. That
 * client watches navigations: a URL starting with the subclass's success URL calls
 * onSuccessUrlReceived, which saves the cookie and subscriber id, may launch PIN creation, starts
 * the e-mail lookup and finishes with a result code. Back, Up and network failures finish with
 * FAILURE plus the SHOULD_NOT_FINISH flag, so the caller decides what happens next.
 */
package com.beltenex.android.activity.webreg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.HealthToolUtils;
import com.beltenex.android.activity.pin.CreatePinActivity;
import com.beltenex.android.base.BaseActionBarActivity;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.task.GetUserEmailFromCookie;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.INetworkError;
import com.beltenex.android.util.Util;

public abstract class GetLoginCookieFromWebRegActivity extends BaseActionBarActivity {

    /**
     * Result codes returned to the caller; FAILURE results also carry the SHOULD_NOT_FINISH extra.
     */
    public final static int SUCCESS = 111412;
    public final static int FAILURE = 123232;

    /**
     * DEFAULT is what the WebView client passes on success; onSuccessUrlReceived turns it into
     * SUCCESS.
     */
    public final static int DEFAULT = 0;
    public final static int CHECK_LOCAL_LOGIN = 5123;
    /**
     * Extra key read on create and echoed back unchanged in every FAILURE result intent.
     */
    public static final String SHOULD_NOT_FINISH_ON_WEBREG_FAILURE = "should_not_finish_on_webreg";
    protected boolean onFailureDoNotFinish = false;
    /**
     * Set again by shouldFinishActivity each time a success URL is matched.
     */
    protected boolean mShouldShowPin = false;

    private static final int REQUEST_CODE = 24344;

    private WebView mWebView;
    private ProgressBar mProgressBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);

        if(getIntent() != null) {
            onFailureDoNotFinish = getIntent().getBooleanExtra(SHOULD_NOT_FINISH_ON_WEBREG_FAILURE, false);
        }

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            // getBoolean yields false when the key is absent, so the dialog appears only when a
            // caller sets the extra.
            boolean resetPin = bundle.getBoolean("com.beltenex.android.EXTRAS_RESET_PIN");
            if(resetPin) {
                displayResetPinMsg();
            }
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        mWebView = findViewById(R.id.webview_layout_webview);
        mProgressBar = findViewById(R.id.progressBar);

        // Runs last, after both views are looked up, because loadWebPage and showSpinner depend on
        // them.
        loadInitialWebPage();
    }

    private void displayResetPinMsg() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(getString(R.string.title_reset_pin_preference));
        dialogBuilder.setMessage(getString(R.string.pin_cleared));
        dialogBuilder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = dialogBuilder.create();
        // A failure to show the dialog is only printed; the page still loads.
        try {
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == android.R.id.home) {
            // Up first walks back through WebView history; only from the first page does it finish
            // with FAILURE.
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                Intent intent = new Intent();
                intent.putExtra(SHOULD_NOT_FINISH_ON_WEBREG_FAILURE, onFailureDoNotFinish);
                setResult(FAILURE, intent);
                finish();
            }
        }
        // Reached for every item, including home after it is handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            Intent intent = new Intent();
            intent.putExtra(SHOULD_NOT_FINISH_ON_WEBREG_FAILURE, onFailureDoNotFinish);
            setResult(FAILURE, intent);
            // super.onBackPressed finishes the activity with the FAILURE result set just above.
            super.onBackPressed();
        }
    }

    protected abstract String getBaseUrl();
    protected abstract String getSuccessUrl();

    protected void onSuccessUrlReceived(int resultCode) {
        //save the login cookie
        saveCookie();
        Settings.singleton(this).saveHasEverLoggedIn(true);

        //show the pin screen if necessary.
        if(mShouldShowPin) {
            Intent intent = new Intent(this, CreatePinActivity.class);
            intent.putExtra("isSigningInForFirstTime", true);

            // Launching PIN creation does not hold back the finish at the end of this method.
            this.startActivityForResult(intent, REQUEST_CODE);
        }

        String cookie = Settings.singleton(this).getLoginCookie();
        new GetUserEmailFromCookie(this.getApplicationContext(), cookie).execute();

        // DEFAULT becomes SUCCESS plus a success broadcast; FAILURE gets the flag extra; any other
        // code is passed through, e.g. 1020 from the reauthenticate screen is returned as 1020.
        if(resultCode == DEFAULT) {
            this.setResult(SUCCESS);
            // Should send broadcast.
            Intent intent =  new Intent("com.beltenex.android.drugs.save.signin.success.BROADCAST");
            // sendBroadcastSync runs the local receivers before it returns, so they run before
            // this activity finishes.
            LocalBroadcastManager.getInstance(this.getApplicationContext()).sendBroadcastSync(intent);

        } else if(resultCode == FAILURE) {
            Intent intent = new Intent();
            intent.putExtra(SHOULD_NOT_FINISH_ON_WEBREG_FAILURE, onFailureDoNotFinish);
            setResult(FAILURE, intent);
        } else {
            this.setResult(resultCode);
        }
        this.finish();
    }

    protected abstract void onInitialPageFinished(WebView webView);
    protected abstract boolean shouldOverrideUrlLoading(String url);

    protected boolean shouldFinishActivity(String url) {
        if(this.getSuccessUrl() != null
                && url != null) {
            if (url != null && url.startsWith(this.getSuccessUrl())) {
                mShouldShowPin = false;
                if(url.contains("pin=true")) {
                    mShouldShowPin = true;
                }


                return true;
            }

        }
        return false;
    }

    /**
     * Try again calls this method again, so the check repeats until the device is online or the
     * user picks the error screen, which finishes with FAILURE.
     */
    protected void loadInitialWebPage() {
        if(!loadWebPage()) {
            DialogUtil.createNetworkErrorDialog(this, new INetworkError() {
                @Override
                public void tryAgain() {
                    loadInitialWebPage();
                }

                @Override
                public void showNetworkErrorScreen() {
                    Intent intent = new Intent();
                    intent.putExtra(SHOULD_NOT_FINISH_ON_WEBREG_FAILURE, onFailureDoNotFinish);
                    setResult(FAILURE, intent);
                    finish();
                }
            }).show();
        }
    }

    private boolean loadWebPage() {
        // Returns true once the WebView is configured, even if configureWebView ends up loading
        // nothing.
        if(Util.isOnline(this) && mWebView != null) {
            showSpinner();
            configureWebView(mWebView);
            return true;
        } else {
            return false;
        }
    }



    public void showSpinner() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideSpinner() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private class FinishOnSuccessWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // disable the spinner.
            hideSpinner();
            // Exact comparison with urlToLoad(); if the page finishes on a redirected URL,
            // onInitialPageFinished is not called.
            if (url.equals(urlToLoad())) {
                onInitialPageFinished(view);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The success check runs before the subclass hook, so a success URL always ends the
            // flow, whatever the subclass would do with it.
            if(shouldFinishActivity(url)) {
                onSuccessUrlReceived(SignInActivity.DEFAULT);
                return true;
            } else if(GetLoginCookieFromWebRegActivity.this.shouldOverrideUrlLoading(url)){
                return true;
            } else
                return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {

            DialogUtil.createNetworkErrorDialog(GetLoginCookieFromWebRegActivity.this, new INetworkError() {
                @Override
                public void tryAgain() {
                    // Retry reloads the URL that failed, not the initial page.
                    mWebView.loadUrl(failingUrl);
                }

                @Override
                public void showNetworkErrorScreen() {
                    Intent intent = new Intent();
                    intent.putExtra(SHOULD_NOT_FINISH_ON_WEBREG_FAILURE, onFailureDoNotFinish);
                    setResult(FAILURE, intent);
                    finish();
                }
            }).show();
            view.loadUrl("");
        }
    }

    protected void configureWebView(WebView webView) {
        String urlToLoad = urlToLoad();
        // Only a URL beginning with "http" is configured and loaded; any other value leaves the
        // WebView empty.
        if (urlToLoad != null && urlToLoad.startsWith("http")) {
            this.addUserAgent(webView.getSettings());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new FinishOnSuccessWebViewClient());
            webView.loadUrl(urlToLoad);
        }
    }

    private void saveCookie() {
        String url = urlToLoad();
        CookieManager cookieManager = CookieManager.getInstance();
        String cookie = cookieManager.getCookie(url);
        // The cookie is stored even when getCookie returns null.
        Settings.singleton(this).saveLoginCookie(cookie);

        String subscriberCode = "WBMD_MB9";
        // Example: cookie "a=1; WBMD_MB9=abc; b=2" finds the name, skips its length plus one for
        // '=', leaving "abc; b=2", and cuts at ';' to give "abc". If it is the last entry, the
        // whole remainder is kept.
        int indexOfSubscriberCode = cookie == null ? -1 : cookie.indexOf(subscriberCode);
        if(indexOfSubscriberCode != -1) {
            String rest = cookie.substring(indexOfSubscriberCode + subscriberCode.length() + 1);
            String subscriberId = rest;
            if(rest.contains(";")) {
                subscriberId = rest.substring(0, rest.indexOf(";"));
            }

            Settings.singleton(this).saveSubscriberId(subscriberId);
        }
    }

    private String addUserAgent(WebSettings webSettings) {
        String userAgent = webSettings.getUserAgentString();
        userAgent = Util.getForceMobileUserAgentString(userAgent);
        // Each token is appended only when absent, so configuring the same WebView again does not
        // repeat it.
        if(userAgent.indexOf("webmdapp_core") == -1) {
            userAgent += " webmdapp_core ";
        }

        if(userAgent.indexOf("webmdapp_wbmd") == -1) {
            userAgent += " webmdapp_wbmd/" + HealthToolUtils.getSoftwareVersion(this.getApplicationContext());
        }

        webSettings.setUserAgentString(userAgent);
        return userAgent;
    }

    private String urlToLoad() {
        String url = getBaseUrl();
        int splitChar = url.indexOf("?");
        if(splitChar == -1) {
            url += "?ecd=mbl_refapp_nosp_0_android&force-mobile=1";
        } else {
            url += "&ecd=mbl_refapp_nosp_0_android&force-mobile=1";
        }

        return url;
    }
}
