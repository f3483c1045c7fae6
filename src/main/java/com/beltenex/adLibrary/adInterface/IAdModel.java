/*
 * Identifies a delivered ad by its AdType and SDK AdDescriptor for app callbacks.
 */
package com.beltenex.adLibrary.adInterface;

import com.moceanmobile.mast.AdDescriptor;
import com.beltenex.adLibrary.adType.AdType;

public interface IAdModel {
	
	public AdType getAdType();
	public AdDescriptor getAdDescriptor();

}
