/*
 * Shared setup for the symptom tracker's Robolectric tests. The FreshDatabase rule clears the
 * process-wide database singleton and the updater's live data before each test, opens TSDbHelper
 * on the current application, and clears both again afterwards. The helper object seeds symptoms
 * and their entries through that same helper, the way the add-entry screen does. It also builds
 * past dates, stores a signed-in user, and checks where a view sits on screen relative to the
 * toolbar.
 */
package com.welrafen.wbmdtracksymptom

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.welrafen.wbmdtracksymptom.dbhelper.TSDbHelper
import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMaster
import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMasterDatabase
import com.welrafen.wbmdtracksymptom.util.TrackSymptomUpdater
import com.welrafen.wbmdtracksymptom.util.Util
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import beltenex.com.consumerauthentication.models.WBMDToken
import beltenex.com.consumerauthentication.utils.SavedDataHandler

/** Each test's own database on its application's fresh files, forgotten after the test. */
class FreshDatabase : ExternalResource() {
    /**
     * Set in before, so reading it in a field initializer, before the rule has run, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var db: TSDbHelper

    override fun before() {
        db = TrackSymptomTesting.freshDatabase()
    }

    /**
     * Clearing again after the test keeps the next test from getting a database opened on this
     * test's application.
     */
    override fun after() = TrackSymptomTesting.forgetApplication()
}

/** Shared steps of the symptom tracker's tests. */
object TrackSymptomTesting {

    /**
     * A getter rather than a stored value, so every read gives the application of the test now
     * running.
     */
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * The process-wide database outlives a test's application: each test opens its own on its fresh
     * files (the StandIn rule does the same for the view-model factory): see FreshDatabase. So does
     * the sync's news for the landing screen, which a test that synced leaves set.
     */
    fun forgetApplication() {
        // Sets the static INSTANCE field to null by reflection (the receiver is null because the
        // field is static), so the next TSMasterDatabase access builds a new database.
        TSMasterDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // A new live-data object drops any value a sync in an earlier test left for the landing
        // screen.
        TrackSymptomUpdater.trackSymptomLiveData = MutableLiveData()
    }

    fun freshDatabase(): TSDbHelper {
        // Clearing first makes getInstance open the database on this application's files.
        forgetApplication()
        return TSDbHelper.getInstance(context)
    }

    /** The view sits in the content, below the toolbar at the top of the screen (once laid out). */
    fun assertBelowToolbar(view: View, toolbar: View) {
        // Index 1 of the screen location is the y coordinate of the view's top edge.
        fun topOnScreen(view: View): Int = IntArray(2).also { view.getLocationOnScreen(it) }[1]
        val toolbarBottom = topOnScreen(toolbar) + toolbar.height
        // Requiring a height above zero makes an unlaid toolbar fail. Example: toolbar top 63 and
        // height 147 gives a bottom of 210, so a view top of 210 passes and 209 fails.
        assertTrue("the top ${topOnScreen(view)}, the toolbar's bottom $toolbarBottom", toolbar.height > 0 && topOnScreen(view) >= toolbarBottom)
    }

    /**
     * Only the hour and minute are set, so the seconds and milliseconds keep the current time's
     * values. daysAgo(0) is today at 09:00, and daysAgo(2, 14) is two days back at 14:00.
     */
    fun daysAgo(days: Int, hour: Int = 9): Date = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -days)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0)
    }.time

    /** A tracked symptom with one entry per (date, severity), stored as the add-entry screen stores them. */
    fun trackedSymptom(
        name: String,
        vararg entries: Pair<Date, String>,
        status: String = "Active",
        userId: String = ""
    ): TSMaster {
        // One timestamp serves as both the created and the updated time.
        val now = Util.currentUTCTimeToString()
        // The id follows the "id-" plus name pattern, so "Headache" becomes "id-Headache", the
        // same form PapiSyncTest passes to the add-entry screen.
        val master = TSMaster("", Util.generateGUID(), "id-$name", name, status, 0, 0, now, now, "", userId)
        val db = TSDbHelper.getInstance(context)
        // runBlocking makes the rows exist before the master is returned.
        runBlocking {
            db.addNewSymptomOrConditionRecord(master)
            // Each entry points at its symptom through the master's GUID and gets a new GUID of
            // its own.
            entries.forEach { (date, severity) -> db.addDetailsToSymptomOrConditionRecord(entry(master, date, severity, userId)) }
        }
        return master
    }

    fun entry(master: TSMaster, date: Date, severity: String, userId: String = ""): TSDetail {
        val now = Util.currentUTCTimeToString()
        // The date is stored as text in the database's date format, and all three timestamps share
        // one value.
        return TSDetail("", Util.generateGUID(), master.GUID, Util.getDatabaseDateFormat().format(date), severity,
            "", "", 0, 0, now, now, now, userId)
    }

    /** What the sign-in screens store for a signed-in user. */
    fun signIn(token: String, userId: String) {
        // Only the token and the user id come from the caller; the username and password are
        // fixed.
        SavedDataHandler.saveUsername(context, "pat.reader@mail.example")
        SavedDataHandler.savePassword(context, "Reader2024")
        SavedDataHandler.saveToken(context, WBMDToken().apply { accessToken = token })
        SavedDataHandler.saveUserId(context, userId)
    }
}
