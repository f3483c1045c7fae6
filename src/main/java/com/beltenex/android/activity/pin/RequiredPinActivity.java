/*
 * Gates the app behind the stored PIN: on create it marks a required PIN entry as in progress,
 * loads the expected plaintext PIN and shows a "Forgot Pin?" link. Each completed entry from the
 * base activity arrives in onPinEntryFinished. A match returns 1020, the fifth miss signs out and
 * opens SignInActivity, and any other miss clears the digits for another try. The forgot-PIN path
 * signs out, clears the pending-PIN and reauth flags, and shows a dialog whose dismissal opens
 * sign-in. Sign-in outcomes come back through onActivityResult and are turned into 1020 or 1040
 * for this activity's caller.
 */
package com.beltenex.android.activity.pin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.activity.webreg.SignInActivity;
import com.beltenex.android.model.AuthenticationModel;
import com.beltenex.android.omniture.OmnitureSender;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.user.UserEvents;
import com.beltenex.android.util.Trace;

public class RequiredPinActivity extends BasePinActivity {
    /**
     * Page name reported with the analytics page view sent on every resume.
     */
    private final static String mPageName = "enterpin";
    /**
     * Request code for both sign-in launches; onActivityResult looks only at the result code, not
     * at this value.
     */
    private static final int REQUEST_CODE = 5555;

    /**
     * Stays null if no PIN is stored, and then onPinEntryFinished ignores every entry.
     */
    private String mExpectedPin = null;
    /**
     * Counts wrong entries for this instance only; a newly created activity starts again at zero.
     */
    private int mFailureCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded before anything else so stored settings show a PIN prompt is open; it is
        // cleared only by a correct PIN or by the forgot-PIN path.
        Settings.singleton(this).saveWasRequiredPinBeingEntered(true);
        mExpectedPin = AuthenticationModel.getPlaintextPin(this);
        configureForgotPin();
    }

    @Override
    public void onPinEntryFinished(String pin) {
        if(mExpectedPin != null) {

            // Check for success
            if (mExpectedPin.equals(pin)) {
                Settings.singleton(this).saveWasRequiredPinBeingEntered(false);
                // Same code onActivityResult returns after a successful sign-in, so the caller
                // sees one success value either way.
                setResult(1020);
                finish();
            }

            // Check if the reauth is locked.
            else if (++mFailureCount == 5) {
                // The user is signed out before sign-in opens; the extra makes the sign-in screen
                // show its pin-cleared dialog on create.
                UserEvents.signOut(this, null);
                Intent intent = new Intent(this, SignInActivity.class);

                //show pin cleared msg after signingout in signin activity
                intent.putExtra("com.beltenex.android.EXTRAS_RESET_PIN", true);

                // This activity stays open underneath; the sign-in outcome is handled in
                // onActivityResult.
                startActivityForResult(intent, REQUEST_CODE);
            }

            // Not success or locked.  Show generic failure.
            else {
                // Show the mismatch message and clear the entry.
                StringBuilder builder = new StringBuilder();
                builder.append("PIN numbers must match. Please try again.");
                // The mismatch text replaces the prompt and is shown in red until the next change
                // to the view.
                mSignInPinTextView.setText(builder.toString());
                mSignInPinTextView.setTextColor(Color.RED);
                resetPin();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        sendOmniturePing();
    }

    private void sendOmniturePing() {
        OmnitureSender.sendPageView(mPageName, "ntc");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // Up and back both return RESULT_CANCELED and leave the pending-PIN flag set.
                setResult(Activity.RESULT_CANCELED);
                finish();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void configureForgotPin() {
        // Fills the inherited field from the layout, which must contain forgot_pin_textView.
        mForgotPinView = (TextView) findViewById(R.id.forgot_pin_textView);

        mForgotPinView.setVisibility(View.VISIBLE);
        mForgotPinView.setText("Forgot Pin?");
        mForgotPinView.setTextColor(Color.BLACK);
        mForgotPinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OmnitureSender.sendAction("logout");
                // Sign-out and both flag resets happen before the dialog, so they take effect even
                // when the dialog fails to show.
                UserEvents.signOut(RequiredPinActivity.this, null);
                Settings.singleton(RequiredPinActivity.this).saveWasRequiredPinBeingEntered(false);
                Settings.singleton(RequiredPinActivity.this).saveIsReauthRequired(false);
                try {
                    // If show throws, the catch goes straight to sign-in, so the user is never
                    // left on this screen without a way forward.
                    getPinResetDialog().show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Trace.i("RequiredPinActivity", "Failed to show pin reset dialog");

                    //if the dialog can't be shown, go straight to sign in
                    onPinResetFinished();
                }
            }
        });
    }

    private void onPinResetFinished() {
        // Signs out again before launching sign-in; on the forgot-PIN path this is the second
        // sign-out call.
        UserEvents.signOut(RequiredPinActivity.this, null);
        Intent intent = new Intent(this, SignInActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    private Dialog getPinResetDialog() {
        // Both the OK button and a cancel (back key or outside tap) call onPinResetFinished, so
        // every way of closing the dialog leads to sign-in.
        return new AlertDialog.Builder(this).setMessage("Your PIN has been reset.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        onPinResetFinished();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();

                        onPinResetFinished();
                    }
                })
                .create();
    }

    private void resetPin() {
        // Empties all four digit fields and puts focus back on the first one for the next attempt.
        mFirstDigit.setText(null);
        mSecondDigit.setText(null);
        mThirdDigit.setText(null);
        mFourthDigit.setText(null);
        mFirstDigit.requestFocus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SUCCESS (111412, inherited) becomes 1020; FAILURE or RESULT_CANCELED becomes 1040; any
        // other code leaves this activity open.
        if (resultCode == SignInActivity.SUCCESS) {
            setResult(1020);
            finish();
        } else if (resultCode == SignInActivity.FAILURE || resultCode == Activity.RESULT_CANCELED) {
            setResult(1040);
            finish();
        }
    }

}
