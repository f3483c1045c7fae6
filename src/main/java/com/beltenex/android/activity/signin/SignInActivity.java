/*
 * Signs a user in by posting a form-encoded email and password to the configured login URL through
 * ServerProvider; serverCallBack handles the reply on the UI thread. On success the user is marked
 * logged in and a one-time Tapstream event may fire. Then CreatePinActivity opens, after a
 * forgot-PIN request or when no username was stored before; otherwise RESULT_OK goes back to the
 * caller. Server failures show inline error text, while network and unknown errors pass through
 * handler to a retry dialog or an alert. Child screens started with the caller's requestCode
 * report back through onActivityResult, which may close this screen.
 */
package com.beltenex.android.activity.signin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tapstream.sdk.Config;
import com.tapstream.sdk.Event;
import com.tapstream.sdk.Tapstream;
import com.beltenex.android.R;
import com.beltenex.android.activity.pin.CreatePinActivity;
import com.beltenex.android.activity.webreg.SignUpActivity;
import com.beltenex.android.base.BaseActivity;
import com.beltenex.android.provider.IServerCallBack;
import com.beltenex.android.provider.ServerProvider;
import com.beltenex.android.registration.RegistrationInfo;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.INetworkError;
import com.beltenex.android.util.SimpleCrypto;
import com.beltenex.android.util.Tracking;
import com.beltenex.android.util.BelteNexConstants;

import java.util.Hashtable;

public class SignInActivity extends BaseActivity implements View.OnClickListener {
	private TextView emailTextView;
	private TextView passwordTextView;
	private TextView errorTextView1;
	private TextView errorTextView2;
	private RelativeLayout errorLayout;
	private EditText emailText;
	private EditText passwordText;
	private TextView forgotPasswordView;
	private TextView signUpView;
	/**
	 * Holds "true" when opened from a forgot-PIN flow; a successful login then goes straight to
	 * PIN creation.
	 */
	private String forgotPin = "";
	
	private ProgressDialog progressDialog = null;
	/**
	 * Request code received from the caller; it is reused for child screens so onActivityResult
	 * can tell their results apart.
	 */
	private int requestCode;
	
	private String prop20Value="";
	private String prop32Value="";
	/**
	 * Set by processLogin when no username was stored before the attempt; on success it opens
	 * first-time PIN creation.
	 */
	private boolean createPin = false;
	/**
	 * True when a sign-up screen opened this one; the Sign Up link then returns to it instead of
	 * opening another.
	 */
	private boolean isSignUpOpen = false;
	private final static String _pageName = "health-app.example/app-wbmd-registration/login-wbmd";
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 

		setContentView(R.layout.layout_signin);
		
		Bundle b = this.getIntent().getExtras();
		if(b != null)
		{
			// forgotPin keeps its "" default when the extra is absent, so the later
			// equalsIgnoreCase call never runs on null.
			if(b.getString("forgotPin") != null)
				forgotPin = b.getString("forgotPin");
			
			prop20Value = b.getString("prop20");
			prop32Value= b.getString("prop32");
			requestCode = b.getInt("RequestCode");
			isSignUpOpen =b.getBoolean("SignUpScreenOpen");
			
		}
		
		emailTextView = findViewById(R.id.signin_email_textView);
		passwordTextView = findViewById(R.id.signin_password_textView);
		errorTextView1 = findViewById(R.id.signin_password__error_textView);
		errorTextView2 = findViewById(R.id.signin_password__error_textView2);
		errorTextView2.setMovementMethod(LinkMovementMethod.getInstance());

		errorLayout = findViewById(R.id.signin_password_error_relative_layout);
		
		errorTextView1.setVisibility(View.GONE);
		errorTextView2.setVisibility(View.GONE);
		emailText = findViewById(R.id.signin_email_editText);
		passwordText = findViewById(R.id.signin_password_editText);
		forgotPasswordView = findViewById(R.id.signin_forgot_password_textView);

