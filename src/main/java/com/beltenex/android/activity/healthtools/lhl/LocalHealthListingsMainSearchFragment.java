/*
 * Configures one search form for physician, pharmacy or hospital, chosen by the search-type extra
 * on the host activity's intent. onActivityCreated first caches the views from the inflated
 * layout. It then calls one setup method, which sets the action bar title, the label text and the
 * name hint and shows or hides fields for that type. Each setup method null-checks a view before
 * touching it, so a layout without some of them still works. Taps on the compass image and the
 * specialty field show short toast messages.
 */
package com.beltenex.android.activity.healthtools.lhl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.beltenex.android.R;
import com.beltenex.android.base.BaseActionBarActivity;
import com.beltenex.android.base.BaseFragment;

public class LocalHealthListingsMainSearchFragment extends BaseFragment
		implements View.OnClickListener {

	/**
	 * Set by onCreateView and read by initFragmentViews.
	 */
	private View mView;
	private TextView mDetailsLabel;
	/**
	 * Only the hospital setup changes this view, hiding it; the other types leave it as the layout
	 * defines it.
	 */
	private View mBottomView;
	private EditText mSpecialtyEditText;
	private EditText mNameEditText;
	private View mToggleLayout;
	private View mOpenHoursLabel;
	private View mCompassImage;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.local_health_listings_search_fragment,
				container, false);
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Must run before any setup method, since those methods work only through the cached
		// fields.
		initFragmentViews();

		// If the activity, intent, extras or type is missing, or the type is not one of the three
		// values, no setup method runs and the form keeps its layout defaults. For example,
		// "PHARMACY" still selects the pharmacy setup because of equalsIgnoreCase.
		if (getActivity() != null && getActivity().getIntent() != null) {
			Bundle b = getActivity().getIntent().getExtras();
			if (b != null) {
				String type = b
						.getString("com/beltenex.android.EXTRAS_LHL_SEARCH_TYPE");
				if (type != null) {
					if (type.equalsIgnoreCase("physician")) {
						setUpPhysicianSearchUI();
					} else if (type.equalsIgnoreCase("pharmacy")) {
						setUpPharmacySearchUI();
					} else if (type.equalsIgnoreCase("hospital")) {
						setUpHospitalSearchUI();
					}
				}
			}
		}
	}

	/**
	 * Views found here are cast to the field types, so an id that resolves to another kind of view
	 * throws ClassCastException.
	 */
	private void initFragmentViews() {
		mBottomView = mView.findViewById(R.id.lhl_search_bottom_view);

		View v = mView.findViewById(R.id.details_label);
		if (v != null)
			mDetailsLabel = (TextView) v;

		v = mView.findViewById(R.id.name_field);
		if (v != null)
			mNameEditText = (EditText) v;

		v = mView.findViewById(R.id.specialty_field);
		if (v != null) {
			mSpecialtyEditText = (EditText) v;
			mSpecialtyEditText.setOnClickListener(this);
		}

		v = mView.findViewById(R.id.toggle_parent_layout);
		if (v != null)
			mToggleLayout = v;

		v = mView.findViewById(R.id.open_hours_label);
		if (v != null)
			mOpenHoursLabel = v;

		v = mView.findViewById(R.id.compass);
		if (v != null) {
			mCompassImage = v;
			mCompassImage.setOnClickListener(this);
		}
	}

	private void setUpPhysicianSearchUI() {
		// The title is changed only when the host extends BaseActionBarActivity; other hosts keep
		// their own title.
		if (getActivity() instanceof BaseActionBarActivity) {
			((BaseActionBarActivity) getActivity()).getSupportActionBar()
					.setTitle(
							getResources().getString(
									R.string.text_header_physician_search));
		}

		if (mDetailsLabel != null)
			mDetailsLabel.setText(getResources().getString(
					R.string.text_view_enter_physician_details));

		if (mSpecialtyEditText != null)
			mSpecialtyEditText.setVisibility(View.VISIBLE);

		// Physician search hides the toggle and open-hours label, while pharmacy search shows
		// them.
		if (mToggleLayout != null)
			mToggleLayout.setVisibility(View.GONE);

		if (mNameEditText != null)
			mNameEditText.setHint(getResources().getString(
					R.string.text_view_physician_last_name));

		if (mOpenHoursLabel != null)
			mOpenHoursLabel.setVisibility(View.GONE);
	}

	private void setUpPharmacySearchUI() {
		if (getActivity() instanceof BaseActionBarActivity) {
			((BaseActionBarActivity) getActivity()).getSupportActionBar()
					.setTitle(
							getResources().getString(
									R.string.text_header_pharmacy_search));
		}

		if (mDetailsLabel != null)
			mDetailsLabel.setText(getResources().getString(
					R.string.text_view_enter_pharmacy_details));

		if (mSpecialtyEditText != null)
			mSpecialtyEditText.setVisibility(View.GONE);

		if (mToggleLayout != null)
			mToggleLayout.setVisibility(View.VISIBLE);

		if (mNameEditText != null)
			mNameEditText.setHint(getResources().getString(
					R.string.text_view_pharmacy_name));

		if (mOpenHoursLabel != null)
			mOpenHoursLabel.setVisibility(View.VISIBLE);
	}

	private void setUpHospitalSearchUI() {
		if (getActivity() instanceof BaseActionBarActivity) {
			((BaseActionBarActivity) getActivity()).getSupportActionBar()
					.setTitle(
							getResources().getString(
									R.string.text_header_hospital_search));
		}

		if (mDetailsLabel != null)
			mDetailsLabel.setText(getResources().getString(
					R.string.text_view_enter_hospital_details));

		// Hospital search hides this whole view and leaves the specialty field, toggle and
		// open-hours label as the layout defines them.
		if (mBottomView != null)
			mBottomView.setVisibility(View.GONE);

		if (mNameEditText != null)
			mNameEditText.setHint(getResources().getString(
					R.string.text_view_hospital_name));
	}

	@Override
	public void onClick(View v) {
		// Clicks are matched by reference; a view whose lookup failed stays null and never
		// matches.
		if (v == mCompassImage) {
			Toast.makeText(getActivity(), "Get current location",
					Toast.LENGTH_SHORT).show();
		} else if (v == mSpecialtyEditText) {
			Toast.makeText(getActivity(), "Show list of specialties",
					Toast.LENGTH_SHORT).show();
		}
	}
}
