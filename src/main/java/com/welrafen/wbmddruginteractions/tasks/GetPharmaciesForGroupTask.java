/*
 * Sends one pricing HTTP request off the main thread and hands the parsed pharmacy prices, or an
 * error, to an IPricingReceivedListener. onPreExecute starts a ten-second timer that cancels the
 * still-running task and reports a connection error. doInBackground sends the request.
 * onPostExecute parses the JSON into a PricingResponse, sets each pharmacy's distance from the
 * given location in miles, and calls back. Because the timer and onPostExecute both check for
 * cancellation, a timed-out request is not also reported as received.
 */
package com.welrafen.wbmddruginteractions.tasks;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.os.CountDownTimer;

import com.google.gson.Gson;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddruginteractions.R;
import com.beltenex.wbmddrugviewer.http.HttpRequestObject;
import com.beltenex.wbmddrugviewer.http.HttpResponseObject;
import com.beltenex.wbmddrugviewer.http.HttpUtils;
import com.welrafen.wbmddruginteractions.callbacks.IPricingReceivedListener;
import com.welrafen.wbmddruginteractions.model.Price;
import com.welrafen.wbmddruginteractions.model.PricingResponse;
import com.welrafen.wbmddruginteractions.model.RxPricingData;

public class GetPharmaciesForGroupTask extends AsyncTask<Void,String, HttpResponseObject> {

    private Context mContext;
    private HttpRequestObject mRequestObject;
    private IPricingReceivedListener mPricingReceivedListener;
    /**
     * Holds this instance so the timer's anonymous class can check its status and cancel it; it is
     * set in onPreExecute before the timer starts.
     */
    private GetPharmaciesForGroupTask task;
    private Location mLocation;

    public GetPharmaciesForGroupTask(Context context,  HttpRequestObject requestObject, String groupKey, Location location, IPricingReceivedListener pricingListener) {
        this.mContext = context;
        this.mRequestObject = requestObject;
        this.mPricingReceivedListener = pricingListener;
        this.mLocation = location;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        task = this;

        // cancel the request and report a connection error if it is still running after 10 seconds
        new CountDownTimer(10000L, 10000L) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Acts only while the request is still running and not yet cancelled, so a task
                // that already finished is left alone.
                if (task.getStatus() == AsyncTask.Status.RUNNING && !task.isCancelled()) {
                    task.cancel(true);
                    Exception ex = new Exception(mContext.getString(R.string.connection_error_message));
                    mPricingReceivedListener.onPricingRequestFailed(ex);
                }
            }

        }.start();
    }

    @Override
    protected HttpResponseObject doInBackground(Void... voids) {
        // Without a listener or request nothing is sent, and null is passed on to onPostExecute.
        if (mPricingReceivedListener != null && mRequestObject != null) {
            return HttpUtils.sendHttpRequest(mRequestObject, mContext, true);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(HttpResponseObject responseObject) {
        super.onPostExecute(responseObject);

        // The timeout path reports its own failure, so a cancelled task delivers nothing here.
        if (mPricingReceivedListener != null && !isCancelled()) {
            // Takes the parse path only when a response came back with an empty error message; a
            // non-empty message is forwarded unchanged by the last branch.
            if (responseObject != null && !StringExtensions.isNotEmpty(responseObject.getResponseErrorMsg())) {
                if (StringExtensions.isNotEmpty(responseObject.getResponseData())) {
                    PricingResponse pricingResponse = null;

                    try {
                        // Any exception while parsing, including malformed JSON, is caught below
                        // and reported as a connection error.
                        pricingResponse = new Gson().fromJson(responseObject.getResponseData(), PricingResponse.class);
                        if (pricingResponse != null) {
                            try {
                                // A null link in this getter chain throws and is reported as an
                                // unknown format error.
                                RxPricingData data = pricingResponse.getData().getRxpricing().getData();
                                //calculate pharmacy distance from user current location
                                if (data != null && data.getPrices() != null) {
                                    double distanceInMiles;
                                    for (Price price : data.getPrices()) {
                                        // The provider name is left empty because this Location
                                        // only carries coordinates for distanceTo.
                                        Location pharmacyLocation = new Location("");
                                        pharmacyLocation.setLatitude(price.getPharmacy().getLatitude());
                                        pharmacyLocation.setLongitude(price.getPharmacy().getLongitude());

                                        // distanceTo returns meters, and dividing by 1600 gives
                                        // approximate miles: 3200 m gives 2.0 miles.
                                        distanceInMiles = (mLocation.distanceTo(pharmacyLocation)) / 1600D;
                                        price.getPharmacy().setDistance(distanceInMiles);
                                    }
                                }
                            } catch (Exception e) {
                                Exception ex = new Exception(mContext.getString(R.string.unknown_format_error_message));
                                mPricingReceivedListener.onPricingRequestFailed(ex);
                            }

                            mPricingReceivedListener.onPricingReceived(pricingResponse.getData().getRxpricing());

                        } else {
                            Exception ex = new Exception(mContext.getString(R.string.unknown_format_error_message));
                            mPricingReceivedListener.onPricingRequestFailed(ex);

                        }
                    } catch (Exception ex) {
                        Exception e = new Exception(mContext.getString(R.string.connection_error_message));
                        mPricingReceivedListener.onPricingRequestFailed(e);
                    }

                } else {
                    // A response with no error message and no body also counts as a connection
                    // error.
                    Exception ex = new Exception(mContext.getString(R.string.connection_error_message));
                    mPricingReceivedListener.onPricingRequestFailed(ex);

                }
            } else if (responseObject != null && (StringExtensions.isNotEmpty(responseObject.getResponseErrorMsg()))) {

                Exception ex = new Exception(responseObject.getResponseErrorMsg());
                mPricingReceivedListener.onPricingRequestFailed(ex);

            }
        }
    }
}
