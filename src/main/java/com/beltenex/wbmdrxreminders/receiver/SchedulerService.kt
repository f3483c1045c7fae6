/*
 * A started service that only forwards to ScheduleAllReceiver. Each start logs "schedule_service"
 * and sends the broadcast under the same SCHEDULER_DAILY_ALL request code used at boot. It returns
 * START_NOT_STICKY, so the system does not recreate it after killing it. Binding is not supported.
 */
package com.beltenex.wbmdrxreminders.receiver

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import com.beltenex.wbmdrxreminders.constants.ReqResConstants
import com.beltenex.wbmdrxreminders.util.Util

class SchedulerService : Service() {

    override fun onCreate() {

    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val context: Context = applicationContext
        scheduleAlarms(context)

        // START_NOT_STICKY means the system will not restart the service with a null intent, which
        // this non-null intent parameter could not accept.
        return START_NOT_STICKY
    }

    private fun scheduleAlarms(context: Context) {
        try {
            Util.sendMedReminderEvent(context, "schedule_service")
            val pi = PendingIntent.getBroadcast(
                context, ReqResConstants.SCHEDULER_DAILY_ALL, Intent(context, ScheduleAllReceiver::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                ),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            pi.send()
        } catch (e: PendingIntent.CanceledException) {
            // A canceled PendingIntent is logged as "schedule_service_fail" and not rethrown, so
            // the start command still completes.
            Util.sendMedReminderEvent(context, "schedule_service_fail")
            e.printStackTrace()
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
