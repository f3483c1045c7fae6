/*
 * Builds its screen in code: a web view showing a local HTML file from the app directory, above an
 * Accept button. Tapping Accept copies the legal version held in the saved-user database's server
 * version settings into the app settings under "legalVersion", then finishes the activity.
 */
package com.beltenex.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltenex.android.db.SavedUserDatabase;
import com.beltenex.android.model.ServerVersionSettings;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.MemoryUtil;

/**
 * The combined legal text (legalcombined.html, unzipped into the app folder by a legal update) of
 * an update that must be accepted (legal type 5). Accept stores the server's legal version, so the
 * update is not offered again, and closes the page.
 */
public class LegalWebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		// The page is read straight from the app directory through a file URL. Accept does not
		// depend on the page having loaded.
		webView.loadUrl("file://" + MemoryUtil.getAppDirectoryPath(this) + "legalcombined.html");

		Button accept = new Button(this);
		accept.setText("Accept");
		accept.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SavedUserDatabase database = SavedUserDatabase.get();
				// The database or its settings may be missing. Then no version is recorded, but
				// the activity still closes.
				ServerVersionSettings svs = database != null ? database.getServerVersionSettings() : null;
				if (svs != null && svs.getLegalVersion() != null) {
					Settings.singleton(LegalWebViewActivity.this).saveSetting("legalVersion", svs.getLegalVersion());
				}
				finish();
			}
		});

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Height 0 with weight 1 lets the web view take all the height the button leaves free.
		layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		layout.addView(accept);
		setContentView(layout);
	}
}
