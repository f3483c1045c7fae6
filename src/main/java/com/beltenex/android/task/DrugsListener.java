/*
 * Receives a fetched drug list, or a failure with the request's code.
 */
package com.beltenex.android.task;

import com.beltenex.android.model.HealthTool;

import java.util.List;

public interface DrugsListener {
	public void onDrugsReceived(List<HealthTool> drugs);
	public void onDrugsNetworkFailure(int code);
}
