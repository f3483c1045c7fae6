/*
 * Shows a web article in an HTML5WebView whose layout becomes the activity's content, building the
 * page address from intent extras and restoring the page from saved state when there is one.
 * Toolbar buttons close the screen or move through the web view's history, and the options menu
 * stays hidden until the loaded flag is set through the JavaScript interface class. checkWhiteList
 * switches the logo, header text and save option by matching an address against a fixed domain
 * list. Ad rotation runs through the handler h, which starts the mTimer thread; a static counter
 * and resume flag in Util decide whether GET_NEXT_AD is sent back to h.
 */
package com.beltenex.android.activity.article;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.beltenex.android.R;
import com.beltenex.android.BelteNexMenu;
import com.beltenex.android.base.BaseAdActivity;
import com.beltenex.android.db.WebMDSQLHelper;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.Util;

import java.util.ArrayList;
import java.util.Hashtable;

public class ArticleActivity extends BaseAdActivity implements View.OnClickListener{
	protected static final String TAG = "ArticleActivity";
	HTML5WebView mWebView;	
	private Button rightButton;	
	private Intent intent;
	private Bundle extras;
	private String url=null;
	private String title=null;
	private String instanceID=null;
	private boolean isSavingTool=false;
	private boolean isSavingSponsoredTool=false;
	private boolean isWebPageLoaded = false;
	private ArrayList<String> whiteList=new ArrayList<String>();
	private ImageView logoImage;
	private TextView header;
	private ImageButton nextButton;
	private ImageButton prevButton;
	private boolean showSaveOption=true;
	protected int rotate;
	protected boolean mIsTimerStart;
	/**
	 * Default ad value, replaced by a nonzero APP_AD_VALUE extra and passed to initializeAds as a
	 * string.
	 */
	public int appAdValue = 604;
	protected static final int GET_NEXT_AD = 5;
	protected static final int START_TIMER = 6;
	
	 /**
	  * Only START_TIMER is handled here; the timer runs on its own thread so its sleep does not
	  * block the main thread.
	  */
	 public Handler h = new Handler() {
		   public void handleMessage(Message msg) {
		     switch (msg.what) {
		       case START_TIMER:
		    	 Thread thread = new Thread(mTimer);
		    	 thread.start();
		       break;
		     }
		   }};

	/**
	 * mIsTimerStart keeps this activity from running two timers at once. Util.adArticleCounter is
	 * static and shared, so it counts sleeping timers across all instances. After the sleep, the
	 * next ad is requested only if this is the one timer still sleeping and an article screen is
	 * resumed. For example, rotate = 30 sleeps 30000 ms.
	 */
	Runnable mTimer = new Runnable() {
		   public void run() {
			   if(!mIsTimerStart) {
			     mIsTimerStart = true;
			     Util.adArticleCounter++;	     
			     try {
			    	 Thread.sleep(rotate*1000);
			     } catch (InterruptedException ex) {
			       ex.printStackTrace();
			     }
			     // Cleared before the check so a later START_TIMER can start a new timer.
			     mIsTimerStart = false;
			     if((Util.adArticleCounter == 1) && Util.isArticleResume) {
			       h.sendEmptyMessage(GET_NEXT_AD);
			     } 
			     Util.adArticleCounter--;	     
			   }
			 }
			}; 
  
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	// The findViewById calls below look into the layout returned by getLayout, which is why
	// setContentView uses it.
	mWebView = new HTML5WebView(this);
	 setContentView(mWebView.getLayout());	 	 	 
	 
	 createWhiteList();	
	  
	 BelteNexMenu.setHeaderActivity(6);
	 
	 rightButton = findViewById(R.id.rightImageButton);
     rightButton.setOnClickListener(this);
	    
     logoImage = findViewById(R.id.leftImage);
     findViewById(R.id.ToolBarLayout).setVisibility(View.VISIBLE);
     nextButton=findViewById(R.id.next);
     prevButton=findViewById(R.id.prev);
     header=findViewById(R.id.headerTextView);
     nextButton.setOnClickListener(this);	
 	 prevButton.setOnClickListener(this);

