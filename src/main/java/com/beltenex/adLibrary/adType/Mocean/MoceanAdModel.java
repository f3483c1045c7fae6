/*
 * Carries the ad type and, after a successful load, the received AdDescriptor to the app; the
 * descriptor stays null for error models.
 */
package com.beltenex.adLibrary.adType.Mocean;

import com.moceanmobile.mast.AdDescriptor;
import com.beltenex.adLibrary.adInterface.IAdModel;
import com.beltenex.adLibrary.adType.AdType;

public class MoceanAdModel implements IAdModel {
	private AdType mAdType;
	private AdDescriptor ad;
	public MoceanAdModel (AdType type){
		mAdType = type;
	}
	
	public void setAdDescriptor(AdDescriptor ad){
		this.ad = ad;
	}
	@Override
	public AdType getAdType() {
		return mAdType;	
	}
	@Override
	public AdDescriptor getAdDescriptor() {
		return ad;
	}
	
	

}
