/*
 * Tests of reminder syncing. DataResolver.resolveReminders matches local and remote reminders by
 * GUID and sorts them into create, update and delete maps for each side. The other tests check
 * that the conversions between Time and PillReminderSchedule, and from PillReminder back to a
 * reminder and refill pair, keep the days, the active state, the start date and the last refill
 * date. The helpers build reminders and turn maps and day lists into strings that can be compared.
 */
package beltenex.com.papixinteractionmodule.reminder.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.beltenex.wbmdrxreminders.db.DBConstants;
import com.beltenex.wbmdrxreminders.model.DayOfWeek;
import com.beltenex.wbmdrxreminders.model.PapixContract;
import com.beltenex.wbmdrxreminders.model.RefillReminder;
import com.beltenex.wbmdrxreminders.model.Reminder;
import com.beltenex.wbmdrxreminders.model.Time;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/** How a sync decides what goes where, and how a schedule's days travel to the store and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SyncRulesTest {

    /**
     * Only the order of these two times matters: LATER is the newer update.
     */
    private static final String EARLIER = "2024-03-01T08:00:00.000Z";
    private static final String LATER = "2024-03-02T08:00:00.000Z";

    @Test
    public void eachRecordGoesToTheSideThatLacksItOrHasTheOlderCopy() {
        Reminder localOnly = reminder("local-only", 0, EARLIER, null);
        Reminder remoteOnly = reminder("remote-only", 0, EARLIER, null);
        Reminder remoteOnlyDeleted = reminder("remote-deleted", DBConstants.PAPIX_DELETED, EARLIER, null);
        Reminder localNewer = reminder("local-newer", 0, LATER, 11L);
        Reminder remoteNewerLocal = reminder("remote-newer", 0, EARLIER, 12L);
        Reminder remoteNewer = reminder("remote-newer", 0, LATER, null);
        Reminder deletedThere = reminder("deleted-there", DBConstants.PAPIX_DELETED, LATER, null);
        Reminder same = reminder("same", 0, EARLIER, 14L);

        // A record found on one side only is created on the other unless it is marked deleted.
        // Where both sides have a record, the newer update time wins, and equal times change
        // nothing. So remote-deleted and same appear in no map.
        DataResolver.Result result = DataResolver.INSTANCE.resolveReminders(
                List.of(localOnly, localNewer, remoteNewerLocal, reminder("deleted-there", DBConstants.PAPIX_DELETED, EARLIER, 13L), same),
                List.of(remoteOnly, remoteOnlyDeleted, reminder("local-newer", 0, EARLIER, null), remoteNewer, deletedThere, reminder("same", 0, EARLIER, null)));

        assertEquals("[remote-only]", keys(result.getCreateMapForLocal()));
        assertEquals("[local-only]", keys(result.getCreateMapForRemote()));
        assertEquals("[local-newer]", keys(result.getUpdateMapForRemote()));
        // The newer remote copy takes the local row's id, so it updates that row.
        assertEquals("[remote-newer]", keys(result.getUpdateMapForLocal()));
        // The 12 comes from remoteNewerLocal.
        assertEquals(Long.valueOf(12), ((Reminder) result.getUpdateMapForLocal().get("remote-newer")).getId());
        assertEquals("[deleted-there]", keys(result.getDeleteMapForLocal()));
        // No local record is a deletion newer than its remote copy.
        assertTrue(result.getDeleteMapForRemote().isEmpty());
    }

    @Test
    public void aScheduleKeepsItsDaysAndStateThroughTheStore() {
        Time time = new Time();
        time.setGUID("s1");
        time.setReminderGuid("r1");
        for (DayOfWeek day : time.getDayOfWeeks()) {
            // Monday and Wednesday only.
            day.setIsEnabled(day.getDayOfWeek() == 2 || day.getDayOfWeek() == 4 ? 1 : 0);
        }
        time.setActive(DBConstants.INACTIVE);

        PillReminderSchedule sent = new PillReminderSchedule(time);
        // Day d sets bit d-1, so Monday (2) gives 2 and Wednesday (4) gives 8, for a mask of 10.
        assertEquals(0b0001010, sent.getScheduleDays());
        // An inactive schedule is sent with its deleted flag at 1.
        assertEquals(1, sent.getScheduleDeleted());

        Time back = iOSToAndroidDataConversion.INSTANCE.scheduleConversion(sent);
        assertEquals("24", enabled(back.getDayOfWeeks()));
        assertEquals(DBConstants.INACTIVE.intValue(), back.isActive());
        assertEquals(time.printStartDateUTC(), back.printStartDateUTC());

        // A day mask from another platform outside the seven days turns every day off rather than
        // guessing.
        sent.setScheduleDays(200);
        // 200 is above 127, the largest seven-bit mask.
        assertEquals("", enabled(iOSToAndroidDataConversion.INSTANCE.scheduleConversion(sent).getDayOfWeeks()));
    }

    @Test
    public void aRefillsLastDateTravelsToTheStoreAndBack() {
        // The conversion back returns a pair whose second element is the refill, and its last
        // refill date must come back unchanged.
        RefillReminder refill = new RefillReminder();
        refill.setLastRefillDate(EARLIER);
        PillReminder sent = new PillReminder(new Reminder(), refill);
        assertEquals(EARLIER, iOSToAndroidDataConversion.INSTANCE.pillReminderConversion(sent).getSecond().getLastRefillDate());
    }

    /**
     * In the test, local copies that also exist remotely carry ids, and remote copies carry null.
     */
    private static Reminder reminder(String guid, int deleted, String updated, Long id) {
        Reminder reminder = new Reminder();
        reminder.setGUID(guid);
        reminder.setDeleted(deleted);
        reminder.setUpdateDate(updated);
        reminder.setId(id);
        return reminder;
    }

    /**
     * Sorts the keys so the string does not depend on the map's order.
     */
    private static String keys(Map<String, PapixContract> map) {
        return new TreeSet<>(map.keySet()).toString();
    }

    /**
     * Joins the numbers of the enabled days in list order, so Monday and Wednesday give "24" and
     * no day gives "".
     */
    private static String enabled(List<DayOfWeek> days) {
        StringBuilder enabled = new StringBuilder();
        for (DayOfWeek day : days) if (day.isEnabledBool()) enabled.append(day.getDayOfWeek());
        return enabled.toString();
    }
}
