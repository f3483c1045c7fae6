/*
 * One test of the stDetailDao paging query findBySymptomGuidPaged2, run against the database of
 * the FreshDatabase rule. Four entries for one symptom, dated one to four days ago, are stored and
 * then read back as one page.
 */
package com.welrafen.wbmdtracksymptom.model.stdetail

import android.app.Application
import com.welrafen.wbmdtracksymptom.FreshDatabase
import com.welrafen.wbmdtracksymptom.TrackSymptomTesting.context
import com.welrafen.wbmdtracksymptom.TrackSymptomTesting.daysAgo
import com.welrafen.wbmdtracksymptom.TrackSymptomTesting.trackedSymptom
import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMasterDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TSDetailDaoTest {

    @get:Rule
    val database = FreshDatabase()

    /** A page skips pageNum rows and holds pageSize rows, newest date first. */
    @Test
    fun aPageSkipsItsOffsetAndHoldsItsSize() {
        // Newest first, the entries are Mild (1 day ago), Moderate (2), Severe (3) and None (4).
        val cough = trackedSymptom("Cough", daysAgo(1) to "Mild", daysAgo(2) to "Moderate", daysAgo(3) to "Severe", daysAgo(4) to "None")
        // The query runs on Dispatchers.IO. With pageNum 1 and pageSize 2 it skips Mild and
        // returns Moderate and Severe.
        val page = runBlocking(Dispatchers.IO) { TSMasterDatabase(context).stDetailDao().findBySymptomGuidPaged2(cough.GUID, 1, 2) }
        assertEquals(listOf("Moderate", "Severe"), page.map { it.severity })
    }
}