		SpannableString content1 = SpannableString.valueOf("Forgot Password");
		// The span ends are the text lengths: 15 for "Forgot Password" and 7 for "Sign Up" below.
		content1.setSpan(new UnderlineSpan(), 0, 15, Spannable.SPAN_MARK_MARK);
		forgotPasswordView.setOnClickListener(this);
		forgotPasswordView.append(content1);
		
		signUpView = findViewById(R.id.signin_signup_textView);

		SpannableString content2 = SpannableString.valueOf("Sign Up");
		content2.setSpan(new UnderlineSpan(), 0, 7, Spannable.SPAN_MARK_MARK);
		signUpView.setOnClickListener(this);
		signUpView.append(content2);
		
		// For under-age users the sign-up link is hidden and the forgot-password link is moved to
		// the right edge, centred vertically with a 10-pixel right margin.
		if(Settings.isUserUnderAge()){
			signUpView.setVisibility(View.GONE);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT); 
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    		lp.addRule(RelativeLayout.CENTER_VERTICAL);
			lp.setMargins(0, 0, 10, 0);
			
			forgotPasswordView.setLayoutParams(lp);
			
		}
		String userEmail = Settings.singleton(this).getSetting("username","");
		// If decryption throws, the exception is logged and userEmail keeps the stored value,
		// which is still pre-filled if it is not empty.
		try {
			userEmail = SimpleCrypto.decrypt("YOUR_CRYPTO_KEY", userEmail);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(userEmail != null && !userEmail.equalsIgnoreCase("")){
			emailText.setText(userEmail);
		}
		// Any editor action on the password field, such as the keyboard's done key, starts the
		// login; returning true consumes the event.
		passwordText.setOnEditorActionListener(new TextView.OnEditorActionListener() {        
	        @Override
	        public boolean onEditorAction(TextView v, int actionId,KeyEvent event) {
	                processLogin();
	                return true;
	        }
	    });
		
		Hashtable dic = new Hashtable();
		dic.put("pageName", _pageName);
		if(this.prop20Value != null && !this.prop20Value.equalsIgnoreCase("")){
			dic.put("prop20", this.prop20Value);
		}
		if(this.prop32Value != null && !this.prop32Value.equalsIgnoreCase("")){
			dic.put("prop32", this.prop32Value);
		}
		dic.put("prop5","web_account");
		dic.put("prop6","login");

		Tracking.getInstance(this).OmnitureTracking(dic);
		// Created once here; serverCallBack shows and dismisses it around each request.
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("Sign In");
		progressDialog.setMessage("Signing in, please wait...");
		
	}

	private void processLogin()
	{
		RegistrationInfo registrationInfo = new RegistrationInfo(emailText.getText().toString(), passwordText.getText().toString(),null,null,null,null);
		String emailId=registrationInfo.getEmail();
		String password=registrationInfo.getPassword();
		String body = "";
		String URI = Settings.singleton(this).getSetting("login_url", "");
		
		if(Settings.singleton(getApplicationContext()).getSetting("isTablet","false").equalsIgnoreCase("false"))
			body = "username="+Uri.encode(emailId)+"&password="+Uri.encode(password)+"&rememberme=false&appid="+BelteNexConstants.PHONE_APP_ID;
		else
			body = "username="+Uri.encode(emailId)+"&password="+Uri.encode(password)+"&rememberme=false&appid="+BelteNexConstants.TABLET_APP_ID;
		// Checked before saveUserInfo below, so it reflects the stored state from before this
		// attempt.
		String userName = Settings.singleton(this).getSetting("username","");
		if(userName == null || userName.equalsIgnoreCase(""))
			this.createPin = true;
		
		// save the user information in the settings
		Settings.saveUserInfo(this, emailId, password);

		// The reply arrives later through serverCallBack and is not returned here.
		ServerProvider.getInstance().postLoginData(this,URI, body, serverCallBack);
	}

	/**
	 * postResult moves its work to the UI thread because it changes views and starts activities.
	 * Network and unknown errors are forwarded to handler as messages.
	 */
	private IServerCallBack serverCallBack = new IServerCallBack() {

		@Override
		public void showDialog() {
			progressDialog.show();
		}

		@Override
		public void postResult(final int resultCode, final int responseCode, final String result) {
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					switch (resultCode) {
					case R.id.SHOW_NETWORK_ERROR_DIALOG: {
						handler.sendEmptyMessage(R.id.SHOW_NETWORK_ERROR_DIALOG);
					} break;

					case R.id.SERVER_SUCCESS_CODE: {

						// fire the Tapstream sign-in event once
						String fireSignInAndSignUpEvent = Settings.singleton(getApplicationContext()).getSetting(Settings.firstTimeInstallfireSignInAndSignUpEvent,"false");
						String signInAndSingUpFired = Settings.singleton(getApplicationContext()).getSetting(Settings.signAndSignUpEventFired, null);
						String tapStreamActivationFired = Settings.singleton(getApplicationContext()).getSetting(Settings.tapStreamActivationFired,"false");
						
						// Fires only when no firing has been recorded, the first-install flag is
						// not "false" and Tapstream activation was recorded. Both settings are
						// written afterwards, so the event never repeats.
						if((signInAndSingUpFired==null) && (!fireSignInAndSignUpEvent.equals("false")) && (!tapStreamActivationFired.equals("false")))
						{
							// Turns off device-identifier collection and the automatic open and
							// install events, so only the sign-in event is sent.
							Config config = new Config();
							config.setCollectWifiMac(false);
							config.setCollectDeviceId(false);
							config.setCollectAndroidId(false);
							config.setFireAutomaticOpenEvent(false);
							config.setFireAutomaticInstallEvent(false);
							Tapstream.create(getApplicationContext(), "YOUR_TAPSTREAM_ACCOUNT", "YOUR_TAPSTREAM_SECRET", config);
							Event e = new Event("signin_wbmd_android", true);
							Tapstream.getInstance().fireEvent(e);

							Settings.singleton(getApplicationContext()).saveSetting(Settings.signAndSignUpEventFired,"true");
							Settings.singleton(getApplicationContext()).saveSetting(Settings.firstTimeInstallfireSignInAndSignUpEvent,"false");
						} 
						
						Settings set = Settings.singleton(SignInActivity.this);
						set.setLoggedIn(true);
						// Order of checks: a forgot-PIN request first, then first-time PIN
						// creation, otherwise return RESULT_OK and close.
						if(forgotPin.equalsIgnoreCase("true"))
						{
							Intent intent = new Intent(SignInActivity.this, CreatePinActivity.class);
							intent.putExtra("prop20", _pageName+"_login_sub");
							intent.putExtra("createFromSettings",true);
							intent.putExtra("RequestCode", requestCode);
							startActivityForResult(intent, requestCode);

							
						}
						else if(createPin){

							// Reset so a later success in this same instance does not open PIN
							// creation again.
							createPin = false;
							Intent intent = new Intent(SignInActivity.this, CreatePinActivity.class);
							intent.putExtra("prop20", _pageName+"_login_sub");
							intent.putExtra("prop32", "go");
							intent.putExtra("isSigningInForFirstTime",true);
							intent.putExtra("RequestCode", requestCode);
							startActivityForResult(intent, requestCode);
							
						}
						else
						{
							Intent intent = new Intent();
							intent.putExtra("prop20", _pageName+"login_sub");
							setResult(RESULT_OK, intent);
							finish();
						}
					} break;
					case R.id.SERVER_FAILURE_CODE:
						// The server's result is rendered as HTML under the fields, and both
						// labels turn red.
						errorLayout.setVisibility(View.VISIBLE);
						errorTextView1.setVisibility(View.VISIBLE);
						errorTextView2.setVisibility(View.VISIBLE);
						errorTextView2.setText(Html.fromHtml(result));
						emailTextView.setTextColor(Color.RED);
						passwordTextView.setTextColor(Color.RED);

						break;
					case R.id.UNKNOWN_ERROR_CODE: {
						handler.sendEmptyMessage(R.id.UNKNOWN_ERROR_CODE);
					} break;

					default:
						break;
					}
				}
			});			
		}

		// If dismiss throws for any reason, the dialog reference is dropped.
		public void dismissDialog() {
			try {
				progressDialog.dismiss();
			}catch (Exception e) {
				progressDialog = null;
			}
		}
	};

	/**
	 * UI - Handler
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Both cases do nothing while the activity is finishing, so no dialog is raised on a
			// closing screen.
			switch (msg.what) {
			case R.id.SHOW_NETWORK_ERROR_DIALOG: {
				if (!isFinishing())
					showDialog(R.id.SHOW_NETWORK_ERROR_DIALOG);
			}
			break;
			case R.id.UNKNOWN_ERROR_CODE: {
				if (!isFinishing())
					displayErroMessage(SignInActivity.this);
			}break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Retries the login when the user chooses to try again.
	 */
	private INetworkError networkError = new INetworkError() {

		@Override
		public void tryAgain() {
			// Repeats the whole login, rebuilding the body from the current field contents.
			processLogin();
		}

		@Override
		public void showNetworkErrorScreen() {

		}
	};

	/**
	 * Builds the network-error dialog with networkError, so its retry runs processLogin again. Any
	 * dialog the superclass returns is used first.
	 */
	protected Dialog onCreateDialog(int id, Bundle args) {
		Dialog dialog = super.onCreateDialog(id, args);

		if (dialog == null) {
			switch (id) {
			case R.id.SHOW_NETWORK_ERROR_DIALOG: {
				dialog = DialogUtil.createNetworkErrorDialog(this, networkError);
			}break;

			default: {
				dialog = null;
			} break;
			}
		}
		return dialog;
	}

	/**
	 * The sign-up link either returns RESULT_CANCELED to an already open sign-up screen or starts
	 * SignUpActivity flagged with SignInScreenOpen and the same requestCode. Forgot password opens
	 * the recovery page without waiting for a result.
	 */
	public void onClick(View v) {

		if(v.equals(signUpView))
		{
			if(this.isSignUpOpen)
			{
				this.setResult(RESULT_CANCELED);
				finish();
			}
			else
			{
				Intent intent = new Intent(SignInActivity.this, SignUpActivity.class);
				intent.putExtra("prop20", _pageName+"_reg-new_wbmd");
				intent.putExtra("prop32", "sign up");
				intent.putExtra("SignInScreenOpen", true);
				intent.putExtra("RequestCode", requestCode);
				
				startActivityForResult(intent, requestCode);
			}
	
		}
		else if(v.equals(forgotPasswordView))
		{
			Intent intent = new Intent(SignInActivity.this, ForgotPasswordActivity.class);
			intent.putExtra("prop20", _pageName+"_wbmd-reg-login-lnk_fgpsw");
			intent.putExtra("prop32", "forgot password");			
			intent.putExtra("URL", "https://member.health-app.example/recover_password.aspx?ecd=mbl_refapp_nosp_0_android&force-mobile=1");
			startActivity(intent);
		}
	}
	
	/**
	 * "Cancel" sits on the positive button and only closes the alert; "Contact Us" opens
	 * CONTACT_US_URL through ACTION_VIEW.
	 */
	private void displayErroMessage(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Sign In Error");
		builder.setPositiveButton("Cancel",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Do nothing
				}
			});

		builder.setNegativeButton("Contact Us", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Uri uri = Uri.parse(BelteNexConstants.CONTACT_US_URL);
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	/**
	 * Only results for the caller's requestCode are handled. RESULT_OK is passed back up as
	 * RESULT_OK, and 401 closes the screen as cancelled. Any other code, such as RESULT_CANCELED
	 * (0), leaves this screen open.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if(requestCode == this.requestCode && resultCode == RESULT_OK)
		{
			Intent intent = new Intent();
			intent.putExtra("prop20", _pageName+"login_sub");
			setResult(RESULT_OK, intent);
			finish();
		}
		else if(requestCode == this.requestCode && resultCode == 401)
		{
			this.setResult(RESULT_CANCELED);
			finish();
		}
		
	}


}
