/*
 * Sends HTTP requests described by HttpRequestObject and returns the outcome in an
 * HttpResponseObject; retrieveStream is a separate Apache HttpClient GET that returns a raw
 * stream. sendHttpRequest checks connectivity and required fields, gets a connection from
 * getNewHttpConnection, and applies auth, headers and content type. It writes a body for POST or
 * DELETE, then reads the reply as one string and collects Set-Cookie values. Failures during the
 * request and read steps become an error message on the returned object rather than an exception.
 */
package com.beltenex.wbmddrugviewer.http;

import android.content.Context;

import com.welrafen.wbmdcommons.logging.Trace;
import com.beltenex.wbmddrugviewer.R;
import com.beltenex.wbmddrugviewer.util.NetworkUtil;
import com.beltenex.wbmddrugviewer.util.StringUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpUtils {

	// --------------------------------------------------------------------------------
	// DATA MEMBERS
	// --------------------------------------------------------------------------------

	static final String TAG = "HttpUtils";

	// --------------------------------------------------------------------------------
	// METHODS
	// --------------------------------------------------------------------------------

	public static HttpURLConnection getNewHttpConnection(String spec) {
		// Builds a TLS context from key managers over a default-type key store and applies its
		// socket factory to HTTPS connections. Any exception during setup makes the method return
		// null, and sendHttpRequest then returns an empty response.
		HttpURLConnection urlConnection = null;

		try {
			KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(
					KeyManagerFactory.getDefaultAlgorithm());
			keyManagerFactory.init(keyStore, null);
			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(keyManagerFactory.getKeyManagers(), null, null);

			URL url = new URL(spec);
			url.openConnection();
			urlConnection = (HttpURLConnection) url.openConnection();

			if (urlConnection instanceof HttpsURLConnection) {
				((HttpsURLConnection) urlConnection).setSSLSocketFactory(sslContext.getSocketFactory());
			}

			urlConnection.setInstanceFollowRedirects(true);
			// This static setter changes the redirect default for every HttpURLConnection created
			// afterwards in the process, not just this one.
			HttpURLConnection.setFollowRedirects(true);

		} catch (Exception ex) {
			urlConnection = null;
		}

		return urlConnection;
	}

	public static HttpResponseObject sendHttpRequest(HttpRequestObject mHttpRequestObject, Context mContext,
												boolean isAnonymouse) {

		// A null request returns null rather than a response object; every other path returns the
		// HttpResponseObject.
		if (mHttpRequestObject != null) {
			HttpURLConnection urlConnection = null;
			HttpResponseObject mHttpResponseObject = new HttpResponseObject();

			// Check for network connection
			if (!NetworkUtil.isOnline(mContext)) {
				// The offline check returns before the request type is copied, so this response
				// carries only the error message.
				mHttpResponseObject.setResponseErrorMsg(mContext
						.getString(R.string.error_connection_required));
				return mHttpResponseObject;
			}

			mHttpResponseObject.setRequestType(mHttpRequestObject.getRequestType());
			BufferedReader reader = null;

			try {
				// A missing or blank URL or a null method returns a response that has the request
				// type set but no error message and no response code.
				if (mHttpRequestObject.getUrl() == null
						|| mHttpRequestObject.getUrl().trim().equals("")
						|| mHttpRequestObject.getRequestMethod() == null)
					return mHttpResponseObject;

				urlConnection = getNewHttpConnection(mHttpRequestObject
						.getUrl());

				if (urlConnection == null)
					return mHttpResponseObject;

				// A non-empty token is sent as "bearer <token>"; headers from the map are applied
				// afterwards, so a map entry named Authorization replaces it.
				if (mHttpRequestObject.getAuthorization() != null
						&& !mHttpRequestObject.getAuthorization()
								.equalsIgnoreCase(""))
					urlConnection.setRequestProperty("Authorization", "bearer "
							+ mHttpRequestObject.getAuthorization());

				HashMap<String, String> requestHeaders = mHttpRequestObject
						.getHeadersMap();
				if (requestHeaders != null && requestHeaders.size() > 0) {
					for (String key : requestHeaders.keySet()) {
						// Entries with null values are skipped rather than sent.
						if (requestHeaders.get(key) != null)
							urlConnection.setRequestProperty(key,
									requestHeaders.get(key));
					}
				}

				String contentType = mHttpRequestObject.getContentType();
				if (contentType != null
						&& !contentType.trim().equalsIgnoreCase("")) {
					urlConnection.setRequestProperty("Content-Type",
							contentType);
				}

				// Both limits are 30000 ms (30 s); a timeout during the read phase maps to the
				// service-unavailable message below.
				urlConnection.setReadTimeout(30000);
				urlConnection.setConnectTimeout(30000);

				String requestMethod = mHttpRequestObject.getRequestMethod()
						.trim();
				// Only POST and DELETE set the method; any other value, such as GET or PUT, leaves
				// the connection at its default GET and writes no body.
				if (requestMethod.equalsIgnoreCase("POST")
						|| requestMethod.equalsIgnoreCase("DELETE")) {
					urlConnection.setRequestMethod(requestMethod);
					if ((requestMethod.equalsIgnoreCase("POST")
							|| requestMethod.equalsIgnoreCase("DELETE"))
							&& mHttpRequestObject.getRequestBody() != null) {
						urlConnection.setDoInput(true);
						urlConnection.setDoOutput(true);
						// Opening the output stream starts the request, and the body is written as
						// UTF-8; a failure here is caught below, and its message becomes the
						// error.
						OutputStream stream = urlConnection
								.getOutputStream();
						BufferedWriter writer = new BufferedWriter(
								new OutputStreamWriter(stream, "UTF-8"));
						writer.write(mHttpRequestObject.getRequestBody());
						writer.flush();
						writer.close();
						stream.close();
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				mHttpResponseObject.setResponseErrorMsg(ex.getMessage());
				return mHttpResponseObject;
			}

			try {
				// getInputStream is called before the response code is stored, so an HTTP error
				// status throws here and leaves the response code unset.
				reader = new BufferedReader(new InputStreamReader(
						urlConnection.getInputStream()));

				// Reading response data from the inputstream
				mHttpResponseObject.setResponseCode(urlConnection
						.getResponseCode());

				StringBuffer response_buffer = new StringBuffer();

				WeakReference<StringBuffer> wrResponse_buffer =
						new WeakReference<StringBuffer>(response_buffer);

				String line;

				// Lines are appended without separators, so a body of "a\nb" is stored as "ab".
				while ((line = reader.readLine()) != null) {
					WeakReference<String> wrLine = new WeakReference<String>(line);
					response_buffer.append(line);
					wrLine.clear();
				}

				mHttpResponseObject.setResponseData(response_buffer.toString());
				wrResponse_buffer.clear();

				try {
					System.gc();
				}
				catch (Exception ex) {
					ex.printStackTrace();
				}

				Map<String, List<String>> headerMap = urlConnection
						.getHeaderFields();
				if (headerMap != null && headerMap.size() > 0) {
					List<String> cookies = headerMap.get("Set-Cookie");
					if (cookies != null && cookies.size() > 0) {
						HashMap<String, String> cookiesMap = new HashMap<String, String>();
						for (String cookie : cookies) {
							// Each cookie is split at its first '=': "sid=abc; Path=/" maps sid to
							// "abc; Path=/" with its attributes included, and a repeated name
							// keeps the last value.
							if (StringUtil.isNotEmpty(cookie) && cookie.contains("="))
								cookiesMap.put(
										cookie.substring(0,
												cookie.indexOf("=")),
										cookie.substring(
												cookie.indexOf("=") + 1,
												cookie.length()));
						}
						mHttpResponseObject.setResponseCookies(cookiesMap);
					}

				}

			} catch (Throwable throwable) {
				// Unknown-host and timeout errors set a localized message. Other failures, including
				// HTTP error statuses, set the description of the caught throwable.
				if (throwable instanceof UnknownHostException) {
					mHttpResponseObject
							.setResponseErrorMsg(mContext
									.getString(R.string.error_connection_required));
				} else if (throwable instanceof SocketTimeoutException) {
					mHttpResponseObject
							.setResponseErrorMsg(mContext
									.getString(R.string.error_service_unavailable));
				} else {
					mHttpResponseObject.setResponseErrorMsg(String.valueOf(throwable));
				}
			} finally {
				// Closing and disconnecting run only when the reader was opened; an IOException on
				// close overwrites any earlier error message.
				if (reader != null) {
					try {
						reader.close();

						if (urlConnection != null)
							urlConnection.disconnect();
					} catch (IOException e) {
						e.printStackTrace();
						mHttpResponseObject.setResponseErrorMsg(e
								.getMessage());
					}
				}
			}

			return mHttpResponseObject;
		}
		return null;
	}

	/*
     * Gets an InputStream from the specified URL
     * using Apache HTTP classes.
     */
	public static InputStream retrieveStream(String url) {

		// Create the client
		DefaultHttpClient client = new DefaultHttpClient();

		// Create the request
		HttpGet getRequest = new HttpGet(url);

		// Returns the entity's content stream only for status 200, and the caller must read and
		// close it; any other status, such as 404, logs a warning and returns null.
		try {

			// Get the response
			HttpResponse getResponse = client.execute(getRequest);

			// Get the status code
			final int statusCode = getResponse.getStatusLine().getStatusCode();

			// Check for OK status
			if (statusCode != 200) {

				Trace.w(TAG, "Error => " + statusCode + " => for URL " + url);

				return null;

			}

			// Get the content of the entity
			return getResponse.getEntity().getContent();

		} catch (Exception exception) {

			// Abort the request
			getRequest.abort();

			// Show error
			Trace.e(TAG, "Error for URL =>" + url, exception);

		}

		// Reached after an exception, once the request has been aborted and the error logged.
		return null;

	}

}
