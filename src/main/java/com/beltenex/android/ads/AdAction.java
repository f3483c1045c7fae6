/*
 * Loads a list of ads from an ad server, shows an ad image and turns taps on it into tracking
 * pings and navigation. getAllAdsAvaialbleForUrl stores the downloaded list and tells the
 * OnAdListener whether any ads arrived. downloadImage then shows one image and registers this
 * object for the view's touch and click events. onTouch records the tap position before onClick
 * runs, and handleClicks uses that position when an ad's click map is split into numbered regions.
 * The first ad may expand into the second; after that, isExpanded routes clicks to the second ad's
 * map.
 */
package com.beltenex.android.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.beltenex.android.util.Util;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdAction implements View.OnClickListener, View.OnTouchListener
{
	private static final String TAG = "AdAction";

	private Context context;

	private OnAdListener	 onAdListener;

	private ImageView adImage;

	/**
	 * Set only from a non-empty download result. Index 0 is the collapsed ad and index 1 the
	 * expanded one.
	 */
	List<BelteNexAd> adList;

	/**
	 * Reset on each new ad list and set by expandImage; it selects which ad's click map onClick
	 * uses.
	 */
	private boolean	isExpanded	= false;

	private boolean	isDivided	= false;

	/**
	 * Tap coordinates in the image view's own pixels, stored by onTouch and read by
	 * getDividedImageKey.
	 */
	private float x;

	private float y;

	private int adDivison;


	public AdAction(Context context) {
	    this.context = context;
    }

	/**
	 * Set On Ad available Listener
	 * @param onAdListener
	 */
	public void setOnUpdateListener(OnAdListener onAdListener) {
		this.onAdListener=onAdListener;
	}

	/**
	 * This Method returns the AdListner object.
	 *
	 * @return - AdListner
	 */
	public OnAdListener getOnAdListener() {
		return onAdListener;
	}

	/**
	 * This Method gets URL for the Ad server and creates GetAdContentTask object.
	 * the task returns BelteNexAd objects.
	 *
	 * @param String - URL
	 */
	public void getAllAdsAvaialbleForUrl(String url) {

		GetAdContentTask get = new GetAdContentTask();
		get.setAdContentListener(new GetAdContentListener() {
			@Override
			public void onContentsDownloaded(List<BelteNexAd> result) {
				try {					
					if (result == null) {
						// Null and empty results are treated alike. Exceptions thrown by the
						// listener, including those from a listener that was never set, are logged
						// rather than thrown.
						onAdListener.onAdNotAvilable();
					} else if (result.size() == 0) {
						onAdListener.onAdNotAvilable();
					} else {
						adList = result;
						isExpanded = false;
						onAdListener.onAdAvailable(result);
					}
				} catch (Exception e) {
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});

		// String.valueOf turns a null url into the text "null" before the parameters from
		// Util.getExtraPara are appended.
		String completeUrl = new StringBuilder(String.valueOf(url)).append(Util.getExtraPara(context)).toString();

		get.execute(new String[]{completeUrl});

	}

	/**
	 * This Method sets the image URL as tag of the view and creates DownloadImagesTask object
	 * to load the image into it.
	 *
	 * @param ImageView - imageView
	 * @param String - imageUrl
	 */
	public void downloadImage(ImageView imageView, String imageUrl) {
		this.adImage = imageView;
		this.adImage.setOnClickListener(this);
		this.adImage.setOnTouchListener(this);
		// The task is handed only the view, and the trimmed URL is attached to it as a tag just
		// before.
		imageView.setTag(imageUrl.trim());	
		DownloadImagesTask task = new DownloadImagesTask(context);
		task.execute(imageView);
		imageView.setVisibility(View.VISIBLE);

	}

	/**
	 * This Method gets called on the image is clicked. It gets key for respective input 
	 * and performs the action.
	 *
	 * @param View - V
	 */
	@Override
	public void onClick(View v) {

		if (v.equals(adImage)) {
			if (!isExpanded) {
				if (adList != null && adList.size() > 0) {
					// Only the collapsed ad may expand; once expanded, clicks on the second ad act
					// directly.
					handleClicks(adList.get(0).getMap(), true);
				}

			} else {

				if (adList != null && adList.size() > 1) {
					handleClicks(adList.get(1).getMap(), false);
				}
			}
		}
	}

	/**
	 * Sends the ping and runs the action of each "click" entry of one ad's map. At the first other
	 * key the image is taken as divided, and the entry of the touched part is used. With
	 * allowExpand, a "click" whose target URL starts with "expand" shows the second ad instead.
	 */
	private void handleClicks(Map<String, BelteNexAd.Click> map, boolean allowExpand) {
		String key;
		BelteNexAd.Click ck;
		Set<String> keys = map.keySet();
		Iterator<String> it = keys.iterator();
		while (it.hasNext()) {
			key = it.next();
			// Any key other than "click" (case-insensitive) marks the map as divided and stops the
			// loop, leaving the tap position to choose an entry below.
			if (!key.equalsIgnoreCase("click")) {
				isDivided = true;
				break;
			} else {
				isDivided = false;
				ck = map.get(key);
				// An expand target shows the second ad's image in place instead of opening a page;
				// the click is still pinged first.
				boolean expand = allowExpand && ck.getTargetUrl().trim().startsWith("expand");
				sendRespond(ck.getClickUrl().trim());
				if (expand) {
					if (adList.size() > 1)
					expandImage(adList.get(1).getImageUrl().trim());
				} else {
					performAction(ck);
				}
			}

		}
		if (isDivided) {
			key = getDividedImageKey(map);
			ck = map.get(key);
			if (ck != null) {
				sendRespond(ck.getClickUrl().trim());
				performAction(ck);
			}
		}
	}

	/**
	 * This Method gets URL from the server for the respected clicks. It creates AdServerPingTask
	 * and sends the pings for the respective clicks to the server.
	 *
	 * @param String - ClickUrl
	 */
	private void sendRespond(String clickUrl) {
		// Click URLs may arrive XML-escaped, so "a?x=1&amp;y=2" becomes "a?x=1&y=2".
		String url = clickUrl.replaceAll("&amp;", "&");
		Log.d(TAG, "Click Url =  " + url);
		AdServerPingTask task = new AdServerPingTask();
		task.execute(url);
	}

	/**
	 * This Method gets URL for the respected images to be pinge. It creates AdServerPingTask
	 * and sends the pings to the server. Used when impression must be counted rather then Image is
	 * really clicked by user.
	 *
	 * @param String - ClickUrl
	 */
	public void sendAnnounce(String announceUrl) {
		String url = announceUrl.replaceAll("&amp;", "&");
		Log.d(TAG, "Impression Url =  " + url);
		AdServerPingTask task = new AdServerPingTask();
		task.execute(url);
	}

	/**
	 * This Method gets URL for the respected image, after receipt of respond from server.Checks for the Pop
	 * condition and then depending upon the value it will launch the link in a popup or in Browser.
	 *
	 * @param BelteNexAd.Click - ClickUrl
	 */
	private void performAction(final BelteNexAd.Click click) {
		String targetUrl = click.getTargetUrl().trim();
		// Non-popup targets go to any app that can browse the URI. Popup targets use a custom
		// intent action and pass the bar settings as extras, so some activity must handle that
		// action or startActivity throws.
		if (!click.isPopup()) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
			browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
			context.startActivity(browserIntent);
		} else {
			Intent i = new Intent("android.beltenex.intent.action.VIEW");
			i.setData(Uri.parse(targetUrl));
			i.putExtra("navBar", click.isIsnavbar());
			i.putExtra("toolBar", click.isIstoolbar());
			i.putExtra("headerText", click.getNavBarTitle());
			i.putExtra("headerColor", click.getNavBarColor());
			i.putExtra("buttonText", click.getNavBarButtonTitle());
			context.startActivity(i);

		}
	}
	
	/**
	 * This Method data for the respected to key for divided image. Returns "click#", 
	 * example: click1, click2, click3...
	 * Used logic depending upon the device width for Best accuracy.
	 * 
	 * 1 2 3
	 * 4 5 6
	 *
	 * @param Map<String, BelteNexAd.Click> - Map
	 */
	private String getDividedImageKey(Map<String, BelteNexAd.Click> map) {
		int keyNum = -1;
		adDivison = map.size();
		int deviceWidth = Util.getDisplayWidth(context);
		// Columns are a third of the display width, and rows split at half the display width. With
		// width 480 and six entries, a tap at x=200, y=300 falls in column 2 (200 <= 320) and past
		// 240, giving "click5". With three or fewer entries only the column counts, giving
		// "click2".
		int hLength = deviceWidth / 3;
		int vLength = deviceWidth / 2;

		if (adDivison <= 3) {

			for (int i = 1; i <= 3; i++) {
				if (x <= hLength * i) {
					keyNum = i;
					break;
				}

			}
		} else {
			for (int i = 1; i <= 3; i++) {
				if (x <= hLength * i) {
					if (y <= vLength) {
						keyNum = i;
						break;
					} else {
						keyNum = i + 3;
						break;
					}
				}
			}
		}
		// If x lies beyond three columns, keyNum stays -1; for example, width 481 gives columns of
		// 160 and x=480.5 falls outside them. handleClicks skips a key it cannot find in the map.
		return "click" + keyNum;
	}

	/**
	 * This Method gets called on the image is Touched. Gets the data 
	 * for x and y 
	 *
	 * @param View - v
	 * @param MotionEvent - event
	 */
	@Override
	public boolean onTouch(View v, MotionEvent rawEvent) {
		x = rawEvent.getX();
		y = rawEvent.getY();
		// Returning false leaves the event unconsumed, so the view still delivers onClick with
		// these coordinates already stored.
		return false;
	}

	/**
	 * This Method gets called, when expand image needs to be launched.
	 *
	 * @param String - imageUrl
	 */
	private void expandImage(String imageUrl) {
		if (adImage != null) {
			isExpanded = true;
			// Reuses the same view, so its listeners stay on this object and the new image
			// replaces the old one.
			downloadImage(adImage, imageUrl);
		}
	}

}
