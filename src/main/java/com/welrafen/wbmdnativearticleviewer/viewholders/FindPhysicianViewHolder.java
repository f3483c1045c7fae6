/*
 * Drives a find-a-physician search row made of a ZIP code field, a search button and a
 * use-my-location control. It reports user choices to an ILocationSearchCallback and routes
 * analytics events through PlatformRouteDispatcher. The constructor wires the text watcher and the
 * location click once. Bind sets the button state from the last known location, fills in a saved
 * ZIP code, and replaces the search click handler with one that captures the condition and topic
 * values. The text watcher enables the search button only while the trimmed field text has at
 * least five characters.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.app.Activity;
import android.location.Location;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.model.ConditionsLhdDriver;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.callbacks.ILocationSearchCallback;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher;

public class FindPhysicianViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "FindPhysicianViewHolder";

    private Activity mActivity;
    private EditText mEditTextAreaCode;
    private Button mButtonSearch;
    private View mUseMyLocationWrapper;

    private ILocationSearchCallback mLocationSearchCallback;

    public FindPhysicianViewHolder(@NonNull View itemView, Activity activity, ILocationSearchCallback locationSearchCallback) {
        super(itemView);
        mActivity = activity;
        mButtonSearch = itemView.findViewById(R.id.button_search);
        mEditTextAreaCode = itemView.findViewById(R.id.edit_text_zip_code);
        mUseMyLocationWrapper = itemView.findViewById(R.id.view_use_my_location_wrapper);
        mLocationSearchCallback = locationSearchCallback;

        mEditTextAreaCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Trace.d(TAG, "onTextChanged: " + charSequence.toString());

                // The button state is recomputed only when the reported sequence matches the
                // field's current text. A trimmed length of 4 disables the button and 5 or more
                // enables it, so "1234 " stays disabled.
                if (mEditTextAreaCode.getText().toString().equals(charSequence.toString())) {
                    Trace.d(TAG, "editText equals charSequence");
                    if (mEditTextAreaCode.getText().toString().trim().length() < 5) {
                        disableButton();
                        Trace.d(TAG, "text length is less than 5: " + mEditTextAreaCode.length() + " " + mButtonSearch.isEnabled());
                    } else {
                        enableButton();
                        Trace.d(TAG, "text length is greater than 5: " + mEditTextAreaCode.length() + " " + mButtonSearch.isEnabled());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only logs; the button state is decided in onTextChanged.
                if (mEditTextAreaCode.length() < 5) {
                    Trace.d(TAG, "afterTextChanged text length is less than 5: " + mEditTextAreaCode.length() + " " + mEditTextAreaCode.isEnabled());
                } else {
                    Trace.d(TAG, "afterTextChanged text length is greater than 5: " + mEditTextAreaCode.length() + " " + mEditTextAreaCode.isEnabled());
                }
            }
        });

        mUseMyLocationWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Trace.d(TAG, "use my location wrapper clicked");
                // The callback is told first, and then the analytics route event is sent.
                mLocationSearchCallback.onLocationRequested();
                PlatformRouteDispatcher platformRouteDispatcher = new PlatformRouteDispatcher(mActivity);
                platformRouteDispatcher.routeEvent("lhd_driver1_location");
            }
        });
    }

    private void enableButton() {
        mButtonSearch.setAlpha(1.f);
        mButtonSearch.setEnabled(true);
    }

    private void disableButton() {
        mButtonSearch.setAlpha(.5f);
        mButtonSearch.setEnabled(false);
    }

    /**
     * Location decides the initial button state: no location shows the use-my-location control and
     * disables search, while a known location hides it and enables search. Setting a non-empty
     * areaCode afterwards fires the text watcher, which overrides that state by length. So with a
     * location and areaCode "123", the button ends up disabled. An empty or null areaCode leaves
     * the field text as it was.
     */
    public void bind(String conditionId, String conditionName, String areaCode, Location lastKnownLocation, String topicId) {
        if (lastKnownLocation == null) {
            Trace.d(TAG, "location is null showing wrapper");
            mUseMyLocationWrapper.setVisibility(View.VISIBLE);
            disableButton();
        } else {
            Trace.d(TAG, "location is not null hiding wrapper");
            mUseMyLocationWrapper.setVisibility(View.GONE);
            enableButton();
        }

        if (!StringExtensions.isNullOrEmpty(areaCode)) {
            mEditTextAreaCode.setText(areaCode);
        }

        mButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The route event is sent on every click, before checking whether a ZIP code is
                // present.
                PlatformRouteDispatcher platformRouteDispatcher = new PlatformRouteDispatcher(mActivity);
                platformRouteDispatcher.routeEvent("lhd_driver1_search");

                String zipCode = "";
                if (!StringExtensions.isNullOrEmpty(mEditTextAreaCode.getText().toString())) {
                    zipCode = mEditTextAreaCode.getText().toString();
                }
                Trace.d(TAG, "button search clicked " + zipCode);

                // An empty field ends the click here, which can happen when a known location
                // enabled the button with no text typed. The untrimmed text is passed on.
                if (!StringExtensions.isNullOrEmpty(zipCode)) {
                    Trace.d(TAG, "button search clicked zip code parsed " + zipCode);
                    ConditionsLhdDriver conditionsLhdDriver = new ConditionsLhdDriver(conditionId, conditionName, zipCode);
                    mLocationSearchCallback.onLocationSearch(conditionsLhdDriver);

                    // Queued as a deferred module labelled with the topic and ZIP joined by a
                    // hyphen, so topic "t1" and ZIP "10001" give "t1-10001". The module is tagged
                    // with the last page sent.
                    WBMDOmnitureModule module = new WBMDOmnitureModule("pd-trav5-search", topicId + "-" + zipCode, WBMDOmnitureManager.shared.getLastSentPage());
                    WBMDOmnitureManager.setDefferedModule(module);
                }
            }
        });
    }
}
