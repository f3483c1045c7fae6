/*
 * Callback interface carrying one argument-free notice that an update process has finished.
 */
package com.beltenex.android.update;

public interface OnUpdateProcessCompleteListener {
	public void onUpdateProcessComplete();
}
