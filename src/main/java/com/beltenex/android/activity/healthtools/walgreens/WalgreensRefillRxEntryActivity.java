/*
 * Collects a prescription number typed into two fields, seven characters in the first and five in
 * the second, and passes the joined text to the inherited web-view loader as a manual refill.
 * Typing the seventh character into the first field moves focus to the second.
 * mShouldClearPrescription is set when the web view starts or when a result with code 5230 comes
 * back, and the next onResume empties both fields, so returning here starts blank. When the
 * barcode-128 extra is true, a hint about the 12-digit number is shown on creation.
 */
package com.beltenex.android.activity.healthtools.walgreens;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.welrafen.wbmdcommons.logging.Trace;
import com.beltenex.android.R;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.Util;

public class WalgreensRefillRxEntryActivity extends WalgreensBaseActivity implements TextWatcher {

	/**
	 * Set by onStartingWalgreensWebView or onActivityResult, then read and reset in onResume, so
	 * one clear happens per setting.
	 */
	private boolean mShouldClearPrescription = false;
	private EditText mRxNo1Text;
	private EditText mRxNo2Text;
	private AlertDialog mAlertDialog;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.walgreens_rx_entry);

		// Depends only on the launching intent's extras, so it can run before the fields are
		// bound.
		show128AlertIfNeeded();

		mRxNo1Text = findViewById(R.id.rx_no1);
		mRxNo2Text = findViewById(R.id.rx_no2);
		
		// Only the first field is watched, so focus auto-advances from the first field to the
		// second and never back.
		mRxNo1Text.addTextChangedListener(this);
		
    	mSection = "prescriptions";
    	mPageName = "rxentry";
	}
	
	private void show128AlertIfNeeded() {
		Intent i = getIntent();

		if (i != null) {
			Bundle b = i.getExtras();

			if (b != null) {
				// The extra's key comes from a string resource; when the extra is absent
				// getBoolean returns false and no hint is shown.
				boolean is128Format = b.getBoolean(getResources().getString(R.string.is_barcode_format_128));

				if (is128Format) {
					try {
						mAlertDialog = DialogUtil.showAlertDialog("Refill Rx","Please enter the 12 digit Rx number from the front of the label.", 
								this, R.string.btn_txt_ok, -1);

						mAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface dialog) {

							}
						});

						mAlertDialog.show();
					} catch (Exception ex) {
						// A failure to show the hint is logged and swallowed so that onCreate
						// still binds the fields.
						ex.printStackTrace();
						Trace.i("WalgreensRefillRxEntryActivity", "Failed to show error dialog");
					}
				}
			}
		}
	}

	public void onResume() {
		super.onResume();
		
		trackPage();
		
		// Clearing both fields and refocusing the first means that, after the web flow, the user
		// re-enters the number from scratch.
		if (mShouldClearPrescription) {
			mRxNo1Text.setText("");
			mRxNo2Text.setText("");
			mRxNo1Text.requestFocus();
			
			mShouldClearPrescription = false;
		}
	}
	
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only result code 5230 schedules the clear; any other code leaves the typed text in
		// place.
		if (resultCode == 5230) {
			mShouldClearPrescription = true;
		}
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.walgreens_manual_main_action, menu);
		return true;
	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays false when a validation or offline dialog is shown, so the selection is reported
		// as not handled.
		boolean bRet = false;;
		if (item.getItemId() == R.id.next_menu) {
			// Lengths are checked on the raw text, before any trimming; "1234567" plus "12345"
			// passes, while "123456" plus "12345" shows the error.
			if (mRxNo1Text.length() != 7 || mRxNo2Text.length() != 5) {	
				try {
					mAlertDialog = DialogUtil.showAlertDialog("Error","Please enter a valid prescription number.", this);
					mAlertDialog.show();
				} catch (Exception ex) {
					ex.printStackTrace();
					Trace.i("WalgreensRefillRxEntryActivity", "Failed to show error dialog");
				}
			} else {
				if (!Util.isOnline(this)) {
					try {
						mAlertDialog = DialogUtil.showAlertDialog("I'm Sorry","It looks like you don't have an Internet connection at the moment.", this);
						mAlertDialog.show();
					} catch (Exception ex) {
						ex.printStackTrace();
						Trace.i("WalgreensRefillRxEntryActivity", "Failed to show error dialog");
					}
				} else {
					// For example, "1234567" and "89012" become "123456789012", twelve characters
					// matching the hint.
					String walgreensData = mRxNo1Text.getText().toString().trim() + mRxNo2Text.getText().toString().trim();

					if (walgreensData != null) {			
						loadWalgreensWebviewWithData(WalgreensType.REFILL, walgreensData, RefillType.MANUAL);
					}
					bRet = true;
				}
			}
		} else {
			bRet = super.onOptionsItemSelected(item);
		}
		return bRet;
	}

	public void onStartingWalgreensWebView() {
		// Called when the web view is started, so the fields are cleared when the user comes back
		// to this screen.
		mShouldClearPrescription = true;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Fires only when the length is exactly seven; an eighth character does not move focus
		// again.
		if (s.length() == 7) {
			mRxNo2Text.requestFocus();
		}
	}
	
	public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
	public void afterTextChanged(Editable s) { }
}
