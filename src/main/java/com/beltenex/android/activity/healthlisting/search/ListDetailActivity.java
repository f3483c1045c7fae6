/*
 * Shows one listing (a physician, pharmacy or hospital) from intent extras as text and as a pin on
 * a map, and offers directions, a phone call and adding the listing to contacts, each through a
 * confirmation dialog. onCreate reads the extras, starts geocoding the saved home address, then
 * builds the views and wires each button to a showDialog id that onCreateDialog turns into a
 * dialog. The geocoder callback writes startLat, startLng and failedToGetLatLon, which the
 * directions dialog reads when its Yes button is pressed. Expanding the map and tapping the pin
 * both open the same lazily created popup panel. Handler h shows the add-contact result dialog for
 * ADD_SUCCESS and ADD_FAIL messages.
 */
package com.beltenex.android.activity.healthlisting.search;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.beltenex.android.R;
import com.beltenex.android.BelteNexDialog;
import com.beltenex.android.base.BaseMapActivity;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.task.AddToContactsTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Dialog ids used with showDialog: 1, 2 and 6 are the named constants; 3 is the logo info dialog,
 * 4 is directions and 5 is the phone call.
 */
public class ListDetailActivity extends BaseMapActivity implements View.OnClickListener{

	private MapView mMapView;
	private Button mapExpand;
	private LinearLayout txtPanel;
	private Button doneBut;
	private PopupPanel panel=null;
	private Button onContact;
	protected RelativeLayout logoLayout;
	/**
	 * 1 is physician, 2 pharmacy, 3 hospital, going by the header texts; any other value leaves
	 * the header text and the logo dialog unset.
	 */
	private int detailType;
	private String name;
	private String specialty = "";
	private String add1;
	private String add2;
	private String aff;
	private double latitude;
	private double longitude;
	private String distance;
	private String tel;
	protected TextView popupView1;
	protected TextView popupView2;
	private ImageView popupMoreView;
	/**
	 * Read from the extras and passed on unchanged when the screen reopens itself.
	 */
	private int useCurrentLoc = -1;
	/**
	 * Start point for directions, in degrees; stays 0.0 until the geocoder answers with a result.
	 */
	private double startLat, startLng;
	/**
	 * True means directions omit the start address; set to true before geocoding starts and
	 * cleared only on a successful lookup.
	 */
	private boolean failedToGetLatLon = false;
	
	protected static final String TAG = "ListDetail";
	
	/**
	 * These ids double as Message.what codes for handler h, which is why the two result codes are
	 * public.
	 */
	private static final int ADD_CONFIRM = 1;
	public static final int ADD_SUCCESS = 2;
	public static final int ADD_FAIL = 6;

	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// Must run before the views are filled, because every text and the map pin come from the
		// fields it sets.
		initParametersFromIntent();

		// Geocodes the saved home address, off the main thread, as the start point for directions.
		// Until it answers, and on any failure, the flag is set and startLat/startLng stay 0.0.
		getLocationFromSettings();

		
		setContentView(R.layout.layout_list_detail);
		TextView headerTextView = findViewById(R.id.headerText);
		switch(detailType){
		case 1:
			headerTextView.setText(R.string.btn_txt_physician);
			break;
		case 2:
			headerTextView.setText(R.string.btn_txt_pharmacy);
			break;
		case 3:
			headerTextView.setText(R.string.btn_text_hospital);
			break;
		}


		txtPanel=this.findViewById(R.id.textpanel);
		this.mMapView = findViewById(R.id.detailMapView);
		mMapView.setBuiltInZoomControls(true);
		
