/*
 * Checks that reminders and saved items sync with the user's cloud store through PapixManager and
 * PapiXMrToSqlHelper. Reminders sync as a side effect of signing in; saved items are saved and
 * read explicitly with the access token. Outcomes of the save and read callbacks are appended to
 * results, so assertions read them by index in arrival order. Request counts come from the StandIn
 * server's log, and waitUntil polls until async work shows up there or in the local databases.
 */
package beltenex.com.papixinteractionmodule.reminder;

import static com.beltenex.wbmdrxreminders.ReminderTestSupport.createCustomReminder;
import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.testing.StandIn;
import com.beltenex.wbmdrxreminders.ReminderTestSupport;
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper;
import com.beltenex.wbmdrxreminders.model.Reminder;
import com.beltenex.wbmdrxreminders.model.Time;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import beltenex.com.consumerauthentication.AccountTestSupport;
import beltenex.com.consumerauthentication.utils.SavedDataHandler;
import beltenex.com.papixinteractionmodule.PapixManager;
import beltenex.com.papixinteractionmodule.interfaces.IPapixDataParseListener;
import beltenex.com.papixinteractionmodule.interfaces.ISaveListener;
import beltenex.com.papixinteractionmodule.local_data_storage.PapixDbHelper;
import beltenex.com.papixinteractionmodule.models.SavedPapixContentType;
import beltenex.com.papixinteractionmodule.models.SavedPapixData;

/**
 * Signing in syncs the reminders and the saved items with the user's cloud store: what the phone
 * has goes up, and a phone without it gets it back when the same user signs in there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudStoreSyncTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * The entries arrive in order: 0 is the failed save without a token, 1 is the successful save
     * and 2 is the read.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Runs ReminderTestSupport's setup before each test, ahead of any createCustomReminder
        // call.
        ReminderTestSupport.setUp();
    }

    @Test
    public void remindersAndSavedItemsGoToTheStoreAndComeBackOnAnotherPhone() throws Exception {
        createCustomReminder("Aspirin", "81", 8, 0);
        createCustomReminder("Lisinopril", "10", 20, 30);
        ReminderSQLHelper db = ReminderSQLHelper.getInstance(context);
        PapixDbHelper saved = PapixDbHelper.getInstance(context);
        // Both items are given an empty id by item(), and both are returned by
        // getDataNotSavedToTheServer below.
        saved.add(item(SavedPapixContentType.drugs, "1001", "ibuprofen"), true);
        saved.add(item(SavedPapixContentType.conditions, "2001", "asthma"), true);
        // Saved items are not sent before signing in (no token).
        PapixManager.saveMultipleObjects(context, "", saved.getDataNotSavedToTheServer(), saveListener());
        // An empty token makes the save fail with "Save failed".
        assertEquals(List.of("failed: Save failed"), results);

        // Signing in syncs: both reminders and their times are stored, each gets its store id, and
        // the push service is told the user has reminders.
        AccountTestSupport.signIn(AccountTestSupport.EMAIL, AccountTestSupport.PASSWORD);
        // Both reminders have store ids and exactly one push request was sent. The single request
        // to each collection endpoint shows that all reminders go in one request and all their
        // times in another.
        waitUntil(() -> storeIds(db).size() == 2 && posts("/push/ems/medreminder") == 1);
        assertEquals(1, posts("/papix/api/data/mr/coll"));
        assertEquals(1, posts("/papix/api/data/mr_schedule/coll"));
        String token = SavedDataHandler.getSavedToken(context).getAccessToken();
        // With the real token the save succeeds, and afterwards no item is left unsent.
        PapixManager.saveMultipleObjects(context, token, saved.getDataNotSavedToTheServer(), saveListener());
        waitUntil(() -> results.size() == 2);
        assertEquals("saved", results.get(1));
        assertEquals(0, saved.getDataNotSavedToTheServer().length());

        // Another phone (nothing kept locally): signing in there brings both reminders back, each
        // with its time, and reads the saved items.
        PapiXMrToSqlHelper.Companion.getInstance(context, token).removeLocalData(context);
        assertTrue(db.getAllActiveReminders().isEmpty());
        AccountTestSupport.signIn(AccountTestSupport.EMAIL, AccountTestSupport.PASSWORD);
        waitUntil(() -> db.getAllActiveReminders().size() == 2);
        // A TreeSet sorts the lines, so the comparison does not depend on the order the reminders
        // come back in.
        TreeSet<String> restored = new TreeSet<>();
        for (Reminder reminder : db.getAllActiveReminders()) {
            Time time = db.getActiveTimesListForReminderId(reminder).get(0);
            restored.add(reminder.getDrugName() + " " + reminder.getDosage() + " " + time.getHour() + ":" + time.getMinutes());
        }
        // The dosage comes back with " pill(s)" appended, and minutes are not zero-padded (8:0).
        assertEquals("[Aspirin 81 pill(s) 8:0, Lisinopril 10 pill(s) 20:30]", restored.toString());
        PapixManager.read(context, SavedDataHandler.getSavedToken(context).getAccessToken(), new IPapixDataParseListener() {
            @Override
            public void onDataParsedSuccessful(JSONArray data) {
                // The titles are read at index 0 and 1, so the read is expected to return them in
                // saving order.
                results.add("read " + data.length() + " " + data.optJSONObject(0).optString("title") + " " + data.optJSONObject(1).optString("title"));
            }

            @Override
            public void onDataParsedFailed(String errorMessage) {
                results.add("read failed: " + errorMessage);
            }
        });
        waitUntil(() -> results.size() == 3);
        assertEquals("read 2 ibuprofen asthma", results.get(2));
    }

    @Test
    public void aSyncTheStoreRefusesLeavesThePhonesRemindersAsTheyAre() throws Exception {
        createCustomReminder("Aspirin", "81", 8, 0);
        ReminderSQLHelper db = ReminderSQLHelper.getInstance(context);

        // Signed out: no token, so the store answers 401 and nothing is sent or changed.
        PapiXMrToSqlHelper.Companion.getInstance(context, "").syncWithPapiX("", false, false);
        waitUntil(() -> posts("/papix/api/data/mr/query") == 1);
        // Waits another 500 ms so a late collection request would show up before the test asserts
        // none was sent.
        ReminderTestSupport.idle(500);
        assertEquals(0, posts("/papix/api/data/mr/coll"));
        assertEquals(1, db.getAllActiveReminders().size());
        assertTrue(storeIds(db).isEmpty());
    }

    /**
     * Returns the non-empty store ids of the active reminders; a reminder without one has not been
     * synced.
     */
    private static List<String> storeIds(ReminderSQLHelper db) {
        List<String> ids = new ArrayList<>();
        for (Reminder reminder : db.getAllActiveReminders()) {
            if (!reminder.getPapixId().isEmpty()) ids.add(reminder.getPapixId());
        }
        return ids;
    }

    /**
     * Counts every received request whose path equals the given path exactly.
     */
    private long posts(String path) {
        return standIn.server().received().stream().filter(r -> r.path.equals(path)).count();
    }

    private static SavedPapixData item(SavedPapixContentType type, String itemId, String title) {
        SavedPapixData data = new SavedPapixData();
        data.setType(type);
        data.setItemId(itemId);
        data.setTitle(title);
        // The id is set to an empty string, so the item carries no store id yet.
        data.setId("");
        return data;
    }

    private ISaveListener saveListener() {
        return new ISaveListener() {
            @Override
            public void onSaveSuccessful() {
                results.add("saved");
            }

            @Override
            public void onSaveFailed(String errorMessage) {
                results.add("failed: " + errorMessage);
            }
        };
    }
}