	 intent = getIntent();
	 if (intent != null) {
		 extras = intent.getExtras();

	        if (extras != null) {
	        	// getInt returns 0 when the key is absent, so 0 keeps the default value.
	        	int appAdValuenew = extras.getInt("APP_AD_VALUE");
	    	    if(appAdValuenew != 0) {
	    	    	appAdValue = appAdValuenew;
	    	     }
	            url = extras.getString("URL");
	            String webURL=url;
	            if (webURL.startsWith("http") == false) {
	             	webURL="http://"+url;
	             }//if
	             // append the tracking code and force the mobile layout
	             if(webURL.indexOf("?")==-1) {
	             	webURL=webURL+"?ecd=mbl_refapp_nosp_0_android&force-mobile=1";
	             }//if
	             else {
	             	webURL=webURL+"&ecd=mbl_refapp_nosp_0_android&force-mobile=1";
	             }//else
	             
	            title=extras.getString("Title");
	            instanceID=extras.getString("instanceID");
	            Hashtable<String, String> dic = new Hashtable<String, String>();
	             dic.put("pageName","webmdandroid/webview");
	             dic.put("prop5", "a-web");
	             dic.put("prop6", "a-web");
	            
	            addUserAgent(mWebView);
	            
	            // On recreation the saved history is restored and webURL is not loaded again; it
	            // is loaded only on a fresh start.
	            if (savedInstanceState != null) {
	                mWebView.restoreState(savedInstanceState);
	            } else 
	            {
	                mWebView.loadUrl(webURL);
	            }
	           
	        }
	    }
	 
	 // Runs whether or not extras were supplied, using the default ad value when they were not.
	 initializeAds(""+appAdValue,"1006","","");
	
}//OnCreate()

/**
 * Domains that checkWhiteList matches by substring, so any address containing one of them counts
 * as a match.
 */
private void createWhiteList(){
	whiteList.add("beltenex.com");
	whiteList.add("medicinenet.com");
	whiteList.add("emedicinehealth.com");
	whiteList.add("rxlist.com");
	whiteList.add("medscape.com");
	whiteList.add("emedicine.com");
	whiteList.add("theheart.org");		
	whiteList.add("about-arthritis.com");
	whiteList.add("about-chronicpain.com");
	whiteList.add("about-digestion.com");
	whiteList.add("about-hearing.com");
	whiteList.add("about-heartdisease.com");
	whiteList.add("aboutcancertherapies.com");
	whiteList.add("aboutchildhealth.com");
	whiteList.add("aboutdepressiontherapies.com");
	whiteList.add("aboutdigestion.com");
	whiteList.add("abouteyesight.com");
	whiteList.add("abouthivtherapies.com");
	whiteList.add("aboutlungtherapies.com");
	whiteList.add("aboutmedication.com");
	whiteList.add("doctorsviews.com");
	whiteList.add("focusonalzheimers.com");
	whiteList.add("focusonchronicpain.com");
	whiteList.add("focusondiet.com");
	whiteList.add("focusondiseasesandconditions.com");
	whiteList.add("focusoneyesight.com");
	whiteList.add("focusonfirstaid.com");
	whiteList.add("focusonhearing.com");
	whiteList.add("focusonheart.com");
	
}//createWhiteList

public void checkWhiteList(String url,String title){
	// only the part up to the ".com" host suffix is matched; urls without it are matched whole
	int comIt=url.indexOf(".com");
	String newUrl=comIt!=-1 ? url.substring(0,comIt+4) : url;
	
	
	boolean matches = false;
	for(String belteNexSite:whiteList){
		
		if(newUrl.contains(belteNexSite)){
			matches = true;
			
		}//if
		
	}//for
	if(!matches){
		if(logoImage!=null){
			logoImage.setVisibility(View.INVISIBLE);
			
		}//if
		showSaveOption=false;
		if((title!=null) && (!title.equalsIgnoreCase("Click URL"))){
			
			header.setText(title);	
		}//if

	}//if
	else {
		showSaveOption=true;
		header.setText("");
		if(logoImage!=null){
			logoImage.setVisibility(View.VISIBLE);
			
		}//if
	}//else
	
}//checkWhiteList
	