		// set done button listener
		doneBut=(Button)this.findViewById(R.id.headerBut);
		doneBut.setText("Done");
		// Undoes the map expansion: it shows the text panel and the expand button again, restores
		// the 25/10/25/20 margins and removes the popup.
		doneBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				txtPanel.setVisibility(View.VISIBLE);
				mapExpand.setVisibility(View.VISIBLE);
				RelativeLayout rl=(RelativeLayout)mMapView.getParent();
				LinearLayout.LayoutParams rlp=(LinearLayout.LayoutParams) rl.getLayoutParams();
				rlp.setMargins(25, 10, 25, 20);
				doneBut.setVisibility(View.INVISIBLE);
				panel.hide();
			}
		});
		
		// set view detail map button listener
		mapExpand=(Button)this.findViewById(R.id.mapexpand);
		// Hides the text panel and zeroes the margins so the map fills the screen; the panel is
		// created on first use and shared with the pin's onTap.
		mapExpand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				txtPanel.setVisibility(View.GONE);
				RelativeLayout rl=(RelativeLayout)mMapView.getParent();
				LinearLayout.LayoutParams rlp=(LinearLayout.LayoutParams) rl.getLayoutParams();
				rlp.setMargins(0, 0, 0, 0);
				mapExpand.setVisibility(View.INVISIBLE);
				doneBut.setVisibility(View.VISIBLE);
				//popup panel onclick
				if(panel==null){
					panel=new PopupPanel(R.layout.layout_map_popup);
				}
				panel.hide();
				panel.show(false);
				// These lookups succeed only after show() has attached the popup into the map's
				// parent, because findViewById searches the activity's view tree.
				popupView1= findViewById(R.id.mappopuptxt1);
				popupView2= findViewById(R.id.mappopuptxt2);
				popupMoreView = findViewById(R.id.more);
				if (popupMoreView != null) {
					popupMoreView.setVisibility(View.VISIBLE);
				}
				popupView1.setText(name);
				popupView2.setText(add1);
				
				// The activity's onClick reopens the screen only while the map is expanded, which
				// is the state this button leaves behind.
				popupView1.setOnClickListener(ListDetailActivity.this);
				popupView2.setOnClickListener(ListDetailActivity.this);
			}
		});
		
		Button direction = this.findViewById(R.id.directionbut);
		direction.setOnClickListener(new View.OnClickListener(

				) {
					@Override
					public void onClick(View v) {
						showDialog(4);
					}
				});
		
		// logo listener
		logoLayout=(RelativeLayout)this.findViewById(R.id.RelativeLogoLayout);
		logoLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(3);
			}
		});
				
		onContact=this.findViewById(R.id.contactbut);
		onContact.setVisibility(View.INVISIBLE);
		onContact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(ADD_CONFIRM);
			}
		});
		
		TextView text=findViewById(R.id.name);
		text.setText(name);
		
		text=findViewById(R.id.specialty);

		// Specialty is read from the extras only for physicians, so other types hide the line.
		if (detailType == 1) {
			text.setText(specialty);
			text.setVisibility(View.VISIBLE);
		} else {
			text.setVisibility(View.GONE);
		}

		text=findViewById(R.id.clinicnameline1);
		text.setText(aff);
		text=findViewById(R.id.addressline1);
		text.setText(add1);
		text=findViewById(R.id.addressline2);
		text.setText(add2);
		text = findViewById(R.id.distanced);
		// The distance extra may be absent, and the field then shows an empty string.
		if(distance == null) {
			text.setText("");
		} else {
			text.setText(distance);
		}
		
		final TextView phoneText=findViewById(R.id.phonenum);
		phoneText.setText(tel);
		phoneText.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				showDialog(5);
			}
		});
			
		
		//add marker
		MapController mc = mMapView.getController();
		// GeoPoint takes integer microdegrees, so 40.7128 becomes 40712800; the cast truncates
		// toward zero.
		GeoPoint p = new GeoPoint((int)(latitude*1E6), (int)(longitude*1E6));
		mc.animateTo(p);
		mc.setZoom(15);
		
		Drawable icon = getResources().getDrawable(R.drawable.pushpin);
		// The drawable needs bounds before the overlay can draw it; draw() later recenters them
		// with boundCenterBottom.
		icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
		MyItemizedOverlay itemizedoverlay = new MyItemizedOverlay(icon);
		OverlayItem overlayitem = new OverlayItem(p, name, null);
		
		itemizedoverlay.addItem(overlayitem);
		
		List<Overlay> overlay = mMapView.getOverlays();
		overlay.add(itemizedoverlay);
		
		mMapView.invalidate();
		
	}
	

	
	/**
	 * The superclass gets the first chance at each id, and the switch runs only when it returns
	 * null. Activity caches a dialog per id, so anything computed when a button is clicked, such
	 * as the directions URI, is read fresh each time.
	 */
	protected Dialog onCreateDialog(int id, Bundle args) {
		Dialog error = super.onCreateDialog(id, args);
		if (error == null) {
			switch (id) {
				case ADD_CONFIRM:
					error = new AlertDialog.Builder(this)
						.setCancelable(false)
						.setMessage("Are you sure you want to do this?")
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
								
								//do the add contact background task
								AddToContactsTask addToContacts = new AddToContactsTask(ListDetailActivity.this);
								// The task receives the name and the number in this order.
								String[] params = {name, tel};
								addToContacts.execute(params);
							}
						})
						.setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						})
						.create();
					break;
				case ADD_FAIL:
					error = new AlertDialog.Builder(this)
					.setMessage("Failed to add contact. Please try again.")
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					})
					.create();
					break;
				case ADD_SUCCESS:
					error = new AlertDialog.Builder(this)
						.setMessage("Contact Successfully Added")
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						})
						.create();
					break;
				case 3:					
					// prepare the alert box
					LayoutInflater inflater = 
						(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					inflater.inflate(R.layout.layout_dialog,null);
					BelteNexDialog.Builder builder = new BelteNexDialog.Builder(this);
					// For an unknown detailType no dialog is built, so null is returned.
					switch(detailType){
					case 1:
						error = builder.create("phys-details");
						break;
					case 2:
						error = builder.create("pharm-details");
						break;
					case 3:
						error = builder.create("hosp-details");
						break;
					}
					break;
				case 4:
					error = new AlertDialog.Builder(this)
			 			.setCancelable(false)
			 			.setTitle("Confirm")
						.setMessage("To \"Get Directions\" we have to close BelteNex & launch Google Maps. Are You Ready?")
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Uri uri = null;
								// With a start of 40.0, -75.0 and a place at 41.5, -73.25, %f
								// prints six decimals, giving
								// saddr=40.000000+-75.000000&daddr=41.500000,-73.250000. Locale.US
								// keeps the decimal point a dot in every locale.
								if (!isFailedToGetLatLon()) {
									uri = Uri.parse(String.format(Locale.US, "http://maps.google.com/maps?saddr=%f"
											+ "+%f&daddr=%f,%f", startLat, startLng, latitude, longitude));
								} else {
									uri = Uri.parse(String.format(Locale.US, "http://maps.google.com/maps?daddr=%f"
											+ ",%f", latitude, longitude));
								}

								Intent i = new Intent(android.content.Intent.ACTION_VIEW, uri);
								ListDetailActivity.this.startActivity(i);
							}})
						.setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						})
						.create();				
					break;
				case 5:
					
					error = new AlertDialog.Builder(this)
		 				.setCancelable(false)
						.setTitle("Confirm")
						.setMessage("To \"Make a Phone Call\" we have to close BelteNex & " +
								"switch to calling the number you've selected. Are You Ready?")
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Any exception from starting the call is only logged, so the
								// dialog just closes.
								try {
									String uri = "tel:" + tel;
									Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
									ListDetailActivity.this.startActivity(intent);
								} catch (Exception e) {
									Log.w(TAG, "Failed to complete call");
								}
							}
						})
						.setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						})
						.create();
					break;
				default:
					error = super.onCreateDialog(id);
					break;
			}
		}
		return error;
	}
	
	/**
	 * A missing number or string extra reads as 0, 0.0 or null, so a missing searchKey yields type
	 * 0. useCurrentLoc's initial -1 is always overwritten here.
	 */
	private void initParametersFromIntent(){
		Bundle extras = getIntent().getExtras();
		detailType = extras.getInt("searchKey");
		name = extras.getString("name");
		if (detailType == 1)
		{
			specialty = extras.getString("special");
		}
		aff=extras.getString("affiliat");
		add1 = extras.getString("streetaddr");
		add2 = extras.getString("statezip");
		tel = extras.getString("phonenumber");
		latitude = extras.getDouble("lat value");
		longitude = extras.getDouble("lng value");
		useCurrentLoc=extras.getInt("usecurrentloc");
		distance = extras.getString("distance");
	}
	
	/**
	 * Joins the saved settings into one line, for example "12 Main St", "Springfield", "IL",
	 * "62701" gives "12 Main St, Springfield IL 62701". Empty parts drop their separator, and the
	 * comma after the street appears only when a city is present. If every setting is empty, an
	 * empty string is geocoded.
	 */
	private void getLocationFromSettings() {
		
		String street = Settings.singleton(ListDetailActivity.this)
			.getSetting("address", "");
		String city = Settings.singleton(ListDetailActivity.this)
			.getSetting("city", "");
		String state = Settings.singleton(ListDetailActivity.this)
			.getSetting("state", "");
		String zipcode = Settings.singleton(ListDetailActivity.this)
			.getSetting("direction_zip", "");
		
		if (!street.equalsIgnoreCase("") && !city.equalsIgnoreCase("")) {
			street += ", ";
		}
		if(!city.equalsIgnoreCase("")) {
			city += " ";
		}
		if(!state.equalsIgnoreCase("")) {
			state += " ";
		}
		
		String toLocation = street.concat(city.concat(state).concat(zipcode));
		// The geocoder asks the network, so it runs off the main thread; until it answers,
		// directions leave the start to Maps.
		setFailedToGetLatLon(true);
		new AsyncTask<String, Void, List<Address>>() {
			@Override
			protected List<Address> doInBackground(String... name) {
				try {
					Geocoder gcoder = new Geocoder(ListDetailActivity.this);
					// Only the first match is requested.
					return gcoder.getFromLocationName(name[0], 1);
				} catch (IOException e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(List<Address> addresses) {
				// A null list (from an IOException) or an empty one leaves the flag set, so
				// directions stay destination-only.
				if (addresses != null && !addresses.isEmpty()) {
					try {
						startLat = addresses.get(0).getLatitude();
						startLng = addresses.get(0).getLongitude();
						setFailedToGetLatLon(false);
					} catch (Exception e) {
						Log.w("ListDetailActivity", "Failed to parse saved address");
						setFailedToGetLatLon(true);
					}
				} else {
					setFailedToGetLatLon(true);
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, toLocation);
	}
	
	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}
	
	public boolean isFailedToGetLatLon() {
		return failedToGetLatLon;
	}

	/**
	 * Returns the value just stored.
	 */
	public boolean setFailedToGetLatLon(boolean failedToGetLatLon) {
		return this.failedToGetLatLon = failedToGetLatLon;
	}
	
	/**
	 * Wraps one inflated popup view that is added to, and removed from, the map's parent;
	 * isVisible tracks whether it is attached, so calling hide twice is harmless.
	 */
	class PopupPanel{
		View popup;
		boolean isVisible=false;
		
		PopupPanel(int layout){
			ViewGroup parent=(ViewGroup)mMapView.getParent();
			// The parent is passed so the layout params resolve, but with attach set to false the
			// view joins the tree only in show().
			popup=getLayoutInflater().inflate(layout, parent, false);
			popup.setOnClickListener(new View.OnClickListener() {	
				public void onClick(View v) {
					hide();
				}
			});
		}
		View getView(){
			return(popup);
	    }

		
		void show(boolean alignTop){
			//set up relativeLayout for the popup panel
			RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
		        RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Both branches centre the popup and differ only in margin: 20 above, or 100 below.
			// Every call in this class passes false.
			if(alignTop){
		        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		        lp.setMargins(0, 20, 0, 0);
		    }
			else{
		        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		        lp.setMargins(0, 0, 0, 100); 
			}
			// Detaching first avoids adding a view that already has a parent, which
			// ViewGroup.addView rejects.
			hide();
			//addview to maplayout
			((ViewGroup)mMapView.getParent()).addView(popup, lp);
			isVisible=true;
	    }
		void hide(){				
			if(isVisible){
				isVisible=false;
				((ViewGroup)popup.getParent()).removeView(popup);
			}
		}
		
	}
	
	/**
	 * The items list backs createItem and size, and populate() must follow each add so the overlay
	 * rebuilds its items from that list.
	 */
	class MyItemizedOverlay extends ItemizedOverlay<OverlayItem> {
		private List<OverlayItem> items = new ArrayList<OverlayItem>();
		private Drawable marker;

		public MyItemizedOverlay(Drawable defaultMarker) {
			super(defaultMarker);
			this.marker = defaultMarker;
		}

		@Override
		protected OverlayItem createItem(int i) {
			return(items.get(i));
		}
		public int size() {
			return (items.size());
		}

		@Override
		public void draw(Canvas canvas, MapView mapView, boolean shadow){
			super.draw(canvas, mapView, shadow);
			// Runs after drawing, so it sets the bounds used by the next draw, putting the pin's
			// bottom centre on the point.
			boundCenterBottom(marker);
		}

		public void addItem(OverlayItem item) {
			items.add(item);
			populate();
		}

		@Override
		protected boolean onTap(int i) {
			if(panel==null){
				panel=new PopupPanel(R.layout.layout_map_popup);
			}
			ListDetailActivity.this.panel.hide();
			ListDetailActivity.this.panel.show(false);
			popupView1 = findViewById(R.id.mappopuptxt1);
			popupView2 = findViewById(R.id.mappopuptxt2);
			popupView1.setText(name);
			popupView2.setText(add1);
			popupMoreView = findViewById(R.id.more);
			if (popupMoreView != null) {
				popupMoreView.setVisibility(View.INVISIBLE);
			}
			popupView1.setOnClickListener(ListDetailActivity.this);
			popupView2.setOnClickListener(ListDetailActivity.this);
			
			return(true);
		}
	}



	@Override
	public void onClick(View v) {
		if (v.equals(popupView1) || v.equals(popupView2)) {
			if (mapExpand != null && 
					mapExpand.getVisibility() == View.INVISIBLE && 
						popupView1 != null && popupView2 != null) {
				// reopen the detail screen for the same place
				Intent myIntent = new Intent(this, ListDetailActivity.class);
				switch(detailType){
				case 1:
					myIntent.putExtra("searchKey", 1);
					myIntent.putExtra("name", name);
					myIntent.putExtra("special", specialty);
					myIntent.putExtra("affiliat", aff);
					myIntent.putExtra("streetaddr", add1);
					myIntent.putExtra("statezip", add2);
					myIntent.putExtra("phonenumber", tel);
					myIntent.putExtra("lat value", latitude);
					myIntent.putExtra("lng value", longitude);
					myIntent.putExtra("usecurrentloc", useCurrentLoc);
					// Start coordinates are included for every type.
					myIntent.putExtra("slat value", startLat);
					myIntent.putExtra("slng value", startLng);
					break;
				case 2:
					myIntent.putExtra("searchKey", 2);
					myIntent.putExtra("name", name);
					myIntent.putExtra("streetaddr", add1);
					myIntent.putExtra("statezip", add2);
					myIntent.putExtra("phonenumber", tel);
					myIntent.putExtra("lat value", latitude);
					myIntent.putExtra("lng value", longitude);
					myIntent.putExtra("usecurrentloc", useCurrentLoc);
					myIntent.putExtra("slat value", startLat);
					myIntent.putExtra("slng value", startLng);
					break;
				case 3:
					myIntent.putExtra("searchKey", 3);
					myIntent.putExtra("name", name);
					myIntent.putExtra("streetaddr", add1);
					myIntent.putExtra("statezip", add2);
					myIntent.putExtra("phonenumber", tel);
					myIntent.putExtra("lat value", latitude);
					myIntent.putExtra("lng value", longitude);
					myIntent.putExtra("usecurrentloc", useCurrentLoc);
					myIntent.putExtra("slat value", startLat);
					myIntent.putExtra("slng value", startLng);
					break;
				}			
				// The popup is detached before this activity finishes.
				this.panel.hide();		
				startActivity(myIntent);
				this.finish();
			}
		}
	}

	/**
	 * Created as a field, so it is bound to the thread that constructs the activity. The
	 * isFinishing checks keep a dialog from being shown on a closing window, and any other message
	 * code is ignored.
	 */
	public Handler h = new Handler() {
		@Override
		public void handleMessage(Message msg) {	
			if(msg.what==ListDetailActivity.ADD_SUCCESS){
				if (!isFinishing()) {
					showDialog(ListDetailActivity.ADD_SUCCESS);
				}
			} else if (msg.what==ListDetailActivity.ADD_FAIL) {
				if (!isFinishing()) {
					showDialog(ListDetailActivity.ADD_FAIL);
				}
			}
			
		}

	};
}
