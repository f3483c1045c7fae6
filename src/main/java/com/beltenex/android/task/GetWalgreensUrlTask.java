package com.beltenex.android.task;

import android.content.Context;
import android.os.AsyncTask;

import com.beltenex.android.model.HttpResponseObject;
import com.welrafen.wbmddirectory.util.DirectoryHosts;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Asks the pharmacy's service for the token of a refill or transfer page: posts the JSON request
 * (params[1]) to its url (params[0]) and hands the response, code and body, to the listener.
 */
public class GetWalgreensUrlTask extends AsyncTask<String, Void, HttpResponseObject> {

	private final Context context;
	private final OnUrlReceivedListener listener;

	public GetWalgreensUrlTask(Context context) {
		this.context = context;
		this.listener = context instanceof OnUrlReceivedListener ? (OnUrlReceivedListener) context : null;
	}

	@Override
	protected HttpResponseObject doInBackground(String... params) {
		HttpResponseObject response = new HttpResponseObject();
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(DirectoryHosts.resolve(context, params[0])).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			connection.setRequestProperty("Content-Type", "application/json");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(params[1].getBytes(StandardCharsets.UTF_8));
			}
			response.setResponseCode(connection.getResponseCode());
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[1024];
				for (int len; (len = in.read(buffer)) > 0; ) {
					body.write(buffer, 0, len);
				}
			}
			response.setResponseData(body.toString("UTF-8"));
			connection.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
			response.setResponseErrorMsg(e.getMessage());
		}
		return response;
	}

	@Override
	protected void onPostExecute(HttpResponseObject response) {
		if (listener != null) {
			listener.onUrlReceived(response);
		}
	}
}
