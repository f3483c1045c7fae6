/*
 * GetVersionInfoTask calls this once, on the main thread, from onPostExecute, and only when its
 * listener is not null.
 */
package com.beltenex.android.task;

import com.beltenex.android.model.ServerVersionSettings;

/**
 * Hears the server's version information (ver.xml) once GetVersionInfoTask has read it; null when
 * it could not be read.
 */
public interface GetVersionInfoListener {

	void onContentsDownloaded(ServerVersionSettings svs);
}
