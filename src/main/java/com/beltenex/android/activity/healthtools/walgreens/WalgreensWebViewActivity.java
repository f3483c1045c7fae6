/*
 * Hosts a JavaScript-enabled WebView that POSTs the "PostData" extra to the "Url" extra, and
 * finishes at once when the extras, the URL or the post data are missing. A nested client
 * intercepts navigations to the environment's auth callback URL, reads its callBackAction
 * parameter, sends a "wg-" metric, then closes this screen and opens a native screen chosen by the
 * action, the manual-refill flag or the title. After each page load, injected script reads the
 * text of #btnTransferDone and passes it through the "android" bridge to onData, which marks the
 * order-submit screen. That mark makes Back leave the screen instead of stepping back through web
 * history.
 */
package com.beltenex.android.activity.healthtools.walgreens;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.welrafen.wbmdcommons.logging.Trace;
import com.beltenex.android.R;
import com.beltenex.android.base.BaseActionBarActivity;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.HealthToolTracking;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class WalgreensWebViewActivity extends BaseActionBarActivity {
		
	private WebView mWebView;
	private boolean mIsManualRefill = false;
	private boolean mIsTransfer = false;
	/**
	 * Set by onData from page script and cleared on every intercepted navigation; while it is
	 * true, Back skips web history.
	 */
	private boolean mIsOnOrderSubmitScreen = false;
	private ProgressBar mSpinner;
	private AlertDialog mAlertDialog;
	
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" }) public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.webview_layout);

		mSpinner = findViewById(R.id.progressBar);
		mSpinner.getIndeterminateDrawable().setColorFilter(0xFF1877A9, PorterDuff.Mode.MULTIPLY);
		
		Bundle b = getIntent().getExtras();

		if (b != null) {
			String title = b.getString("Title");
			getSupportActionBar().setTitle(title);
			
			mIsManualRefill = b.getBoolean("ManualRefill");
			mIsTransfer = b.getBoolean("com.beltenex.android.EXTRAS_ISTRANSFER");
			
			String url = b.getString("Url");
			byte[] postData = b.getByteArray("PostData");
		
			// Both the URL and the post body are required; without either one the screen closes,
			// because there is nothing to load.
			if (url != null && postData != null) {
				mWebView = findViewById(R.id.webview_layout_webview);
				
				// Allow remote debugging of the web view in debuggable builds
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					// Remote content debugging is enabled only when the app is marked debuggable.
					if ((0 != ( getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE ))) {    
						WebView.setWebContentsDebuggingEnabled(true);
					}
				}
				
				mWebView.setWebViewClient(new CustomWebViewClient());				
				mWebView.getSettings().setJavaScriptEnabled(true);
				// Exposes this activity's @JavascriptInterface methods to page script as
				// window.android, which the script in onPageFinished relies on.
				mWebView.addJavascriptInterface(this, "android");

				mWebView.setWebChromeClient(new WebChromeClient() {
					// Defers to the default alert handling.
					public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
						return super.onJsAlert(view, url, message, result);
					}
				});

				showSpinner();		
				// The post body from the extras is sent unchanged as the request body.
				mWebView.postUrl(url, postData);
				
			    trackPage();
			} else {
				finish();					
			}
		} else {
			finish();
		}
	}
	
	protected void trackPage() {
		HealthToolTracking tracking = HealthToolTracking.sharedTracking();
		HashMap<String,String> data = new HashMap<String,String>();
		// The page name depends only on the transfer flag.
		data.put("pageName", (mIsTransfer) ? "walgreensweb-tx" : "walgreensweb-rx");
		tracking.pageTrackingWithDictionary(data, this);
	}

	private void showSpinner() {
		if (mSpinner != null) {
			mSpinner.setVisibility(View.VISIBLE);
		}
	}

	private void hideSpinner() {    
		if (mSpinner != null) {
			mSpinner.setVisibility(View.GONE);
		}
	}
	
	private class CustomWebViewClient extends WebViewClient {
		
		@Override public boolean shouldOverrideUrlLoading(WebView view, String url) { 
			// Returning true stops the WebView from loading the URL. Only callback URLs are
			// consumed; any other URL returns false and loads normally.
			boolean bRet = true;
			showSpinner();
			// Every navigation clears the submit mark, so onData must confirm it again after the
			// next page finishes.
			mIsOnOrderSubmitScreen = false;
			
			Trace.d("WalgreensWebViewActivity", "Request: " + url);
			String callBack = BelteNexEnvironment.getWalgreensAuthCallback();

			if (url != null && url.contains(callBack)) {
				try {

					// The parameter name is case-sensitive. A callback URL without it is still
					// consumed, but no screen change follows.
					String callbackAction = extractParamsFromURL(url).get("callBackAction");
					
					if (callbackAction != null) {

						sendMetricForCallBackAction(callbackAction);

						// "refillTryAgain" returns to the number-entry screen for manual refills
						// and to the refill screen otherwise. CLEAR_TOP brings an existing
						// instance forward and removes the activities above it.
						if (callbackAction.equals("refillTryAgain")) {
							finish();
							
							if (mIsManualRefill) {
								Intent i = new Intent(WalgreensWebViewActivity.this, WalgreensRefillRxEntryActivity.class);
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(i);
							} else {
								Intent i = new Intent(WalgreensWebViewActivity.this, WalgreensRefillRxActivity.class);
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(i);
							}
							
						} else if (callbackAction.equals("back")) {
							finish();
							// A title containing "Refill" leads back to number entry; any other
							// title leads to the prescriptions landing screen.
							String title = getSupportActionBar().getTitle().toString();
							if(title != null) {
								if(title.contains("Refill")) {
									//Load Refill Rx Screen
									   Intent i = new Intent(WalgreensWebViewActivity.this, WalgreensRefillRxEntryActivity.class);
										i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(i);
								}
								else {
									//Load Rx Screen
									Intent i = new Intent(WalgreensWebViewActivity.this, WalgreensRxActivity.class);
									i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(i);
								}
							}
							else {
								//Load Rx Screen
								Intent i = new Intent(WalgreensWebViewActivity.this, WalgreensRxActivity.class);
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(i);
							}
						}
						else {
							// Any other action, such as a completion value, returns to the
							// prescriptions landing screen.
							Intent i = new Intent(WalgreensWebViewActivity.this, WalgreensRxActivity.class);
							i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(i);
							
							finish();
						}
					}
					
				} catch (URISyntaxException e) {
					e.printStackTrace();
					// A callback URL that cannot be parsed as a URI closes the screen.
					finish();
				}
			} else {
				bRet = false;
			}
			
			return bRet;
		}

		@Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// No dialog is shown while the screen is finishing. Cancelling the dialog closes the
			// screen.
			if(!isFinishing()) {
				try {
					mAlertDialog = DialogUtil.showAlertDialog("Error", "An unfortunate error occurred.  Please try again later.", WalgreensWebViewActivity.this);
					mAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
						
						public void onCancel(DialogInterface dialog) {
							finish();
						}
					});			
					mAlertDialog.show();
				} catch (Exception ex) {
						ex.printStackTrace();
						Trace.i("WalgreensWebViewActivity", "Failed to show error dialog");
					}
				}
		}

		@Override public void onPageFinished(WebView view, String url) {
			// The script defines a page-global variable a using the page's $ function. The next
			// call must run after this one, because it reads a.
			String js = "javascript:var a=$('#btnTransferDone').text() ;";
			mWebView.loadUrl(js);

			// Passes the button text to onData through the bridge registered in onCreate.
			mWebView.loadUrl("javascript:android.onData(a);");

			hideSpinner();

			// Matches the URL-encoded error text; when it is present the user sees a toast and the
			// screen closes.
			if (url != null && url.contains("Error=User%20is%20not%20authenticated")) {
				Toast.makeText(WalgreensWebViewActivity.this, "Error loading webview. Please try again.", Toast.LENGTH_LONG).show();
				finish();
			}
		}
		
		private HashMap<String, String> extractParamsFromURL(String url) throws URISyntaxException {

			// An anonymous HashMap is filled in its initializer. For a duplicate parameter name
			// the last value wins; for example, "?callBackAction=back&x=1" gives
			// callBackAction=back and x=1.
			return new HashMap<String, String>() {
				{
					List<NameValuePair> params = URLEncodedUtils.parse(new URI(url), "UTF-8");

				    for (NameValuePair p : params) {
				        put(p.getName(), p.getValue());
				    }
				}
			};
		}
		
		private void sendMetricForCallBackAction(String callbackAction) {
			
			// For example, the action "back" produces the metric "wg-back".
			String metric = "wg-" + callbackAction;
			HealthToolTracking.sharedTracking().adHocTrackingWithModule(metric, WalgreensWebViewActivity.this);
		}
	}
	
	@Override public void onBackPressed() {
		boolean backExecuted = false;
		
		// Steps back in web history only when there is history and the order-submit page is not
		// showing.
		if (mWebView != null && !mIsOnOrderSubmitScreen && mWebView.canGoBack()) {
			
			mWebView.goBack();
			backExecuted = true;
		}
		
		if (!backExecuted) {
			// The default handling finishes this screen; then the manual-refill flag is checked
			// before the transfer flag, and the refill screen is the fallback.
			super.onBackPressed();
			if (mIsManualRefill) {
				Intent i = new Intent(WalgreensWebViewActivity.this, WalgreensRefillRxEntryActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			} else if (mIsTransfer) {
				Intent i = new Intent(WalgreensWebViewActivity.this, WalgreensTransferRxActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			} else {
				Intent i = new Intent(WalgreensWebViewActivity.this, WalgreensRefillRxActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		}
	}

	
	@JavascriptInterface @SuppressWarnings("unused")
	public void onData(String value) {
		// Matching is case-insensitive; any other value, including null, leaves the mark
		// unchanged.
		if(value != null && value.equalsIgnoreCase("Done")) {
			mIsOnOrderSubmitScreen = true;
		}
	}
}
