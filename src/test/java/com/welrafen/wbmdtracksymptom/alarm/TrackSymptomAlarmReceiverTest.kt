/*
 * End-to-end checks of the daily symptom reminders. The first test adds two times through the
 * landing and reminder screens and reads the alarms scheduled in Robolectric's alarm manager. It
 * then fires one alarm to get the notification and the rescheduling, clears every alarm, and sends
 * the boot broadcast to check that both alarms return. The second test stores a time saved a day
 * earlier and checks that the boot broadcast schedules it for later today. For that it pins the
 * default time zone so that one hour from now is still the same date.
 */
package com.welrafen.wbmdtracksymptom.alarm

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.android.AppStartTest.texts
import com.beltenex.testing.StandIn
import com.welrafen.wbmdtracksymptom.FreshDatabase
import com.welrafen.wbmdtracksymptom.R
import com.welrafen.wbmdtracksymptom.TrackSymptomTesting.context
import com.welrafen.wbmdtracksymptom.TrackSymptomTesting.daysAgo
import com.welrafen.wbmdtracksymptom.TrackSymptomTesting.assertBelowToolbar
import com.welrafen.wbmdtracksymptom.TrackSymptomTesting.trackedSymptom
import com.beltenex.testing.StandIn.waitUntil
import com.welrafen.wbmdtracksymptom.util.SharedPref
import com.welrafen.wbmdtracksymptom.views.ui.activities.TrackSymptomLandingActivity
import com.welrafen.wbmdtracksymptom.views.ui.activities.TrackSymptomNotificationActivity
import com.welrafen.wbmdtracksymptom.model.addnotification.AddAlarmTimeDataModel
import com.welrafen.wbmdtracksymptom.model.addnotification.MemoryModelAlarmsTS
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

