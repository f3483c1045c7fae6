/*
 * Collects one line of text for a health search and forwards it to the physician, pharmacy or
 * hospital search screen chosen by the searchKey extra (1, 2 or 3). When usecurrentloc is 0 the
 * text is a place: pressing Enter geocodes it, stores the first match in ListStore as the search
 * origin and passes the Address on. Otherwise the text is a name, sent as nameinput along with any
 * specialty extras this screen was started with. The keyboard manager is obtained in onPostResume
 * and used when leaving, and tapping the logo opens a dialog.
 */
package com.beltenex.android.activity.healthlisting.search;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beltenex.android.R;
import com.beltenex.android.BelteNexDialog;
import com.beltenex.android.base.BaseActivity;
import com.beltenex.android.util.DialogUtil;

import java.io.IOException;
import java.util.List;

public class NameInputActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Search kind 1, 2 or 3, parsed from the searchKey string extra and forwarded as an int.
     */
    private int whichName;
    private EditText editText;
    private ProgressDialog myDialog;
    /**
     * Set in onPostResume, so the key listener relies on the screen having resumed before Enter is
     * handled.
     */
    private InputMethodManager mgr;
    /**
     * 0 means the text is a location to geocode; any other value means it is a name.
     */
    private int useCurrentLoc;
    protected RelativeLayout logoLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_name_input);
        Bundle extras = getIntent().getExtras();
        // searchKey arrives here as a string, while this screen forwards it as an int extra.
        whichName = Integer.parseInt(extras.getString("searchKey"));
        useCurrentLoc = extras.getInt("usecurrentloc");
        TextView headerTextView = findViewById(R.id.headerText);
        TextView nameInputTextView = findViewById(R.id.nameinputlabel);
        editText = findViewById(R.id.nameinput);
        if(useCurrentLoc == 0) {
        	editText.setHint(R.string.text_enter_zip_or_city);
        	nameInputTextView.setText(R.string.text_view_enter_location_name);
        }
        else {
        	switch(whichName) {
	        	case 1 :
	        		nameInputTextView.setText(R.string.text_view_physician_last_name);
	        		headerTextView.setText(R.string.text_header_enter_last_name);
	        		editText.setHint(R.string.text_view_physician_last_name);
	        		break;
	        		
	        	case 2 :
	        		nameInputTextView.setText(R.string.text_view_enter_pharmacy_name);
	        		headerTextView.setText(R.string.text_header_pharmacy_search);
	        		editText.setHint(R.string.text_view_pharmacy_name);
	        		break;

	        	case 3 :
	        		nameInputTextView.setText(R.string.text_view_enter_hospital_name);
	        		headerTextView.setText(R.string.text_header_hospital_search);
	        		editText.setHint(R.string.text_view_hospital_name);
	        		break;
        	}	
        }
                
        // Enter produces both a down and an up event; only the up event acts, so the next screen
        // starts once.
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                boolean handled = false;
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if(keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    	if(useCurrentLoc == 0) {
                    		try {
	                            // The geocoder call below runs on this thread between showing and
	                            // dismissing the dialog.
	                            myDialog = ProgressDialog.show(NameInputActivity.this, " ", " Loading. Please wait ... ", true);
	                            myDialog.setCancelable(true);
	                    		Geocoder geoCoder = new Geocoder(NameInputActivity.this);
	                            // Asks for at most one match.
	                            List<Address> list = geoCoder.getFromLocationName(editText.getText().toString(),1);
	                            myDialog.dismiss();
	                            ListStore ls = ListStore.getInstance();
	                            // When nothing matches, only the display text changes and the
	                            // ListStore origin keeps its previous coordinates.
	                            if(list == null || list.isEmpty())
	                                ls.address = "Location Not Found";
	                            else
	                            ls.setUserDefinedAddr(list.get(0));
	                            Intent i = null;
	                    		switch(whichName) {
		                    		case 1 :
		                    			i = new Intent(NameInputActivity.this, PhysicianSearchActivity.class);
		                    			break;
		                    		
		                    		case 2 :
		                    			i = new Intent(NameInputActivity.this, PharmacySearchActivity.class);
		                    			break;

		                    		case 3 :
		                    			i = new Intent(NameInputActivity.this, HospitalSearchActivity.class);
		                    			break;
	                    		}
                            	// whichName must be 1, 2 or 3, since the Intent is only created
                            	// for those kinds.
                            	i.putExtra("searchKey", whichName);
                            	// FLAG_ACTIVITY_CLEAR_TOP brings back an existing search screen of
                            	// that class in the task and removes the activities above it.
                            	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                            /*
	                             * Passing the address found for the
	                             * user's input on to the search activity.
	                             */
                            	if(list != null && list.size() > 0) {
                            		i.putExtra("address", list.get(0));
                            	}
	                            startActivity(i);
	                            mgr.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	                            finish();
                    		}
                    		catch(IOException ioe) {
                                // An IOException from the geocoder keeps this screen open with a
                                // Toast so the user can try again.
                                myDialog.dismiss();
    	                    	Toast.makeText(NameInputActivity.this,"Service unavailable", Toast.LENGTH_LONG).show();
                    		}
                    	}
                    	else {
                            Intent i = null;
                            switch(whichName) {
                    		case 1 :
                    			i = new Intent(NameInputActivity.this, PhysicianSearchActivity.class);
                    			break;
                    		
                    		case 2 :
                    			i = new Intent(NameInputActivity.this, PharmacySearchActivity.class);
                    			break;

                    		case 3 :
                    			i = new Intent(NameInputActivity.this, HospitalSearchActivity.class);
                    			break;
                    		}
                    		
                            mgr.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                            i.putExtra("nameinput", editText.getText().toString());
    	      	            // Specialty extras this screen received are passed through unchanged
    	      	            // to the search screen.
    	      	            Bundle extras = getIntent().getExtras();
    	      	            if(extras != null) {
    	      	            	if(extras.getString("specialty") != null)
    	      	            		i.putExtra("specialty", extras.getString("specialty"));
    	      	            	if(extras.getString("specialty_id") != null)
    	      	            		i.putExtra("specialty_id", extras.getString("specialty_id"));
    	      	            	// Bundle.getInt returns 0 for a missing key, so an absent position
    	      	            	// is forwarded as 0 and only an explicit -1 is left out.
    	      	            	if(extras.getInt("specialty_pos") != -1)
    	      	            		i.putExtra("specialty_pos", extras.getInt("specialty_pos"));
    	      	            }
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	                    startActivity(i);
                            mgr.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    	                    finish();
                    		
                    	}
                    } 
                    // Every Enter event is consumed, the down event included, while other keys
                    // return false and reach the field.
                    handled = true;
                } 
                return handled;
            }
        });
        
        logoLayout = findViewById(R.id.RelativeLogoLayout);
        logoLayout.setOnClickListener(this);

    }
    
    protected void onPostResume(){
    	super.onPostResume();
    	// The input manager is fetched and the keyboard forced open each time the screen resumes,
    	// so typing can start at once.
    	mgr = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }

	@Override
	public void onClick(View v) {
		// Only the logo layout is registered with this listener.
		if (logoLayout.equals(v)) {
			showDialog(1);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle params) {

		// Id 1 builds the custom dialog with the ent-loc key, id 2 a fixed error alert, and any
		// other id returns null.
		Dialog dialog = null;

		switch (id) {
		case 1:
			LayoutInflater onInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = onInflater.inflate(R.layout.layout_dialog, null);
			BelteNexDialog.Builder dialogBuilder = new BelteNexDialog.Builder(this);
			dialog = dialogBuilder.create("ent-loc");
			break;
		case 2:
			dialog = DialogUtil.showAlertDialog("Error", "Location could not be found", this);
			break;
		}

		return dialog;
	}

}
