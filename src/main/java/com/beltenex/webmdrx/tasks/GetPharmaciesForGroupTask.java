/*
 * Sends a pricing HTTP request off the main thread, parses the JSON reply with Gson into a
 * PricingResponse, sets each returned pharmacy's distance in miles from the given location, and
 * hands the rxpricing result to the listener. A CountDownTimer started in onPreExecute cancels the
 * task after Constants.TIMEOUT_LIMIT_MILLIS and reports a connection error. onPostExecute does
 * nothing once the task is cancelled, so the timer's report is not followed by a second callback.
 * Failures reach the listener as BelteNexException, with text from string resources or from the
 * response's own error message.
 */
package com.beltenex.webmdrx.tasks;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.os.CountDownTimer;

import com.google.gson.Gson;
import com.beltenex.webmdrx.R;
import com.welrafen.wbmddirectory.http.HttpRequestObject;
import com.welrafen.wbmddirectory.http.HttpResponseObject;
import com.welrafen.wbmddirectory.http.HttpUtils;
import com.beltenex.webmdrx.intf.IPricingReceivedListener;
import com.beltenex.webmdrx.models.rxpricingmodels.Price;
import com.beltenex.webmdrx.models.rxpricingmodels.PricingResponse;
import com.beltenex.webmdrx.models.rxpricingmodels.RxPricingData;
import com.beltenex.webmdrx.util.Constants;
import com.beltenex.webmdrx.util.StringUtil;
import com.beltenex.webmdrx.util.BelteNexException;

public class GetPharmaciesForGroupTask extends AsyncTask<Void, String, HttpResponseObject>
{
    /**
     * Points at this task so the timer's anonymous class can check and cancel it; it is set in
     * onPreExecute.
     */
    private GetPharmaciesForGroupTask task;
    private Context mContext;
    private HttpRequestObject mRequestObject;
    private IPricingReceivedListener mPricingReceivedListener;
    /**
     * Origin for pharmacy distances; if it is null, distanceTo throws inside the inner try and the
     * failure is reported as an unknown-format error.
     */
    private Location mLocation;

    public GetPharmaciesForGroupTask(Context pContext,
                                     HttpRequestObject pRequestObject,
                                     String pPharmacyGroupId,
                                     Location pLocation,
                                     IPricingReceivedListener pPricingReceivedListener)
    {
        mContext = pContext;
        mRequestObject = pRequestObject;
        mPricingReceivedListener = pPricingReceivedListener;
        mLocation = pLocation;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();

        task = this;
        // Cancels the request and reports a connection error if it is still running after the timeout
        new CountDownTimer(Constants.TIMEOUT_LIMIT_MILLIS, Constants.TIMEOUT_LIMIT_MILLIS)
        {
            @Override
            public void onTick(long millisUntilFinished) { }

            @Override
            public void onFinish()
            {
                // Period and duration both equal the timeout, so onFinish runs once; the status
                // checks keep it from reporting after the task has finished or was already
                // cancelled.
                if (task.getStatus() == Status.RUNNING && !task.isCancelled())
                {
                    task.cancel(true);
                    BelteNexException e = new BelteNexException(mContext.getString(R.string.connection_error_message));
                    mPricingReceivedListener.onPricingRequestFailed(e);
                }
            }

        }.start();
    }

    @Override
    protected HttpResponseObject doInBackground(Void... params)
    {
        HttpResponseObject ret = null;
        // With no listener or no request, nothing is sent and null is returned.
        if (mPricingReceivedListener != null && mRequestObject != null)
        {
            ret = HttpUtils.sendHttpRequest(mRequestObject, mContext, true);
        }
        return ret;
    }

    @Override
    protected void onPostExecute(HttpResponseObject pResponseObject)
    {
        super.onPostExecute(pResponseObject);
        // A task cancelled by the timer has already reported failure to the listener.
        if (mPricingReceivedListener != null && !isCancelled())
        {
            if ((pResponseObject != null) && (!StringUtil.isNotEmpty(pResponseObject.getResponseErrorMsg())))
            {
                if (StringUtil.isNotEmpty(pResponseObject.getResponseData()))
                {
                    try
                    {
                        // Gson exceptions from malformed JSON fall to the outer catch and are
                        // reported as connection errors, not format errors.
                        PricingResponse priceResponse = new Gson().fromJson(pResponseObject.getResponseData(), PricingResponse.class);
                        if (priceResponse != null)
                        {
                            try
                            {
                                // Any null link in this chain throws, and the inner catch reports
                                // an unknown-format error and returns before onPricingReceived is
                                // reached.
                                RxPricingData rxPricingData = priceResponse.getData().getRxpricing().getData();
                                if (rxPricingData != null && rxPricingData.getPrices() != null)
                                {
                                    for (Price price : rxPricingData.getPrices())
                                    {
                                        Location pharmacylocation = new Location("");
                                        pharmacylocation.setLatitude(price.getPharmacy().getLatitude());
                                        pharmacylocation.setLongitude(price.getPharmacy().getLongitude());
                                        // distanceTo returns metres; dividing by 1600 approximates
                                        // miles, so 3200 m becomes 2.0.
                                        double distanceInMiles = mLocation.distanceTo(pharmacylocation) / 1600.0;
                                        price.getPharmacy().setDistance(distanceInMiles);
                                    }
                                }
                            }
                            catch(Exception e)
                            {
                                BelteNexException we = new BelteNexException(mContext.getString(R.string.unknown_format_error_message));
                                mPricingReceivedListener.onPricingRequestFailed(we);
                                return;
                            }

                            // The listener gets the whole rxpricing object, whose pharmacies now
                            // carry distances.
                            mPricingReceivedListener.onPricingReceived(priceResponse.getData().getRxpricing());
                        }
                        else
                        {
                            BelteNexException e = new BelteNexException(mContext.getString(R.string.unknown_format_error_message));
                            mPricingReceivedListener.onPricingRequestFailed(e);
                        }
                    }
                    catch (Exception e)
                    {
                        BelteNexException we = new BelteNexException(mContext.getString(R.string.connection_error_message));
                        mPricingReceivedListener.onPricingRequestFailed(we);
                    }
                }
                else
                {
                    // An empty body with no error message is treated as a connection error.
                    BelteNexException e = new BelteNexException(mContext.getString(R.string.connection_error_message));
                    mPricingReceivedListener.onPricingRequestFailed(e);
                }
            }
            else if ((pResponseObject != null) && (StringUtil.isNotEmpty(pResponseObject.getResponseErrorMsg())))
            {
                // The response's own error message becomes the exception text.
                BelteNexException e = new BelteNexException(pResponseObject.getResponseErrorMsg());
                mPricingReceivedListener.onPricingRequestFailed(e);
            }
        }
    }
}
