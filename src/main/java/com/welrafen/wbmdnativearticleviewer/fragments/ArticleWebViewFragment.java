/*
 * Shows a web page in a WebView and reports what the page turned out to be. onCreateView reads and
 * normalizes the start URL from the arguments, shows a loading dialog, configures the WebView and
 * starts the load. The WebViewClient keeps web navigation inside the view. When a page finishes,
 * the client runs scripts that call back into onData through the "android" bridge. onData turns
 * the page title into a Link for the page-loaded callback, and non-empty sponsor or tool variables
 * into a type change. Several of these steps also pass the current title and URL to the hosting
 * activity when it implements IWebViewCallback, and show or fade the parent fragment's save
 * overlay.
 */
package com.welrafen.wbmdnativearticleviewer.fragments;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdnativearticleviewer.customviews.CustomChromeClient;
import com.welrafen.wbmdnativearticleviewer.model.Article;
import com.welrafen.wbmdnativearticleviewer.model.Link;
import com.welrafen.wbmdnativearticleviewer.model.RelatedArticleType;

public class ArticleWebViewFragment extends Fragment {

    //region Variables
    private Article mCurrentArticle;
    private WebView mWebView;
    private View mRootView;
    private String mUrl;
    private String mTitle;
    private ICallbackEvent<Link, Exception> mOnPageLoaded;
    private ICallbackEvent<RelatedArticleType, Exception> mOnTypeChanged;
    private IWebViewCallback mCallback;
    private boolean mLoadingVisible = false;
    private boolean mIsLoading = true;
    private CustomChromeClient mFullScreenableChromeClient;
    //endregion

    //region renderingProperties
    private ProgressDialog mLoadingDialog;
    //endregion

    //region Constructors
    public ArticleWebViewFragment() {
    }

    /**
     * The callbacks go straight into fields and are not stored in the arguments. A fragment
     * recreated through the empty constructor therefore has both callbacks null, and onData then
     * skips them.
     */
    public static ArticleWebViewFragment getInstance(ICallbackEvent<Link, Exception> onCompleted,ICallbackEvent<RelatedArticleType, Exception> onTypeChanged)
    {
        ArticleWebViewFragment articleNHLOPTOFragment = new ArticleWebViewFragment();
        articleNHLOPTOFragment.mOnPageLoaded = onCompleted;
        articleNHLOPTOFragment.mOnTypeChanged = onTypeChanged;
        return articleNHLOPTOFragment;
    }

    /**
     * The hosting activity gets the title and URL right after the first load starts, after every
     * finished page and after every onData call. The title may still be null until document.title
     * arrives.
     */
    public interface IWebViewCallback {
        void sendWebViewDataToSave(String title, String url);
    }

    //endregion

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        mRootView = inflater.inflate(com.welrafen.wbmdnativearticleviewer.R.layout.fragment_article_web_view, container, false);
        // Failure is only logged, which leaves mCallback null, so every later save call is
        // skipped.
        try {
            setWebViewCallback();
        } catch (Exception e) {
            Trace.e("ArticleWebViewFragment",e.getMessage());
        }


        Bundle extras = getArguments();

        if (extras != null) {
            mUrl = extras.getString("BUNDLE_WEB_VIEW_URL");

            if (StringExtensions.isNullOrEmpty(mUrl) || mUrl.equalsIgnoreCase("null")) {
                mUrl = "https://www.m.beltenex.com/404";
            } else if (!mUrl.startsWith("https://") && !mUrl.startsWith("http://"))
                mUrl = "https://" + mUrl;

        }

        mWebView = mRootView.findViewById(com.welrafen.wbmdnativearticleviewer.R.id.article_web_view);

        // The dialog shown here is dismissed by onPageFinished or onReceivedError.
        showLoadingDialog();

        // The user agent is changed before loadUrl so that the first request already carries the
        // suffix.
        addUserAgent(mWebView, getContext());
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Page scripts can reach this fragment's @JavascriptInterface method, onData, as
        // window.android. The scripts in onPageFinished depend on this exact name.
        mWebView.addJavascriptInterface(this, "android");
        mFullScreenableChromeClient = new CustomChromeClient(getActivity());
        mWebView.setWebChromeClient(mFullScreenableChromeClient);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.loadUrl(mUrl);

