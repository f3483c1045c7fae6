/*
 * Exercises the Conditions screens under Robolectric on a plain Application.
 * ConditionsMainTabbedActivity holds a ViewPager of tabs and a toolbar search. While text is
 * typed, the search's results RecyclerView takes the pager's place. After each step the tests run
 * the main looper with idle and read the rows shown with texts. Picking a condition, from search
 * or from the A to Z list, starts ConditionViewerActivity with the content id and name as extras.
 * Saving one there makes it appear on the third tab, read from PapixDbHelper.
 */
package com.beltenex.android.activity.healthtools.conditions.activity;

import static com.beltenex.testing.StandIn.waitUntil;
import static com.welrafen.wbmdnativearticleviewer.fragments.NewsArticleViewerFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.conditions.fragments.ConditionsAToZFragment;
import com.beltenex.testing.StandIn;
import com.beltenex.wbmdrxreminders.ReminderTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import beltenex.com.papixinteractionmodule.local_data_storage.PapixDbHelper;

/**
 * Conditions: browsing them A to Z, by most searched and the user's own, searching them by name,
 * and reading one's overview, which the user saves to "my conditions".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConditionsScreensTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Application application = ApplicationProvider.getApplicationContext();

    /** A fresh install: the saved-items database of an earlier test in this process is not this one's. */
    @Before
    public void setUp() throws Exception {
        ReminderTestSupport.setUp();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void browseTheTabsThenSearchAndOpenACondition() throws Exception {
        ConditionsMainTabbedActivity activity = Robolectric.buildActivity(ConditionsMainTabbedActivity.class,
                new Intent(application, ConditionsMainTabbedActivity.class)).setup().get();
        ViewPager pager = activity.findViewById(R.id.conditions_viewPager);
        // This test reads the current page's fragment through the adapter; after a rotation, the
        // third test looks it up in the fragment manager instead.
        Fragment aToZ = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        waitUntil(() -> aToZ.getView() != null && texts(aToZ.getView()).contains("Migraine"));
        assertEquals("Conditions", ((TextView) activity.findViewById(R.id.conditions_main_activity_toolbar_text)).getText().toString());
        // All six conditions, in alphabetical order.
        assertEquals(List.of("Arthritis", "Asthma", "Bronchitis", "Diabetes", "Heart Disease", "Migraine"), texts(aToZ.getView()));

        activity.findViewById(R.id.conditions_search_image_view).performClick();
        EditText search = activity.findViewById(R.id.conditions_main_activity_toolbar_edit_text);
        // Typing hides the pager and shows the results list; idle lets the filtering run.
        search.setText("ar");
        idle();
        RecyclerView results = activity.findViewById(R.id.search_recycler_view);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, pager.getVisibility());
        // Matching is by substring anywhere in the name, ignoring case: "ar" finds Arthritis, and
        // the "ar" inside "Heart".
        assertEquals(List.of("Arthritis", "Heart Disease"), texts(results));

        // A name no condition has finds nothing.
        search.setText("zz");
        idle();
        assertEquals(0, results.getAdapter().getItemCount());

        // Clearing the search brings the pager back.
        activity.findViewById(R.id.conditions_search_image_view_clear_recent).performClick();
        idle();
        assertEquals(View.VISIBLE, pager.getVisibility());

        search.setText("migr");
        idle();
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConditionViewerActivity.class.getName(), opened.getComponent().getClassName());
        // The viewer is identified by this content id; the next test opens the viewer by hand with
        // the same two extras.
        assertEquals("condition-5002", opened.getStringExtra("BUNDLE_KEY_CONTENT_ID"));
        assertEquals("Migraine", opened.getStringExtra("BUNDLE_KEY_NAME"));
        // Ad settings travel as a parcelable extra.
        assertNotNull(opened.getParcelableExtra("BUNDLE_AD_SETTINGS"));
    }

    @Test
    public void savedConditionShowsUnderMyConditions() throws Exception {
        Intent intent = new Intent(application, ConditionViewerActivity.class)
                .putExtra("BUNDLE_KEY_CONTENT_ID", "condition-5001").putExtra("BUNDLE_KEY_NAME", "Asthma");
        ConditionViewerActivity viewer = Robolectric.buildActivity(ConditionViewerActivity.class, intent).setup().get();
        View content = viewer.findViewById(R.id.fragment_container);
        waitUntil(() -> texts(content).contains("Coughing, wheezing and shortness of breath."));
        assertEquals("Asthma", ((TextView) viewer.findViewById(R.id.itemName)).getText().toString());

        // The shadow dispatches the click to the activity's options-item handling, as a toolbar
        // tap would.
        shadowOf(viewer).clickMenuItem(R.id.menu_item_save);
        // The save is polled in the database by content id until its row exists.
        waitUntil(() -> PapixDbHelper.getInstance(application).getSavedDataFromDb("condition-5001") != null);

        ConditionsMainTabbedActivity conditions = Robolectric.buildActivity(ConditionsMainTabbedActivity.class,
                new Intent(application, ConditionsMainTabbedActivity.class)).setup().get();
        ViewPager pager = conditions.findViewById(R.id.conditions_viewPager);
        // Index 2 is the third tab, the user's own conditions.
        pager.setCurrentItem(2);
        idle();
        RecyclerView mine = conditions.findViewById(R.id.saved_items_recycler_view);
        assertEquals(List.of("Asthma"), texts(mine));
    }

    @Test
    public void afterARotationATappedConditionOpensAndSearchFindsIt() throws Exception {
        ActivityController<ConditionsMainTabbedActivity> controller = Robolectric.buildActivity(ConditionsMainTabbedActivity.class,
                new Intent(application, ConditionsMainTabbedActivity.class)).setup();
        // recreate destroys and rebuilds the activity the way a configuration change does, so the
        // rebuilt pager's fragments come back from the fragment manager.
        controller.recreate();
        ConditionsMainTabbedActivity activity = controller.get();
        // The A-Z tab the user sees is the one the fragment manager holds.
        Fragment aToZ = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass() == ConditionsAToZFragment.class).findFirst().get();
        waitUntil(() -> aToZ.getView() != null && texts(aToZ.getView()).contains("Migraine"));

        RecyclerView list = aToZ.getView().findViewById(R.id.top_searches_recycler_view);
        // Position 5 is the sixth row, which is Migraine in the alphabetical list.
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConditionViewerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Migraine", opened.getStringExtra("BUNDLE_KEY_NAME"));

        activity.findViewById(R.id.conditions_search_image_view).performClick();
        ((EditText) activity.findViewById(R.id.conditions_main_activity_toolbar_edit_text)).setText("migr");
        idle();
        assertEquals(List.of("Migraine"), texts(activity.findViewById(R.id.search_recycler_view)));
    }
}
