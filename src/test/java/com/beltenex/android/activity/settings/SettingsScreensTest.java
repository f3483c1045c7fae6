/*
 * Builds each settings screen with Robolectric, clicks its controls, and checks either the value
 * stored in the Settings singleton or the intent the click started. Those intents are read from
 * the shadow's started-activity queue. The screens covered are notification preferences (with
 * notifications allowed and with them turned off for the app), the bundled About and About Rx
 * pages, and the privacy links. They also include the case where an information page is asked for
 * without an address. Each test builds its own activities, so only the Settings singleton and the
 * shadow notification manager carry state within a test.
 */
package com.beltenex.android.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.beltenex.android.R;
import com.beltenex.android.activity.info.InformationWebViewActivity;
import com.beltenex.android.activity.notification.NotificationsActivity;
import com.beltenex.android.activity.settings.privacy.PrivacyAndLegalActivity;
import com.beltenex.android.settings.Settings;

import org.junit.Test;

import beltenex.com.consumerauthentication.ui_controllers.WebViewActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings drawer's screens: notification preferences, privacy and legal, About and About Rx.
 */
@RunWith(AndroidJUnit4.class)
public class SettingsScreensTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void notificationPreferencesAboutAndAboutRx() {
        // Notification preferences: top stories start on and each toggle is stored
        NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        SwitchCompat topStories = notifications.findViewById(R.id.content_section_swtich);
        assertTrue(topStories.isEnabled());
        assertTrue(topStories.isChecked());
        // Each click flips the stored string between "false" and "true". The "not_set" default
        // keeps a missing key from passing as a stored value.
        topStories.performClick();
        assertEquals("false", Settings.singleton(context).getSetting("has_top_stories_notification", "not_set"));
        topStories.performClick();
        assertEquals("true", Settings.singleton(context).getSetting("has_top_stories_notification", "not_set"));

        // About: the bundled page under its header
        InformationWebViewActivity about = Robolectric.buildActivity(InformationWebViewActivity.class,
                new Intent(context, InformationWebViewActivity.class)
                        .setData(Uri.parse("file:///android_asset/about.html"))
                        .putExtra("header", "About BelteNex")).setup().get();
        // The "header" extra becomes the action bar title.
        assertEquals("About BelteNex", about.getSupportActionBar().getTitle());
        WebView page = about.findViewById(R.id.wv1);
        // The WebView's last loaded URL equals the intent's data URI, so the page address is
        // passed through unchanged.
        assertEquals("file:///android_asset/about.html", shadowOf(page).getLastLoadedUrl());

        // About Rx: its two buttons open the Rx legal text and the FAQ
        AboutRxHostActivity aboutRx = Robolectric.buildActivity(AboutRxHostActivity.class).setup().get();
        assertEquals("About BelteNex Rx", ((TextView) aboutRx.findViewById(R.id.settings_button_about_rx)).getText().toString());
        aboutRx.findViewById(R.id.settings_button_about_rx).performClick();
        // getNextStartedActivity removes the intent from the queue, so the read after the FAQ
        // click returns the FAQ intent rather than this one again.
        Intent legal = shadowOf(aboutRx).getNextStartedActivity();
        assertEquals(InformationWebViewActivity.class.getName(), legal.getComponent().getClassName());
        assertEquals("file:///android_asset/legalRx.html", legal.getDataString());
        assertEquals("About BelteNex Rx", legal.getStringExtra("header"));
        aboutRx.findViewById(R.id.settings_button_faq_rx).performClick();
        assertEquals("file:///android_asset/faqRx.html", shadowOf(aboutRx).getNextStartedActivity().getDataString());

        // A page asked for without its address is not opened
        ActivityController<InformationWebViewActivity> empty = Robolectric.buildActivity(InformationWebViewActivity.class,
                new Intent(context, InformationWebViewActivity.class).putExtra("header", "About BelteNex")).setup();
        // Runs the tasks posted to the main looper during setup, so the finish and the toast
        // raised for the missing address can be seen before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(empty.get().isFinishing());
        // The toast text is compared with the string resource, so a change of wording in the
        // resources does not break the test.
        assertEquals(context.getString(R.string.unable_to_load_this_page), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTheAppsNotificationsOffTheToggleIsOffAndTheStoredChoiceIsKept() {
        // The stored choice is on while the app's notifications are turned off at the system level
        // through the shadow NotificationManager. The asserts below then tell what is shown apart
        // from what is stored.
        Settings.singleton(context).saveSetting("has_top_stories_notification", "true");
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);

        NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        SwitchCompat topStories = notifications.findViewById(R.id.content_section_swtich);
        // The switch is disabled and shown unchecked even though "true" is stored: the system
        // setting decides what is displayed.
        assertFalse(topStories.isEnabled());
        assertFalse(topStories.isChecked());
        // Checked for null before its visibility, so a missing view fails as an assertion and not
        // as a NullPointerException.
        assertNotNull(notifications.findViewById(R.id.turn_on_notifications));
        assertEquals(android.view.View.VISIBLE, notifications.findViewById(R.id.turn_on_notifications).getVisibility());
        // Showing the switch off does not overwrite the stored choice, so it comes back once
        // notifications are allowed again.
        assertEquals("true", Settings.singleton(context).getSetting("has_top_stories_notification", "not_set"));
    }

    @Test
    public void privacyAndLegalOpensTermsPrivacyAndAccountDeletion() {
        PrivacyAndLegalActivity screen = Robolectric.buildActivity(PrivacyAndLegalActivity.class).setup().get();
        screen.findViewById(R.id.terms_of_use_button).performClick();
        Intent terms = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        // Each button sends its link as the "EXTRA_LINK" extra, compared against the string
        // resource rather than a literal address.
        assertEquals(context.getString(R.string.terms_and_conditions_link), terms.getStringExtra("EXTRA_LINK"));
        screen.findViewById(R.id.privacy_policy_button).performClick();
        assertEquals(context.getString(R.string.privacy_policy_link), shadowOf(screen).getNextStartedActivity().getStringExtra("EXTRA_LINK"));
        screen.findViewById(R.id.delete_my_account_button).performClick();
        assertEquals(context.getString(R.string.delete_my_account_link), shadowOf(screen).getNextStartedActivity().getStringExtra("EXTRA_LINK"));

        // The page opened shows its title and loads its link
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, terms).setup().get();
        assertEquals(context.getString(R.string.settings_terms_of_use_label), ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(context.getString(R.string.terms_and_conditions_link),
                shadowOf((WebView) page.findViewById(R.id.forgot_password_web_view)).getLastLoadedUrl());
    }
}
