/*
 * Builds its screen in code, with a web view filling the space above an Accept button. The version
 * to record and the file to show both come from the launching intent.
 */
package com.beltenex.update_process.legal.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltenex.update_process.UpdateProcess;
import com.beltenex.update_process.data_persistence.SaveData;
import com.beltenex.update_process.legal.ProductionLegalUpdater;

/**
 * Shows the legal file of a mandatory legal update (FILE_KEY); Accept saves its version
 * (REMOTE_VERSION_KEY) through the legal SaveData given to UpdateProcess.setup, then closes.
 */
public class LegalWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read up front so the click listener can capture it. A missing extra gives 0.
        final int remoteVersion = getIntent().getIntExtra(ProductionLegalUpdater.REMOTE_VERSION_KEY, 0);

        WebView webView = new WebView(this);
        webView.loadUrl(getIntent().getStringExtra(ProductionLegalUpdater.FILE_KEY));

        Button accept = new Button(this);
        accept.setText("Accept");
        accept.setOnClickListener(view -> {
            // The store is looked up at click time. When none was given, nothing is saved, but the
            // screen still closes.
            SaveData save = UpdateProcess.getInstance().getLegalUpdate();
            if (save != null) {
                save.saveData(remoteVersion);
            }
            finish();
        });

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // A height of 0 with weight 1 lets the web view take all the height the button leaves.
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(accept);
        setContentView(layout);
    }
}
