package com.beltenex.android.activity.condition;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beltenex.android.R;
import com.beltenex.android.BelteNexDialog;
import com.beltenex.android.BelteNexMenu;
import com.beltenex.android.activity.article.ArticleActivity;
import com.beltenex.android.activity.saved.SavedActivity;
import com.beltenex.android.base.BaseAdListActivity;
import com.beltenex.android.db.WebMDSQLHelper;
import com.beltenex.android.listactivity.SearchAllMainActivity;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.INetworkError;
import com.beltenex.android.util.MemoryUtil;
import com.beltenex.android.util.SafeViewFlipper;
import com.beltenex.android.util.SimpleParser;
import com.beltenex.android.util.Tracking;
import com.beltenex.android.util.Util;
import com.beltenex.android.util.XMLRequestBuilder;
import com.welrafen.wbmddirectory.util.DirectoryHosts;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class ConditionDetailsActivity extends BaseAdListActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
	private static final String TAG = "ConditionDetailsActivity";
	private ToggleButton overviewButton;
	private ToggleButton symptomsButton;
	private ToggleButton articlesButton;
	private ListView symptomListView;
	private WebView webView;
	private TextView textView;
	private LinearLayout tabLayout;
	private ImageButton searchButton;
	private SafeViewFlipper viewFlipper;
	private Bundle b;
	private String topic_id;
	private String cid;
	private String cui;
	private String chronic_id;
	private String url;
	private String name;
	private Vector<String> symptoms;
	private Vector<String> articles;
	private List<Article> articleList;
	private String tel;
	/**
	 * Replaced in onCreate by the device id and sent as visitor_id in the symptoms request.
	 */
	private String did = "";
	private String instanceID;
	/**
	 * Taken from the "FromSymptomChecker" extra; onResume uses it to choose the tracking page name
	 * and props.
	 */
	private boolean cameFromSymptomChecker = false;
	private String publication;
	private String copyright;
	private String content;
	/**
	 * Read once in onCreate; after the download the tip dialog shows when this is empty or "true",
	 * and answering "No" stores "false".
	 */
	private String quickTip;
	private String[] from;
	private int[] to;
	private final int APP_AD_VALUE = 605;
	private RelativeLayout logoLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Read before the fetch starts, so onPostExecute already knows whether to show the tip.
		quickTip = Settings.singleton(this).getSetting("quickTip", "");
		this.setContentView(R.layout.layout_condition_detail);
		
		tabLayout = findViewById(R.id.tabLayout);
		
		// Tab Buttons
		overviewButton = (ToggleButton) findViewById(R.id.tab1);
		symptomsButton = findViewById(R.id.tab2);
		articlesButton = findViewById(R.id.tab3);
		
		overviewButton.setOnCheckedChangeListener(this);	
		symptomsButton.setOnCheckedChangeListener(this);
		articlesButton.setOnCheckedChangeListener(this);
		
		searchButton = findViewById(R.id.rightImageButton);
		searchButton.setOnClickListener(this);
		
		viewFlipper = findViewById(R.id.SafeViewFlipper);
		symptomListView = findViewById(R.id.SymptomList);
		
		// Read the extras
		did = Util.getDeviceId(this);
		// The extras are read without a null check, so the launching intent must carry a bundle
		// with these keys.
		b = getIntent().getExtras();
		topic_id = b.getString("topicId");
		cid = b.getString("conditionId");
		name = b.getString("name");
		cui = b.getString("cui");
		chronic_id = b.getString("chronicId");
		url = b.getString("url");
		instanceID = b.getString("instanceId");                        
		cameFromSymptomChecker = b.getBoolean("FromSymptomChecker");
		
		webView = findViewById(R.id.webView);
		// JavaScript is enabled for the overview HTML that contentDownloadComplete loads.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
	
		    @Override
		    public void onPageFinished(WebView view, String url) {
		    	// Requests a new layout once the page finishes, so the window resizes around the
		    	// newly rendered overview.
		    	ConditionDetailsActivity.this.getWindow().getDecorView().requestLayout();
		    }
		    
		    @Override
		    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		        // For "tel:5551234", split(":")[1] yields "5551234", which is kept in tel; dialog
		        // 3 asks the user to confirm before anything is dialed.
		        if (url.startsWith("tel")) {
		        	tel=url.split(":")[1];
		        	showDialog(3);
		        } else if (!url.startsWith("mailto:") && !url.startsWith("geo:")) {
		        	// mailto: and geo: links are ignored
		        	Intent i = new Intent(ConditionDetailsActivity.this, ArticleActivity.class);
		        	i.putExtra("URL",  url);
		        	// The last path segment becomes the title with dashes turned into spaces, e.g.
		        	// a link ending in "/cold-and-flu" opens with the title "cold and flu".
		        	String title = url.substring(url.lastIndexOf("/") + 1);
		        	title = title.replaceAll("-", " ");
		        	i.putExtra("Title",  title);
		           startActivity(i);
		        }
		        
		        // Yes, we handled the link
		        return true;
		    }
		});
		textView = findViewById(R.id.headerTextView);
		// The header shows the same "name" extra that the requests send as the condition name.
		textView.setText((CharSequence) b.getCharSequence("name"));
		
		// Make sure We're online before attempting to fetch content
		this.fetchContentIfOnline();
		
		logoLayout = findViewById(R.id.RelativeLogoLayout);
		logoLayout.setOnClickListener(this);
		

		// Ads start after the fetch has begun; the int APP_AD_VALUE is passed as text together
		// with topic_id and cid.
		this.initializeAds(APP_AD_VALUE+"", "1006", topic_id, cid, "");
		
	}
	
	@Override
	public void onClick(View v) {
		// The logo opens dialog 1 and the search button opens the search screen; both are built
		// elsewhere.
		if(logoLayout.equals(v)) {
			this.showDialog(1);
        } else if (searchButton.equals(v)) {
 			SearchAllMainActivity.startActivity(this, 1);
 		}
	}
	
	/**
	 * The positive button is labelled "No" and stores "false", so onPostExecute skips the tip from
	 * then on. "Yes" does nothing and leaves the setting unchanged, so the tip appears again next
	 * time. Any exception while building or showing the dialog is ignored.
	 */
	private void displayQuickTip() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Quick Tip: Save Conditions");
			builder.setMessage(
					"Create your own personal list of Conditions."
					+ " To save a Condition, tap your device's menu button and select \"Save This.\"\n\nShould we remind you next time?");

			builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					Settings.singleton(ConditionDetailsActivity.this).saveSetting("quickTip", "false");
				}
			});
			
			builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					
				}
			});
			
			AlertDialog alert = builder.create();
			alert.show();
			
		} catch (Exception e) {

		}
	}
	
	public void fetchContentIfOnline() {
		// When offline, nothing is fetched and h hides the progress bar and shows the network
		// error dialog, whose retry calls this method again.
		if (Util.isOnline(this) ) {			
		    String myUrl = "http://"+b.getString("url").trim();
 	    	ArticleDownloadTask task = new ArticleDownloadTask();
 	    																												
 	    	task.execute(new String[] { myUrl });
		} else {
			h.sendEmptyMessage(SHOW_NETWORK_ERROR_DIALOG);		
		}
	}
	
	public void setSymptomAdapter() {
		// When there are no symptoms, nothing changes, so a list that was set earlier stays in
		// place.
		if (symptoms != null && symptoms.size() > 0) {
			
			from = new String[] { "TEXT"};
			to = new int[] { R.id.rowTitle };
			ArrayList<HashMap<String, String>> listItems = new ArrayList<HashMap<String, String>>();		
						
			// 8226 is the Unicode bullet U+2022, so a symptom "Fever" shows as "• Fever".
			char bullet = (char) 8226;
			for (String data : symptoms) {
				HashMap<String, String> row = new HashMap<String, String>();
				row.put("TEXT", bullet + " " + data);		
				listItems.add(row);
			}
	    	SimpleAdapter ad = new SimpleAdapter(this, listItems, R.layout.single_textview_row_no_arrow, from, to);
	    	symptomListView.setAdapter(ad);
	    	// Removing dividers and focus makes the symptom rows read as one plain bulleted block,
	    	// not selectable items.
	    	symptomListView.setDivider(null);
	    	symptomListView.setDividerHeight(0);
	        symptomListView.setFocusableInTouchMode(false);
	        symptomListView.setFocusable(false);
	    }
	}

	@Override
	public void onPause() {
		super.onPause();
		// This shared flag is false while paused; mTimer checks it so that no next ad is requested
		// for a screen that is not in front.
		Util.isConditionResume = false;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The header is redrawn on every resume, and the tracking call below also fires on every
		// return to this screen, not only the first.
		BelteNexMenu.setHeader(this, 21);	
		Util.isConditionResume = true;
		
		Hashtable<String, Object> dic = new Hashtable<String, Object>();
		// The page name and props depend on whether the user came from the symptom checker; both
		// variants append the condition name and send chronic_id and cid.
		if(cameFromSymptomChecker) {
			dic.put("pageName", "webmdandroid/sc-main-" + name);	
			dic.put("prop6", "a-sc3");		
			dic.put("prop5", "a-sc");
		}
		else {
			dic.put("pageName", "webmdandroid/con-main-" + name);	
			dic.put("prop6", "a-con");		
			dic.put("prop5", "a-con");
		}
		dic.put("prop7", chronic_id);
		dic.put("prop4", cid);
		

		Tracking.getInstance(this).OmnitureTracking(dic);
	}
		
	
	/**
	 * Reads articleList, which only articlesHTML fills, so articlesHTML must run first. List
	 * positions match articleList indexes, and onListItemClick depends on that match.
	 */
	public void setArticlesAdapter() {
		if (articleList != null && articleList.size() > 0) {
			List<String> listItems = new ArrayList<String>();		
			for (Article a : articleList) {
				HashMap<String, String> row = new HashMap<String, String>();
				row.put("TEXT", a.getTitle());		
				listItems.add(a.getTitle());		
			}
	    	ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.single_textview_row, R.id.rowTitle, listItems);
	    	setListAdapter(adapter);					
	    }
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// position indexes articleList directly, which works only because setArticlesAdapter built
		// the rows from that same list in the same order.
		Article a = articleList.get(position);
		String origUrl = a.getUrl();
		
		Intent i = new Intent(this, ArticleActivity.class);
		
		i.putExtra("APP_AD_VALUE", APP_AD_VALUE);
		i.putExtra("URL", origUrl);
		i.putExtra("Title", a.getTitle());
		i.putExtra("AppID", "conditions");
		this.startActivity(i);
	}
	
	public void contentDownloadComplete(String content) {
		// A null content means no overview came back after all attempts, so the error dialog
		// replaces the page and this method stops. An empty string still renders, but with a
		// placeholder message.
		if (content == null) {
			h.sendEmptyMessage(SHOW_NETWORK_ERROR_DIALOG);
			return;
		}
		if (content.equals("")) {
			content = "No Overview Found";
		}
		try {	
			// Besides being displayed, the page is saved in the app directory as cid + ".html",
			// e.g. "123.html" for cid "123".
			File dir = new File(MemoryUtil.getAppDirectoryPath(getApplicationContext()));
		    if (!dir.canWrite()) {
		    	dir.mkdir();
		    }
		    String fileName = cid + ".html";
            // Fall back to default copyright and publication lines
            if (copyright == null) {
            	copyright = "<font color=\"#d25807\"><br>" + "\ufffd 2003-2012 BelteNex, Inc. All rights reserved.<br></font>";
            }
            if (publication == null) {
            	publication = "<font color=\"#d25807\">" + "<p>BelteNex Medical Reference</p></font>";
            }
            
			String dat = "<html>" +
		            "<head>" +
		            "<style>" +
		            "body { " +
		        		"font-family:Arial; " +
		        	"} " +
		        	"</style>" +		        	
		            "</head>" +
		            "<body style=\"background-color: transparent\">" + content + copyright + publication + "</body>" +
		            "</html>";
		    
            File target = new File(dir, fileName);
            // The file is written only if its canonical path stays inside dir, so a cid with ".."
            // or separators cannot place it elsewhere; the page is displayed either way.
            if (isInsideDirectory(dir, target)) {
                FileWriter fstream = new FileWriter(target);
                BufferedWriter out1 = new BufferedWriter(fstream);
                out1.write(dat);
                out1.close();
            }
            // The page is rendered from the string and not from the saved file. Any exception here
            // is only printed, and the progress bar is hidden in every case.
            webView.loadDataWithBaseURL(null, dat, "text/html", "UTF-8", null);
		}catch (Exception e){
			System.err.println("Error: " + e.getMessage());
		}
		h.sendEmptyMessage(HIDE_PROGRESS_BAR);
	}

	/**
	 * Compares canonical paths, with a separator appended to the base. For dir "/data/app",
	 * "/data/app/x.html" passes, "/data/app/../y.html" resolves to "/data/y.html" and fails, and
	 * "/data/appx/z.html" fails because the trailing separator blocks a plain prefix match.
	 */
	private static boolean isInsideDirectory(File dir, File file) throws IOException {
		String base = dir.getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base += File.separator;
		}
		return file.getCanonicalPath().startsWith(base);
	}

	/**
	 * Returns an empty string when there are no symptoms, otherwise a heading plus one indented
	 * line per symptom.
	 */
	public String symptomsHTML() {
		StringBuffer results = new StringBuffer();
		if (symptoms != null && symptoms.size() > 0) {
			results.append("<p><b>Symptoms:</b></p>");
			Enumeration<String> venum = symptoms.elements();
			while (venum.hasMoreElements()) {
			    String t = venum.nextElement();
			    results.append("&nbsp; &nbsp;" + t + "<br/>");
			}
		}
		return results.toString();
	}
	
	public String articlesHTML() {
		StringBuffer results = new StringBuffer();				
		try {									
			SimpleParser sp = new SimpleParser();			
			if (articles != null && articles.size() > 0) {
				results.append("<p><b>Related Articles:</b></p>");
				Enumeration<String> venum = articles.elements();
				articleList = new ArrayList<Article>();		
				while (venum.hasMoreElements()) {
					Article article = new Article();
				    String t = venum.nextElement();				    
				    String n = sp.parseTag(t, "<title>", "</title>");
				    article.setTitle(n);
				    String u = sp.parseTag(t, "<friendly_url>", "</friendly_url>");
				    article.setUrl("http://" + u);
				    results.append("&nbsp; &nbsp; <A HREF=\"http://"+u+"\">"+n+"</a><br/>");
				    articleList.add(article);
				}
			}
		} catch (Exception e1) {
		}
		return results.toString();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the checked event matters: the chosen tab is disabled and the other two re-enabled,
		// which stops a second tap on the active tab from unchecking it.
		if (buttonView.equals(overviewButton)) {
			if (isChecked) {
				BelteNexMenu.disableTabButton(this, symptomsButton, false);
				BelteNexMenu.disableTabButton(this, overviewButton, true);
				BelteNexMenu.disableTabButton(this, articlesButton, false);
				
				// Child 3 is the network error screen; this guard keeps a tab tap from hiding it,
				// and children 0 to 2 are overview, symptoms and articles.
				if(viewFlipper.getDisplayedChild() != 3) {
					tabLayout.setVisibility(View.VISIBLE);
					viewFlipper.setDisplayedChild(0);
					this.getWindow().getDecorView().requestLayout();
				}
			}
		} else if (buttonView.equals(symptomsButton)) {
			if (isChecked) {						
				BelteNexMenu.disableTabButton(this, overviewButton, false);
				BelteNexMenu.disableTabButton(this, symptomsButton, true);
				BelteNexMenu.disableTabButton(this, articlesButton, false);
				
				if(viewFlipper.getDisplayedChild() != 3) {
					setSymptomAdapter();
					tabLayout.setVisibility(View.VISIBLE);
					viewFlipper.setDisplayedChild(1);
					this.getWindow().getDecorView().requestLayout();
				}
			}
		} else if (buttonView.equals(articlesButton)) {
			if (isChecked) {
				BelteNexMenu.disableTabButton(this, overviewButton, false);
				BelteNexMenu.disableTabButton(this, articlesButton, true);
				BelteNexMenu.disableTabButton(this, symptomsButton, false);
				
				if(viewFlipper.getDisplayedChild() != 3) {
					tabLayout.setVisibility(View.VISIBLE);
					// Called for its side effect of filling articleList, which setArticlesAdapter
					// needs.
					articlesHTML();
					setArticlesAdapter();
					viewFlipper.setDisplayedChild(2);
			        this.getWindow().getDecorView().requestLayout();
				}
			}
		}
	}
			
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// The menu shows the signed-in state and whether this condition is already saved, which is
		// looked up by cid each time the menu is created.
		boolean isSignedIn = false;
		if(Settings.isLoggedIn()) {
			isSignedIn = true;
		}
		
		boolean isSaved = false;
		if(WebMDSQLHelper.isConditionSaved(this, cid)) {
			isSaved = true;
		}
		
    	return BelteNexMenu.onCreateOptionsMenu(this, menu, true, true, isSaved, isSignedIn, true);
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
    	// Menu actions are handed the WebView and the url extra, so they work on the page
    	// currently shown.
    	return BelteNexMenu.onOptionsItemSelected(this, item, webView, url);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    	super.onCreateContextMenu(menu, v, menuInfo);
    	BelteNexMenu.onCreateContextMenu(this, menu, v, menuInfo);
    }

	public boolean onMenuItemClick(MenuItem item) {
		return false;
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {			
    	// Context actions get the url and name extras of this condition.
    	return BelteNexMenu.onContextItemSelected(this, item, url, name);
    }
		
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {	
		// Request 301 followed by a successful sign-in opens the saved screen, forwarding "prop20"
		// only if it is non-empty. finish() removes this screen from the back stack. Every other
		// result goes to the menu helper.
		if (301 == requestCode && Settings.isLoggedIn()) {
			// User signed in, navigate to the Saved Activity			
			Intent intent = new Intent(this, SavedActivity.class);
			if (data != null) {
				Bundle b = data.getExtras();
				if (b != null) {
					String p20 = b.getString("prop20");
					if( p20 != null && !p20.equalsIgnoreCase("")) {
						intent.putExtra("prop20", p20);
					}
				}
			}
			
            startActivity(intent);
            finish();
		} else {
			BelteNexMenu.onResult(requestCode, resultCode, this, url, name);
		}
		
	}
	
	@Override
	protected Dialog onCreateDialog(int id, Bundle bundle) {
		// The superclass gets the first chance at each id; this switch builds only the ids it left
		// null. Id 1 is the logo dialog, id 3 the call confirmation, and the network error id the
		// retry dialog.
		Dialog dialog = super.onCreateDialog(id, bundle);
		if(dialog == null){
			switch (id) {
				case 1:
					LayoutInflater i = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
					i.inflate(R.layout.layout_dialog, null);
					dialog = new BelteNexDialog.Builder(ConditionDetailsActivity.this).create("cnd-details");
					break;
		        case 3: 
		        	// The call confirmation cannot be dismissed with back; "Yes" starts
		        	// ACTION_CALL with the number kept in tel, and a failure is only logged.
		        	dialog = new AlertDialog.Builder(this).setCancelable(false).setTitle("Confirm").setMessage("To \"Make a Phone Call\" we have to close BelteNex & switch to calling the number you've selected. Are You Ready?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int whichButton) {
		                	try{
		                		String url = "tel:"+tel;
		                		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
		        	           	startActivity(intent);
		                	}catch(Exception e){
		                		Log.w(TAG, "Failed to complete call");
		                	}               	
		                }
		            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int whichButton) {
	                    	dialog.cancel();
	                    }	  	
		            }).create();
	            break;  
	            case SHOW_NETWORK_ERROR_DIALOG:
	            	// The dialog gets networkError, so its actions can switch to the error screen
	            	// or start the fetch again.
	            	dialog = DialogUtil.createNetworkErrorDialog(this, this.networkError);
					break;
		    }
		}
		return dialog;
	}

	/**
	 * showNetworkErrorScreen hides the tabs and flips to child 3, which the tab handlers then
	 * leave alone. tryAgain goes back through the connectivity check.
	 */
	private INetworkError networkError = new INetworkError() {

		@Override
		public void showNetworkErrorScreen() {
			tabLayout.setVisibility(View.GONE);
			viewFlipper.setDisplayedChild(3);
		}

		@Override
		public void tryAgain() {
			fetchContentIfOnline();
		}
		
	};
	
	@Override
	public boolean onSearchRequested() {
		// Opens the app's own search screen and returns false, so the system search does not start
		// as well.
		SearchAllMainActivity.startActivity(this, 1);
		return false;
	}

	/**
	 * Codes handled by h; SHOW_NETWORK_ERROR_DIALOG is a resource id, not a small integer, so it
	 * also serves as a dialog id.
	 */
	protected static final int START_TIMER = 1;
	protected static final int GET_NEXT_AD = 2;
	protected static final int HIDE_PROGRESS_BAR = 4;
	
    /**
     * Created during field initialization on the main thread, so messages sent from the background
     * task run on the UI thread. The isFinishing checks stop it from touching views or showing a
     * dialog after the activity closes.
     */
    public Handler h = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case START_TIMER:
				Thread t = new Thread(mTimer);
				t.start();
				break;

			case HIDE_PROGRESS_BAR:
				if(!isFinishing())
					ConditionDetailsActivity.this.findViewById(R.id.progress).setVisibility(View.GONE);
				break;

			case SHOW_NETWORK_ERROR_DIALOG:
				if(!isFinishing()){
					ConditionDetailsActivity.this.findViewById(R.id.progress).setVisibility(View.GONE);
					ConditionDetailsActivity.this.showDialog(SHOW_NETWORK_ERROR_DIALOG);
				}
				break;
				
			default:
				break;
			}
		}
	};
	
	protected static final int SHOW_NETWORK_ERROR_DIALOG = R.id.SHOW_NETWORK_ERROR_DIALOG;
	protected boolean mIsTimerStart;
	/**
	 * Number of seconds mTimer sleeps before it may request the next ad.
	 */
	protected long rotate;
	   
	Runnable mTimer = new Runnable() {
	    	
		   public void run() {
			    	   
	    	   // mIsTimerStart stops this activity from running two timers at once. The shared
	    	   // counter instead tracks timers across screens: if one starts while another sleeps,
	    	   // the count reaches 2, so the first to wake skips posting and decrements, and only
	    	   // the last one posts.
	    	   if(mIsTimerStart == false) {
				   
				   mIsTimerStart = true;
				   
				   Util.adConditionAcounter++;
		    	   
				   try {
					   // rotate is in seconds, so rotate 30 sleeps 30000 ms; an interrupt is
					   // printed and the timer carries on as if it had finished.
					   Thread.sleep((rotate * 1000)); 
				   } catch (InterruptedException e) {
					   e.printStackTrace();
				   }
		    	   
				   mIsTimerStart = false;
		    	
				   // Only the last running timer requests the next ad, and only while resumed
				   if(Util.adConditionAcounter == 1) {		    		
					   if(Util.isConditionResume == true) {	
						   h.sendEmptyMessage(GET_NEXT_AD);
					   }
				   }
		    	   
		    	   
				   Util.adConditionAcounter--;
			   }
			   
		   }
	};
	
	/**
	 * Holds one related article parsed by articlesHTML; onListItemClick reads its title and url.
	 */
	class Article {
		
		private String title;
		private String desc;
		private String url;
		
		public String getTitle() {
			return title;
		}
		
		public void setTitle(String title) {
			this.title = title;
		}
		
		public String getDesc() {
			return desc;
		}
		
		public void setDesc(String desc) {
			this.desc = desc;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

	}
	
	/**
	 * Runs three fetches in sequence (overview, symptoms, related articles), each retried up to
	 * three times with a 2 s pause. Results are written to activity fields from the background
	 * thread and read only in onPostExecute, after the task has finished.
	 */
	public class ArticleDownloadTask extends AsyncTask<String, String, Boolean> {

		/**
		 * Shared by all three retry loops and reset to 0 between them.
		 */
		private int numCount = 0;
		
		@Override
		protected Boolean doInBackground(String... arg) {
			try {
				
				SimpleParser sp = new SimpleParser();
			    StringBuffer sbContent = new StringBuffer();
			    byte[] buffer = new byte[1024];				
				// Both endpoints come from stored settings resolved through DirectoryHosts; the
				// overview and article requests use the services endpoint, and the symptoms
				// request uses the other one.
				String symptomCheckerUrl = DirectoryHosts.resolve(ConditionDetailsActivity.this, Settings.singleton(ConditionDetailsActivity.this).getSetting("symptom_checker_url", ""));
				String symptomCheckerServicesUrl = DirectoryHosts.resolve(ConditionDetailsActivity.this, Settings.singleton(ConditionDetailsActivity.this).getSetting("symptom_checker_services_url", ""));
				String symptomCheckerDomain =  Settings.singleton(ConditionDetailsActivity.this).getSetting("symptom_checker_domain", "");
				
				// Make up to 3 attempts to fetch the overview
				while( numCount < 3) {
					try {
						/*****************************
						 * Overview Information
						 *****************************/						
						URL sURL = new URL(symptomCheckerServicesUrl);
						HttpURLConnection http = (HttpURLConnection)sURL.openConnection();
						// A 60 s read timeout per attempt means a slow server can delay each phase
						// by minutes before it gives up.
						http.setReadTimeout(60000);
						http.setRequestMethod("POST");
						http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
						http.setUseCaches (false);
						http.setDoInput(true);
						http.setDoOutput(true);

						// Construct Our POST
						sbContent.setLength(0);
						sbContent.append("symcheckerxml=<GetOverview>");
						sbContent.append("<domain>www.beltenex.com</domain>");
						sbContent.append("<condition name=\"");
						// Only the name is XML-escaped; cid, cui and chronic_id are inserted as
						// they are.
						sbContent.append(XMLRequestBuilder.escapeXml(name));
						sbContent.append("\" id=\"");
						sbContent.append(cid);
						sbContent.append("\">");
						sbContent.append("<conditionCUI>");
						sbContent.append(cui);
						sbContent.append("</conditionCUI>");
						sbContent.append("<chronic_id>");
						sbContent.append(chronic_id);
						sbContent.append("</chronic_id>");
						sbContent.append("</condition>");
						sbContent.append("</GetOverview>");
						
						// Content-Length counts UTF-8 bytes, not characters, so a name containing
						// "é" adds two bytes for that letter.
						byte[] postBytes = sbContent.toString().getBytes("UTF-8");
						http.setRequestProperty("Content-Length", Integer.toString(postBytes.length));
						http.connect();
						DataOutputStream stream = new DataOutputStream(http.getOutputStream());
						try {
							stream.write(postBytes);
							stream.flush();
							stream.close();
							InputStream myInput = http.getInputStream();
							int length;
							ByteArrayOutputStream myOutput = new ByteArrayOutputStream();
							try {
								// Reads in 1 KB chunks until read returns -1 at end of stream.
								while ((length = myInput.read(buffer))>0) {
									myOutput.write(buffer, 0, length);
								}
				                myOutput.flush();
				                String fDat = myOutput.toString();
						    
								content = sp.parseTag(fDat,"<content><![CDATA[", "]]></content>");
								String tmp = sp.parseTag(fDat,"<wbmd_copyright_statement>","</wbmd_copyright_statement>");
								if ( tmp != null && tmp.length() > 0 ) {
									copyright = "<font color=\"#d25807\"><br>" + tmp + "</font>";
								}								
								tmp = sp.parseTag(fDat,"<wbmd_publ_display>","</wbmd_publ_display>");
								if ( tmp != null && tmp.length() > 0 ) {
									publication = "<font color=\"#d25807\">" + "<p>"+tmp+"</p></font>";
								}										
								
								myOutput.close();
								myInput.close();
							} catch (Exception e1) {
								e1.printStackTrace();
							} 
							
						} catch (Exception e) {
							e.printStackTrace();
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
										
					// Stop once we have content, otherwise wait a few seconds and try again
					if(content != null && content.length() > 0) {
						break;
					}
					// An interrupt here leaves the outer try, skips the later phases and returns
					// false.
					Thread.sleep(2000);						
					numCount++;						
				}		
				
				// Reset our counter for the symptoms
				numCount = 0;			


				// Make up to 3 attempts to fetch the symptoms
 				String fDat = null;
				while( numCount < 3) {
					try {
						/*****************************
						 * Fetch Symptoms
						 *****************************/
						// Construct the HTTP Connection
						URL sURL = new URL(symptomCheckerUrl);
						HttpURLConnection http = (HttpURLConnection)sURL.openConnection();
						http.setReadTimeout(60000);
						http.setRequestMethod("POST");			
						http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
						http.setUseCaches (false);
						http.setDoInput(true);
						http.setDoOutput(true);
	
						// Construct Our POST
						StringBuffer sbContent1 = new StringBuffer();
	
						sbContent1.append("xmlrequest=<GetSymptomsByCondition>");
						sbContent1.append("<bio>");
	
						// The bio comes from settings, with defaults age "0", gender "M" and an
						// empty zip.
						sbContent1.append("<age>" + Settings.singleton(ConditionDetailsActivity.this).getSetting("age", "0") + "</age>");
						sbContent1.append("<gender>" + Settings.singleton(ConditionDetailsActivity.this).getSetting("gender", "M") + "</gender>");
						sbContent1.append("<zip>" + Settings.singleton(ConditionDetailsActivity.this).getSetting("zip", "") + "</zip>");
						sbContent1.append("<visitor_id>" + did + "</visitor_id>");	
	
						sbContent1.append("</bio>");
	
						sbContent1.append("<condition name=\"");
						sbContent1.append(XMLRequestBuilder.escapeXml(name));
						sbContent1.append("\" id=\"");
						sbContent1.append(cid);
						sbContent1.append("\"/>");
						sbContent1.append("</GetSymptomsByCondition>");
												
						byte[] postBytes = sbContent1.toString().getBytes("UTF-8");
						http.setRequestProperty("Content-Length", Integer.toString(postBytes.length));

						// Send our Data
						http.connect();
												
						DataOutputStream stream = new DataOutputStream(http.getOutputStream());
						try {
							stream.write(postBytes);
							stream.flush();
							stream.close();
	
							// Create our input stream and buffers to get the results
							InputStream myInput = http.getInputStream();
							int length;
							ByteArrayOutputStream myOutput = new ByteArrayOutputStream();
							try {
								while ((length = myInput.read(buffer))>0) {
									myOutput.write(buffer, 0, length);
								}
								// Convert our results to a string
								fDat = myOutput.toString();
	
			                    // Parse the resulting rows
			                    symptoms = sp.parseTagRows(fDat, "<symptom name=\"", "\" id=\"");
			    						    
								myOutput.flush();
								myOutput.close();
								myInput.close();
							} catch (Exception e1) {
								e1.printStackTrace();
							}
	
						} catch (Exception e) {
							e.printStackTrace();
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
								
					// Stop once we have a response, otherwise wait a few seconds and try again
					if(fDat != null) {
						break;
					}
					Thread.sleep(2000);						
					numCount++;						
										
				}
				
				// Reset our counter for the related articles
				numCount = 0;			

				String articleContent = null;
				while( numCount < 3) {
					try {
						/*****************************
						 * Related Articles
						 *****************************/					
						URL sURL = new URL(symptomCheckerServicesUrl);
						HttpURLConnection http = (HttpURLConnection)sURL.openConnection();
						http.setReadTimeout(60000);
						http.setRequestMethod("POST");
						http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
						http.setUseCaches (false);
						http.setDoInput(true);
						http.setDoOutput(true);
						StringBuffer sbContent1 = new StringBuffer();

						// Construct Our POST
						sbContent1.append("symcheckerxml=<GetRelatedArticlesFromSearch>");
						// Unlike the overview request, the domain here comes from the
						// "symptom_checker_domain" setting.
						sbContent1.append("<domain>"+symptomCheckerDomain+"</domain>");
						sbContent1.append("<condition name=\"");
						sbContent1.append(XMLRequestBuilder.escapeXml(name));
						sbContent1.append("\" id=\"");
						sbContent1.append(cid);
						sbContent1.append("\">");
						sbContent1.append("<conditionCUI>");
						sbContent1.append(cui);
						sbContent1.append("</conditionCUI>");
						sbContent1.append("<chronic_id>");
						sbContent1.append(chronic_id);
						sbContent1.append("</chronic_id>");
						sbContent1.append("</condition>");
						sbContent1.append("</GetRelatedArticlesFromSearch>");
						
						byte[] postBytes = sbContent1.toString().getBytes("UTF-8");
						http.setRequestProperty("Content-Length", Integer.toString(postBytes.length));
						http.connect();
						DataOutputStream stream = new DataOutputStream(http.getOutputStream());
						try {
							stream.write(postBytes);
							stream.flush();
							stream.close();
		
							InputStream myInput = http.getInputStream();
							int length;
							ByteArrayOutputStream myOutput = new ByteArrayOutputStream();
							try {
								while ((length = myInput.read(buffer))>0) {
									myOutput.write(buffer, 0, length);
								}
								// Convert our results to a string
								articleContent = myOutput.toString();												
						   		// Each raw item block is kept whole; articlesHTML extracts the
						   		// title and url later on the UI thread.
						   		articles = sp.parseTagRows(articleContent, "<item>", "</item>");					    
						   		
								myOutput.flush();
								myOutput.close();
								myInput.close();
							} catch (Exception e1) {
								e1.printStackTrace();
							} 
							
						} catch (Exception e) {
							e.printStackTrace();
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
								
					// Stop once we have a response, otherwise wait a few seconds and try again
					if(articleContent != null) {
						break;
					}
					Thread.sleep(2000);						
					numCount++;						
					
				}
			    
			} 	catch (Exception e) {
				// Logs and reports failure, but onPostExecute ignores the result and still works
				// with whatever fields were filled.
				Log.e(getClass().getName(), e.getMessage(), e);
			    return false;
			}
			
			return true;
		}
		
		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(Boolean result) {			
			// A null content here leads to the error dialog; the quick tip and the list adapters
			// still run afterwards.
			contentDownloadComplete(content);
		    if (quickTip == null || quickTip.equalsIgnoreCase("") || quickTip.equalsIgnoreCase("true")) {
		    	displayQuickTip();
		    }			
			// Symptom and article lists are filled even when the overview failed, and any
			// exception from them is ignored.
			try {
				setSymptomAdapter();
				articlesHTML();
				setArticlesAdapter();
			} catch(Exception e){
				
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(String... values) {
			super.onProgressUpdate(values);
		}
		
	}	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
}
