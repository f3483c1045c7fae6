/*
 * Takes the deep-link URL that a push notification stored in this activity's launch intent, parses
 * it, and opens the screen that matches it, each in a new task. The URI authority picks a branch,
 * and the branches are tested in order, so the first match wins. Some branches pass ad settings,
 * ids taken from the path, or query parameters as extras. The conditions, drug and directory
 * branches go through the private helpers below. Most branches call finish() once they have
 * launched. An empty URL, or any exception reaching the outer catch, finishes the activity without
 * opening a screen.
 */
package com.beltenex.android.service;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.utils.Util;
import com.welrafen.wbmdnativearticleviewer.model.AdSettings;
import com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerActivity;
import com.welrafen.wbmdtracksymptom.views.ui.activities.TrackSymptomLandingActivity;
import com.beltenex.android.activity.directory.LHDirectoryMainActivity;
import com.beltenex.android.activity.healthtools.articles.activities.RelatedArticlesWebViewActivity;
import com.beltenex.android.activity.healthtools.conditions.activity.ConditionViewerActivity;
import com.beltenex.android.activity.healthtools.drugs.activity.DrugViewerActivity;
import com.beltenex.android.activity.healthtools.saved.activity.HomeSavedActivity;
import com.beltenex.android.activity.healthtools.screenings.activity.ScreeningsProceduresActivity;
import com.beltenex.android.activity.home.AppSettingsHelper;
import com.beltenex.android.activity.news.activities.NewsViewerActivity;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.Trace;
import com.beltenex.wbmdrxreminders.activity.DrugSearchActivity;
import com.beltenex.wbmdrxreminders.activity.ReminderMainActivity;
import com.beltenex.wbmdsimullytics.constants.NotificationConstants;
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher;

import beltenex.com.consumerauthentication.LogInManager;
import beltenex.com.consumerauthentication.newsletters.NewsLetterActivity;
import beltenex.com.consumerauthentication.ui_controllers.RegisterDeepLinkActivity;
import beltenex.com.consumerauthentication.utils.SavedDataHandler;

public class SimulLyticsPushHandlerActivity extends Activity {
    private static final String TAG = "SimulLyticsPushHandlerActivity";
    /**
     * Used as a boolean extra key for the condition and drug viewers, and as the value of the
     * "tag" extra for the directory screen.
     */
    private static final String FROM_PUSH_DEEP_LINK = "from_push_deep_link";
    private static final String DOCTOR = "doctor";
    /**
     * Extra key for the physician id read from the path of an lhd link.
     */
    private static final String PHYSICIAN_ID = "PhysicianId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // If the launch intent has no extras, getExtras() returns null and the call throws.
            // The outer catch then logs the error and finishes.
            String deepLinkUrl = getIntent().getExtras().getString(NotificationConstants.PUSH_DEEP_LINK_KEY);
            String deepLinkId = getIntent().getExtras().getString(NotificationConstants.PUSH_DEEP_LINK_ID);

