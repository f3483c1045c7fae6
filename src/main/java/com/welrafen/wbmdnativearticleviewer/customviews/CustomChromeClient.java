/*
 * Shows web content's full-screen custom view (such as a video) over the activity's whole window,
 * then restores the window when it ends. onShowCustomView wraps the view in a black container on
 * the decor view, saves the current system UI flags and switches to immersive full screen.
 * onHideCustomView undoes each step and tells the web view the custom view is gone. mCustomView
 * marks whether a custom view is showing, and both methods and inCustomView read it.
 */
package com.welrafen.wbmdnativearticleviewer.customviews;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

public class CustomChromeClient extends WebChromeClient {
    private static final FrameLayout.LayoutParams BACKGROUND_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT);

    private View mCustomView;
    private CustomViewCallback mCustomViewCallback;
    protected Activity mActivity;
    private FrameLayout mBackgroundContainer;
    private int mOriginalSystemUiVisibility;

    public CustomChromeClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only one custom view is kept at a time, so a second request is declined at once by
        // reporting it hidden.
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // The cast assumes the decor view is a FrameLayout.
        FrameLayout decorContainer = (FrameLayout) mActivity.getWindow().getDecorView();

        mBackgroundContainer = new FrameLayout(mActivity);
        mBackgroundContainer.setBackgroundResource(android.R.color.black);
        mBackgroundContainer.addView(view, BACKGROUND_PARAMS);
        decorContainer.addView(mBackgroundContainer, BACKGROUND_PARAMS);

        mCustomView = view;

        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        // The old flags are read before the new ones are set, so onHideCustomView can restore them
        // exactly.
        mOriginalSystemUiVisibility = decorContainer.getSystemUiVisibility();
        decorContainer.setSystemUiVisibility(uiOptions);
        mCustomViewCallback = callback;
        super.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        if (mCustomView == null) {
            return;
        }

        FrameLayout decorContainer = (FrameLayout) mActivity.getWindow().getDecorView();
        decorContainer.removeView(mBackgroundContainer);
        decorContainer.setSystemUiVisibility(mOriginalSystemUiVisibility);
        mBackgroundContainer = null;
        mCustomView = null;
        mCustomViewCallback.onCustomViewHidden();
    }

    public boolean inCustomView() {
        return (mCustomView != null);
    }
}
