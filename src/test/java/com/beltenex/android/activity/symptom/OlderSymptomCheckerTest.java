package com.beltenex.android.activity.symptom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.beltenex.android.BelteNexMainActivity;
import com.beltenex.android.R;
import com.beltenex.android.settings.Settings;
import com.beltenex.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The older symptom checker, opened from the older dashboard: with no age stored it asks for age
 * and gender first.
 */
@RunWith(AndroidJUnit4.class)
public class OlderSymptomCheckerTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();

    /** Clicks the older dashboard's symptom checker button, as its menu's Home item opens it. */
    private Intent openTheSymptomChecker() {
        Settings.singleton(context).saveSetting("firstTourVisit", "1");
        Intent home = new Intent(context, BelteNexMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BelteNexMainActivity main = Robolectric.buildActivity(BelteNexMainActivity.class, home).setup().get();
        main.findViewById(R.id.SymptomCheckerButton).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void withNoAgeStoredTheCheckerAsksForAgeAndGender() {
        SymptomCheckerSettingActivity settings = open(SymptomCheckerSettingActivity.class, openTheSymptomChecker());
        ToggleButton female = settings.findViewById(R.id.female_toggleButton);
        ToggleButton male = settings.findViewById(R.id.male_toggleButton);
        assertEquals("Female", female.getText().toString());
        assertEquals("Male", male.getText().toString());

        ((EditText) settings.findViewById(R.id.ageEditText)).setText("41");
        female.performClick();
        male.performClick();
        assertFalse(female.isChecked());
        settings.findViewById(R.id.submitButton).performClick();

        assertEquals(SymptomCheckerMainActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("41", Settings.singleton(context).getSetting("age", ""));
        assertEquals("M", Settings.singleton(context).getSetting("gender", ""));
    }
}
