/*
 * Runs the drug search screen, which has four tabs chosen by toggle buttons: top searches, an A-Z
 * letter list, a pill identifier panel and the user's saved drugs. onCheckedChanged and onResume
 * send control to one set* method per tab, and each one sets the button highlight, the
 * showSavedList and searchList flags, the flipper page and the list adapter. The pill criteria
 * (shape index, color index, imprint text) come back from the pick screens through
 * onActivityResult with request code 1 and stay in fields until the search button sends them all
 * to PillIdMainActivity. onListItemClick uses searchList to choose between opening drug details
 * from the cursor and opening the A-Z list for a letter.
 */
package com.beltenex.android.activity.drug;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beltenex.android.R;
import com.beltenex.android.BelteNexMenu;
import com.beltenex.android.activity.saved.SavedActivity;
import com.beltenex.android.listactivity.SearchListActivity;
import com.beltenex.android.model.Drug;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.SafeViewFlipper;
import com.beltenex.android.util.Tracking;

import java.util.Hashtable;

/**
 * Drug search screen with top searches, drugs A-Z, pill identifier and the
 * user's saved drugs.
 */
public class DrugSearchMainActivity extends SearchListActivity implements
		CompoundButton.OnCheckedChangeListener {

	/**
	 * Projection for the drug content query; id is aliased to _id because Android cursor-backed
	 * list adapters need that column.
	 */
	protected static final String[] tableColumns = new String[] {
			"id as _id", "name", "drugId", "isTopSearch" };
	/**
	 * Extra keys shared with the pill identifier screens; the selectType extra tells the started
	 * screen its job: 1 shape, 2 color, 3 imprint, 4 search with all chosen criteria.
	 */
	protected static final String IMPRINTNAME = "imprintname";
	protected static final String COLORID = "colorid";
	protected static final String SHAPEID = "shapeid";
	protected static final String selectType = "type";
	protected static final int DISPLAY__LOCAL_SAVED_DATA = 101;

	/**
	 * Icons indexed by the shape index that comes back in the SHAPEID extra.
	 */
	private static final int[] shapeArray = { R.drawable.three_sided_2x,
			R.drawable.five_sided_2x, R.drawable.six_sided_2x,
			R.drawable.seven_sided_2x, R.drawable.eight_sided_2x,
			R.drawable.diamond_2x, R.drawable.oblong_2x,
			R.drawable.oblong_2x, R.drawable.rectangle_2x,
			R.drawable.round_2x, R.drawable.square_2x };

	/**
	 * Icons indexed by the color index from the COLORID extra; its 19 entries give valid indexes 0
	 * to 18.
	 */
	private static final int[] colorArray = { R.drawable.pill_black,
			R.drawable.pill_blue, R.drawable.pill_brown,
			R.drawable.pill_clear, R.drawable.pill_gold,
			R.drawable.pill_gray, R.drawable.pill_green,
			R.drawable.pill_lavender, R.drawable.pill_multicol,
			R.drawable.pill_off_white, R.drawable.pill_orange,
			R.drawable.pill_peach, R.drawable.pill_pink,
			R.drawable.pill_purple, R.drawable.pill_red,
			R.drawable.pill_tan, R.drawable.pill_turquoise,
			R.drawable.pill_white, R.drawable.pill_yellow };

	/**
	 * Rows of the A-Z list; a row's position (0 for A, 25 for Z) is what goes to DrugAZList as
	 * drugId.
	 */
	private static final String[] firstLet = { "A", "B", "C", "D", "E", "F",
			"G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
			"T", "U", "V", "W", "X", "Y", "Z" };
	/**
	 * -1 means no shape or color chosen; the search button checks both together with a null
	 * imprint.
	 */
	private int shapeIdx = -1;
	private int colorIdx = -1;

	/**
	 * True while the list shows the top-search cursor, so clicks open drug details instead of a
	 * letter list.
	 */
	private boolean searchList = true;
	/**
	 * Set by onActivityResult for request code 1 so that the onResume that follows skips page
	 * tracking once.
	 */
	private boolean isShapeColorOrImp = false;
	private String imprint;
	private ToggleButton drugButton;
	private ToggleButton pillButton;
	private ToggleButton searchButton;
	private ToggleButton myDrugsButton;
	private Cursor cursor;
	private SafeViewFlipper pvFlipper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, and inherited fields such as searchTextView are
		// used right after it.
		setContentView(R.layout.layout_search);
		super.onCreate(savedInstanceState);
		searchTextView.setText("Drugs & Treatments");
		searchTextView.setTag(2);
		((ImageView) findViewById(R.id.hl_section))
				.setImageResource(R.drawable.quickmeny_icon_3);
		searchButton = findViewById(R.id.tpButton);
		drugButton = findViewById(R.id.drugA2Z);
		pillButton = findViewById(R.id.pdButton);
		pvFlipper = findViewById(R.id.pdflip);

		myDrugsButton = findViewById(R.id.myButton);
		myDrugsButton.setOnCheckedChangeListener(this);
		myDrugsButton.setText("My Drugs\n& Treatments");
		myDrugsButton.setTextOn("My Drugs\n& Treatments");
		myDrugsButton.setTextOff("My Drugs\n& Treatments");

		searchButton.setOnCheckedChangeListener(this);
		drugButton.setOnCheckedChangeListener(this);
		pillButton.setOnCheckedChangeListener(this);
		Button sBut = findViewById(R.id.searchBut);

		sBut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// With no criterion chosen, dialog 4 is shown instead of a search; any one
				// criterion is enough to search.
				if ((imprint == null) && (colorIdx == -1) && (shapeIdx == -1)) {
					showDialog(4);
				} else {
					Intent intent = new Intent(DrugSearchMainActivity.this,
							PillIdMainActivity.class);
					intent.putExtra(selectType, 4);
					intent.putExtra(IMPRINTNAME, imprint);
					intent.putExtra(COLORID, colorIdx);
					intent.putExtra(SHAPEID, shapeIdx);
					// Request code 1 sends the result through the first branch of
					// onActivityResult.
					startActivityForResult(intent, 1);
				}
			}
		});

		// Top-search rows are those with isTopSearch = 1, sorted by name ignoring case;
		// managedQuery ties the cursor to the activity's lifecycle.
		cursor = managedQuery(Drug.Drugs.CONTENT_URI, tableColumns,
				"isTopSearch=?",
				new String[] { "1" }, "name COLLATE NOCASE ASC;");

		signInButton.setOnClickListener(this);
		signUpButton.setOnClickListener(this);
		// Top searches start as the current tab; each tab change passes true for only the button
		// of the tab being shown.
		BelteNexMenu.disableToggleButton(this, searchButton, true);
		BelteNexMenu.disableToggleButton(this, drugButton, false);
		BelteNexMenu.disableToggleButton(this, myDrugsButton, false);
		BelteNexMenu.disableToggleButton(this, pillButton, false);
		setCurrentType(2);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Reapplies whichever tab's button is checked, testing drugs, then pills, then my drugs,
		// and falling back to top searches, which queries the cursor again.
		if ((drugButton != null) && drugButton.isChecked()) {
			setDrugsButton();
		} else if ((pillButton != null) && pillButton.isChecked()) {
			setPillsButton();
		} else if ((myDrugsButton != null) && myDrugsButton.isChecked()) {
			setMyDrugs();
		} else {
			setTopSearchScreen();
		}

		// The three pill criterion rows get new click listeners on every resume; each starts its
		// pick screen with request code 1.
		RelativeLayout shapeBut = findViewById(R.id.healthListHori1);
		shapeBut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(DrugSearchMainActivity.this,
						PillIdMainActivity.class);
				intent.putExtra(selectType, 1);
				startActivityForResult(intent, 1);
			}
		});
		RelativeLayout colorBut = findViewById(R.id.healthListHori2);
		colorBut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(DrugSearchMainActivity.this,
						PillIdMainActivity.class);
				intent.putExtra(selectType, 2);
				startActivityForResult(intent, 1);
			}

		});
		RelativeLayout imprintBut = findViewById(R.id.healthListHori3);
		imprintBut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(DrugSearchMainActivity.this,
						ByImprintActivity.class);
				intent.putExtra(selectType, 3);
				intent.putExtra("Imprint", imprint);
				startActivityForResult(intent, 1);
			}
		});
		if (!isShapeColorOrImp) {

			/* Track Analytics Page for rx main */
			Hashtable<String, Object> dic = new Hashtable<String, Object>();
			dic.put("pageName", "webmdandroid/rx-main");
			dic.put("prop6", "a-rx");
			dic.put("prop5", "a-rx");
			Tracking.getInstance(this).OmnitureTracking(dic);
		} else {
			isShapeColorOrImp = false;
		}

		// Saved data is loaded again on resume only for a signed-in user while the saved list is
		// showing.
		if (Settings.isLoggedIn() && showSavedList) {
			getDataAndDisplay();

		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Top searches open details for the clicked row; the A-Z list opens the letter list;
		// clicks on the saved list are left to the superclass only.
		if (searchList)
			getDrugDetail(cursor, position, this);
		else if (!showSavedList) {
			Intent i = new Intent(this, DrugAZList.class);
			// The position doubles as the letter index, e.g. position 2 means "C".
			i.putExtra("drugId", position);
			startActivity(i);
		}
		super.onListItemClick(l, v, position, id);
	}

	/**
	 * Reads drugId, name and isTopSearch as strings from the row at pos and starts
	 * DrugDetailsActivity with them; a null cursor or a pos outside the rows does nothing.
	 */
	public static void getDrugDetail(Cursor cursor, int pos, Context context) {

		if (cursor != null) {
			if (cursor.moveToPosition(pos)) {
				String did = cursor.getString(cursor
						.getColumnIndex("drugId"));
				String name = cursor.getString(cursor
						.getColumnIndex("name"));
				String top = cursor.getString(cursor
						.getColumnIndex("isTopSearch"));

				Intent i = new Intent(context, DrugDetailsActivity.class);
				i.putExtra("drugId", did);
				i.putExtra("name", name);
				i.putExtra("isTopSearch", top);

				context.startActivity(i);
			}
		}
	}

	/**
	 * Switches to the A-Z tab: the list becomes an array adapter over the letters and searchList
	 * goes false, so clicks start DrugAZList.
	 */
	private void setDrugsButton() {
		showSavedList = false;
		BelteNexMenu.disableToggleButton(this, searchButton, false);
		BelteNexMenu.disableToggleButton(this, drugButton, true);
		BelteNexMenu.disableToggleButton(this, myDrugsButton, false);
		BelteNexMenu.disableToggleButton(this, pillButton, false);
		ListAdapter adapter = new ArrayAdapter<String>(
				DrugSearchMainActivity.this, R.layout.single_row_textview,
				firstLet);

		setListAdapter(adapter);
		searchList = false;
		pvFlipper.setDisplayedChild(0);
	}

	/**
	 * Shows the pill identifier panel on flipper page 2 and empties the list; searchList is left
	 * as it was.
	 */
	private void setPillsButton() {
		showSavedList = false;
		BelteNexMenu.disableToggleButton(this, searchButton, false);
		BelteNexMenu.disableToggleButton(this, drugButton, false);
		BelteNexMenu.disableToggleButton(this, myDrugsButton, false);
		BelteNexMenu.disableToggleButton(this, pillButton, true);
		pvFlipper.setDisplayedChild(2);
		setListAdapter(null);
	}

	/**
	 * Signed-out users see flipper page 1 on this tab; signed-in users get their saved data
	 * loaded.
	 */
	private void setMyDrugs() {
		showSavedList = true;
		searchList = false;
		BelteNexMenu.disableToggleButton(this, searchButton, false);
		BelteNexMenu.disableToggleButton(this, drugButton, false);
		BelteNexMenu.disableToggleButton(this, myDrugsButton, true);
		BelteNexMenu.disableToggleButton(this, pillButton, false);
		if (!Settings.isLoggedIn()) {
			pvFlipper.setDisplayedChild(1);
		} else {
			getDataAndDisplay();
		}
	}

	private void setTopSearchScreen() {
		showSavedList = false;
		BelteNexMenu.disableToggleButton(this, searchButton, true);
		BelteNexMenu.disableToggleButton(this, drugButton, false);
		BelteNexMenu.disableToggleButton(this, myDrugsButton, false);
		BelteNexMenu.disableToggleButton(this, pillButton, false);
		// The cursor field is replaced each time this tab opens, so getDrugDetail reads the same
		// rows the list shows.
		cursor = managedQuery(Drug.Drugs.CONTENT_URI, tableColumns,
				"isTopSearch=?", new String[] { "1" },
				"name COLLATE NOCASE ASC;");
		setAdapter(cursor);
		searchList = true;
		pvFlipper.setDisplayedChild(0);
	}

	/**
	 * Callback when the checked state of Toggle buttons change
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only a button turning on switches tabs; turning off is ignored.
		if (buttonView.equals(searchButton)) {
			if (isChecked) {
				setTopSearchScreen();
			}
		} else if (buttonView.equals(drugButton)) {
			if (isChecked) {
				setDrugsButton();
			}
		} else if (buttonView.equals(pillButton)) {
			if (isChecked) {
				setPillsButton();
			}
		} else if (buttonView.equals(myDrugsButton)) {
			if (isChecked) {
				setMyDrugs();
			}
		}
	}

	/**
	 * Handle item click
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only clicks in the separate search-results list are handled here, and they read rows
		// from the searchResult cursor.
		if (searchListView.equals(parent)) {

			getDrugDetail(searchResult, position, this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Result codes from the pill screens: 1 shape, 2 color, 3 imprint, 4 back to top searches,
		// 5 back to A-Z, 6 close this screen too.
		if (1 == requestCode) {
			isShapeColorOrImp = true;
			if (resultCode == 1) {
				ImageView shapeIcon = findViewById(R.id.rowselectedimg1);

				if (data != null) {
					// With no data intent the shape index keeps its old value.
					shapeIdx = data.getIntExtra(SHAPEID, -1);
				}
				if (shapeIdx == -1) {
					shapeIcon.setImageResource(0);
				} else {
					// Indexes 7 and 11 clear the icon; 11 is one past the last of shapeArray's 11
					// entries.
					if ((shapeIdx == 7) || (shapeIdx == 11)) {
						shapeIcon.setImageResource(0);
					} else
						shapeIcon.setImageResource(shapeArray[shapeIdx]);
				}
			} else if (resultCode == 2) {
				ImageView shapeIcon = findViewById(R.id.rowselectedimg2);
				if (data != null) {
					colorIdx = data.getIntExtra(COLORID, -1);
				}
				if (colorIdx == -1) {
					shapeIcon.setImageResource(0);
				} else {
					// Index 19 clears the icon, since it is one past the last of colorArray's 19
					// entries.
					if (colorIdx == 19) {
						shapeIcon.setImageResource(0);
					} else
						shapeIcon.setImageResource(colorArray[colorIdx]);
				}
			} else if (resultCode == 3) {
				if (data != null)
					imprint = data.getStringExtra(IMPRINTNAME);
				TextView val = findViewById(R.id.imprintfield);
				// A null imprint leaves the field's text as it was.
				if (imprint != null)
					val.setText(imprint);
			} else if (resultCode == 4) {
				// If the button was not already checked, setChecked fires onCheckedChanged, which
				// opens the top-search tab.
				searchButton.setChecked(true);
				BelteNexMenu.disableToggleButton(this, searchButton, true);
				BelteNexMenu.disableToggleButton(this, drugButton, false);
				BelteNexMenu.disableToggleButton(this, pillButton, false);
				return;
			} else if (resultCode == 5) {
				drugButton.setChecked(true);
				BelteNexMenu.disableToggleButton(this, searchButton, false);
				BelteNexMenu.disableToggleButton(this, drugButton, true);
				BelteNexMenu.disableToggleButton(this, pillButton, false);
				return;
			} else if (resultCode == 6) {
				finish();
			}
		} else if (301 == requestCode && Settings.isLoggedIn()) {

			Intent intent = new Intent(DrugSearchMainActivity.this,
					SavedActivity.class);

			Bundle b = data != null ? data.getExtras() : null;
			if (b != null) {
				String prop20Value = b.getString("prop20");

				if (prop20Value != null) {
					if (!prop20Value.equalsIgnoreCase("")) {
						intent.putExtra("prop20", prop20Value);
					}
				}
			}

			startActivity(intent);
			finish();
		} else {
			// Any other request hides sign-up for an under-age user.
			if (Settings.isUserUnderAge() && signUpButton != null) {
				signUpButton.setVisibility(View.GONE);
			}
		}
	}
}
