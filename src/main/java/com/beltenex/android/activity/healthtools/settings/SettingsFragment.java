/*
 * Builds the settings screen from settings_layout. Taps on its rows go through one onClick
 * dispatcher to handlers that open asset or web pages, the store listing, mail choosers for
 * feedback or recommendations, or the PIN flow; some of these handlers also send a tracking event.
 * The PIN row's label doubles as state: it reads as the reset title once a PIN is stored or
 * created, and handlePinClick branches on that text. Creating a PIN may first go through sign-in
 * under request code 1008 and then CreatePinActivity under 1009, with onActivityResult chaining
 * the two steps. The diagnostics switch is loaded from Settings and saved back to it.
 */
package com.beltenex.android.activity.healthtools.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.HealthToolUtils;
import com.beltenex.android.activity.info.InformationWebViewActivity;
import com.beltenex.android.activity.pin.CreatePinActivity;
import com.beltenex.android.activity.webreg.SignInActivity;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.HealthToolTracking;
import com.beltenex.android.util.MemoryUtil;
import com.beltenex.android.util.Util;

import java.io.File;
import java.util.HashMap;

/**
 * Settings screen: PIN, information pages, feedback, rating,
 * recommendations and the diagnostics switch.
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener  {

	/**
	 * Label of the PIN row. handlePinClick compares its text, so the label is the fragment's
	 * record of whether a PIN exists.
	 */
	private TextView mPinText;
	
    private View mView;
    private View mPinView;
    private View mAboutView;
    private View mTermsView;
    private View mPrivacyView;
    private View mFeedBackView;
    private View mRateView;
    private View mTellAFriendView;
    private View mOtherView;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            
            
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.settings_layout, container, false);
        
        
        return mView;
     }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Keeps this fragment object across configuration changes. Its views are still rebuilt by
		// onCreateView and wired again here.
		this.setRetainInstance(true);
		
		// These lookups use mView, so onCreateView must have run first. Each row id must exist in
		// settings_layout, or the setOnClickListener call on the null view throws.
		mPinText = mView.findViewById(R.id.create_pin_text);
        
        mPinView = mView.findViewById(R.id.ll_pin_layout);
        mPinView.setOnClickListener(this);
        
        mAboutView = mView.findViewById(R.id.ll_about_beltenex_layout);
        mAboutView.setOnClickListener(this);
        
        mTermsView = mView.findViewById(R.id.ll_terms_of_user_layout);
        mTermsView.setOnClickListener(this);

        mPrivacyView = mView.findViewById(R.id.ll_privacy_policy_layout);
        mPrivacyView.setOnClickListener(this);
        
        mFeedBackView = mView.findViewById(R.id.ll_feedback_layout);
        mFeedBackView.setOnClickListener(this);
        
        mRateView = mView.findViewById(R.id.ll_rate_review_layout);
        mRateView.setOnClickListener(this);

        mTellAFriendView = mView.findViewById(R.id.ll_tell_a_friend);
        mTellAFriendView.setOnClickListener(this);
        
        mOtherView = mView.findViewById(R.id.ll_otherwebmd_apps_layout);
        mOtherView.setOnClickListener(this);

        
        configureSwitches();
        
	}
	
	 @Override
	    public void onResume() {
	        super.onResume();
	        // Only switches the label to the reset title when the stored PIN is non-empty; nothing
	        // here sets it back to create.
	        if (!Settings.singleton(getActivity()).getPin().equalsIgnoreCase("")) {
	            mPinText.setText(getString(R.string.title_reset_pin_preference));
	        }
	    }	
	
	@Override
	public void onClick(View v) {
        // Matches the tapped view by identity against the stored rows; a view that matches none of
        // them is ignored.
        if(v == mPinView) {
        	// The beacon is sent for every PIN-row tap, even when the tap leads to the reset
        	// dialog rather than creation.
        	HealthToolTracking.sharedTracking().setBeacon("pin", "create");
            handlePinClick();
        }
        else if(v == mAboutView) {
            handleAboutClick();
        }
        else if(v == mTermsView) {
            handleTermsClick();
        }
        else if(v == mPrivacyView) {
            handlePrivacyClick();
        }
        else if(v == mFeedBackView) {
            handleFeedBackClick();
        }
        else if(v == mRateView) {
            handleRateClick();
        }
        else if(v == mTellAFriendView) {
            handleTellAFriendClick();
        }
        else if(v == mOtherView) {
            handleOtherClick();
        }
	}
	
	
	 private void configureSwitches() {
	        boolean isDiagnosticEnabled = Settings.singleton(getActivity()).getDiagnosticEnabled();


	        CompoundButton diagnosticSwitch = mView.findViewById(R.id.diagnostic_toggle);
	        // The listener is attached before the saved value is applied. If the layout's initial
	        // state differs, setChecked fires it, and the value just read is written back
	        // unchanged.
	        diagnosticSwitch.setOnCheckedChangeListener(new DiagnosticCheckChanged());
	        diagnosticSwitch.setChecked(isDiagnosticEnabled); //Sync with saved setting
	    }
	 
	 /**
	  * If there is no pin entered yet then we just start the create pin activity
	  * Otherwise we present the option to reset the pin
	  * When we start the create pin activity we must ensure the user is signed in
	  * first
	  */
	    private void  handlePinClick() {
	        // Decides between reset and create from the label text, compared case-insensitively
	        // with the reset title, rather than by reading the stored PIN.
	        if (mPinText.getText().toString().equalsIgnoreCase(getString(R.string.title_reset_pin_preference))) {
	            //reset
	            displayResetPinOptions();
	        }
	        else { //Create new pin
	            boolean isUserUnderAge = Settings.isUserUnderAge();
	            // Under-age users, and anyone who has ever logged in, may create a PIN; everyone
	            // else gets the account-required alert.
	            if (isUserUnderAge || Settings.singleton(getActivity()).getHasEverLoggedIn()) {
	                if (!Settings.singleton(getActivity()).isLoggedIn()) {
	                    //Show sign in first
	                	
	                	 Intent in = new Intent(getActivity(), SignInActivity.class);
	                     // Started from the host activity rather than the fragment, with request
	                     // code 1008; a successful result is meant to lead on to the PIN screen.
	                     getActivity().startActivityForResult(in, 1008);
	                }
	                else {
	                    showPinActivity(getActivity());
	                }
	            }
	            else { //not under age and with no previous login
	                HealthToolUtils.displayAccountRequiredAlert(getActivity());
	            }
	        }
	    }
	    
	    private void handleAboutClick() { 
	    	 Intent intent = new Intent();
	           // A custom action, so the intent goes to whichever activity declares it, with the
	           // header extra as its title.
	           intent.setAction("android.beltenex.intent.action.VIEW");
	           intent.setData(Uri.parse("file:///android_asset/about.html"));
	           intent.putExtra("header", "About BelteNex");
	           startActivity(intent);
	    }
	    
	    private void handleTermsClick() { 
	    	Intent intent = new Intent();
            intent.setAction("android.beltenex.intent.action.VIEW");
            // No separator is added, so getAppDirectoryPath must end with one. For example, a
            // directory of /files/ gives /files/termsandconditions.html.
            intent.setData(Uri.fromFile(new File(MemoryUtil.getAppDirectoryPath(getActivity()) + "termsandconditions.html")));
            intent.putExtra("header", "Terms of Use");
            startActivity(intent);
	    }
	    
	    private void handlePrivacyClick() {
	    	 Util.viewPrivacyPolicy(getActivity());
	    }
	    
	    private void handleFeedBackClick() { 
	        HealthToolTracking tracking = HealthToolTracking.sharedTracking();
	        // The tracking event is sent before the chooser opens, so it counts taps even if no
	        // mail is sent.
	        tracking.adHocTrackingWithModule("feedback",getActivity());
	    	launchGmail(getActivity(), "feedback@mail.example");
	    }
	    
	    private void handleRateClick() { 
	        HealthToolTracking tracking = HealthToolTracking.sharedTracking();
	        HashMap<String, String> data = new HashMap<String, String>();
	        data.put("pageName", "rate");
	        // Recorded as a page view named rate, not as an ad-hoc module event like the feedback
	        // and recommend taps.
	        tracking.pageTrackingWithDictionary(data,getActivity());

	        Uri marketuri = Uri.parse("market://details?id=com.beltenex.android");
	        Intent myapplinktomarket = new Intent(Intent.ACTION_VIEW, marketuri);
	        try {
	            startActivity (myapplinktomarket);
	        }
	        catch (ActivityNotFoundException e) {
	            Toast.makeText(getActivity(), " unable to find market app", Toast.LENGTH_LONG).show();
	        }        
	    }
	    
	    private void handleTellAFriendClick() {
	        HealthToolTracking tracking = HealthToolTracking.sharedTracking();
	        // Tracks the recommend tap, then opens the share chooser.
	        tracking.adHocTrackingWithModule("recommend", getActivity());

	        launchTellAFriend(getActivity());
	        
	    }
	    
	    private void handleOtherClick() {
	    	Intent intent = new Intent(getActivity(), InformationWebViewActivity.class);
	        // The web page is opened in the app's own web view activity rather than an external
	        // browser.
	        intent.setData(Uri.parse("http://apps.example/mobile"));
	        intent.putExtra("header", "BelteNex Apps");
	        startActivity(intent);
	       
	    }
	    
	    private static void showPinActivity(Context context) {
	        // Casts context to Activity, so callers must pass an activity; both callers pass
	        // getActivity().
	        Intent intent = new Intent((Activity) context, CreatePinActivity.class);
	        intent.putExtra("createFromSettings", true); //Can distinguish between create and reset in activity
	        ((Activity) context).startActivityForResult(intent, 1009);
	    }
	    
	    private void displayResetPinOptions() {
	    	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	        builder.setTitle("Reset PIN?");
	        builder.setMessage("This will reset your PIN only. Your saved content will not be affected.");
	        builder.setPositiveButton("Reset", new DialogInterface.OnClickListener() {

	                        public void onClick(DialogInterface dialog, int which) {
	                            HealthToolTracking tracking = HealthToolTracking.sharedTracking();
	                            tracking.adHocTrackingWithModule("resetpin",getActivity());
	                            // Clearing the stored PIN and relabeling the row together keep the
	                            // label in step with Settings, so the next tap goes down the
	                            // create path.
	                            Settings.singleton(getActivity()).savePin(null);
	                            mPinText.setText("Create PIN");
	                        }
	                    });
	        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	                        public void onClick(DialogInterface dialog, int which) {
	                           //Only dismiss
	                        }
	                    });
	        
	        // The dialog is built only when the label already shows the reset title.
	        final AlertDialog alert = builder.create();
	        alert.show();
	    }
	    
	    private void launchGmail(Context context, String email) {
	        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	        emailIntent.setType("plain/text");
	        // The recipient is added only when email is non-null; otherwise the user fills in the
	        // address.
	        if (email != null) {
	            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { email});
	        }
	        
	        // For example, version 4.2 gives the subject "Android Feedback: BelteNex V-4.2".
	        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, String.format("Android Feedback: BelteNex V-%s",HealthToolUtils.getSoftwareVersion(getActivity())));
	        // Html.fromHtml turns the leading breaks into blank lines above the divider, leaving
	        // room to type, and renders &gt; as ">".
	        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(String.format(("<br/><br/><br/><br/>--------------------------------------<br/>Android &gt; BelteNex version %s"), HealthToolUtils.getSoftwareVersion(getActivity()))));
	        // The chooser lets the user pick any app that handles ACTION_SEND with this type.
	        context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	    }
	    
	    private void launchTellAFriend(Context context) {
	        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	        emailIntent.setType("plain/text");
	 
	        // The subject is fixed text; the body has no recipient, so the user chooses whom to
	        // send it to.
	        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "I Recommend BelteNex!");
	        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(
	                                                                              "Hi... " +
	                                                                              "Take a minute and check out the BelteNex app, I think you'll like it." +
	                                                                              "<br/><br/>" +
	                                                                              "Get BelteNex on your Android device for free by visiting, http://market.android.com/details?id=com.beltenex.android"));
	        // Started through the passed context, which is getActivity() from
	        // handleTellAFriendClick.
	        context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	    }

	    @Override
	    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);

	        // Step one of PIN creation: a successful return under 1008 moves on to
	        // CreatePinActivity under 1009.
	        if (requestCode == 1008 && resultCode == Activity.RESULT_OK) {
	            showPinActivity(getActivity());
	        }
	        else if (requestCode == 1009 && resultCode == Activity.RESULT_OK) {
	            // Step two: a successful return under 1009 means a PIN was created, so the row now
	            // offers a reset.
	            mPinText.setText(R.string.title_reset_pin_preference);
	        }
	    }
	    
	    @Override
	    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	        // Sends cont_on when the switch is checked and cont_off when it is cleared.
	        HealthToolTracking tracking = HealthToolTracking.sharedTracking();
	        if (isChecked) {
	            tracking.adHocTrackingWithModule("cont_on",getActivity());
	        }
	        else {
	          tracking.adHocTrackingWithModule("cont_off", getActivity());
	        }
	    }
	    
	    /**
	     * Persists the diagnostics switch on every change. This is the listener that
	     * configureSwitches installs; it is separate from the fragment's own onCheckedChanged.
	     */
	    private class DiagnosticCheckChanged implements CompoundButton.OnCheckedChangeListener {

	        @Override
	        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	            // Saved immediately, so the value read in configureSwitches the next time the view
	            // is built matches the last toggle.
	            Settings.singleton(getActivity()).saveDiagnosticEnabled(isChecked);
	        }
	        
	    }
	    
}
