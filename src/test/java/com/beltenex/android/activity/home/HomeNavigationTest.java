/*
 * Checks where each of home's ways out leads: the tests build HomeActivity, trigger a view, a
 * bottom bar item or a drawer action, and read the intent home starts. The click and next helpers
 * share one pattern. They idle the main looper so posted work runs, then pop the next started
 * intent, failing if there is none. The qualifiers fix a tall screen for every test, and setUp
 * prepares reminder support before each one. The signed-in test differs: it launches through
 * AppStartTest and then opens the news viewer to check the screening article's text.
 */
package com.beltenex.android.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.beltenex.android.AppStartTest;
import com.beltenex.android.R;
import com.beltenex.android.activity.directory.LHDirectoryMainActivity;
import com.beltenex.android.activity.healthtools.pillid.activity.PillIdentifierActivity;
import com.beltenex.android.activity.healthtools.saved.activity.HomeSavedActivity;
import com.beltenex.android.activity.info.InformationWebViewActivity;
import com.beltenex.android.activity.news.activities.NewsViewerActivity;
import com.beltenex.android.activity.notification.NotificationsActivity;
import com.beltenex.android.activity.settings.privacy.PrivacyAndLegalActivity;
import com.beltenex.testing.StandIn;
import beltenex.com.consumerauthentication.AccountTestSupport;
import beltenex.com.consumerauthentication.ui_controllers.RegisterActivity;
import com.beltenex.wbmdrxreminders.ReminderTestSupport;
import com.beltenex.wbmdrxreminders.activity.ReminderMainActivity;
import com.welrafen.wbmddruginteractions.activities.InteractionCheckerHomeActivity;
import com.welrafen.wbmdnativearticleviewer.model.AdSettings;
import com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerActivity;
import com.welrafen.wbmdtracksymptom.views.ui.activities.TrackSymptomLandingActivity;
import com.beltenex.webmdrx.activities.search.RxSearchActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Home's ways out: the icon row opens each feature, the bottom navigation the directory and the
 * profile, and the drawer's items their screens.
 */
@RunWith(AndroidJUnit4.class)
@Config(qualifiers = "w411dp-h1800dp")
public class HomeNavigationTest {

