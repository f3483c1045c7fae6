/*
 * Shows a list of health topics in one of two modes: a searchable list of conditions or first-aid
 * topics read from content providers, or the signed-in user's saved items. The Integer tag on
 * searchTextView holds the list type and steers most branches, including queries, click handling,
 * tracking values and dialog keys. Saved items are loaded by one of two AsyncTasks, chosen by
 * network state and an up-to-date flag in Settings. Both tasks fill the shared allLocalItems list
 * and post to the displayList handler, which puts the items into MyListAdapter. Row clicks and
 * long clicks build model objects, then start detail screens or removal tasks.
 */
package com.beltenex.android.listactivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AlphabetIndexer;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beltenex.android.R;
import com.beltenex.android.BelteNexDialog;
import com.beltenex.android.BelteNexMenu;
import com.beltenex.android.activity.article.ArticleActivity;
import com.beltenex.android.activity.condition.ConditionDetailsActivity;
import com.beltenex.android.activity.drug.DrugDetailsActivity;
import com.beltenex.android.activity.firstaid.FirstAidDetailsActivity;
import com.beltenex.android.activity.pin.SignInWPinActivity;
import com.beltenex.android.activity.saved.SavedActivity;
import com.beltenex.android.activity.signin.SignInActivity;
import com.beltenex.android.activity.webreg.SignUpActivity;
import com.beltenex.android.base.BaseAdListActivity;
import com.beltenex.android.custom.adapter.CustomIndexCursorAdapter;
import com.beltenex.android.db.WebMDSQLHelper;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.model.Condition;
import com.beltenex.android.model.Drug;
import com.beltenex.android.model.FirstAid;
import com.beltenex.android.parser.model.Article;
import com.beltenex.android.savedinfo.UserData;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.task.RemoveUserSelectionTask;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.SafeViewFlipper;
import com.beltenex.android.util.Tracking;
import com.beltenex.android.util.Util;
import com.welrafen.wbmddirectory.util.DirectoryHosts;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity is going to be base class for all listing for Topics
 * 
 */
