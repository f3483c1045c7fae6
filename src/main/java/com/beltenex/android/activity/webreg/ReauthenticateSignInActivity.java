/*
 * Sign-in variant for reauthentication. Its Close item returns 1040, every success is reported as
 * 1020, and once the initial page loads the stored e-mail is filled into the page's email field
 * and focus moves to the password.
 */
package com.beltenex.android.activity.webreg;

import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.beltenex.android.R;
import com.beltenex.android.settings.Settings;

import org.json.JSONObject;

public class ReauthenticateSignInActivity extends SignInActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        this.getMenuInflater().inflate(R.menu.single_text, menu);
        MenuItem item = menu.findItem(R.id.single_text_only_item);
        item.setTitle("Close");
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // 1040 is the same code RequiredPinActivity gives its caller after a failed
                // sign-in.
                setResult(1040);
                finish();
                return false;
            }
        });

        return true;
    }

    @Override
    protected void onSuccessUrlReceived(int resultCode){
        // 1020 is neither DEFAULT nor FAILURE, so the base returns it unchanged and sends no
        // success broadcast; SignInActivity's Tapstream event and UserEvents.signIn still run.
        super.onSuccessUrlReceived(1020);
    }

    @Override
    protected void onInitialPageFinished(WebView webView) {
        String userEmail = Settings.singleton(this).getUserEmail();
        if (userEmail != null && !userEmail.isEmpty()) {
            // quote the e-mail as a JS string literal so it can't break out of the script
            String setUserNameJs = "javascript:( function () { jQuery('.email').val(" + JSONObject.quote(userEmail) + "); jQuery('.password').focus();} ) ()";
            webView.loadUrl(setUserNameJs);
        }
    }
}
