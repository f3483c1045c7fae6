/*
 * Shows the URL carried as the launching intent's data in a WebView with JavaScript and zoom
 * enabled. Intent extras decide whether a colored header with a text button appears and, only
 * together with that header, a back/forward toolbar. When the device is offline, a message to the
 * handler h opens a network-error dialog instead of loading. Link clicks pass through
 * InsideWebViewClient, which can close the screen, hand a link to the external browser, retitle
 * the header or load the page in place. MyWebChromeClient swaps full-screen video views in and out
 * of mCustomViewContainer and drives the window progress bar.
 */
package com.beltenex.android.ads;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.comscore.instrumentation.InstrumentedActivity;
import com.beltenex.android.R;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.Util;

@SuppressWarnings("deprecation")
public class AdWebViewAcitivity extends InstrumentedActivity implements android.view.View.OnClickListener {

	private static final String TAG = "AdWebViewAcitivity";
	private String uri;
	private ImageButton leftButton;
	private Button rightButton;
	private TextView headerTextView;
	private RelativeLayout headerLayout;
	private ImageButton nextButton,prevButton;
	/**
	 * Holds a full-screen video view while one is shown; mCustomView and mCustomViewCallback are
	 * set and cleared along with it.
	 */
	private FrameLayout mCustomViewContainer;
	private WebView webView;
	private View mCustomView;
	private WebChromeClient.CustomViewCallback mCustomViewCallback;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        setContentView(R.layout.layout_ad_fullscreen);
		mCustomViewContainer = findViewById(R.id.fullscreen_custom_content);
		init(true);
	}
	
	private void init(boolean playVideo) {
		leftButton = findViewById(R.id.leftImageButton);
		leftButton.setVisibility(View.GONE);

		// The launching intent must carry data; its string form is the page that loadContent later
		// loads.
		uri = getIntent().getData().toString();
		boolean isNavBar = getIntent().getBooleanExtra("navBar", false);
		boolean toolBar = false;
		headerLayout = findViewById(R.id.headerLayout);
		if(isNavBar){
			String headerText = getIntent().getStringExtra("headerText");
			String headerColor = getIntent().getStringExtra("headerColor");
			String buttonText = getIntent().getStringExtra("buttonText");
			// Read only inside this branch, so without navBar the toolbar always stays hidden.
			toolBar = getIntent().getBooleanExtra("toolBar", false);
			headerTextView = findViewById(R.id.headerTextView);
			headerTextView.setText(headerText);
			headerLayout.setBackgroundDrawable(null);
			// headerColor is a hex string without the leading '#'; an unparsable value is logged
			// and the header is left with no background.
			try { 
				headerLayout.setBackgroundColor(Color.parseColor("#"+headerColor));
			}catch(Exception e){
				e.printStackTrace();
			}
			
			findViewById(R.id.leftImageButton).setVisibility(View.INVISIBLE);
			rightButton = findViewById(R.id.rightImageButton);
			rightButton.setText(buttonText);
			rightButton.setOnClickListener(this);
	
		}else {
			headerLayout.setVisibility(View.GONE);
		}
		
		if(!toolBar){
			findViewById(R.id.ToolBarLayout).setVisibility(View.GONE);
		}else {
			findViewById(R.id.ToolBarLayout).setVisibility(View.VISIBLE);
			nextButton = findViewById(R.id.next);
			prevButton = findViewById(R.id.prev);
			nextButton.setOnClickListener(this);
			prevButton.setOnClickListener(this);
		}
		if(Util.isOnline(this)) {
			loadContent();
		}  else h.sendEmptyMessage(R.id.SHOW_NETWORK_ERROR_DIALOG);

	}

	public void loadContent() {
		// Connectivity is checked again because this method is public and can be called apart from
		// init.
		if(Util.isOnline(this)) {
			webView = findViewById(R.id.webView);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.setWebViewClient(new InsideWebViewClient()); 
			webView.setWebChromeClient(new MyWebChromeClient());
			webView.loadUrl(uri);

		}  else h.sendEmptyMessage(R.id.SHOW_NETWORK_ERROR_DIALOG);
	}
	/**
	 * The no-argument Handler binds to the thread that builds the activity, so handleMessage and
	 * showDialog run on the main thread.
	 */
	public Handler h = new Handler() {	
		public void handleMessage(Message msg) {
			switch(msg.what){
			case R.id.SHOW_NETWORK_ERROR_DIALOG:
				showDialog(R.id.SHOW_NETWORK_ERROR_DIALOG);
				break;
			}
		}	
	};
	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog dialog = null;
		switch(id){
		// Managed dialog: the Activity keeps what this returns for the id and reuses it on later
		// showDialog calls.
		case R.id.SHOW_NETWORK_ERROR_DIALOG:
			dialog = DialogUtil.showAlertDialog(null, getString(R.string.msg_network_error), 
					this, R.string.btn_txt_ok,R.string.btn_txt_try_again);
			break;
		}
		return dialog;
	}
	@SuppressWarnings("deprecation")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the web history and closes the screen at its start. Before any page has
		// loaded the key goes to default Back handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// Looked up afresh because the webView field is only set when loadContent ran while
			// online.
			WebView webView = findViewById(R.id.webView);
			if (webView != null && webView.getUrl() != null) {
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					finish();
				}
				return true;
			}
		} 
		return super.onKeyDown(keyCode, event);
	}
	public void onClick(View arg0) {
		// rightButton is the header button, bound in init or rebound by InsideWebViewClient; next
		// and prev step through the WebView history.
		if(arg0.equals(rightButton)) {
			finish();
		}else if(nextButton.equals(arg0)) {
			if(webView.canGoForward()) {
				webView.goForward();
			}
		}else if(prevButton.equals(arg0)) {
			if(webView.canGoBack())
				webView.goBack();
		}
	}
	
	final class InsideWebViewClient extends WebViewClient {
		private static final String TAG = "InsideWebViewClient";
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if(Util.isOnline(AdWebViewAcitivity.this)) {
				// Any URL beginning with close ends the screen instead of loading.
				if(url.startsWith("close")) {
					finish();
				}else {
					if(url.contains("beltenex_link_target")){
						// The marker is 17 characters and the 18th is skipped (the '='). The value
						// runs to the next '&', so "...beltenex_link_target=safari&x=1" gives
						// "safari".
						String link = url.substring(url.indexOf("beltenex_link_target")+18);
						if(link.contains("&")) {
							link = link.substring(0,link.indexOf("&"));
						}
						// Only the safari value leaves the app; any other value falls through and
						// the link loads in this WebView.
						if(link.equalsIgnoreCase("safari")) {
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							startActivity(browserIntent);
							return true;
						}
					}else if(url.contains("beltenex_page_title")){
						headerTextView = findViewById(R.id.headerTextView);
						String title = url.substring(url.indexOf("beltenex_page_title")+17);
						if(title.contains("&")) {
							title = title.substring(0,title.indexOf("&"));
						}
						
						// Only encoded spaces are decoded; other percent escapes stay as they are.
						title = title.replaceAll("%20", " ");
						headerTextView.setText(title);
						
					}
					// Rebinding here makes the header's right button close the screen even when
					// init skipped it because navBar was false.
					rightButton = findViewById(R.id.rightImageButton);
					rightButton.setOnClickListener(AdWebViewAcitivity.this);
					webView.loadUrl(url);
				}
			}  else h.sendEmptyMessage(R.id.SHOW_NETWORK_ERROR_DIALOG);
			// Always true, so the WebView never loads the URL on its own; loading happens through
			// loadUrl above or not at all.
			return true;
		}
	}

	
	private class MyWebChromeClient extends WebChromeClient {
		private Bitmap mDefaultVideoPoster;
		private View mVideoProgressView;

		@Override
		public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
			webView.setVisibility(View.GONE);

			// Only one custom view is kept at a time; a second request is dismissed at once
			// through its callback.
			if (mCustomView != null) {
				callback.onCustomViewHidden();
				return;
			}

			mCustomViewContainer.addView(view);
			mCustomView = view;
			mCustomViewCallback = callback;
			mCustomViewContainer.setVisibility(View.VISIBLE);
		}

		@Override
		public void onHideCustomView() {
			if (mCustomView == null) {
				return;
			}
			mCustomView.setVisibility(View.GONE);

			mCustomViewContainer.removeView(mCustomView);
			mCustomView = null;
			mCustomViewContainer.setVisibility(View.GONE);
			// The WebView is told the full-screen view has gone before the page is made visible
			// again.
			mCustomViewCallback.onCustomViewHidden();
			
			webView.setVisibility(View.VISIBLE); 
		}


		@Override
		public Bitmap getDefaultVideoPoster() {

			// Decoded on first request and reused afterwards.
			if (mDefaultVideoPoster == null) {

				mDefaultVideoPoster = BitmapFactory.decodeResource(
				getResources(), R.drawable.default_video_poster);
			}
			return mDefaultVideoPoster;
		}
		
		@Override
		public View getVideoLoadingProgressView() {
			if (mVideoProgressView == null) {
				LayoutInflater inflater = LayoutInflater.from(AdWebViewAcitivity.this);
				mVideoProgressView = inflater.inflate(R.layout.video_loading_progress, null);
			}
			return mVideoProgressView;
		}
		
		@Override
		public void onReceivedTitle(WebView view, String title) {
			setTitle(title);
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Window progress runs from 0 to 10000, so the WebView's 0 to 100 is multiplied by
			// 100; for example, 45 becomes 4500.
			AdWebViewAcitivity.this.setProgress(newProgress * 100);

			// At 100 the layout's own progress view, if it has one, is hidden.
			if(newProgress == 100) {
				View v = AdWebViewAcitivity.this.findViewById(R.id.progress);
				if (v != null) {
					v.setVisibility(View.GONE);
				}
			}
			getWindow().setFeatureInt(Window.FEATURE_PROGRESS,
					newProgress * 100);
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin,
				final GeolocationPermissions.Callback callback) {
			// OK grants the origin location access, while Cancel or dismissing the dialog denies
			// it; the final false means the choice is not remembered, so the prompt can appear
			// again.
			new AlertDialog.Builder(AdWebViewAcitivity.this)
					.setMessage(origin + " would like to use your current location.")
					.setPositiveButton(R.string.btn_txt_ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							callback.invoke(origin, true, false);
						}
					})
					.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							callback.invoke(origin, false, false);
						}
					})
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							callback.invoke(origin, false, false);
						}
					})
					.show();
		}

	}

}
