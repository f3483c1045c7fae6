/*
 * Stops a page load that runs past a set time and reports it to a listener. Each onPageStarted
 * call stamps the url with the current time as the latest token and starts a thread that sleeps
 * for the timeout. On waking, the thread acts only if timeouts are enabled, its token is still the
 * latest and the activity is not finishing. It then stops the load and calls the listener on the
 * UI thread.
 */
package com.beltenex.android.util;

import android.app.Activity;
import android.webkit.WebView;

/**
 * 
 * Timeout WebView
 * <p>
 * When activity start loading page, monitor it, for the loading time more than
 * setting webViewTimeout, will treat as timeout, then call the OnTimeout.
 * Implement this interface.
 * </p>
 * 
 */
public final class WebViewTimeout {
	private OnTimeOut mOnTimeout;
	private boolean mTimeout;
	private String mLastUrlGUID;
	private int mWebViewTimeout = 15000;

	public interface OnTimeOut {
		void onTimeOut(WebView view, String url);
	}

	private class NullOnTimeOut implements OnTimeOut {
		@Override
		public void onTimeOut(WebView view, String url) {

		}
	}

	public WebViewTimeout(OnTimeOut i, int webViewTimeout) {
		// A null listener is replaced by a no-op, so the callback never needs a null check.
		mOnTimeout = (i == null ? new NullOnTimeOut() : i);
		mWebViewTimeout = webViewTimeout;
		mTimeout = true;
	}

	public void onPageStarted(final Activity activity, final WebView view, 
	        final String url) {
		mLastUrlGUID = url + System.currentTimeMillis();
		new Thread(new Runnable() {
			private final String guid = mLastUrlGUID;

			@Override
			public void run() {

				try {
					Thread.sleep(mWebViewTimeout);
				} catch (InterruptedException e) {
				    e.printStackTrace();
				}

				// A newer onPageStarted replaces the token, so only the last started load can time
				// out. Loads started at 0 s and 5 s with 15000 ms fire at most once, at 20 s, and
				// setTimeout(false) before then suppresses even that.
				boolean isTimeout = ((mTimeout == true) && (guid.equals(mLastUrlGUID) == true));
				boolean valid = (activity != null) && (activity.isFinishing() == false);
				if (isTimeout && valid) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (view != null) {
								view.stopLoading();
								mOnTimeout.onTimeOut(view, url);
							}
						}
					});
				}

			}
		}).start();
	}

	/**
	 * allow timeout
	 */
	public void setTimeout(boolean value) {
		mTimeout = value;
	}

}
