/*
 * Runs the physician search screen on SearchMainActivity's widgets and search params slot 1 of
 * ListStore. onResume merges the name, specialty and address from the launch extras into that
 * slot. The specialty field opens PhysicianSpecialtyActivity, which returns its choice as extras
 * on a new intent to this activity. The search button calls search(), which needs a name or a
 * specialty, then hands slot 1 to the store and opens SearchResultBaseActivity. As on the pharmacy
 * screen, mTimer and the static resume flag let a delayed message reach h only while this screen
 * is resumed.
 */
package com.beltenex.android.activity.healthlisting.search;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthlisting.model.Specialty;
import com.beltenex.android.util.SafeViewFlipper;
import com.beltenex.android.util.Util;

public class PhysicianSearchActivity extends SearchMainActivity {

    /**
     * Extra keys shared with PhysicianSpecialtyActivity, which sends the chosen specialty back
     * under them.
     */
    public static final String SPECIALTY = "specialty";

    public static final String SPECIALTY_ID = "specialty_id";

    /**
     * The position sent back is the list position plus one, so 0 is what Clear sends and also what
     * getInt returns when the key is absent.
     */
    public static final String SPECIALTY_POS = "specialty_pos";

    private TextView specialtyInput;

    /**
     * Handed to the specialty list so it can mark the current choice; rebuilt on each resume.
     */
    public Specialty selectedSpecialty;

    /**
     * Delay for mTimer in seconds.
     */
    protected int rotate;

    protected boolean mIsTimerStart;

    Runnable mTimer = new Runnable() {

        @Override
        public void run() {
            if (!mIsTimerStart) {
                mIsTimerStart = true;
                // Static counter of sleeps in progress, decremented once the sleep ends.
                Util.adPhysicianSearchCounter++;
                try {
                    Thread.sleep(rotate * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mIsTimerStart = false;
                // Sends only when this is the single running sleep and the screen is resumed.
                if ((Util.adPhysicianSearchCounter == 1)
                        && Util.isPhysicianSearchResume) {
                    h.sendEmptyMessage(5);
                }
                Util.adPhysicianSearchCounter--;
            }
        }
    };

    SafeViewFlipper vFlip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vFlip = findViewById(R.id.vFlipper);
        TextView headerTextView = findViewById(R.id.headerText);
        headerTextView.setText(R.string.text_header_physician_search);
        ListStore.getInstance().getSearchParams(1).clear();

        setSearchOptions();

        initializeAds("602", "1006", "", "");
    }

    private void setSearchOptions() {
        // Hides the all-hours option, which only the pharmacy screen uses.
        allHourOption.setVisibility(View.GONE);
        detailsTextView
                .setText(getResources().getString(R.string.text_view_enter_physician_details));
        if (searchBut != null) {
            searchBut.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (disableSbut) {
                        showDialog(4);
                    } else {
                        search();
                    }
                }

            });

        }
    }

    @Override
    public void search() {
        ListStore store = ListStore.getInstance();
        HealthListSearchParams params = store
                .getSearchParams(1);
        // Either a specialty id or a name is enough; if both are empty, dialog 2 shows and no
        // search runs. Both fields must be non-null, since equals is called on them.
        if (params.specialtyId.equals("") && params.name.equals("")) {
            showDialog(2);
        } else if (store.lastKnownLocation == null) {
            Toast.makeText(this, "Still trying to find current location.",
                    Toast.LENGTH_LONG).show();
        }

        else if (Util.isOnline(this)) {
            // Same extra keys as the pharmacy search, with searchKey 1.
            store.search(1);
            Intent docintent = new Intent(this, SearchResultBaseActivity.class);
            docintent.putExtra("searchKey", 1);
            docintent.putExtra("lat value", store.lastKnownLocation
                    .getLatitude());
            docintent.putExtra("lng value", store.lastKnownLocation
                    .getLongitude());
            docintent.putExtra("usecurrentloc", useCurrentLoc);
            startActivity(docintent);
        } else {
            showDialog(R.id.SHOW_NETWORK_ERROR_DIALOG);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String pName = "";
        String specialty = "";
        String specialtyId = "";
        ListStore ls = ListStore.getInstance();
        HealthListSearchParams params = ls.getSearchParams(1);
        Bundle b = getIntent().getExtras();
        // With no extras at all, the stored params stay as they are, but the name field shows the
        // hint because pName stays empty.
        if (b != null) {
            Address a = b.getParcelable("address");
            if (a != null) {
                ls.setUserDefinedAddr(a);
            }
            pName = b.getString("nameinput");
            // Unlike the pharmacy screen, a missing extra keeps the stored value rather than
            // clearing it.
            if (pName == null) {
                pName = params.getName();
            }
            params.setName(pName);

            specialty = b.getString(SPECIALTY);
            if (specialty == null) {
                specialty = params.getSpecialty();
            }
            params.setSpecialty(specialty);

            specialtyId = b.getString(SPECIALTY_ID);
            if (specialtyId == null) {
                specialtyId = params.getSpecialtyId();
            }
            params.setSpecialtyId(specialtyId);
            // getInt returns 0 when the key is absent.
            int pos = b.getInt(SPECIALTY_POS);

            if (pos == 0 && params.specialtyPos == -1) {
                params.specialtyPos = pos - 1;
            }
        }
        // set the name
        if (pName.equals("")) {
            nameTextView.setText(getResources().getString(
                    R.string.text_view_physician_last_name));
        } else {
            nameTextView.setText(pName);
        }
        // Tag "1" is the same number as the params slot this screen uses.
        nameTextView.setTag("1");

        // The title comes from the merged specialty and the id from params, so the list can mark
        // the current row.
        selectedSpecialty = new Specialty(specialty);
        selectedSpecialty.setSelected(true);
        selectedSpecialty.setId(params.getSpecialtyId());

        specialtyInput = findViewById(R.id.specialtyInput);
        specialtyInput.setVisibility(View.VISIBLE);
        specialtyInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent pintent = new Intent(PhysicianSearchActivity.this,
                        PhysicianSpecialtyActivity.class);
                pintent.putExtra("Selected_Specialty", selectedSpecialty);
                // Forwards the name only when it is neither empty nor the hint text, so the hint
                // never becomes a search name.
                if (!nameTextView.getText().toString().equalsIgnoreCase("") && 
                        !nameTextView.getText().toString().equalsIgnoreCase(getResources().getString( R.string.text_view_physician_last_name))) {
                    pintent.putExtra("nameinput", nameTextView.getText()
                            .toString());

                }
                startActivity(pintent);
            }
        });
        // An empty specialty shows the placeholder text instead.
        if (!specialty.equals("")) {
            specialtyInput.setText(specialty);
        } else {
            specialtyInput.setText(R.string.text_view_speciality);
        }

        ellipsizeText(ls.address);
        if (!Util.isOnline(this)) {
            // When offline, the flipper shows child 1 and both the location check and the resume
            // flag are skipped.
            vFlip.setDisplayedChild(1);
        } else {
            // On the exact "Location Not Found" string, dialog 3 shows and the search button is
            // disabled.
            if (ls.address != null
                    && ls.address.equals("Location Not Found")) {
                showDialog(3);
                disableSbut = true;
            }
            try {
                Util.isPhysicianSearchResume = true;
            } catch (Exception e) {
                Log.e("HealthListingsSearchActivity",
                        "Unable to resume Ads " + e.toString());
            }
        }

    }

    @Override
    public void onPause() {
        // Cleared before super.onPause, so a timer that wakes during the pause sends nothing.
        Util.isPhysicianSearchResume = false;
        super.onPause();
    }

}