    /**
     * StandIn wraps each test and supplies waitUntil, used below for views that appear after setup
     * returns.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        // Runs before every test; HomeSearchTest calls the same setup.
        ReminderTestSupport.setUp();
    }

    @Test
    public void theIconRowTheBottomBarAndTheDrawerOpenTheirScreens() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Waits until the symptom checker icon both exists and is shown, so the first click
        // reaches a laid-out view.
        StandIn.waitUntil(() -> home.findViewById(R.id.sc_ll) != null && home.findViewById(R.id.sc_ll).isShown());

        Intent checker = click(home, R.id.sc_ll);
        assertEquals(SymptomCheckerActivity.class.getName(), checker.getComponent().getClassName());
        // The symptom checker must receive an AdSettings parcelable under BUNDLE_AD_SETTINGS; only
        // its presence is checked.
        AdSettings ads = checker.getParcelableExtra("BUNDLE_AD_SETTINGS");
        assertNotNull(ads);
        // Each click pops exactly one intent, so these checks pair one to one with the clicks, and
        // a click that starts nothing fails inside next.
        assertEquals(PillIdentifierActivity.class.getName(), click(home, R.id.pill_id_ll).getComponent().getClassName());
        assertEquals(RxSearchActivity.class.getName(), click(home, R.id.drug_savings_ll).getComponent().getClassName());
        assertEquals(ReminderMainActivity.class.getName(), click(home, R.id.rxreminder_ll).getComponent().getClassName());
        assertEquals(InteractionCheckerHomeActivity.class.getName(), click(home, R.id.interaction_checker_ll).getComponent().getClassName());
        assertEquals(TrackSymptomLandingActivity.class.getName(), click(home, R.id.track_symptom_ll).getComponent().getClassName());

        // setSelectedItemId goes through the bottom bar's selection listener, as a tap would, and
        // next then reads what it started.
        home.mBottomNavigationView.setSelectedItemId(R.id.action_lhd);
        assertEquals(LHDirectoryMainActivity.class.getName(), next(home).getComponent().getClassName());
        home.mBottomNavigationView.setSelectedItemId(R.id.action_saved);
        assertEquals(HomeSavedActivity.class.getName(), next(home).getComponent().getClassName());

        // The drawer's items are fired by id with flags 0 through its menu, without opening the
        // drawer first.
        android.view.Menu drawer = ((com.google.android.material.navigation.NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        drawer.performIdentifierAction(R.id.settings_menu_privacy_and_legal, 0);
        assertEquals(PrivacyAndLegalActivity.class.getName(), next(home).getComponent().getClassName());
        drawer.performIdentifierAction(R.id.settings_menu_notifications, 0);
        assertEquals(NotificationsActivity.class.getName(), next(home).getComponent().getClassName());
        drawer.performIdentifierAction(R.id.settings_menu_about, 0);
        Intent about = next(home);
        assertEquals(InformationWebViewActivity.class.getName(), about.getComponent().getClassName());
        // The about screen is the generic information web view, told by the intent's data which
        // bundled asset page to load.
        assertEquals("file:///android_asset/about.html", about.getDataString());

        // Back with the drawer open closes the drawer rather than leaving the app
        ((androidx.drawerlayout.widget.DrawerLayout) home.findViewById(R.id.drawer_layout))
                .openDrawer(androidx.core.view.GravityCompat.START, false);
        // The drawer was opened with animation off, so it is already open when back is pressed,
        // and home stays.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // Ends by driving home through pause, stop and destroy, so its teardown also runs without
        // error.
        controller.pause().stop().destroy();
    }

    @Test
    public void theScreeningsCardSignedOutOpensRegistrationMarkedAsFromScreenings() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StandIn.waitUntil(() -> home.findViewById(R.id.home_carousal) != null);
        RecyclerView carousel = home.findViewById(R.id.home_carousal);
        carousel.scrollToPosition(3); // the cards: Rx, reminders, symptoms, then screenings when signed out
        // scrollToPosition only asks for a layout; idling the main looper lets it run, otherwise
        // findViewHolderForAdapterPosition(3) would return null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent register = click(carousel.findViewHolderForAdapterPosition(3).itemView, home, R.id.btn_navigate);
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        // The extra's key comes from a string resource and defaults to false, so a missing flag
        // fails the check.
        assertTrue(register.getBooleanExtra(home.getString(R.string.create_account_extra_navigated_from_sc), false));
    }

    @Test
    public void theScreeningsCardSignedInLearnMoreOpensTheScreeningsArticle() throws Exception {
        // Signed in with age and gender, the next start shows a screening on home
        AccountTestSupport.signIn(AccountTestSupport.EMAIL, AccountTestSupport.PASSWORD);
        // The intent AppStartTest.launch returns for a launcher start is what home is built from,
        // carrying the signed-in state into it.
        Intent start = AppStartTest.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        StandIn.waitUntil(() -> home.findViewById(R.id.home_card_screening_learn_more_btn) != null);
        String title = ((TextView) home.findViewById(R.id.home_card_screening_title)).getText().toString();
        Intent learnMore = click(home, R.id.home_card_screening_learn_more_btn);
        View page = Robolectric.buildActivity(NewsViewerActivity.class, learnMore).setup().get().findViewById(R.id.viewpager);
        // The article page fills later, so the test waits until the screening's title shows among
        // the page's texts.
        StandIn.waitUntil(() -> AppStartTest.texts(page).contains(title));
        List<String> texts = AppStartTest.texts(page);
        // An index of the title plus one below the size means at least one more text follows the
        // title.
        assertTrue(texts.toString(), texts.indexOf(title) + 1 < texts.size()); // and the article's text under it
    }

    /**
     * This variant finds the view inside a given parent, such as one carousel card, but still
     * reads the intent home started.
     */
    private static Intent click(View parent, HomeActivity home, int id) {
        parent.findViewById(id).performClick();
        return next(home);
    }

    private static Intent click(HomeActivity home, int id) {
        View view = home.findViewById(id);
        view.performClick();
        return next(home);
    }

    /**
     * Idling first lets clicks whose work is posted to the main looper start their screen before
     * the queue is read.
     */
    private static Intent next(HomeActivity home) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }
}
