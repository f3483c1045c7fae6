package com.beltenex.android.activity.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.BelteNexMenu;
import com.beltenex.android.base.BaseActivity;
import com.beltenex.android.util.Tracking;

import java.util.Hashtable;

public class ForgotPasswordActivity extends BaseActivity {

	private WebView webview;
	private Intent intent;
	private Bundle b;
	private String url = null;
	private final String _pageName = "health-app.example/app-wbmd-registration/reset-password-wbmd";
	private String prop20Value="";
	private String prop32Value="";
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_article);
		
		
		webview = findViewById(R.id.articleView);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebViewClient(new InsideWebViewClient());
		
		BelteNexMenu.setHeaderActivity(6);
		TextView headerTextView = findViewById(R.id.headerTextView);
		headerTextView.setText("HealthApp - Better Inform...");
		
		Button rightButton = findViewById(R.id.rightImageButton);
		rightButton.setVisibility(View.GONE);
		
		intent = getIntent();
		// The page loads only when extras exist; without them the WebView stays empty, but
		// tracking still runs with only the page name.
		if(intent != null){
			b = intent.getExtras();
			if(b != null){
				url = b.getString("URL");
				if(!url.startsWith("http"))
					url = "https://" + url;
				
				this.prop20Value = b.getString("prop20");
				this.prop32Value= b.getString("prop32");
				
				// The user agent is tagged before loadUrl, so the first request already carries
				// the marker.
				addUserAgent(webview);
				webview.loadUrl(url);
				webview.getSettings().setBuiltInZoomControls(true);

				final Activity activity = this;

				webview.setWebChromeClient(new WebChromeClient() {
				  public void onProgressChanged(WebView view, int progress) {
					// Activities and WebViews measure progress with different scales.
					// The progress view is hidden when we reach 100%.
					activity.setProgress(progress * 100);
					// For example, 50 percent is passed on as 5000.
					if(progress==100)
						findViewById(R.id.progress).setVisibility(View.GONE);
				  }
				});
			}
		}
		Hashtable dic = new Hashtable();
		dic.put("pageName", _pageName);
		if(prop20Value != null && !prop20Value.equalsIgnoreCase("")){
			dic.put("prop20", prop20Value);
		}
		if(prop32Value != null && !prop32Value.equalsIgnoreCase("")){
			dic.put("prop32", prop32Value);
		}
		dic.put("prop5","web_account");
		dic.put("prop6","login");

		Tracking.getInstance(this).OmnitureTracking(dic);
	}

	/**
	 * Loads each followed URL in this same WebView and returns true, so no other app is asked to
	 * handle it; load errors and page completion are not acted on.
	 */
	private class InsideWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
		}

		@Override
		public void onPageFinished(WebView view, String url) {

		}
	}
	
	
	/**
	 * Appends " webmdapp_core " only when the marker is missing, so repeated calls on the same
	 * WebView do not stack it. Returns the user agent string, changed or not.
	 */
	public static String addUserAgent(WebView webView) {
		WebSettings wset = webView.getSettings();
		String cua = wset.getUserAgentString();

		if (cua.indexOf("webmdapp_core") == -1) {
			cua += " webmdapp_core ";
			wset.setUserAgentString(cua);
		}
		return cua;
	}
	
}
