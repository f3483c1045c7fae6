/*
 * Builds a message and three buttons in code. All three share one click handler, which maps the
 * pressed button to a result code and finishes, so the calling activity reads the user's choice in
 * its result callback.
 */
package com.beltenex.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown once after the app was upgraded: what is new, and an offer to sign in (result 600) or sign
 * up (result 603) to keep saved items, or to go on (RESULT_OK).
 */
public class UpgradeActivity extends Activity implements View.OnClickListener {

	static final int RESULT_SIGN_IN = 600;
	static final int RESULT_SIGN_UP = 603;

	/**
	 * Kept as fields so that onClick can tell the buttons apart by identity.
	 */
	private Button mSignIn;
	private Button mSignUp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView message = new TextView(this);
		message.setText("Welcome to the new version of the app. Sign in or sign up to save drugs, conditions, first aid topics and articles.");
		mSignIn = new Button(this);
		mSignIn.setText("Sign In");
		mSignUp = new Button(this);
		mSignUp.setText("Sign Up");
		Button goOn = new Button(this);
		goOn.setText("Continue");
		mSignIn.setOnClickListener(this);
		mSignUp.setOnClickListener(this);
		goOn.setOnClickListener(this);
		layout.addView(message);
		layout.addView(mSignIn);
		layout.addView(mSignUp);
		layout.addView(goOn);
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		// Any view other than the two stored buttons, which here can only be Continue, gives
		// RESULT_OK. Leaving with Back and no tap keeps the default result, RESULT_CANCELED.
		setResult(v == mSignIn ? RESULT_SIGN_IN : v == mSignUp ? RESULT_SIGN_UP : RESULT_OK);
		finish();
	}
}
