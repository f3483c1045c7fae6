/*
 * The handler is the hub: progress and results arrive as messages, and it updates the bar or ends
 * the screen. onCreate builds a message-and-progress layout in code and applies the three
 * environment settings. It then either starts installing the local content and waits for messages,
 * or finishes at once. Every path ends in finishLoading or fail, which set the result and close
 * the screen.
 */
package com.beltenex.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beltenex.android.settings.Settings;
import com.beltenex.android.updater.UpdateAction;
import com.beltenex.android.util.BelteNexConstants;
import com.welrafen.wbmddirectory.util.DirectoryHosts;

/**
 * The older dashboard's start screen: applies the chosen server environments (the legacy login,
 * saved items, update and symptom checker URLs), installs the bundled content on the first run
 * (showing its progress), asks the server for its version information and returns to the
 * dashboard: RESULT_OK once the content is in place, LOAD_CONTENT_FAILED when it could not be
 * installed.
 */
public class BelteNexSplashScreen extends Activity {

	/** Sent by UpdateAction when it starts unzipping the bundled content. */
	private static final int CONTENT_LOADING = 55;
	/** Sent by UpdateAction when the bundled content is in place. */
	private static final int CONTENT_LOADED = 45;

	private ProgressBar mProgressBar;
	private TextView mMessage;
	private UpdateAction mUpdateAction;

	/**
	 * Bound to the main looper, so its messages touch the views on the UI thread wherever they
	 * were sent from.
	 */
	public final Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Drops messages that arrive after the screen has begun finishing, e.g. a late
			// CONTENT_LOADED that would otherwise start the update process a second time.
			if (isFinishing()) {
				return;
			}
			switch (msg.what) {
				case CONTENT_LOADING:
					mMessage.setText("Installing health content...");
					mProgressBar.setVisibility(View.VISIBLE);
					break;
				case UpdateAction.SET_MAX_PROGRESS:
					// msg.obj must be a String of digits; any other type throws
					// ClassCastException, and non-digits throw NumberFormatException.
					mProgressBar.setMax(Integer.parseInt((String) msg.obj));
					break;
				case UpdateAction.START_PROGRESS:
					// Shows one more than the value sent: with max "10", "0" shows 1 and "9" fills
					// the bar.
					mProgressBar.setProgress(Integer.parseInt((String) msg.obj) + 1);
					break;
				case CONTENT_LOADED:
					finishLoading();
					break;
				case UpdateAction.SHOW_SDCARD_STORAGE_SPACE_REQUIRED:
					// Not cancelable, so OK is the only way out, and it always ends in fail().
					new AlertDialog.Builder(BelteNexSplashScreen.this)
							.setTitle("Storage Space Required")
							.setMessage("At least 4 MB of free storage is needed to install the health content.")
							.setCancelable(false)
							.setPositiveButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									fail();
								}
							}).show();
					break;
				case UpdateAction.FAILED_TO_LOAD_CONTENT:
					fail();
					break;
				default:
					break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DirectoryHosts.remember(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		mMessage = new TextView(this);
		mMessage.setText(R.string.app_name);
		mMessage.setGravity(Gravity.CENTER);
		mProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		mProgressBar.setVisibility(View.INVISIBLE);
		layout.addView(mMessage);
		layout.addView(mProgressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(layout);

		Settings settings = Settings.singleton(this);
		// Each setting reads PRODUCTION when it was never saved, and all three are applied before
		// UpdateAction is created.
		BelteNexConstants.setRegistrationType(settings.getSetting(BelteNexConstants.SETTING_REG_TYPE, BelteNexConstants.PRODUCTION), this);
		BelteNexConstants.setDataType(settings.getSetting(BelteNexConstants.SETTING_DATA_TYPE, BelteNexConstants.PRODUCTION), this);
		BelteNexConstants.setSymptomCheckerType(settings.getSetting(BelteNexConstants.SETTING_SYMPTOM_CHECKER_TYPE, BelteNexConstants.PRODUCTION), this);

		mUpdateAction = new UpdateAction(this);
		// With local content, the screen stays open until the handler gets CONTENT_LOADED, a
		// failure or the storage dialog; otherwise it finishes right away.
		if (mUpdateAction.shouldUseLocalContent()) {
			mUpdateAction.loadLocalContent();
		} else {
			finishLoading();
		}
	}

	private void finishLoading() {
		// The update process starts before the screen finishes, so it runs both after an install
		// and when no install was needed.
		mUpdateAction.runUpdateProcess();
		setResult(RESULT_OK);
		finish();
	}

	private void fail() {
		// No update process is started on this path.
		setResult(BelteNexMainActivity.LOAD_CONTENT_FAILED);
		finish();
	}
}
