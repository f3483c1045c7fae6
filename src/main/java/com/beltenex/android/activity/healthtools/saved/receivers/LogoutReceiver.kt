/*
 * Clears the user's local state when a logout broadcast arrives. Scheduled alarms and
 * notifications are cancelled first. Then the saved-items, coupon and PapiX reminder stores are
 * cleared, and tracked-symptom rows are deleted on an IO coroutine. The callback is told right
 * after that coroutine is launched, without waiting for it, so it may run before the symptom rows
 * are gone.
 */
package com.beltenex.android.activity.healthtools.saved.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.beltenex.android.activity.healthtools.saved.callbacks.ILogoutCallback
import com.beltenex.android.activity.healthtools.saved.contentmanagers.RxCouponPapixManager
import com.beltenex.android.activity.healthtools.saved.contentmanagers.SavedPapixManager
import com.beltenex.wbmdrxreminders.alarm.AlarmScheduler
import com.beltenex.wbmdrxreminders.alarm.NotificationScheduler

import com.welrafen.wbmdtracksymptom.dbhelper.TSDbHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import beltenex.com.papixinteractionmodule.reminder.PapiXMrToSqlHelper

/**
 * BroadcastReceiver for logout.
 */
class LogoutReceiver(private val mContext: Context, var mCallback: ILogoutCallback) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        cancelAllScheduledNotifications(context)
        SavedPapixManager.removeLocalData(context)
        RxCouponPapixManager.removeLocalData(context)
        // An empty token is passed because only removeLocalData is used on this helper.
        PapiXMrToSqlHelper.getInstance(context, "").removeLocalData(context)
        context.let {caller ->
            GlobalScope.launch(Dispatchers.IO) {
                var TSDao = TSDbHelper.getInstance(caller)
                TSDao.deleteAll()
            }
        }
        mCallback.onLoggedOut(mContext)
    }

    /**
     * Cancel all scheduled alarms and notifications following a logout.
     */
    private fun cancelAllScheduledNotifications(context: Context) {
        // Passes every alarm that filterAllActiveAlarms reports as active.
        NotificationScheduler.cancelAlarmsAndNotifications(context,
            AlarmScheduler.filterAllActiveAlarms(context))
    }
}
