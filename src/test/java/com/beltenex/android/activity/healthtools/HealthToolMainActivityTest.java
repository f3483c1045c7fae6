/*
 * Checks the health tools menu and the screens it starts, building each one from the intent the
 * menu recorded. open finds a row by its displayed title and clicks it, and returns that intent
 * for the test to assert on or build from. Sign-in comes from
 * SignInActivityTest.signInOnTheOlderSignIn, or is set straight in Settings for the PIN test.
 * Saved items are fetched by the Get*Task tasks, whose static run state the tests poll so they act
 * only once a fetch has ended. saveAmoxicillin and open are public static so other tests can reuse
 * the flows.
 */
package com.beltenex.android.activity.healthtools;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.beltenex.android.BelteNexMenu;
import com.beltenex.android.BelteNexSplashScreenTest;
import com.beltenex.android.R;
import com.beltenex.android.activity.firstaid.FirstAidDetailsActivity;
import com.beltenex.android.activity.firstaid.FirstAidDetailsActivityTest;
import com.beltenex.android.activity.healthtools.conditions.ConditionsMainActivity;
import com.beltenex.android.activity.healthtools.datamanager.FavoritesDataManager;
import com.beltenex.android.activity.healthtools.firstaid.FirstAidActivity;
import com.beltenex.android.activity.healthtools.drugs.DrugsMainActivity;
import com.beltenex.android.activity.healthtools.fragments.NoSavedItemsFragment;
import com.beltenex.android.activity.healthtools.saved.SavedMainActivity;
import com.beltenex.android.activity.healthtools.saved.SavedToolListFragment;
import com.beltenex.android.activity.healthtools.terms.TermsMainActivity;
import com.beltenex.android.activity.pin.RequiredPinActivity;
import com.beltenex.android.activity.signin.SignInActivityTest;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.model.SavedModel;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.activity.healthtools.symptom.SymptomCheckerSettingActivity;
import com.beltenex.android.activity.healthtools.walgreens.WalgreensRxActivity;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.task.GetSavedArticlesTask;
import com.beltenex.android.task.GetSavedConditionsTask;
import com.beltenex.android.task.GetSavedDrugsTask;
import com.beltenex.android.task.GetSavedFirstAidTask;
import com.beltenex.android.util.SimpleCrypto;
import com.beltenex.testing.AndroidSaxParsers;
import com.beltenex.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

/**
 * The health tools menu lists the older tools and opens the one tapped, the refill row once the
 * version file it reads turns it on; Saved, for a user with no account, first says that saving
 * needs one; for a signed-in user it opens the saved items, and back after a while in the
 * background, asks for the PIN first, and a refresh that ends while it is in the background shows
 * the empty state on return; a drug the user saves in Medicine is listed there and can be
 * removed there; a first aid topic saved from the older first aid page opens its installed page
 * there and can be removed there.
 */
