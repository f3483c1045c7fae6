/*
 * Lets a server task show a dialog, report its outcome and close the dialog. The result codes
 * reuse generated R.id values.
 */
package com.beltenex.android.provider;

import com.beltenex.android.R;

public interface IServerCallBack {
	public static final int  SUCCESS_CODE = R.id.SERVER_SUCCESS_CODE;
	public static final int FAILURE_CODE = R.id.SERVER_FAILURE_CODE;
	public static final int NETWORK_ERROR_CODE = R.id.SHOW_NETWORK_ERROR_DIALOG;
	public static final int UNKNOWN_ERROR_CODE = R.id.UNKNOWN_ERROR_CODE;
	
	void showDialog();
	/**
	 * resultCode is one of the codes above, and server_ResponseCode is the HTTP status.
	 */
	void postResult(int resultCode, int server_ResponseCode, String data);
	void dismissDialog();
}
