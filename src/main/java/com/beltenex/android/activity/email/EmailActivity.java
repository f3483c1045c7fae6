/*
 * Collects an email address from one text field, saves it under the "email" setting and closes the
 * screen. The save runs either from onDoneClick or from any editor action on the field. When the
 * launching intent sets the ISSUB extra to true, the screen also reports result code 1 to its
 * caller. Tapping the logo area opens dialog 1, which BelteNexDialog builds with the "email" tag.
 */
package com.beltenex.android.activity.email;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.BelteNexDialog;
import com.beltenex.android.base.BaseActivity;
import com.beltenex.android.settings.Settings;

public class EmailActivity extends BaseActivity implements TextView.OnEditorActionListener, View.OnClickListener{

	/**
	 * Intent extra key read once in onCreate; a missing extra or a missing extras bundle leaves
	 * isSub at false.
	 */
	public final static String ISSUB = "issub";

	EditText userEmail;
	private RelativeLayout logoLayout;
	private boolean isSub;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_email);
		userEmail = this.findViewById(R.id.addEmailEditText);
		userEmail.setOnEditorActionListener(this);

		logoLayout = findViewById(R.id.RelativeLogoLayout);
		logoLayout.setOnClickListener(this);
		
		Bundle b = this.getIntent().getExtras();
		// With no extras, isSub keeps its default false, so neither save path calls setResult.
		if(b != null){
			isSub = b.getBoolean(EmailActivity.ISSUB, false);
		}
	}

	public void onDoneClick(View v){
		// The text is stored as typed, so an empty field saves an empty string.
		String s = userEmail.getText().toString();
	    Settings.singleton(this).saveSetting("email", s);
	    if(isSub)this.setResult(1);
	    this.finish();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		String s = v.getText().toString();
	    Settings.singleton(this).saveSetting("email", s);
	    if(isSub)this.setResult(1);
	    this.finish();
		return false;
	}
	
	@Override
	public void onClick(View v) {
		if( logoLayout.equals(v) ) {
			showDialog(1);
		}
	}
	
	@Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        // The superclass gets the first chance; only id 1 is built here, and any other id returns
        // whatever super gave.
        Dialog dialog = super.onCreateDialog(id, args);
        if( dialog == null ) {
            switch( id ) {
            case 1:
            	LayoutInflater factory = (LayoutInflater) getSystemService("layout_inflater");
                factory.inflate(R.layout.layout_dialog, null);
                dialog = new BelteNexDialog.Builder(this).create("email");
                break;
            }
        }
        return dialog;
    }
}