@RunWith(AndroidJUnit4.class)
public class HealthToolMainActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();
    @Rule
    public final AndroidSaxParsers saxParsers = new AndroidSaxParsers();

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void theMenuListsTheToolsAndOpensThem() {
        HealthToolMainActivity menu = Robolectric.buildActivity(HealthToolMainActivity.class,
                new Intent(context, HealthToolMainActivity.class)).setup().get();
        ListView list = menu.findViewById(R.id.tool_list);
        // the version file the menu reads on its first start turns the refill row on
        waitUntil(() -> list.getAdapter().getCount() == 9);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.healthToolRowTitle);
            names.add(title.getText().toString());
        }
        assertEquals(List.of("Symptom Checker", "Conditions", "Medicine", "Refill & Transfer Prescriptions",
                "First Aid Information", "Local Health Listings", "Medical Terms", "Tests & Procedures", "Saved"), names);

        // Each open consumes the intent its click recorded, so every assertion reads the start
        // that its own row caused.
        assertEquals(ConditionsMainActivity.class.getName(), open(menu, list, "Conditions").getComponent().getClassName());
        assertEquals(TermsMainActivity.class.getName(), open(menu, list, "Medical Terms").getComponent().getClassName());
        assertEquals(WalgreensRxActivity.class.getName(), open(menu, list, "Refill & Transfer Prescriptions").getComponent().getClassName());
        // no age and gender yet: the symptom checker asks for them first
        assertEquals(SymptomCheckerSettingActivity.class.getName(), open(menu, list, "Symptom Checker").getComponent().getClassName());

        // Without an account, Saved shows the Account Required dialog and starts nothing, so the
        // next started activity is null.
        shadowOf(list).performItemClick(names.indexOf("Saved"));
        assertEquals("Account Required", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(null, shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void savedOpensTheSavedItemsForASignedInUserAndAsksForThePinAfterTheBackground() throws Exception {
        // The encrypted PIN and the logged-in flag are written straight to Settings, so no sign-in
        // is needed.
        Settings.singleton(context).savePin(SimpleCrypto.encrypt("4096"));
        Settings.setLoggedIn(true);
        ActivityController<HealthToolMainActivity> menuController = Robolectric.buildActivity(HealthToolMainActivity.class,
                new Intent(context, HealthToolMainActivity.class)).setup();
        HealthToolMainActivity menu = menuController.get();

        Intent toSaved = open(menu, menu.findViewById(R.id.tool_list), "Saved");
        assertEquals(SavedMainActivity.class.getName(), toSaved.getComponent().getClassName());
        // The menu pauses, the saved screen comes up, and only then does the menu stop, the order
        // Android uses when one screen opens another.
        menuController.pause();
        ActivityController<SavedMainActivity> controller = Robolectric.buildActivity(SavedMainActivity.class, toSaved).setup();
        menuController.stop();
        SavedMainActivity saved = controller.get();
        assertEquals(context.getString(R.string.health_tool_saved), saved.getSupportActionBar().getTitle().toString());
        // Running the posted work confirms the first opening, fresh from the menu, asks for no
        // PIN.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(saved).getNextStartedActivity());

        // six minutes in the background, then back: the PIN is asked for
        controller.pause().stop();
        // the app keeps the real clock's time it went to the background: as read six minutes on
        Settings.singleton(context).saveAppBackgroundTime(System.currentTimeMillis() - Duration.ofMinutes(6).toMillis());
        // The restart and resume read the stored time and start RequiredPinActivity from the saved
        // screen.
        controller.restart().resume();
        assertEquals(RequiredPinActivity.class.getName(),
                shadowOf(saved).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDrugSavedInMedicineIsListedInSavedAndRemovedThere() {
        SignInActivityTest.signInOnTheOlderSignIn(context);
        HealthToolMainActivity menu = Robolectric.buildActivity(HealthToolMainActivity.class,
                new Intent(context, HealthToolMainActivity.class)).setup().get();

        DrugsMainActivity drugs = Robolectric.buildActivity(DrugsMainActivity.class, open(menu, menu.findViewById(R.id.tool_list), "Medicine")).setup().get();
        saveAmoxicillin(drugs);

        SavedMainActivity saved = Robolectric.buildActivity(SavedMainActivity.class, open(menu, menu.findViewById(R.id.tool_list), "Saved")).setup().get();
        // The first saved list sits under fragment tag "0", and its first item is the drug just
        // saved.
        SavedToolListFragment list = (SavedToolListFragment) saved.getSupportFragmentManager().findFragmentByTag("0");
        assertEquals("Amoxicillin", ((HealthTool) list.getHealthTools().get(0)).getName());
        // With a saved item selected, the save action removes it: the toast confirms and the shown
        // list empties.
        saved.onHealthToolClicked(list.getHealthTools().get(0));
        shadowOf(saved).clickMenuItem(R.id.action_health_tool_save);
        waitUntil(() -> "Successfully removed Amoxicillin".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(list.getHealthTools().isEmpty());
    }

    @Test
    public void aSavedFetchThatEndsWhileSavedIsInTheBackgroundShowsTheEmptyStateOnReturn() {
        SignInActivityTest.signInOnTheOlderSignIn(context);
        HealthToolMainActivity menu = Robolectric.buildActivity(HealthToolMainActivity.class,
                new Intent(context, HealthToolMainActivity.class)).setup().get();
        ActivityController<SavedMainActivity> controller = Robolectric.buildActivity(SavedMainActivity.class,
                open(menu, menu.findViewById(R.id.tool_list), "Saved")).setup();
        // the user leaves while the refresh of the saved items (as the app's start runs it) is under way
        controller.pause().stop();
        // Starts the refresh while the screen is stopped, so its result arrives in the background.
        SavedModel.updateSavedData(context);
        // hasEverRun rules out the moment before the tasks start, when isRunning is also false;
        // only when all three have run and stopped has the refresh ended.
        waitUntil(() -> GetSavedArticlesTask.hasEverRun() && GetSavedConditionsTask.hasEverRun() && GetSavedDrugsTask.hasEverRun()
                && !GetSavedArticlesTask.isRunning() && !GetSavedConditionsTask.isRunning() && !GetSavedDrugsTask.isRunning());
        // On return the screen must show the empty state the refresh left, not the list from
        // before it.
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NoSavedItemsFragment));
    }

    /**
     * From Medicine's saved medicines to A to Z, letter A, Amoxicillin, Save (signed in), once the
     * fetch of the saved medicines that Medicine's onResume started has ended (a fetch still
     * running would write the list it read before the save over it).
     */
    public static void saveAmoxicillin(DrugsMainActivity drugs) {
        waitUntil("the fetch that onResume started to end", GetSavedDrugsTask::wasLastAttemptSuccessful);
        // Navigation item 2 is A to Z; the letter list view appears only after the switch.
        drugs.getSupportActionBar().setSelectedNavigationItem(2);
        waitUntil(() -> drugs.findViewById(R.id.alphabet_list) != null);
        ((ListView) drugs.findViewById(R.id.alphabet_list)).performItemClick(null, 0, 0);
        // The letter click adds its list under fragment tag "6"; its first entry is Amoxicillin
        // once loaded.
        HealthToolListFragment letter = (HealthToolListFragment) drugs.getSupportFragmentManager().findFragmentByTag("6");
        waitUntil(() -> letter.getHealthToolList() != null && !letter.getHealthToolList().isEmpty());
        drugs.onHealthToolClicked(letter.getHealthToolList().get(0));
        shadowOf(drugs).clickMenuItem(R.id.action_health_tool_save);
        waitUntil(() -> "Successfully saved Amoxicillin".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSavedFirstAidTopicOpensItsPageInSavedAndIsRemovedThere() throws Exception {
        BelteNexSplashScreenTest.firstRun(context);
        SignInActivityTest.signInOnTheOlderSignIn(context);
        // the older dashboard -> First aid -> Sprains -> menu "Save This"
        FirstAidDetailsActivity sprains = FirstAidDetailsActivityTest.openTopic(FirstAidDetailsActivityTest.openFromTheDashboard(context), 2);
        // Saves the topic from the older first aid page's own menu, the one that shows a plain
        // "Saved" toast.
        shadowOf(sprains).clickMenuItem(BelteNexMenu.MENU_SAVE);
        waitUntil(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        HealthToolMainActivity menu = Robolectric.buildActivity(HealthToolMainActivity.class,
                new Intent(context, HealthToolMainActivity.class)).setup().get();
        // First Aid's My First Aid fetches the user's saved topics
        FirstAidActivity firstAid = Robolectric.buildActivity(FirstAidActivity.class, open(menu, menu.findViewById(R.id.tool_list), "First Aid Information")).setup().get();
        // Waits for the fetch that onResume started, so switching tabs reads the saved topics
        // rather than an unfinished list.
        waitUntil("the fetch that onResume started to end", GetSavedFirstAidTask::wasLastAttemptSuccessful);
        firstAid.getSupportActionBar().setSelectedNavigationItem(0);
        waitUntil(() -> {
            List<HealthTool> mine = firstAid.getHealthToolListFragment().getHealthToolList();
            return mine != null && mine.size() == 1 && "Sprains".equals(mine.get(0).getName());
        });

        SavedMainActivity saved = Robolectric.buildActivity(SavedMainActivity.class, open(menu, menu.findViewById(R.id.tool_list), "Saved")).setup().get();
        SavedToolListFragment list = (SavedToolListFragment) saved.getSupportFragmentManager().findFragmentByTag("0");
        assertEquals("Sprains", ((HealthTool) list.getHealthTools().get(0)).getName());
        // The sticky-header view wraps a plain ListView, and the click must go to that inner list.
        ListView rows = ((StickyListHeadersListView) list.getView().findViewById(R.id.tool_list)).getWrappedList();
        shadowOf(rows).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        String page = shadowOf((WebView) saved.findViewById(R.id.local_webview)).getLastLoadedUrl();
        // The page URL is a file URI; the installed file it names is read from disk and must hold
        // the topic's heading.
        assertTrue(page, new String(Files.readAllBytes(Paths.get(URI.create(page)))).contains("<h1>Sprains</h1>"));

        shadowOf(saved).clickMenuItem(R.id.action_health_tool_save);
        waitUntil(() -> "Successfully removed Sprains".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(list.getHealthTools().isEmpty());
        // Also checks the stored favorites for first aid are empty, so the removal reached storage
        // and not only the shown list.
        assertTrue(FavoritesDataManager.getSavedTools(context, BelteNexEnvironment.getFirstAidUrl()).getTools().isEmpty());
    }


    public static Intent open(HealthToolMainActivity menu, ListView list, String name) {
        // Every row is built fresh from the adapter, so rows off screen are found as well.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.healthToolRowTitle);
            // Each row whose title matches is clicked; with no match nothing is clicked and the
            // return is null or an earlier unread start.
            if (name.equals(title.getText().toString())) {
                shadowOf(list).performItemClick(i);
            }
        }
        // Returns and removes the oldest intent the menu recorded.
        return shadowOf(menu).getNextStartedActivity();
    }
}
