/*
 * Sends symptom checker calls to a server and hands parsed results back through typed callbacks.
 * Each typeahead method fills a URL template from EnvironmentManager with a count and a
 * URL-encoded query. It then issues a GET through the shared VolleyRestClient and parses the reply
 * with a parser for that kind. makeConditionsRequest instead posts the JSON body built by a
 * ConditionsRequestBuilder. Every request carries headers from getHeaders, which sign a timestamp
 * and the client id with HMAC-SHA256 under the environment's secret. Null replies and parse
 * failures reach the caller through callback.onError rather than as thrown exceptions.
 */
package com.welrafen.wbmdsymptomchecker.requests;

import android.content.Context;
import android.util.Base64;

import com.android.volley.VolleyError;
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.network.httpclient.IRestClient;
import com.welrafen.wbmdcommons.network.httpclient.VolleyRestClient;
import com.welrafen.wbmdsymptomchecker.builders.ConditionsRequestBuilder;
import com.welrafen.wbmdsymptomchecker.interfaces.IConditionsParser;
import com.welrafen.wbmdsymptomchecker.interfaces.ISymptomsParser;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse;
import com.welrafen.wbmdsymptomchecker.parsers.ConditionsParser;
import com.welrafen.wbmdsymptomchecker.parsers.MedicationsParser;
import com.welrafen.wbmdsymptomchecker.parsers.PreExistingConditionsParser;
import com.welrafen.wbmdsymptomchecker.parsers.SymptomsParser;
import com.welrafen.wbmdsymptomchecker.responses.ConditionsResponse;
import com.welrafen.wbmdsymptomchecker.responses.TypeAheadResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;

import beltenex.com.environmentswitcher.EnvironmentManager;

/**
 * SymptomCheckerRequest
 *
 */
public class SymptomCheckerRequest {

	/**
	 * Header carrying the Base64 HMAC digest that getClientSecretHash makes from the same
	 * timestamp and client id sent in the timestamp and client_id headers.
	 */
	private final static String ENC_DATA_HEADER_KEY = "enc_data";

	private final static String TIMESTAMP_HEADER_KEY = "timestamp";

	private final static String CLIENT_ID_HEADER_KEY = "client_id";

	/**
	 * Standard JCA algorithm name, used both to get the Mac instance and to tag the key spec, so
	 * the key and the Mac agree.
	 */
	private final static String HASH_ENCODING_ALGORITHM = "HmacSHA256";

	/**
	 * String.format treats braces as plain text, so the doubled braces stay in the signed text:
	 * timestamp 1700 and client id "abc" give "{{timestamp:1700,client_id:abc}}".
	 */
	private final static String SECRET_HASH_TEMPLATE = "{{timestamp:%s,client_id:%s}}";

	private Context mContext;

	/**
	 * Supplies the URL templates, the client id and the signing secret used by every request
	 * method.
	 */
	private EnvironmentManager mEnvironmentManager;

	private static final String TAG = SymptomCheckerRequest.class.getSimpleName();

	/**
	 * constructor
	 * 
	 * @param context
	 */
	public SymptomCheckerRequest(Context context) {
		mContext = context;
		mEnvironmentManager = EnvironmentManager.getInstance(mContext);
	}

	/**
	 * make a request against the server for typeahead symptoms
	 * 
	 * @param query
	 * @param count
	 * @param callback
	 */
	public void makeSymptomTypeAheadRequest(final String query, int count, final ICallbackEvent<TypeAheadResponse, Exception> callback) {

        // URL-encode the query, with spaces sent as %20 instead of +
        String newQuery = encodeQuery(query);

		// build the url to hit
		String url = String.format(mEnvironmentManager.getSymptomCheckerSymptomsLink(), count, newQuery);

		// The template is formatted with the count first and then the encoded query. The reply
		// arrives on the raw callback below, which adapts Object results to the caller's typed
		// callback.
		IRestClient restClient = VolleyRestClient.getInstance(mContext);
		restClient.get(url, 1, getHeaders(), new ICallbackEvent() {

			/**
			 * completed
			 * 
			 * @param data
			 */
			@Override
			public void onCompleted(Object data) {

				// A null reply is reported as an error rather than as an empty result.
				if (data != null) {
					try {
						ISymptomsParser symptomsParser = new SymptomsParser();
						TypeAheadResponse response = new TypeAheadResponse();
						// Any parser exception is caught below and passed to onError, so a
						// malformed reply never reaches onCompleted.
						response.setResponse(symptomsParser.parse(data.toString()));
						// The response keeps the query as the caller gave it, before encoding, so
						// each result carries the text that produced it.
						response.setQuery(query);
						callback.onCompleted(response);
					} catch (Exception e) {
						callback.onError(e);
					}
				} else {
					callback.onError(new Exception("Could not fetch symptoms"));
				}
			}

			/**
			 * error while fetching from the server
			 * 
			 * @param e
			 */
			@Override
			public void onError(Object e) {
				// Null or non-Exception error objects are replaced by a generic exception, so the
				// typed callback always receives an Exception here.
				if (e != null && e instanceof Exception) {
					callback.onError((Exception) e);
				} else {
					callback.onError(new Exception("Could not fetch symptoms"));
				}
			}
		});
		// Each request method calls flushQueue right after handing its request to the client.
		restClient.flushQueue();
	}

