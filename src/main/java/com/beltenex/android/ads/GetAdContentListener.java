/*
 * Callback interface through which a list of BelteNexAd results reaches implementers when
 * onContentsDownloaded is called.
 */
package com.beltenex.android.ads;

import java.util.List;

public interface GetAdContentListener {
	public void onContentsDownloaded(List<BelteNexAd> result);
}
