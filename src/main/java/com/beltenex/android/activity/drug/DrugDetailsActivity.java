/*
 * Shows one drug's detail screen. It downloads the drug's monograph XML by name and parses it into
 * the shared Drug, then downloads the image list by the drug id from that XML. Only after both
 * steps does it post POPULATE_LIST to the Handler, which builds the section list and reveals the
 * content. Section tabs and list rows open MonoInfoActivity with one section's text, or
 * DrugImageActivity with the image URLs. A background timer asks for the next ad, and offline or
 * failed loads end in error dialogs whose retry restarts the whole fetch.
 */
package com.beltenex.android.activity.drug;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.beltenex.android.R;
import com.beltenex.android.BelteNexDialog;
import com.beltenex.android.BelteNexMenu;
import com.beltenex.android.activity.saved.SavedActivity;
import com.beltenex.android.db.WebMDSQLHelper;
import com.beltenex.android.listactivity.SearchAllMainActivity;
import com.beltenex.android.listactivity.SearchListActivity;
import com.beltenex.android.model.Drug;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.task.GetURLContentsListener;
import com.beltenex.android.task.GetURLContentsTask;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.INetworkError;
import com.beltenex.android.util.MemoryUtil;
import com.beltenex.android.util.SafeViewFlipper;
import com.beltenex.android.util.Tracking;
import com.beltenex.android.util.Util;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DrugDetailsActivity extends SearchListActivity {

	private static final String TAG = "DrugDetailsActivity";

	/*******************************************DATA BINDING FIELDS************************************
	 *
	 */

	private ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
	
	/**
	 * The single %s is the URL-encoded drug name from the intent extras; the options value is
	 * fixed.
	 */
	private static final String MONOURL = 
            "http://www.medinfo.example/drugs/service/drugService.asmx/GetDrugMonoXmlWithOptions?drugName=%s&options=3";
	/**
	 * The %s is the URL-encoded drug id that MonoXMLHandler read from the monograph response, not
	 * the id passed in the intent.
	 */
	private static final String NONOIMGURL = 
		    "http://www.medinfo.example/drugs/service/drugService.asmx/GetDrugImages?drugId=%s";
	/**
	 * Takes four arguments: id, encoded name, id, encoded name. For id "123" and name "Tylenol PM"
	 * it gives "...drug-123-Tylenol+PM.aspx?drugid=123&drugname=Tylenol+PM&source=2", because
	 * URLEncoder turns spaces into '+'.
	 */
	protected static final String DRUGURL = 
			"http://www.medinfo.example/drugs/drug-%s-%s.aspx?drugid=%s&drugname=%s&source=2";
	
	/**
	 * Message codes for h; R.id.SHOW_NETWORK_ERROR_DIALOG also serves as a message code, so these
	 * values must stay distinct from it.
	 */
	private static final int START_TIMER = 2;
	protected static final int GET_NEXT_AD = 3;
	protected static final int POPULATE_LIST = 4;
	
	// TextViews for header labeling
	private TextView fullName;
	private TextView pron;
	private TextView allBrands;
	
	
	// WebView to display item selected from List Menu
	private WebView webView;
	// ImageView for BIG camera icon in header
	private ImageView cameraIcon;
	private Button searchButton;
	// WebView for item selected from List Menu
	private WebView category;
	// TextView for Header
	private TextView textView;
	
	
	//Tabs to be selected by onClickListener
	private RelativeLayout tab1;
	private RelativeLayout tab2;
	private RelativeLayout tab3;
	private RelativeLayout tab4;
	private RelativeLayout tab5;
	private RelativeLayout tab6;
	private RelativeLayout tab7;
	
	private TextView iCnt;
	/**
	 * Overwritten in onCreate with the device id from Util.getDeviceId.
	 */
	private String did = "";
	/**
	 * Written by ArticleDownloadTask on its background thread and read in onPostExecute on the UI
	 * thread.
	 */
	private String content = "";
	private Bundle b;
	
	private String drugId = null;
	private String appID;
	private String instanceID;
	private String quickTip;
	
	/**
	 * The one Drug model shared by onCreate, both SAX handlers and every click handler; its
	 * monograph fields and image URLs stay empty until the downloads finish.
	 */
	private Drug detailHolder;

	/**
	 * Set while mTimer is sleeping, so a second run of the same Runnable returns at once instead
	 * of starting another wait.
	 */
	protected boolean mIsTimerStart;
	
	private SafeViewFlipper contentFlip;
	private RelativeLayout logoLayout;
	/**
	 * Passed to the network error dialog: tryAgain restarts the full two-step download, and
	 * showNetworkErrorScreen hides the spinner and flips the content to its third child, the error
	 * view.
	 */
	private INetworkError networkError = new INetworkError() {
		@Override
		public void tryAgain() {
			fetchContentIfOnline();
		}

		@Override
		public void showNetworkErrorScreen() {
			findViewById(R.id.progress).setVisibility(View.GONE);
			contentFlip.setVisibility(View.VISIBLE);
            contentFlip.setDisplayedChild(2);
		}
		
	};

	/**
	 * Seconds that mTimer sleeps; multiplied by 1000 for Thread.sleep.
	 */
	private int rotate;

	private int flevel;
	
	/************Define What Happens to Handler Handler**********/

	public Handler h = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {		
			case START_TIMER:
				// mTimer blocks in Thread.sleep, so it runs on its own thread to keep the UI
				// thread free.
				Thread t = new Thread(mTimer);
				t.start();
				break;
			case POPULATE_LIST:
				// Skips building the list once the activity is finishing, because the download
				// callbacks can post this message after the user has left.
				if(!isFinishing())
					populateList();
				break;
			case R.id.SHOW_NETWORK_ERROR_DIALOG:
				if(!isFinishing())
					showDialog(R.id.SHOW_NETWORK_ERROR_DIALOG);
				break;
			}
		}
	};
	/**
	 * Counts pending waits in the shared Util.adDrugDetailCounter and requests an ad only when it
	 * is the sole pending wait and a detail screen is resumed. Example: two overlapping waits
	 * raise the counter to 2; the first to wake sees 2, sends nothing and lowers it to 1; the
	 * second sees 1 and sends GET_NEXT_AD.
	 */
	Runnable mTimer = new Runnable() {
		@Override
		public void run() {
			if(!mIsTimerStart){
			mIsTimerStart = true;
			Util.adDrugDetailCounter++;			
			try {
				Thread.sleep(rotate*1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			mIsTimerStart = false;
			if (Util.adDrugDetailCounter ==  1 && Util.isDrugDetailResume) {
				h.sendEmptyMessage(GET_NEXT_AD);
			} 
			Util.adDrugDetailCounter--;	
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so the superclass's onCreate runs with this
		// layout already attached.
		setContentView(R.layout.layout_drug_detail);

		//check for quick tip
		quickTip = Settings.singleton(this).getSetting("quickTip","");
		
		 super.onCreate(savedInstanceState);	
		 
		 	
		searchTextView.setText("Drugs & Treatments");

		// Set tag for input type, Drugs = 2
		searchTextView.setTag(2);
		
		((ImageView) (findViewById(R.id.hl_section))).setImageResource(R.drawable.quickmeny_icon_3);

		did = Util.getDeviceId(this);

		// Get the Extras that were passed into this intent
		b = getIntent().getExtras();
		// All identity data comes from the launching intent's extras; getDrugDetail below is one
		// launcher and sets drugId, name and isTopSearch.
		detailHolder = new Drug();

		String isTopSearch = b.getString("isTopSearch");

		String name = b.getString("name");
		drugId = b.getString("drugId");
		appID = b.getString("appid");
		instanceID = b.getString("instanceid");
		
		// Null name and isTopSearch become "" so later String.format and URLEncoder calls on the
		// name get a string. drugId may stay null here; the monograph parse replaces it.
		detailHolder.setIsTopSearch(isTopSearch==null?"":isTopSearch);
		detailHolder.setName(name==null?"":name);
		detailHolder.setDrugId(drugId);
		
		contentFlip = findViewById(R.id.content_flip);
		// Set up the camera icon from shade
		cameraIcon = (ImageView) findViewById(R.id.cameraicon);

		// Shade camera icon gives access to the ImageActivity
		cameraIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent stats = new Intent(DrugDetailsActivity.this,
						DrugImageActivity.class);
				// Null until ImgXMLHandler has parsed the image list, and passed on unchanged.
				String[] urlArray = detailHolder.getImgUrl();
				stats.putExtra("iurls", urlArray);
				stats.putExtra("drugId", detailHolder.getDrugId());
				stats.putExtra("longtitle", detailHolder.getLongTitle());
				stats.putExtra("name", detailHolder.getName());
				startActivity(stats);
			}
		});

		searchButton = findViewById(R.id.magnifier);

		searchButton.setOnClickListener(this);

		// Set up WebView that displays selected item from List
		category = (WebView) findViewById(R.id.category);
		textView = findViewById(R.id.drugname);
		fullName = findViewById(R.id.latin);
		pron = findViewById(R.id.pronounce);
		allBrands = findViewById(R.id.brandname);
		// Tab set-up
		tab1 = findViewById(R.id.warnings);
		tab1.setOnClickListener(this);
		tab2 = findViewById(R.id.uses);
		tab2.setOnClickListener(this);
		tab3 = findViewById(R.id.side);
		tab3.setOnClickListener(this);
		tab4 = findViewById(R.id.caution);
		tab4.setOnClickListener(this);
		tab5 = findViewById(R.id.inter);
		tab5.setOnClickListener(this);
		tab6 = findViewById(R.id.dose);
		tab6.setOnClickListener(this);
		tab7 = findViewById(R.id.image);
		tab7.setOnClickListener(this);

		// Image Count
		iCnt = (TextView) findViewById(R.id.imgnum);

		// Set drug name as title
		textView.setText(b.getCharSequence("name"));

		// Set up the listener for the web logo
		logoLayout = (RelativeLayout) findViewById(R.id.RelativeLogoLayout);
		logoLayout.setOnClickListener(this);

		// Check for network connection then populate list in menu
		fetchContentIfOnline();
		
		// Register WebViews to be used with context menu (long click)
		registerForContextMenu(category);
		initializeAds("601","1006", "", "",drugId);
    
	}

	@Override
	public void onClick(View v) {

		// Sends instructions as to which Monograph has been selected using an
		// intent "Put Extra" command
		if (tab1.equals(v)) {
			Intent stats = new Intent(this, MonoInfoActivity.class);
			stats.putExtra("detailinfo", detailHolder.getWarning());
			stats.putExtra("section", getString(R.string.title_warning));
			stats.putExtra("drugId", detailHolder.getDrugId());
			stats.putExtra("name", detailHolder.getName());
			
			addTabSelectedOmniture(detailHolder.getName(), this.getString(R.string.title_warning));
			startActivity(stats);
		} else if (tab2.equals(v)) {
			Intent stats = new Intent(this, MonoInfoActivity.class);
			stats.putExtra("detailinfo", detailHolder.getUses());
			stats.putExtra("section", "Uses");
			stats.putExtra("drugId", detailHolder.getDrugId());
			stats.putExtra("name", detailHolder.getName());
			addTabSelectedOmniture(detailHolder.getName(), "Uses");
			startActivity(stats);
		} else if (tab3.equals(v)) {
			Intent stats = new Intent(this, MonoInfoActivity.class);
			stats.putExtra("detailinfo", detailHolder.getSideEffects());
			stats.putExtra("section", "Side Effects");
			stats.putExtra("drugId", detailHolder.getDrugId());
			stats.putExtra("name", detailHolder.getName());	
			addTabSelectedOmniture(detailHolder.getName(), "Side Effects");
			startActivity(stats);
		} else if (tab4.equals(v)) {
			Intent stats = new Intent(this, MonoInfoActivity.class);
			stats.putExtra("detailinfo", detailHolder.getPrecaution());
			stats.putExtra("section", getString(R.string.title_precaution));
			stats.putExtra("drugId", detailHolder.getDrugId());
			stats.putExtra("name", detailHolder.getName());
			addTabSelectedOmniture(detailHolder.getName(), getString(R.string.title_precaution));
			startActivity(stats);
		} else if (tab5.equals(v)) {
			Intent stats = new Intent(this, MonoInfoActivity.class);
			stats.putExtra("detailinfo", detailHolder.getInteraction());
			stats.putExtra("section", getString(R.string.title_inter));
			stats.putExtra("drugId", detailHolder.getDrugId());
			stats.putExtra("name", detailHolder.getName());
			addTabSelectedOmniture(detailHolder.getName(), getString(R.string.title_inter));
			startActivity(stats);
		} else if (tab6.equals(v)) {
			Intent stats = new Intent(this, MonoInfoActivity.class);
			stats.putExtra("detailinfo", detailHolder.getOverDose());
			stats.putExtra("section", "Overdose");
			stats.putExtra("drugId", detailHolder.getDrugId());
			stats.putExtra("name", detailHolder.getName());
			addTabSelectedOmniture(detailHolder.getName(), "OverDose");
			startActivity(stats);
		} else if (tab7.equals(v)) {
			Intent stats = new Intent(this, DrugImageActivity.class);
			String[] urlArray = detailHolder.getImgUrl();
			stats.putExtra("iurls", urlArray);
			stats.putExtra("drugId", detailHolder.getDrugId());
			stats.putExtra("longtitle", detailHolder.getLongTitle());
			stats.putExtra("name", detailHolder.getName());
			addTabSelectedOmniture(detailHolder.getName(), "Images");
			startActivity(stats);
		} else if  (logoLayout.equals(v)) {
			
			LayoutInflater inflator = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			inflator.inflate(R.layout.layout_dialog, null);

			BelteNexDialog dialog = new BelteNexDialog.Builder(this)
			.create("dt-details");
			dialog.show();
		} else if (searchButton.equals(v)) {
			SearchAllMainActivity.startActivity(this, 2);
		}
	} // onClick

	// Creates the network error dialog
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		// The superclass gets the first chance at every id; only when it returns null is the
		// network error dialog built here. The ids 3, 23 and 25 shown by the fetch code fall to
		// the superclass's onCreateDialog(int).
		Dialog dialog = super.onCreateDialog(id,args);
		
		if (dialog == null) {
			switch (id) {
			case R.id.SHOW_NETWORK_ERROR_DIALOG:
				dialog = DialogUtil.createNetworkErrorDialog(this, networkError);
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
			}
		}
		return dialog;
	}
	
	/**
	 * Builds the tracking page name from drug and tab, e.g. "Aspirin" and "Uses" give
	 * "medinfoandroid/rx-main-Aspirin-Uses", with prop7 "Drug-<id>".
	 */
	private void addTabSelectedOmniture(String drugName, String tabSelected) {		
		//Omnituretracking on click to tab
		Hashtable<String, Object> dic = new Hashtable<String, Object>();
		dic.put("pageName", String.format("medinfoandroid/rx-main-%s-%s", drugName, tabSelected));
		dic.put("prop6", "a-rx");
		dic.put("prop5", "a-rx");
		dic.put("prop7", String.format("Drug-%s", detailHolder.getDrugId()));
		Tracking.getInstance(this).OmnitureTracking(dic);
	}
	
	@Override 
	public void onResume(){
		super.onResume();
		
		Hashtable<String, Object> dic = new Hashtable<String, Object>();
		String pageName = "medinfoandroid/rx-main-" + this.detailHolder.getName();
		dic.put("pageName", pageName);
		dic.put("prop6", "a-rx");
		dic.put("prop5", "a-rx");
		// The drug id may be null or the literal text "null"; in both cases prop7 is left out of
		// the tracking data.
		if(detailHolder.getDrugId() != null && !detailHolder.getDrugId().equalsIgnoreCase("null")){
			dic.put("prop7", String.format("Drug-%s", detailHolder.getDrugId()));
		}
		Tracking.getInstance(this).OmnitureTracking(dic);
		
		// Populate the Header on return from OnStart for each activity
		BelteNexMenu.setHeader(this,3);
		// Read by mTimer: ads are requested only while this flag is true, and onPause clears it.
		Util.isDrugDetailResume = true;
	}
	
	@Override 
	public void onPause(){
		Util.isDrugDetailResume = false;
		super.onPause();
	}
	
	@Override
	public void onListItemClick(ListView parent, View v, int position, long id) {	
		// Row positions shift by one when a Warning row exists, matching populateList's order.
		// With a warning, position 1 opens Uses; without one, position 1 opens Side Effects and
		// position 5 opens Images. Position 6 exists only when both Warning and Images rows are
		// present. Unlike onClick, the section title travels in the "name" extra here.
		boolean hasWarning = detailHolder.getWarning().equals("")? false:true; 
		if(detailHolder.getImgUrl() != null){
			
		}
		
		switch (position){
		case 0:
			Intent stats0 = new Intent(DrugDetailsActivity.this,
					MonoInfoActivity.class);
			if(hasWarning){
			stats0.putExtra("detailinfo",
					detailHolder.getWarning());
			
			stats0.putExtra("name", "Warning");
		}
			else{
				stats0.putExtra("detailinfo",
						detailHolder.getUses());
				stats0.putExtra("name", "Uses");
			}
			startActivity(stats0);
			break;
		case 1:
			Intent stats1 = new Intent(DrugDetailsActivity.this,
					MonoInfoActivity.class);
			if(hasWarning){
			stats1.putExtra("detailinfo",detailHolder.getUses());
			stats1.putExtra("name", "Uses");	
		}
			else{
				stats1.putExtra("detailinfo",
						detailHolder.getSideEffects());
				stats1.putExtra("name", "Side Effects");
			}
			startActivity(stats1);
			break;
		case 2:
			Intent stats2 = new Intent(DrugDetailsActivity.this,
					MonoInfoActivity.class);
			if(hasWarning){
			stats2.putExtra("detailinfo",
					detailHolder.getSideEffects());
			stats2.putExtra("name", "Side Effects");
		}
			else{
				stats2.putExtra("detailinfo",
						detailHolder.getPrecaution());
				stats2.putExtra("name", "Precaution");
			}
				
			startActivity(stats2);
			break;
		case 3:
			Intent stats3 = new Intent(DrugDetailsActivity.this,
					MonoInfoActivity.class);
			if(hasWarning){
			stats3.putExtra("detailinfo",
					detailHolder.getPrecaution());
			stats3.putExtra("name", "Precaution");
		}
			else{
				stats3.putExtra("detailinfo",
						detailHolder.getInteraction());
				stats3.putExtra("name", "Interaction");
			}
			startActivity(stats3);
			break;
		case 4:
			Intent stats4 = new Intent(DrugDetailsActivity.this,
					MonoInfoActivity.class);
			if(hasWarning){
			stats4.putExtra("detailinfo",
					detailHolder.getInteraction());
			stats4.putExtra("name", "Interaction");
		}
			else{
				stats4.putExtra("detailinfo", detailHolder.getOverDose());
				stats4.putExtra("name", "OverDose");
			}
			startActivity(stats4);
			break;
		case 5:
			Intent stats5 = null;
			if(hasWarning){
			stats5 = new Intent(DrugDetailsActivity.this,
					MonoInfoActivity.class);
			stats5.putExtra("detailinfo",
					detailHolder.getOverDose());
			stats5.putExtra("name", "OverDose");
		}
			else{
				 stats5 = new Intent(DrugDetailsActivity.this,
							DrugImageActivity.class);
					String[] urlArray = detailHolder.getImgUrl();
					stats5.putExtra("iurls", urlArray);
					stats5.putExtra("drugId", detailHolder.getDrugId());
					stats5.putExtra("longtitle", detailHolder.getLongTitle());
					stats5.putExtra("name", detailHolder.getName());
			}
			startActivity(stats5);
			break;
		case 6:
			Intent stats6 = new Intent(DrugDetailsActivity.this,
					DrugImageActivity.class);
			String[] urlArray = detailHolder.getImgUrl();
			stats6.putExtra("iurls", urlArray);
			stats6.putExtra("longtitle", detailHolder.getLongTitle());
			stats6.putExtra("name", detailHolder.getName());
			startActivity(stats6);
			break;
		}
		

	}
	
	public void onFinishInflate(){
		if(detailHolder != null){
			if(detailHolder.getImgUrl() != null){
				
			}
		}
	}
	
	/**
	 * Choosing "No" saves quickTip as "false", which stops the check after the image download from
	 * showing the tip on later launches. "Yes" saves nothing, so the tip appears again. Any
	 * exception while building or showing the dialog is swallowed.
	 */
	private void displayQuickTip(){
		//this will alert them to a tip about saving.
		try{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 builder.setTitle("Quick Tip: Save Drugs");
		 builder.setMessage("Create your own personal list of Drugs. To save a Drug, tap your device's menu button and select \""+"Save This."+"\"\n\n" + "Should we remind you next time?");

		 builder.setPositiveButton("No", new DialogInterface.OnClickListener()
		 {      
		 public void onClick(DialogInterface dialog, int id) {
		
			 Settings.singleton(DrugDetailsActivity.this).saveSetting("quickTip", "false");
		 } 
		 });
		 
		 builder.setNegativeButton("Yes", new DialogInterface.OnClickListener()
		 {  
			 public void onClick(DialogInterface dialog, int id) {
		 }
		 });
		 
		 AlertDialog alert = builder.create();
		 alert.show();
	} catch(Exception e1){
		}
	}
	
	@Override 
	public boolean onCreateOptionsMenu(Menu menu){
		// The menu shows saved state from a local database lookup by the intent's drugId and from
		// the current login state.
		boolean isSignedIn = false;
		if (Settings.isLoggedIn()) {
			isSignedIn = true;
		}
		
		boolean isSaved = false;
		if (WebMDSQLHelper.isDrugSaved(this, this.drugId)) {
			isSaved = true;						
		}
		
		return BelteNexMenu.onCreateOptionsMenu(this, menu, true, true, isSaved, isSignedIn, true);
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu actions get the drug's public page URL built from DRUGURL, with the encoded name
        // used twice.
        return BelteNexMenu.onOptionsItemSelected(this, item, category, 
        		String.format(DRUGURL, 
						detailHolder.getDrugId(), 
						URLEncoder.encode(detailHolder.getName()),
						detailHolder.getDrugId(),
						URLEncoder.encode(detailHolder.getName())
				));
    }
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		BelteNexMenu.onCreateContextMenu(this, menu, v, menuInfo);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Context-menu actions get the same page URL as the options menu, plus the plain drug
		// name; only the category WebView is registered for this menu.
		return BelteNexMenu.onContextItemSelected(this, item, 
				String.format(DRUGURL, 
					detailHolder.getDrugId(), 
					URLEncoder.encode(detailHolder.getName()),
					detailHolder.getDrugId(),
					URLEncoder.encode(detailHolder.getName())
				), detailHolder.getName());
	}	
	
	/*******************************************HELPERS
	 * FOR LISTS******************************************************************
	 */

	// Populate the List Menu
	private void populateList() {

		// Clearing first keeps a second POPULATE_LIST from adding duplicate rows.
		list.clear();
		// Warning is added only when its text is non-empty; rows Uses through Overdose are always
		// added; Images only when image URLs exist. onListItemClick depends on this exact order.
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		if(detailHolder != null){
			if(detailHolder.getWarning() != null && !detailHolder.getWarning().equals("")){
				tab1.setVisibility(View.VISIBLE);
				map.put("title", "Warning");
				map.put("right", R.drawable.icon_arrow);
				list.add(map);
			}
		}
	
		HashMap<String, Object> map1 = new HashMap<String, Object>();
		map1.put("title", "Uses");
		map1.put("right", R.drawable.icon_arrow);
		list.add(map1);

		HashMap<String, Object> map2 = new HashMap<String, Object>();
		map2.put("title", "Side Effects");
		map2.put("right", R.drawable.icon_arrow);
		list.add(map2);

		HashMap<String, Object> map3 = new HashMap<String, Object>();
		map3.put("title", "Precautions");
		map3.put("right", R.drawable.icon_arrow);
		list.add(map3);

		HashMap<String, Object> map4 = new HashMap<String, Object>();
		map4.put("title", "Interactions");
		map4.put("right", R.drawable.icon_arrow);
		list.add(map4);

		HashMap<String, Object> map5 = new HashMap<String, Object>();
		map5.put("title", "Overdose");
		map5.put("right", R.drawable.icon_arrow);
		list.add(map5);
		
		if (detailHolder.getImgUrl() != null) {
			tab7.setVisibility(View.VISIBLE);
			// The count shown on the tab and in the row is the number of distinct image URLs.
			iCnt.setText(String.valueOf(detailHolder.getImgUrl().length));
			HashMap<String, Object> map6 = new HashMap<String, Object>();
			map6.put("title", "Images");
			map6.put("right", R.drawable.icon_arrow);
			map6.put("num", String.valueOf(detailHolder.getImgUrl().length));
			map6.put("image", R.drawable.image_count_bubble_2x);
			list.add(map6);
			
			cameraIcon.setVisibility(View.VISIBLE);
		}else{
			// Without an Images row the divider after Overdose is hidden.
			findViewById(R.id.overdose_divider).setVisibility(View.GONE);
		}
		
		// Maps each row's keys to views by position: "title" to R.id.txt, "num" to R.id.circle,
		// "image" to R.id.cback and "right" to R.id.img.
		SimpleAdapter adapter = new SimpleAdapter(this, list,
				R.layout.layout_drug_desc, new String[] { "title", "num",
						"image", "right" }, new int[] { R.id.txt,
						R.id.circle, R.id.cback, R.id.img });
		setListAdapter(adapter);
		// The content stays hidden until this point, so the user sees the list only after both
		// downloads have finished.
		contentFlip.setVisibility(View.VISIBLE);
	}

	//Fetch drug content
	private void fetchContentIfOnline() {
		// Runs two downloads in sequence: the monograph by name, then the image list by the parsed
		// drug id. Outcomes: null monograph → dialog 3; parse error → dialog 3; no drug id in the
		// XML → dialog 23; image parse error → dialog 25. When offline, h is asked to show the
		// network error dialog, whose retry calls this method again.
		if (Util.isOnline(this)) {
			GetURLContentsTask get = new GetURLContentsTask();
			get.setGetURLContentsListener(new GetURLContentsListener() {
				@Override
				public void onContentsDownloaded(String contents) {
					if (contents == null) {
						findViewById(R.id.progress).setVisibility(View.GONE);
						try{
							DrugDetailsActivity.this.showDialog(3);
						}catch(Exception ex){
							ex.printStackTrace();
						}	
						return;
					} 
					
					SAXParserFactory factory = SAXParserFactory.newInstance();
					// Do not resolve external entities in downloaded XML
					try {
						factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
						factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					} catch (Exception ignored) {
						// parser does not support these features
					}
					SAXParser parser;
					try {
						parser = factory.newSAXParser();
						MonoXMLHandler handler = new MonoXMLHandler();
						// getBytes uses the platform default charset, so the parser decodes the
						// XML from those bytes.
						InputStream is = new ByteArrayInputStream(contents.getBytes());
						parser.parse(is, handler);
						// The drug id checked here comes from the "drugid" attribute of the
						// DrugServiceResults element, not from the intent.
						if (detailHolder.getDrugId() != null) {
							fullName.setText(detailHolder.getLongTitle());
							pron.setText(detailHolder.getPron());
							// The brand line is shown only when brand text exists; otherwise the
							// view is removed from the layout.
							if(detailHolder.getCobrands() != null && !detailHolder.getCobrands().equalsIgnoreCase("")) 
								allBrands.setText("BRAND NAME(S): "
									+ detailHolder.getCobrands());
							else
								allBrands.setVisibility(View.GONE);

							// Fetch the image list for the drug
							GetURLContentsTask getImg = new GetURLContentsTask();
							getImg.setGetURLContentsListener(new GetURLContentsListener(){
								@Override
								public void onContentsDownloaded(String contents) {
									try{
										if(contents != null){
											ImgXMLHandler handler = new ImgXMLHandler();
											InputStream is = new ByteArrayInputStream(contents.getBytes());
											// Reuses the SAXParser from the monograph step; this
											// works because that parse has already finished.
											parser.parse(is, handler);
										} else {
											// A null image response only shows a toast; control
											// still falls through to build the list, just without
											// an Images row.
											Toast.makeText(DrugDetailsActivity.this, "Connect to server failed, Please try again", Toast.LENGTH_LONG).show();
										}
									}catch(Exception e){
										e.printStackTrace();
										try{
											DrugDetailsActivity.this.showDialog(25);
										}catch(Exception ex){
											ex.printStackTrace();
										}
										return;
									}
									try{
										// Moves the view updates onto the UI thread, whichever
										// thread calls this listener.
										runOnUiThread(new Runnable(){
											public void run(){
												h.sendEmptyMessage(POPULATE_LIST);
												findViewById(R.id.progress).setVisibility(View.GONE);
												
												// quickTip was read once in onCreate; the tip shows
												// when the setting is missing (read as ""), empty or
												// "true".
												if (quickTip == null
														|| quickTip
																.equalsIgnoreCase("")
														|| quickTip
																.equalsIgnoreCase("true")) {
													displayQuickTip();
												}
											}
										});
									} catch(Exception e1){
										Log.e(TAG,"Failed to deal with UI after getting drug content");
									}
								}
							}); getImg.execute(
								String.format(NONOIMGURL, URLEncoder.encode(detailHolder.getDrugId()))
							);
						} else { 
							// Drugid is null
							findViewById(R.id.progress).setVisibility(View.GONE);
							showDialog(23); 
						}
					} catch (Exception e) {
						e.printStackTrace();
						findViewById(R.id.progress).setVisibility(View.GONE);
						showDialog(3);
					}
				}
			});
			// Starts the first download; everything else in this method happens later in the
			// callbacks.
			get.execute(
				String.format(MONOURL, URLEncoder.encode(detailHolder.getName()))
			);
			 
		} else {
			h.sendEmptyMessage(R.id.SHOW_NETWORK_ERROR_DIALOG);
		}
	}

	/**
	 * Fills detailHolder from the monograph XML. builder is created at the first Monograph start
	 * tag, and every later start tag clears it, so at each end tag it holds the text since the
	 * most recent start tag. Example: <Uses>Take daily</Uses> gives setUses("Take daily"). For an
	 * element with children, only the text after the last child's start tag is kept. Element names
	 * match case-insensitively.
	 */
	class MonoXMLHandler extends DefaultHandler {

		private static final String ITEM = "Monograph";
		private static final String TITLE = "DrugServiceResults";
		private StringBuilder builder;
		private int resultCnt;

		public MonoXMLHandler() {

		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			super.characters(ch, start, length);
			if (builder != null)
				builder.append(ch, start, length);
		}

		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			super.endElement(uri, localName, name);
			if (detailHolder != null) {
				if (localName.equalsIgnoreCase("contenturl")) {
					detailHolder.setContentUrl(builder.toString());
				} else if (localName.equalsIgnoreCase("DrugName")) {
					detailHolder.setLongTitle(builder.toString());
				} else if (localName.equalsIgnoreCase("Pronunciation")) {
					detailHolder.setPron(builder.toString());
				} else if (localName.equalsIgnoreCase("CommonBrandName")) {
					detailHolder.setCobrands(builder.toString());
				} else if (localName.equalsIgnoreCase("Uses")) {
					detailHolder.setUses(builder.toString());
				} else if (localName.equalsIgnoreCase("HowToUse")) {
					detailHolder.setHowTo(builder.toString());
				} else if (localName.equalsIgnoreCase("SideEffects")) {
					detailHolder.setSideEffects(builder.toString());
				} else if (localName.equalsIgnoreCase("Precautions")) {
					detailHolder.setPrecaution(builder.toString());
				} else if (localName.equalsIgnoreCase("Interactions")) {
					detailHolder.setInteraction(builder.toString());
				} else if (localName.equalsIgnoreCase("Overdose")) {
					detailHolder.setOverDose(builder.toString());
				} else if(localName.equalsIgnoreCase("warning")){
					detailHolder.setWarning(builder.toString());
				}
			}
		}

		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
		}

		@Override
		public void startElement(String uri, String localName, String name,
				Attributes attributes) throws SAXException {
			super.startElement(uri, localName, name, attributes);

			if (localName.equalsIgnoreCase(TITLE)) {
				// getValue returns null when the attribute is missing, which the fetch callback
				// treats as "drug not found".
				detailHolder.setDrugId(attributes.getValue("drugid"));
			} else if(localName.equalsIgnoreCase(ITEM)) {
				builder = new StringBuilder();
			}

			if (builder != null) {
				builder.setLength(0);
			}
		}

	}

	/**
	 * Collects image URLs from <string> elements inside <Images>. The Hashtable keeps one entry
	 * per URL, so the strings a, b, a yield two URLs. At the Images end tag the values are copied
	 * into a new array. Hashtable order is unspecified, so the array order need not follow the XML
	 * order. If no Images element appears, imgUrl stays null.
	 */
	class ImgXMLHandler extends DefaultHandler {

		private static final String ITEM = "Monograph";
		private static final String TITLE = "DrugServiceResults";
		private StringBuilder builder;
		private int resultCnt;
		private Hashtable<String,String> imgList;

		public ImgXMLHandler() {

		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			super.characters(ch, start, length);
			if (builder != null)
				builder.append(ch, start, length);
		}

		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			super.endElement(uri, localName, name);
			if(imgList != null){
				if(localName.equalsIgnoreCase("string")){
					String iUrl = builder.toString();
					if(!imgList.containsKey(iUrl)){
						imgList.put(iUrl, iUrl);
					}
				} else if(localName.equalsIgnoreCase("Images")){
					String[] imgListStr = {};
					// toArray allocates a new array of the right size, because the given array has
					// length zero.
					imgListStr = imgList.values().toArray(imgListStr);
					detailHolder.setImgUrl(imgListStr);
				}
			}
		}

		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
		}

		@Override
		public void startElement(String uri, String localName, String name,
				Attributes attributes) throws SAXException {
			super.startElement(uri, localName, name, attributes);

			if (localName.equalsIgnoreCase("Images")) {
				builder = new StringBuilder();
				imgList = new Hashtable<String,String>();
			}

			if (builder != null) {
				builder.setLength(0);
			}
		}

	}
	
	
	public void contentDownloadComplete(String content) {
		// Only non-empty content, as handed over by ArticleDownloadTask.onPostExecute, goes on to
		// the WebView load.
		if (content != null && !content.equals("")) {

			try {
				new File(
						MemoryUtil.getAppDirectoryPath(getApplicationContext()));
				String fullPath = "";
				webView.loadUrl(fullPath);

			} catch (Exception e) {
				System.err.println("Error: " + e.getMessage());
			}

		}
	}

	/**
	 * Reads in 4096-byte chunks until read returns -1, and stops once more than 4,096,000 bytes
	 * are buffered. The check runs after each write, so the result can pass the cap by up to one
	 * chunk: 4,095,000 plus 4096 gives 4,099,096 bytes before the break. The stream is not closed
	 * here, and the bytes decode with the platform default charset.
	 */
	String fastRead(DataInputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		int buffLength = 4096;
		byte[] data = new byte[buffLength];
		int bytesRead = 0;

		while (bytesRead != -1) {
			bytesRead = in.read(data, 0, buffLength);
			if (bytesRead > 0)
				out.write(data, 0, bytesRead);

			if (out.size() > 4096000) {
				break;
			}
		}
		return out.toString();
	}

	/**
	 * Looks for a cached file in the app directory first and returns true if it is non-empty.
	 * Otherwise it reads the bundled asset and writes it to that path. Any exception gives false.
	 */
	public class ArticleDownloadTask extends AsyncTask<String, String, Boolean> {

		@Override
		protected Boolean doInBackground(String... params) {
			try {

				File dir = new File(
						MemoryUtil.getAppDirectoryPath(getApplicationContext()));
				if (!dir.canWrite()) {
					dir.mkdir();
				}
				String fileName = "";
				String fullPath = dir + fileName;

				// Reset before reading, so a failed read leaves content null and the asset copy
				// path runs.
				content = null;
				DataInputStream dis = null;
				try {
					dis = new DataInputStream(new FileInputStream(fullPath));

					content = fastRead(dis);

				} catch (Exception e) {
					System.err.println("Error: " + e.getMessage());
				} finally {
					try {
						dis.close();
					} catch (Exception e) {
					}
				}

				if (content != null && content.length() > 0) {
					// File has already been download
					return true;
				} else {

					AssetManager am = getAssets();
					InputStream is = null;
					try {
						is = am.open("firstaid/");
						content = fastRead(new DataInputStream(is));
					} catch (IOException e) {
						Log.e(getClass().getName(), e.getMessage());
					} finally {
						try {
							is.close();
						} catch (Exception e) {
						}
					}
					FileWriter fstream = new FileWriter((dir + "" + fileName));
					BufferedWriter out = new BufferedWriter(fstream);
					out.write(content);
					// Close the output stream
					out.close();
					return true;

				}

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (SocketException e) {
				e.printStackTrace();
			} catch (SocketTimeoutException e) {
				e.printStackTrace();
			} catch (UnknownHostException e) {
				e.printStackTrace();
			} catch (Exception e) {
				Log.e(getClass().getName(), e.getMessage(), e);
			}
			return false;

		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// Ignores the Boolean result and always hands over the shared content field;
			// contentDownloadComplete does its own empty check.
			contentDownloadComplete(content);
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
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only taps on the superclass's search results list are handled; each one opens a fresh
		// detail screen for that row.
		if (searchListView.equals(parent)) {
			getDrugDetail(searchResult, position);
		}	
	}

	private void getDrugDetail(Cursor cursor, int pos) {

		// moveToPosition returns false for an out-of-range position, so such taps do nothing.
		if (cursor != null && cursor.moveToPosition(pos)) {
			String did = cursor.getString(cursor.getColumnIndex("drugId"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			String top = cursor.getString(cursor.getColumnIndex("isTopSearch"));

			Intent i = new Intent(DrugDetailsActivity.this,
					DrugDetailsActivity.class);
			// Only these three extras are set, so the new screen's appid and instanceid stay null.
			i.putExtra("drugId", did);
			i.putExtra("name", name);
			i.putExtra("isTopSearch", top);
			startActivity(i);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// For request code 301 with a logged-in user, opens SavedActivity, forwarding a non-empty
		// prop20 extra. It then finishes this screen so Back does not return here. All other
		// results go to the shared menu code along with the drug's page URL and name.
		if (301 == requestCode && Settings.isLoggedIn()) {
			Intent intent = new Intent(this, SavedActivity.class);
			if(data != null){
				Bundle b = data.getExtras();
				if(b != null){
					String p20 = b.getString("prop20");
					if(p20 != null && !p20.equalsIgnoreCase("")){
						intent.putExtra("prop20", p20);
					}
				}
			}
			startActivity(intent);
			finish();
		} else {
			BelteNexMenu.onResult(requestCode, resultCode, this, 
					String.format(DRUGURL, 
						detailHolder.getDrugId(), 
						URLEncoder.encode(detailHolder.getName()),
						detailHolder.getDrugId(),
						URLEncoder.encode(detailHolder.getName())
					), detailHolder.getName()
			);		
		}
	}

}
