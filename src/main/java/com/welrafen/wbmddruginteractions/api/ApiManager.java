/*
 * Singleton that builds header-signed HTTP requests for drug search, prescription forms, pricing,
 * pharmacy groups, drug details and drug interactions, and hands the results to caller-supplied
 * listeners. The four search and pricing calls wrap an HttpRequestObject in an AsyncTask kept in a
 * field, and each cancels a running task of its own kind before starting the next. Most calls
 * attach client_id, timestamp and an enc_data hash that EnvironmentManager derives for that
 * timestamp; the interaction request sends none of these. Detail and interaction requests go
 * through the shared VolleyRestClient, and RetrofitServices describes two more endpoints on a
 * Retrofit client.
 */
package com.welrafen.wbmddruginteractions.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.beltenex.wbmddrugviewer.http.HttpRequestObject;
import com.welrafen.wbmdcommons.network.httpclient.VolleyRestClient;
import com.welrafen.wbmddruginteractions.R;
import com.welrafen.wbmddruginteractions.callbacks.IDrugInteractionsListener;
import com.welrafen.wbmddruginteractions.callbacks.IDrugsReceivedListener;
import com.welrafen.wbmddruginteractions.callbacks.IPricingReceivedListener;
import com.welrafen.wbmddruginteractions.callbacks.IRxFormReceivedListener;
import com.welrafen.wbmddruginteractions.model.CouponResult;
import com.welrafen.wbmddruginteractions.model.IDrugDetailsListener;
import com.welrafen.wbmddruginteractions.model.LowestPricePostModel;
import com.welrafen.wbmddruginteractions.model.LowestPriceResponse;
import com.welrafen.wbmddruginteractions.tasks.GetPharmaciesForGroupTask;
import com.welrafen.wbmddruginteractions.tasks.GetPricingDetailsForDrugTask;
import com.welrafen.wbmddruginteractions.tasks.SearchForDrugTask;
import com.welrafen.wbmddruginteractions.tasks.SearchForPrescriptionDetailsTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import beltenex.com.environmentswitcher.EnvironmentManager;

public class ApiManager {

	static String TAG = "ApiManager";

	private volatile static ApiManager mManager; //Volatile for double-checked locking in getInstance

	private SearchForDrugTask mSearchForDrugsTask;
	private SearchForPrescriptionDetailsTask mSearchForPrescriptionDetailsTask;
	private GetPricingDetailsForDrugTask mGetPricingDetailsForDrugTask;
	private GetPharmaciesForGroupTask mGetPharmaciesForGroupTask;
	private AtomicBoolean stopFetch = new AtomicBoolean();

	private ApiManager() {
	}

	/**
	 * The second null check runs under the class lock, so two threads that both saw null cannot
	 * each construct an instance.
	 */
	public static ApiManager getInstance() {
		if (mManager == null) {
			synchronized (ApiManager.class) {
				if (mManager == null) {
					mManager = new ApiManager();
				}
			}
		}

		return mManager;
	}

