/*
 * Background task that opens an HTTP connection to the URL in its first parameter and logs the
 * response code.
 */
package com.beltenex.android.ads;

import android.os.AsyncTask;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

public class AdServerPingTask extends AsyncTask<String, String, Boolean>{

	@Override
	protected Boolean doInBackground(String... params) {
		try {
			HttpURLConnection http = null;
			URL url = new URL(params[0]);
	        http = (HttpURLConnection) url.openConnection();
			http.setReadTimeout(60000);
			http.connect();
			int rCode = http.getResponseCode();
			Log.d("AdServerPingTask", "Response code =  " + rCode);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// True is returned even after an exception, so the result does not report success.
		return true;
	}

}
