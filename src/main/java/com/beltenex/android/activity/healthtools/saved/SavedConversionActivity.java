/*
 * Shows the layout_save_conversion screen with a sign-in button that opens SignInActivity and a
 * sign-up button that opens LegalShortNoticeActivity. Both are started for a result, and a
 * matching result closes this screen and opens SavedMainActivity.
 */
package com.beltenex.android.activity.healthtools.saved;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.beltenex.android.R;
import com.beltenex.android.activity.webreg.SignInActivity;
import com.beltenex.android.activity.webreg.legal.LegalShortNoticeActivity;
import com.beltenex.android.base.BaseActionBarActivity;

public class SavedConversionActivity extends BaseActionBarActivity {

    /**
     * Both buttons share this request code, so onActivityResult handles a return from sign-in and
     * a return from the legal notice in the same way.
     */
    private static final int SAVED_CONVERSION_REQUEST = 1444;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Moves on only when the request code and the result code 111412 both match. Any other
        // result, a cancelled one included, leaves this screen open.
        if (requestCode == SAVED_CONVERSION_REQUEST  && resultCode == 111412) {
            // This screen finishes before SavedMainActivity starts, so Back from the saved list
            // does not return here.
            this.finish();
            Intent i = new Intent(this, SavedMainActivity.class);
            startActivity(i);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_save_conversion);
        configureButtons();
    }

    private void configureButtons() {
        this.findViewById(R.id.layout_save_empty_sign_in).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(SavedConversionActivity.this, SignInActivity.class);
                        startActivityForResult(i, SAVED_CONVERSION_REQUEST);
                    }
                });
        this.findViewById(R.id.layout_save_empty_sign_up).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(SavedConversionActivity.this, LegalShortNoticeActivity.class);
                        startActivityForResult(i, SAVED_CONVERSION_REQUEST);
                    }
                });
    }
}