/**
 * Sets the flag that mTimer checks before asking for the next ad.
 */
public void onResume(){
	super.onResume();
	try
	{
		Util.isArticleResume  = true;
	} 
	catch(Exception ex){
		 Log.e(TAG,"Unable to resume Ads "+ex.toString());
	}
}//onResume()

public void onPause(){
	// Cleared before super.onPause so a timer that wakes while paused does not request an ad.
	Util.isArticleResume = false;
	  super.onPause();
}

@Override
protected void onSaveInstanceState(Bundle outState) {
	super.onSaveInstanceState(outState);
	// Pairs with restoreState in onCreate so the web view's history survives recreation.
	mWebView.saveState(outState);
}


/**
 * Adds the marker only if it is absent, so repeated calls leave one copy. Returns the resulting
 * user agent string.
 */
public static String addUserAgent(final WebView webView) {
    final WebSettings wset = webView.getSettings();
    String cua = wset.getUserAgentString();
    if (cua.indexOf("webmdapp_core") == -1) {
        cua = cua + " webmdapp_core "; 
        wset.setUserAgentString(cua);
    }
    return cua;
}

/**
 * Finds testString, skips its length plus two characters, then reads up to the next double quote.
 * For example, with html tool="abc" and testString "tool", reading starts at index 6 and gives
 * "abc", so it returns true; tool="" gives an empty value and returns false.
 */
private boolean isTool(String html,String testString)
{
	boolean isTool=false;
	int index=html.indexOf(testString);
	
	if(index!=-1){//if string is found
		String tool =html.substring(index+testString.length()+2);
		index=tool.indexOf("\"");			
		if(index!=-1){
			tool=tool.substring(0, index);			
			if(tool.length()>0){
				isTool=true;
			}//if
		}//if
	}//if
	
	return isTool;
}//isTool
/**
 * The getter and setter both lock the activity, so a write from another thread is seen by the menu
 * check.
 */
public synchronized void setIsWebPageLoaded(boolean isLoaded){
	isWebPageLoaded=isLoaded;
}
private synchronized boolean getIsWebPageLoaded(){
	return isWebPageLoaded;
}
@Override
public boolean onPrepareOptionsMenu(Menu menu) {	
	
	super.onPrepareOptionsMenu(menu);
	// Returning false keeps the menu from showing; the toast repeats on each attempt until the
	// page is flagged loaded.
	if(!getIsWebPageLoaded()){
		Toast.makeText(this,"Loading...please wait",Toast.LENGTH_LONG).show();
		return false;
	}
	boolean isSignedIn=false;
	if(Settings.isLoggedIn())
		isSignedIn=true;
	boolean isSaved=false;
	
	// Tools and articles are checked against different saved lists, both looked up by title.
	if(isSavingTool==true || isSavingSponsoredTool == true)
		 isSaved=WebMDSQLHelper.isToolSaved(ArticleActivity.this,title);
	else
	 isSaved=WebMDSQLHelper.isArticleSaved(ArticleActivity.this,title);
	return BelteNexMenu.onCreateOptionsMenu(this, menu,
			true, true, isSaved, isSignedIn,showSaveOption);
}// onPrepareOptionsMenu


@Override
public void onCreateContextMenu(ContextMenu menu, View v,
		ContextMenu.ContextMenuInfo menuInfo) {
	super.onCreateContextMenu(menu, v, menuInfo);
	BelteNexMenu.onCreateContextMenu(this, menu, v, menuInfo);
}// onCreateContextMenu

@Override
public boolean onContextItemSelected(MenuItem item) {
	return BelteNexMenu.onContextItemSelected(this, item, url, title);
}// onContextItemSelected

@Override
public boolean onOptionsItemSelected(MenuItem item) {
	// All article state is handed to BelteNexMenu, which handles the selected item.
	return BelteNexMenu.onOptionsItemSelected(this, item, mWebView, url, title,
			instanceID, "bookmark",isSavingTool,isSavingSponsoredTool);
}// onOptionsItemSelected
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	BelteNexMenu.onResult(requestCode, resultCode, ArticleActivity.this, url, title);
}// onActivityResult

