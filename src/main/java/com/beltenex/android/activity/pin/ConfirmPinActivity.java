/*
 * Second step of PIN creation: it receives the first PIN in the "FirstPin" extra and compares it
 * with the PIN entered again on this screen. On a match it saves a created flag and the encrypted
 * PIN through Settings, shows a success dialog and finishes with RESULT_OK. On a mismatch it
 * restarts CreatePinActivity with an error flag, passes on the mode flags it was given and
 * forwards the result to its own caller. The skip action returns RESULT_OK without saving a PIN,
 * but only while the user is logged in. A handler and dialog builders cover success, unknown-error
 * and network-error messages.
 */
package com.beltenex.android.activity.pin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.beltenex.android.R;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.omniture.OmnitureSender;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.INetworkError;
import com.beltenex.android.util.SimpleCrypto;
import com.beltenex.android.util.Trace;

public class ConfirmPinActivity extends BasePinActivity {
  /**
   * Mode flags copied from the intent extras in setUpView; they are only passed back to
   * CreatePinActivity when the PINs differ.
   */
  private boolean mIsRegistering = false;
  private boolean mIsSigningInForFirstTime = false;
  private boolean mCreateFromSettings = false;
  /**
   * Set by the skip action so displayCreatedPinMessage finishes without showing the success
   * dialog.
   */
  private boolean mIsSkipping = false;
  /**
   * Stays "" when there are no extras, so no re-entered four-character PIN can match it.
   */
  private String mFirstPin = "";
  public static int RESULT_FAILED = 300;