	/**
	 * make a request against the server for typeahead medications
	 * 
	 * @param query
	 * @param count
	 * @param callback
	 */
	public void makeMedicationTypeAheadRequest(final String query, int count,
			final ICallbackEvent<SymptomCheckerTypeAheadResponse[], Exception> callback) {

		// build the url to hit
		String url = String.format(mEnvironmentManager.getSymptomCheckerMedicationsLink(),
				count, encodeQuery(query));

		IRestClient restClient = VolleyRestClient.getInstance(mContext);
		restClient.get(url, 1, getHeaders(), new ICallbackEvent() {

			/**
			 * completion event
			 * 
			 * @param data
			 */
			@Override
			public void onCompleted(Object data) {

				if (data != null) {
					try {
						MedicationsParser medicationParser = new MedicationsParser();
						SymptomCheckerTypeAheadResponse[] searchResponse = medicationParser.parse(data.toString());
						if (searchResponse != null && searchResponse.length > 0) {
							// Only the first element is tagged with the query; a null or empty
							// array is passed to the caller unchanged.
							SymptomCheckerTypeAheadResponse response = searchResponse[0];
							if (response != null) {
								response.setQuery(query);
							}
						}
						callback.onCompleted(searchResponse);
					} catch (Exception e) {
						callback.onError(e);
					}

				} else {
					callback.onError(new Exception("Could not fetch medications"));
				}
			}

			/**
			 * error on fetching from api
			 * 
			 * @param e
			 */
			@Override
			public void onError(Object e) {
				if (e != null && e instanceof Exception) {
					callback.onError((Exception) e);
				} else {
					callback.onError(new Exception("Could not fetch medications"));
				}
			}
		});
		restClient.flushQueue();
	}

	/**
	 * make a request against the server for typeahead pre-existing conditions
	 * 
	 * @param query
	 * @param count
	 * @param callback
	 */
	public void madePreExistingConditionsTypeAheadRequest(final String query, int count,
			final ICallbackEvent<SymptomCheckerTypeAheadResponse[], Exception> callback) {

		// build the url to hit
		String url = String.format(mEnvironmentManager.getSymptomCheckerPreExistingConditionsLink(),
				count, encodeQuery(query));

		IRestClient restClient = VolleyRestClient.getInstance(mContext);
		restClient.get(url, 1, getHeaders(),
				new ICallbackEvent() {

					/**
					 * completion event
					 * 
					 * @param data
					 */
					@Override
					public void onCompleted(Object data) {

						if (data != null) {
							try {
								PreExistingConditionsParser preExistingConditionsParser = new PreExistingConditionsParser();
								// Same handling as the medications reply: parse, tag the first
								// element with the query, then return the whole array.
								SymptomCheckerTypeAheadResponse[] searchResponse = preExistingConditionsParser.parse(data
										.toString());
								if (searchResponse != null && searchResponse.length > 0) {
									SymptomCheckerTypeAheadResponse response = searchResponse[0];
									if (response != null) {
										response.setQuery(query);
									}
								}
								callback.onCompleted(searchResponse);
							} catch (Exception e) {
								callback.onError(e);
							}

						} else {
							callback.onError(new Exception("Could not fetch pre-existing conditions"));
						}
					}

					/**
					 * error on fetching from api
					 * 
					 * @param e
					 */
					@Override
					public void onError(Object e) {
						if (e != null && e instanceof Exception) {
							callback.onError((Exception) e);
						} else {
							callback.onError(new Exception("Could not fetch pre-existing conditions"));
						}
					}
				});
		restClient.flushQueue();
	}

