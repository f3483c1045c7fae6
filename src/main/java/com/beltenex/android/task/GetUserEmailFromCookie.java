/*
 * Runs on a background thread and fetches the user's profile from a registration service, sending
 * a login cookie. The response is parsed for a user name field, which is stored in Settings as the
 * user email on the main thread. doInBackground calls getUserEmailWithCookie, which resolves the
 * host, sends the cookie, collects Set-Cookie values and the body into a ServerMessage, and hands
 * it to parseUserProfileData. Any failure along the way yields null, and onPostExecute passes that
 * null to saveUserEmail as well.
 */
package com.beltenex.android.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.beltenex.android.activity.webreg.ServerMessage;
import com.beltenex.android.settings.Settings;
import com.welrafen.wbmddirectory.util.DirectoryHosts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserEmailFromCookie extends AsyncTask<Void, Void, String> {

	/**
	 * Passed through DirectoryHosts.resolve before connecting, so the address used can differ from
	 * this constant.
	 */
	private final static String USER_PROFILE_SERVICE = "https://regapi.beltenex.com/regapi.svc/json2/user";

	/**
	 * Used both for host resolution and for reaching Settings after the request.
	 */
	private final Context context;
	private final String cookie;

	public GetUserEmailFromCookie(Context context, String cookie) {
		this.context = context;
		this.cookie = cookie;
	}

	@Override
	public String doInBackground(Void... params) {
		try {
			// Most failures are caught inside the helper; this catch covers anything that still
			// escapes, returning null.
			return getUserEmailWithCookie(USER_PROFILE_SERVICE, cookie);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onPostExecute(String email) {
		// Runs on the main thread and saves whatever came back, including null.
		Settings.singleton(context).saveUserEmail(email);
		super.onPostExecute(email);
	}

	private String getUserEmailWithCookie(String url, final String cookies) throws IOException, JSONException {

		ServerMessage serverMessage = new ServerMessage();

		try {

			URLConnection conn;
			url = DirectoryHosts.resolve(context, url);

			if (url.startsWith("https")) {
				// The connection is wrapped for Firebase performance monitoring and cast by
				// scheme. Either branch is later cast to HttpURLConnection for the status code.
				conn = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
			} else {
				conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url)
						.openConnection());
			}

			// Send the cookies
			if (cookies != null && !cookies.equalsIgnoreCase("")) {
				// The Cookie header is sent only for a non-empty cookie string.
				conn.setRequestProperty("Cookie", cookies);
			}

			// Set timeouts
			conn.setConnectTimeout(30000);
			// Connect and read each wait at most 30 seconds.
			conn.setReadTimeout(30000);

			// Open Connection
			conn.connect();

			// For an error status such as 404, the following getInputStream throws and the method
			// returns null.
			int responseCode = ((HttpURLConnection) conn).getResponseCode();
			serverMessage.setCode(responseCode);

			// get response
			InputStream in = conn.getInputStream();

			ByteArrayOutputStream out = new ByteArrayOutputStream();
			String responseData = null;

			// get cookies
			Map<String, List<String>> headers = conn.getHeaderFields();
			if (headers != null) {
				List<String> cookieList = headers.get("Set-Cookie");

				if (cookieList != null) {
					HashMap<String, String> cMap = new HashMap<String, String>();
					for (String c : cookieList) {
						// Name runs to the first '=', value to the first ';' or the end: "sid=abc; Path=/"
						// gives sid → abc. A header lacking '=' throws and ends the lookup with
						// null; a repeated name keeps the last value.
						String key = c.substring(0, c.indexOf("="));
						int end = c.indexOf(";");
						String value = c.substring(c.indexOf("=") + 1, end < 0 ? c.length() : end);
						cMap.put(key, value);
					}
					serverMessage.setResponseCookies(cMap);
				}
			}

			// create buffer
			byte[] buffer = new byte[1024];

			// get actual data
			for (int len; (len = in.read(buffer)) > 0;) {
				out.write(buffer, 0, len);
			}

			// convert to string
			responseData = new String(out.toByteArray());
			serverMessage.setResponseData(responseData);
			// Parsed before the streams close; the close steps run only when nothing above threw.
			String email = parseUserProfileData(serverMessage);

			// close connections
			out.flush();
			out.close();

			in.close();
			((HttpURLConnection) conn).disconnect();

			return email;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	private String parseUserProfileData(ServerMessage response) {
		// Only a 200 response is parsed; any other status gives null.
		if (response != null && response.getCode() == HttpURLConnection.HTTP_OK) {
			String responseData = response.getResponseData();
			try {
				JSONObject job = new JSONObject(responseData);
				// Follows data.userinfo[0].userNameField. For example,
				// {"data":{"userinfo":[{"userNameField":"jo"}]}} gives "jo", and a first entry
				// lacking the field gives "" from optString.
				return job
						.optJSONObject("data")
						.optJSONArray("userinfo")
						.optJSONObject(0)
						.optString("userNameField");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
