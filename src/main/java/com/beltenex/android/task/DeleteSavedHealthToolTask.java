/*
 * Removes a saved health tool (a condition, first aid entry, test, term, drug or related article)
 * from the server list and then from the local database. Each tool type has its own id getter and
 * its own local table. getIdForTool picks the key, getInstanceIdForTool turns it into the stored
 * instance id sent to the server, and removeSavedTool deletes the local row by the same key. The
 * dialog is shown on construction and dismissed in onPostExecute before the listener gets the
 * result code and tool name.
 */
package com.beltenex.android.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.welrafen.wbmdnativearticleviewer.model.RelatedArticleType;
import com.beltenex.android.activity.healthtools.datamanager.FavoritesDataManager;
import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.model.Condition;
import com.beltenex.android.model.Drug;
import com.beltenex.android.model.FirstAid;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.model.MedicalTerm;
import com.beltenex.android.model.RelatedArticle;
import com.beltenex.android.model.TestProcedure;

public class DeleteSavedHealthToolTask extends AsyncTask<Void, Void, Integer> {
	
	public static final int SUCCESS = 0;
	public static final int REAUTH_FAILURE = 401;
	public static final int OTHER_FAILURE = 4000;

	private ProgressDialog mDialog;
	private HealthTool mTool = null;
	private Context mContext;
	private OnSavedHealthToolRemovedListener mListener;
	
	/**
	 * Removes a health tool from a saved list.  If successful, Integer with value 0 is passed back.  If
	 * not successful, a non-zero Integer is passed back.
	 * 
	 * @param c
	 * @param listener
	 * @param h
	 * @param pd
	 */
	public DeleteSavedHealthToolTask(Context c, OnSavedHealthToolRemovedListener listener, HealthTool h, 
			ProgressDialog pd) {
		mContext = c;
		mListener = listener;
		mTool = h;
		// A default dialog is built when none is passed; showing it here means the task must be
		// built on the UI thread.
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
	 * @see DeleteSavedHealthToolTask#DeleteSavedHealthToolTask(Context, OnSavedHealthToolRemovedListener, 
	 * HealthTool, ProgressDialog)
	 */
	public DeleteSavedHealthToolTask(Context c, OnSavedHealthToolRemovedListener listener, HealthTool h) {
		this(c, listener, h, null);
	}

	@Override
	public Integer doInBackground(Void... params) {
		// The server call takes a one-element list holding this tool's instance id, plus the tool
		// itself.
		String result = FavoritesDataManager.removeSavedTool(mContext, java.util.Collections.singletonList(getInstanceIdForTool(mTool)), mTool);
		
		//If successful, delete the locally saved tool
		if (result.equals("success")) {
			removeSavedTool(getIdForTool(mTool));
			return SUCCESS;
		}
		else if (result.equals("401_AUTH_FAILURE")) {
			return REAUTH_FAILURE;
		}
		else if (result.equals("failure")) {
			return OTHER_FAILURE;
		}
		
		// Any response other than the three known strings is reported as SUCCESS, without touching
		// the local row.
		return SUCCESS;
	}
	
	/**
	 * A medical term's numeric id becomes its decimal string, so 42 becomes "42"; a related
	 * article is keyed by its remote URL, and any other type gives "".
	 */
	private String getIdForTool(HealthTool h) {
		String id = "";
		
		if (h instanceof Condition) {
			id = ((Condition) h).getConditionId();
		}
		else if (h instanceof FirstAid) {
			id = ((FirstAid) h).getId();
		}
		else if (h instanceof TestProcedure) {
			id = ((TestProcedure) h).getChronicleId();
		}
		else if (h instanceof MedicalTerm) {
			id = Integer.toString(((MedicalTerm) h).getTermId());
		}
		else if (h instanceof Drug) {
			id = ((Drug) h).getDrugId();
		} 
		else if (h instanceof RelatedArticle) {
			id = ((RelatedArticle) h).getRemoteUrl();
		}
		
		return id;
	}
	
	private String getInstanceIdForTool(HealthTool h) {
		String id = "";
		
		if (h instanceof Condition) {
			id = BelteNexSavedDataSQLHelper.getInstanceIdForConditionWithId(mContext, getIdForTool(h));
		}
		else if (h instanceof FirstAid) {
			id = BelteNexSavedDataSQLHelper.getInstanceIdForFirstAidWithId(mContext, getIdForTool(h));
		}
		else if (h instanceof TestProcedure) {
			id = BelteNexSavedDataSQLHelper.getInstanceIdForTestWithId(mContext, getIdForTool(h));
		}
		else if (h instanceof MedicalTerm) {
			id = BelteNexSavedDataSQLHelper.getInstanceIdForTermWithId(mContext, getIdForTool(h));
		}
		else if (h instanceof Drug) {
			id = BelteNexSavedDataSQLHelper.getInstanceIdForDrugWithId(mContext, getIdForTool(h));
		} 
		else if (h instanceof RelatedArticle) {
			// Related articles of type ARTICLE_TYPE_NONE are looked up in the related-article
			// table and all others in the tool table, both by URL; removeSavedTool applies the
			// same split.
			if (((RelatedArticle) h).getType() == RelatedArticleType.ARTICLE_TYPE_NONE) {
				id = BelteNexSavedDataSQLHelper.getInstanceIdForRelatedArticleWithUrl(mContext, getIdForTool(h));
			}
			else {
				id = BelteNexSavedDataSQLHelper.getInstanceIdForToolWithUrl(mContext, getIdForTool(h));
			}
		}
		
		return id;
	}
	
	/**
	 * This runs only after a "success" response, with the same key that getInstanceIdForTool used.
	 */
	private void removeSavedTool(String id) {
		if (mTool instanceof Condition) {
			BelteNexSavedDataSQLHelper.removeConditionWithConditionId(mContext, id);
		}
		else if (mTool instanceof FirstAid) {
			BelteNexSavedDataSQLHelper.removeFirstAidWithFirstAidId(mContext, id);
		}
		else if (mTool instanceof TestProcedure) {
			BelteNexSavedDataSQLHelper.removeTestWithTestId(mContext, id);
		}
		else if (mTool instanceof MedicalTerm) {
			BelteNexSavedDataSQLHelper.removeTermWithTermId(mContext, id);
		}
		else if (mTool instanceof Drug) {
			BelteNexSavedDataSQLHelper.removeDrugWithDrugId(mContext, id);
		} 
		else if (mTool instanceof RelatedArticle) {
			if (((RelatedArticle) mTool).getType() == RelatedArticleType.ARTICLE_TYPE_NONE) {
				BelteNexSavedDataSQLHelper.removeRelatedArticleWithUrl(mContext, id);
			}
			else {
				BelteNexSavedDataSQLHelper.removeToolWithUrl(mContext, id);
			}
		}
	}

	public void onPostExecute(Integer result) {
		super.onPostExecute(result);
		
		if (mDialog != null) {
			// dismiss() may throw IllegalArgumentException once the dialog's window is gone, and
			// the field is cleared regardless.
			try {
				mDialog.dismiss();
			} catch (IllegalArgumentException ex) {
				// Fail silently
			} finally {
				mDialog = null;
			}
		}

		if (mListener != null) {
			mListener.onHealthToolRemoved(result, mTool.getName());
		}
	}
}
