/*
 * Concrete web sign-in screen. It supplies the login URL (environment login URL plus the reg app
 * id) and the custom-scheme success URL that ends the flow. On each resume it records whether it
 * was opened from settings, sends an analytics page view and shows any message passed under
 * DIALOG_MESSAGE_KEY. The Sign Up item hands off to the legal notice screen and forwards the
 * result. After the base handles a success URL, this class fires a Tapstream sign-in event when
 * the settings allow it and then calls UserEvents.signIn.
 */
package com.beltenex.android.activity.webreg;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.tapstream.sdk.Config;
import com.tapstream.sdk.Event;
import com.tapstream.sdk.Tapstream;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.beltenex.android.R;
import com.beltenex.android.activity.webreg.legal.LegalShortNoticeActivity;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.omniture.OmnitureSender;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.user.UserEvents;
import com.beltenex.android.util.Trace;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

import java.util.HashMap;
import java.util.Map;

public class SignInActivity extends GetLoginCookieFromWebRegActivity {
    /**
     * Intent extra key for an optional message shown in a dialog on resume.
     */
    public static String DIALOG_MESSAGE_KEY = "dialog_message_key";

    /**
     * Substrings that, per shouldOverrideUrlLoading, identify a reset-password return to be
     * reloaded as the login page.
     */
    private static final String RESET_PASSWORD_PIECE_ONE = "returl=beltenex";
    private static final String RESET_PASSWORD_PIECE_TWO = "signin-success";
    private static final String RESET_PASSWORD_VALID_PIECE = "password-reset";
    /**
     * Matched as a prefix by the base shouldFinishActivity; a "pin=true" anywhere in the URL also
     * requests PIN creation.
     */
    private final static String SUCCESS_URL = "beltenex://signin-success";
    private boolean mIsFromSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.setNoAds();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Overwritten only when the extra is present; otherwise the field keeps its current value,
        // false at first.
        if(getIntent().hasExtra("isfromsettings"))
        {
            mIsFromSettings = getIntent().getBooleanExtra("isfromsettings", false);
        }

        sendOmniturePing();

        // Read again on every resume, so the dialog reappears each time the activity resumes while
        // its intent still carries the message.
        String dialogMessage = getIntent().getStringExtra(DIALOG_MESSAGE_KEY);
        if (dialogMessage != null) {

            try{
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setMessage(dialogMessage).setPositiveButton("OK", null).create();
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                Trace.i(SignInActivity.class.getSimpleName(), "Failed to show dialog");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.single_text, menu);
        MenuItem item = menu.findItem(R.id.single_text_only_item);
        item.setTitle("Sign Up");
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent(SignInActivity.this, LegalShortNoticeActivity.class);

                intent.putExtra(SHOULD_NOT_FINISH_ON_WEBREG_FAILURE, onFailureDoNotFinish);
                intent.putExtra("RequestCode", 1006);
                // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target to the legal
                // screen, and finish removes sign-in from the stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
                return false;
            }

        });

        return true;
    }

    @Override
    protected String getBaseUrl() {
        String url = BelteNexEnvironment.getLoginUrl() + this.getResources().getInteger(R.integer.reg_app_id);
        return url;
    }

    @Override
    protected boolean shouldOverrideUrlLoading(String url) {
        // Example: a URL with "returl=beltenex" and "signin-success" but without "password-reset"
        // reloads the initial login page; one that also has "password-reset" is left to the
        // WebView.
        boolean hasSignInSuccessString = url.contains(RESET_PASSWORD_PIECE_ONE) && url.contains(RESET_PASSWORD_PIECE_TWO);
        boolean isResetPassword = hasSignInSuccessString && !url.contains(RESET_PASSWORD_VALID_PIECE);

        if (isResetPassword) {
            // Should load the page in the initial web view.
            loadInitialWebPage();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected String getSuccessUrl() {
        return SUCCESS_URL;
    }

    /**
     * Plain sign-in leaves the page as loaded, with no prefill.
     */
    @Override
    protected void onInitialPageFinished(WebView webView) {
    }

    protected void onSuccessUrlReceived(int resultCode) {
        // The base saves the cookie, sets the result and calls finish first; the Tapstream event
        // and sign-in notification below still run afterwards.
        super.onSuccessUrlReceived(resultCode);
        fireTapStream();
        UserEvents.signIn(this);
    }

    private void fireTapStream() {
        String firstTimeInstallFireSignInAndSignUp = Settings.singleton(getApplicationContext()).getSetting(Settings.firstTimeInstallfireSignInAndSignUpEvent, "false");
        String signUpAndSignInEventFired = Settings.singleton(getApplicationContext()).getSetting(Settings.signAndSignUpEventFired, null);
        String tapStreamActivationFired = Settings.singleton(getApplicationContext()).getSetting(Settings.tapStreamActivationFired, "false");

        // Fires only when the fired marker is unset and the other two settings are not "false"
        // (unset counts as "false"); afterwards the marker is "true" and the first-install flag
        // "false", so it fires at most once.
        if(signUpAndSignInEventFired == null && !firstTimeInstallFireSignInAndSignUp.equals("false") && !tapStreamActivationFired.equals("false")){
            Config config = new Config("YOUR_TAPSTREAM_ACCOUNT", "YOUR_TAPSTREAM_SECRET");
            // Automatic open and install events are turned off, so this setup sends only the
            // sign-in event below.
            config.setFireAutomaticOpenEvent(false);
            config.setFireAutomaticInstallEvent(false);
            Tapstream.create(SignInActivity.this.getApplication(), config);

            Event signUpSignEvent = new Event("signin_wbmd_android", true);
            Tapstream.getInstance().fireEvent(signUpSignEvent);
            Settings.singleton(getApplicationContext()).saveSetting(Settings.signAndSignUpEventFired, "true");
            Settings.singleton(getApplicationContext()).saveSetting(Settings.firstTimeInstallfireSignInAndSignUpEvent, "false");
        }
    }

    private void sendOmniturePing() {
        // Outside settings: a plain page view with the previous page, then "signin" is recorded as
        // the last sent page. From settings: wapp.section=settings is added and the previous page
        // is passed only when it is non-empty; the last sent page is not updated.
        if(!mIsFromSettings) {
            OmnitureSender.sendPageView("signin", "ntc", WBMDOmnitureManager.shared.getLastSentPage());
            WBMDOmnitureManager.shared.setLastSentPage("signin");
        }
        else {
                Map<String, String> params = new HashMap<>();
                params.put("wapp.section", "settings");

                String lastSentPage = WBMDOmnitureManager.shared.getLastSentPage();
                if (!StringExtensions.isNullOrEmpty(lastSentPage)) {
                    WBMDOmnitureModule prevModule = new WBMDOmnitureModule(null, null, lastSentPage);
                    WBMDOmnitureManager.sendPageView("signin", params, prevModule);
                } else {
                    WBMDOmnitureManager.sendPageView("signin", params, null);
                }
            }
        }
}
