package com.beltenex.android.update;

import com.beltenex.android.updater.model.Update;

import java.util.List;

/**
 * This listener deals with the response after checking to see if an update
 * exists.
 */
public interface OnUpdateListener {

	/**
	 * This method is called when an update for the application exists.
	 * @param message A message about the update.
	 */
	public void onUpdateAvailable(String message);

	/**
	 * This method is called when an update for the application does not exist.
	 * @param message A message saying that no update is available
	 */
	public void onUpdateNotAvailable(String message);

	/**
	 * Sets the text shown with the update progress.
	 */
	public void setProgressMessage(String message);

	public void setMaxProgress(int maxProgress);

	/**
	 * Progress values are meant to run up to the bound given to setMaxProgress.
	 */
	public void onProgressUpdate(int newValue);

	public void onUpdateComplete();
	
	/**
	 * Receives the response code of a failed update request.
	 */
	public void onNetworkError(int responseCode);

	/**
	 * Passes the list of content updates that were found.
	 */
	public void onContentUpdateAvailable(List<Update> updateList);
	
	public void onContentUpdateComplete(Update update);

}
