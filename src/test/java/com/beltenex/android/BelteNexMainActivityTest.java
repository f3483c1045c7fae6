package com.beltenex.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.beltenex.android.activity.condition.ConditionMainActivity;
import com.beltenex.android.activity.drug.DrugSearchMainActivity;
import com.beltenex.android.activity.info.InformationActivity;
import com.beltenex.android.activity.pin.SignInWPinActivity;
import com.beltenex.android.activity.symptom.SymptomCheckerMainActivity;
import com.beltenex.android.activity.symptom.SymptomCheckerSettingActivity;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.SimpleCrypto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The older dashboard, opened as its menu's Home item opens it: its buttons and its menu open the
 * tools and screens they name.
 */
@RunWith(AndroidJUnit4.class)
public class BelteNexMainActivityTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private BelteNexMainActivity main;

    @Before
    public void setUp() {
        // the tour offer of the first visit was seen
        Settings.singleton(context).saveSetting("firstTourVisit", "1");
        Intent home = new Intent(context, BelteNexMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        main = Robolectric.buildActivity(BelteNexMainActivity.class, home).setup().get();
    }

    private String clickAndGetOpened(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theButtonsAndTheMenuOpenTheirScreens() {
        assertEquals(ConditionMainActivity.class.getName(), clickAndGetOpened(R.id.ConditionsButton));
        assertEquals(DrugSearchMainActivity.class.getName(), clickAndGetOpened(R.id.DrugsButton));
        // no age and gender yet: the symptom checker asks for them first
        assertEquals(SymptomCheckerSettingActivity.class.getName(), clickAndGetOpened(R.id.SymptomCheckerButton));
        Settings.singleton(context).saveSetting("age", "34");
        Settings.singleton(context).saveSetting("gender", "F");
        assertEquals(SymptomCheckerMainActivity.class.getName(), clickAndGetOpened(R.id.SymptomCheckerButton));

        shadowOf(main).clickMenuItem(BelteNexMenu.MENU_SETTINGS);
        assertEquals(InformationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedItemsAskASignedOutUserWithAPinForIt() throws Exception {
        Settings.saveUserInfo(context, "ann.lee@example.com", "Garden42");
        Settings.singleton(context).savePin(SimpleCrypto.encrypt("4096"));
        assertEquals(SignInWPinActivity.class.getName(), clickAndGetOpened(R.id.SavedButton));
    }
}
