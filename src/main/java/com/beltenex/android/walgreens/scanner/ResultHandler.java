/*
 * Single-method callback that receives an Android Message to act on.
 */
package com.beltenex.android.walgreens.scanner;

import android.os.Message;

public interface ResultHandler {
	public void handleResult(Message msg);
}
