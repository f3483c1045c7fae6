/*
 * Base activity that ties an ad library to the activity lifecycle and shows app update and legal
 * dialogs on request. A subclass calls initializeAds to build the library and its screen
 * parameters. After that, onResume registers for messages and requests an ad, and onPause
 * unregisters and pauses the library after a short delay. handleMessage maps incoming message
 * codes to managed dialogs, which onCreateDialog builds. The inner callback places returned banner
 * views into the R.id.ad layout, hides or re-adds them on library notices, and re-requests an ad
 * when one closes. The mClosingDueToPause flag keeps an ad closed during a pause from being
 * re-requested.
 */
package com.beltenex.android.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.comscore.instrumentation.InstrumentedActivity;
import com.beltenex.adLibrary.AdLibrary;
import com.beltenex.adLibrary.adInterface.AdCallBackErrorCode;
import com.beltenex.adLibrary.adInterface.IAdModel;
import com.beltenex.adLibrary.adInterface.IAppAdCallBack;
import com.beltenex.adLibrary.adType.AdType;
import com.beltenex.adLibrary.setup.AdLibrarySetup;
import com.beltenex.android.ApplicationMessageHandler;
import com.beltenex.android.LegalWebViewActivity;
import com.beltenex.android.R;
import com.beltenex.android.activity.article.ArticleActivity;
import com.beltenex.android.ads.AdConstants;
import com.beltenex.android.db.SavedUserDatabase;
import com.beltenex.android.updater.UpdateAction;
import com.welrafen.wbmddirectory.util.DirectoryHosts;

import java.util.HashMap;
import java.util.List;

/**
 *<code><pre>
 * CLASS:
 *  Base class for activities showing ads. Extending activity can leverage initializing and
 *  handling of the ads in the activity with minimal effort.
 *
 * RESPONSIBILITIES:
 *  Initialize, pause, resume and request ads along the activity lifecycle and
 *  show application update and legal update dialogs.
 *
 * COLABORATORS:
 *  AdLibrary, AdLibrarySetup.
 *
 * USAGE:
 *   See each method.
 *
 *</pre></code>
 */