	public void fetchSearchResultsForRequest(Context context, IDrugsReceivedListener drugsReceivedListener, String requestString) {
		// Only a task in RUNNING state is cancelled; one still PENDING or already FINISHED is left
		// alone before the field is overwritten.
		if (mSearchForDrugsTask != null && mSearchForDrugsTask.getStatus() == AsyncTask.Status.RUNNING) {
			mSearchForDrugsTask.cancel(true);
		}

		EnvironmentManager environmentManager = EnvironmentManager.getInstance(context);

		// The hash is computed for this exact timestamp, and the same value is sent beside it, so
		// both come from one read of the clock.
		long timestamp = System.currentTimeMillis();
		String secret = environmentManager.getClientSecretHashForTimestamp(timestamp);

		HttpRequestObject requestObject = new HttpRequestObject();

		requestObject.addToHeadersMap("enc_data", secret);
		// Formatting the long with %s gives its plain decimal digits.
		requestObject.addToHeadersMap("timestamp", String.format("%s", timestamp));
		requestObject.addToHeadersMap("client_id", environmentManager.getClientId());

		// The base link becomes part of the format string, so a '%' in it would be read as a
		// format specifier. With requestString "abc" the link ends in "abc?vendor=4&count=50". The
		// string is URL encoded before it is inserted.
		String encodedRequestString = requestString;
		try {
			// URLEncoder turns spaces into '+', which is swapped for %20 here, so "co q10" becomes
			// "co%20q10". UTF-8 is always supported, so the catch's fallback to the raw text does
			// not occur in practice.
			encodedRequestString = URLEncoder.encode(requestString, "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String requestLink = environmentManager.getRequestLink("WRX_TYPEAHEAD_URL", new RequestData(context))+"%s?vendor=4&count=50";
		String finalLink = String.format(requestLink, encodedRequestString);
		requestObject.setUrl(finalLink);
		requestObject.setRequestMethod("GET");

		// The task receives the raw requestString alongside the request, not the encoded form.
		mSearchForDrugsTask = new SearchForDrugTask(context, drugsReceivedListener, requestObject, requestString);
		// Running on THREAD_POOL_EXECUTOR lets this task run alongside the other kinds rather than
		// queueing behind them on AsyncTask's default serial executor.
		mSearchForDrugsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public void fetchPrescriptionDetailsForDrugId(Context context, String drugId, IRxFormReceivedListener prescriptionDetailsReceiver) {
		if (mSearchForPrescriptionDetailsTask != null && mSearchForPrescriptionDetailsTask.getStatus() == AsyncTask.Status.RUNNING) {
			mSearchForPrescriptionDetailsTask.cancel(true);
		}

		EnvironmentManager environmentManager = EnvironmentManager.getInstance(context);

		long timestamp = System.currentTimeMillis();
		String secret = environmentManager.getClientSecretHashForTimestamp(timestamp);

		HttpRequestObject requestObject = new HttpRequestObject();

		requestObject.addToHeadersMap("enc_data", secret);
		requestObject.addToHeadersMap("timestamp", String.format("%s", timestamp));
		requestObject.addToHeadersMap("client_id", environmentManager.getClientId());

		// With drugId "123" the link ends in "v2/123?".
		String requestLink = environmentManager.getRequestLink("WRX_DRUG_FORMS_URL", new RequestData(context)) + "v2/%s?";
		String finalLink = String.format(requestLink, drugId);

		requestObject.setUrl(finalLink);
		requestObject.setRequestMethod("GET");

		mSearchForPrescriptionDetailsTask = new SearchForPrescriptionDetailsTask(context, requestObject, drugId, prescriptionDetailsReceiver);
		mSearchForPrescriptionDetailsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public void fetchPricingDetailsForDrugIdAtLocation(Context context,
													   String drugId,
													   double quantity,
													   Location location,
													   int radius,
													   IPricingReceivedListener pricingReceivedListener) {
		if (mGetPricingDetailsForDrugTask != null && mGetPricingDetailsForDrugTask.getStatus() == AsyncTask.Status.RUNNING) {
			mGetPricingDetailsForDrugTask.cancel(true);
		}

		EnvironmentManager environmentManager = EnvironmentManager.getInstance(context);

		long timestamp = System.currentTimeMillis();
		String secret = environmentManager.getClientSecretHashForTimestamp(timestamp);

		HttpRequestObject requestObject = new HttpRequestObject();

		requestObject.addToHeadersMap("enc_data", secret);
		requestObject.addToHeadersMap("timestamp", String.format("%s", timestamp));
		requestObject.addToHeadersMap("client_id", environmentManager.getClientId());

		// %s renders the double quantity with a decimal point, so quantity 30 and radius 10 give
		// ".../30.0/00000?&lat=...&rad=10&rollup=true". location must be non-null, as its
		// coordinates are read here.
		String requestLink = environmentManager.getRequestLink("WRX_DRUG_PRICING_URL", new RequestData(context)) + "ndc/%s/%s/00000?&lat=%s&lng=%s&rad=%s&rollup=true";
		String finalLink = String.format(requestLink, drugId, quantity, location.getLatitude(), location.getLongitude(), radius);

		requestObject.setUrl(finalLink);
		requestObject.setRequestMethod("GET");

		// Each new task replaces the field, so a later call can only cancel the most recent
		// pricing task.
		mGetPricingDetailsForDrugTask = new GetPricingDetailsForDrugTask(context, requestObject, drugId, location, pricingReceivedListener);
		mGetPricingDetailsForDrugTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public void fetchPharmaciesForGroup(Context context,
										double quantity,
										Location location,
										int radius,
										String groupName,
										IPricingReceivedListener pricingReceivedListener,
										String drugId) {
		if (mGetPharmaciesForGroupTask != null && mGetPharmaciesForGroupTask.getStatus() == AsyncTask.Status.RUNNING) {
			mGetPharmaciesForGroupTask.cancel(true);
		}

		EnvironmentManager environmentManager = EnvironmentManager.getInstance(context);

		long timestamp = System.currentTimeMillis();
		String secret = environmentManager.getClientSecretHashForTimestamp(timestamp);

		HttpRequestObject requestObject = new HttpRequestObject();

		requestObject.addToHeadersMap("enc_data", secret);
		requestObject.addToHeadersMap("timestamp", String.format("%s", timestamp));
		requestObject.addToHeadersMap("client_id", environmentManager.getClientId());

		String encodedGroupName = groupName;
		try {
			// Unlike the search term, '+' is kept for spaces here, as the group name goes into a
			// query parameter: "Big Box" becomes "Big+Box".
			encodedGroupName = URLEncoder.encode(groupName, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// Same pricing link as fetchPricingDetailsForDrugIdAtLocation, with pgroup naming the
		// group in place of rollup=true.
		String requestLink = environmentManager.getRequestLink("WRX_DRUG_PRICING_URL", new RequestData(context)) + "ndc/%s/%s/00000?&lat=%s&lng=%s&rad=%s&pgroup=%s";
		String finalLink = String.format(requestLink, drugId, quantity, location.getLatitude(), location.getLongitude(), radius, encodedGroupName);

		requestObject.setUrl(finalLink);
		requestObject.setRequestMethod("GET");

		mGetPharmaciesForGroupTask = new GetPharmaciesForGroupTask(context, requestObject, drugId, location, pricingReceivedListener);
		mGetPharmaciesForGroupTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * A null context or ndc fails at once and sends no request, so listener must not be null. A
	 * request goes through the app's one VolleyRestClient queue. The signed headers are computed once here and
	 * returned by getHeaders on every attempt.
	 */
	public void fetchDrugDetails(Context context, final String ndc, final IDrugDetailsListener listener) {

		if (context != null && ndc != null) {

			EnvironmentManager environmentManager = EnvironmentManager.getInstance(context);

			final long timestamp = System.currentTimeMillis();
			final String secret = environmentManager.getClientSecretHashForTimestamp(timestamp);
			final String clientId = environmentManager.getClientId();

			// This uses getRequestLink's one-argument form, unlike the task-based calls that pass
			// RequestData. Example: ndc "0001" gives "...?ndc=0001&lang=en".
			String url = EnvironmentManager.getInstance(context).getRequestLink("WBMD_DRUG_DETAIL_URL") + "?ndc=" + ndc + "&lang=en";

			final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
					listener.onDrugDetailsFetch(response);
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					// Every Volley error, whatever its cause, reaches the listener as the same
					// message, so callers cannot tell failures apart by its text.
					listener.onDrugDetailsFailed("Request failed");
				}
			}) {
				@Override
				public Map<String, String> getHeaders() throws AuthFailureError {
					HashMap<String, String> headers = new HashMap<>();
					headers.put("client_id", clientId);
					headers.put("enc_data", secret);
					headers.put("timestamp", String.format("%s", timestamp));
					return headers;
				}
			};

			// The request is only queued here; the listener is called later, when Volley delivers
			// the response or error.
			VolleyRestClient.getInstance(context).addRequest(request);
		} else {
			listener.onDrugDetailsFailed("Request failed");
		}
	}

	/**
	 * Requires both ids to be non-null, but either may be empty; if both are empty it fails with
	 * "Unable to find drug" without sending anything.
	 */
	public void fetchDrugDetails(Context context, final String mMdid, final String mMonoid, final IDrugDetailsListener listener) {

		if (context != null && mMdid != null && mMonoid != null) {

			EnvironmentManager environmentManager = EnvironmentManager.getInstance(context);

			final long timestamp = System.currentTimeMillis();
			final String secret = environmentManager.getClientSecretHashForTimestamp(timestamp);
			final String clientId = environmentManager.getClientId();

			String url = EnvironmentManager.getInstance(context).getRequestLink("WBMD_DRUG_DETAIL_URL");

			// Examples: ids "A" and "B" give "?drugid=A&monoid=B", and "" with "B" gives
			// "?monoid=B". Either way a query has already begun, so the '&' added for lang below
			// is correct.
			if (!mMdid.isEmpty()) {
				url = url + "?drugid=" + mMdid;
				if (!mMonoid.isEmpty()) {
					url = url + "&monoid=" + mMonoid;
				}
			} else {
				if (!mMonoid.isEmpty()) {
					url = url + "?monoid=" + mMonoid;
				} else {
					listener.onDrugDetailsFailed("Unable to find drug");
					return;
				}
			}

			url = url + "&lang=en";

			final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
					listener.onDrugDetailsFetch(response);
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					listener.onDrugDetailsFailed("Request failed");
				}
			}) {
				@Override
				public Map<String, String> getHeaders() throws AuthFailureError {
					HashMap<String, String> headers = new HashMap<>();
					headers.put("client_id", clientId);
					headers.put("enc_data", secret);
					headers.put("timestamp", String.format("%s", timestamp));
					return headers;
				}
			};

			VolleyRestClient.getInstance(context).addRequest(request);
		} else {
			// A null context or id reports the generic failure, not the "Unable to find drug"
			// message.
			listener.onDrugDetailsFailed("Request failed");
		}
	}

	/**
	 * Builds a JSON POST body listing the ids, with severity bounds 0 to 4 sent as strings. A null
	 * or empty list fails with "No ids"; a null context with ids sends nothing and calls neither
	 * listener method. Unlike fetchDrugDetails, no client headers are attached.
	 */
	public void fetchDrugInteractions(Context context, List<String> mdids, final IDrugInteractionsListener listener) {

		//build request
		JSONObject requestBody = new JSONObject();
		JSONArray mdidArray = new JSONArray();
		// Ids are added in list order, and duplicates are sent as given.
		if (mdids != null && mdids.size() > 0) {
			for (String id : mdids) {
				mdidArray.put(id);
			}
			//now create body
			try {
				requestBody.put("MaxSeverityLevel", "4");
				requestBody.put("DrugIds", mdidArray);
				requestBody.put("DrugType", "FDB");
				requestBody.put("MinSeverityLevel", "0");
				requestBody.put("MetaInfoType", "Consumer");
			} catch (JSONException e) {
				//do nothing
			}

			//Send volley request
			if (context != null) {
				String link = EnvironmentManager.getInstance(context).getRequestLink("WBMD_DRUG_INTERACTION_URL");

				JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, link, requestBody, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						listener.onInteractionsReceived(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						listener.onInteractionsFailed("Failed");
					}
				});

				// This goes through the shared VolleyRestClient queue, as fetchDrugDetails does.
				VolleyRestClient.getInstance(context).addJsonRequestUncached(request);
			}
		} else {
			listener.onInteractionsFailed("No ids");
		}
	}