        // At this point the title is whatever setTitle gave, maybe null, and the URL is the
        // normalized start URL.
        if(mCallback != null)
            mCallback.sendWebViewDataToSave(mTitle, mUrl);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A mail, phone or other non-web link goes to the app that handles it. Every web
                // navigation is forced to https and reloaded in this same WebView. Returning true
                // stops the default handling.
                Uri uri = Uri.parse(url);
                if (uri.getScheme() != null && !uri.getScheme().startsWith("http")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        Trace.e("ArticleWebViewFragment", e.getMessage());
                    }
                    return true;
                }
                url = secureUrlLink(url);

                Trace.e("should override url", String.valueOf(url));
                mWebView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Trace.e("article - on page started", String.valueOf(url));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Trace.e("article - on page finished", String.valueOf(url));
                hideLoadingDialog();
                // mUrl takes the final URL after any redirects, so the Link and the saved data use
                // the page actually shown.
                mUrl = url;
                // Each javascript: URL runs in the page and calls onData with a name and a value.
                // If the page does not define the variable, the script throws a ReferenceError and
                // no onData call happens for it.
                mWebView.loadUrl("javascript:android.onData('s_sponsor_program', s_sponsor_program)");
                mWebView.loadUrl("javascript:android.onData('papi_sponsored_tool', papi_sponsored_tool)");
                mWebView.loadUrl("javascript:android.onData('papi_tool', papi_tool)");
                // onData builds the Link for the page-loaded callback only when this name arrives.
                mWebView.loadUrl("javascript:android.onData('document.title', document.title)");

                if(mCallback!=null)
                    mCallback.sendWebViewDataToSave(mTitle, mUrl);

                showSaveOverlay();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Hiding the dialog here keeps a failed load from leaving it on screen. The
                // overlay is shown just as it is on success.
                hideLoadingDialog();
                Trace.e("webview", description + " " + failingUrl);
                showSaveOverlay();
            }


        });

        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(getView()!=null) {
            // A click on the WebView fades out the parent's save overlay.
            getView().findViewById(com.welrafen.wbmdnativearticleviewer.R.id.article_web_view).setOnClickListener(
                    (v)->{
                        fadeOutSaveOverlay();
                    }
            );
        }
    }

    public void showSaveOverlay(){
        // getParentFragment returns null when the fragment is not nested, and the check handles
        // that. A parent of any other type makes the cast throw.
        NewsArticleViewerFragment newsArticleViewerFragment = ((NewsArticleViewerFragment)getParentFragment());
        if(newsArticleViewerFragment != null){
            newsArticleViewerFragment.showSaveOverlay();
        }
    }

    public void fadeOutSaveOverlay(){
        NewsArticleViewerFragment newsArticleViewerFragment = ((NewsArticleViewerFragment)getParentFragment());
        if(newsArticleViewerFragment != null) {
            newsArticleViewerFragment.fadeOutOverlay();
        }
    }

    /**
     * The WebView calls this from its JavaScript bridge thread, not the UI thread. The callbacks
     * below therefore run on that thread too.
     */
    @JavascriptInterface
    public void onData(String name, String value) {

        // Names are compared case-insensitively. Any other name only triggers the save call at the
        // end.
        if (name.equalsIgnoreCase("document.title")) {
            mTitle = value;
            Link link = new Link();
            link.setUrl(mUrl);
            link.setText(mTitle);

            if (mOnPageLoaded != null)
                mOnPageLoaded.onCompleted(link);
        } else if (name.equalsIgnoreCase("s_sponsor_program") || name.equalsIgnoreCase("papi_sponsored_tool")) {
            // Any non-empty value counts. For example, s_sponsor_program set to "x" reports
            // ARTICLE_TYPE_SPONSORED_TOOL.
            if (value != null && !value.equalsIgnoreCase("") && mOnTypeChanged!=null) {
                mOnTypeChanged.onCompleted(RelatedArticleType.ARTICLE_TYPE_SPONSORED_TOOL);
            }
        } else if (name.equalsIgnoreCase("papi_tool")) {
            if (value != null && !value.equalsIgnoreCase("") && mOnTypeChanged!=null) {
                mOnTypeChanged.onCompleted(RelatedArticleType.ARTICLE_TYPE_TOOL);
            }
        }

        if(mCallback != null)
            mCallback.sendWebViewDataToSave(mTitle, mUrl);

    }

    /**
     * This only matters when the fragment has no arguments. Otherwise onCreateView overwrites
     * mUrl, and each finished page replaces it again.
     */
    public void setUrl(String url){
        mUrl = url;
    }

    public void showLoading() {
        Trace.d("show loading", "before");
        // mIsLoading starts true and hideLoadingDialog sets it false, with no path that sets it
        // back. So after the first page finishes or fails, this call does nothing.
        if (mWebView != null && mIsLoading) {
            Trace.d("show loading", "show");
            mLoadingVisible = true;
            showLoadingDialog();
        }
    }

    private void showLoadingDialog() {
        // Dismissing any showing dialog first keeps only one on screen. The new one cannot be
        // dismissed by an outside touch, but the back key still cancels it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing())
            mLoadingDialog.dismiss();
        mLoadingDialog = ProgressDialog.show(getContext(), "",
                "Loading...", true);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setCancelable(true);
    }

    private void hideLoadingDialog() {
        Trace.d("hide loading", "before");
        // This is cleared even when no dialog is showing, which ends showLoading for good.
        mIsLoading = false;
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            Trace.d("hide loading", "show");
            mLoadingDialog.dismiss();
            mLoadingVisible = false;
        }
    }

    public void setTitle(String s) {
        mTitle = s;
    }

    /**
     * Appends "webmdapp_wbmd/" plus the app version once. The indexOf check stops repeated calls
     * on the same settings from adding it twice. If the version lookup returns null, the suffix
     * ends in "null".
     */
    private String addUserAgent(WebView webView, Context c) {
        WebSettings settings = webView.getSettings();
        String defaultUserAgent = settings.getUserAgentString();

        // Check to see if we've already added the modifier.
        if (defaultUserAgent.indexOf("webmdapp_wbmd") != -1) {
            // We've already added the modifier.
            return defaultUserAgent;
        }
        // Step 1. Create a modifier.

        String optimaModifier = "webmdapp_wbmd/" + getSoftwareVersion(c);
        String optimaUserAgent = defaultUserAgent + " " + optimaModifier;

        // Step 2. Add the modifier.
        settings.setUserAgentString(optimaUserAgent);
        return optimaUserAgent;
    }

    /**
     * Returns this app's own versionName, or null after printing the stack trace when the lookup
     * fails.
     */
    private String getSoftwareVersion(Context c) {
        PackageInfo pinfo = null;

        try {
            pinfo = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return pinfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super. The dialog is dismissed so it does not outlive
        // the fragment.
        if (mWebView != null)
            mWebView.destroy();
        super.onDestroy();
        if (mLoadingDialog != null && mLoadingDialog.isShowing())
            mLoadingDialog.dismiss();

    }

    private void setWebViewCallback(){
        try{
            // A null activity casts to null without an error. An activity that does not implement
            // IWebViewCallback throws ClassCastException, which is logged. Either way mCallback
            // stays null.
            mCallback = (IWebViewCallback) getActivity();
        }
        catch(ClassCastException e){
            Trace.e("ArticleWebViewFragment","must implement sISavedCallback");
        }
        catch(Exception e) {
            Trace.e("ArticleWebViewFragment",e.getMessage());
        }
    }

    private String secureUrlLink(String url){
        if(url != null && !url.isEmpty()){
            if(!url.contains("http")){
                url = String.format("https://%s",url);
                return url;
            }
            else if(url.startsWith("http://")) {
                url = url.replace("http://","https://");
                return url;
            }
        }else{
            return url;
        }

        return url;
    }
}
