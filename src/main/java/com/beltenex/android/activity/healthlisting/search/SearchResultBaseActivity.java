package com.beltenex.android.activity.healthlisting.search;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.beltenex.android.R;
import com.beltenex.android.BelteNexDialog;
import com.beltenex.android.activity.healthlisting.model.Hospital;
import com.beltenex.android.activity.healthlisting.model.LocalHealthBase;
import com.beltenex.android.activity.healthlisting.model.Pharmacy;
import com.beltenex.android.activity.healthlisting.model.Physician;
import com.beltenex.android.activity.healthlisting.model.Specialty;
import com.beltenex.android.base.BaseMapActivity;
import com.beltenex.android.util.Tracking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class SearchResultBaseActivity extends BaseMapActivity implements
        ListStoreListener, View.OnClickListener {

    /**
     * These values equal the literal extra keys sent to ListDetailActivity ("name", "special",
     * "affiliat" and so on). Changing one side means changing the other.
     */
    protected static final String NAME = "name";
    protected static final String SPECIALTY = "special";
    protected static final String AFFILIATION = "affiliat";
    protected static final String STREETADDRESS = "streetaddr";
    protected static final String STATEZIP = "statezip";
    protected static final String PHONE = "phonenumber";
    protected static final String DIST = "distance";
    private static final String TAG = "SearchResult";

    /**
     * SORT OPTION DIALOG
     */
    private static final int ADD_CONFIRM = 1;

    protected RelativeLayout logoLayout;

    protected ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();

    private SimpleAdapter adapter; // the list view adapter

    private Button map; // the switch map/list button

    private Button sort; // The sort button

    private ListView srListview; // the list on the first screen

    private int searchType; // indicates which type of search do they perform.

    private double mLatitude; // lat of the place they type in
    private double mLongitude; // lng of the place they type in

    // the map view
    private MapView mMapView;
    private MapController mc; // the map controller

    private PopupPanel panel = null; // the popup panel when click on the pin.
    protected TextView popupView1; // the name of the popup panel
    protected TextView popupView2; // the address of the popup panel

    // overlay list including the pins we put on the maps
    private ArrayList<Overlay> overlayList;

    // resultList is the list of search results delivered to this listener
    private ArrayList<LocalHealthBase> resultList;

    /**
     * Stays -1 until a pin is tapped.
     */
    protected int selectedPin = -1; // index indicating which pin is clicked.

    private int useCurrentLoc = -1;

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_result_list);

        ((TextView) this.findViewById(R.id.headerText))
                .setText(R.string.title_text_local_listings);

        // get the info that we passed to the activity before displaying the
        // activity
        Bundle extras = getIntent().getExtras();
        // Type codes: 1 physician, 2 pharmacy, 3 hospital. A missing key reads as 0 and gets no
        // title and no tracking.
        searchType = extras.getInt("searchKey");
        mLatitude = extras.getDouble("lat value");
        mLongitude = extras.getDouble("lng value");
        // Passed on unchanged to the detail screen.
        useCurrentLoc = extras.getInt("usecurrentloc");

        TextView title = this.findViewById(R.id.searchresulttitle);
        Hashtable<String, Object> dic = new Hashtable<String, Object>();
        switch (searchType) {
        case 1:
            title.setText("Physician Results");
            dic.put("pageName", "webmdandroid/hl-main-physiciansearch");
            // There is no separator between the numbers. 40.5 and -74.0 give "pGEO_40.5-74.0";
            // 40.5 and 74.0 give "pGEO_40.574.0".
            dic.put("prop22", "pGEO_" + mLatitude + mLongitude);
            dic.put("prop5", "a-hl");
            dic.put("prop6", "a-hl-phys");
            Tracking.getInstance(this).OmnitureTracking(dic);
            break;
        case 2:
            // No title text is set for pharmacies, so the layout's own text stays.
            dic.put("pageName", "webmdandroid/hl-main-pharmacysearch");
            dic.put("prop22", "pGEO_" + mLatitude + mLongitude);
            dic.put("prop5", "a-hl");
            dic.put("prop6", "a-hl-pharm");
            Tracking.getInstance(this).OmnitureTracking(dic);
            break;
        case 3:
            title.setText("Hospital Results");
            dic.put("pageName", "webmdandroid/hl-main-hospitalsearch");
            dic.put("prop22", "pGEO_" + mLatitude + mLongitude);
            dic.put("prop5", "a-hl");
            dic.put("prop6", "a-hl-hosp");
            Tracking.getInstance(this).OmnitureTracking(dic);
            break;
        default:
            break;
        }

        srListview = this.findViewById(R.id.srlist);

        /**
         * SORT BUTTON - shows a menu dialog and sorts items viewed in the list
         */
        sort = ((Button) this.findViewById(R.id.sortbut));
        // listener for showing the sort menu dialog
        sort.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // displays the sort with the options on screen after the button
                // is pressed
                showDialog(ADD_CONFIRM);
            }
        });

        // toggle map/list button
        map = ((Button) this.findViewById(R.id.headerBut));
        map.setText("Map");
        map.setVisibility(View.INVISIBLE);

        map.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // mMapView stays null until the first toggle; onResume checks for that.
                mMapView = findViewById(R.id.mapView);

                // if the current display mode is list
                // -- click this button change the mode to map
                if (map.getText().equals("Map")) {

                    mMapView.setVisibility(View.VISIBLE);

                    map.setText("List");

                    mMapView.setBuiltInZoomControls(true);
                    mc = mMapView.getController();

                    // the coordinate the user types in
                    GeoPoint p = new GeoPoint((int) (mLatitude * 1E6), (int) (mLongitude * 1E6));
                    mc.animateTo(p);
                    // Fixed zoom level 15, centered on the search origin.
                    mc.setZoom(15);

                    // add the pins to the map
                    for (int i = 0; i < overlayList.size(); i++) {
                        // One overlay per result is added here. mc is also set only in this
                        // branch, and onTap relies on it.
                        mMapView.getOverlays().add(overlayList.get(i));
                    }

                    mMapView.invalidate();

                }

                // if the current display mode is map
                // -- click this button change the mode to list
                else {                    
                    
                    // if there are popup panel, collapse them
                    if (panel != null) {
                        panel.hide();
                    }

                    ((LinearLayout) findViewById(R.id.sortLayout)).setVisibility(View.VISIBLE);
                    mMapView.setVisibility(View.GONE);
                    // Going back to list mode reloads the current results. That rebuilds the
                    // adapter and the pin list in the current sort order.
                    onContentsAvailable(resultList);
                    map.setText("Map");

                }
            }
        });
        
        /**
         * Header Logo is the "help" question mark icon
         */
        logoLayout = findViewById(R.id.RelativeLogoLayout);
        logoLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                
                showDialog(2);    
             
                
            }});
 
        // Registered last, after the list and buttons are found, because onContentsAvailable uses
        // them.
        ListStore ls = ListStore.getInstance();
        ls.setContentsListener(this);

    }

    public void onResume() {
        super.onResume();

        // if currently the mapview is displaying, clear the list adapter and
        // hide the sort bar.
        if (mMapView != null && mMapView.getVisibility() == View.VISIBLE) {

            srListview.setAdapter(null);
            ((LinearLayout) findViewById(R.id.sortLayout)).setVisibility(View.GONE);

        }
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        // A dialog the base class builds for this id is used instead of the cases below.
        // showDialog creates each id once and then reuses it.
        Dialog dialog = super.onCreateDialog(id, args);
        if (dialog == null) {
            // Ids: 1 sort menu, 2 help, 3 no results. They must stay distinct.
            switch (id) {
            case ADD_CONFIRM:
                CharSequence[] items = { "Sort by Name [A-Z]",
                        "Sort by City [A-Z]", "Sort by Distance", "Cancel" };

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Sort Search Results").setItems(items,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                    int item) {

                                switch (item) {

                                case 0:
                                    Collections.sort(resultList,
                                            new ByName());
                                    // resultList is sorted in place, then the rows are refilled
                                    // without touching the pins.
                                    populateList(false);
                                    adapter.notifyDataSetChanged();
                                    break;
                                case 1:
                                    Collections.sort(resultList,
                                            new ByCity());
                                    populateList(false);
                                    adapter.notifyDataSetChanged();
                                    break;
                                case 2:
                                    Collections.sort(resultList,
                                            new ByDist());
                                    populateList(false);
                                    adapter.notifyDataSetChanged();
                                    break;
                                case 3:
                                    // Cancel only dismisses; the order stays as it was.
                                    dialog.cancel();
                                    break;
                                }
                            }
                        });

                dialog = builder.create();
                break;

            case 2:
                
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                inflater.inflate(R.layout.layout_dialog, null);
                BelteNexDialog.Builder wbuilder = new BelteNexDialog.Builder(this);
                // Help content is chosen by search type. For any other type, dialog stays null.
                switch (searchType)
                {
     	           case 1: 
     	        	   dialog = wbuilder.create("phys-rslt");
     	        	   break;
     	           case 2:
     	        	   dialog = wbuilder.create("pharm-rslt");
     	        	   break;
     	           case 3:
     	        	   dialog = wbuilder.create("hosp-rslt");
     	        	   break;
     	          }
            
                
                break;

            case 3:
                // throw up a dialog box
                dialog = showAlertDialog("Info", "No results are found", this);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
            }
        }
        return dialog;
    }

    
    /**
     * shows an alert.
     * 
     * @param title
     *            is an alert heading. If null, no heading is shown.
     * @param dialogMessage
     *            is an alert text
     * @param context
     *            is an Activity context
     * 
     * @return an alert dialog
     */
	public AlertDialog showAlertDialog(String title, String dialogMessage,
			Context context) {
		final int buttonId = R.string.btn_txt_close;
    	AlertDialog.Builder builderExit;
		builderExit  = new AlertDialog.Builder(context);
	    // The alert is not cancelable, so Close, which finishes the activity, is the way out.
	    builderExit.setMessage(dialogMessage)
	       .setCancelable(false)
	       .setIcon(android.R.drawable.ic_dialog_alert)
	       .setPositiveButton(context.getString(buttonId), new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) {
	            	
	                finish();
	           }
	       })
	       .setOnKeyListener(new DialogInterface.OnKeyListener() {
			
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Search and Menu are consumed while the alert is up; other keys get default
				// handling.
				if (keyCode == KeyEvent.KEYCODE_SEARCH
						|| keyCode == KeyEvent.KEYCODE_MENU)
					return true;
				return false;
			}
		});
	    
	    // A null title leaves the alert with no heading.
	    if (title != null){
	    	builderExit.setTitle(title);
	    }
	    return builderExit.create();
	    
	}

    @Override
    protected boolean isRouteDisplayed() {
        return false;
    }

    /*************************************************************
     * Helper method to populate the list of search results.
     * 
     * @param withOverlays
     *            - If the overlays are populated as well
     ************************************************************/
    private void populateList(boolean withOverlays) {
        // This refills the same list instance the adapter was built on, so notifyDataSetChanged
        // after a sort shows the new order. Assigning a new list to the field would leave the
        // adapter showing the old one.
        list.clear();
        
        HashMap<String, Object> map = new HashMap<String, Object>();

        Iterator<LocalHealthBase> iter = resultList.iterator();

        GeoPoint geopoint;
        Drawable icon;

        OverlayItem item;
        MyItemizedOverlay overlay;
        
        // The pin list is rebuilt only on a full load. Sorting passes false, so pins keep their
        // load order while the rows follow the sort. For that reason onTap maps a pin back to a
        // row through the result it was built from, not by index.
        if ( (overlayList == null) || (withOverlays) ) {
            overlayList = new ArrayList<Overlay>();
        }

        while (iter.hasNext()) {
            if (searchType == 3) {
                Hospital hospital = (Hospital) iter
                        .next();

                map.put("title", hospital.getPName());
                map.put("addr1", hospital.getAddress().getL1());
                map.put("addr2", hospital.getAddress().getCity()
                        + ", " + hospital.getAddress().getState()
                        + " " + hospital.getAddress().getZip());
                map.put("dist", hospital.getDist() + " Miles");

                map.put("lat", hospital.getLat());
                map.put("lon", hospital.getLng());

                map.put("phone", hospital.getPhone());

                // put the listing on the markers of the map
                if (withOverlays) {
                    // Same microdegree conversion. Each result gets its own overlay holding one
                    // item.
                    geopoint = new GeoPoint((int) (hospital
                            .getLat() * 1E6), (int) (hospital
                            .getLng() * 1E6));
                    icon = getResources().getDrawable(
                            R.drawable.pushpin);
                    icon.setBounds(0, 0, icon.getIntrinsicWidth(),
                            icon.getIntrinsicHeight());
                    overlay = new MyItemizedOverlay(icon);
                    overlay.result = hospital;
                    
                    item = new OverlayItem(geopoint, hospital
                            .getPName(), hospital.getAddress()
                            .getL1());
                    overlay.addItem(item);
                    overlayList.add(overlay);
                }

            } else if (searchType == 2) {
                Pharmacy pharmacy = (Pharmacy) iter.next();

                map.put("title", pharmacy.getPName());
                map.put("addr1", pharmacy.getAddress().getL1());
                map.put("addr2", pharmacy.getAddress().getCity()
                        + ", " + pharmacy.getAddress().getState() + " "
                        + pharmacy.getAddress().getZip());
                map.put("dist", pharmacy.getDist() + " Miles");
                
                map.put("lat", pharmacy.getLat());
                map.put("lon", pharmacy.getLng());

                map.put("phone", pharmacy.getPhone());
                if (pharmacy.get24Hours()) {
                    // Only 24-hour pharmacies get this key, which binds to the 24-hour sign. Other
                    // rows leave it unset.
                    map.put("24hours", R.drawable.allhr_button);
                }

                // put the listing on the markers of the map
                if (withOverlays) {
                    geopoint = new GeoPoint((int) (pharmacy
                            .getLat() * 1E6), (int) (pharmacy
                            .getLng() * 1E6));
                    icon = getResources().getDrawable(
                            R.drawable.pushpin);
                    icon.setBounds(0, 0, icon.getIntrinsicWidth(),
                            icon.getIntrinsicHeight());
                    overlay = new MyItemizedOverlay(icon);
                    overlay.result = pharmacy;
                    item = new OverlayItem(geopoint, pharmacy
                            .getPName(), pharmacy.getAddress()
                            .getL1());
                    overlay.addItem(item);
                    overlayList.add(overlay);
                }

            } else if (searchType == 1) {

                Physician pyc = (Physician) iter.next();

                map.put("title", pyc.getFirstName() + " "
                        + pyc.getLastName());
                map.put("addr1", pyc.getAddress().getL1());
                map.put("addr2", pyc.getAddress().getCity() + ", "
                        + pyc.getAddress().getState() + " "
                        + pyc.getAddress().getZip());
                map.put("dist", pyc.getDist() + " Miles");
                
                map.put("lat", pyc.getLat());
                map.put("lon", pyc.getLng());

                map.put("phone", pyc.getPhone());
                // Physician rows also carry the practice name and specialties, which the popup
                // click handler reads back.
                map.put("affil", pyc.getPName());

                ArrayList<Specialty> s = pyc.getSpecialties();
                StringBuilder sb = new StringBuilder();
                Iterator<Specialty> iter2 = s.iterator();
                // Titles are joined with no separator: "A" and "B" become "AB".
                while (iter2.hasNext()) {
                    Specialty spec = iter2.next();
                    sb.append(spec.getTitle());
                }
                map.put("specialties", sb.toString());

                // put the listing on the markers of the map
                if (withOverlays) {
                    geopoint = new GeoPoint((int) (pyc.getLat() * 1E6),
                            (int) (pyc.getLng() * 1E6));
                    icon = getResources().getDrawable(
                            R.drawable.pushpin);
                    icon.setBounds(0, 0, icon.getIntrinsicWidth(),
                            icon.getIntrinsicHeight());
                    overlay = new MyItemizedOverlay(icon);
                    overlay.result = pyc;
                    // Physician pins show the practice name, while their rows show the person's
                    // name.
                    item = new OverlayItem(geopoint, pyc
                            .getPName(), pyc.getAddress().getL1());
                    overlay.addItem(item);
                    
                    overlayList.add(overlay);
                }

            }

            list.add(map);
            // Each row needs its own map. Reusing the one just added would overwrite its values
            // with the next result.
            map = new HashMap<String, Object>();
        }
    }

    public void onContentsAvailable(ArrayList contents) {
        // Null or empty results hide the spinner and show the no-results dialog, whose Close
        // button finishes the activity. resultList and the adapter are left as they were.
        if (contents == null || contents.size() == 0) {
            // View changes are posted through runOnUiThread. It runs the code at once when already
            // on the UI thread, as when the map/list toggle calls this method.
            runOnUiThread(new Runnable() {
                public void run() {
                    findViewById(R.id.progress).setVisibility(View.GONE);

                }
            });
            // Any exception from showDialog is swallowed here.
            try {
                showDialog(3);
            } catch (Exception e) {
            }
            return;

        }

        // Contents must hold only the model class matching searchType. The casts here, in
        // populateList and in the click handler depend on it.
        resultList = (ArrayList<LocalHealthBase>) contents;
        adapter = new SimpleAdapter(this, list,
                R.layout.layout_result_row, new String[] { "title",
                        "addr1", "addr2", "dist", "24hours" }, new int[] {
                        R.id.text1, R.id.text2, R.id.text3,
                        R.id.distancelable, R.id.allhoursign });
        
        // populate the list - and populate the overlayList at the same time
        populateList(true);

        runOnUiThread(new Runnable() {
            public void run() {

                // if the list is not empty - populate the list.
                srListview.setAdapter(adapter);

                // Add a ListSelectionListener to the ListView
                srListview
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(
                                    AdapterView<?> parentView,
                                    View childView, int position,
                                    long id) {
                                // intent to start the detail page
                                Intent intent = new Intent(
                                        SearchResultBaseActivity.this,
                                        ListDetailActivity.class);

                                switch (searchType) {
                                case 1:
                                    // 1 indicates physician
                                    intent.putExtra("searchKey", 1);

                                    // Position indexes resultList directly. This matches the rows
                                    // because the rows are rebuilt from resultList, in its order,
                                    // after every sort.
                                    Physician pyc = (Physician) resultList
                                            .get(position);

                                    intent.putExtra("name", pyc
                                            .getFirstName()
                                            + " " + pyc.getLastName());

                                    ArrayList<Specialty> s = pyc
                                            .getSpecialties();
                                    StringBuilder sb = new StringBuilder();
                                    Iterator<Specialty> iter2 = s
                                            .iterator();
                                    while (iter2.hasNext()) {
                                        Specialty spec = iter2
                                                .next();
                                        sb.append(spec.getTitle());
                                    }

                                    intent.putExtra("special", sb
                                            .toString());
                                    intent.putExtra("affiliat", pyc
                                            .getPName());

                                    intent.putExtra("streetaddr", pyc
                                            .getAddress().getL1());
                                    // Built as "City State Zip" with no comma. The popup path
                                    // passes the row text "City, State Zip" instead.
                                    intent.putExtra(
                                            "statezip",
                                            pyc.getAddress().getCity()
                                                    + " "
                                                    + pyc
                                                            .getAddress()
                                                            .getState()
                                                    + " "
                                                    + pyc
                                                            .getAddress()
                                                            .getZip());

                                    intent.putExtra("phonenumber",
                                            pyc.getPhone());

                                    intent.putExtra("distance", pyc
                                            .getDist()
                                            + " Miles");

                                    intent.putExtra("lat value", pyc.getLat());
                                    intent.putExtra("lng value", pyc.getLng());
                                    
                                    // The search origin goes along as "slat value" and "slng
                                    // value", next to the result's own coordinates.
                                    intent.putExtra("usecurrentloc", useCurrentLoc);
                                    intent.putExtra("slat value", mLatitude);
                                    intent.putExtra("slng value", mLongitude);

                                    break;
                                case 2:
                                    // 2 indicates pharmacy
                                    intent.putExtra("searchKey", 2);
                                    Pharmacy pha = (Pharmacy) resultList
                                            .get(position);

                                    intent.putExtra("name", pha
                                            .getPName());

                                    intent.putExtra("streetaddr", pha
                                            .getAddress().getL1());
                                    intent.putExtra(
                                            "statezip",
                                            pha.getAddress().getCity()
                                                    + " "
                                                    + pha
                                                            .getAddress()
                                                            .getState()
                                                    + " "
                                                    + pha
                                                            .getAddress()
                                                            .getZip());

                                    intent.putExtra("phonenumber", pha
                                            .getPhone());

                                    intent.putExtra("distance", pha
                                            .getDist()
                                            + " Miles");
                                    intent.putExtra("lat value", pha.getLat());
                                    intent.putExtra("lng value", pha.getLng());
                                    
                                    intent.putExtra("usecurrentloc", useCurrentLoc);
                                    intent.putExtra("slat value", mLatitude);
                                    intent.putExtra("slng value", mLongitude);

                                    break;
                                case 3:
                                    // 3 indicates hospital
                                    intent.putExtra("searchKey", 3);
                                    Hospital hos = (Hospital) resultList
                                            .get(position);

                                    intent.putExtra("name", hos
                                            .getPName());

                                    intent.putExtra("streetaddr", hos
                                            .getAddress().getL1());
                                    intent.putExtra(
                                            "statezip",
                                            hos.getAddress().getCity()
                                                    + " "
                                                    + hos
                                                            .getAddress()
                                                            .getState()
                                                    + " "
                                                    + hos
                                                            .getAddress()
                                                            .getZip());

                                    intent.putExtra("phonenumber", hos
                                            .getPhone());

                                    intent.putExtra("distance", hos
                                            .getDist()
                                            + " Miles");
                                    intent.putExtra("lat value", hos.getLat());
                                    intent.putExtra("lng value", hos.getLng());
                                    
                                    intent.putExtra("usecurrentloc", useCurrentLoc);
                                    intent.putExtra("slat value", mLatitude);
                                    intent.putExtra("slng value", mLongitude);

                                    break;
                                }

                                // start the detail activity
                                startActivity(intent);
                            }
                        });

                findViewById(R.id.progress).setVisibility(View.GONE);

                /*
                 * visibility of header - sort and map buttons. Once the data is
                 * finished, the buttons are visible
                 */
                sort.setVisibility(View.VISIBLE);
                map.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * when click on the popup panel, it will display the details
     */

    public void onClick(View v) {

        // Both views are set only in onTap, so a click before any pin tap does nothing.
        if (popupView1 == null || popupView2 == null) {
            return;
        } else {

            // selectedPin is the row last matched in onTap.
            HashMap<String, Object> map = list.get(selectedPin);

            String title = (String) map.get("title");
            String addr1 = (String) map.get("addr1");
            String addr2 = (String) map.get("addr2");
            String phone = (String) map.get("phone");
            String affil = (String) map.get("affil");
            String sp = (String) map.get("specialties");
            String dis = null;
            // The "distance" extra is sent only when the row has a "dist" value.
            if (map.containsKey("dist")) {
                dis = (String) map.get("dist");
            }
            
            // populateList puts "lat" and "lon" into every row.
            double lat = (Double) map.get("lat");
            double lon = (Double) map.get("lon");
            
            Intent intent = new Intent(SearchResultBaseActivity.this,
                    ListDetailActivity.class);
            switch (searchType) {
            case 1:
                // 1 indicates physician
                intent.putExtra("searchKey", 1);

                intent.putExtra("name", title);
                intent.putExtra("special", sp);
                intent.putExtra("affiliat", affil);
                intent.putExtra("streetaddr", addr1);
                intent.putExtra("statezip", addr2);
                intent.putExtra("phonenumber", phone);
                if (dis != null) {
                    intent.putExtra("distance", dis);
                }
                intent.putExtra("lat value", lat);
                intent.putExtra("lng value", lon);
                
                intent.putExtra("usecurrentloc", useCurrentLoc);
                intent.putExtra("slat value", mLatitude);
                intent.putExtra("slng value", mLongitude);

                break;
            case 2:
                // 2 indicates pharmacy
                intent.putExtra("searchKey", 2);
                intent.putExtra("name", title);
                intent.putExtra("streetaddr", addr1);
                intent.putExtra("statezip", addr2);
                intent.putExtra("phonenumber", phone);
                if (dis != null) {
                    intent.putExtra("distance", dis);
                }
                intent.putExtra("lat value", lat);
                intent.putExtra("lng value", lon);
                
                intent.putExtra("usecurrentloc", useCurrentLoc);
                intent.putExtra("slat value", mLatitude);
                intent.putExtra("slng value", mLongitude);

                break;
            case 3:
                // 3 indicates hospital
                intent.putExtra("searchKey", 3);
                intent.putExtra("name", title);
                intent.putExtra("streetaddr", addr1);
                intent.putExtra("statezip", addr2);
                intent.putExtra("phonenumber", phone);
                if (dis != null) {
                    intent.putExtra("distance", dis);
                }
                
                intent.putExtra("lat value", lat);
                intent.putExtra("lng value", lon);
                
                intent.putExtra("usecurrentloc", useCurrentLoc);
                intent.putExtra("slat value", mLatitude);
                intent.putExtra("slng value", mLongitude);

                break;
            }

            // collapse the popup panel and start the detail activity
            panel.hide();
            startActivity(intent);
        }
    }

    // ItemizedOverlay is a special kind of Overlay that you may wish to use to
    // accomplish convenient display of a large number of marker icons, each
    // associated with a geographical location (GeoPoint).
    class MyItemizedOverlay extends ItemizedOverlay {
        /**
         * Each instance built in populateList holds exactly one item.
         */
        private List<OverlayItem> items = new ArrayList<OverlayItem>();

        private Drawable marker;

        LocalHealthBase result; // the search result this pin was built from

        /**
         * Create a new ItemizedOverlay based on the given OverlayItems. Note
         * that the two following requirements must be observed by subclasses:
         * <ul>
         * <li>The list of items must not change</li>
         * <li>The list of items must not be null.</li>
         * </ul>
         * 
         * @param defaultMarker
         */
        public MyItemizedOverlay(Drawable defaultMarker) {
            super(defaultMarker);
            marker = defaultMarker;
        }

        /**
         * Returns the OverlayItem at the given index.
         * 
         * @return OverlayItem at the given index.
         * @param i
         *            Index of the OverlayItem to return.
         */
        @Override
        protected OverlayItem createItem(int i) {
            return items.get(i);
        }

        /**
         * Returns the number of OverlayItems in this ItemizedOverlay.
         * 
         * @return The number of OverlayItems in this ItemizedOverlay.
         */
        @Override
        public int size() {
            return items.size();
        }

        /**
         * Calculate the bounds for all the OverlayItems, align to the bottom
         * center of the bounds, and draw the OverlayItems in the form of
         * markers.
         */
        public void draw(Canvas canvas, MapView mapView, boolean shadow) {
            super.draw(canvas, mapView, shadow);
            // Anchors the pushpin's bottom center on its point.
            boundCenterBottom(marker);
        }

        /**
         * Add the given OverlayItem to this ItemizedOverlay.
         * 
         * @param item
         */
        public void addItem(OverlayItem item) {
            items.add(item);
            // populate() runs after each added item so the base class rereads size() and
            // createItem(). The new pin is then drawn and tappable.
            populate();
        }

        /**
         * What to do when the user taps on an OverlayItem on the map. When you
         * subclass ItemizedOverlay and override this method, you can choose
         * either to handle all tap events that occur on the ItemizedOverlay (in
         * which case callers will not be notified of the event) or parse all
         * tap events that occur on the ItemizedOverlay (in which case callers
         * will be notified after your handler returns).
         * 
         * @return True if you have handled the event and callers should not
         *         notified. False if you have not handled the event and callers
         *         should be notified (default implementation).
         */
        @Override
        protected boolean onTap(int selectedIndex) {
            OverlayItem item = getItem(selectedIndex);

            // find out which point they click in the list
            for (int i = 0; i < resultList.size(); i++) {
                // Each pin keeps the result it was built from; rows follow resultList's order.
                if (resultList.get(i) == result) {
                    selectedPin = i;
                    break;
                }
            }

            
            // put a popup panel here.
            if (panel == null) {
                // The panel is created once and reused across taps.
                panel = new PopupPanel(R.layout.layout_map_popup);
            }

            if (panel != null) {
                panel.hide();
            }

            panel.show(false);

            popupView1 = findViewById(R.id.mappopuptxt1);
            popupView2 = findViewById(R.id.mappopuptxt2);

            popupView1.setText(item.getTitle());
            popupView2.setText(item.getSnippet());

            View v = findViewById(R.id.mappopup1);

            // The activity's onClick opens the detail screen for selectedPin.
            v.setOnClickListener(SearchResultBaseActivity.this);

            GeoPoint p = item.getPoint();
            mc.animateTo(p);
            // Returning true consumes the tap, so it goes no further.
            return true;
        }
    }

    class PopupPanel {
        View popup;

        boolean isVisible = false;

        PopupPanel(int layout) {
            // Inflated against the map's parent to get its layout params, but not attached until
            // show().
            ViewGroup parent = (ViewGroup) mMapView.getParent();
            popup = getLayoutInflater().inflate(layout, parent, false);

            popup.setOnClickListener(new View.OnClickListener() {
                // Tapping the popup itself hides it. The inner view wired in onTap opens the
                // details instead.
                public void onClick(View v) {
                    hide();
                }
            });
        }

        View getView() {
            return (popup);
        }

        void show(boolean alignTop) {
            // These are RelativeLayout params and assume the map's parent is a RelativeLayout.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            if (alignTop) {
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                // Top alignment uses a 20 pixel top margin; the default uses a 100 pixel bottom
                // margin.
                lp.setMargins(0, 20, 0, 0);
            } else {
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                lp.setMargins(0, 0, 0, 100);
            }

            // A shown popup is detached before being added again, so it never sits in the parent
            // twice.
            hide();
            ((ViewGroup) mMapView.getParent()).addView(popup, lp);
            isVisible = true;
        }

        void hide() {
            // Only detaches when shown, so repeated calls do nothing.
            if (isVisible) {
                isVisible = false;
                ((ViewGroup) popup.getParent()).removeView(popup);
            }
        }
    }

    /**********************************************************************************
     * Description: Comparator implementation class used to compare one object
     * to another by distance
     * 
     * Input Parameters: LocalHealthBase one - first object to be compared
     * LocalHealthBase two - second object to be compared
     * 
     * Return(s): int - value used to indicate how two objects should be
     * compared;
     *********************************************************************************/
    class ByDist implements Comparator<LocalHealthBase> {
        public int compare(LocalHealthBase one, LocalHealthBase two) {
            float oneDist = one.getDist();
            float twoDist = two.getDist();
            // Ascending by distance: 0.5 sorts before 2.0, and equal distances compare as 0.
            return oneDist > twoDist ? 1 : (oneDist == twoDist ? 0 : -1);
        }
    }

    /**********************************************************************************
     * Description: Comparator implementation class used to compare one object
     * to another by city
     * 
     * Input Parameters: LocalHealthBase one - first object to be compared
     * LocalHealthBase two - second object to be compared
     * 
     * Return(s): int - value used to indicate how two objects should be
     * compared;
     **********************************************************************************/
    class ByCity implements Comparator<LocalHealthBase> {
        public int compare(LocalHealthBase x, LocalHealthBase y) {
            // Cities compare ignoring case, so "boston" and "Boston" are equal.
            int sdif = x.getAddress().getCity().compareToIgnoreCase(
                    y.getAddress().getCity());
            return sdif;
        }
    }

    /***********************************************************************************
     * Description: Comparator implementation class used to compare one object
     * to another by first name if the objects are instances of Physician or
     * by practice name if the comparator is used for other instances
     * 
     * Input Parameters: objects to be compared
     * 
     * Return(s): int - value used to indicate how two objects should be
     * compared;
     ***********************************************************************************/
    class ByName implements Comparator<LocalHealthBase> {
        public int compare(LocalHealthBase x, LocalHealthBase y) {
            // Physicians sort by first name only. If either item is not a Physician, both are
            // compared by practice name.
            if ((x instanceof Physician) && (y instanceof Physician)) {
                Physician one = (Physician) x;
                Physician two = (Physician) y;
                return one.getFirstName().compareToIgnoreCase(
                        two.getFirstName());
            } else {
                return x.getPName().compareToIgnoreCase(y.getPName());
            }
        }
    }
}
