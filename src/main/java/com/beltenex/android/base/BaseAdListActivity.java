/*
 * A list-screen base activity that shows a banner ad in the layout's ad container and answers
 * app-level messages with update and legal dialogs. Subclasses call initializeAds to create the ad
 * library and its parameter map. Each onResume then refreshes those parameters and requests an ad,
 * and onPause and onDestroy pass the lifecycle on to the library. Ad results come back through
 * AppAdCallBack, which adds or removes the ad view. The activity is registered with
 * SavedUserDatabase from onResume until onPause; messages it handles there open dialogs built by
 * onCreateDialog.
 */
package com.beltenex.android.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.comscore.analytics.comScore;
import com.welrafen.wbmddirectory.util.DirectoryHosts;
import com.beltenex.adLibrary.AdLibrary;
import com.beltenex.adLibrary.adInterface.AdCallBackErrorCode;
import com.beltenex.adLibrary.adInterface.IAdModel;
import com.beltenex.adLibrary.adInterface.IAppAdCallBack;
import com.beltenex.adLibrary.adType.AdType;
import com.beltenex.adLibrary.setup.AdLibrarySetup;
import com.beltenex.android.ApplicationMessageHandler;
import com.beltenex.android.LegalWebViewActivity;
import com.beltenex.android.R;
import com.beltenex.android.ads.AdConstants;
import com.beltenex.android.db.SavedUserDatabase;
import com.beltenex.android.updater.UpdateAction;

import java.util.HashMap;
import java.util.List;

public class BaseAdListActivity extends ListActivity implements ApplicationMessageHandler {

