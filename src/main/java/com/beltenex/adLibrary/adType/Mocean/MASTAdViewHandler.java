/*
 * Connects a Mocean MASTAdView to the app's ad callbacks. When a banner arrives, it tunes the ad's
 * web view and may resize it from the ad's track parameters or image size. It then hands the
 * container view and a MoceanAdModel to IAppAdCallBack; failures and collapses are reported to the
 * same callback. Each received or failed ad overwrites the transactionID entry in that view's
 * request parameters. onPause, onDestroy and a collapse reset or destroy the ad views, and
 * mHasPaused keeps a collapse after a pause from repeating that teardown.
 */
package com.beltenex.adLibrary.adType.Mocean;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.moceanmobile.mast.AdDescriptor;
import com.moceanmobile.mast.MASTAdView;
import com.moceanmobile.mast.MASTAdViewDelegate;
import com.beltenex.adLibrary.AdLibrary;
import com.beltenex.adLibrary.R;
import com.beltenex.adLibrary.adInterface.AdCallBackErrorCode;
import com.beltenex.adLibrary.adInterface.IAdHandler;
import com.beltenex.adLibrary.adInterface.IAdModel;
import com.beltenex.adLibrary.adInterface.IAppAdCallBack;
import com.beltenex.adLibrary.adType.AdType;
import com.welrafen.wbmdcommons.logging.Trace;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MASTAdViewHandler implements
		MASTAdViewDelegate.RequestListener, IAdHandler,
		MASTAdViewDelegate.RichMediaListener {
	private static final String TAG = "MASTAdViewHandler";
	private View mView;
	/**
	 * Ad view from the last onReceivedAd call; destroyAd sets it back to null, and pauseAd and
	 * destroyAd skip it while it is null.
	 */
	private MASTAdView mMastAdView;
	private AdType mAdType;
	private WindowManager mWindowManager;
	private DisplayMetrics mDisplayMetrics;
	/**
	 * Multiplier that turns the WW/WH track values and drawable intrinsic sizes into layout
	 * pixels.
	 */
	private float mScreenDensity;
	private IAdLibaryCallback mCallback = null;

	/**
	 * Set once by onPause and never cleared, so every later collapse only notifies the app.
	 */
	private boolean mHasPaused = false;

    private Random rng = new Random();

	/**
	 * Lets the owner cancel its timer when a request fails or the ad expands.
	 */
	public interface IAdLibaryCallback {
		public void cancelTimer();
	}

	public MASTAdViewHandler(IAppAdCallBack appCallBack, View v,
			AdType type, DisplayMetrics displayMetrics,
			IAdLibaryCallback callback, WindowManager windowManager) {
		this.mAppCallBack = appCallBack;
		this.mView = v;
		this.mAdType = type;
		this.mWindowManager = windowManager;
		mDisplayMetrics = displayMetrics;
		// With no metrics, density 1.0 leaves the sizes unscaled.
		if (mDisplayMetrics != null) {
			mScreenDensity = mDisplayMetrics.density;
		} else {
			mScreenDensity = 1.0f;
		}
		this.mCallback = callback;
	}

	private IAppAdCallBack mAppCallBack;

	/*****************************************************************************************************************
	 ************************************************** MASTAdViewDelegate listeners
	 ********************************
	 *****************************************************************************************************************/
	@Override
	public void onFailedToReceiveAd(MASTAdView view, Exception ex) {
		Trace.w("MASTAdViewHandler", "onFailedToReceiveAd called");
        // The ID is replaced on failure as well as on success.
        refreshTransactionId(view);
		if (mAppCallBack != null) {
	        Trace.w("MASTAdViewHandler", "calling mAppCallBack.onError() and remove ad views");
			// The error model has no descriptor attached, only the ad type.
			mAppCallBack.onError(mView, AdCallBackErrorCode.REMOVE_AD, new MoceanAdModel(mAdType));
		}

		if (mCallback != null) {
			mCallback.cancelTimer();
		}

	}

	@Override
	public void onReceivedAd(MASTAdView mastAdView) {
		mMastAdView = mastAdView;

		// Interstitials are shown directly, and onAdAvailable is not called for them.
		if (mMastAdView.isInterstitial()) {
			mMastAdView.showInterstitial();
		} else {

			List<View> viewList = new LinkedList<View>();

			// Tuning acts on the MASTAdView with id image inside the container, which may differ
			// from the view passed in.
			View v = this.mView.findViewById(R.id.image);
			if (v != null && v instanceof MASTAdView) {
				MASTAdView m = (MASTAdView) v;
				if (m != null && m.getWebView() != null) {

					// The software layer type is only set on API 11 and above, where setLayerType
					// exists.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						((MASTAdView) v).getWebView().setLayerType(
								View.LAYER_TYPE_SOFTWARE, null);
					}

					((MASTAdView) v).getWebView().getSettings()
							.setSupportZoom(false);
					((MASTAdView) v).getWebView().setVerticalScrollBarEnabled(
							false);
					((MASTAdView) v).getWebView().setHorizontalScrollBarEnabled(
							false);
					((MASTAdView) v).getWebView().requestFocus();

					// Only the two sponsor ad types are resized to fit their content.
					if (mAdType != null
							&& (mAdType == AdType.MoceanSponsorAd || mAdType == AdType.MoceanDynamicSponsorAd)) {
						adjustLayoutParams(m);
					}
				}
			}
			MoceanAdModel model = new MoceanAdModel(mAdType);
			AdDescriptor adDescriptor = null;
			if (mastAdView != null) {
				 adDescriptor = mastAdView.getAdDescriptor();
				if (adDescriptor != null) {
					String descriptorText = adDescriptor.getContent();
						// When the content holds this deep-link marker, the web view gets the
						// track's bgcolor and the ad bar is hidden; the gray gradient is shown
						// only when an ad bar was found.
						if (descriptorText != null
								&& descriptorText.trim().contains(
										"wbmd://walgreensrx")) {
							addWalgreensBackgroundColor(v);
							View adBar = mView.findViewById(R.id.ad_bar);
							if (adBar != null) {
								adBar.setVisibility(View.GONE);
								View gray_gradient = mView.findViewById(R.id.gray_gradient);
								if (gray_gradient != null) {
									gray_gradient.setVisibility(View.VISIBLE);
								}
								
							}
						}
				}
			}

			viewList.add(this.mView);
			// The ID is replaced before the app is notified, and the descriptor read above goes
			// into the model.
			refreshTransactionId(mastAdView);
			model.setAdDescriptor(adDescriptor);
			mAppCallBack.onAdAvailable(viewList, model);
		}
	}

	private void addWalgreensBackgroundColor(View v) {
		if (v != null && v instanceof MASTAdView) {
			MASTAdView m = (MASTAdView) v;
			// A track such as "bgcolor=1A2B3C&x=1" gives the color "#1A2B3C".
			Map<String, String> adDescriptors = getAdQuery(m.getAdDescriptor().getTrack());
			if (adDescriptors.containsKey("bgcolor")) {
				String color = adDescriptors.get("bgcolor");
				if (color != null) {
					((MASTAdView) v).getWebView().setBackgroundColor(
							Color.parseColor("#" + color));
				}
			}
		}

	}

	public int getScreenOrientation() {
		int orientation = 0;
		if (mWindowManager != null) {
			Display display = mWindowManager.getDefaultDisplay();

			// Returns 3 for a square display, 1 when the height is greater, 2 when the width is
			// greater, and 0 when there is no window manager.
			if (display.getWidth() == display.getHeight()) {
				orientation = 3;
			} else if (display.getWidth() < display.getHeight()) {// Portrait
				orientation = 1;
			} else {
				orientation = 2;
			}
		}
		return orientation;
	}

	private void adjustLayoutParams(MASTAdView m) {

		if (m != null && m.getWebView() != null) {
			// An image with a drawable is sized from the drawable; otherwise the track dimensions
			// are used.
			if (m.getImageView() != null
					&& m.getImageView().getDrawable() != null) {
				adjustImage(m);
			} else {
				m.getWebView();
				ViewGroup.LayoutParams parentLayout = m.getLayoutParams();
				Trace.d("Homeads", "Height :" + parentLayout.height
						* mScreenDensity);
				// Only wrap_content heights are replaced; for example WH=50 at density 2.0 gives a
				// height of 100 pixels.
				if (parentLayout.height == ViewGroup.LayoutParams.WRAP_CONTENT) {

					Map<String, String> adDescriptors = getAdQuery(m
							.getAdDescriptor().getTrack());
					if (adDescriptors.containsKey("WH")) {
						parentLayout.height = (int) (Integer.parseInt(adDescriptors
								.get("WH")) * mScreenDensity);

					}
					if (adDescriptors.containsKey("WW")) {
						parentLayout.width = (int) (Integer
								.parseInt(adDescriptors.get("WW")) * mScreenDensity);

					}
					m.setLayoutParams(parentLayout);
				}
			}
		}
	}

	private void adjustImage(MASTAdView m) {
		Drawable image = m.getImageView().getDrawable();
		if (image != null) {
			int imageHeight = image.getIntrinsicHeight();
			int imageWidth = image.getIntrinsicWidth();
			ViewGroup.LayoutParams parentLayout = m.getLayoutParams();
			// For example, a 320x50 drawable at density 1.5 gives a 480x75 layout.
			parentLayout.height = (int) (imageHeight * mScreenDensity);
			parentLayout.width = (int) (imageWidth * mScreenDensity);
			m.setLayoutParams(parentLayout);
		}
	}

	public static Map<String, String> getAdQuery(String query) {

		// A LinkedHashMap keeps key order, and a repeated key keeps its last value.
		Map<String, String> query_pairs = new LinkedHashMap<String, String>();
		if (query != null) {
			String[] pairs = query.split("&");
			for (String pair : pairs) {
				if (pair != null && pair.contains("=")) {
					String[] kv = pair.split("=");
					// Pairs that split into anything other than two parts are dropped: "a=" gives
					// one part and "a=b=c" gives three.
					if (kv.length == 2) {
						query_pairs.put(kv[0], kv[1]);
					}
				}
			}
		}
		return query_pairs;
	}

    // Generates a transaction ID and sets it on the ad request parameters.
    private void refreshTransactionId(MASTAdView container) {
        if (container != null) {
            // Generate the new transaction ID and overwrite the existing one.
            long ts = System.currentTimeMillis() + (100000 + this.rng.nextInt(900000));
            Map<String, String> map = container.getAdRequestParameters();
            map.put("transactionID", String.valueOf(ts));
        }
    }

	@Override
	public void onExpanded(MASTAdView view) {
		if (mCallback != null) {
			mCallback.cancelTimer();
		}
	}

	@Override
	public void onCollapsed(MASTAdView view) {
		// The app is told first; teardown follows only if onPause has not already reset the views.
		mAppCallBack.onAdClosed(mView, new MoceanAdModel(mAdType));
		try {
			if (mHasPaused == false) {
				pauseAd();
				destroyAd();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public boolean onPlayVideo(MASTAdView view, String videoUrl) {
		return false;
	}

	@Override
	public void onResized(MASTAdView view, Rect rect) {

	}

	@Override
	public void onEventProcessed(MASTAdView view, String event) {

	}

	@Override
	public void onReceivedThirdPartyRequest(MASTAdView view,
			Map<String, String> requestParameters,
			Map<String, String> responseParameters) {
		Trace.w("MASTAdViewHandler", "onReceivedThirdPartyRequest called");
	}

	/*****************************************************************************************************************
	 ********************************************************IAdHandler implementation
	 *****************************************************************************************************************/

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {
		// The flag is set first so that a later onCollapsed skips pauseAd and destroyAd.
		mHasPaused = true;
		pauseAd();
	}

	@Override
	public void showAd(List<View> views, IAdModel adModel) {

	}

	@Override
	public void onItemClick(View view, int position) {

	}

	@Override
	public void onDestroy() {
		destroyAd();
	}

	/*****************************************************************************************************************
	 ************************************************* PRIVATE METHODS *********************************************
	 *****************************************************************************************************************/
	private void pauseAd() {
		try {
			if (mMastAdView != null) {
				if (AdLibrary.SHOW_LOG) {
					Log.e("MoceanAd", "MASTAdViewHandler_onPause()");
				}

				// Resetting and setting the update interval to 0 stops the view's content.
				mView.setVisibility(View.GONE);
				mMastAdView.reset();
				

				mMastAdView.setUpdateInterval(0);
			}
			
			// The same steps run on the view in the layout, found by id, even when mMastAdView is
			// null.
			if (mView != null) {
				View v = this.mView.findViewById(R.id.image);
				if (v != null && v instanceof MASTAdView) {
					MASTAdView mad = (MASTAdView) v;
					mView.setVisibility(View.GONE);
					mad.reset();
					mad.setUpdateInterval(0);
				}
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	private void destroyAd() {

		// The web views are destroyed on both the stored view and the one in the layout.
		if ((mMastAdView != null) && (mMastAdView.getWebView() != null)) {
			mMastAdView.getWebView().destroy();
		}
		if (mView != null) {
			View v = this.mView.findViewById(R.id.image);
			if (v != null && v instanceof MASTAdView) {
				MASTAdView mad = (MASTAdView) v;
				if ((mad != null) && (mad.getWebView() != null)) {
					mad.getWebView().destroy();
				}
			}
		}

	
		// After this, pauseAd and destroyAd skip these views; a handler is not reused.
		mMastAdView = null;
		mView = null;
	}
}