public abstract class SearchListActivity extends BaseAdListActivity 
				implements View.OnKeyListener, TextWatcher, View.OnClickListener,View.OnTouchListener,
							AdapterView.OnItemClickListener ,View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener{

	protected static final String TAG = "SearchListActivity";

	/**
	 * Type codes for the lists. They are used as the Integer tag of searchTextView, as
	 * CURRENT_TYPE, and as the type passed to the loading and removal tasks. ALL_SAVED means every
	 * category at once, with a header row before each one.
	 */
	public static final int ARTICLES = 0;

	public static final int CONDITIONS = 1;

	public static final int DRUGS = 2;

    public static final int FIRSTAID = 3;
	
	public static final int TOOLS = 4;

	public static final int ALL_SAVED = 5;
	
	/**
	 * Tracking states passed to RemoveUserSelectionTask
	 */
	public static final String MY_SAVED_TOPIC = "my_saved_topic";
	public static final String MY_SAVED_PAGE = "my_saved_page";
	public static final String DETAILS_PAGE = "details_page";
	

	protected static final int SWIPE_MIN_DISTANCE = 120;

	protected static final int SWIPE_MAX_OFF_PATH = 250;

	protected static final int SWIPE_THRESHOLD_VELOCITY = 200;

	/**
	 * Dialog ids passed to showDialog and built in onCreateDialog. Ids 1, 3 and 4 are handled
	 * there as bare literals, so new ids must not reuse them.
	 */
	protected static final int NO_NETWORK = 2;
	
	protected static final int NO_CONTENT = 23;
	
	protected static final int DB_CORRUPTED = 24;
	
	protected static final int FAILED_TO_PARSE_CONTENT = 25;
	
	/**
	 * Request code for the sign-in and sign-up screens started from onClick.
	 */
	protected static final int SIGN_IN = 500;
	
	protected EditText searchEditText;

	protected Button magnifier;

	protected TextView searchTextView;
	
	private ListView lv;

	protected ListView searchListView;

	/**
	 * Static, so one cursor is shared by every instance of every subclass. getTopSearchConditions
	 * and getA2ZConditions overwrite it, and clicks on the main list read it by row position.
	 */
	protected static Cursor cursor;

	protected Cursor a2zCursor;
	
	/**
	 * Cursor behind the search results list. onItemClick reads rows from it by position, so it
	 * must match the adapter set in setSearchAdapter.
	 */
	protected Cursor searchResult;
	

	protected RelativeLayout logoLayout;
	
	protected ImageView conversionView;
	
	protected Button signInButton;
	
	protected Button signUpButton;

	/**
	 * Static flipper. Child 0 shows the list, child 1 the sign-in prompt, and child 3 the empty
	 * saved-list view. The handler looks it up again when it is null.
	 */
	protected static SafeViewFlipper SafeViewFlipper2;
	
	protected static final int DISPLAY_SAVED_DATA = 100;
	
	protected static final int DISPLAY__LOCAL_SAVED_DATA = 101;

	/**
	 * Projection chosen by the last call to getTopicFromIds or performSearch; each call overwrites
	 * it before querying.
	 */
	private String[] tableColumns;
	
    private static HashMap<String, String> idMap = new HashMap<String, String>();

    private static final String _pageName = "beltenex.com/app-wbmd/";
	
	/**
	 * Index over the names in the search results, rebuilt on each non-null search.
	 */
	public AlphabetIndexer alphaIndexer;

	/**
	 * Optional toggles. onCreate wires each one only if the layout contains it.
	 */
	public ToggleButton mySavedListButton;
	
	public ToggleButton topSearchButton;
	
	public ToggleButton a2zButton;
	
    /**
     * Projections for provider queries. id is aliased to _id, the column Android cursor adapters
     * need for row ids.
     */
    private String[] conditionTableColumns = { "id as _id",
		    "name", "chronicId",
		    "conditionId", "cui",
		    "url", "topicId" };
    
	  private String[] firstAidTableColumns = { 
		    "id as _id", "name", 
		    "topicID", "link", 
		    "url" };

	  protected static final String[] drugTableColumns = { "id as _id",
		    "name", "drugId",
		    "isTopSearch" };
	  
    /**
     * The same column sets, used by the network task's own provider queries.
     */
    private String[] firstAidColumns = new String[] {
		    "id as _id", "name",
		    "topicID", "link",
		    "url" };

	    private String[] conditionColumns = new String[] {
		    "id as _id", "name",
		    "chronicId",
		    "conditionId", "cui",
		    "url", "topicId" };
	
	    protected static final String[] drugColumns = new String[] {
	    	"id as _id", "name",
	    	"drugId", "isTopSearch" };
	
	private ProgressDialog Dialog = null;
	
	    private String instanceID;

	    private String name;

	    private String itemID;
	    
	    private int selectedPosition;

    /**
     * Item chosen by the last long click. It is static and is read again by the Open and Delete
     * buttons of the alert built in displayAlert, so a newer long click replaces it.
     */
    private static Object longClickObj;
    
	private static final String SUCCESS = "SUCCESS";
	
	private static final String FAILURE = "FAILURE";
	
	private static final String NO_INTERNET_EXCEPTION = "Network Exception"; 

	/**
	 * True while the saved list is shown. It switches row clicks to adapter items, enables
	 * long-click alerts and selects the "my-" dialog keys.
	 */
	protected boolean showSavedList = false;
	
    /**
     * Maps the cursor's name column onto the rowTitle view of each row, in both cursor adapters.
     */
    private String[] columns = { "name" };
    private int[] to = { R.id.rowTitle };

    
    private MyListAdapter mSavedListAdapter;
    
    /**
     * Saved items waiting to be displayed. Both loading tasks fill it and the displayList handler
     * reads it. The local task fills it on its worker thread; the network task fills it in
     * onProgressUpdate on the UI thread.
     */
    private List<Object> allLocalItems = new ArrayList<Object>();
    
    /**
     * Category of saved data to load, set through setCurrentType. It is passed to the loading
     * tasks, and the Delete button uses it to choose the tracking state.
     */
    protected int CURRENT_TYPE;
    
	DisplaySavedSelectionsTask dsst;
	
	DisplayLocalSavedData dlsd;
	
	/*
	 * Maps a saved target object id to its app id and instance id.
	 */
	private HashMap<String,ArrayList<String>> savedIdMap = new HashMap<String,ArrayList<String>>();

	
	protected void setCurrentType(int type){
		CURRENT_TYPE = type;
	}
	
	/**
	 * Fetches full rows for a list of ids from the provider of the given list type by OR-ing one
	 * equality test per id, sorted by name. The column matched is conditionId, link or drugId.
	 * Example: ids 12 and 34 with CONDITIONS give the selection conditionId = '12' OR conditionId
	 * = '34'. Callers pass only non-empty lists. It also overwrites tableColumns.
	 */
	protected Cursor getTopicFromIds(ArrayList<String> ids, int whichList){
		Uri uri = null;
		String topicID = null;
    	if (whichList == CONDITIONS){
    		uri = Condition.Conditions.CONTENT_URI;
    		topicID =  "conditionId";
    		tableColumns = conditionTableColumns;
    	}else if (whichList == FIRSTAID){
    		uri = FirstAid.FirstAids.CONTENT_URI;
    		topicID =  "link";
    		tableColumns = firstAidTableColumns;
    	}else if (whichList == DRUGS){
    		uri = Drug.Drugs.CONTENT_URI;
    		topicID = "drugId";
    		tableColumns = drugTableColumns;
    	}
    	
    	String selection = "";
    	for (String id:ids){
    		// quotes are doubled so the id stays a single SQL literal
    		String escapedId = String.valueOf(id).replace("'", "''");
    		// The first id is written without a leading OR; each later id appends OR and its test.
    		if (selection.equalsIgnoreCase("")){
    			selection = topicID + " = '" +  escapedId + "'";
    		}else{
    			selection = selection.concat(" OR " + topicID + " = '" +  escapedId + "'");
    		}
    	}
    	String[] selectionArgs = null; 
    	// managedQuery ties the cursor to this activity's lifecycle, so callers don't close it.
    	return managedQuery(uri, tableColumns, selection, selectionArgs, "name");
			
	}
	
	
	/**
	 * Starts the detail screen for the row at position, copying that row's columns into extras. It
	 * does nothing when the cursor is null or the position can't be reached. For CONDITIONS the
	 * topicId is read as an int; if that fails, the failure is only logged and the extra stays
	 * null.
	 */
	public static void getTopicDetail(Cursor cursor, int position, Context context, int whichList){
		if( cursor != null && cursor.moveToPosition(position) ){
			Intent i = null;
			if (whichList == CONDITIONS){
				String name = cursor.getString(cursor.getColumnIndex("name"));
				String url = cursor.getString(cursor.getColumnIndex("url"));
				String cid = cursor.getString(cursor.getColumnIndex("conditionId"));
				String cui = cursor.getString(cursor.getColumnIndex("cui"));
				String chronic_id = cursor.getString(cursor.getColumnIndex("chronicId"));
				String topic_id = null;
				try{
					 topic_id = Integer.toString(cursor.getInt(cursor.getColumnIndex("topicId")));
				}catch (Exception e) {
					Log.i(TAG,"Topic id is not set in Condition");
				}
				i = new Intent(context, ConditionDetailsActivity.class);
				i.putExtra("topicId", topic_id);
				i.putExtra("name", name);
				i.putExtra("url", url);
				i.putExtra("conditionId", cid);
				i.putExtra("cui", cui);
				i.putExtra("chronicId", chronic_id);
			
			}else if (whichList == FIRSTAID){
				String tid = cursor.getString(cursor.getColumnIndex("topicID"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				String link = cursor.getString(cursor.getColumnIndex("link"));
				String url = cursor.getString(cursor.getColumnIndex("url"));
				i = new Intent(context, FirstAidDetailsActivity.class);
				i.putExtra("name", name);
				i.putExtra("topicID", tid);
				i.putExtra("link", link);
				i.putExtra("url", url);
			}
			context.startActivity(i);		
		}
	}
	
	
	/**
	 * Returns the named column at position as a string, or null when the cursor is null or the
	 * position is out of range.
	 */
	protected String getTopicID(Cursor cursor, int position,String columnName){
		if( cursor != null && cursor.moveToPosition(position) ){
			return cursor.getString(cursor.getColumnIndex(columnName));
		}
		return null;
	}

	private String getTopicName(Cursor cursor, int position,String columnName){
		if( cursor != null && cursor.moveToPosition(position) ){
			return cursor.getString(cursor.getColumnIndex(columnName));
		}
		return null;
	}
	
	
	
	/**
	 * Looks up the shared views in the subclass's layout, so that layout must contain the
	 * magnifier, the logo layout and the flipper. The toggles and sign-up button are null-checked.
	 * The search methods also use searchEditText and searchListView, which this class never
	 * assigns.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		this.columns = new String[] { "name" };
		this.to = new int[] { R.id.rowTitle };
		
		searchTextView = (TextView) findViewById(R.id.searchTextView);
		magnifier = findViewById(R.id.magnifier);
		
		magnifier.setOnClickListener(this);
		
		signInButton = findViewById(R.id.personalize_signin_button);
		signUpButton = findViewById(R.id.personalize_signup_button);
		
		// Under-age users get no sign-up button. The same check is repeated in
		// showSavedSignInScreen and onActivityResult.
		if(Settings.isUserUnderAge()){
			if(signUpButton!=null){
				signUpButton.setVisibility(View.GONE);
			}
		}
		
		logoLayout = findViewById(R.id.RelativeLogoLayout);
	 	logoLayout.setOnClickListener(this);
	 	
	 	mySavedListButton = findViewById(R.id.myButton);
	 	if(mySavedListButton!=null){
	 		mySavedListButton.setOnCheckedChangeListener(this);
	 	}
	 	
	 	topSearchButton = findViewById(R.id.tpButton);
	 	if(topSearchButton!=null){
	 		topSearchButton.setOnCheckedChangeListener(this);
	 	}
	 	
	 	a2zButton = findViewById(R.id.drugA2Z);
	 	if(a2zButton!=null){
	 		a2zButton.setOnCheckedChangeListener(this);
	 	}
		
		SafeViewFlipper2 = findViewById(R.id.pdflip);
		
		lv = getListView();
		
		// Long clicks act only in the saved list, where they are consumed so no row click follows.
		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			 
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				if (showSavedList)
				{
					Object obj = parent.getAdapter().getItem(position);
					displayAlert(obj);
				}
			return showSavedList; 
			}
		}); 
		
		// The saved-list adapter is built once and reused; setSavedAdapter refills it.
		this.mSavedListAdapter = new MyListAdapter(this);
		
	}
	
	/**
	 * A null cursor means the query failed and shows the DB_CORRUPTED dialog, whose OK finishes
	 * the activity. An empty cursor leaves the current adapter as it is. Otherwise an existing
	 * CustomIndexCursorAdapter receives the new cursor; if there is none, a new adapter is made
	 * with fast scroll enabled.
	 */
	public void setAdapter(Cursor cursor){
		if (cursor == null){
			showDialog(DB_CORRUPTED);
		}else if (cursor.getCount() > 0){
			startManagingCursor(cursor);
			if(getListAdapter() != null && getListAdapter() instanceof CustomIndexCursorAdapter){
				((CustomIndexCursorAdapter)getListAdapter()).changeCursor(cursor);
				((CustomIndexCursorAdapter)getListAdapter()).setCursor(cursor);
			}else{
				CustomIndexCursorAdapter mAdapter = new CustomIndexCursorAdapter(getApplicationContext(),R.layout.single_textview_row, cursor, columns, to);
				setListAdapter(mAdapter);
				mAdapter.notifyDataSetChanged();
				getListView().setFastScrollEnabled(true);
			}
		}
	}

	  /**
	   * Created in a field initializer, so it runs on the activity's main thread, and both loading
	   * tasks post here to change views. It handles only DISPLAY__LOCAL_SAVED_DATA: an empty
	   * allLocalItems shows flipper child 3, otherwise child 0 and the items.
	   */
	  private Handler displayList = new Handler()
	  {
	    @Override
	    public void handleMessage(Message msg)
	    {
	    	// The flipper field is static and may be null, so it is looked up again. Activities
	    	// that are finishing are left alone.
	    	if((SafeViewFlipper2 == null) && (isFinishing() == false))
	    		SafeViewFlipper2 = findViewById(R.id.pdflip);
	    	
	      if (msg.what == DISPLAY__LOCAL_SAVED_DATA)
	      {

	    		if (allLocalItems.size() == 0){
	    			if((SafeViewFlipper2 != null) && (isFinishing() == false))
	    				SafeViewFlipper2.setDisplayedChild(3);
	    		}
	    		else{
	    				if(isFinishing() == false)
	    				{
	    					if(SafeViewFlipper2 != null)
	    						SafeViewFlipper2.setDisplayedChild(0);
			    	  		setSavedAdapter(allLocalItems);
	    				}
	    		}
	        }
	    }
	  };
	  
  /**
   * In search mode, the row is rebuilt from the static cursor at position, as a condition or
   * first-aid topic depending on the tag. In saved mode, the adapter item is opened according to
   * its class. Highlighted items are section headers and ignore clicks.
   */
  @Override
  protected void onListItemClick(ListView l, View v, int position, long id) {
    super.onListItemClick(l, v, position, id);
    super.onListItemClick(l, v, position, id);
	if (!showSavedList){
		if (searchTextView.getTag().equals(CONDITIONS)){
			if( cursor != null && cursor.moveToPosition(position) )
			{
				Condition condition = new Condition();
				condition.setName(cursor.getString(cursor.getColumnIndex("name")));
				condition.setUrl(cursor.getString(cursor.getColumnIndex("url")));
				condition.setConditionId(cursor.getString(cursor.getColumnIndex("conditionId")));
				condition.setCui(cursor.getString(cursor.getColumnIndex("cui")));
				condition.setChronicId(cursor.getString(cursor.getColumnIndex("chronicId")));
				try{
					condition.setTopicId(cursor.getInt(cursor.getColumnIndex("topicId")));
				}catch (Exception e) {
					Log.i(TAG,"Topic id is not set in condition");
				}
				displayConditionDetail(condition);
			}
		}else if (searchTextView.getTag().equals(FIRSTAID)){
			if( cursor != null && cursor.moveToPosition(position) )
			{
	    		FirstAid firstAid = new FirstAid();
	    		firstAid.setTopicID(cursor.getString(cursor.getColumnIndex("topicID")));
	    		firstAid.setName(cursor.getString(cursor.getColumnIndex("name")));
	    		firstAid.setLink(cursor.getString(cursor.getColumnIndex("link")));
	    		firstAid.setUrl(cursor.getString(cursor.getColumnIndex("url")));
	    		displayFirstAidDetail(firstAid);
			}
		}
	}else{
		Object obj = l.getAdapter().getItem(position);
		if(obj instanceof Article && !((Article)obj).isHighlighted()){
			displayArticleDetail((Article)obj);
		}else if(obj instanceof Condition && !((Condition)obj).isHighlighted()){
			displayConditionDetail((Condition)obj);
		}else if(obj instanceof Drug && !((Drug)obj).isHighlighted()){
			displayDrugDetail((Drug)obj);
		}else if(obj instanceof FirstAid && !((FirstAid)obj).isHighlighted()){
			displayFirstAidDetail((FirstAid)obj);
		}
	}
  }
  
  
  /**
   * Whitespace-only text clears the results. Any other text runs a search for names that contain
   * it.
   */
  @Override
  public void afterTextChanged(Editable s) {
	if (s.toString().trim().length() == 0) {
		setSearchAdapter(null);
	}else{
		if(s.toString().length()<2){
			performSearch(FAILED_TO_PARSE_CONTENT);
		}else{
			performSearch(0);
		}
	}
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
  

  /**
   * Queries the table chosen by the search text view's tag for names
   * containing the typed text and shows the result.
   * @param count
   */
  private void performSearch(int count) {
	// The tag must be text that parses to an int. Only CONDITIONS and FIRSTAID are searchable; any
	// other value throws IllegalArgumentException.
	int status = (Integer.parseInt(searchTextView.getTag().toString()));
	Uri uri;
	switch (status) {
	  case CONDITIONS:
	  	uri = Condition.Conditions.CONTENT_URI;
	  	tableColumns = conditionTableColumns;
	    break;
	  case FIRSTAID:
  		uri = FirstAid.FirstAids.CONTENT_URI;
  		tableColumns = firstAidTableColumns;
  		break;
	  default:
	    throw new IllegalArgumentException("Unknown status " );
	  }
	  
	  // Builds a LIKE pattern with wildcards on both ends, so the text asth becomes %asth% and
	  // matches anywhere in a name. The pattern is passed as a bound argument, not spliced into
	  // the SQL.
	  if( searchEditText.getText().toString().length() > 0 )
	  {	
		StringBuffer sb = new StringBuffer();
		if (status != DRUGS){
			sb.append("%");
		}
		sb.append( searchEditText.getText().toString().trim() );
		sb.append("%");
		setSearchAdapter(managedQuery(uri, tableColumns, "name like ?", 
							new String[]{sb.toString()}, null));
	  }
	  else
		  setSearchAdapter(null);
  }
  
  /**
   * Stores the cursor first so onItemClick reads the same rows the adapter shows. Null empties the
   * list. Otherwise the AlphabetIndexer over name is rebuilt, with a space section followed by A
   * to Z.
   */
  private void setSearchAdapter(Cursor cursor){
	  	searchResult = cursor;
		searchListView.removeAllViewsInLayout();
		if (cursor == null){
	  		searchListView.setEmptyView(new TextView(this));
			searchListView.setAdapter(null);
	  	}else{
	  		alphaIndexer = new AlphabetIndexer(cursor, cursor.getColumnIndex("name"),
				    " ABCDEFGHIJKLMNOPQRSTUVWXYZ");
		  	searchListView.setAdapter(new CustomIndexCursorAdapter(getApplicationContext(),
					  	R.layout.single_textview_row_no_arrow, cursor, columns, to));
		  	searchListView.setFastScrollEnabled(true);
	  	}

	 
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
	boolean result = false;
	// Key code 66 is KEYCODE_ENTER. Only its key-down runs the search and is consumed; the key-up
	// and all other keys pass through.
	if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == 66) {
      this.performSearch(0);	
      result = true;
	}
	return result;
  }
  
  /**
   * The magnifier opens the full search for the current list type and the logo shows dialog 1.
   * Sign-in and sign-up start screens for a result with request code SIGN_IN, carrying tracking
   * values built from the tag.
   */
  @Override
  public void onClick(View v) {
	  if(magnifier.equals(v)){
		  SearchAllMainActivity.startActivity(this, Integer.parseInt(searchTextView.getTag().toString()));
	  }else if(logoLayout.equals(v)){
	  	showDialog(1);
	  }else if(signInButton.equals(v)){
		  // When a PIN is stored, the user goes to the PIN sign-in screen, flagged as opening
		  // saved items. Otherwise the user goes to the plain sign-in screen.
		  if(!Settings.singleton(this).getSetting("pin", "").equalsIgnoreCase("")){
				Intent intent = new Intent(this, SignInWPinActivity.class);
				intent.putExtra("isOpeningSaved",true);
				intent.putExtra("prop20", getP20Value("login_si"));
				intent.putExtra("prop32", "sign in");
				intent.putExtra("RequestCode", SIGN_IN);
				startActivityForResult(intent,SIGN_IN);
		  }else{
			  	Intent intent = new Intent(this, SignInActivity.class);
				intent.putExtra("prop20", getP20Value("login_si"));
				intent.putExtra("prop32", "sign in");
				intent.putExtra("RequestCode", SIGN_IN);
			  	startActivityForResult(intent,SIGN_IN);
		  }
	
	  }else if(signUpButton.equals(v)){
		  Intent intent = new Intent(this, SignUpActivity.class);
		  intent.putExtra("prop20", getP20Value("new_su"));
		  intent.putExtra("prop32", "sign up");
		  intent.putExtra("Class",getClassName());
		  intent.putExtra("RequestCode",SIGN_IN);
		  startActivityForResult(intent,SIGN_IN);
		  
	  }
  }

  /**
   * Short code for the current list type, passed to sign-up; any other tag gives an empty string.
   */
  private String getClassName(){
	  
	  String className = "";
	  if (searchTextView.getTag().equals(CONDITIONS)){
		  className = "cond";
	  } else if (searchTextView.getTag().equals(DRUGS)){
		  className = "drug";
	  } else if (searchTextView.getTag().equals(FIRSTAID)){
		  className = "fa";
	  }
	  return className;
	  
  }
  
  /**
   * Tracking value made of _pageName, a prefix for the list type and the suffix. Example: FIRSTAID
   * with login_si gives _pageName followed by fa_reg-login_si. Any other tag gives an empty
   * string.
   */
  private String getP20Value (String suffix){
	  
	  String p20 = "";
	  if (searchTextView.getTag().equals(CONDITIONS)){
		  p20 = _pageName + "cnd_reg-" + suffix;
	  } else if (searchTextView.getTag().equals(DRUGS)){
		  p20 = _pageName + "dt_reg-" +  suffix;
	  } else if (searchTextView.getTag().equals(FIRSTAID)){
		  p20 = _pageName + "fa_reg-" +  suffix;
	  }
	  return p20;
  }
  @Override
  public void onBackPressed(){
	  if (cursor != null && !cursor.isClosed()) {
	  }
	  super.onBackPressed();
  }
  
  @Override
  public void onDestroy(){
	  if (cursor != null && !cursor.isClosed()) {
	  }
	  super.onDestroy();
  }

  @Override
  public void startManagingCursor(Cursor c){
	  super.startManagingCursor(c);
  }
  
/**
 * Adapter over a plain object list of Article, Condition, Drug and FirstAid items; any item that
 * is not one of the first three is cast to FirstAid. Highlighted items are header rows, drawn with
 * an icon and a separate background. Item ids are positions.
 */
public class MyListAdapter extends BaseAdapter 
{
    private final LayoutInflater inflater;
    private final List<Object> mListe;

    public MyListAdapter(final Context context) 
    {
        inflater = LayoutInflater.from(context);
        mListe = new ArrayList<Object>();
    }

    @Override
    public int getCount() 
    {
        return mListe.size();
    }

    @Override
    public Object getItem(final int position) 
    {
        return mListe.get(position);
    }

    @Override
    public long getItemId(final int position) 
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) 
    {
        ViewHolder holder;    
        // A row is inflated only when no recycled view is given; its child views are then cached
        // in a ViewHolder kept as the view's tag.
        if (convertView == null) 
        {
            convertView = this.inflater.inflate(R.layout.saved_list_row, null);

            holder = new ViewHolder();
            
            holder.image = ((ImageView) convertView.findViewById(R.id.savedIcon));
            holder.texte1 = ((TextView) convertView.findViewById(R.id.savedRowTitle));
            holder.image2 = ((ImageView) convertView.findViewById(R.id.logo));
             
            convertView.setTag(holder);
        } 
        else 
        {
            holder = (ViewHolder) convertView.getTag();
        }
        final TextView tt = holder.texte1;
        final ImageView iv = holder.image;
        final ImageView iv2 = holder.image2;
        
        // Recycled rows may still carry header styling, so every row is reset to the plain look
        // before its item is applied.
        convertView.setBackgroundResource(android.R.color.white);
        iv.setVisibility(ImageView.GONE);
        iv2.setVisibility(ImageView.VISIBLE);
        tt.setTextColor(SearchListActivity.this.getResources().getColor(R.color.list_name_txt_color));
        
        if(tt != null) 
        {
        	String title = "";
        	Object o = mListe.get(position);
        	if(o instanceof Article)
        	{
        		Article a = (Article)o;
        		title = a.getTitle();
        		if(a.isHighlighted())
        		{
        			iv.setVisibility(ImageView.VISIBLE);
        			// A highlighted article with a non-empty data group gets one icon; any other
        			// highlighted article gets the other.
        			if(a.getDatagroup().length() > 0)
        				iv.setImageResource(R.drawable.quickmeny_icon_6);
        			else
        				iv.setImageResource(R.drawable.quickmeny_icon8);
        			iv2.setVisibility(ImageView.GONE);
                    tt.setTextColor(Color.BLACK);
                    convertView.setBackgroundResource(R.color.saved_list_item);
        		}
        	}
        	else if(o instanceof Condition)
        	{
        		Condition c = (Condition)o;
        		title = c.getName();
        		if(c.isHighlighted())
        		{
        			iv.setVisibility(ImageView.VISIBLE);
        			iv.setImageResource(R.drawable.quickmeny_icon_2);
        			iv2.setVisibility(ImageView.GONE);
                    tt.setTextColor(Color.BLACK);
                    convertView.setBackgroundResource(R.color.saved_list_item);
        		}
        	}
        	else if(o instanceof Drug)
        	{
        		Drug d = (Drug)o;
        		title = d.getName();
        		if(d.isHighlighted())
        		{
        			iv.setVisibility(ImageView.VISIBLE);
        			iv.setImageResource(R.drawable.quickmeny_icon_3);
        			iv2.setVisibility(ImageView.GONE);
                    tt.setTextColor(Color.BLACK);
                    convertView.setBackgroundResource(R.color.saved_list_item);
        		}
        	}
        	else
        	{
        		FirstAid fa = (FirstAid)o;
        		title = fa.getName();
        		if(fa.isHighlighted())
        		{
        			iv.setVisibility(ImageView.VISIBLE);
        			iv.setImageResource(R.drawable.quickmeny_icon_3);
        			iv2.setVisibility(ImageView.GONE);
                    tt.setTextColor(Color.BLACK);
                    convertView.setBackgroundResource(R.color.saved_list_item);
        		}
        	}
            tt.setText(title);
        }    

        return(convertView);
    }
    
    /**
     * Replaces the contents with the elements of the given list and redraws. addAll copies the
     * references, so later changes to the passed list appear only after another call.
     */
    public void clearAllAndAddItem(List<Object> _list)
    {
    	this.mListe.clear();
    	this.mListe.addAll(_list);
    	notifyDataSetChanged();
    }
    
    private class ViewHolder 
    {
        ImageView image;
        ImageView image2;
        TextView texte1;
    }	
}
  
  
  @Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}



@Override
public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	// Rows of the search list are opened as the list the tag names, read from searchResult.
	if(searchListView.equals(parent)){
		getTopicDetail(searchResult, position, this, Integer.parseInt(searchTextView.getTag().toString()));
	}
}


