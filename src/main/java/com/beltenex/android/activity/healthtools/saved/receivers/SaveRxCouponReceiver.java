/*
 * Forwards a broadcast carrying an RxCoupon to RxCouponPapixManager for saving, passing along the
 * OnSavedListener given at construction so the save result reaches that listener.
 */
package com.beltenex.android.activity.healthtools.saved.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrafen.wbmdcommons.logging.Trace;
import com.beltenex.android.activity.healthtools.saved.contentmanagers.RxCouponPapixManager;
import com.beltenex.android.activity.healthtools.saved.listeners.OnSavedListener;

import beltenex.com.papixinteractionmodule.models.RxCoupon;

public class SaveRxCouponReceiver extends BroadcastReceiver {
    OnSavedListener mCallback;

    private final Context mContext;

    /**
     * The context stored here, not the one passed to onReceive, is the one handed to the save
     * call; the callback may be kept as given.
     */
    public SaveRxCouponReceiver(Context context, OnSavedListener callback) {
        this.mCallback = callback;
        this.mContext = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The coupon is read from the "extra_data_for_saving" extra, so the broadcasting side must
        // put the parcelable under that key.
        RxCoupon data = intent.getParcelableExtra("extra_data_for_saving");
        Trace.d("saved:", "SaveReceiver onReceive - data length = " + data.getData().getDrugName() + " context is " + mContext);
        RxCouponPapixManager.Companion.getInstance().save(mContext, data, mCallback);

    }
}
