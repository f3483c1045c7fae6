/*
 * Tests of syncing tracked symptoms between the local database and a cloud store on the server
 * that the standIn rule provides. One direction adds entries through
 * TrackSymptomAddNewEntryActivity or trackedSymptom, then polls the user's buckets on the server
 * until the records appear. The other posts records straight to the server and calls
 * PapiSync.syncTrackSymptomPapi to pull them into the database. post, query and field form a small
 * HTTP client that sends a bearer token, so each token reads its own buckets. Sync runs in the
 * background, so every check waits with waitUntil.
 */
package com.welrafen.wbmdtracksymptom.papi

import android.app.Application
import android.content.Intent
import android.widget.Button
import android.widget.RadioButton
import com.beltenex.testing.StandIn
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welrafen.wbmdtracksymptom.FreshDatabase
import com.welrafen.wbmdtracksymptom.R
import com.welrafen.wbmdtracksymptom.TrackSymptomTesting.context
import com.welrafen.wbmdtracksymptom.TrackSymptomTesting.daysAgo
import com.welrafen.wbmdtracksymptom.TrackSymptomTesting.signIn
import com.welrafen.wbmdtracksymptom.TrackSymptomTesting.trackedSymptom
import com.beltenex.testing.StandIn.waitUntil
import com.welrafen.wbmdtracksymptom.dbhelper.TSDbHelper
import com.welrafen.wbmdtracksymptom.util.SchedulerCommonProvider
import com.welrafen.wbmdtracksymptom.util.Util
import com.welrafen.wbmdtracksymptom.views.ui.activities.TrackSymptomAddNewEntryActivity
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import beltenex.com.environmentswitcher.EnvironmentManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PapiSyncTest {

    @get:Rule
    val standIn = StandIn()

    @get:Rule
    val database = FreshDatabase()
    /**
     * A getter, so each use reads the database the rule currently holds.
     */
    private val db get() = database.db

    @Test
    fun trackedSymptomsGoToTheCloudStoreAndComeBackFromIt() {
        // A guest's symptom stays on the device.
        addSymptom("Cough", "Mild")
        // The test waits for the server to go quiet before checking that no request used the
        // /papix/ path prefix.
        StandIn.waitUntilQuiet()
        assertTrue(standIn.server().received().none { it.path.startsWith("/papix/") })

        // Signed in, the next entry's sync takes the guest's symptom along.
        signIn("token-pat", "1")
        addSymptom("Fever", "Severe")

        // Each new symptom and entry reaches the user's buckets (two syncs that overlap may both send
        // a record; the app tells records apart by GUID), and the store's ids come back.
        waitUntil("the uploads") { field("ts_master", "token-pat", "symptomName") == setOf("Cough", "Fever") && field("ts_detail", "token-pat", "severity") == setOf("Mild", "Severe") }
        // The store holds the same GUIDs as the local master rows.
        assertEquals(masters().map { it.GUID }.toSet(), field("ts_master", "token-pat", "GUID"))
        // Local _id values are replaced by ids from the store, which start with "ts_master-".
        waitUntil("the store's ids") { masters().all { it._id.startsWith("ts_master-") } }
        // Another user's buckets stay empty.
        assertEquals(0, query("ts_master", "token-sam").size())

        // A symptom tracked on another device arrives with the next sync.
        val now = Util.currentUTCTimeToString()
        // This master record is built by hand with the fields that sync reads. Its timestamps come
        // from Util's UTC string.
        val fatigue = JsonObject().apply {
            addProperty("GUID", "guid-fatigue"); addProperty("symptomId", "symptom_fatigue_6"); addProperty("symptomName", "Fatigue")
            addProperty("statusFlag", "Active"); addProperty("isDeleted", 0); addProperty("CreatedDate", now)
            addProperty("UpdateDate", now); addProperty("CreateDate", now); addProperty("UserId", "1")
        }
        val entry = JsonObject().apply {
            addProperty("GUID", "guid-fatigue-1"); addProperty("symptomGUID", "guid-fatigue")
            // The entry date uses the same database date format that local entries use.
            addProperty("date", Util.getDatabaseDateFormat().format(daysAgo(2))); addProperty("severity", "Moderate")
            addProperty("values", ""); addProperty("factors", "after the run"); addProperty("isDeleted", 0)
            addProperty("CreatedDate", now); addProperty("UpdateDate", now); addProperty("CreateDate", now); addProperty("UserId", "1")
        }
        // Records are posted straight to the collection endpoints with this user's token, as
        // another device would post them.
        post("/papix/api/data/ts_master/coll", JsonArray().apply { add(fatigue) }.toString(), "token-pat")
        post("/papix/api/data/ts_detail/coll", JsonArray().apply { add(entry) }.toString(), "token-pat")
        // Sync is started directly, with a repository that uses the same token.
        PapiSync.getInstance().syncTrackSymptomPapi(
            context, PapiRepository(PapiClient.create(EnvironmentManager.getInstance(context), "token-pat"), SchedulerCommonProvider())
        )
        // Three symptoms are expected: Cough, Fever and the downloaded Fatigue.
        waitUntil("the symptom from the other device") { runBlocking { db.getAllActiveTrackSymptoms() }!!.size == 3 }
        waitUntil("its entry") { runBlocking { db.getListOfEntriesForSymptom("guid-fatigue") }!!.size == 1 }
        assertEquals("after the run", runBlocking { db.getListOfEntriesForSymptom("guid-fatigue") }!!.single().factors)
        // Three GUIDs in the store show that the downloaded Fatigue did not come back as a second
        // record.
        assertEquals(3, field("ts_master", "token-pat", "GUID").size)
    }

    @Test
    fun anEntryDeletedInTheCloudStoreAfterItsLastChangeHereIsDeletedHere() {
        signIn("token-pat", "1")
        val cough = trackedSymptom("Cough", daysAgo(1) to "Mild", userId = "1")
        val local = runBlocking { db.getListOfEntriesForSymptom(cough.GUID) }!!.single()
        // The copy is the local entry with isDeleted 1 and an UpdateDate far later than its own.
        // Gson keeps the local field names in the JSON.
        val deleted = JsonParser.parseString(Gson().toJson(local.copy(isDeleted = 1, UpdateDate = "2099-01-01T00:00:00.000Z"))).asJsonObject
        post("/papix/api/data/ts_detail/coll", JsonArray().apply { add(deleted) }.toString(), "token-pat")
        PapiSync.getInstance().syncTrackSymptomPapi(
            context, PapiRepository(PapiClient.create(EnvironmentManager.getInstance(context), "token-pat"), SchedulerCommonProvider())
        )
        // The local entry is gone once sync applies the newer deletion.
        waitUntil("the entry deleted") { runBlocking { db.getListOfEntriesForSymptom(cough.GUID) }!!.isEmpty() }
    }

    /** Picks the symptom on the search screen's next step and logs its first entry. */
    private fun addSymptom(name: String, severity: String) {
        val entry = Robolectric.buildActivity(TrackSymptomAddNewEntryActivity::class.java, Intent(context, TrackSymptomAddNewEntryActivity::class.java)
            .putExtra("beltenex.track.symptom.name", name)
            .putExtra("beltenex.track.symptom.id", "id-$name")).setup().get()
        // Only Mild and Severe have buttons in this map. Any other severity makes the lookup null,
        // and !! throws.
        val radio = mapOf("Mild" to R.id.radioButtonMild, "Severe" to R.id.radioButtonSevere)[severity]!!
        entry.findViewById<RadioButton>(radio).performClick()
        entry.findViewById<Button>(R.id.symptomEditDetailsDone).performClick()
        // Saving runs in the background, so the test waits for the symptom to appear among the
        // active ones.
        waitUntil("$name saved") { runBlocking { db.getAllActiveTrackSymptoms() }!!.any { it.symptomName == name } }
    }

    private fun masters() = runBlocking(Dispatchers.IO) { db.getAllMaster()!! }

    private fun field(bucket: String, token: String, name: String): Set<String> =
        query(bucket, token).map { it.asJsonObject[name].asString }.toSet()

    private fun query(bucket: String, token: String): JsonArray =
        JsonParser.parseString(post("/papix/api/data/$bucket/query?count=50", "\$filter=isDeleted gt -1", token))
            .asJsonObject["data"].asJsonArray

    private fun post(path: String, body: String, token: String): String {
        // Sends body as a POST with the bearer token and returns the response text. doOutput must
        // be set before the output stream is opened.
        val connection = URL(standIn.server().baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty("Authorization", "bearer $token")
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.use { String(it.readBytes()) }
    }
}
