/*
 * First step of PIN creation: it collects a PIN and, only when started for registration, first
 * sign-in or settings, sends it to ConfirmPinActivity in the "FirstPin" extra. The confirm screen
 * is started with a forwarded result and this one finishes, so the final result reaches the
 * original caller. When CreatePinActivity is restarted after a mismatch, the "showError" extra
 * makes it show a red message. Back and skip return RESULT_OK while the user is logged in. The
 * analytics page view depends on whether the flow began in settings.
 */
package com.beltenex.android.activity.pin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.beltenex.android.R;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.omniture.OmnitureSender;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.INetworkError;
import com.beltenex.android.util.Trace;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

import java.util.HashMap;
import java.util.Map;

public class CreatePinActivity extends BasePinActivity {
  /**
   * Mode flags read from the extras in setUpView; if all three are false, onPinEntryFinished does
   * nothing.
   */
  private boolean mIsRegistering = false;
  private boolean mIsSigningInForFirstTime = false;
  private boolean mCreateFromSettings = false;
  private boolean mShowError = false;
  private ProgressDialog mProgressDialog = null;
  /**
   * Read from the "RequestCode" extra and 0 when absent; onActivityResult only passes on results
   * for this code.
   */
  private int mRequestCode;

  /**
   * Each case checks isFinishing first, so no dialog is shown on an activity that is already
   * closing.
   */
  public Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
      case UNKNOWN_ERROR_CODE:
        if (!isFinishing()) {
          displayErroMessage();
        }
        break;
      case NETWORK_ERROR_CODE:
        if (!isFinishing()) {
          showDialog(NETWORK_ERROR_CODE);
        }
        break;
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
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    // Set the title in action bar
    getSupportActionBar().setTitle(getString(R.string.title_pin_preference));

    mProgressDialog = new ProgressDialog(this);
    mProgressDialog.setTitle("Sign In");
    mProgressDialog.setMessage("Signing in, please wait...");

    // getInt returns 0 when the key is missing.
    Bundle params = getIntent().getExtras();
    if (params != null) {
      mRequestCode = params.getInt("RequestCode");
    }

    setUpView();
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

  private static final String mPageName = "enterpin";

  private void sendOmniturePing() {
    // Outside settings it sends a plain page view. From settings it tags the section and, when a
    // last sent page is known, attaches it as a breadcrumb; otherwise it sends the same view with
    // no breadcrumb.
    if (!mCreateFromSettings) {
      OmnitureSender.sendPageView(mPageName, "ntc");
    } else {
      Map<String, String> contextData = new HashMap<String, String>();
      contextData.put("wapp.section", "settings");

      String prevScreenName = WBMDOmnitureManager.shared.getLastSentPage();

      if (!StringExtensions.isNullOrEmpty(prevScreenName)) {

        WBMDOmnitureModule crumb = new WBMDOmnitureModule(null, null, prevScreenName);

        WBMDOmnitureManager.sendPageView("settings/pincreate", contextData, crumb);

      } else {

        WBMDOmnitureManager.sendPageView("settings/pincreate", contextData, null);

      }
    }

  }

  @Override
  public void onPinEntryFinished(String pin) {
    // For example, if the activity is started without extras, all mode flags are false, so filling
    // the four fields moves no further.
    if (isValidPin() && (mIsRegistering || mCreateFromSettings || mIsSigningInForFirstTime)) {
      Intent i = new Intent(this, ConfirmPinActivity.class);
      i.putExtra("isConfirming", true);
      i.putExtra("isRegistering", mIsRegistering);
      i.putExtra("isSigningInForFirstTime", mIsSigningInForFirstTime);
      i.putExtra("createFromSettings", mCreateFromSettings);
      // FORWARD_RESULT lets ConfirmPinActivity reply straight to this activity's caller, which is
      // needed because this one finishes right away.
      i.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
      i.putExtra("FirstPin", pin);
      startActivity(i);
      finish();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    if (item.getItemId() == android.R.id.home) {
      this.finish();
      return true;
    }
    // Skip returns RESULT_OK only if the user is logged in; otherwise the action is used up and
    // the screen stays.
    if (item.getItemId() == R.id.action_health_tool_skip) {
      OmnitureSender.sendAction("pin", "skip", null);
      loginUser();
      return true;
    }
    return super.onOptionsItemSelected(item);

  }

  private void setUpView() {

    Bundle params = getIntent().getExtras();

    if (params != null) {
      mIsRegistering = params.getBoolean("isRegistering");
      mIsSigningInForFirstTime = params.getBoolean("isSigningInForFirstTime");
      mCreateFromSettings = params.getBoolean("createFromSettings");
      mShowError = params.getBoolean("showError");
    }

    // Set by ConfirmPinActivity when the two PINs differ; otherwise the helper text is hidden.
    if (mShowError) {
      mSignInPinTextView.setVisibility(View.VISIBLE);
      mSignInPinTextView.setText("PIN numbers must match. Please try again.");
      mSignInPinTextView.setTextColor(Color.RED);

    } else {
      mSignInPinTextView.setVisibility(View.GONE);
    }

    mForgotPinView.setVisibility(View.GONE);

  }

  @Override
  public void onBackPressed() {
    // Runs before super so a logged-in user's RESULT_OK is set before the back press closes the
    // screen; a user who is not logged in leaves with the default result.
    loginUser();
    super.onBackPressed();
  }

  private void loginUser() {
    if (Settings.singleton(this).isLoggedIn()) {
      setResult(Activity.RESULT_OK);
      finish();
    }
  }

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
      return DialogUtil.createNetworkErrorDialog(this, networkError);
    default:
      return super.onCreateDialog(dialogType);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  /**
   * Unlike the confirm screen, neither button finishes this activity: Cancel only closes the
   * dialog, and Contact Us opens the contact URL.
   */
  private void displayErroMessage() {
    try {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle("Sign In Error");
      builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
      });
      builder.setNegativeButton("Contact Us", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          Uri uri = Uri.parse(BelteNexEnvironment.CONTACT_US_URL);
          Intent i = new Intent(Intent.ACTION_VIEW, uri);
          startActivity(i);
        }
      });
      AlertDialog alert = builder.create();
      alert.show();
    } catch (Exception e) {
      e.printStackTrace();
      Trace.i("CreatePinActivity", "Failed to show sign in error dialog.");
    }
  }

  /**
   * Retry runs onPinEntryFinished again with the current field contents; no action is taken for
   * the error screen.
   */
  private INetworkError networkError = new INetworkError() {

    @Override
    public void tryAgain() {
      onPinEntryFinished(getPinFromViews());
    }

    @Override
    public void showNetworkErrorScreen() {
    }

  };

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only an OK result for the stored request code is passed on, and the activity then finishes;
    // any other result leaves it open.
    if ((requestCode == mRequestCode) && (resultCode == Activity.RESULT_OK)) {
      setResult(Activity.RESULT_OK);
      finish();
    }
  }
}