/**
 * showHTML ignores the HTML passed in and only marks the page loaded, which lets
 * onPrepareOptionsMenu build the menu.
 */
class MyJavaScriptInterface{
	public void showHTML(String html){
				setIsWebPageLoaded(true);
				
			}
}//MyJavaScriptInterface

@Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
	boolean isBackKeyEventHandled= false;
	// While a full-screen custom view is shown, Back closes that view instead of leaving the
	// activity.
	if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.inCustomView()) {
		mWebView.hideCustomView();
		isBackKeyEventHandled = true;
	}
	else {
		isBackKeyEventHandled = super.onKeyDown(keyCode, event);
	}
	return isBackKeyEventHandled ;
 }

/**
 * Handles full-screen video. A custom view is used only if it is a FrameLayout whose focused child
 * is a VideoView; that container is added over the activity's content and played, with this object
 * listening for completion, errors and focus changes.
 */
class MyWebChromeClient extends WebChromeClient implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, View.OnFocusChangeListener{

    private FrameLayout mCustomViewContainer;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private VideoView mCustomVideoView; 
    private WebView mContentView;
    private VideoView video;

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		if (view instanceof FrameLayout) {
	            mCustomViewContainer = (FrameLayout) view;
	            mCustomViewCallback = callback;
	            mContentView = findViewById(R.id.articleView);
	            
	            //Check for a video class
	            if (mCustomViewContainer.getFocusedChild() instanceof VideoView) {
	                //Switch to video mode
	            	mCustomVideoView = (VideoView) mCustomViewContainer.getFocusedChild();     
	                
	                mCustomViewContainer.setVisibility(View.VISIBLE);
	                
	                int viewWidth = mContentView.getWidth();
	                int oldWidth = 1024;
	                int offset = (viewWidth - oldWidth) / 2;
	                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	                        LinearLayout.LayoutParams.WRAP_CONTENT);
                    // addContentView adds the container on top of the existing content instead of
                    // replacing it.
                    ArticleActivity.this.addContentView(mCustomViewContainer, param);
	                
	                mCustomVideoView.setOnCompletionListener(this);
	                mCustomVideoView.setOnErrorListener(this);
	                mCustomVideoView.setOnFocusChangeListener(this);


	      mCustomVideoView.start();
	            }
	        }
			
		}
	    

	    @Override
	    public void onCompletion(MediaPlayer mp) {
	        Log.d(TAG, "Video complete");

	        if(mCustomVideoView != null){

	            mCustomVideoView.stopPlayback();
	        }
	        
	        // After playback ends, the whole content is replaced with the full-screen ad layout.
	        setContentView(R.layout.layout_ad_fullscreen);

	    }

	    @Override
	    public boolean onError(MediaPlayer mp, int what, int extra) {
	        // Returning false makes MediaPlayer go on to call onCompletion after an error.
	        return false;
	    }

	    @Override
	    public void onFocusChange(View v, boolean hasFocus) {
	        // When the video view regains focus while not playing, playback is stopped and started
	        // again.
	        if(v.equals(mCustomVideoView) && hasFocus && mCustomVideoView != null && !mCustomVideoView.isPlaying()){
	            mCustomVideoView.stopPlayback();
	            mCustomVideoView.start();
	        }

	    }
		
		
	}
	
	
@Override
public void onClick(View v) {
	
	// A shown custom view is closed before the activity finishes.
	if (v.equals(rightButton)) {
		if (mWebView.inCustomView()) {
			mWebView.hideCustomView();
		}
		finish();
		}
	else if(nextButton.equals(v)){
	
		// Next and previous move only when the history allows it, so taps at either end do
		// nothing.
		if (mWebView.canGoForward()) {
			mWebView.goForward();
		}
		
	}
	else if(prevButton.equals(v)){
		if (mWebView.canGoBack()) {
			mWebView.goBack();

		}
		
	}
	
}

}//activity ArticleActivity