public class BaseAdActivity extends InstrumentedActivity implements ApplicationMessageHandler {
    private AdLibrary mAdLibrary;
    private AppAdCallBack mAppCallBack;
    /**
     * Null until initializeAds runs, which keeps postOnResumeAdCall from requesting ads.
     */
    private HashMap<String, String> mAdProperties;
    private Context mContext;
    /**
     * When false, neither resuming nor closing an ad requests a new one.
     */
    private boolean requestAd = true;
    /**
     * True from onPause until the next onResume or ad close.
     */
    private boolean mClosingDueToPause = false;
    private View mAdView;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DirectoryHosts.remember(this);
	}

	/**
	 * Subclasses call this before onResume to enable ads; it builds the library from the stored
	 * setup, with this activity as host and the banner type selected.
	 */
	protected void initializeAds(String app, String pos, String articleId,
			String drugId) {
		AdLibrarySetup adLibrarySetup = SavedUserDatabase.get()
				.getAdLibrarySetup();
		mAppCallBack = new AppAdCallBack();
		mContext = this;
		mAdLibrary = new AdLibrary(adLibrarySetup, mAppCallBack, (Activity) mContext);
		mAdLibrary.setAdType(AdType.MoceanBannerAd);
		mAdProperties = AdConstants.getAdSpecificParameter(this, app, pos,
				articleId, "", drugId);
	}

	@Override
	public void onResume() {
		super.onResume();
		mClosingDueToPause = false;
		// Registering here and removing in onPause means update messages reach only the visible
		// activity.
		SavedUserDatabase.get().addHandler(this);
		postOnResumeAdCall();
	}
	
	public void postOnResumeAdCall(){
		// All three must hold, so nothing is requested before initializeAds or after
		// setRequestAd(false). The parameters are refreshed before each request.
		if(mAdLibrary != null && mAdProperties != null && getRequestAd()){
			mAdProperties = AdConstants.updateAdSpecificParameter(this, mAdProperties);
   		 	mAdLibrary.onResume();
   		 	mAdLibrary.setScreenSpecificMap(mAdProperties);
   		 	mAdLibrary.getAd();
		}
	}
	
	public void setRequestAd(boolean requestAd){
		this.requestAd = requestAd;
	}
	
	public boolean getRequestAd(){
		return this.requestAd;
	}
	@Override
	public void onPause() {
		super.onPause();
		// Set before pausing the library, so that an onAdClosed arriving now skips the re-request.
		mClosingDueToPause = true;
		SavedUserDatabase.get().removeHandler(this);
		pauseAdLibrary();
	}
	
	public void pauseAdLibrary() {
		if(mAdLibrary != null){
			// new Handler() binds to the calling thread's looper, so the pause runs 250 ms later
			// on that thread, which is the main thread when called from onPause.
			new Handler().postDelayed(new Runnable() {
		        @Override
		        public void run() {
		        	mAdLibrary.onPause();
		        }
		    }, 250);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when initializeAds was never called.
		if(mAdLibrary != null){
			mAdLibrary.onDestroy();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean handledMessage = true;
		// Codes 1000 to 1004 show the dialog with the same id and pass the message bundle as its
		// args.
		switch (msg.what) {

			// mandatory app update
			case 1000:
				this.showDialog(1000, msg.getData());
				break;
				
			// optional app update
			case 1001:
				this.showDialog(1001, msg.getData());
				break;
			// privacy update
			case 1002:
				this.showDialog(1002, msg.getData());
				break;
			// terms update
			case 1003:
				this.showDialog(1003, msg.getData());
				break;
			// legal update
			case 1004:
				this.showDialog(1004, msg.getData());
				break;
			// show legal web view
			case 1005:
				Intent launchWebIntent = new Intent(this, LegalWebViewActivity.class);
				startActivity(launchWebIntent);
				break;
				

			// Returning false tells the caller that the message was not consumed.
			default:
				handledMessage = false;
		}
		return handledMessage;
	}

	/**
	 * Android calls this only the first time each id is shown, and later showDialog calls reuse
	 * that dialog, so a different update_message in a later message does not change its text.
	 * Unknown ids return null.
	 */
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		AlertDialog dialog = null;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String message = "";

		switch (id) {
			case 1000:
				if (args != null) {
					message = args.getString("update_message");
				}

				builder.setTitle(getResources().getString(R.string.dialog_title_mandatory_app_update));
				// A null or empty update_message falls back to the string resource. Either way the
				// dialog is not cancelable, so Back cannot close it, and Update, which finishes
				// the activity, is the only way out.
				if ( message != null && message.length() > 0){
					builder.setMessage(message)
							.setCancelable(false);
				} else {
					builder.setMessage(getResources().getString(R.string.dialog_msg_mandatory_app_update))
							.setCancelable(false);
				}

				builder.setPositiveButton(getResources().getString(R.string.dialog_update_button),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Opens the store page for the app package, then closes this activity.
							Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.beltenex.android"));
							startActivity(marketIntent);
							dialog.cancel();
							finish();
						}
					});

				builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						// Disable the "Menu" and "Search" keys so the user stays on the screen.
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

				builder.setTitle(getResources().getString(R.string.dialog_title_optional_app_update));
				if (message != null && message.length() > 0) {
					builder.setMessage(message);
				} else {
					builder.setMessage(getResources().getString(R.string.dialog_msg_optional_app_update));
				}

				builder.setPositiveButton(getResources().getString(R.string.dialog_update_button),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.beltenex.android"));
								startActivity(marketIntent);
								dialog.cancel();
								finish();
							}
						});
				// Cancel does nothing itself; the dismiss listener below runs the follow-up check.
				builder.setNegativeButton(getResources().getString(R.string.dialog_cancel_button),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								//continue on and check for an SPL update
							}
						});
				dialog = builder.create();
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Update calls finish right after cancel, so isFinishing is already true
						// here and the check is skipped; Cancel or Back lead to the content and
						// legal check.
						if(!BaseAdActivity.this.isFinishing()) {
							//check the content api
							UpdateAction ua = new UpdateAction(BaseAdActivity.this);
							ua.runContentAndLegalCheck();
						}
					}
				});
				break;
			case 1002:
				builder.setTitle(getResources().getString(R.string.dialog_title_privacy_update));
				builder.setMessage(getResources().getString(R.string.dialog_msg_privacy_update));
				// The privacy, terms and legal notices carry no choice and simply close on OK.
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
				dialog = builder.create();
				break;
			case 1003:
				builder.setTitle(getResources().getString(R.string.dialog_title_terms_update));
				builder.setMessage(getResources().getString(R.string.dialog_msg_terms_update));
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
				dialog = builder.create();
				break;
			case 1004:
				builder.setTitle(getResources().getString(R.string.dialog_title_legal_update));
				builder.setMessage(getResources().getString(R.string.dialog_msg_legal_update));
				builder.setPositiveButton("OK",  new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
				dialog = builder.create();
				break;
		}

		return dialog;
	}

	private class AppAdCallBack implements IAppAdCallBack {

		private IAdModel mAdModel;
		/**
		 * Kept so that a later NOTIFY_DATA_SET_CHANGED can re-add the first view.
		 */
		private List<View> mViews;
		@Override
		public void onAdAvailable(List<View> views, IAdModel adModel) {
			// A null or empty list is ignored and leaves earlier views and model in place.
			if (null == views || views.size() == 0)
				return;

			mViews = views;
			mAdModel = adModel;

			// Only banner ads are placed; other types are stored but not shown here.
			switch (mAdModel.getAdType()) {
				case MoceanBannerAd: {
					try {
                        LinearLayout bannerLayout = ((Activity) mContext).findViewById(R.id.ad);
                        if (bannerLayout != null) {
                            // Clearing first lets a new banner replace the previous one; only
                            // views.get(0) is shown.
                            bannerLayout.removeAllViews();
                            mAdView = views.get(0);
                            bannerLayout.addView(mAdView);
                            bannerLayout.setVisibility(View.VISIBLE);
                        }
                        // The outer ad container is shown separately and may be absent from a
                        // layout.
                        View adLayout = ((Activity) mContext).findViewById(R.id.AdLayout);
                        if(null != adLayout) {
                        	adLayout.setVisibility(View.VISIBLE);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
			}
		}

		@Override
		public void onError(final View v, AdCallBackErrorCode adCallBackErrorCode, IAdModel adModel) {
			try {
				mAdModel = adModel;
				final LinearLayout layout = ((Activity) mContext).findViewById(R.id.ad);

				switch (adCallBackErrorCode) {
					case REMOVE_AD:
						switch(mAdModel.getAdType()) {
							case MoceanBannerAd:
								if (null != layout) {
									// View changes are posted to the UI thread, since this
									// callback is not assumed to run on it.
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											layout.removeAllViews();
											layout.setVisibility(View.GONE);
											// In ArticleActivity the main content is stretched
											// into the freed space, kept above ToolBarLayout when
											// that view exists.
											if (mContext instanceof ArticleActivity) {
												RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT );
												View taste = ((ArticleActivity) mContext).findViewById(R.id.ToolBarLayout);
												if (null != taste) {
													lp.addRule(RelativeLayout.ABOVE, taste.getId());
												}
												View mainContentArea = ((ArticleActivity) mContext).findViewById(R.id.main_content);
												mainContentArea.setLayoutParams(lp);
										   }
									   }
									});
								}
								break;
						}
						break;
					case NOTIFY_DATA_SET_CHANGED:
						switch (mAdModel.getAdType()) {
							case MoceanSponsorAd:
								if(null != layout && null != mViews){
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
											layout.setBackgroundColor(0xededed);

											View child = mViews.get(0);
											// A View can have only one parent, and addView throws
											// IllegalStateException otherwise, so the stored view
											// is detached first.
											if (child.getParent() instanceof ViewGroup) {
												((ViewGroup) child.getParent()).removeView(child);
											}
											layout.addView(child, lp);
											layout.setVisibility(View.VISIBLE);
										}
									});
								}
								break;
						}
						break;

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onAdClosed(final View v, IAdModel adModel) {
			// For example, after onPause sets the flag, an ad close makes no request and clears
			// the flag; a close while resumed requests the next ad.
			if (!mClosingDueToPause) {
				postOnResumeAdCall();
			}
			mClosingDueToPause = false;
		}
	}

}
