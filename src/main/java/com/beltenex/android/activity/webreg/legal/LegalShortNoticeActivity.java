/*
 * Shows a short legal notice as a step before sign-up. It reads the should_not_finish_on_webreg
 * flag from the launching intent and passes it on along every exit. Continue starts
 * SignUpActivity, the menu item starts SignInActivity, and back or up return it with result code
 * 123232. The last three all finish this screen. Each resume sends an analytics page view, and the
 * privacy link opens a local HTML file in an information web view.
 */
package com.beltenex.android.activity.webreg.legal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.beltenex.android.R;
import com.beltenex.android.activity.info.InformationWebViewActivity;
import com.beltenex.android.activity.webreg.SignInActivity;
import com.beltenex.android.activity.webreg.SignUpActivity;
import com.beltenex.android.omniture.OmnitureSender;
import com.beltenex.android.util.MemoryUtil;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;

import java.io.File;

public class LegalShortNoticeActivity extends AppCompatActivity {

    /**
     * Stays false when the activity is started without an intent carrying the extra.
     */
    private boolean onFailureDoNotFinish = false;

    @Override
    protected void onCreate(final Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.legal_short_notice);

        Intent intent = getIntent();
        if (intent != null) {
            onFailureDoNotFinish = intent.getBooleanExtra("should_not_finish_on_webreg", false);
        }

        // display the home indicator
        final ActionBar actionBar = getSupportActionBar();
        // The up arrow arrives in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);

        configureContinueButton();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("should_not_finish_on_webreg", onFailureDoNotFinish);
        // Set before super.onBackPressed finishes the activity, so the caller gets this code and
        // the echoed flag. The up-navigation path returns the same code and flag.
        setResult(123232, intent);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning from the privacy policy page sends the page view
        // again.
        sendOmniturePing();
    }

    /**
     * Display the privacy policy screen.
     */
    public void onPrivacyPolicyTextClicked(View v) {

        final Intent infoIntent = new Intent(LegalShortNoticeActivity.this, InformationWebViewActivity.class);

        // The file name is appended directly, so the app directory path must end with a separator.
        // The page is read from app storage as a file URI.
        final String privacyPolicyPath = MemoryUtil.getAppDirectoryPath(getApplicationContext()) + "privacypolicy.html";
        final Uri uri = Uri.fromFile(new File(privacyPolicyPath));
        infoIntent.setData(uri);
        infoIntent.putExtra("header", "Privacy Policy");
        startActivity(infoIntent);
    }

    private void sendOmniturePing() {
        final String channel = "signup";
        final String pageName = "ntc";
        OmnitureSender.sendPageView(channel, pageName);
        // Records the channel as the last page sent to the analytics manager.
        WBMDOmnitureManager.shared.setLastSentPage(channel);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent();
                intent.putExtra("should_not_finish_on_webreg", onFailureDoNotFinish);
                // Mirrors onBackPressed so up and back give the caller identical results.
                setResult(123232, intent);
                finish();
                break;
        }
        // The home case still falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    private void configureContinueButton() {
        Button button = findViewById(R.id.legal_short_notice_continue_button);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSignUpActivity();
            }
        });
    }

    private void startSignUpActivity() {
        Intent intent = new Intent(this, SignUpActivity.class);
        intent.putExtra("should_not_finish_on_webreg", onFailureDoNotFinish);
        // With FORWARD_RESULT and the finish below, the result set by SignUpActivity goes to the
        // activity that launched this notice.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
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
                    Intent intent = new Intent(LegalShortNoticeActivity.this, SignInActivity.class);
                    intent.putExtra("should_not_finish_on_webreg", onFailureDoNotFinish);
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    LegalShortNoticeActivity.this.finish();
                    // Returning false leaves the click unconsumed for other menu handling.
                    return false;
                }
            });

        return true;
    }

}
