/*
 * Runs the sign-up web page inside the web-registration base activity. It supplies that parent
 * with the registration page address and the custom-scheme success URL. When the parent reports
 * success with a user id, it sends a one-time Tapstream sign-up event and calls UserEvents.signIn.
 * Links to the policy pages open in a separate web view activity. Mailto links go to Util, and a
 * menu item switches to the sign-in screen.
 */
package com.beltenex.android.activity.webreg;

import android.content.Intent;
import android.net.MailTo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.tapstream.sdk.Config;
import com.tapstream.sdk.Event;
import com.tapstream.sdk.Tapstream;
import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.webview.EmptyCustomWebViewActivity;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.user.UserEvents;
import com.beltenex.android.util.Util;

/**
 * Shows the sign up web page in a WebView.
 */
public class SignUpActivity extends GetLoginCookieFromWebRegActivity {

	/**
	 * The PIECE constants are matched with contains, so any loaded URL holding this segment is
	 * redirected to the fixed full URL on the next line.
	 */
	private static final String TERMS_CONDITIONS_PIECE = "about-terms-and-conditions";
	private static final String TERMS_CONDITIONS_URL = "http://www.m.beltenex.com/about-beltenex-policies/about-terms-and-conditions-of-use";
	private static final String PRIVACY_POLICY_PIECE = "about-privacy-policy";
	private static final String PRIVACY_POLICY_URL = "http://www.m.beltenex.com/about-beltenex-policies/about-privacy-policy";
	/**
	 * Custom scheme that the parent compares loaded URLs against to detect a finished sign-up.
	 */
	private static final String EXPECTED_SUCCESS_URL = "beltenex://signup-success";

	@Override
	protected String getSuccessUrl() {
		return EXPECTED_SUCCESS_URL;
	}

	@Override
	protected String getBaseUrl() {
		// The app id integer is appended with no separator, so the registration URL must already
		// end where the id belongs.
		return BelteNexEnvironment.getRegistrationUrl()
				+ getResources().getInteger(R.integer.reg_app_id);
	}

	public void onCreate(Bundle savedInstanceState) {

		// Called before super.onCreate so the no-ads setting is in place while the parent's
		// onCreate runs.
		setNoAds();
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onSuccessUrlReceived(int userId) {
		// The parent handles the success first, then the analytics event is recorded, then the
		// sign-in event is sent.
		super.onSuccessUrlReceived(userId);
		fireTapStream();
		UserEvents.signIn(this);
	}

	@Override
	protected void onInitialPageFinished(WebView view) {
		// nothing to do for the sign up page
	}

	@Override
	protected boolean shouldOverrideUrlLoading(String urlString) {

		// if policies are clicked, show them in their own web view activity
		if (urlString.contains(PRIVACY_POLICY_PIECE)) {
			Intent intent = new Intent(this, EmptyCustomWebViewActivity.class);
			intent.putExtra("com.beltenex.android.EXTRAS_WEBVIEW_URL", PRIVACY_POLICY_URL);
			startActivity(intent);
			return true;
		}

		else if (urlString.contains(TERMS_CONDITIONS_PIECE)) {
			Intent intent = new Intent(this, EmptyCustomWebViewActivity.class);
			intent.putExtra("com.beltenex.android.EXTRAS_WEBVIEW_URL", TERMS_CONDITIONS_URL);
			startActivity(intent);
			return true;
		} else if (MailTo.isMailTo(urlString)
				&& Util.handleMailTo(this, urlString)) {
			return true;
		} else {
			// False lets the web view load the URL itself.
			return false;
		}

	}

	/**
	 * Fires the Tapstream sign up event once, if the first install flag and
	 * the Tapstream activation are set and the event has not been fired yet.
	 */
	private void fireTapStream() {
		String eventNeedsFiring = Settings.singleton(getApplicationContext())
				.getSetting(
						Settings.firstTimeInstallfireSignInAndSignUpEvent,
						"false");
		String alreadyFired = Settings.singleton(getApplicationContext())
				.getSetting(Settings.signAndSignUpEventFired, null);
		String activationCompleted = Settings
				.singleton(getApplicationContext()).getSetting(
						Settings.tapStreamActivationFired, "false");
		// Fires only when the fired flag was never saved and neither stored value is the literal
		// "false". A missing key defaults to "false" and counts as unset, while any other value
		// such as "true" counts as set.
		if (alreadyFired == null && !eventNeedsFiring.equals("false")
				&& !activationCompleted.equals("false")) {

			Config config = new Config("TAPSTREAM_ACCOUNT_NAME", "TAPSTREAM_SECRET");
			// Automatic open and install events are off, so the explicit sign-up event below is
			// the only one this config sends.
			config.setFireAutomaticOpenEvent(false);
			config.setFireAutomaticInstallEvent(false);
			Tapstream.create(getApplication(), config);

			Event event = new Event("signup_wbmd_android", true);

			Tapstream.getInstance().fireEvent(event);
			// Saving the fired flag and clearing the first-install flag makes every later call
			// skip the block.
			Settings.singleton(getApplicationContext()).saveSetting(
					Settings.signAndSignUpEventFired, "true");
			Settings.singleton(getApplicationContext()).saveSetting(
					Settings.firstTimeInstallfireSignInAndSignUpEvent, "false");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		this.getMenuInflater().inflate(R.menu.single_text, menu);
		MenuItem signInMenu = menu.findItem(R.id.single_text_only_item);
		signInMenu.setTitle("Sign In");
		signInMenu
				.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

					@Override
					public boolean onMenuItemClick(MenuItem item) {
						Intent intent = new Intent(SignUpActivity.this,
								SignInActivity.class);
						// Passes on the inherited flag and forwards the result, so the sign-in
						// screen's result reaches whoever launched this activity once it finishes.
						intent.putExtra("should_not_finish_on_webreg",
								onFailureDoNotFinish);
						intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
						startActivity(intent);
						SignUpActivity.this.finish();
						// Returning false leaves the click unconsumed for other menu handling.
						return false;
					}
				});

		return true;
	}

}