  /**
   * Each case checks isFinishing first, so no dialog is shown on an activity that is already
   * closing.
   */
  public Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
      case SUCCESS_CODE:
        if (!isFinishing()) {
          displayCreatedPinMessage(ConfirmPinActivity.this);
        }
        break;
      case UNKNOWN_ERROR_CODE:
        if (!isFinishing()) {
          displayErroMessage();
        }
        break;
      case NETWORK_ERROR_CODE:
        if (!isFinishing()) {
          showDialog(NETWORK_ERROR_CODE);
        }
      default:
        break;
      }
    }
  };

  /**
   * Called when the activity is first created.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set the title for action bar
    getSupportActionBar().setTitle(getString(R.string.title_confirm_pin_preference));
    setUpView();
  }

  @Override
  public void onPinEntryFinished(String pin) {
    // Checked again here, which also returns focus to an empty field if one is blank.
    if (isValidPin()) {
      try {
        // With no "FirstPin" extra, getString gives null and equalsIgnoreCase returns false, so
        // this takes the mismatch path.
        if (pin.equalsIgnoreCase(mFirstPin)) {
          // Any exception from saving or encrypting is caught below and only printed, so the
          // screen stays open with no result set.
          Settings.singleton(ConfirmPinActivity.this).saveSetting("PinCreated", "true");
          String encryptedPin = SimpleCrypto.encrypt(mFirstPin);
          Settings.singleton(ConfirmPinActivity.this).savePin(encryptedPin);
          displayCreatedPinMessage(this);
        } else {
          Intent i = new Intent(this, CreatePinActivity.class);
          i.putExtra("isRegistering", mIsRegistering);
          i.putExtra("isSigningInForFirstTime", mIsSigningInForFirstTime);
          i.putExtra("createFromSettings", mCreateFromSettings);
          i.putExtra("showError", true);
          // FORWARD_RESULT makes the new CreatePinActivity reply to whoever started this screen;
          // that is needed because this activity finishes right away.
          i.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
          startActivity(i);
          finish();
        }

      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.pin_action, menu);
    return true;
  }

  @Override
  public void onResume() {
    super.onResume();
    sendOmniturePing();
  }

  private static final String mPageName = "confirmpin";

  private void sendOmniturePing() {
    OmnitureSender.sendPageView(mPageName, "ntc");
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    if (item.getItemId() == android.R.id.home) {
      this.finish();
      return true;
    }
    // Skip marks mIsSkipping, then loginUser finishes with RESULT_OK only if the user is logged
    // in; otherwise the action is used up but nothing else happens.
    if (item.getItemId() == R.id.action_health_tool_skip) {
      OmnitureSender.sendAction("pin", "skip", null);
      mIsSkipping = true;
      loginUser();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void setUpView() {

    // Each missing key reads as false, and a missing "FirstPin" reads as null.
    Bundle params = getIntent().getExtras();

    if (params != null) {
      mIsRegistering = params.getBoolean("isRegistering");
      mIsSigningInForFirstTime = params.getBoolean("isSigningInForFirstTime");
      mCreateFromSettings = params.getBoolean("createFromSettings");
      mFirstPin = params.getString("FirstPin");
    }

    // Only the heading is kept on this screen, and it is relabelled for confirming.
    mSignInPinTextView.setVisibility(View.GONE);
    mEnterPinTextView.setText("Confirm PIN");
    mFastLoginTextView.setVisibility(View.GONE);
    mForgotPinView.setVisibility(View.GONE);

  }

  /**
   * Reuses displayCreatedPinMessage; because the skip action sets mIsSkipping first, this path
   * ends in a silent RESULT_OK instead of the success dialog.
   */
  private void loginUser() {
    if (Settings.singleton(this).isLoggedIn()) {
      displayCreatedPinMessage(this);
    }
  }

  /**
   * Shows the success dialog, or just finishes with RESULT_OK when skipping.
   */
  private void displayCreatedPinMessage(final Context context) {

    // OK, cancel and a failure to show the dialog each set RESULT_OK and finish, so the caller
    // sees success on every path once the PIN is saved.
    if (!mIsSkipping) {
      try {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Success");
        builder.setMessage("Your PIN has been Created!");

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            setResult(Activity.RESULT_OK);
            finish();
          }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

          @Override
          public void onCancel(DialogInterface dialog) {
            setResult(Activity.RESULT_OK);
            finish();
          }
        });
        AlertDialog alert = builder.create();
        alert.show();
      } catch (Exception e) {
        e.printStackTrace();
        Trace.i("ConfirmPinActivity", "Failed to show pin success dialog");
        setResult(Activity.RESULT_OK);
        finish();
      }
    } else {
      setResult(Activity.RESULT_OK);
      finish();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  /**
   * Retry runs onPinEntryFinished again with whatever the fields hold now; no action is taken for
   * the error screen.
   */
  private INetworkError mNetworkError = new INetworkError() {

    @Override
    public void tryAgain() {
      onPinEntryFinished(getPinFromViews());
    }

    @Override
    public void showNetworkErrorScreen() {
    }

  };

  @Override
  protected Dialog onCreateDialog(int dialogType, Bundle args) {
    // The parent's dialog takes priority; this class only builds the network-error dialog when the
    // parent returns null.
    Dialog parentDialog = super.onCreateDialog(dialogType, args);
    if (parentDialog != null) {
      return parentDialog;
    }

    switch (dialogType) {
    case NETWORK_ERROR_CODE:
      return DialogUtil.createNetworkErrorDialog(this, mNetworkError);
    default:
      return super.onCreateDialog(dialogType);
    }
  }

  /**
   * Cancel finishes with RESULT_CANCELED, while Contact Us opens the contact URL and finishes
   * without setting a result.
   */
  private void displayErroMessage() {
    try {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle("Sign In Error");
      builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          setResult(RESULT_CANCELED);
          finish();
        }
      });
      builder.setNegativeButton("Contact Us", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          Uri uri = Uri.parse(BelteNexEnvironment.CONTACT_US_URL);
          Intent i = new Intent(Intent.ACTION_VIEW, uri);
          startActivity(i);
          finish();
        }
      });
      AlertDialog alert = builder.create();
      alert.show();
    } catch (Exception e) {
      e.printStackTrace();
      Trace.i("ConfirmPinActivity", "Failed to show sign in error dialog.");
    }
  }
}
