/*
 * Shows the local health listings menu, with one entry each for physician, pharmacy and hospital
 * and a disclaimer line that ends in underlined text. onCreateView inflates the layout and keeps
 * it in mView. onActivityCreated then looks up the views and makes this fragment their shared
 * click listener. onClick tells the views apart by identity and opens either an in-app web page or
 * the search screen, passing the search type as an intent extra.
 */
package com.beltenex.android.activity.healthtools.lhl;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.webview.CustomWebViewActivity;
import com.beltenex.android.base.BaseFragment;

public class LocalHealthListingsMainFragment extends BaseFragment implements
		View.OnClickListener {

	/**
	 * Root of the inflated layout; onActivityCreated searches it, so onCreateView must have run
	 * first.
	 */
	private View mView;
	private View mPhysicianView;
	private View mPharmacyView;
	private View mHospitalView;
	private TextView disclaimer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.local_health_listings_fragment,
				container, false);
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		mPhysicianView = mView.findViewById(R.id.physician_view);
		if (mPhysicianView != null)
			mPhysicianView.setOnClickListener(this);

		mPharmacyView = mView.findViewById(R.id.pharmacy_view);
		if (mPharmacyView != null)
			mPharmacyView.setOnClickListener(this);

		mHospitalView = mView.findViewById(R.id.hospital_view);
		if (mHospitalView != null)
			mHospitalView.setOnClickListener(this);

		disclaimer = mView.findViewById(R.id.lhl_disclaimer);

		// The underline covers characters 0 to 26, so the string resource needs at least 27
		// characters or setSpan throws; text later inserted at the start would be underlined, text
		// at the end would not.
		SpannableString additionalInfo = SpannableString
				.valueOf(getString(R.string.local_health_additional_info));
		UnderlineSpan underlineSpan = new UnderlineSpan();
		additionalInfo.setSpan(underlineSpan, 0, 27,
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		disclaimer.setOnClickListener(this);
		// Appended rather than set, so any text the layout already gives the disclaimer stays in
		// front of the added part.
		disclaimer.append(additionalInfo);

	}

	@Override
	public void onClick(View v) {
		// Views are matched by reference against the cached fields; a click from any other view
		// does nothing.
		if (v == disclaimer) {
			Intent i = new Intent(getActivity(), CustomWebViewActivity.class);
			i.putExtra("com.beltenex.android.EXTRAS_WEBVIEW_URL",
					"http://m.health-portal.example/about-policies/additional-info");
			i.putExtra("com.beltenex.android.EXTRAS_LANDSCAPE_FULL", true);
			startActivity(i);
		} else if (v == mPhysicianView) {
			Intent i = new Intent(getActivity(),
					LocalHealthListingsSearchActivity.class);
			// LocalHealthListingsMainSearchFragment reads this type back and compares it ignoring
			// case, so the key and the value must match what it checks.
			i.putExtra("com/beltenex.android.EXTRAS_LHL_SEARCH_TYPE", "physician");
			startActivity(i);
		} else if (v == mPharmacyView) {
			Intent i = new Intent(getActivity(),
					LocalHealthListingsSearchActivity.class);
			i.putExtra("com/beltenex.android.EXTRAS_LHL_SEARCH_TYPE", "pharmacy");
			startActivity(i);
		} else if (v == mHospitalView) {
			Intent i = new Intent(getActivity(),
					LocalHealthListingsSearchActivity.class);
			i.putExtra("com/beltenex.android.EXTRAS_LHL_SEARCH_TYPE", "hospital");
			startActivity(i);
		}
	}
}
