package com.beltenex.android.listactivity;

import static org.junit.Assert.assertEquals;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.android.BelteNexDialog;
import com.beltenex.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The older search screen's logo dialog. Robolectric's showDialog asks only onCreateDialog(int), so
 * the dialog is asked for as the framework's showDialog asks it: onCreateDialog(id, args).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchAllMainActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theLogoDialogNamesTheSearchItWasOpenedFrom() {
        Application app = ApplicationProvider.getApplicationContext();
        SearchAllMainActivity search = Robolectric.buildActivity(SearchAllMainActivity.class,
                new Intent(app, SearchAllMainActivity.class).putExtra("tag", 3)).setup().get();
        assertEquals("fa-search", ((BelteNexDialog) search.onCreateDialog(1, null)).getSection());
    }
}
