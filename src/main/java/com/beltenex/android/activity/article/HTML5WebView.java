/*
 * A WebView that builds its own host layout and hands it out through getLayout: it inflates the
 * article layout and takes the place of the placeholder view, at the same index and with the same
 * layout params and id. Its chrome client handles full-screen video by moving the page's custom
 * view into a container and hiding the web view; hideCustomView, or the page leaving full screen,
 * reverses this. inCustomView lets the host check whether Back should first leave full screen.
 */
package com.beltenex.android.activity.article;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.beltenex.android.R;

/**
 * The article screen's web view, in the article layout (layout_ad_fullscreen: the title bar with
 * its buttons and the tool bar with next and previous) in place of its article view. Pages play
 * their videos full screen: the video's view covers the page in fullscreen_custom_content until
 * hideCustomView (Back) ends it.
 */
public class HTML5WebView extends WebView {

	private final ViewGroup mLayout;
	private final FrameLayout mCustomViewContainer;
	private View mCustomView;
	private WebChromeClient.CustomViewCallback mCustomViewCallback;

	public HTML5WebView(Activity activity) {
		super(activity);
		// Inflated with no parent, so the caller must attach getLayout() to its own screen.
		mLayout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.layout_ad_fullscreen, null);
		View placeholder = mLayout.findViewById(R.id.articleView);
		int index = mLayout.indexOfChild(placeholder);
		ViewGroup.LayoutParams params = placeholder.getLayoutParams();
		mLayout.removeView(placeholder);
		// Taking the placeholder's id means lookups of R.id.articleView in this layout now find
		// this web view.
		setId(R.id.articleView);
		mLayout.addView(this, index, params);
		mCustomViewContainer = mLayout.findViewById(R.id.fullscreen_custom_content);
		mCustomViewContainer.setVisibility(View.GONE);

		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setBuiltInZoomControls(true);
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		setWebViewClient(new WebViewClient());
		setWebChromeClient(new WebChromeClient() {
			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				// Only one custom view is held at a time. A second request is refused at once
				// through its own callback.
				if (mCustomView != null) {
					callback.onCustomViewHidden();
					return;
				}
				mCustomView = view;
				mCustomViewCallback = callback;
				mCustomViewContainer.addView(view);
				mCustomViewContainer.setVisibility(View.VISIBLE);
				HTML5WebView.this.setVisibility(View.GONE);
			}

			@Override
			public void onHideCustomView() {
				removeCustomView();
			}
		});
	}

	public ViewGroup getLayout() {
		return mLayout;
	}

	public boolean inCustomView() {
		return mCustomView != null;
	}

	public void hideCustomView() {
		// The page is told first, so that it leaves full screen. When no custom view is shown the
		// callback is null, and removeCustomView returns early.
		if (mCustomViewCallback != null) {
			mCustomViewCallback.onCustomViewHidden();
		}
		removeCustomView();
	}

	/**
	 * Shared by both ways out of full screen. The null check makes any repeat call do nothing.
	 */
	private void removeCustomView() {
		if (mCustomView == null) {
			return;
		}
		mCustomViewContainer.removeView(mCustomView);
		mCustomViewContainer.setVisibility(View.GONE);
		mCustomView = null;
		mCustomViewCallback = null;
		setVisibility(View.VISIBLE);
	}
}
