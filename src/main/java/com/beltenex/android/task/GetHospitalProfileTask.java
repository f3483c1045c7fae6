/*
 * Loads hospital profile listings for one hospital in the background and passes them to an
 * OnBaseListingSearchListener. The constructors fill in a HospitalModel and a "Loading..." dialog
 * when none is given, and they show the dialog immediately. doInBackground builds the request URL
 * from the hospital id and lets the model fetch it.
 */
package com.beltenex.android.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.beltenex.android.model.BaseListing;
import com.beltenex.android.model.Hospital;
import com.beltenex.android.model.HospitalMethods;
import com.beltenex.android.model.HospitalModel;

import java.util.ArrayList;

public class GetHospitalProfileTask extends AsyncTask<Void, Void, ArrayList<BaseListing>> {

	private HospitalMethods mHospital;
	private ProgressDialog mDialog;
	private Hospital mData;
	private OnBaseListingSearchListener mListener;
	
	public GetHospitalProfileTask(Context c, Hospital data, OnBaseListingSearchListener listener) {
		this(c, data, listener, null);
	}

	public GetHospitalProfileTask(Context c, Hospital data, OnBaseListingSearchListener listener, 
			ProgressDialog dialog) {
		this(c, data, listener, dialog, null);
	}
	
	/**
	 * Passing a HospitalMethods lets the fetch be replaced, and null falls back to HospitalModel.
	 */
	public GetHospitalProfileTask(Context c, Hospital data, OnBaseListingSearchListener listener, 
			ProgressDialog dialog, HospitalMethods model) {
		if (model == null) {
			model = new HospitalModel();
		}
		
		mHospital = model;
		mData = data;
		mListener = listener;
		if (dialog == null) {
			dialog = new ProgressDialog(c);
			dialog.setMessage("Loading...");
		}
		mDialog = dialog;
		mDialog.show();
	}
	
	@Override
	public ArrayList<BaseListing> doInBackground(Void... params) {
		String url = "http://pd.provider-directory.example/pdWebService/pdwebservices.asmx/HospitalProfile?account=YOUR_ACCOUNT_ID";
		url = getUrlRequestString(url);
		
		return mHospital.getHospitalProfiles(url);
	}

	@Override
	public void onPostExecute(ArrayList<BaseListing> result) {
		super.onPostExecute(result);
		
		if (mDialog != null) {
			// dismiss() may throw IllegalArgumentException when the window is gone, and the field
			// is cleared either way.
			try {
				mDialog.dismiss();
			} catch (IllegalArgumentException ex) {
				// Fail silently
			} finally {
				mDialog = null;
			}
		}
		
		if (mListener != null) {
			mListener.onBaseListingSearchCompleted(result);
		}
	}
	
	private String getUrlRequestString(String baseUrl) {
		// With hospital id "123", the query gains "&password=&user=&hospitalID=123"; with no data
		// or no id, the base URL is sent unchanged.
		if (mData != null && mData.getHospitalId() != null) {
			baseUrl += "&password=&user=&hospitalID=" + mData.getHospitalId();
		}
		
		return baseUrl;
	}
}