	/**
	 * make a conditions request
	 * 
	 * @param conditionsRequestBuilder
	 * @param callback
	 */
	public void makeConditionsRequest(ConditionsRequestBuilder conditionsRequestBuilder,
			final ICallbackEvent<ConditionsResponse, Exception> callback) {
		try {
			// This check runs before any network work. An empty symptom array fails at once, and a
			// null array throws a NullPointerException that the final catch reports through
			// onError.
			if (conditionsRequestBuilder.getSymptoms().length == 0) {
				callback.onError(new Exception("Requests must contain at least on symptom"));
				return;
			}

			IRestClient restClient = VolleyRestClient.getInstance(mContext);
			// build() runs before post is called, so if it throws JSONException no request is sent
			// and the error goes to the callback.
			restClient.post(mEnvironmentManager.getSymptomCheckerConditionsLink(),
					conditionsRequestBuilder.build(), getHeaders(), new ICallbackEvent() {

						/**
						 * completed
						 * 
						 * @param data
						 */
						@Override
						public void onCompleted(Object data) {
							if (data != null) {
								Trace.e(TAG, "on complete");
								try {
									IConditionsParser conditionsParser = new ConditionsParser();
									callback.onCompleted(conditionsParser.parse(data.toString()));
								} catch (Exception e) {
									callback.onError(e);
								}
							} else {
								callback.onError(new Exception("Could not fetch symptoms"));
							}
						}

						/**
						 * error occurred
						 * 
						 * @param e
						 */
						@Override
						public void onError(Object e) {
							if (e != null) {
								if (e instanceof Exception) {
									callback.onError((Exception) e);
								} else if (e instanceof VolleyError) {
									callback.onError((VolleyError) e);
								}
							} else {
								Trace.e(TAG, "could not fetch");
								callback.onError(new Exception("Could not fetch symptoms"));
							}
						}
					});
			restClient.flushQueue();
		} catch (JSONException e) {
			callback.onError(e);
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	/**
	 * get headers
	 * 
	 * @return
	 */
	private Map<String, String> getHeaders() {
		// One timestamp feeds both the digest and the timestamp header, so within a request the
		// two always match.
		long timestamp = System.currentTimeMillis();
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Accept", "application/json");
		// If hashing fails this value is null, which HashMap accepts as a value.
		headers.put(ENC_DATA_HEADER_KEY, getClientSecretHash(timestamp));
		headers.put(TIMESTAMP_HEADER_KEY, Long.toString(timestamp));
		headers.put(CLIENT_ID_HEADER_KEY, mEnvironmentManager.getClientId());
		return headers;
	}

	/**
	 * get hash of the client id based on time stamp
	 * 
	 * @param timeStamp
	 * @return
	 */
	private String getClientSecretHash(long timeStamp) {
		String preHash = String.format(SECRET_HASH_TEMPLATE, timeStamp, mEnvironmentManager.getClientId());
		// The secret is only the HMAC key; just the digest, never the secret itself, goes into the
		// headers.
		String hashedString = hashString(preHash, mEnvironmentManager.getSecretId());
		return hashedString;
	}

	/**
	 * make a hash of the string, or null if hashing fails
	 * 
	 * @param message
	 * @param secKey
	 * @return
	 */
	private String hashString(String message, String secKey) {
		String digest = null;
		try {
			// A new Mac is created and keyed on each call, so no Mac state is shared between
			// requests.
			Mac sha256_HMAC = Mac.getInstance(HASH_ENCODING_ALGORITHM);
			SecretKeySpec secret_key = new SecretKeySpec(secKey.getBytes(), HASH_ENCODING_ALGORITHM);
			sha256_HMAC.init(secret_key);
			// Message and key become bytes in the platform default charset. NO_WRAP keeps the
			// Base64 result on one line with no trailing newline, as a header value needs.
			digest = Base64.encodeToString(sha256_HMAC.doFinal(message.getBytes()), Base64.NO_WRAP);
		} catch (Exception e) {}
		return digest;
	}

	/**
	 * URL-encode a query, with spaces sent as %20 instead of +. URLEncoder turns spaces into +, and
	 * any literal + has already become %2B, so every remaining + is a space. For example,
	 * "sore throat" becomes "sore%20throat".
	 */
	private String encodeQuery(String query) {
		try {
			// Every Java platform must support UTF-8, so the fallback that returns the raw query
			// is not expected to run.
			return URLEncoder.encode(query, "UTF-8").replaceAll("\\+", "%20");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return query;
		}
	}
}
