/*
 * Activity base that treats window focus as the foreground and background signal. Any loss of
 * focus, including a dialog or system panel covering the window, marks the app as in background
 * and starts the expiry countdown. Regaining focus while a PIN is set up and the session has
 * expired launches PinActivity to enter the existing PIN.
 */
package beltenex.com.consumerauthentication.ui_controllers;

import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import beltenex.com.consumerauthentication.R;
import beltenex.com.consumerauthentication.models.AppInBackgroundTracker;
import beltenex.com.consumerauthentication.utils.PinHandler;

/**
 * Can be made base activity for all activities
 * which need the pin-enter flow.
 */
public class BackgroundTimeoutActivity extends AppCompatActivity {

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Log.i("_FOCUS", "onWindowFocusChanged: " + hasFocus);

        if (hasFocus) {
            if (PinHandler.isPinSetUp(this) &&
                    AppInBackgroundTracker.getInstance().isSessionExpired()) {
                Intent pinIntent = new Intent(this, PinActivity.class);
                // false selects PinActivity's enter mode instead of its default create mode.
                pinIntent.putExtra(getString(R.string.extra_is_create_pin), false);
                startActivity(pinIntent);
            }
        }

        // This must run after the expiry check: setInBackground(false) clears the expired flag, so
        // reversing the order would stop the PIN screen from ever opening.
        AppInBackgroundTracker.getInstance().setInBackground(!hasFocus);
        super.onWindowFocusChanged(hasFocus);
    }
}