	private AdLibrary mAdLibrary;
	private HashMap<String, String> mAdProperties;
	private AppAdCallBack mAppCallBack;
	private Context mContext;
	private View mAdView;
	/**
	 * Set true in onPause and cleared in onResume and onAdClosed; onAdClosed reads it to skip a
	 * new ad request when the close happened because the activity paused.
	 */
	private boolean mClosingDueToPause = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DirectoryHosts.remember(this);
	}

	/**
	 * Builds the ad library from the setup stored in SavedUserDatabase, fixes it to banner ads,
	 * and builds the per-screen parameter map from the five keys. No ad is requested here; the
	 * first request waits for the next postOnResumeAdCall, so calling this after onResume shows
	 * nothing until the next resume.
	 */
	protected void initializeAds(String key_app, String key_pos, String key_artId, String key_sc, String key_medicaGuideId) {
		
		AdLibrarySetup adLibrarySetup = SavedUserDatabase.get().getAdLibrarySetup();
		mAppCallBack = new AppAdCallBack();
		// Kept for the callback class, which casts it back to Activity to look up the ad container
		// views.
		mContext = this;
		mAdLibrary = new AdLibrary(adLibrarySetup,mAppCallBack,(Activity) mContext);
		mAdLibrary.setAdType(AdType.MoceanBannerAd);
		mAdProperties = AdConstants.getAdSpecificParameter(this, key_app, key_pos, key_artId, key_sc, key_medicaGuideId);
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// Cleared so that a later onAdClosed requests a fresh ad again.
		mClosingDueToPause = false;
		comScore.onEnterForeground();
		// Paired with removeHandler in onPause, so messages reach handleMessage only while the
		// activity is resumed.
		SavedUserDatabase.get().addHandler(this);
		postOnResumeAdCall();
	}
	
	/**
	 * Does nothing until initializeAds has set both fields. Otherwise it refreshes the parameters,
	 * resumes the library, installs the map, then calls getAd; the result comes back through
	 * AppAdCallBack. onAdClosed also calls this to replace a closed ad.
	 */
	public void postOnResumeAdCall() {
		if (mAdLibrary != null && mAdProperties != null) {
			mAdProperties = AdConstants.updateAdSpecificParameter(this,mAdProperties);
			mAdLibrary.onResume();
			mAdLibrary.setScreenSpecificMap(mAdProperties);
			mAdLibrary.getAd();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Set so that an ad close caused by this pause does not trigger a new request.
		mClosingDueToPause = true;
		comScore.onExitForeground();
		SavedUserDatabase.get().removeHandler(this);
		if(mAdLibrary != null) {
			mAdLibrary.onPause();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(mAdLibrary != null) {
			mAdLibrary.onDestroy();
		}
	}

	/**
	 * Implementation of the AdCallBack interface
	 */
	private class AppAdCallBack implements IAppAdCallBack
	{
		/**
		 * Holds the last non-empty view list so a later NOTIFY_DATA_SET_CHANGED callback can add
		 * its first view again.
		 */
		private List<View> mViews;
		private IAdModel mAdModel;

		@Override
		public void onAdAvailable(List<View> views, IAdModel adModel) 
		{
			// A null or empty list is ignored, leaving the current ad and the stored views as they
			// were.
			if (views != null && views.size() != 0) {
				mViews = views;
				mAdModel = adModel;

				switch (adModel.getAdType()) {
				case MoceanBannerAd:
					try {
						// R.id.ad is the ad container: its old children are removed and only the
						// first returned view is added. R.id.AdLayout, when the layout has it, is
						// also made visible. Any exception is printed rather than thrown.
						LinearLayout l = ((Activity) mContext).findViewById(R.id.ad);
						if (l != null) 
						{
							l.removeAllViews();
							mAdView = views.get(0);
							l.addView(mAdView);
							l.setVisibility(View.VISIBLE);
						}
						View v = ((Activity) mContext).findViewById(R.id.AdLayout);
						if (v != null) {
							v.setVisibility(View.VISIBLE);
						}
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

		@Override
		public void onError(View v, AdCallBackErrorCode errorCode, IAdModel adModel) 
		{
			try{
				mAdModel = adModel;
				// The container is looked up once for both branches; each branch posts its view
				// changes through runOnUiThread rather than making them directly.
				final LinearLayout l = ((Activity) mContext).findViewById(R.id.ad);
				switch (errorCode) 
				{
				case REMOVE_AD:
					switch (mAdModel.getAdType()) 
					{
					case MoceanBannerAd:
						if(l != null)
						{
							runOnUiThread(new Runnable(){
								public void run(){
									l.removeAllViews();
									l.setVisibility(View.GONE);
								}});
						}
						break;
					}
					break;
				// For sponsor ads, the first stored view is removed from its current parent before
				// being added, because Android lets a view have only one parent and addView throws
				// IllegalStateException otherwise.
				case NOTIFY_DATA_SET_CHANGED:
					switch (mAdModel.getAdType()) 
					{
					case MoceanSponsorAd:
						if((l != null) && mViews != null)
						{
							runOnUiThread(new Runnable(){
								public void run(){
									LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									l.setBackgroundColor(0xEDEDED); 
									View child = mViews.get(0);
									if (child.getParent() instanceof ViewGroup) {
										((ViewGroup) child.getParent()).removeView(child);
									}
									l.addView(child,llp);
									l.setVisibility(View.VISIBLE);
								}});
						}
						break;
					}
					break;
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onAdClosed(View v,IAdModel ad)
		{
		    // if secondary activity was launched due to onPause, 
		    // do not relaunch it after restoring from pause 
			if (!mClosingDueToPause) {
				postOnResumeAdCall();
			}
			// Reset after every close, so only the first close after a pause is skipped.
			mClosingDueToPause = false;
		}
	}


	/*
	 *  ApplicationMessageHandler Interface Implementation
	 *  
	 */
	
	@Override
	public boolean handleMessage(Message m) {
		// Returns true for what values 1000 to 1005 and false for any other value.
		boolean retVal = true;
		switch (m.what) {
		
		case 1000: // mandatory app update
			showDialog(1000, m.getData());
			break;
		case 1001: // optional app update
			showDialog(1001, m.getData());
			break;
		case 1002: // privacy policy update
			showDialog(1002, m.getData());
			break;
		case 1003: // terms of use update
			showDialog(1003, m.getData());
			break;
		case 1004: // legal information update
			showDialog(1004, m.getData());
			break;
		case 1005: // view legal information
			// The only handled message that opens a screen instead of a dialog.
			Intent intent = new Intent(this, LegalWebViewActivity.class);
			startActivity(intent);
			break;
		default:
			retVal = false;
			break;
		}
		return (retVal);
	}
	
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
	    // Dialog ids match the message ids in handleMessage. For 1000 and 1001 the args bundle may
	    // carry "update_message"; a missing or empty value falls back to a string resource. An
	    // unknown id returns null.
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    AlertDialog dialog = null;

	    String message = "";
	   
		switch (id) // dialog ids match the message ids in handleMessage
		{
		case 1000:
			if (args != null) {
				message = args.getString("update_message");
			}
			builder.setTitle(getResources().getString(R.string.dialog_title_mandatory_app_update));
			if (message != null && message.length() > 0) {
				// The mandatory update dialog cannot be cancelled, so the update button is its
				// only way out.
				builder.setMessage(message).setCancelable(false);
			} else {
				builder.setMessage(getResources().getString(R.string.dialog_msg_mandatory_app_update)).setCancelable(false);
			}
			
		       builder.setPositiveButton(getResources().getString(R.string.dialog_update_button), new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		               Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.beltenex.android"));
		               startActivity(goToMarket);
		               // The dialog is cancelled and the activity finished after the store screen
		               // is launched.
		               dialog.cancel();
		               finish();
		           }
		       });
		       
				builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						// Search and menu keys are consumed; returning false lets every other key
						// through, and back is already blocked by setCancelable(false).
						if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_MENU) {
				            return true;
				        }
				         return false;
					}
				});
				dialog = builder.create();
			break;
		case 1001:
			if (args != null) {
				message = args.getString("update_message");
			}
			
			builder.setTitle(getResources().getString(
					R.string.dialog_title_optional_app_update));
			if (message != null && message.length() > 0) {
				builder.setMessage(message);
			} else {
				builder.setMessage(getResources().getString(R.string.dialog_msg_optional_app_update));
			}
		       builder.setPositiveButton(getResources().getString(R.string.dialog_update_button), new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		               Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.beltenex.android"));
		               startActivity(goToMarket);
		               dialog.cancel();
		               finish();
		           }
		       });
		       
		       // The cancel button does nothing itself; the dismissal that follows runs the
		       // listener below.
		       builder.setNegativeButton(getResources().getString(R.string.dialog_cancel_button), new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {}});
			       
				dialog = builder.create();
				
				// onDismiss fires on every dismissal, including the update button's cancel. There
				// finish() has already run, so isFinishing() is true and the content and legal
				// check is skipped; after the cancel button it runs.
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(final DialogInterface dialog) {
						if (!isFinishing()) {
							UpdateAction ua = new UpdateAction(BaseAdListActivity.this);
						    ua.runContentAndLegalCheck();
						 }
					}
				});
			break;
		case 1002:
			
			builder.setTitle(getResources().getString(
					R.string.dialog_title_privacy_update));
			builder.setMessage(getResources().getString(
					R.string.dialog_msg_privacy_update));
			// Dialogs 1002 to 1004 only inform: each has a fixed title and message and one OK
			// button that dismisses it.
			builder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					});
			dialog = builder.create();
			break;
		case 1003:
			
			builder.setTitle(getResources().getString(
					R.string.dialog_title_terms_update));
			builder.setMessage(getResources().getString(
					R.string.dialog_msg_terms_update));
			builder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					});
			dialog = builder.create();
			break;
		case 1004:
			
			builder.setTitle(getResources().getString(
					R.string.dialog_title_legal_update));
			builder.setMessage(getResources().getString(
					R.string.dialog_msg_legal_update));
			builder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					});
			dialog = builder.create();
			break;
		default:
			
	    }
	    
	    return dialog;
	}
}
