/*
 * Checks DataComparator.resolveDiff, which sorts the GUIDs of a local and a remote list of
 * TSMaster rows into create, update and delete maps for each side. Each test builds both lists
 * with master, calls resolveDiff once and asserts the keys of every map. The dates are a day or
 * more apart, so which copy is newer is plain from the text.
 */
package com.welrafen.wbmdtracksymptom.util

import android.app.Application
import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMaster
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sync's reconciliation rules: which side creates, updates or deletes each tracked symptom. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataComparatorTest {

    /**
     * Puts guid in two of the string slots and updated in both date slots, so a row's UpdateDate
     * is that timestamp, which the asserts on UpdateDate rely on; deleted stays 0 unless a test
     * passes 1.
     */
    private fun master(guid: String, updated: String, deleted: Int = 0) =
        TSMaster("", guid, "id", guid, "Active", 0, deleted, updated, updated, "", "1")

    @Test
    fun eachSideGetsWhatItLacksAndTheNewerCopyWins() {
        val local = listOf(
            master("only-here", "2024-05-01T10:00:00.000Z"),
            master("newer-here", "2024-05-03T10:00:00.000Z"),
            master("newer-there", "2024-05-01T10:00:00.000Z"),
            master("same", "2024-05-01T10:00:00.000Z"),
            master("deleted-here-only", "2024-05-01T10:00:00.000Z", deleted = 1)
        )
        val remote = listOf(
            master("only-there", "2024-05-01T10:00:00.000Z"),
            master("newer-here", "2024-05-02T10:00:00.000Z"),
            master("newer-there", "2024-05-02T10:00:00.000Z"),
            master("same", "2024-05-01T10:00:00.000Z"),
            master("deleted-there-only", "2024-05-01T10:00:00.000Z", deleted = 1)
        )

        val result = DataComparator.resolveDiff(local, remote)

        assertEquals(setOf("only-here"), result.createMapForRemote.keys)
        assertEquals(setOf("only-there"), result.createMapForLocal.keys)
        // The local copy is newer, so it goes up; the remote one is newer, so it comes down.
        assertEquals(setOf("newer-here"), result.updateMapForRemote.keys)
        assertEquals("2024-05-03T10:00:00.000Z", result.updateMapForRemote.getValue("newer-here").UpdateDate)
        assertEquals(setOf("newer-there"), result.updateMapForLocal.keys)
        assertEquals("2024-05-02T10:00:00.000Z", result.updateMapForLocal.getValue("newer-there").UpdateDate)
        // 'same' has equal dates on both sides. A row that only one side has and that is flagged
        // deleted is neither created on the other side nor deleted anywhere, so none of these
        // reaches a map.
        assertEquals(emptySet<String>(), result.deleteMapForLocal.keys + result.deleteMapForRemote.keys)
    }

    @Test
    fun aDeletionFromTheOtherDeviceRemovesOnlyAnOlderLocalCopy() {
        val local = listOf(master("a", "2024-05-01T10:00:00.000Z"), master("b", "2024-05-05T10:00:00.000Z"))
        // For a, the remote deletion (2 May) is newer than the local copy (1 May), so the local
        // row is deleted; for b, the local copy (5 May) is newer than the deletion.
        val remote = listOf(master("a", "2024-05-02T10:00:00.000Z", deleted = 1), master("b", "2024-05-02T10:00:00.000Z", deleted = 1))

        val result = DataComparator.resolveDiff(local, remote)

        assertEquals(setOf("a"), result.deleteMapForLocal.keys)
        // b was changed here after the deletion: it stays, and this copy goes to the store's delete.
        assertEquals(setOf("b"), result.deleteMapForRemote.keys)
        // A deletion conflict is settled by the delete maps alone and never also shows up as an
        // update in either direction.
        assertEquals(emptySet<String>(), result.updateMapForLocal.keys + result.updateMapForRemote.keys)
    }
}
