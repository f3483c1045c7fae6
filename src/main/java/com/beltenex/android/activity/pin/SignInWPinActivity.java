/*
 * Unlocks a saved account with a four-digit PIN, then signs in again with the stored credentials.
 * One TextWatcher serves all four digit fields, moves focus forward as each digit is typed, and
 * starts the check once the fourth is filled. The check compares the typed digits with the
 * decrypted saved PIN; on a match it posts the decrypted username and password to the stored login
 * URL. Server results come back through serverCallBack, and error codes go through handler so
 * their dialogs are shown only while the activity is alive. Forgot-PIN and server-rejection
 * dialogs clear the saved PIN and hand off to SignInActivity.
 */
package com.beltenex.android.activity.pin;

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
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.activity.signin.SignInActivity;
import com.beltenex.android.base.BaseActivity;
import com.beltenex.android.provider.IServerCallBack;
import com.beltenex.android.provider.ServerProvider;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.INetworkError;
import com.beltenex.android.util.SimpleCrypto;
import com.beltenex.android.util.Tracking;
import com.beltenex.android.util.BelteNexConstants;

import java.net.URLEncoder;
import java.util.Hashtable;

public class SignInWPinActivity extends BaseActivity  implements TextWatcher, View.OnClickListener{

	private LinearLayout mainLayout;
	private RelativeLayout topLayout;
	private TextView signInPinTextView,createPINTextView,forgotPinView;
 	EditText firstDigit,secondDigit,thirdDigit,fourthDigit;
 	Button skipButton;
 	TextView enterPinTextView,fastLoginTextView;
 	
 	private static final String _pageName = "healthapp.example/app-hlth-registration/pin-login-hlth";
	/**
	 * Counts wrong PINs since this activity instance was created; it is kept only in memory and is
	 * never reset after a successful match.
	 */
	private int errorCount = 0;
	private ProgressDialog progressDialog = null;
 	/**
 	 * Tracking values read from the launching intent in onCreate; either may be null when the
 	 * extra is missing, which the tracking code in onCreate checks.
 	 */
 	private String P20="",P32="";
	/**
	 * Suffix naming the last route to the sign-in screen ("pwinv", "pnerr" or "fpn"); the dialogs
	 * read it to build tracking values and intent extras, so it must be set before they are shown.
	 */
	private String path ="";

	private IServerCallBack serverCallBack = new IServerCallBack(){

		@Override
		public void dismissDialog() { 
			try {
				// progressDialog is built in onCreate, before any login can be posted, so it
				// exists by the time the server calls back.
				progressDialog.dismiss();
			} catch (Exception e) {
 				progressDialog = null;
			}
			
		}

		@Override
		public void postResult(int resultCode, int responseCode, String strResponse) {
			switch(resultCode){
			 		case R.id.SERVER_SUCCESS_CODE:
 						// Settings.setLoggedIn is static, so singleton is called first with this
 						// activity as its context.
 						Settings.singleton(SignInWPinActivity.this);
 						
 						Settings.setLoggedIn(true); 
	
 						Intent intent = new Intent();
					 	setResult(RESULT_OK,intent);
					 	intent.putExtra("prop20", _pageName+"_sub");						
 						finish();
						
			 			break;
			 			
			 		// The server rejected the stored credentials; path is set before
			 		// displayFailureMessage because that dialog puts it into its impression
			 		// tracking value and its Sign In extra.
			 		case R.id.SERVER_FAILURE_CODE:
			 			Hashtable<String, Object> dic2 = new Hashtable<String, Object>();
						dic2.put("prop20",_pageName +"_hlth-reg-pin-lnk_pwinv");
						path = "pwinv";
						Tracking.getInstance(SignInWPinActivity.this).OmnitureTrackingAdHoc(dic2,null);
						
			 			displayFailureMessage();
			 			
			 			break;	
				 
			 		case R.id.UNKNOWN_ERROR_CODE:
			 			
			 			// Error dialogs are not built here; the code is forwarded to handler so
			 			// the dialog is created on the thread that made the handler.
			 			handler.sendEmptyMessage(R.id.UNKNOWN_ERROR_CODE);
			 			break; 
			 		case R.id.SHOW_NETWORK_ERROR_DIALOG:
			 			
			 			handler.sendEmptyMessage(R.id.SHOW_NETWORK_ERROR_DIALOG);
			 			break; 		 			
			 		default:
			 			break;
			}
			
		}

		@Override
		public void showDialog() {
			 
			progressDialog.show(); 	
		}

	};

