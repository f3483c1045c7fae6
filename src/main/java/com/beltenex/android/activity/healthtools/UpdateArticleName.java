package com.beltenex.android.activity.healthtools;

/**
 * Interface to pass up articleName.
 */
public interface UpdateArticleName {

	/**
	 * Receives the article name from the caller.
	 */
	public void updateArticleName(String articleName);

}