/**
 * Opens the full search for the current type instead of the system search. It returns false so no
 * system search starts. A tag that fails to parse is only printed.
 */
@Override
public boolean onSearchRequested(){
	try {
		SearchAllMainActivity.startActivity(this, Integer.parseInt(searchTextView.getTag().toString()));
	} catch (Exception ex) {
		ex.printStackTrace();
	}
	return false;
}	


/**
 * When the field gains focus, shows the keyboard and installs an editor listener that hides it on
 * Enter. The listener returns false, so the editor still runs its default action. Each focus gain
 * replaces the previous listener.
 */
@Override
  public void onFocusChange(View v, boolean hasFocus) {
   if(v.equals(searchEditText)){
	  if(hasFocus){
		InputMethodManager imm = (InputMethodManager) getSystemService( INPUT_METHOD_SERVICE );
	    imm.showSoftInput(searchEditText,InputMethodManager.SHOW_IMPLICIT);
	    searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener(){
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if( event != null) {
					if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
					InputMethodManager in = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					in.hideSoftInputFromWindow(searchEditText.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
				}
				return false;
			}
	    	
	    });
	  }
   }
}




  /**
   * The base class is asked first; only ids it returns null for are built here. The Activity keeps
   * each created dialog by id and reuses it on later showDialog calls, so dialog 1's key is chosen
   * from the tag and showSavedList only when it is first created.
   */
  @Override
  protected Dialog onCreateDialog(final int id,Bundle b) {
   Dialog dialog =null;
   dialog = super.onCreateDialog(id, b);
   if (dialog == null) {
	    switch (id) {
	    case 1:
	      LayoutInflater inflater=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
	      inflater.inflate(R.layout.layout_dialog, null);
	      BelteNexDialog.Builder builder = new BelteNexDialog.Builder(this);
	      
	      // Each key is the list type, prefixed with my- while the saved list is showing. A
	      // missing tag gives sav. A tag other than the three types leaves the dialog null.
	      if((searchTextView != null)&&(searchTextView.getTag() != null))
	      {
		      if (this.searchTextView.getTag().equals(CONDITIONS)){
		    	  if(showSavedList)
		    		  dialog= builder.create("my-cnd");
		    	  else
		    		  dialog= builder.create("cnd");
		    	  
		      }else if (this.searchTextView.getTag().equals(DRUGS)){
		    	  if(showSavedList)
		    		  dialog= builder.create("my-dt");
		    	  else
		    		  dialog= builder.create("dt");
		    	  
		      }else if (this.searchTextView.getTag().equals(FIRSTAID)){
		    	  if(showSavedList)
		    		  dialog= builder.create("my-fa");
		    	  else
		    		  dialog= builder.create("fa");
		      }		        
	      }
	      else
	      {
	    	  dialog= builder.create("sav");
	      }
	      
		   
		   break;
	    case NO_NETWORK:
	        dialog = DialogUtil.showAlertDialog("No Network", "Internet connection required", this);
	        break;
	      case 3:
	        dialog = DialogUtil.showAlertDialog(null, "Connect to server failed, Please try again", this);
	        break;
	      case NO_CONTENT:
		        dialog = DialogUtil.showAlertDialog("Unavailable", 
		        						"No Monograph available at this time", this);
		        break;
	      case DB_CORRUPTED:
	    	  dialog = showDBCorrupt("Unexpected Error.","There was an unexpected error when trying to display this list. Please try again.", this);
	    	  break;
	      case FAILED_TO_PARSE_CONTENT:
	    	  	dialog = DialogUtil.showAlertDialog("Error", 
					"Error loading Drug details, please try again.", this);
	    	  	break;
	      case 4:
	    	  	dialog = DialogUtil.showAlertDialog("Error", 
	    	  			"An imprint, color or shape must be selected first to start search" , this);
	    	  	break;
	    }
	   }
   return dialog;
  }
  
  	  
  /**
   * Alert that can't be cancelled; its OK button finishes the activity. The key listener consumes
   * the search and menu keys so they can't act while it is shown.
   */
  public AlertDialog showDBCorrupt(String title, String dialogMessage, Context context){
		  AlertDialog.Builder builder = new AlertDialog.Builder(context);
		  builder.setMessage(dialogMessage)
		         .setCancelable(false)
		         .setIcon(android.R.drawable.ic_dialog_alert)
		         .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		             public void onClick(final DialogInterface dialog, final int id) {
		                  dialog.cancel();
		                  finish(); // close the activity
		             }

		         })
		         .setOnKeyListener(new DialogInterface.OnKeyListener() {

					
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						if(keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_MENU){
							return true;
						}
						return false;
					}							    
		         });
		  
		  if(title != null){
			  builder.setTitle(title);
		  }
		  
		  return builder.create();

		 }

  
	/**
	 * Reloads saved items only when the user is signed in, the saved list is showing, the device
	 * is online and the tag is CONDITIONS or FIRSTAID. The load starts before super.onResume runs.
	 */
	@Override
	public void onResume()
	{
		
		if(Settings.isLoggedIn() && showSavedList==true)
		{
	        if(Util.isOnline(this))
	        {
	        	if((searchTextView != null) && (searchTextView.getTag() != null))
	        	{
	        		if (this.searchTextView.getTag().equals(CONDITIONS))
	        		{
	        			getDataAndDisplay();
	        		}    
	        		else if (this.searchTextView.getTag().equals(FIRSTAID)){
	        			getDataAndDisplay();
	        		}		        
	        	}
	        }
		}
		super.onResume();
	}
	
	 
	 
	 /**
	  * Reacts only when a button becomes checked; unchecking does nothing. Top search and A to Z
	  * leave saved mode and show a provider list. The saved toggle calls displayMySavedList.
	  */
	 public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	 {
		
		 if(buttonView.equals(topSearchButton))
		 {
			 if(isChecked)
			 {
				 showSavedList=false;
				 showList(CONDITIONS,getTopSearchConditions());
			
			 }
		 }
		 else if(buttonView.equals(a2zButton))
		 {
			 if(isChecked)
			 {
				 showSavedList=false;
				 // DRUGS here only selects which toggle showList marks active; the table the
				 // cursor reads still comes from the tag in getA2ZConditions.
				 showList(DRUGS,getA2ZConditions());
				 
			 }
		 }
		 else if(buttonView.equals(mySavedListButton))
		 {
			 if(isChecked){
				 
				displayMySavedList();
			 }
		 }
	 }
	 
	 
	 /**
	  * Sets saved mode and the toggle states before checking sign-in, so saved mode holds even
	  * while the sign-in screen shows. When offline, or when the tag is not CONDITIONS or
	  * FIRSTAID, nothing loads and the flipper keeps its current child.
	  */
	 public void displayMySavedList()
	 {
		 showSavedList=true;
		 
		 BelteNexMenu.disableToggleButton(this, topSearchButton, false);
		 BelteNexMenu.disableToggleButton(this, a2zButton, false);
		 BelteNexMenu.disableToggleButton(this, mySavedListButton, true);
		
		 if(!Settings.isLoggedIn())
		 {
			
			showSavedSignInScreen();
		 }
		 else if(Util.isOnline(this))
		 {
       		if (this.searchTextView.getTag().equals(CONDITIONS))
       		{
       			getDataAndDisplay();
       		}
       		else if (this.searchTextView.getTag().equals(FIRSTAID)){
       			getDataAndDisplay();
       		}		        
		 }
	 }
	 
	 
	 /**
	  * Sets the toggle states for the list shown, installs the cursor through setAdapter and flips
	  * to child 0. Other whichList values skip the toggle step.
	  */
	 private void showList(int whichList,Cursor c)
	 {   
		if(whichList==CONDITIONS)
		 {
			BelteNexMenu.disableToggleButton(this, a2zButton, false);
	 		BelteNexMenu.disableToggleButton(this, topSearchButton, true);
	 		BelteNexMenu.disableToggleButton(this, mySavedListButton, false);
		 }
		else if(whichList==DRUGS)
		{
			BelteNexMenu.disableToggleButton(this, a2zButton, true);
	 		BelteNexMenu.disableToggleButton(this, topSearchButton, false);
	 		BelteNexMenu.disableToggleButton(this, mySavedListButton, false);
		}
		
		setAdapter(c);
		
		SafeViewFlipper2.setDisplayedChild(0);
		
	 }
	 
	 
	  /**
	   * Shows flipper child 1 and removes the list adapter so no saved rows are left behind.
	   */
	  private void showSavedSignInScreen()
	  {
		  SafeViewFlipper2.setDisplayedChild(1);
		  setListAdapter(null);
		  if(Settings.isUserUnderAge()){
				if(signUpButton!=null){
					signUpButton.setVisibility(View.GONE);
				}
			}
	  }
	   
	  /**
	   * Queries rows flagged isCommon = 1 in the tag's table, sorted by name ignoring case, and
	   * stores the result in the static cursor. For any other tag the cursor is unchanged and its
	   * previous value is returned.
	   */
	  public Cursor getTopSearchConditions(){ 
			if(this.searchTextView.getTag().equals(CONDITIONS)){
			    cursor = managedQuery(Condition.Conditions.CONTENT_URI, conditionTableColumns,
			    	    "isCommon = ?", new String[] { String.valueOf(1) }, "name COLLATE NOCASE ASC;");
			  }else if (this.searchTextView.getTag().equals(FIRSTAID)){
		    	cursor = managedQuery(FirstAid.FirstAids.CONTENT_URI, firstAidTableColumns,
		    	    "isCommon = ?", new String[] { String.valueOf(1) }, "name COLLATE NOCASE ASC;");
		      }
			
			return cursor;
	    }
	   
	   
	   /**
	    * Same as getTopSearchConditions without a filter, so every row of the table is returned.
	    */
	   public Cursor getA2ZConditions(){
		   Log.d("Condition_Debug","SerchLsitActivity : A2Z Called");
			if(this.searchTextView.getTag().equals(CONDITIONS)){
				
			    cursor = managedQuery(Condition.Conditions.CONTENT_URI, conditionTableColumns, null, null, "name COLLATE NOCASE ASC;");
			  }else if (this.searchTextView.getTag().equals(FIRSTAID)){
		    	cursor = managedQuery(FirstAid.FirstAids.CONTENT_URI, firstAidTableColumns, null, null, "name COLLATE NOCASE ASC;");
		      }
			
			return cursor;
	    }
	   
	   
	   
	   /**
	    * Copies each row of the static cursor into the local saved tables, paired with the id
	    * idMap holds for the row's key. The first row is read after moveToFirst; the loop then
	    * returns to the first row, and moveToNext starts at the second, so each row is written
	    * once. The cursor must have at least one row.
	    */
	   public void createLocalDBFromCursor(){
			if (cursor != null){
				String conId,faLink,name;
				if(this.searchTextView.getTag().equals(CONDITIONS)){
					cursor.moveToFirst();
					conId = cursor.getString(cursor.getColumnIndex("conditionId"));
					name = cursor.getString(cursor.getColumnIndex("name"));
					WebMDSQLHelper.addCondition(this, conId, SearchListActivity.idMap.get(conId), name);
					cursor.moveToFirst();
					while(cursor.moveToNext()){
						conId = cursor.getString(cursor.getColumnIndex("conditionId"));
						name = cursor.getString(cursor.getColumnIndex("name"));
						WebMDSQLHelper.addCondition(this, conId, SearchListActivity.idMap.get(conId), name);
					}
			  	}else if (this.searchTextView.getTag().equals(FIRSTAID)){
			  		cursor.moveToFirst();
					faLink = cursor.getString(cursor.getColumnIndex("link"));
					name = cursor.getString(cursor.getColumnIndex("name"));
					WebMDSQLHelper.addFirstAid(this, faLink, SearchListActivity.idMap.get(faLink), name);
					cursor.moveToFirst();
					while(cursor.moveToNext()){
						faLink = cursor.getString(cursor.getColumnIndex("link"));
						name = cursor.getString(cursor.getColumnIndex("name"));
						WebMDSQLHelper.addFirstAid(this, faLink, SearchListActivity.idMap.get(faLink), name);
					}
		  		}
			}
		}
	   
		 /**
		  * Request code 301 with a signed-in user opens SavedActivity, forwarding a non-empty
		  * prop20 extra, and closes this screen. Any other result hides the sign-up button again
		  * for under-age users.
		  */
		 @Override
		 protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
			  
			 super.onActivityResult(requestCode, resultCode, data);
			 
			 if(301 == requestCode && Settings.isLoggedIn())
			 {
				Intent intent = new Intent(this,SavedActivity.class);
				if( data != null ){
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
			 }else{
				 if(Settings.isUserUnderAge()){
						if(signUpButton!=null){
							signUpButton.setVisibility(View.GONE);
						}
					}
			 }
		 }

  /**
   * When online with stale saved data, a network task refreshes from the server; otherwise a task
   * reads the local copy. Either way the type is CURRENT_TYPE, and the new task replaces the
   * reference that onPause cancels.
   */
  public void getDataAndDisplay(){
			if (Util.isOnline(this) && !Settings.isAllUpToDate()){
				dsst = new DisplaySavedSelectionsTask(this,CURRENT_TYPE);
				dsst.execute();
			}else{
				dlsd = new DisplayLocalSavedData(this,CURRENT_TYPE);
				dlsd.execute();
			}
  }
  
  /**
   * Cancels whichever loading tasks were started; each task's onCancelled closes its progress
   * dialog. cancel(true) may also interrupt the worker thread.
   */
  @Override
	public void onPause(){
  		super.onPause();
  		if(dsst != null){
  			dsst.cancel(true);
  		}
  		if(dlsd != null){
  			dlsd.cancel(true);
  		}
	}
    
  /**
   * Loads saved items from the local database on a worker thread. It then marks the matching
   * categories up to date and asks the handler to show them.
   */
  public class DisplayLocalSavedData extends AsyncTask<UserData, Void, Void>
  {

    private ProgressDialog Dialog = null;
    private Context _context = null;
    private final int _Type;

    public DisplayLocalSavedData(Context context, int type){
      this._context = context;
      this._Type = type;
    }

    @Override
    protected void onPreExecute(){

      Dialog = new ProgressDialog(_context);
      Dialog.setMessage("Loading...");
      Dialog.show();
    }

    @Override
    protected Void doInBackground(final UserData... params){
    	// Fills allLocalItems off the UI thread; the handler reads it only after onPostExecute
    	// posts the message.
    	getLocalSavedDatabaseData(_Type);
    	return null;
    }

    @Override
    protected void onPostExecute(Void result){
      // Errors from dismissing the dialog are ignored so the display step still runs.
      try{
        Dialog.dismiss();
        Dialog = null;
      }catch (Exception e){

      }

      // ARTICLES, TOOLS and ALL_SAVED set all four flags; each of the other types sets only its
      // own.
      switch (_Type){
        case ARTICLES:
        case TOOLS:
        case ALL_SAVED:
        	Settings.setAllUpToDate(true);
        	Settings.setConditionsUpToDate(true);
        	Settings.setDrugsUpToDate(true);
        	Settings.setFirstAidUpToDate(true);
        	break;
        case CONDITIONS:
        	Settings.setConditionsUpToDate(true);
        	break;
        case DRUGS:
        	Settings.setDrugsUpToDate(true);
          	break;
        case FIRSTAID:
        	Settings.setFirstAidUpToDate(true);
        	break;
      }
      displayList.sendEmptyMessage(DISPLAY__LOCAL_SAVED_DATA);
    }

    // A task that onPause cancelled gets no onPostExecute, so its progress dialog is closed here.
    @Override
    protected void onCancelled(){
      try{
        Dialog.dismiss();
        Dialog = null;
      }catch (Exception e){

      }
    }

  }

  
  /**
   * Refreshes every saved category from the server in a fixed order: articles and tools, then
   * conditions, drugs and first aid. It rewrites the local tables as it goes and publishes only
   * the categories that match its type. Cancellation is checked between steps, and the result
   * string sets the all-up-to-date flag in Settings.
   */
  public class DisplaySavedSelectionsTask extends AsyncTask<Void, String, String>
  {
    private ProgressDialog Dialog = null;
    private Context _context = null;
    private final ArrayList<Drug> mDrugs;
    private final ArrayList<FirstAid> mFirstAid;
    private final ArrayList<Article> mArticles;
    private final ArrayList<Article> mTools;
    private final ArrayList<Condition> mConditions;
    /**
     * Progress keys that tell onProgressUpdate which finished list to append.
     */
    private String PUBLISH_ARTICLES = "publish_articles";
    private String PUBLISH_TOOLS = "publish_tools";
    private String PUBLISH_CONDITIONS = "publish_conditions";
    private String PUBLISH_DRUGS = "publish_drugs";
    private String PUBLISH_FIRSTAID = "publish_firstAid";
    private final int _Type;
    /**
     * Set on the first progress update, so allLocalItems is cleared once per run, not once per
     * category.
     */
    private boolean mListCleared = false;

    public DisplaySavedSelectionsTask(Context context, int type){
      this._context = context;
      mDrugs = new ArrayList<Drug>();
      mFirstAid = new ArrayList<FirstAid>();
      mArticles = new ArrayList<Article>();
      mTools = new ArrayList<Article>();
      mConditions = new ArrayList<Condition>();
      this._Type = type;
    }

    @Override
    protected void onPreExecute(){

      Dialog = new ProgressDialog(_context);
      Dialog.setMessage("Loading...");
      Dialog.show();
    }

    /**
     * Clears the local article and tool tables, then refills them, together with mArticles and
     * mTools, from the server reply. A null reply leaves both tables empty.
     */
    private void getArticleAndTools() throws IOException{
      WebMDSQLHelper.removeAllArticles(SearchListActivity.this);
      WebMDSQLHelper.removeAllTools(SearchListActivity.this);
      String url = BelteNexEnvironment.getArticlesUrl();
      String SavedData = getData(url);
      if(SavedData != null){
        parseSavedArticleData(SavedData, mArticles, mTools);
      }
    }

    /**
     * Clears the local conditions, fetches the saved condition ids, then reads the matching rows
     * from the provider; createConditionsList writes them back to the local table. With no ids
     * there is no query and mConditions is left unchanged.
     */
    private void getConditions() throws IOException{
      WebMDSQLHelper.removeAllConditions(SearchListActivity.this);
      String url = BelteNexEnvironment.getConditionsUrl();
      String SavedData = getData(url);
      
      String selection = "";
      	ArrayList<String> conditionIds = parseServerData(SavedData);
		if(conditionIds.size() != 0){
	    	 Uri uri = Condition.Conditions.CONTENT_URI;
	    	 for (String id: conditionIds){
	    		 String escapedId = String.valueOf(id).replace("'", "''");
	    		 if (selection.equalsIgnoreCase("")){
	    			 selection = "conditionId = \'" +  escapedId + "\'";
	    		 }else{
	    			 selection = selection.concat(" OR conditionId = \'" +  escapedId + "\'");
	    		 }
	    	}
	    	String[] selectionArgs = null; 
    	  	// This cursor comes from the content resolver, not managedQuery, so it is closed here
    	  	// once the list is built.
    	  	Cursor conditonCursor = getContentResolver().query(uri, conditionColumns, selection, selectionArgs, "name");
    	  	if(conditonCursor != null){
    	  		mConditions.clear();
    	  		mConditions.addAll(createConditionsList(conditonCursor));
		        if(mConditions.size() > 0){
		            // Only the all-saved view gets a Conditions header row. It is added after the
		            // list is built so it lands at index 0.
		            if (_Type == ALL_SAVED){
		              Condition con = new Condition();
		              con.setName("Conditions");
		              con.setHighlighted(true);
		              mConditions.add(0, con);
		            }
	    		}
    	  		conditonCursor.close();
    	  	}
    	}
    	
      }

    /**
     * Same steps as getConditions, with first aid matched on link.
     */
    private void getFirstAid() throws IOException{
      WebMDSQLHelper.removeAllFirstAid(SearchListActivity.this);
      String url = BelteNexEnvironment.getFirstAidUrl();
      String SavedData = getData(url);
      String selection = "";
      ArrayList<String> firstAidIDs = parseServerData(SavedData);
      if(firstAidIDs.size() != 0){
    	  Uri uri = FirstAid.FirstAids.CONTENT_URI;
    	  for (String id: firstAidIDs){
    		  String escapedId = String.valueOf(id).replace("'", "''");
    		  if (selection.equalsIgnoreCase("")){
    			  selection = "link = \'" +  escapedId + "\'";
    		  }else{
    			  selection = selection.concat(" OR link = \'" +  escapedId + "\'");
    		  }
    	  }
    	  String[] selectionArgs = null; 
    	  	Cursor firstAidCursor = getContentResolver().query(uri, firstAidColumns, selection, selectionArgs, "name");
    	  	if(firstAidCursor != null){
    	  		mFirstAid.clear();
    	  		mFirstAid.addAll(createFirstAidList(firstAidCursor));
		        if(mFirstAid.size() > 0){
		            if (_Type == ALL_SAVED){
		              FirstAid fa = new FirstAid();
		              fa.setName("First Aid");
		              fa.setHighlighted(true);
		              mFirstAid.add(0, fa);
		            }
	    		}

    	  		firstAidCursor.close();
    	  		}
    	}
    }

    /**
     * Same steps as getConditions, with drugs matched on drugId.
     */
    private void getDrugs() throws IOException{
      WebMDSQLHelper.removeAllDrugs(SearchListActivity.this);
      String url = BelteNexEnvironment.getDrugsUrl();
      String SavedData = getData(url);
      String selection = "";
      ArrayList<String> drugIds = parseServerData(SavedData);
      
      if(drugIds.size() != 0){
    	  Uri uri = Drug.Drugs.CONTENT_URI;
    	  for (String id: drugIds){
    		  String escapedId = String.valueOf(id).replace("'", "''");
    		  if (selection.equalsIgnoreCase("")){
    			  selection = "drugId = \'" +  escapedId + "\'";
    		  }else{
    			  selection = selection.concat(" OR drugId = \'" +  escapedId + "\'");
    		  }
    	  }
    	  String[] selectionArgs = null; 
    	  	Cursor drugCursor = getContentResolver().query(uri, drugColumns, selection, selectionArgs, "name");
    	  	if(drugCursor != null){
    	  		mDrugs.clear();
    	  		mDrugs.addAll(createDrugsList(drugCursor));
    	  		
		        if(mDrugs.size() > 0){
		            if (_Type == ALL_SAVED){
		              Drug d = new Drug();
		              d.setName("Drugs");
		              d.setHighlighted(true);
		              mDrugs.add(0, d);
		            }
	    		}
    	  		drugCursor.close();
    	  	}
    	}
    	}
    	 
    
    /**
     * Appends the finished category to allLocalItems, then redraws with everything appended so
     * far. The saved list therefore fills in one category at a time. This task's first category
     * first clears what an earlier refresh left there.
     */
    @Override
    protected void onProgressUpdate(String... values){
      super.onProgressUpdate(values);
      if (!mListCleared){
        allLocalItems.clear();
        mListCleared = true;
      }
      if (values[0].equals(PUBLISH_ARTICLES)){
        allLocalItems.addAll(mArticles);
      }else if (values[0].equals(PUBLISH_TOOLS)){
        allLocalItems.addAll(mTools);
      }else if (values[0].equals(PUBLISH_CONDITIONS)){
        allLocalItems.addAll(mConditions);
      }else if (values[0].equals(PUBLISH_DRUGS)){
        allLocalItems.addAll(mDrugs);
      }else if (values[0].equals(PUBLISH_FIRSTAID)){
        allLocalItems.addAll(mFirstAid);
      }
      displayList.sendEmptyMessage(DISPLAY__LOCAL_SAVED_DATA);
    }

    /**
     * Every category is fetched whatever the type, so the local copy stays complete; the type only
     * decides what is published. If the task is cancelled midway, the result stays null and
     * onPostExecute isn't called. An IOException from any step ends the run with
     * NO_INTERNET_EXCEPTION.
     */
    @Override
    protected String doInBackground(Void... params){
      String result = null;
      try{
    		  getArticleAndTools();
    		  if (_Type == ARTICLES || _Type == TOOLS || _Type == ALL_SAVED){
    			  	// Articles and tools share one fetch, so both are published together.
    			  	publishProgress(PUBLISH_ARTICLES);
    			  	publishProgress(PUBLISH_TOOLS);
    		  }
    		  if (!isCancelled()){
    			  getConditions();
    			  if (_Type == CONDITIONS || _Type == ALL_SAVED){
    				  publishProgress(PUBLISH_CONDITIONS);
        		  }
    			  if (!isCancelled()){
    				  getDrugs();
    				  if (_Type == DRUGS || _Type == ALL_SAVED){
        				  publishProgress(PUBLISH_DRUGS);
        			  }
    				  if (!isCancelled()){
    					  getFirstAid();
    					  if (_Type == FIRSTAID || _Type == ALL_SAVED){
    		        				  publishProgress(PUBLISH_FIRSTAID);
    		        		  }
    					  result = SUCCESS;
    				  }
    			  }
    		  }

      }catch (IOException e){
        e.printStackTrace();
        result = NO_INTERNET_EXCEPTION;
      }
      return result;
    }

    @Override
    protected void onPostExecute(String result){
      try{
        Dialog.dismiss();
        Dialog = null;
      }catch (Exception e){

      }
   // SUCCESS marks all saved data up to date. A network failure marks it stale, so the next load
   // goes to the server again. A null result leaves the flag unchanged.
   if(result != null && result.equalsIgnoreCase(SUCCESS)){
	   Settings.setAllUpToDate(true);
      }
      else if(result != null && result.equalsIgnoreCase(NO_INTERNET_EXCEPTION)){
    	  Settings.setAllUpToDate(false);
      }
    }

    // A task that onPause cancelled gets no onPostExecute, so its progress dialog is closed here.
    @Override
    protected void onCancelled(){
      try{
        Dialog.dismiss();
        Dialog = null;
      }catch (Exception e){

      }
    }


  }
  
  /**
   * Reads Data.AppData[].UserDataCollection[] and collects each entry's TargetObjectID, storing
   * its AppID and InstanceID in savedIdMap under that id. An entry named is_deleted with Value 1
   * is skipped. Null input gives an empty list, and a JSONException ends parsing and returns the
   * ids gathered so far. Duplicate ids stay in the list, and the last pair stored wins in the map.
   */
  private ArrayList<String> parseServerData(String data){
	  ArrayList<String> targetObjectList = new ArrayList<String>();
	  if(data != null){
	      try {
	    	  JSONObject jObject = new JSONObject(data);
		      JSONObject dataObject = jObject.getJSONObject("Data");
		      JSONArray appDataArray = dataObject.getJSONArray("AppData");
		      for (int i=0;i < appDataArray.length(); i++){
		    	  JSONArray userDataCollectionArray = appDataArray.getJSONObject(i).getJSONArray("UserDataCollection");
		    	  for (int j=0; j < userDataCollectionArray.length(); j++){
		    		  JSONObject userDataObject = userDataCollectionArray.getJSONObject(j);
		    		  
		    		  if(userDataObject.getString("Name").equals("is_deleted")
		    				  && userDataCollectionArray.getJSONObject(j).getString("Value").equals("1"))
		    		  {
		    			  //do nothing.we are in a case where the article is marked deleted and needs to 
		    			  //not be added to the saved content list
		    		  }
		    		  else
		    		  {
		    			  String targetObjectId = userDataObject.getString("TargetObjectID");
		    			  targetObjectList.add(targetObjectId);

			    		  // keep the app id and instance id for this target object
			    		  ArrayList<String> idList = new ArrayList<String>();
			    		  idList.add(userDataObject.getString("AppID"));
			    		  idList.add(userDataObject.getString("InstanceID"));
			    		  savedIdMap.put(targetObjectId, idList);
		    		  }
		    	  }
		      }
		}catch (JSONException e) {
			e.printStackTrace();
		}    
	  }
	  return targetObjectList;
  }
  

  /**
   * Turns each AppData item into an Article when its entries include is_deleted with Value 0. An
   * is_deleted with any other value stops the scan and drops the item. Kept items with a data
   * group go to toolsList and the local tool table; the rest go to articleList and the article
   * table. Header rows are inserted at index 0 after all items are parsed.
   */
  private void parseSavedArticleData(String data,ArrayList<Article> articleList,ArrayList<Article> toolsList){
	  if(data!=null){
		  try {
			  
			  	JSONObject jObject = new JSONObject(data);
			      JSONObject dataObject = jObject.getJSONObject("Data");
			      JSONArray appDataArray = dataObject.getJSONArray("AppData");
			    
			      for (int i=0;i < appDataArray.length(); i++){
			    	  JSONArray userDataCollectionArray = appDataArray.getJSONObject(i).getJSONArray("UserDataCollection");
			    	  String instanceID=appDataArray.getJSONObject(i).getString("InstanceID");
			    	  String url = "";
			    	  String title = "";
			    	  String articleDatagroup="";
			    	  // Starts true, so an item without an is_deleted entry is treated as deleted
			    	  // and dropped.
			    	  boolean isDeletedValueOne=true;
			    	  for (int j=0; j < userDataCollectionArray.length(); j++)
			    	  {
			    		  JSONObject userDataObject=userDataCollectionArray.getJSONObject(j);
			    		  String name=userDataObject.getString("Name");
			    		  String DataGroup=userDataObject.getString("DataGroup");
			    		  if(name.equals("is_deleted")){
			    			  
			    			  if(userDataCollectionArray.getJSONObject(j).getString("Value").equals("0")){
			    				  isDeletedValueOne=false;
			    			  }else{
			    				  break;
			    			  }
			    		  }else if (name.equals("url")){
			    			  url = userDataCollectionArray.getJSONObject(j).getString("Value");
			    		  }else if (name.equals("title")){
			    			  title = userDataCollectionArray.getJSONObject(j).getString("Value");
			    		  }
			    		  if(!DataGroup.equals("")){// the data group may be set on any of the entries
			    			  articleDatagroup=DataGroup;
			    			  
			    		  }
			    		  
			    	  }
			    	  if(!isDeletedValueOne)
			    	  {
			    		  Article articleObject=new Article();
			    		  articleObject.setAppID("bookmark");
			    		  articleObject.setInstanceID(instanceID);
			    		  articleObject.setLink(url);
			    		  articleObject.setDatagroup(articleDatagroup);
			    		  articleObject.setTitle(title);
			    		  // Example: an item whose entries give a url, the title Sleep, is_deleted
			    		  // 0 and a non-empty DataGroup on any entry becomes a tool named Sleep.
			    		  if(articleDatagroup.length() > 0){//this is a tool  
			    			  toolsList.add(articleObject);
			    			  WebMDSQLHelper.addTool(this, title, url, instanceID);
			    		  }else{
			    			  articleList.add(articleObject);
			    			  WebMDSQLHelper.addArticle(this, title, url, instanceID);
			    		  }
			    		
			    	  }
			      }
			      if (toolsList.size() > 0){ // add the tools header
			            Article a = new Article();
			            a.setTitle("Tools");
			            a.setHighlighted(true);
			            toolsList.add(0, a);
			          }
			          if (articleList.size() > 0){ // add the articles header
			            Article a = new Article();
			            a.setTitle("Articles");
			            a.setHighlighted(true);
			            articleList.add(0, a);
			          }

		}catch (JSONException e) {
			e.printStackTrace();
		}
	  }
  }
  
  /**
   * Builds a Condition for each row and writes it to the local table with the instance id from
   * savedIdMap. moveToFirst handles the first row and moveToNext the rest. A null or closed cursor
   * gives an empty list.
   */
  private ArrayList<Condition> createConditionsList(Cursor c){
    Condition con;
    ArrayList<Condition> conditions = new ArrayList<Condition>();
    if (c != null && !c.isClosed() && c.moveToFirst()){
      con = getConditionFromCursor(c);
      WebMDSQLHelper.addCondition(this, con.getConditionId(), con.getInstanceID(), con.getName());
      conditions.add(con);
    }
    while (c != null && !c.isClosed() && c.moveToNext()){
      con = getConditionFromCursor(c);
      WebMDSQLHelper.addCondition(this, con.getConditionId(), con.getInstanceID(), con.getName());
      conditions.add(con);
    }
    return conditions;
  }
  
  /**
   * Copies the condition columns, then attaches the app and instance ids from savedIdMap keyed by
   * conditionId. savedIdMap is filled only by parseServerData, so without a network refresh in
   * this activity the ids stay unset.
   */
  private Condition getConditionFromCursor(Cursor c){
	    String name = c.getString(c.getColumnIndex("name"));
	    String url = c.getString(c.getColumnIndex("url"));
	    String cid = c.getString(c.getColumnIndex("conditionId"));
	    String cui = c.getString(c.getColumnIndex("cui"));
	    String chronic_id = c.getString(c.getColumnIndex("chronicId"));
	    int topic_id = c.getInt(c.getColumnIndex("topicId"));
	      Condition con = new Condition();
	      con.setName(name);
	      con.setUrl(url);
	      con.setConditionId(cid);
	      con.setCui(cui);
	      con.setChronicId(chronic_id);
	      con.setTopicId(topic_id);
	      if (savedIdMap != null && savedIdMap.size() > 0){	  
	    	  ArrayList<String> ids = savedIdMap.get(cid);
	    	  if (ids != null ){
	    		  con.setAppID(ids.get(0));
	    		  con.setInstanceID(ids.get(1));
	    	  }
	      }
	      
	      return con;
	  }

  /**
   * Same steps as createConditionsList for drugs; here the cursor must not be null.
   */
  private ArrayList<Drug> createDrugsList(Cursor c){
    Drug drug;
    ArrayList<Drug> drugs = new ArrayList<Drug>();
    if (c.moveToFirst()){
      drug = getDrugFromCursor(c);
      WebMDSQLHelper.addDrug(SearchListActivity.this, drug.getDrugId(), drug.getInstanceID(), drug.getName());
      drugs.add(drug);
    }
    while (c.moveToNext()){
      drug = getDrugFromCursor(c);
      WebMDSQLHelper.addDrug(SearchListActivity.this, drug.getDrugId(), drug.getInstanceID(), drug.getName());
      drugs.add(drug);
    }
    return drugs;
  }

  /**
   * The app and instance ids come from savedIdMap keyed by drugId, at indexes 0 and 1.
   */
  private Drug getDrugFromCursor(Cursor c){
	  String did = c.getString(c.getColumnIndex("drugId"));
	    String name = c.getString(c.getColumnIndex("name"));
	    String top = c.getString(c.getColumnIndex("isTopSearch"));
	    Drug drug = new Drug();
	    drug.setDrugId(did);
	    drug.setName(name);
	    drug.setIsTopSearch(top);
	    if (savedIdMap != null && savedIdMap.size() > 0){
	    	ArrayList<String> ids = savedIdMap.get(did);
	    	if (ids != null ){
	    		drug.setAppID(ids.get(0));
	    		drug.setInstanceID(ids.get(1));
	    	}
	    }
	    return drug;

  }

  /**
   * Same steps as createConditionsList for first aid; here the cursor must not be null.
   */
  private ArrayList<FirstAid> createFirstAidList(Cursor c){
    FirstAid fa;
    ArrayList<FirstAid> firstAid = new ArrayList<FirstAid>();
    if (c.moveToFirst()){
      fa = getFirstAidFromCursor(c);
      WebMDSQLHelper.addFirstAid(SearchListActivity.this, fa.getLink(), fa.getInstanceID(), fa.getName());
      firstAid.add(fa);
    }
    while (c.moveToNext()){
      fa = getFirstAidFromCursor(c);
      WebMDSQLHelper.addFirstAid(SearchListActivity.this, fa.getLink(), fa.getInstanceID(), fa.getName());
      firstAid.add(fa);
    }
    return firstAid;
  }

  /**
   * The app and instance ids come from savedIdMap keyed by link.
   */
  private FirstAid getFirstAidFromCursor(Cursor c){
	  String tid = c.getString(c.getColumnIndex("topicID"));
	    String name = c.getString(c.getColumnIndex("name"));
	    String link = c.getString(c.getColumnIndex("link"));
	    String url = c.getString(c.getColumnIndex("url"));
	    FirstAid fa = new FirstAid();
	    fa.setTopicID(tid);
	    fa.setName(name);
	    fa.setLink(link);
	    fa.setUrl(url);
	    if (savedIdMap != null && savedIdMap.size() > 0){
	    	  ArrayList<String> ids = savedIdMap.get(link);
	    	  if (ids != null ){
	    		  fa.setAppID(ids.get(0));
	    		  fa.setInstanceID(ids.get(1));
	    	  }
	      }
	      
	    return fa;
  }
  
  //Get Local Saved Data
  
  private List<Article> parseLocalArticleOrToolsCursor(Cursor c){
	    // Reads title, url and instanceid from each local row into a bookmark Article. An empty
	    // cursor gives an empty list.
	    List<Article> list = new ArrayList<Article>();
	    if (c.moveToFirst()){
	      while (!c.isAfterLast()){
	        String title = c.getString(c.getColumnIndex("title"));
	        String url = c.getString(c.getColumnIndex("url"));
	        String instance=c.getString(c.getColumnIndex("instanceid"));
	        Article a = new Article();
	        a.setTitle(title);
	        a.setLink(url);
	        a.setInstanceID(instance);
	        a.setAppID("bookmark");
	        list.add(a);
	        c.moveToNext();
	      }
	    }
	    return list;
	  }
  
  /**
   * Rebuilds allLocalItems from the local tables in the order articles, conditions, drugs, first
   * aid, tools. Articles and tools are read straight from their tables. For the other three, the
   * local table supplies ids and getTopicFromIds fetches the full rows from the provider, so an id
   * the provider lacks is not shown. Headers are added only for ALL_SAVED, except for tools, whose
   * header is always added.
   */
  private void getLocalSavedDatabaseData(int type){
	  allLocalItems.clear();
	  
		    if (type == ARTICLES || type == ALL_SAVED){
		      Cursor c0 = WebMDSQLHelper.getArticles(this);
		      if (c0 != null && c0.getCount() > 0){
			        List<Article> articleList = parseLocalArticleOrToolsCursor(c0);
			        if (articleList.size() > 0 && type == ALL_SAVED){
			          Article a = new Article();
			          a.setTitle("Articles");
			          a.setHighlighted(true);
			          articleList.add(0, a);
			        }
			        allLocalItems.addAll(articleList);
		      }
		    }
		    if ((type == CONDITIONS || type == ALL_SAVED)){
		    	Cursor c1 = WebMDSQLHelper.getConditions(this);
		    	    if (c1 != null && c1.getCount() > 0){
			    	List<Condition> conditionList = new ArrayList<Condition>();
			    	ArrayList<String> ids = new ArrayList<String>();
			    	int columnIndex;
			    	if (c1 != null && c1.moveToFirst()){
			    		columnIndex = c1.getColumnIndex("conditionId");
				      	while(!c1.isAfterLast()){
				      		ids.add(c1.getString(columnIndex));
				      		c1.moveToNext();
				      	}
		    	}
			    	// Example: two local condition ids give one OR query, and each matching
			    	// provider row becomes a Condition.
			    	if(ids.size() > 0){
			    		c1 = getTopicFromIds(ids,CONDITIONS);
			    		if (c1 != null && c1.moveToFirst())	{
			    			while(!c1.isAfterLast()){
			    				conditionList.add(getConditionFromCursor(c1));
			    				c1.moveToNext();
			    			}
			    	}
						if (conditionList.size() > 0 && type == ALL_SAVED){
				              Condition con = new Condition();
				              con.setName("Conditions");
				              con.setHighlighted(true);
				              conditionList.add(0, con);
					    }
				       allLocalItems.addAll(conditionList);
			    	
			    	}
		    }
		    }
		    if ((type == DRUGS || type == ALL_SAVED)){
		      Cursor c2 = WebMDSQLHelper.getDrugs(this);
		      if (c2 != null && c2.getCount() > 0){
		    	  List<Drug> drugList = new ArrayList<Drug>();
			      ArrayList<String> ids = new ArrayList<String>();
			      int columnIndex;
			      if (c2 != null && c2.moveToFirst()){
			    	  columnIndex = c2.getColumnIndex("drugId");
				      while(!c2.isAfterLast()){
				    	  ids.add(c2.getString(columnIndex));
				    	  c2.moveToNext();
				      }
				}
				if(ids.size() > 0){
					c2 = getTopicFromIds(ids,DRUGS);
					if (c2 != null && c2.moveToFirst())	{
				    	  while(!c2.isAfterLast()){
				    		  drugList.add(getDrugFromCursor(c2));
				    		  c2.moveToNext();
				    	  }
				      }
					if (drugList.size() > 0 && type == ALL_SAVED){
			              Drug d = new Drug();
			              d.setName("Drugs");
			              d.setHighlighted(true);
			              drugList.add(0, d);
				        }
				    allLocalItems.addAll(drugList);
				}
			        
		      }
		    }
		    
		    if ((type == FIRSTAID || type == ALL_SAVED)){
		      Cursor c3 = WebMDSQLHelper.getFirstAid(this);
		      if (c3 != null && c3.getCount() > 0){
		    	  List<FirstAid> firstAidList = new ArrayList<FirstAid>();
			      ArrayList<String> ids = new ArrayList<String>();
			      int columnIndex;
			      if (c3 != null && c3.moveToFirst()){
			    	  columnIndex = c3.getColumnIndex("link");
				      while(!c3.isAfterLast()){
				    	  ids.add(c3.getString(columnIndex));
				    	  c3.moveToNext();
				      }
				}
				if(ids.size() > 0){
					c3 = getTopicFromIds(ids,FIRSTAID);
					if (c3 != null && c3.moveToFirst())	{
				    	  while(!c3.isAfterLast()){
				    		  firstAidList.add(getFirstAidFromCursor(c3));
				    		  c3.moveToNext();
				    	  }
				      }
					if (firstAidList.size() > 0 && type == ALL_SAVED){
			              FirstAid fa = new FirstAid();
			              fa.setName("First Aid");
			              fa.setHighlighted(true);
			              firstAidList.add(0, fa);
				        }
				    allLocalItems.addAll(firstAidList);
				}
		      }
		    }
		    
		    if (type == TOOLS || type == ALL_SAVED){
			      Cursor c4 = WebMDSQLHelper.getTools(this);
			      if (c4 != null && c4.getCount() > 0){
				        List<Article> toolsList = parseLocalArticleOrToolsCursor(c4);
				        if (toolsList.size() > 0 ){
				          Article a = new Article();
				          a.setTitle("Tools");
				          a.setHighlighted(true);
				          toolsList.add(0, a);
				        }
				        allLocalItems.addAll(toolsList);
			      }
			    }

  }
  
  /**
   * Fetches a URL with the stored login cookie and returns the body as one string. readLine strips
   * line breaks, so the lines are joined without them. Without a cookie, or on any status other
   * than 200, it returns null; connection errors propagate as IOException. The host is resolved
   * through DirectoryHosts first, and the finally block disconnects any connection it opened.
   */
  private String getData(String _url) throws IOException{
    HttpURLConnection conn=null;

   
    StringBuilder sb;
    try{
    	String loginCookie = Settings.singleton(this).getLoginCookie();
    	if (loginCookie != null)
    	{
     
      URL url = new URL(DirectoryHosts.resolve(this, _url));

      conn = (HttpURLConnection)url.openConnection();
      conn.setRequestProperty("Cookie",loginCookie);
      conn.setDoInput(true);
      conn.setUseCaches(false);
      conn.setRequestMethod("GET");

      conn.connect();
      if(conn.getResponseCode() == HttpURLConnection.HTTP_OK)
      {
    	  		sb = new StringBuilder();
    	  		BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
    	          String line;
    	         while ((line = rd.readLine()) != null) {
    	           sb.append(line);
        }

    	         rd.close();
    	         sb.trimToSize();

        return sb.toString();
      }
    	}
    }finally{
    	if(conn!= null)
    		conn.disconnect();
    }
    return null;
    
  }
  
  
  static final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
      public boolean verify(String hostname, SSLSession session) {
        return true;
      }
    };

    private static void trustAllHosts() {
      HostnameVerifier hostnameVerifier = SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER;
      HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
      // Create a trust manager that does not validate certificate chains
      final TrustManager[] trustAllCerts = new TrustManager[] { new X509TrustManager() {
        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
          return new java.security.cert.X509Certificate[] {};
        }

        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }
      } };

      try {
        SSLContext sc = SSLContext.getInstance("TLS");
        sc.init(null, trustAllCerts, new SecureRandom());
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }

		/**
		 * Shows an Open / Delete dialog for a saved item, titled with its name. Header rows return
		 * before any dialog is shown.
		 */
		private void displayAlert(final Object o) {
			longClickObj = o;
			String title = "";
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			if(o instanceof Article)
			{
				Article article = (Article)longClickObj;
				if(article.isHighlighted())
					return;
				title = article.getTitle();
			}
			else if(o instanceof Condition)
			{
				Condition condition = (Condition) o;
				if(condition.isHighlighted())
					return;
				title = condition.getName();
			}
			else if(o instanceof Drug)
			{
				Drug drug = (Drug)longClickObj;
				if(drug.isHighlighted())
					return;
				title = drug.getName();
			}
			else if(o instanceof FirstAid)
			{
				FirstAid firstAid = (FirstAid) o;
				if(firstAid.isHighlighted())
					return;
				title = firstAid.getName();
			}
			
			builder.setTitle(title);
			builder.setPositiveButton("Open", new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int which) 
				{
					if(longClickObj instanceof Article)
					{
						Article article = (Article)longClickObj;
						displayArticleDetail(article);
					}
					else if(longClickObj instanceof Condition)
					{
						Condition condition = (Condition) longClickObj;
						displayConditionDetail(condition);
					}
					else if(longClickObj instanceof Drug)
					{
						Drug drug = (Drug)longClickObj;
						displayDrugDetail(drug);
					}
					else if(longClickObj instanceof FirstAid)
					{
						FirstAid firstAid = (FirstAid) longClickObj;
						displayFirstAidDetail(firstAid);
					}
				}
			});
			builder.setNegativeButton("Delete", new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int which) 
				{
					// Delete sends a tracking event, builds a UserData for the item's saved kind
					// and starts a RemoveUserSelectionTask. Articles with a data group are removed
					// as tools. When CURRENT_TYPE is ALL_SAVED, the MY_SAVED_PAGE state and the
					// sav_rem tracking value are used; any other type uses MY_SAVED_TOPIC and the
					// matching my-..._rem value.
					if(longClickObj instanceof Article)
					{
						Article article = (Article)longClickObj;
						if(article.getDatagroup().length() > 0)
						{
							UserData ud = new UserData("bookmark", null, null, article.getInstanceID(), article.getLink(), article.getTitle(), -1, getApplicationContext());
							RemoveUserSelectionTask sust = null; 
							if(CURRENT_TYPE == SearchListActivity.ALL_SAVED)
							{	
								Hashtable<String, Object> dic = new Hashtable<String,Object>();
								dic.put("prop20", "beltenex.com/app-wbmd/sav_rem-tool");
								dic.put("prop32", "delete");
								Tracking.getInstance(SearchListActivity.this).OmnitureTrackingAdHoc(dic, null);
								
								sust = new RemoveUserSelectionTask(SearchListActivity.this,TOOLS,MY_SAVED_PAGE);
								
							}
							else
							{
								Hashtable<String, Object> dic = new Hashtable<String,Object>();
								dic.put("prop20", "beltenex.com/app-wbmd/my-tool_rem");
								dic.put("prop32", "delete");
								Tracking.getInstance(SearchListActivity.this).OmnitureTrackingAdHoc(dic, null);
								
								sust = new RemoveUserSelectionTask(SearchListActivity.this,TOOLS,MY_SAVED_TOPIC);
							}
							sust.execute(ud);
						}
						else 
						{
							UserData ud = new UserData("bookmark", null, null, article.getInstanceID(), article.getLink(), article.getTitle(), -1, getApplicationContext());
							RemoveUserSelectionTask sust = null; 
							if(CURRENT_TYPE == SearchListActivity.ALL_SAVED)
							{
								Hashtable<String, Object> dic = new Hashtable<String,Object>();
								dic.put("prop20", "beltenex.com/app-wbmd/sav_rem-art");
								dic.put("prop32", "delete");
								Tracking.getInstance(SearchListActivity.this).OmnitureTrackingAdHoc(dic, null);
								
								sust = new RemoveUserSelectionTask(SearchListActivity.this,ARTICLES,MY_SAVED_PAGE);
							}
							else
							{
								Hashtable<String, Object> dic = new Hashtable<String,Object>();
								dic.put("prop20", "beltenex.com/app-wbmd/my-art_rem");
								dic.put("prop32", "delete");
								Tracking.getInstance(SearchListActivity.this).OmnitureTrackingAdHoc(dic, null);
								
								sust = new RemoveUserSelectionTask(SearchListActivity.this,ARTICLES,MY_SAVED_TOPIC);
							}
							sust.execute(ud);
						}
					}
					else if(longClickObj instanceof Condition)
					{
						Condition condition = (Condition) longClickObj;
						// Conditions are identified by conditionId, drugs by drugId and first aid
						// by link, each together with the instance id saved with it.
						UserData ud = new UserData("conditions", "condition", condition.getConditionId(), condition.getInstanceID(), null, null, -1, getApplicationContext());
						RemoveUserSelectionTask sust = null; 
						if(CURRENT_TYPE == SearchListActivity.ALL_SAVED)
						{
							Hashtable<String, Object> dic = new Hashtable<String,Object>();
							dic.put("prop20", "beltenex.com/app-wbmd/sav_rem-cnd");
							dic.put("prop32", "delete");
							Tracking.getInstance(SearchListActivity.this).OmnitureTrackingAdHoc(dic, null);
							
							sust = new RemoveUserSelectionTask(SearchListActivity.this,CONDITIONS,MY_SAVED_PAGE);
						}
						else
						{
							Hashtable<String, Object> dic = new Hashtable<String,Object>();
							dic.put("prop20", "beltenex.com/app-wbmd/my-cnd_rem");
							dic.put("prop32", "delete");
							Tracking.getInstance(SearchListActivity.this).OmnitureTrackingAdHoc(dic, null);
							
							sust = new RemoveUserSelectionTask(SearchListActivity.this,CONDITIONS,MY_SAVED_TOPIC);
						} 
						sust.execute(ud);
					}
					else if(longClickObj instanceof Drug)
					{
						Drug drug = (Drug)longClickObj;
						UserData ud = new UserData("drug_cabinet", "drug", drug.getDrugId(), drug.getInstanceID(), null, null, -1, getApplicationContext());
						RemoveUserSelectionTask sust = null; 
						if(CURRENT_TYPE == SearchListActivity.ALL_SAVED)
						{
							Hashtable<String, Object> dic = new Hashtable<String,Object>();
							dic.put("prop20", "beltenex.com/app-wbmd/sav_rem-dt");
							dic.put("prop32", "delete");
							Tracking.getInstance(SearchListActivity.this).OmnitureTrackingAdHoc(dic, null);
							
							sust = new RemoveUserSelectionTask(SearchListActivity.this,DRUGS,MY_SAVED_PAGE);
						}
						else
						{
							Hashtable<String, Object> dic = new Hashtable<String,Object>();
							dic.put("prop20", "beltenex.com/app-wbmd/my-dt_rem");
							dic.put("prop32", "delete");
							Tracking.getInstance(SearchListActivity.this).OmnitureTrackingAdHoc(dic, null);
							
							sust = new RemoveUserSelectionTask(SearchListActivity.this,DRUGS,MY_SAVED_TOPIC);
						}
						sust.execute(ud);
					}
					else if(longClickObj instanceof FirstAid)
					{
						FirstAid firstAid = (FirstAid) longClickObj;
						UserData ud = new UserData("first_Aid", "firstAid", firstAid.getLink(), firstAid.getInstanceID(), null, null, -1, getApplicationContext());
						RemoveUserSelectionTask sust = null; 
						if(CURRENT_TYPE == SearchListActivity.ALL_SAVED)
						{
							Hashtable<String, Object> dic = new Hashtable<String,Object>();
							dic.put("prop20", "beltenex.com/app-wbmd/sav_rem-fa");
							dic.put("prop32", "delete");
							Tracking.getInstance(SearchListActivity.this).OmnitureTrackingAdHoc(dic, null);
							
							sust = new RemoveUserSelectionTask(SearchListActivity.this,FIRSTAID,MY_SAVED_PAGE);
						}
						else
						{
							Hashtable<String, Object> dic = new Hashtable<String,Object>();
							dic.put("prop20", "beltenex.com/app-wbmd/my-fa_rem");
							dic.put("prop32", "delete");
							Tracking.getInstance(SearchListActivity.this).OmnitureTrackingAdHoc(dic, null);
							
							sust = new RemoveUserSelectionTask(SearchListActivity.this,FIRSTAID,MY_SAVED_TOPIC);
						}
						sust.execute(ud);
					}
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}
		
		/**
		 * Starts the article screen with the link, title and saved ids.
		 */
		public void displayArticleDetail(Article a)
		{
			String url = a.getLink();
			Intent i = new Intent(this,ArticleActivity.class);
			i.putExtra("URL",url);
			i.putExtra("Title", a.getTitle());
			i.putExtra("instanceID", a.getInstanceID());
			i.putExtra("AppID", a.getAppID());
	        
			startActivity(i);
		}
		
		/**
		 * A failure reading the topic id is only logged, and the topicId extra is left out. The
		 * other fields are passed as they are, including null values.
		 */
		public void displayConditionDetail(Condition c)
		{
			Intent i = new Intent(this, ConditionDetailsActivity.class);
			try{
				 i.putExtra("topicId", Integer.toString(c.getTopicId()));
			}catch (Exception e) {		
				Log.i(TAG,"Topic ID is not set in Condition");
			}
	        i.putExtra("name", c.getName());
	        i.putExtra("url", c.getUrl());
	        i.putExtra("conditionId", c.getConditionId());
	        i.putExtra("cui", c.getCui());
	        i.putExtra("chronicId", c.getChronicId());
	        i.putExtra("appid", c.getAppID());
	        i.putExtra("instanceId", c.getInstanceID());
	        
	        startActivity(i);
		}

		/**
		 * The drug screen receives the instance id under the lowercase key instanceid, unlike the
		 * condition and first-aid screens.
		 */
		public void displayDrugDetail(Drug d)
		{
	        Intent i = new Intent(this, DrugDetailsActivity.class);
	        i.putExtra("drugId", d.getDrugId());
	        i.putExtra("name", d.getName());
	        i.putExtra("isTopSearch", d.getIsTopSearch());
	        i.putExtra("appid", d.getAppID());
	        i.putExtra("instanceid", d.getInstanceID());
	        
	        startActivity(i);
		}

		public void displayFirstAidDetail(FirstAid fa)
		{
	        Intent i = new Intent(this, FirstAidDetailsActivity.class);
	        i.putExtra("name", fa.getName());
	        i.putExtra("topicID", fa.getTopicID());
	        i.putExtra("link", fa.getLink());
	        i.putExtra("url", fa.getUrl());
	        i.putExtra("appid", fa.getAppID());
	        i.putExtra("instanceId", fa.getInstanceID());
	       
	        startActivity(i);
		}
		
		/**
		 * Moves the main list over to the saved adapter, clearing the old adapter first, then
		 * refills it with the items.
		 */
		public void setSavedAdapter(List<Object> items)
	    {
		    getListView().removeAllViewsInLayout();
		  	setListAdapter(null);
		  	setListAdapter(mSavedListAdapter);
		  	mSavedListAdapter.clearAllAndAddItem(items);
	    	
            this.getListView().setFastScrollEnabled(true);
           
	    }

}
