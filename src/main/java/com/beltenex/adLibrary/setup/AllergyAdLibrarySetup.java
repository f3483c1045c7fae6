/*
 * Supplies a lazily created shared setup whose completeness check always passes. Only the context
 * given on the first getInstance call is used.
 */
package com.beltenex.adLibrary.setup;

import android.content.Context;

import com.beltenex.adLibrary.exception.AdLibrarySetupNotCompletedException;

public class AllergyAdLibrarySetup extends AdLibrarySetup{
	
	private static AllergyAdLibrarySetup mInstance = null;
	
	/**
	 * Synchronized so that concurrent first calls create a single instance.
	 */
	public static synchronized AllergyAdLibrarySetup getInstance(Context context){
		if(mInstance == null){
			mInstance = new AllergyAdLibrarySetup(context);
		}
		return mInstance;
	}
	
	public AllergyAdLibrarySetup(Context applicationContext) {
		super(applicationContext);

	}
	
	@Override
	public boolean isAdLibrarySetupComplete() throws AdLibrarySetupNotCompletedException{
		return true;
	}
	
	
}
