/*
 * Shows three entry points, for physician, pharmacy and hospital, plus a disclaimer link. Tapping
 * an entry starts LHLSearchActivity with the matching type string. Tapping the disclaimer opens a
 * web view in full landscape. After each launch, the host is told through the NEW_ACTIVITY event.
 * Views are looked up in onActivityCreated from the view kept in onCreateView, so onCreateView
 * must run first. A page-tracking call is made on each resume.
 */
package com.beltenex.android.activity.healthtools.lhl;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.webview.CustomWebViewActivity;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.base.GetSavedInstance;
import com.beltenex.android.util.HealthToolTracking;

import java.util.HashMap;

public class LHLMainFragment extends BaseFragment implements View.OnClickListener{

	/**
	 * Sent as the "pageName" value in the tracking data.
	 */
	private String mPageName = "lh";
	private TextView disclaimer;
	/**
	 * Event code passed to the host after this fragment starts another screen.
	 */
	public static final int NEW_ACTIVITY = 1000;
	private View mView;
	private View mPhysicianView;
	private View mPharmacyView;
	private View mHospitalView;

	public LHLMainFragment(){
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is kept because onActivityCreated looks up the child views from it, not from
		// getView().
		mView = inflater.inflate(R.layout.local_health_listings_fragment, container, false);
		return mView;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setRetainInstance(true);
		mPhysicianView = mView.findViewById(R.id.physician_view);
		// Each entry is wired only if the inflated layout contains it, so a layout may leave any
		// of the three out.
		if(mPhysicianView != null){
			mPhysicianView.setOnClickListener(this);
		}
		mPharmacyView = mView.findViewById(R.id.pharmacy_view);
		if(mPharmacyView != null){
			mPharmacyView.setOnClickListener(this);
		}

		mHospitalView = mView.findViewById(R.id.hospital_view);
		if(mHospitalView != null){
			mHospitalView.setOnClickListener(this);
		}
		disclaimer = mView.findViewById(R.id.lhl_disclaimer);
		// A space is added before the text so the link stays apart from the disclaimer's existing
		// text.
		SpannableString link = SpannableString.valueOf(" " + getString(R.string.local_health_additional_info));
		// This underlines the characters at indexes 1 to 27, skipping the leading space. The
		// localized string must therefore have at least 27 characters, or setSpan throws
		// IndexOutOfBoundsException.
		link.setSpan(new UnderlineSpan(), 1, 28, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		disclaimer.setOnClickListener(this);
		// Appending keeps the layout's own disclaimer text and adds the link after it.
		disclaimer.append(link);

	}


	@Override
	public void onResume() { 
		super.onResume();
		sendOmniturePing();
	} 


	/** Omniture tracking for analytics **/	
	private void sendOmniturePing(){
		
		// The ping is sent only when the host implements GetSavedInstance and reports no saved
		// instance state.
		if(getActivity() instanceof GetSavedInstance){
			if(((GetSavedInstance)getActivity()).getSavedInstanceState() == null){				
				HealthToolTracking tracking = HealthToolTracking.sharedTracking();
				tracking.setCurrentSection("localhealth");
				HashMap<String,String> data = new HashMap<String,String>();
				data.put("pageName", mPageName); 
				tracking.pageTrackingWithDictionary(data, getActivity());
			}
		}
	}


	@Override
	public void onClick(View v) {

		// Compares object identity with the stored views, so a click only matches a view found in
		// onActivityCreated.
		if(v == disclaimer){
			Intent i = new Intent(getActivity(), CustomWebViewActivity.class);
			i.putExtra("com.beltenex.android.EXTRAS_WEBVIEW_URL", "http://m.healthsite.example/about-policies/additional-info");
			i.putExtra("com.beltenex.android.EXTRAS_LANDSCAPE_FULL", true);
			startActivity(i);
			// The host is notified after startActivity, and the host then clears its saved ad
			// data.
			notifyActivityOfNewActivity();
		}else if(v == mPhysicianView){
			Intent i = new Intent(getActivity(), LHLSearchActivity.class);
			i.putExtra("com/beltenex.android.EXTRAS_LHL_SEARCH_TYPE", "physician");
			startActivity(i);
			notifyActivityOfNewActivity();
		}else if(v == mPharmacyView){
			Intent i = new Intent(getActivity(), LHLSearchActivity.class);
			i.putExtra("com/beltenex.android.EXTRAS_LHL_SEARCH_TYPE", "pharmacy");
			startActivity(i);
			notifyActivityOfNewActivity();
		}else if(v == mHospitalView){
			Intent i = new Intent(getActivity(), LHLSearchActivity.class);
			i.putExtra("com/beltenex.android.EXTRAS_LHL_SEARCH_TYPE", "hospital");
			startActivity(i);
			notifyActivityOfNewActivity();
		}
	}

	private void notifyActivityOfNewActivity(){
		// mFragmentEvent is the listener the host registers through setOnFragmentEvent before
		// committing this fragment.
		mFragmentEvent.onFragmentEvent(LHLMainFragment.this, NEW_ACTIVITY);
	}


}