	private INetworkError networkError = new INetworkError(){

		@Override
		public void showNetworkErrorScreen() {
		 
		}

		@Override
		public void tryAgain() {
			// Retrying repeats the whole flow: the digits are checked against the saved PIN again
			// before the login is re-posted.
			singInWPin();				
		}
		
	};

	/**
	 * Created while the activity is constructed, so this Handler is bound to that thread's looper
	 * and handles the codes posted from postResult there.
	 */
	public Handler handler = new Handler() {
		
        @Override
        public void handleMessage(Message msg) {  	
        		
            switch (msg.what) {
            		case R.id.UNKNOWN_ERROR_CODE:
            			// Showing a dialog from a finishing activity has no window to attach to,
            			// so the message is dropped in that case.
            			if(!isFinishing()) 
		            		displayErroMessage(SignInWPinActivity.this);
			    		
		                break;
                
		            case R.id.SHOW_NETWORK_ERROR_DIALOG:
		            	if(!isFinishing())
		            		showDialog(R.id.SHOW_NETWORK_ERROR_DIALOG);
		                break;
		            	
		            	
		            default:
		            	break;
            }
        }
	};	 
	

	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pin);
       
        Bundle b = getIntent().getExtras();
        if(b!=null ){
        	P20 = b.getString("prop20");
        	P32 = b.getString("prop32");
        }
 		
 		mainLayout = findViewById(R.id.PIN_LinearLayout01);
 		
        topLayout = findViewById(R.id.PIN_RelativeLayout01);
		topLayout.setBackgroundResource(R.drawable.login_background);
		mainLayout.setBackgroundColor(getResources().getColor(R.color.green_trees));

     	firstDigit = findViewById(R.id.pinDigit1);
     	secondDigit = (EditText)findViewById(R.id.pinDigit2);
     	thirdDigit = (EditText)findViewById(R.id.pinDigit3);
     	fourthDigit = (EditText)findViewById(R.id.pinDigit4);
     	
     	enterPinTextView = findViewById(R.id.enterPinTextView);
     	fastLoginTextView =(TextView)findViewById(R.id.loginFastTextView);
	 	signInPinTextView = findViewById(R.id.signInPinTextView);
	 	
	 	createPINTextView = (TextView)findViewById(R.id.createPinTextView);
	 	createPINTextView.setText("Sign In");
		forgotPinView = (TextView)findViewById(R.id.forgot_pin_textView);
		SpannableString link = SpannableString.valueOf("Forgot PIN?");
		// Underlines the whole label: 11 is the length of "Forgot PIN?".
		link.setSpan(new UnderlineSpan(), 0, 11, 17);
	 	forgotPinView.setOnClickListener(this);
	 	// append adds the underlined label after any text the layout already gives this view.
	 	forgotPinView.append(link);
    	
      	// The same watcher is attached to every digit field; afterTextChanged works out which
      	// field changed by checking focus.
      	firstDigit.addTextChangedListener(this);
      	secondDigit.addTextChangedListener(this);
      	thirdDigit.addTextChangedListener(this);
      	fourthDigit.addTextChangedListener(this);
      	
      	progressDialog = new ProgressDialog(this);
 		progressDialog.setTitle("Sign In");
 		progressDialog.setMessage("Signing in, please wait...");
 		
 		Hashtable<String, Object> dic = new Hashtable<String, Object>();
		dic.put("pageName",_pageName);
		// Empty or missing values are left out of the page-view tracking.
		if(P20!=null && !P20.equalsIgnoreCase("")) dic.put("prop20",P20);
		if(P32!=null && !P32.equalsIgnoreCase("")) dic.put("prop32",P32);
		dic.put("prop5", "web_account");
		dic.put("prop6","login");
		Tracking.getInstance(this).OmnitureTracking(dic);
		 		 
		setUpView();
		 
       
	}

	private void setUpView(){
		skipButton = findViewById(R.id.pin_skip_button);
        skipButton.setVisibility(View.GONE);
        
        enterPinTextView.setVisibility(View.GONE);
     	fastLoginTextView.setVisibility(View.INVISIBLE);
    	
		
	}

	/**
	 * Moves focus to the next empty digit field starting at the given one.
	 * Returns false when all following fields are already filled.
	 */
	private boolean requestFocus(int resId){
		// Callers pass the id of the field after the one just filled; for example pinDigit3 with
		// the third field filled and the fourth empty falls through to the pinDigit4 case and
		// focuses the fourth field.
		boolean isFocus = false;
		// cases fall through to the next digit while the current one is filled
		switch(resId){
			 
			case R.id.pinDigit1:
			case R.id.pinDigit2:
				// pinDigit1 and pinDigit2 share this check, so both start the search at the second
				// field.
				if(secondDigit.getText().toString().trim().equals("")){
					secondDigit.requestFocus();
					isFocus = true;
					break;
				}

			case R.id.pinDigit3:
				if(thirdDigit.getText().toString().trim().equals("")){
					thirdDigit.requestFocus();
					isFocus = true;
					break;
				}
				 
			case R.id.pinDigit4:				
				if(fourthDigit.getText().toString().trim().equals("")){
					fourthDigit.requestFocus();
					isFocus = true;
					break;
				}
				 
			 default:
					// Reached only when every field from the starting one onward is filled, or
					// when the id is none of the four.
					isFocus = false;
					break;
		}
		return isFocus;
		
	}
	 
	/**
	 * Returns true only when all four fields hold non-blank text; otherwise it focuses the first
	 * blank field, in order, and returns false.
	 */
	private boolean validKey(){
		boolean isValid = true;
		if(firstDigit.getText().toString().trim().equals("")){
			firstDigit.requestFocus();
			isValid = false; 
		}else if(secondDigit.getText().toString().trim().equals("")){
			secondDigit.requestFocus();
			isValid = false; 
		}else if(thirdDigit.getText().toString().trim().equals("")){
			thirdDigit.requestFocus();
			isValid = false; 
		}else if(fourthDigit.getText().toString().trim().equals("")){
			fourthDigit.requestFocus();
			isValid = false; 
		}
		return isValid;
	}
	
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		 
		
	}

 
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

 
	/**
	 * The Editable does not say which field changed, so the focused field whose text equals s is
	 * taken as the source.
	 */
	public void afterTextChanged(Editable s) {

		// Only non-blank text moves focus, so deleting a digit, or clearDigits setting fields to
		// "", leaves focus where it is.
		if(firstDigit.isFocused() && s.toString().equalsIgnoreCase(firstDigit.getEditableText().toString())){
			if(!firstDigit.getText().toString().trim().equals("")){
 				// If every later field is already filled there is nowhere to go, so focus is
 				// dropped instead.
 				if(!requestFocus(R.id.pinDigit2))
 						firstDigit.clearFocus();
			}	
 		}else if(secondDigit.isFocused() && s.toString().equalsIgnoreCase(secondDigit.getEditableText().toString())){
			
			if(!secondDigit.getText().toString().trim().equals("")){
  				if(!requestFocus(R.id.pinDigit3))
						secondDigit.clearFocus();
			}	
		}else if(thirdDigit.isFocused() && s.toString().equalsIgnoreCase(thirdDigit.getEditableText().toString())){
			
			if(!thirdDigit.getText().toString().trim().equals("")){
  				if(!requestFocus(R.id.pinDigit4))
						thirdDigit.clearFocus();
			}
			 
		}else if(fourthDigit.isFocused() && s.toString().equalsIgnoreCase(fourthDigit.getEditableText().toString())){
			if(!fourthDigit.getText().toString().trim().equals("")){
				// Typing the fourth digit is the only typing that starts the PIN check; if an
				// earlier field is still blank, validKey focuses it and nothing else happens.
				fourthDigit.clearFocus();
				singInWPin();
   			}
		}
		 
		
	}
	
	/**
	 * Any exception during the check, such as a failure to decrypt the saved PIN, is printed and
	 * swallowed, leaving the screen unchanged.
	 */
	private void singInWPin(){
		try {
  	 		
 			if(validKey()){
 				
 				String savedPin =  Settings.singleton(SignInWPinActivity.this).getSetting("pin", "");
 				
 	 			String decryptedText = SimpleCrypto.decrypt("CRYPTO_KEY_PLACEHOLDER", savedPin);
 			
	 			// The comparison ignores case, and getPin joins the four fields untrimmed;
	 			// "1","2","3","4" gives "1234".
	 			if(getPin().equalsIgnoreCase(decryptedText)){
	 				 
	 				Hashtable<String, Object> dic = new Hashtable<String, Object>();
	 				dic.put("pageName","healthappandroid/login-pin");
	 				dic.put("prop5", "a-login");
	 				dic.put("prop6", "a-login-pin");
	 				Tracking.getInstance(this).OmnitureTracking(dic);
			 	 	
			 		loginUser();
			 		
			 		
	 			}else{


	 				errorCount+=1;
					
					// The fifth mismatch shows the reset dialog instead of the retry message; a
					// later mismatch goes back to the retry message, since the count only keeps
					// rising.
					if(errorCount==5){
			 			 Hashtable<String, Object> dic = new Hashtable<String, Object>();
						 dic.put("prop20",_pageName +"_hlth-reg-pin-lnk_pnerr");
						 path = "pnerr";
						 Tracking.getInstance(SignInWPinActivity.this).OmnitureTrackingAdHoc(dic,null);	

		    			 displayForgotPinMessage(SignInWPinActivity.this);
		    			 
					}else{
						signInPinTextView.setText("We are unable to match the PIN entered. Please try again.");
						signInPinTextView.setTextColor(Color.RED);
						// Clearing the fields puts focus back on the first digit for the next
						// attempt.
						clearDigits();
					}
	 			}
	 			
			} 
			 
		} catch (Exception ex) {
		 ex.printStackTrace();
		}
	}
	
	private void clearDigits(){
		firstDigit.setText("");
		secondDigit.setText("");
        thirdDigit.setText("");
        fourthDigit.setText("");
		firstDigit.requestFocus();
		
	}
	
	private void loginUser(){
 		
		// If the account is already marked as logged in, the activity simply closes and no request
		// is sent.
		if(!Settings.isLoggedIn()){
			try{

				 
				String username = Settings.singleton(this).getSetting("username", ""); 
				String password = Settings.singleton(this).getSetting("password", ""); 
				
				password = SimpleCrypto.decrypt("CRYPTO_KEY_PLACEHOLDER", password);			
				username = SimpleCrypto.decrypt("CRYPTO_KEY_PLACEHOLDER", username);
				// credentials are form-encoded so characters like '&' or '=' don't break the body
				String encodedUsername = URLEncoder.encode(String.valueOf(username), "UTF-8");
				String encodedPassword = URLEncoder.encode(String.valueOf(password), "UTF-8");
				String URI = Settings.singleton(this).getSetting("login_url", "");
				String body;
		
  				// The app id depends on the stored "isTablet" flag; a missing flag counts as
  				// "false" and sends the phone id.
  				if(Settings.singleton(getApplicationContext()).getSetting("isTablet","false").equalsIgnoreCase("false")){
					body = "username="+encodedUsername+"&password="+encodedPassword+"&rememberme=false&appid="+BelteNexConstants.PHONE_APP_ID;
				}else{
	 				body = "username="+encodedUsername+"&password="+encodedPassword+"&rememberme=false&appid="+BelteNexConstants.TABLET_APP_ID;
				}
				
 				// The request is asynchronous as far as this method goes; the outcome arrives
 				// later in serverCallBack.postResult, and its showDialog and dismissDialog drive
 				// progressDialog.
 				ServerProvider.getInstance().postLoginData(SignInWPinActivity.this,URI,body,serverCallBack);

			}catch(Exception ex){
				ex.printStackTrace();
			}
		}else{
			finish();
		}
	
	}
	
	@Override 
	protected Dialog onCreateDialog(int id, Bundle args) {
		
		// The superclass gets the first chance; only when it returns null is the network error
		// dialog built, with networkError supplying the retry.
		Dialog dialog = super.onCreateDialog(id,args);	
		if(dialog == null){
			switch (id) {
				case R.id.SHOW_NETWORK_ERROR_DIALOG:
					dialog = DialogUtil.createNetworkErrorDialog(SignInWPinActivity.this, networkError);
					break; 
			    default:
			    	// Ids this activity does not handle go to the single-argument superclass
			    	// version.
			    	dialog = super.onCreateDialog(id);
			    	break;
			}
		}
		return dialog;

	}
	
   
	private String getPin(){
		
    	String fstD = firstDigit.getText().toString();
    	String sD = secondDigit.getText().toString();
    	String tD = thirdDigit.getText().toString();
    	String fthD = fourthDigit.getText().toString();
	 	String pin = fstD+sD+tD+fthD;
 	
    	return  pin;
	}

	@Override
	public void onPause(){
		super.onPause();
		

	}

	@Override
	public void onClick(View v) {
		 
		if(v.equals(forgotPinView)){
			
			Hashtable<String, Object> dic = new Hashtable<String, Object>();
			dic.put("prop20",_pageName +"_hlth-reg-pin-lnk_fpn");
			dic.put("prop32","forgot pin?");
			Tracking.getInstance(SignInWPinActivity.this).OmnitureTrackingAdHoc(dic,null);
			
			// Tracking marks this route as the forgot-PIN link before the shared reset dialog is
			// shown.
			path = "fpn";
			displayForgotPinMessage(SignInWPinActivity.this);
			 
			
		}
	}
	
	/**
	 * Also reached after five wrong PINs. The saved PIN is cleared only when OK is pressed;
	 * dismissing the dialog any other way leaves it stored.
	 */
	private void displayForgotPinMessage(Context context){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Reset PIN");
		builder.setMessage("Your PIN has been cleared. " +
				"You will be prompted to enter a new PIN after you " +
				"Sign In");
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which) {
				
				
				Hashtable<String, Object> dic = new Hashtable<String, Object>();
				dic.put("prop20",_pageName + "_rpn_ok");
				dic.put("prop32","ok");
				Tracking.getInstance(SignInWPinActivity.this).OmnitureTrackingAdHoc(dic,null);
				

				// Clearing the saved PIN here makes the sign-in screen, told by the forgotPin
				// extra, lead into creating a new PIN.
				Settings.singleton(SignInWPinActivity.this).saveSetting("pin", "");
				Intent intent = new Intent(SignInWPinActivity.this, SignInActivity.class);
				intent.putExtra("forgotPin","true");
				intent.putExtra("prop20",_pageName + "_hlth-reg-pin-lnk_"+path);
				intent.putExtra("prop32","ok");
				
				// FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to
				// SignInActivity, so its result reaches this activity's caller after this activity
				// finishes.
				intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
				startActivity(intent);
				finish();
				
			}
			
		});

		AlertDialog alert = builder.create();

     		
		// The impression is tracked when the dialog is built, whether or not the user then presses
		// OK.
		Hashtable<String, Object> dic = new Hashtable<String, Object>();
		dic.put("prop20",_pageName + "_reg-rpn-imp");
		Tracking.getInstance(SignInWPinActivity.this).OmnitureTrackingAdHoc(dic,null);
		   
		alert.show();
		 
		
	}	

	/**
	 * Shown for UNKNOWN_ERROR_CODE with only a title; Cancel only records tracking, and Contact Us
	 * opens the contact address in a viewer activity.
	 */
	private void displayErroMessage(Context context){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Sign In Error");
		 
		 
		builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which) {

				Hashtable<String, Object> dic = new Hashtable<String, Object>();
				dic.put("prop20",_pageName + "_login-err_cancel");
				dic.put("prop32","cancel");
				Tracking.getInstance(SignInWPinActivity.this).OmnitureTrackingAdHoc(dic,null);
			}
		});
		
		builder.setNegativeButton("Contact Us", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which) {

				Hashtable<String, Object> dic = new Hashtable<String, Object>();
				dic.put("prop20",_pageName + "_login-err_contactus");
				dic.put("prop32","contactus");
				Tracking.getInstance(SignInWPinActivity.this).OmnitureTrackingAdHoc(dic,null);
				
				Uri uri = Uri.parse(BelteNexConstants.CONTACT_US_URL);
				startActivity(new Intent(Intent.ACTION_VIEW, uri));			
			}
		});
		 

		AlertDialog alert = builder.create();
		  
		alert.show();
 		
		 		
	}	
	
	private void displayFailureMessage(){
		// The saved PIN is cleared as soon as this dialog appears, before the user picks a button,
		// so pressing Ok leaves this screen open with no saved PIN.
		Settings.singleton(this).saveSetting("pin", "");
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Signed Out");
   		builder.setMessage("We have detected a change to your HealthApp Account due to an invalid email address & password combination.\n\nPlease Sign In again with your email address & password.\n\nYou will need to create a new PIN once signed in.");
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which) {
				
				Hashtable<String, Object> dic = new Hashtable<String, Object>();
				dic.put("prop20",_pageName + "_pwinv_ok");
				dic.put("prop32","ok");
				Tracking.getInstance(SignInWPinActivity.this).OmnitureTrackingAdHoc(dic,null);
				
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("Sign In", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which) {

				Intent intent = new Intent(SignInWPinActivity.this, SignInActivity.class);
				intent.putExtra("forgotPin","true");
 				intent.putExtra("prop20",_pageName + "_hlth-reg-pin-lnk_"+path);
 				intent.putExtra("prop32","sign in");
 				// As in the reset dialog, the result target passes on to SignInActivity before
 				// this activity finishes.
 				intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
				startActivity(intent);				
				finish();
			}
		});
		
		
		AlertDialog alert = builder.create();
		
		Hashtable<String, Object> dic = new Hashtable<String, Object>();
		// With path "pwinv", set in postResult, this becomes _pageName + "_reg-pwinv-imp".
		dic.put("prop20",_pageName + "_reg-"+path+"-imp");
		Tracking.getInstance(SignInWPinActivity.this).OmnitureTrackingAdHoc(dic,null);
		
		alert.show();

		
	}

}
