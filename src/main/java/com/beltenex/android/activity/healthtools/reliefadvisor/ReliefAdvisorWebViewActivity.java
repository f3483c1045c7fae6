/*
 * Shows a titled web page in a WebView. onCreate reads the url and title extras, styles the action
 * bar and locks phones to portrait. initialize then wires a progress spinner, a WebViewTimeout
 * built with 30000 ms, and a WebViewClient. When a page starts loading, the client shows the
 * spinner and passes the load to the timeout. When it finishes, the client hides the spinner and
 * calls setTimeout(false). A load error blanks the view and opens a dialog offering a retry or
 * leaving. The home button finishes the activity, while the back key first steps back through the
 * WebView history.
 */
package com.beltenex.android.activity.healthtools.reliefadvisor;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.beltenex.android.R;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.INetworkError;
import com.beltenex.android.util.Util;
import com.beltenex.android.util.WebViewTimeout;

public class ReliefAdvisorWebViewActivity extends AppCompatActivity {
    private String mUrl;
    private  String mTitle;
    private WebView mWebView;
    private ProgressBar mSpinner;
    private WebViewTimeout mWebViewTimeout;
    private AlertDialog mAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_relief_advisor_web_view);

        if (Settings.isPhone()) {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Intent internalIntent = this.getIntent();
        // getStringExtra returns null when the caller left an extra out, so both fields may be
        // null.
        mUrl = internalIntent.getStringExtra("url");
        mTitle = internalIntent.getStringExtra("title");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        getSupportActionBar().setIcon(R.drawable.beltenex_icon);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        getSupportActionBar().setTitle(mTitle);

        initialize();
    }

    private void initialize() {
        mSpinner = findViewById(R.id.progressBar);
        // MULTIPLY tints the indeterminate drawable with the given opaque ARGB colour rather than
        // replacing its image.
        mSpinner.getIndeterminateDrawable().setColorFilter(0xFF1877A9, PorterDuff.Mode.MULTIPLY);

        // 30000 ms is thirty seconds; on timeout an untitled alert with a timed-out message is
        // shown over this activity.
        mWebViewTimeout = new WebViewTimeout(new WebViewTimeout.OnTimeOut() {
            @Override
            public void onTimeOut(WebView view, String url) {
                DialogUtil.showAlertDialog("", "Connection timed out", ReliefAdvisorWebViewActivity.this).show();
            }
        }, 30000);
        mWebView = findViewById(R.id.relief_advisor_webview);
        WebSettings webSetttings = mWebView.getSettings();
        webSetttings.setJavaScriptEnabled(true);
        mWebView.loadUrl(mUrl);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                super.onPageStarted(view, url, facIcon);
                showSpinner();
                // onPageFinished and onPause both call setTimeout(false) on this same object, so a
                // load that ends or a screen that pauses goes through one path.
                mWebViewTimeout.onPageStarted(ReliefAdvisorWebViewActivity.this, view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideSpinner();
                mWebViewTimeout.setTimeout(false);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // No dialog is shown for an activity that is already closing.
                if (isFinishing()) {
                    return;
                }

                // Loading an empty URL replaces whatever error content the view would show before
                // the dialog appears.
                view.loadUrl(""); //Display blank

                // The retry button reloads failingUrl rather than the view's current URL, which is
                // now blank; the other choice finishes the activity.
                mAlertDialog = DialogUtil.createNetworkErrorDialog(ReliefAdvisorWebViewActivity.this, new INetworkError() {

                    @Override
                    public void tryAgain() {
                        showSpinner();
                        view.loadUrl(failingUrl);
                    }

                    @Override
                    public void showNetworkErrorScreen() {
                        finish();
                    }
                });
                mAlertDialog.show();
            }
        });

        Util.addUserAgent(mWebView, this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same call that onPageFinished makes, so leaving the screen mid-load is handled like a
        // finished page as far as the timeout is concerned.
        if (mWebViewTimeout != null) {
            mWebViewTimeout.setTimeout(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        switch(id)
        {
            // The action bar's up arrow finishes this activity instead of navigating to a parent;
            // other items return false for default handling.
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return false;
        }
    }

    private void showSpinner() {
        if (mSpinner != null) {
            mSpinner.setVisibility(View.VISIBLE);
        }
    }

    private void hideSpinner() {
        if (mSpinner != null) {
            // GONE also removes the spinner from layout, not just from view.
            mSpinner.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reaches this method before onBackPressed. With a loaded URL it goes back in
        // web history or finishes, and returns true to consume the key. With no URL it finishes
        // and returns false, so default back handling still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if  (mWebView != null && mWebView.getUrl()!= null ) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                return true;
            } else {
                finish();
            }
        }
        return false;
    }
}
