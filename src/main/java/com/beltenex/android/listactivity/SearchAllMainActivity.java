/*
 * A search screen that lists rows whose name matches the text in searchEditText. The rows come
 * from one of three content providers, chosen by the "tag" extra: 1 conditions, 2 drugs, 3 first
 * aid. Text edits and onResume lead to performSearch, which builds a LIKE pattern and hands the
 * resulting cursor to setSearchAdapter. A voice result sets the text, and that setText fires
 * afterTextChanged. A list tap passes the stored cursor and position to the detail helper for the
 * tag, and a logo tap opens a dialog keyed by the tag.
 */
package com.beltenex.android.listactivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.BelteNexDialog;
import com.beltenex.android.activity.drug.DrugSearchMainActivity;
import com.beltenex.android.activity.firstaid.FirstAidMainActivity;
import com.beltenex.android.base.BaseListActivity;
import com.beltenex.android.custom.adapter.CustomIndexCursorAdapter;
import com.beltenex.android.model.Condition;
import com.beltenex.android.model.Drug;
import com.beltenex.android.model.FirstAid;

import java.util.ArrayList;
import java.util.List;

public class SearchAllMainActivity extends BaseListActivity implements
	TextWatcher, View.OnKeyListener, View.OnClickListener, View.OnFocusChangeListener {
	
	private static final String TAG = "SearchAllMainActivity";
	
	private EditText searchEditText;
	private ImageButton speakButton;
	private RelativeLayout logoLayout;
	private String tableColumns[];
	private String columns[];
	private int to[];
	private Cursor cursor;
	/**
	 * Chosen once in onCreate from the intent. It selects the hint, provider, projection, detail
	 * helper and dialog key.
	 */
	private int tag; // conditions, drugs or firstAid
	private static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Whitespace-only text clears the list without querying. The length check below uses the
		// untrimmed text, so "a" passes 25 while " a" passes 0.
		if(s.toString().trim().length() == 0){
			setSearchAdapter(null);
		}else{
			if(s.toString().length() < 2){
				performSearch(25);
			}else{
				performSearch(0);
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The soft input mode is set before the content view is built, so the keyboard opens at
		// start and the layout resizes around it.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_search_main);
		this.searchEditText = findViewById(R.id.searchDataEditText);
		this.searchEditText.addTextChangedListener(this);
		this.searchEditText.setOnKeyListener(this);
		this.searchEditText.setOnClickListener(this);
		this.searchEditText.setOnFocusChangeListener(this);
		this.searchEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		findViewById(R.id.emptys).setVisibility(View.GONE);
		getListView().setEmptyView(new TextView(this));
		// When no extra is present, the screen defaults to conditions. A tag outside 1 to 3 leaves
		// the hint unset, and performSearch throws IllegalArgumentException for it.
		tag = getIntent().getIntExtra("tag", 1);
		
		this.columns = new String[]{"name"};
		this.to = new int[]{R.id.rowTitle};
		this.logoLayout = findViewById(R.id.RelativeLogoLayout);
		this.logoLayout.setOnClickListener(this);
		
		switch(tag){
		case 1:
			this.searchEditText.setHint(getString(R.string.search_button_hint_condition));
			break;
		case 2:
			this.searchEditText.setHint(getString(R.string.search_button_hint_drug));
			break;
		case 3:
			this.searchEditText.setHint(getString(R.string.search_button_hint_firstaid));
			break;
		}
		
		this.speakButton = findViewById(R.id.cancelButton);
		
		// Check to see if a recognition activity is present
		PackageManager pm = getPackageManager();
		// The voice button is wired only if some installed activity handles
		// ACTION_RECOGNIZE_SPEECH; otherwise it is hidden and disabled.
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		if (activities.size() != 0) {
			speakButton.setOnClickListener(this);
		} else {
			speakButton.setVisibility(View.GONE);
			speakButton.setEnabled(false);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Re-runs the same decision as afterTextChanged, so text already in the field is queried
		// again when the screen returns to the foreground.
		Editable s = searchEditText.getText();
		if(s.toString().trim().length() == 0){
			setSearchAdapter(null);
		}else {
			if(s.toString().length() < 2){
				performSearch(25);
			}else {
				performSearch(0);
			}
		}
	}
	
	private void performSearch(int limit) {
		Uri uri = null;
		
		switch(tag){
		case 1:
			uri = Condition.Conditions.CONTENT_URI;
			// The id column is aliased to _id because a CursorAdapter needs a column with that
			// name.
			tableColumns = new String[]{"id as _id", "name",
				"chronicId", "conditionId",
				"cui", "url"};
			break;
		case 2:
			uri = Drug.Drugs.CONTENT_URI;
			tableColumns = new String[]{"id as _id", "name",
				"drugId", "isTopSearch"};
			break;
		case 3:
			uri = FirstAid.FirstAids.CONTENT_URI;
			tableColumns = new String[]{"id as _id", "name",
				"topicID", "link", "url"};
			break;
		default:
			throw new IllegalArgumentException("Unknown status " + tag);
		}
		if(this.searchEditText.getText().toString().length() > 0){
			StringBuffer sb = new StringBuffer();
			// Drugs use a prefix match and the other two use a contains match. Typing "asp" gives
			// the pattern "asp%" for drugs and "%asp%" for conditions.
			if(tag != 2){
				sb.append("%");
			}
			sb.append(this.searchEditText.getText().toString());
			sb.append("%");
			// The typed text is bound as the selection argument for "?", not concatenated into the
			// selection string. managedQuery ties the cursor's lifecycle to this activity.
			setSearchAdapter(managedQuery(uri, tableColumns,
					"name like ?", new String[] { sb
					.toString() }, null));
		}
		else {
			setSearchAdapter(null);
		}
	}
	
	private void setSearchAdapter(Cursor cursor) {
		// This stored cursor is the one onListItemClick reads, so it must be the cursor backing
		// the current adapter.
		this.cursor = cursor;
		getListView().removeAllViewsInLayout();
		if (this.cursor == null) {
			getListView().setEmptyView(new TextView(this));
			getListView().setAdapter(null);
		} else {
			this.columns = new String[]{"name"};
			this.to = new int[]{R.id.rowTitle};
			getListView().setAdapter(new CustomIndexCursorAdapter(getApplicationContext(),
					R.layout.single_textview_row, this.cursor, columns, to));
			// Even with a cursor, blank text drops the adapter, so a query that finished against
			// now-cleared text shows nothing. Otherwise the emptys view is shown, and
			// android.R.id.empty becomes the list's empty view for a zero-row result.
			if(searchEditText.getText().toString().trim().length() == 0)
			{
				getListView().setEmptyView(new TextView(this));
				getListView().setAdapter(null);
			}
			else
			{
				((View)findViewById(R.id.emptys)).setVisibility(View.VISIBLE);
				getListView().setEmptyView(findViewById(android.R.id.empty));
			}
			getListView().setFastScrollEnabled(true);
		}
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The position indexes into the same cursor the adapter displays.
		switch(tag){
		case 1:
			SearchListActivity.getTopicDetail(cursor, position, this, 1);
			break;
		case 2:
			DrugSearchMainActivity.getDrugDetail(cursor, position, this);
			break;
		case 3:
			FirstAidMainActivity.getTopicDetail(cursor, position, this, 3);
			break;
		}
	}
	
	@Override
	public boolean onKey(View arg0, int key, KeyEvent event) {
		boolean isActionDone = false;
		// Only the key-up of ENTER hides the keyboard and is reported as handled. Key-down and
		// other keys return false, so the EditText's default handling still runs.
		if (key == KeyEvent.KEYCODE_ENTER) {
			if(event.getAction() == KeyEvent.ACTION_UP){
				InputMethodManager mgr = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				mgr.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
				isActionDone = true;
			}
		}
		return isActionDone;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	}

	@Override
	public void onClick(View v) {
		// One listener serves the logo, the speak button and the search field. The two checks are
		// independent, and a click on the field matches neither.
		if (this.logoLayout.equals(v)) {
			showDialog(1);
		}
		if (speakButton.equals(v)) {
			// Fire an intent to start the voice recognition activity.
			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
					RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "BelteNex");
			startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
		}
	}
	
	/**
	 * Handle the results from the recognition activity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode == RESULT_OK
				&& data != null) {
			// Put the first recognized phrase into the search field
			ArrayList matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// Setting the first recognized phrase triggers afterTextChanged, which runs the search
			// as if the phrase had been typed.
			searchEditText.setText((CharSequence) matches.get(0));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public static void startActivity(Context context, int tag) {
		// The tag passed here is read back in onCreate, where 1, 2 or 3 selects conditions, drugs
		// or first aid.
		Intent intent = new Intent(context, SearchAllMainActivity.class);
		intent.putExtra("tag", tag);
		context.startActivity(intent);
	}
	
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		Dialog dialog = super.onCreateDialog(id, args);
		// A dialog is built here only when the superclass returns none. Id 1 maps the tag to a key
		// string for BelteNexDialog.Builder.create, and any other tag leaves the dialog null.
		if (dialog == null) {
			switch (id) {
			case 1:
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View dialogView = inflater.inflate(
						com.beltenex.android.R.layout.layout_dialog, null);

				BelteNexDialog.Builder builder = new BelteNexDialog.Builder(this);
				switch(tag){
				case 1:
					dialog = builder.create("cnd-search");
					break;
				case 2:
					dialog = builder.create("dt-search");
					break;
				case 3:
					dialog = builder.create("fa-search");
					break;
				}
				break;
			}
		}

		return dialog;
	}
}
