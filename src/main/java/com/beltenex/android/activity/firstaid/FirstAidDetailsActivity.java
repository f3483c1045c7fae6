/*
 * Shows one first aid topic as a local HTML file in a WebView and sends every in-page link to
 * ArticleActivity instead of loading it in place. onCreate reads the topic's intent extras once,
 * and BelteNexMenu later receives them for the options menu, context menu and activity results,
 * while ad setup and page tracking also use them. onResume and onPause toggle the shared
 * Util.isFAResume flag. The ad timer checks that flag together with the shared Util.adFACounter
 * before it posts GET_NEXT_AD through handler h. A quick-tip dialog appears on create until the
 * user picks its "No" button.
 */
package com.beltenex.android.activity.firstaid;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.BelteNexDialog;
import com.beltenex.android.BelteNexMenu;
import com.beltenex.android.activity.article.ArticleActivity;
import com.beltenex.android.activity.saved.SavedActivity;
import com.beltenex.android.base.BaseAdActivity;
import com.beltenex.android.db.WebMDSQLHelper;
import com.beltenex.android.listactivity.SearchAllMainActivity;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.MemoryUtil;
import com.beltenex.android.util.Tracking;
import com.beltenex.android.util.Util;

import java.util.Hashtable;

public class FirstAidDetailsActivity extends BaseAdActivity implements
		View.OnClickListener {
	
	private static final String TAG = "FirstAidDetailsActivity";
	/**
	 * START_TIMER makes h run mTimer on a new thread; mTimer posts GET_NEXT_AD back to h.
	 */
	protected static final int START_TIMER = 1;
	protected static final int GET_NEXT_AD = 2;
	
	private WebView webView;
	private String name;
	private String url;
	private String link;
	private String isCommon;
	private String topicId;
	private RelativeLayout logoLayout;
	private TextView textView;
	private ImageButton searchButton;
	private Bundle b;
	
	private String did = "";
	private String content;

	private String LOCAL_BASE_URL;

	/**
	 * Sent to ArticleActivity as an int extra and to initializeAds as the string "603".
	 */
	private final int APP_AD_VALUE = 603;
	
	private String appID;
	private View adView;
	private String instanceID;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		LOCAL_BASE_URL = "file://" + MemoryUtil.getAppDirectoryPath(getApplicationContext());

		String quickTip = Settings.singleton(this).getSetting("quickTip", "");
		// A missing, empty or "true" value (any case) shows the tip; any other value, such as the
		// "false" saved by the dialog's "No" button, skips it.
		if(quickTip == null || quickTip.equalsIgnoreCase("") ||quickTip.equalsIgnoreCase("true")){
			displayQuickTip();
		}
		setContentView(R.layout.layout_firstaid_detail);
		
		did = Util.getDeviceId(this);
		// The extras bundle must be present, because each following read calls a method on it.
		b =  getIntent().getExtras();
		
	    topicId = b.getString("topicID"); 
		name = b.getString("name");
		link = b.getString("link");
		url = b.getString("url");
		
		appID = b.getString("appid");
		instanceID =  b.getString("instanceId");
		
		webView = this.findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
		    @Override
		    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		        Intent i = new Intent(FirstAidDetailsActivity.this, ArticleActivity.class);
		        i.putExtra("URL", url);
		        i.putExtra("APP_AD_VALUE", APP_AD_VALUE);
		        String title = url.substring(url.lastIndexOf("/")+1).replaceAll("-", " ");
		        i.putExtra("Title", title);
		        i.putExtra("AppID", "first_aid");
		        startActivity(i);
		        return true;
		    }
		});

		textView = findViewById(R.id.headerTextView);
		textView.setText(b.getCharSequence("name"));

		searchButton = findViewById(R.id.rightImageButton);
		searchButton.setOnClickListener(this);
		
		try{
			// A failure to start loading is printed to stderr, and setup continues with an empty
			// page.
			webView.loadUrl(LOCAL_BASE_URL + link +".html");
		}catch(Exception e){
			System.err.println("Error: " + e.getMessage());
		}
	
		logoLayout = findViewById(R.id.RelativeLogoLayout);
		logoLayout.setOnClickListener(this);
		
		// Long presses on the page go through onCreateContextMenu to BelteNexMenu.
		registerForContextMenu(webView);
		
	    // onCreate already runs on the UI thread, so this runs at once: it hides the logo area and
	    // shows it again 100 ms later, forcing a re-layout each time.
	    this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				logoLayout.setVisibility(View.INVISIBLE);
				logoLayout.invalidate();
				logoLayout.forceLayout();
				logoLayout.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						logoLayout.setVisibility(View.VISIBLE);
						logoLayout.invalidate();
						logoLayout.forceLayout();
					}
				}, 100);
				
			}
		});

	    // The ad value, the fixed "1006", the topic id and an empty string are passed to the
	    // inherited ad setup.
	    initializeAds(String.valueOf(APP_AD_VALUE), "1006", topicId, "");
	}
	
	/**
	 * Appends the webmdapp_core tag to the WebView's user agent if it is missing.
	 * @param webView
	 * @return the new user agent string
	 */
	public static String addUserAgent(WebView webView)
	{
		// The substring test makes repeated calls append the tag only once; the tag goes in with
		// surrounding spaces, and the string comes back unchanged when the tag is already there.
		WebSettings wset = webView.getSettings();
		String cua = wset.getUserAgentString();
		if (cua.indexOf("webmdapp_core")==-1)
		{
			cua += " webmdapp_core ";
			wset.setUserAgentString(cua);
		}
		return cua;
	}
	@Override
	public void onResume(){
		super.onResume();
		BelteNexMenu.setHeader(this, 41);
		
		// Stays true only while this screen is in the foreground; mTimer requests a new ad only
		// while it is true.
		Util.isFAResume = true;
		Hashtable<String, Object> dic =  new Hashtable<String, Object>();
		// The page name is a fixed prefix followed by the topic name from the extras.
		dic.put("pageName", "webmdandroid/fa-main-"+name);
		dic.put("prop5", "a-fa");
		dic.put("prop6", "a-fa");
		Tracking.getInstance(this).OmnitureTracking(dic);
	}
	@Override
	public void onPause(){
		Util.isFAResume = false;
		
		super.onPause();
	}

	@Override
	public void onClick(View v) {

		// The logo opens dialog 1; the search button opens the same search screen as
		// onSearchRequested, with the same argument 3.
		if (logoLayout.equals(v)) {
			showDialog(1);
		} else if (searchButton.equals(v)) {
			SearchAllMainActivity.startActivity(this,
					3);
		}
	}

	private void displayQuickTip() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Quick Tip: Save First Aid");
			builder.setMessage("Create your own personal list of First Aid Topics. To save a First Aid Topic, tap your device's menu button and select \"Save This.\"\n\nShould we remind you next time?");

			// Add the buttons
			builder.setPositiveButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Settings.singleton(FirstAidDetailsActivity.this).saveSetting("quickTip", "false");
						}
					});
			builder.setNegativeButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});

			// Create the AlertDialog object and show it
			AlertDialog alert = builder.create();
			alert.show();
		} catch (Exception e1) {
		}
	}
	
	@Override
	public boolean onSearchRequested() {

		SearchAllMainActivity.startActivity(this,
				3);
		// The search screen is opened here, and false is returned after that.
		return false;
	}
	
	@Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
		// Request 301 while logged in opens the saved list, forwards a non-empty prop20 and closes
		// this screen; every other result goes to BelteNexMenu.
		if(301==requestCode && Settings.isLoggedIn()){
			Intent intent = new Intent(this, SavedActivity.class);
			if(data != null){
				Bundle extras = data.getExtras();
				if(extras != null){
					String prop20 = extras.getString("prop20");
					if(prop20 != null && !prop20.equalsIgnoreCase("")){
						intent.putExtra("prop20", prop20);
					}
				}
			}
			startActivity(intent);
			// finish() takes this screen off the stack, so the saved list replaces it.
			finish();
		}else{
			BelteNexMenu.onResult(requestCode, resultCode, this, url, name);
		}
    }
	 @Override
	 protected Dialog onCreateDialog(int id, Bundle args) {
	        Dialog dialog = super.onCreateDialog(id, args);
	        if( dialog == null ) {
	            switch( id ) {
	            case 1:
	            	LayoutInflater factory = (LayoutInflater) this.getSystemService("layout_inflater");
	                factory.inflate(R.layout.layout_dialog, null);
	                // Built the same way as the email screen's dialog, but with the "fa-details"
	                // tag.
	                dialog = new BelteNexDialog.Builder(this).create("fa-details");
	                break;
	            }
	        }
	        return dialog;
	    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return BelteNexMenu.onOptionsItemSelected(this, item, webView, url);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean isSignedIn = Settings.isLoggedIn();
		// The saved state is looked up by link each time the menu is built, so the menu shows the
		// current saved state.
		boolean isSaved = WebMDSQLHelper.isFirstAidSaved(this, link);
		return BelteNexMenu.onCreateOptionsMenu(this, menu, true, true, isSaved,
				isSignedIn, true);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		BelteNexMenu.onCreateContextMenu(this, menu,v,menuInfo);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		return BelteNexMenu.onContextItemSelected(this, item, url, name);

	}
	
    /**
     * Only START_TIMER has a case; it runs mTimer on a new thread so that the sleep does not block
     * the main thread.
     */
    public Handler h = new Handler(){
        @Override
        public void handleMessage(Message msg) {
           switch(msg.what){
           case START_TIMER:
                Thread t = new Thread(mTimer);
                t.start();

                break;
                
            }
        }
    };

	/**
	 * Set while one mTimer run is sleeping, so a second START_TIMER during that sleep does
	 * nothing.
	 */
	protected boolean mIsTimerStart;
	/**
	 * Ad rotation interval in seconds; mTimer multiplies it by 1000 for Thread.sleep.
	 */
	protected int rotate;

	// Waits for the rotation interval, then requests the next ad if this is the only pending timer
	Runnable mTimer = new Runnable() {
		
		@Override
		public void run() {
		   if(!mIsTimerStart){
			   	mIsTimerStart = true;
	            
	            // The shared counter goes up before the sleep and down after it. With two detail
	            // screens sleeping at once it reads 2, and neither asks for an ad; only a lone
	            // timer sees 1.
	            Util.adFACounter++;
	            try {
	            	Thread.sleep(rotate * 1000);
	            } catch (InterruptedException e) {
	                e.printStackTrace();
	            }
	            mIsTimerStart = false;
	            // An ad is requested only if no other timer overlaps and a detail screen is in the
	            // foreground.
	            if(Util.adFACounter==1 && Util.isFAResume){
	            	
	            	Log.e(TAG, "get next ad  ");
	            	h.sendEmptyMessage(GET_NEXT_AD);
	            }
	            Util.adFACounter--;
			}		
		}

	};

}