	public void resetAtomicBool() {
		stopFetch.set(false);
	}

	/**
	 * Retrofit endpoints resolved against the base link given to createRetrofit: fetchPrice posts
	 * a LowestPricePostModel with caller-built headers, and couponQuery passes its argument as the
	 * query parameter named query.
	 */
	public interface RetrofitServices {

		@Headers({"Accept: application/json"})
		@POST("rx/getlowestprice")
		Call<LowestPriceResponse> fetchPrice(
				@HeaderMap Map<String, String> headers,
				@Body LowestPricePostModel lowestPricePostModel);

		@Headers({"Accept: application/json"})
		@GET("manufactorcoupons?")
		Call<CouponResult> couponQuery(
				@Query("query") String url);

	}

	/**
	 * Returns an empty string when no id has been stored yet.
	 */
	private String getUniqueMemberId(Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		return preferences.getString(context.getString(R.string.pref_unique_member_id), "");
	}

	private void setUniqueMemberId(Context context, String mmid) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(context.getString(R.string.pref_unique_member_id), mmid);
		// apply writes to disk asynchronously, so the value is visible in memory at once but may
		// not yet be persisted.
		editor.apply();
	}

	/**
	 * Retrofit's baseUrl throws IllegalArgumentException unless the link's path ends in '/'.
	 */
	private Retrofit createRetrofit(String link) {
		return new Retrofit.Builder()
				.baseUrl(link)
				.addConverterFactory(GsonConverterFactory.create())
				.build();
	}

	/**
	 * Builds a new Retrofit client on each call; a null context returns null, so callers must
	 * check before using the service.
	 */
	public RetrofitServices provideRetrofitService(Context context) {
		if (context != null) {
			return createRetrofit(EnvironmentManager.getInstance(context).getRequestLink("WBMD_PILL_ID_SEARCH"))
					.create(RetrofitServices.class);
		}
		return null;
	}


}
