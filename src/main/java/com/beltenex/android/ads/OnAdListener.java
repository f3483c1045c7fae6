package com.beltenex.android.ads;

import java.util.List;

/**
 * Tells the caller whether ad data could be obtained.
 */
public interface OnAdListener {
	/**
	 * This method will call when the ad data is available.
	 * @param adModels
	 */
	public void onAdAvailable(List<BelteNexAd> adModels);
	
	/**
	 * This method will call when the ad data is not available.
	 */
	public void onAdNotAvilable();
}
