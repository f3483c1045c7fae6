/*
 * Handles a broadcast carrying coupons fetched from PapiX. It parses the JSON array in the
 * intent's extra_login_data extra and stores it through the coupon manager, then reports success
 * to the callback.
 */
package com.beltenex.android.activity.healthtools.saved.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.welrafen.wbmdcommons.logging.Trace
import com.beltenex.android.activity.healthtools.saved.callbacks.IRxCouponFetchedCallback
import com.beltenex.android.activity.healthtools.saved.contentmanagers.RxCouponPapixManager

import org.json.JSONArray
import org.json.JSONException

class RxCouponFetchedFromPapixReceiver(private val mContext: Context, private val mCallback: IRxCouponFetchedCallback) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val data : JSONArray = try {
            JSONArray(intent.getStringExtra("extra_login_data"))
        } catch (e : JSONException) {
            Trace.d("saved:", "FetchedRxCouponPapixReceiver error " + e.localizedMessage);
            // A null message becomes an empty string. Parsing then falls back to an empty array,
            // so storing and onRxCouponFetchedSuccess still run, and the listener gets both the
            // fail and the success call.
            mCallback.onRxCouponFetchedFail(e.localizedMessage ?: "")
            JSONArray()
        }


        Trace.d("saved:", "FetchedRxCouponPapixReceiver receiver onReceive - data length = " + data.length() + " context is " + mContext);
        RxCouponPapixManager.getInstance().saveRemoteDataToLocalDb(context, data)
        mCallback.onRxCouponFetchedSuccess()
    }
}