            // A null or empty URL skips all routing and goes to the finish() in the else branch.
            if (!StringExtensions.isNullOrEmpty(deepLinkUrl)) {
                Uri deepLinkUri = Uri.parse(deepLinkUrl);

                // A URI with no scheme gives a null here and throws, which the outer catch
                // handles. Schemes other than "wbmd" fall through every branch.
                if (deepLinkUri.getScheme().equals("wbmd")) {
                    if (deepLinkUri.getAuthority().equals("content")) {
                        // Route the tagappboy event, then launch the NewsViewer activity
                        try {
                            // If tagappboy exists extract and route it
                            try {
                                // The nested try keeps a missing or malformed tagappboy, or a
                                // failure while routing it, from stopping the news viewer from
                                // opening.
                                if (!StringExtensions.isNullOrEmpty(deepLinkUri.getQueryParameter("tagappboy"))) {
                                    String tagAppBoy = deepLinkUri.getQueryParameter("tagappboy");
                                    Trace.d("push", "tagappboy: " + tagAppBoy);
                                    // The tag is dispatched before NewsViewerActivity starts, so
                                    // the event is routed even though this activity finishes right
                                    // after.
                                    new PlatformRouteDispatcher(this).routeEvent(tagAppBoy);
                                }
                            } catch (Exception e) {
                                Trace.d("push", "Query parameter incorrect or missing: " + e.getMessage());
                            }

                            Trace.d("push", "Opening NewsViewerActivity");
                            Intent intent = new Intent(this, NewsViewerActivity.class);
                            intent.putExtra("push_is_deep_link", true);
                            // Forwards the "url" query parameter. If the link has none, the extra
                            // holds null.
                            intent.putExtra(NotificationConstants.PUSH_DEEP_LINK_URI, deepLinkUri.getQueryParameter("url"));
                            intent.putExtra(NotificationConstants.PUSH_DEEP_LINK_ID, deepLinkId);
                            // A new-task flag is set on each launch in this method.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                            // Finishing keeps this handler from staying in the back stack behind
                            // the opened screen.
                            finish();
                        } catch (Exception e) {
                            Trace.e(TAG, e.getMessage());
                            finish();
                        }
                    } else if (deepLinkUri.getAuthority().equals("webview")) {
                        // Webview urls get launched in our WebView
                        Intent intent = new Intent(this, RelatedArticlesWebViewActivity.class);
                        // The "url" query parameter becomes the page the web view loads.
                        intent.putExtra("BUNDLE_WEB_VIEW_URL", deepLinkUri.getQueryParameter("url"));
                        intent.putExtra("push_is_deep_link", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        finish();
                    } else if (deepLinkUri.getAuthority().equals("medreminders")) {
                        // Launch Med Reminder activity
                        Trace.d("push", "Opening ReminderMainActivity");
                        Intent intent = new Intent(this, ReminderMainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (deepLinkUri.getAuthority().equals("newsletters")) {
                        // Launch Newsletter activity
                        Trace.d("push", "Opening NewsLettersActivity");
                        Intent intent = new Intent(this, NewsLetterActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("push_is_deep_link", true);
                        startActivity(intent);
                        finish();
                    } else if (deepLinkUri.getAuthority().equals("registration")) {
                        // Launch Register activity
                        Trace.d("push", "Opening RegisterActivity");
                        Intent intent = new Intent(this, RegisterDeepLinkActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("push_is_deep_link", true);
                        startActivity(intent);
                        finish();
                    } else if (deepLinkUri.getAuthority().equals("create-reminder")) {
                        // Launch Create Reminder activity
                        Intent intent = new Intent(this, DrugSearchActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } else if (deepLinkUri.getAuthority().equals("symptomchecker")) {
                        // Launch Check Your Symptoms activity
                        Intent intent = new Intent(this, SymptomCheckerActivity.class);
                        Settings settings = Settings.singleton(getApplicationContext());
                        // The device-id setting is refreshed before the ad settings are read from
                        // Settings. handleCondtitionDeepLink uses the same order.
                        new AppSettingsHelper(this).updateDeviceIdSetting();
                        // Built from the same Settings values and fixed strings as in
                        // handleCondtitionDeepLink. An unset AppVersion or gender becomes an empty
                        // string.
                        AdSettings adSettings = new AdSettings(BelteNexEnvironment.getAdsEnvironment(),
                                settings.getSetting("AppVersion", ""), settings.getSetting("gender", ""),
                                Settings.isPhone(), settings.getSessions(),
                                android.os.Build.VERSION.RELEASE, "600", "1006");
                        intent.putExtra("BUNDLE_AD_SETTINGS", adSettings);
                        intent.putExtra(
                                "vid",
                                Settings.singleton(getApplicationContext()).getSetting("uuid", ""));
                        intent.putExtra("push_is_deep_link", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } else if (deepLinkUri.getHost().equals("rx")) {
                        Util.handleRxDeepLink(this, deepLinkUri);
                    } else if (deepLinkUri.getAuthority().equals("lhd")) {
                        handleLhdDeeplink(deepLinkUri);
                    } else if (deepLinkUri.getAuthority().equals("conditions")) {
                        handleCondtitionDeepLink(deepLinkUri);
                    } else if (deepLinkUri.getAuthority().startsWith("drugs")) {
                        handleSpecificDrugMonograph(deepLinkUri);
                    } else if (deepLinkUrl.contains("profile/screenings")) {
                        // A logged-in user with a saved gender other than 0 goes straight to
                        // screenings. Anyone else gets the saved screen with is_from_screenings
                        // set.
                        if (LogInManager.isUserLoggedIn(this) && SavedDataHandler.getSavedUserGender(SimulLyticsPushHandlerActivity.this) != 0) {
                            Intent intent = new Intent(this, ScreeningsProceduresActivity.class);
                            intent.putExtra("push_is_deep_link", true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(this, HomeSavedActivity.class);
                            intent.putExtra("push_is_deep_link", true);
                            intent.putExtra("is_from_screenings", true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }
                    } else if (deepLinkUri.getAuthority().equals("profile")) {
                        Intent intent = new Intent(this, HomeSavedActivity.class);
                        intent.putExtra("push_is_deep_link", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } else if (deepLinkUri.getAuthority().equals("tracksymptoms")) {
                        Intent intent = new Intent(this, TrackSymptomLandingActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("push_is_deep_link", true);
                        startActivity(intent);
                    }
                }
            } else {
                finish();
            }
        } catch (Exception e) {
            Trace.e(TAG, e.getMessage());
            finish();
        }
    }

    private void handleCondtitionDeepLink(Uri deepLinkUri) {
        Settings settings = Settings.singleton(getApplicationContext());
        new AppSettingsHelper(this).updateDeviceIdSetting();
        Intent intent = new Intent(this, ConditionViewerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdSettings adSettings = new AdSettings(BelteNexEnvironment.getAdsEnvironment(),
                settings.getSetting("AppVersion", ""), settings.getSetting("gender", ""),
                Settings.isPhone(), settings.getSessions(), Build.VERSION.RELEASE, "600", "1006");
        intent.putExtra("BUNDLE_AD_SETTINGS", adSettings);
        intent.putExtra(FROM_PUSH_DEEP_LINK, true);
        if (!StringExtensions.isNullOrEmpty(deepLinkUri.getPath()) && !StringExtensions.isNullOrEmpty(deepLinkUri.getLastPathSegment())) {
            intent.putExtra("BUNDLE_KEY_CONTENT_ID", deepLinkUri.getLastPathSegment());
        }
        startActivity(intent);
        finish();
    }
    /**
     * To handle drug monograph deep link
     *
     * @param deepLinkUri uri
     */
    private void handleSpecificDrugMonograph(Uri deepLinkUri) {
        // The path is split on hyphens. The second and third pieces are the drug id and the
        // monograph id.
        String path = deepLinkUri.getPath();
        if (path != null && !path.isEmpty()) {
            String drugId = "";
            // For example, "/name-1234-5678" splits into ["/name", "1234", "5678"], giving a drug
            // id of "1234" and a monograph id of "5678". "/name-1234" gives a drug id of "1234"
            // and an empty monograph id.
            String parts[] = path.split("-");
            // With no hyphen in the path, for example "/name", there is only one piece and control
            // goes to returnToHomeActivity.
            if (parts.length > 1) {
                drugId = parts[1];
                if (drugId != null) {
                    String drugMonoId = "";
                    if (parts.length > 2) {
                        drugMonoId = parts[2];
                        if (drugMonoId == null) {
                            drugMonoId = "";
                        }
                    }
                    // The viewer opens if either id is non-empty. For example, "/a--5" yields an
                    // empty drug id and a monograph id of "5".
                    if (!drugId.isEmpty() || !drugMonoId.isEmpty()) {
                        Intent intent = new Intent(this, DrugViewerActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("drug_deep_link_id", drugId);
                        intent.putExtra("mono_id", drugMonoId);
                        intent.putExtra(FROM_PUSH_DEEP_LINK, true);
                        intent.putExtra("display_save_option", true);
                        startActivity(intent);
                        finish();
                    }
                    // Returns here whether or not the viewer was started, so the home fallback
                    // only runs when the split produced a single piece.
                    return;
                }
            }
            returnToHomeActivity();
        }
    }
    /**
     * Opens the directory screen. The physician id is attached only when the path contains
     * "doctor" and has a non-empty last segment.
     */
    private void handleLhdDeeplink(Uri deepLinkUri){
        Trace.d("push", "Opening LHDirectoryMainActivity");
        Intent intent = new Intent(this, LHDirectoryMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike the other helpers, this one passes the constant as the value of a "tag" extra
        // instead of as a boolean flag.
        intent.putExtra("tag", FROM_PUSH_DEEP_LINK);
        if (!StringExtensions.isNullOrEmpty(deepLinkUri.getPath())
                && deepLinkUri.getPath().contains(DOCTOR)
                && !StringExtensions.isNullOrEmpty(deepLinkUri.getLastPathSegment())) {
            intent.putExtra(PHYSICIAN_ID, deepLinkUri.getLastPathSegment());
        }
        startActivity(intent);
    }

    /**
     * Opens the home screen by its package and class name strings rather than by a class
     * reference, then finishes this activity.
     */
    private void returnToHomeActivity() {
        Intent intent = new Intent();
        intent.setClassName("com.beltenex.android", "com.beltenex.android.activity.home.HomeActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
