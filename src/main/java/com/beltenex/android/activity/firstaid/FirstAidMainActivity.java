/*
 * Lists first aid topics from the FirstAid content provider in three modes chosen by the inherited
 * toggle buttons: common topics, a full A-Z list and the user's saved list. onCreate relabels the
 * inherited buttons, hides the pdButton toggle and starts on the common list. onResume picks the
 * cursor again from whichever toggle is checked, then sends a page-tracking record. Queries run
 * through managedQuery and are stored in the inherited cursor field.
 */
package com.beltenex.android.activity.firstaid;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.beltenex.android.R;
import com.beltenex.android.BelteNexMenu;
import com.beltenex.android.listactivity.SearchListActivity;
import com.beltenex.android.model.FirstAid;
import com.beltenex.android.util.Tracking;

import java.util.Hashtable;
import java.util.List;

public class FirstAidMainActivity extends SearchListActivity {

	protected static final int DISPLAY_SAVED_DATA = 100;
	protected static final int DISPLAY__LOCAL_SAVED_DATA = 101;

	List<FirstAid> firstAidList = null;

	/**
	 * The id column is aliased to _id because Android cursor adapters need a column named _id.
	 */
	private String[] tableColumns = { "id as _id", "name",	"topicID", "link", "url" };

	private ToggleButton nullButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The layout is set before super.onCreate, so any view lookups the base class makes there
		// run against layout_search.
		setContentView(R.layout.layout_search);

		super.onCreate(savedInstanceState);

		
		a2zButton.setTextOff("A-Z List");
		 a2zButton.setTextOn("A-Z List");
		 a2zButton.setText("A-Z List");
			
			nullButton = this.findViewById(R.id.pdButton);
			nullButton.setVisibility(View.GONE);
				
				mySavedListButton.setText("My First Aid");
				mySavedListButton.setTextOn("My First Aid");
				mySavedListButton.setTextOff("My First Aid");


		searchTextView.setText(this.getString(R.string.title_text_first_aid));
		// Tag 3 matches setCurrentType(3) and the 3 the detail screen passes to
		// SearchAllMainActivity.
		searchTextView.setTag(Integer.valueOf(3));

		ImageView img = findViewById(R.id.hl_section);
		img.setImageResource(R.drawable.icon_firstaid);

		BelteNexMenu.disableToggleButton(this, a2zButton, false);
		BelteNexMenu.disableToggleButton(this, topSearchButton, true);
		BelteNexMenu.disableToggleButton(this, mySavedListButton, false);
		setAdapter(getTopSearch());
		
		logoLayout = (RelativeLayout) findViewById(R.id.RelativeLogoLayout);
		logoLayout.setOnClickListener(this);
		
		signInButton.setOnClickListener(this);
		signUpButton.setOnClickListener(this);
		
		setCurrentType(3);
	}
	
	@Override
	public void onResume(){
	    super.onResume();
		
		// A checked A-Z toggle wins over the saved toggle; when neither is checked, or either is
		// null, the common list is shown.
		if (a2zButton != null && a2zButton.isChecked()) {
			setAdapter(getA2ZConditions());
		} else if (mySavedListButton != null && mySavedListButton.isChecked()) {
			displayMySavedList();
		}else {
			setAdapter(getTopSearch());
		}
	    
		Hashtable<String, Object> dic =  new Hashtable<String, Object>();
		dic.put("pageName", "webmdandroid/fa-main");
		dic.put("prop5", "a-fa");
		dic.put("prop6", "a-fa-toc");
		Tracking.getInstance(this).OmnitureTracking(dic);
	}
	
	public Cursor getTopSearch() {
		// Binds "1" to isCommon = ?, so only rows with isCommon equal to 1 are returned.
		String selectionArgs[] = { String.valueOf(1) };
		// Sorting ignores case, so "burns" comes before "Cuts".
		cursor = managedQuery(FirstAid.FirstAids.CONTENT_URI, tableColumns, "isCommon = ?" , selectionArgs, "name COLLATE NOCASE ASC;"); 
	    return cursor;
	}
	
    public Cursor getA2Z() {
	    // With no selection, every row in the provider is returned under the same case-insensitive
	    // name order.
	    cursor = managedQuery(FirstAid.FirstAids.CONTENT_URI, tableColumns, null, null, "name COLLATE NOCASE ASC;"); 
	    return cursor;
	}
}