/**
 * Running with a plain Application keeps the app's own Application subclass from being created.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackSymptomAlarmReceiverTest {

    @get:Rule
    val standIn = StandIn()

    @get:Rule
    val database = FreshDatabase()

    /**
     * Getters fetch a new shadow on each read, so they always follow the current test's context.
     */
    private val alarms get() = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun setUp() {
        // Lets exact alarms be scheduled; on newer Android versions this is not allowed otherwise.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // On newer Android versions, posting notifications needs this permission.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun dailyRemindersAreSetFireANotificationAndComeBackAfterABoot() {
        // With a symptom tracked and no reminder yet, the landing screen shows its Add time bar.
        trackedSymptom("Headache", daysAgo(0) to "Mild")
        // setup takes the activity through create, start and resume, and makes it visible.
        val landing = Robolectric.buildActivity(TrackSymptomLandingActivity::class.java).setup().get()
        val bar = landing.binding.addTimeReminderLayout.root
        // The bar shows before the landing screen's load ends; it opens the reminders only after.
        waitUntil("the reminder bar") { bar.isShown && bar.hasOnClickListeners() }
        assertEquals(listOf("Add time"), texts(bar))
        // A nonzero height shows the add icon was laid out, not just inflated.
        assertTrue(bar.findViewById<View>(R.id.img_add_time).height > 0)
        assertBelowToolbar(bar, landing.binding.toolbar)
        bar.performClick()

        // The reminders screen it opens starts with the current time, which has passed by the time
        // it is saved, and gets a second time, twelve hours on.
        val later = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 12) }
        // The reminders screen is built from the intent the landing screen started; the !! fails
        // when nothing was started.
        val screen = Robolectric.buildActivity(TrackSymptomNotificationActivity::class.java, shadowOf(landing).nextStartedActivity!!).setup().get()
        val times = screen.findViewById<RecyclerView>(R.id.recycler_viewTimesTS)
        // A view holder only exists for a position after layout, so the list is measured and laid
        // out at a fixed size first.
        times.measure(0, 0)
        times.layout(0, 0, 1080, 1920)
        // The first row's add button appends a second time row.
        times.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.addAnoterTime).performClick()
        waitUntil("the second time") { times.adapter!!.itemCount == 2 }
        // The list is laid out again so the new second row gets a view holder.
        times.measure(0, 0)
        times.layout(0, 0, 1080, 1920)
        // Example: at 15:20 the second row is set to 03:20.
        times.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TimePicker>(R.id.trackSymptomTimePicker).apply {
            hour = later.get(Calendar.HOUR_OF_DAY)
            minute = later.get(Calendar.MINUTE)
        }
        // Done saves the times, schedules their alarms and closes the screen.
        screen.findViewById<View>(R.id.addTImeTrackSymptomDone).performClick()
        assertTrue(screen.isFinishing)

        assertEquals(2, SharedPref.getTSListOfNotificationTimes(context)!!.list.size)
        // Alarms are sorted by minute of the day and not by date. With the later time at 03:20,
        // only the alarm at minute 200 lands in late; the other is the first row's time.
        val (late, now) = alarms.scheduledAlarms.partition { minuteOf(it.triggerAtTime) == minuteOf(later.timeInMillis) }
        assertEquals(1, late.size)
        assertTrue(late.single().triggerAtTime > System.currentTimeMillis())
        // The time that has already passed today is set for tomorrow.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }.get(Calendar.DAY_OF_YEAR)
        // Example: a row set at 15:20 and saved a moment later is already past, so its alarm is
        // for 15:20 tomorrow. Comparing day-of-year values also holds across a year end, where
        // both sides are 1.
        assertEquals(tomorrow, dayOf(now.single().triggerAtTime))

        // The first alarm fires: the reminder shows and the alarms are set again.
        val first = alarms.scheduledAlarms.first()
        // Firing sends the alarm's PendingIntent, which reaches the app's alarm receiver.
        alarms.fireAlarm(first)
        waitUntil("the reminder") { notifications.allNotifications.isNotEmpty() }
        val reminder = notifications.allNotifications.single()
        assertEquals("How are you feeling?", shadowOf(reminder).contentTitle.toString())
        // Tapping the reminder opens the landing screen.
        assertEquals(TrackSymptomLandingActivity::class.java.name, shadowOf(reminder.contentIntent).savedIntent.component!!.className)
        // Still two after the firing, so the rescheduling keeps one alarm per stored time.
        assertEquals(2, alarms.scheduledAlarms.size)

        // After a reboot the system has no alarms until the boot broadcast sets them again.
        alarms.scheduledAlarms.toList().forEach { (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(it.operation) }
        // Cancelling with each alarm's own PendingIntent leaves the manager empty, as it is after
        // a reboot; the list is copied first because cancel changes it.
        assertEquals(0, alarms.scheduledAlarms.size)
        // The package makes the broadcast go only to this app's receivers.
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.packageName))
        waitUntil("the alarms after boot") { alarms.scheduledAlarms.size == 2 }
        // Both rescheduled alarms are in the future, so none of them is set for a time already
        // past.
        assertTrue(alarms.scheduledAlarms.all { it.triggerAtTime > System.currentTimeMillis() })
    }

    @Test
    fun aReminderSavedOnAnEarlierDayIsSetForLaterTodayAfterABoot() {
        // A zone where it is about noon now, so a time one hour on is still today.
        val offset = 12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // The default zone is kept so the finally block can restore it for later tests in the same
        // process.
        val zone = TimeZone.getDefault()
        // Etc/GMT names have their sign reversed: at 03:00 UTC the offset is 9, and Etc/GMT-9 is
        // UTC+9, so local time is noon. At 20:00 UTC the offset is -8, and Etc/GMT+8 gives noon
        // too.
        TimeZone.setDefault(TimeZone.getTimeZone(if (offset < 0) "Etc/GMT+${-offset}" else "Etc/GMT-$offset"))
        // Restoring the zone in finally keeps a failed assertion from leaving every later test in
        // the shifted zone.
        try {
            val inAnHour = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1) }
            // A clone keeps inAnHour unchanged; this gives the same clock time one day earlier.
            val savedYesterday = (inAnHour.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
            // The time is written straight to storage, as if the reminders screen had saved it
            // yesterday.
            SharedPref.saveTSNotificationTimes(context, MemoryModelAlarmsTS(listOf(AddAlarmTimeDataModel(savedYesterday.timeInMillis))))

            context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.packageName))
            waitUntil("the alarm after boot") { alarms.scheduledAlarms.size == 1 }
            val trigger = alarms.scheduledAlarms.single().triggerAtTime
            assertEquals(dayOf(inAnHour.timeInMillis), dayOf(trigger))
            // Example: a time saved yesterday for 13:05 is now set for 13:05 today, minute 785.
            assertEquals(minuteOf(inAnHour.timeInMillis), minuteOf(trigger))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /**
     * Reads the day of the year in the default zone, so the second test sees the zone it set.
     */
    private fun dayOf(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.DAY_OF_YEAR)

    /**
     * Minute of the day, from 0 to 1439; 03:20 gives 200.
     */
    private fun minuteOf(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }.let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
}
