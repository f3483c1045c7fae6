/*
 * Removes a saved physician, pharmacy or hospital, first on the server and then in the local
 * database. The constructor shows a progress dialog at once. doInBackground looks up the locally
 * stored instance id for the listing and asks FavoritesDataManager to remove it, deleting the
 * local row only when the answer is "success". onPostExecute dismisses the dialog and hands the
 * result code and listing name to the listener.
 */
package com.beltenex.android.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.beltenex.android.activity.healthtools.datamanager.FavoritesDataManager;
import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.model.BaseListing;
import com.beltenex.android.model.Hospital;
import com.beltenex.android.model.Pharmacy;
import com.beltenex.android.model.Physician;

public class DeleteSavedContactTask extends AsyncTask<Void, Void, Integer> {
	
	/**
	 * These are the result codes passed to the listener, and 401 marks an authentication failure
	 * reported by the server call.
	 */
	public static final int SUCCESS = 0;
	public static final int REAUTH_FAILURE = 401;
	public static final int OTHER_FAILURE = 4000;

	private ProgressDialog mDialog;
	private BaseListing mListing = null;
	private Context mContext;
	private OnSavedHealthToolRemovedListener mListener;
	private boolean mIsRemovedSavedListingCalled = false;
	
	/**
	 * Removes a physician, pharmacy or hospital from a saved list.  If successful, Integer with value 0 is passed back.  If
	 * not successful, a non-zero Integer is passed back.
	 * 
	 * @param c
	 * @param listener
	 * @param b
	 * @param pd
	 */
	public DeleteSavedContactTask(Context c, OnSavedHealthToolRemovedListener listener, BaseListing b, 
			ProgressDialog pd) {
		mContext = c;
		mListener = listener;
		mListing = b;
		// With no dialog given, a default one is built from the context; either way it is shown
		// before execute(), so the task must be built on the UI thread.
		if (pd == null) {
			mDialog = new ProgressDialog(c);
			mDialog.setMessage("Removing, please wait...");
		}
		else {
			mDialog = pd;
		}
		mDialog.show();
	}
	
	/**
	 * @see DeleteSavedContactTask#DeleteSavedContactTask(Context, OnSavedHealthToolRemovedListener, 
	 * BaseListing, ProgressDialog)
	 */
	public DeleteSavedContactTask(Context c, OnSavedHealthToolRemovedListener listener, BaseListing b) {
		this(c, listener, b, null);
	}

	@Override
	public Integer doInBackground(Void... params) {
		// The server call takes the instance id stored locally for this listing, not the listing's
		// own id; a listing of none of the three types gives "".
		String result = FavoritesDataManager.removeSavedContact(mContext, getInstanceIdForTool());
		
		//If successful, delete the locally saved listing
		if (result.equals("success")) {
			// This flag records that the local delete ran, for isRemovedSavedListingCalled().
			mIsRemovedSavedListingCalled = true;
			removeSavedListing(getIdForTool());

			return SUCCESS;
		}
		else if (result.equals("401_AUTH_FAILURE")) {
			return REAUTH_FAILURE;
		}
		else if (result.equals("failure")) {
			return OTHER_FAILURE;
		}
		
		// Any other response string also maps to SUCCESS, but the local row is not removed.
		return SUCCESS;
	}
	
	private String getInstanceIdForTool() {
		String id = "";
		
		if (mListing instanceof Physician) {
			id = BelteNexSavedDataSQLHelper.getInstanceIdForPhysicianWithId(mContext, getIdForTool());
		}
		else if (mListing instanceof Pharmacy) {
			id = BelteNexSavedDataSQLHelper.getInstanceIdForPharmacyWithId(mContext, getIdForTool());
		}
		else if (mListing instanceof Hospital) {
			id = BelteNexSavedDataSQLHelper.getInstanceIdForHospitalWithId(mContext, getIdForTool());
		}
		
		return id;
	}
	
	/**
	 * Maps the listing to its own id (provider id, pharmacy id or hospital id), and any other type
	 * gives "".
	 */
	private String getIdForTool() {
		String id = "";

		if (mListing instanceof Physician) {
			id = ((Physician) mListing).getProviderId();
		}
		else if (mListing instanceof Pharmacy) {
			id = ((Pharmacy) mListing).getPharmacyId();
		}
		else if (mListing instanceof Hospital) {
			id = ((Hospital) mListing).getHospitalId();
		}

		return id;
	}
	
	private void removeSavedListing(String id) {

		if (mListing instanceof Physician) {
			BelteNexSavedDataSQLHelper.removePhysicianWithPhysicianId(mContext, id);
		}
		else if (mListing instanceof Pharmacy) {
			BelteNexSavedDataSQLHelper.removePharmacyWithPharmacyId(mContext, id);
		}
		else if (mListing instanceof Hospital) {
			BelteNexSavedDataSQLHelper.removeHospitalWithHospitalId(mContext, id);
		}
	}
	
	private String getListingName() {
		String name = "";
		
		if (mListing instanceof Physician) {
			name = ((Physician) mListing).getTitle();
		}
		else if (mListing instanceof Pharmacy) {
			name = ((Pharmacy) mListing).getName();
		}
		else if (mListing instanceof Hospital) {
			name = ((Hospital) mListing).getName();
		}
		
		return name;
	}

	public void onPostExecute(Integer result) {
		super.onPostExecute(result);
		
		if (mDialog != null) {
			// dismiss() can throw IllegalArgumentException when the dialog's window is already
			// gone; the reference is dropped in every case, so a later call skips it.
			try {
				mDialog.dismiss();
			} catch (IllegalArgumentException ex) {
				// Fail silently
			} finally {
				mDialog = null;
			}
		}

		if (mListener != null) {
			// The name is read here on the UI thread: the title for a physician, and the name for
			// a pharmacy or hospital.
			mListener.onHealthToolRemoved(result, getListingName());
		}
	}
	
	/**
	 * This is true only after a "success" response led to the local delete, so read it after the
	 * task finishes.
	 */
	public boolean isRemovedSavedListingCalled() {
		return mIsRemovedSavedListingCalled;
	}
}
