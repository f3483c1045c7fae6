package com.beltenex.android.activity.healthtools.saved.listeners;

/**
 * Callbacks for saving and removing items in the saved list, one method per outcome.
 */
public interface OnSavedListener {
	void onSaved(long id, String msg);

	/**
	 * Notify that an item has been removed from the saved list
	 *
	 * @param position position of the item that was removed
	 * @param msg identifier for the item that was removed
	 */
	void onRemoved(int position, String msg);

	void onError(long code, String errorMsg);
}
